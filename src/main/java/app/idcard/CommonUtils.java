/*
 * Static helpers used across the app for format checks, string masking, date comparison, bitmap
 * conversion, unit and color lookups, status-bar styling, and dialogs and toasts. Resource lookups
 * go through appContext, which is captured once from AppContextHolder when the class loads. Only
 * getSignSecret guards against that context being null.
 */
package app.idcard;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import app.manager.AppContextHolder;
import app.di.StringUtils;
import app.util.Logger;

public final class CommonUtils {


    /**
     * Read once at class initialization and never reassigned here, so a holder without a context
     * at that moment leaves it null for good.
     */
    private static Context appContext = AppContextHolder.getInstance().getContext();
    /**
     * 默认数值
     */
    public static final int DEFAULT_VALUE = 0;

    private CommonUtils() {
        // Throwing also blocks creating an instance through reflection.
        throw new AssertionError();
    }

    public static boolean isNumeric(String str) {
        // Accepts an optional minus, then digits with an optional fraction ("12", "12.", "-0.5"),
        // or a bare fraction (".5"). Rejects "" and "1e3", and a null str throws.
        Pattern pattern = Pattern.compile("-?([0-9]+\\.?[0-9]*|\\.[0-9]+)");
        return pattern.matcher(str).matches();
    }


    public static void clearSession() {
        AppContextHolder.getInstance().clearSession();

    }


    /**
     * Bitmap转换成字节流
     */
    public static byte[] bitmapToPngBytes(Bitmap createBitmap, boolean isNeedRecycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        createBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (isNeedRecycle) {
            // The bitmap is recycled only after compress has written its bytes, so callers must
            // not touch it afterwards when isNeedRecycle is true.
            createBitmap.recycle();
        }
        byte[] bytes = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.getMessage();
        }
        return bytes;
    }


    /**
     * dp 转 PX
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 从color文件取出颜色值 适配android6.0
     */
    public static int getColorCompat(int id) {
        Resources resources = appContext.getResources();
        final int version = Build.VERSION.SDK_INT;
        // The two-argument getColor with a theme exists from API 23, so older versions use the
        // single-argument form.
        if (version >= Build.VERSION_CODES.M) {
            return resources.getColor(id, null);
        } else {
            return resources.getColor(id);
        }
    }


    /**
     * 将指定位置的字符替换为*
     */
    public static String maskSegment(String str, int start, int end) {
        // An empty string or an invalid range skips masking and falls back to
        // StringUtils.toSafeString.
        if (TextUtils.isEmpty(str) || start < 0 || start > end || end > str.length()) {
            return StringUtils.toSafeString(str);
        }
        int len = str.length();
        // Only ASCII word characters ([A-Za-z0-9_]) between start and end become '*'; punctuation
        // stays. Example: ("13812345678", 3, 7) gives "138****5678".
        return str.substring(0, start) + str.substring(start, end).replaceAll("\\w", "*") + str.substring(end, len);
    }
    
    
    public static String maskAllButEdges(String str, int front, int end) {
        // Keeps front leading and end trailing characters and stars out the rest; example
        // ("abcdefgh", 2, 2) gives "ab****gh".
        if (TextUtils.isEmpty(str) || front < 0 || front > str.length() || end > str.length() || front + end > str.length()) {
            return StringUtils.toSafeString(str);
        }
        StringBuilder sb = new StringBuilder(str);
        int len = str.length();
        StringBuffer sb2 = new StringBuffer();
        for (int i = 0; i < (len - front - end); i++) {
            sb2.append("*");
        }
        sb.replace(front, len - end, sb2.toString());
        return sb.toString();
    }

    /**
     * An id of 1 from ApiService.getBaseUrlId() selects the pro string resource and any other id
     * the dev one. A fixed suffix is then appended, and a null context gives "".
     */
    public static String getSignSecret() {
        if (appContext != null) {
            if (1 != ApiService.getBaseUrlId()) {
                return appContext.getString(R.string.login_str_dev) + "SIGN_SECRET_DEV_PLACEHOLDER";
            } else {
                return appContext.getString(R.string.login_str_pro) + "SIGN_SECRET_PRO_PLACEHOLDER";
            }
        } else {
            return "";
        }
    }


    /**
     * 判断第一个时间是否晚于第二个时间;
     *
     * @param str        第一个时间;
     * @param str2       第二个时间;
     * @param patternStr 时间格式，为空时使用 yyyy-MM-dd;
     * @return 无法解析时返回 true
     */
    public static boolean isDateRangeInvalid(String str, String str2, String patternStr) {

        // Empty strings count as a valid range and return false before parsing. A null string is
        // not caught and throws from parse.
        if ("".equals(str) || "".equals(str2)) {
            return false;
        }
        Date date = null;
        Date date2 = null;
        SimpleDateFormat sdf;
        // A null pattern falls back to yyyy-MM-dd. SimpleDateFormat is lenient by default, so an
        // out-of-range field such as month 13 rolls over instead of failing.
        if (patternStr == null) {
            sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);
        } else {
            sdf = new SimpleDateFormat(patternStr, Locale.SIMPLIFIED_CHINESE);
        }
        try {
            date = sdf.parse(str);
            date2 = sdf.parse(str2);
        } catch (ParseException e) {
            Logger.errorWithCaller(e.getMessage());
        }
        // A failed parse leaves a date null, and that is reported as invalid (true).
        if (date == null || date2 == null) {
            return true;
        }
        // Equal times are valid; only a first time strictly later than the second is invalid.
        if (date.getTime() > date2.getTime()) {
            return true;
        }
        if (date.getTime() <= date2.getTime()) {
            return false;
        }
        return true;
    }


    /**
     * 判断两个字符串相等，并且不为空
     */
    public static boolean isEqualNonEmpty(String str, String str2) {
        return !TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2) && str.equals(str2);
    }

    /**
     * 数字格式检查
     */
    public static boolean isIntegerString(String value) {
        // An optional minus, then digits only. Length is not limited, so values beyond int range
        // still match, and null throws.
        Pattern pattern = Pattern.compile("^(-)?[0-9]+$");
        if (!pattern.matcher(value).matches()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 手机号码 验证  判断是否是手机号的规则
     */
    public static boolean isPhoneNumber(String value) {
        // 判断手机号
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        // Emptiness is checked first so that substring(0, 1) always has a character. Only the
        // leading '1' and a total length of 11 are checked; the other characters are not.
        if (!"1".equals(value.substring(0, 1))) {
            return false;
        }
        if (value.length() != 11) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param transparency 透明度
     */
    public static void setStatusBarColor(Activity activity, View view,
                                          int colorRed, int colorGreen, int colorBlue, int transparency) {
        // Layout-fullscreen lets content draw under the status bar.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and translucent status cleared, or
        // setStatusBarColor has no visible effect.
        activity.getWindow()
                .getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Window window = activity.getWindow();
        // 透明状态栏 使不自动设置颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // argb takes alpha first: transparency 0 is fully clear and 255 is opaque.
        window.setStatusBarColor(Color.argb(transparency, colorRed, colorGreen,
                colorBlue));
    }

    /**
     * 公共方法   展示提示框
     */
    public static void showTipDialog(FragmentManager fragmentManager,
                                     int dataAreaId, String tag) {
        final String title = appContext.getString(R.string.dialog_title_tip);
        // dataAreaId must be a string resource id; it supplies the message under the fixed tip
        // title.
        final String message = appContext.getString(dataAreaId);
        CommonNormalDialogFragment commonNormalDialogFragment = new CommonNormalDialogFragment();
        commonNormalDialogFragment.setTitle(title);
        commonNormalDialogFragment.setMessage(message);
        commonNormalDialogFragment.show(fragmentManager, tag);
    }


    /**
     * 显示一个小的错误/信息消息
     */
    public static void showMessageDialog(FragmentManager fragmentManager,
                                         String errorMessage, String tag) {
        final String title = appContext.getString(R.string.dialog_title_tip);
        CommonNormalDialogFragment commonNormalDialogFragment = new CommonNormalDialogFragment();
        commonNormalDialogFragment.setTitle(title);
        commonNormalDialogFragment.setMessage(errorMessage);
        commonNormalDialogFragment.show(fragmentManager, tag);
    }


    /**
     * toast弹框
     */
    public static void showToast(Context context, String name) {
        Toast.makeText(context, name, Toast.LENGTH_SHORT).show();
    }
}
