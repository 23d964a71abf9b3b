/*
 * Drives the phone-number login screen. It offers SMS-code login, WeChat login and an overseas
 * login entry, and also runs a privacy consent dialog, root and signature checks, and a debug
 * base-URL picker. Getting an SMS code goes through a slider puzzle: requestSecurityCode fetches
 * two base64 images, ImageCodeObserver stores them in imageCodeModel and shows or refreshes the
 * popup, setupSliderImages decodes and scales them, and onSliderVerified posts the dragged x
 * position back for checking. Several fields are shared across these steps: deviceNum, filled
 * lazily by runAfterDeviceId; scale, set while decoding the large image; popupWindow; and
 * imageCodeModel. The static helpers take the fragment as their first argument and act on its
 * fields directly.
 */
package com.tallevia.etermclouds.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.ats.fragment.FragmentDismissListener;
import com.tallevia.etermclouds.blackscreen.BlackCallbackDispatcher;
import com.tallevia.etermclouds.common.WFXApplication;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.http.BaseUrlConfig;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment;
import com.tallevia.etermclouds.common.widget.DragImageView;
import com.tallevia.etermclouds.flow.fragment.DialogActionListener;
import com.tallevia.etermclouds.login.model.CheckSecurityCode;
import com.tallevia.etermclouds.login.model.ImageCodeModel;
import com.tallevia.etermclouds.login.model.TYLoginReportModel;
import com.tallevia.etermclouds.login.model.TYLoginRequstModel;
import com.tallevia.etermclouds.policy.PrivacyPolicyActivity;
import com.tallevia.mrt.vrc.timerbutton.TimerButton;

import app.di.StringUtils;
import app.idcard.AesEcbUtils;
import app.idcard.CommonUtils;
import app.idcard.RegexUtils;
import kotlin.jvm.functions.Function0;
import app.prefs.AppPrefs;
import security.SignatureUtils;
import app.util.Logger;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.UUID;

public class LoginFragment extends BaseFragment {
    @BindView(R.id.login_mobile)
    EditText mLoginMobile;
    @BindView(R.id.login_code)
    EditText mLoginCode;
    @BindView(R.id.register_reget_code)
    TimerButton mRegisterRegetCode;
    @BindView(R.id.evn_select_button)
    Button mEvnSelectBtn;
    @BindView(R.id.layout_debug_proxy)
    LinearLayout layoutDebugProxy;
    @BindView(R.id.et_debug_proxy)
    EditText etDebugProxy;
    @BindView(R.id.bt_debug_proxy)
    Button btDebugProxy;
    @BindView(R.id.tv_agree_privacy_policy)
    CheckBox mAgreeCheck;
    @BindView(R.id.policy)
    TextView policy;
    /**
     * Created only on the first WeChat login click and registered on the activity; onDestroy
     * unregisters it only when it is non-null.
     */
    private WxCodeReceiver wxCodeReceiver;
    public static final int INITIAL_VALUE = 0;

    /**
     * Stays empty until runAfterDeviceId fills it. It is sent with each login and code request,
     * and login() refuses to proceed while it is empty.
     */
    String deviceNum;
    /**
     * Ratio from the last scaled decode of the large slider image, rounded to two decimals. It is
     * reused to scale the small image, and onSliderVerified divides by it to map dragged pixels
     * back to the original image.
     */
    private float scale;
    /**
     * Nine tenths of the screen width, set in onPrivacyAgreed; it stays 0 until then.
     */
    int popupWidth;
    /**
     * The slider popup. ImageCodeObserver checks whether it is showing to decide between redrawing
     * it and opening a new one.
     */
    PopupWindow popupWindow;
    DragImageView dragImageView;
    /**
     * The last image-code response, holding the two base64 images and the vcode token used in
     * onSliderVerified.
     */
    ImageCodeModel imageCodeModel;
    /**
     * Set in setupView by casting getActivity(), so the host activity must be a LoginActivity.
     */
    LoginActivity activity;

    /**
     * Receives the broadcast that carries the WeChat auth code in the "CODE" extra and logs in
     * with it.
     */
    private class WxCodeReceiver extends BroadcastReceiver {
        WxCodeReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "com.tallevia.dragonli.hybridappACTION_ADD_WX_CODE".equals(intent.getAction())) {
                String code = intent.getStringExtra("CODE");
                loginWithWxCode(LoginFragment.this, code);
            }
        }
    }

    /**
     * Makes sure deviceNum is set, then calls function0 synchronously. It first uses the in-memory
     * value, then the uuid stored in AppPrefs, and otherwise derives one and stores it. If the
     * fragment is detached, it returns without calling function0.
     */
    private void runAfterDeviceId(final Function0<Object> function0) {
        if (getActivity() == null) {
            return;
        }
        if (StringUtils.isEmpty(deviceNum)) {
            String obj = "";
            if (AppPrefs.getInstance().getUuid() == null) {
                try {
                    // Builds "wfx" followed by eight digits, each being a Build field's length
                    // modulo 10; for example, a BRAND of six characters adds "6". The result is
                    // deterministic, so the same Build values always give the same id.
                    String dev = "wfx" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
                            Build.DEVICE.length() % 10 + Build.HARDWARE.length() % 10 + Build.ID.length() % 10 +
                            Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 + Build.SERIAL.length() % 10;

                    // The UUID takes the hash of that digit string as its high 64 bits and the
                    // serial's hash as its low 64 bits.
                    obj = new UUID(
                            (long) dev.hashCode(),
                            (long) Build.SERIAL.hashCode()
                    ).toString();
                } catch (Exception e) {
                    // If the derivation throws, obj stays empty and that empty value is stored.
                    // Later calls then read a non-null empty uuid and fall through to the default
                    // below.
                    e.printStackTrace();
                }
                AppPrefs.getInstance().setUuid(obj);
                deviceNum = obj;
            } else {
                deviceNum = AppPrefs.getInstance().getUuid();
            }
        }
        // Guarantees that function0 always runs with a non-empty deviceNum.
        if (StringUtils.isEmpty(deviceNum)) {
            deviceNum = "no_device_info";
        }
        Logger.infoWithCaller("mDeviceNum：" + deviceNum);
        function0.invoke();
    }


    public static LoginFragment newInstance() {

        Bundle args = new Bundle();

        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {

        return R.layout.fragment_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver exists only after a WeChat login click, so the null check avoids
        // unregistering one that was never registered.
        if (wxCodeReceiver != null) {
            activity.unregisterReceiver(wxCodeReceiver);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mRegisterRegetCode.finish();
    }

    /**
     * Shows the privacy consent dialog until agreement has been stored; otherwise it goes straight
     * to onPrivacyAgreed. In both cases it then builds the always-visible policy line with its two
     * links.
     */
    @Override
    protected void setupView() {
        super.setupView();
        activity = ((LoginActivity) getActivity());
        AppPrefs appPrefs = new AppPrefs();
        if (!appPrefs.getPrivacyPolicy()) {
            final CommonNormalDialogFragment dialog = new CommonNormalDialogFragment();
            dialog.setTitle(getString(R.string.home_hint_bingding_title));
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            final FirstLinkSpan firstLinkSpan = new FirstLinkSpan(this);
            final SecondLinkSpan secondLinkSpan = new SecondLinkSpan(this);
            final PrivacyPolicyLinkSpan privacyPolicyLinkSpan = new PrivacyPolicyLinkSpan(this);
            final WeChatSupportLinkSpan weChatSupportLinkSpan = new WeChatSupportLinkSpan(this);
            spannable.append(getString(R.string.policy_message));
            // Start and end are character offsets into the policy_message text, end exclusive, and
            // 33 is SPAN_EXCLUSIVE_EXCLUSIVE. Each link gets a colour span and a click span over
            // the same range, so these pairs must be moved together if that text changes.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#09b1f0")), 37, 53, 33);
            spannable.setSpan(secondLinkSpan, 37, 53, 33);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#09b1f0")), 55, 69, 33);
            spannable.setSpan(firstLinkSpan, 55, 69, 33);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#09b1f0")), 619, 627, 33);
            spannable.setSpan(privacyPolicyLinkSpan, 619, 627, 33);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#09b1f0")), 696, 716, 33);
            spannable.setSpan(weChatSupportLinkSpan, 696, 716, 33);
            dialog.isLinkMessage = true;
            dialog.info = spannable;

            dialog.setIsBottomButtonShow(false);
            dialog.setIsLeftRightButtonShow(true);
            // The dialog can't be dismissed with back or an outside tap, so the user must choose a
            // button.
            dialog.setCancelable(false);
            dialog.setLeftButtonText(getString(R.string.flow_user_rejust));
            dialog.setLeftButtonTextColor(Color.parseColor("#ff000000"));
            dialog.setRightButtonText(getString(R.string.flow_user_agree));
            dialog.setIOnDialogButtonClick(new DialogActionListener(this, dialog));
            dialog.show(getChildFragmentManager(), CommonNormalDialogFragment.class.getName());
        } else {
            onPrivacyAgreed();
        }

        SpannableStringBuilder spannable = new SpannableStringBuilder();
        ClickableSpan privacyPolicy = new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//不需要下划线
            }

            @Override
            public void onClick(View widget) {
                openPrivacyPolicy();
            }

        };
        ClickableSpan weChatLink = new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//不需要下划线
            }

            @Override
            public void onClick(View widget) {
                openUserAgreement();
            }

        };
        spannable.append(getString(R.string.privacy_policy));
        // These are offsets into the privacy_policy text. For example, 7 to 13 covers the six
        // characters at indexes 7 through 12.
        spannable.setSpan(privacyPolicy, 7, 13, 33);
        spannable.setSpan(weChatLink, 14, 20, 33);

        policy.setText(spannable);
        // Without LinkMovementMethod, the ClickableSpans would draw but not receive taps.
        policy.setMovementMethod(LinkMovementMethod.getInstance());//设置可点击
    }

    /**
     * 隐私政策点击事件
     */
    void openPrivacyPolicy() {
        Intent intent = new Intent(getActivity(), PrivacyPolicyActivity.class);
        // The url_type extra selects which page PrivacyPolicyActivity shows: DEFAULT_URL_TYPE
        // here, and 1 for the user agreement below.
        intent.putExtra("url_type", PrivacyPolicyActivity.DEFAULT_URL_TYPE);
        startActivity(intent);
    }

    /**
     * 用户协议点击事件
     */

    void openUserAgreement() {
        Intent intent = new Intent(getActivity(), PrivacyPolicyActivity.class);
        intent.putExtra("url_type", 1);
        startActivity(intent);
    }

    /**
     * Runs the signature check whenever the dialog this is attached to is dismissed; the dialog
     * interface itself is not used.
     */
    public static void onPrivacyDismiss(LoginFragment fragment, DialogInterface dialogInterface) {
        fragment.checkSignature();
    }

    /**
     * Dismisses first, whichever button was pressed. Only the right button continues, opening
     * RegisterFragment with the device number and the response's unionid. The response data must
     * be a TYLoginReportModel for the cast to succeed.
     */
    public static void handleBindDialogClick(
            LoginFragment fragment,
            CommonNormalDialogFragment commonNormalDialogFragment,
            BaseOperationResponse baseOperationResponse,
            View view) {
        commonNormalDialogFragment.dismiss();
        if (view.getId() == R.id.common_normal_dialog_fragment_right_button) {
            String deviceNum = fragment.deviceNum;
            String unionid = ((TYLoginReportModel) baseOperationResponse.getData()).getUnionid();
            RegisterFragment fragment1 = new RegisterFragment();
            Bundle bundle = new Bundle();
            bundle.putString("DEVICE_NUM", deviceNum);
            bundle.putString("UNIONID", unionid);
            fragment1.setArguments(bundle);
            fragment.activity.addFragment(fragment1);
        }
    }

    /**
     * Builds a fresh request from the check result's device number and success token, and reads
     * the phone from the input field again. If the field no longer holds a valid number,
     * getPhoneNumber shows its tip dialog and the request carries a null phone.
     */
    static void sendSmsCodeAfterCheck(LoginFragment fragment, CheckSecurityCode model) {
        CheckSecurityCode request = new CheckSecurityCode();
        request.setDeviceNum(model.getDeviceNum());
        request.setSuccessToken(model.getSuccessToken());
        request.setPhoneNum(fragment.getPhoneNumber());
        ApiService.api().getSMCodeByLogin(AesEcbUtils.objectToMap(request))
                .compose(RxHttpUtils.handleResult())
                .subscribe(new LoginCodeSubscriber(fragment));
    }

    /**
     * Builds the popup at popupWidth wide, with wrap-content height. It is only displayed, with
     * the window dimmed to 0.5, when setupSliderImages returns false, meaning the images decoded.
     * On failure, the popup object is created but never shown.
     */
    static void showSliderDialog(LoginFragment fragment) {
        View content = LayoutInflater.from(fragment.activity).inflate(R.layout.dialog_slider_verification, null);
        fragment.dragImageView = content.findViewById(R.id.dragView);
        ImageView changeSlider = content.findViewById(R.id.refresh);
        changeSlider.setOnClickListener(new LoginClickListener(fragment, 1));
        fragment.popupWindow = new PopupWindow(content, fragment.popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        fragment.popupWindow.setFocusable(true);
        // A focusable popup that is outside-touchable closes when the user taps outside it.
        fragment.popupWindow.setOutsideTouchable(true);
        fragment.popupWindow.setOnDismissListener(new FragmentDismissListener(fragment));
        if (!fragment.setupSliderImages(fragment.dragImageView, fragment.popupWidth)) {
            fragment.setWindowAlpha(0.5f);
            fragment.popupWindow.showAtLocation(fragment.mLoginMobile, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Sends the WeChat auth code with the device number, a locale tag from the stored language
     * mode and phone type "1"; the reply goes to LoginSubscriber.
     */
    static void loginWithWxCode(LoginFragment fragment, String code) {
        TYLoginRequstModel requstModel = new TYLoginRequstModel();
        requstModel.setDeviceNum(fragment.deviceNum);
        requstModel.setCode(code);
        requstModel.setLocale(LoginHelper.languageToLocaleTag(AppPrefs.getInstance().getLanguageMode()));
        requstModel.setAppId("YOUR_WECHAT_APP_ID");
        requstModel.setPhoneType("1");
        ApiService.api().loginByWeixinNum(AesEcbUtils.objectToMap(requstModel))
                .compose(RxHttpUtils.handleResult())
                .subscribe(new LoginSubscriber(fragment));
    }

    public static void onGetCodeClick(LoginFragment fragment, View view) {
        // isRefresh true means that if the popup is already open, ImageCodeObserver swaps in the
        // new images instead of ignoring them.
        fragment.requestSecurityCode(true);
    }

    public static Object requestCodeNoSlider(LoginFragment fragment) {
        // With isRefresh false, a response arriving while the popup is open is dropped; otherwise
        // it opens the popup.
        fragment.requestSecurityCode(false);
        return null;
    }

    public static void onExitDialogClick(
            LoginFragment fragment,
            CommonNormalDialogFragment commonNormalDialogFragment,
            View view) {
        // The right button stores agreement and continues setup. Any other button closes the whole
        // activity.
        commonNormalDialogFragment.dismiss();
        if (view.getId() == R.id.common_normal_dialog_fragment_right_button) {
            new AppPrefs().setPrivacyPolicy(true);
            fragment.onPrivacyAgreed();
        } else {
            fragment.activity.finish();
        }
    }

    /**
     * Does nothing beyond the toast shown by isPrivacyAgreed unless the checkbox is ticked. It
     * registers the code receiver once, before sending the auth request, so the later code
     * broadcast has a listener. RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this
     * app.
     */
    public static Object onWxLoginClick(LoginFragment fragment1) {
        if (fragment1.isPrivacyAgreed()) {

            if (fragment1.wxCodeReceiver == null) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.tallevia.dragonli.hybridappACTION_ADD_WX_CODE");
                fragment1.wxCodeReceiver = fragment1.new WxCodeReceiver();
                ContextCompat.registerReceiver(fragment1.activity, fragment1.wxCodeReceiver, intentFilter,
                        ContextCompat.RECEIVER_NOT_EXPORTED);
            }

            IWXAPI api = WXAPIFactory.createWXAPI(fragment1.activity, "YOUR_WECHAT_APP_ID", true);
            if (api == null) {
                Toast.makeText(fragment1.activity, fragment1.getString(R.string.login_login_wx_defeated), Toast.LENGTH_SHORT)
                        .show();
            } else {
                api.registerApp("YOUR_WECHAT_APP_ID");
                // Sends a SendAuth request with scope snsapi_userinfo only when WeChat is
                // installed; otherwise it shows a toast.
                if (api.isWXAppInstalled()) {
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test_neng";
                    api.sendReq(req);
                } else {
                    Toast.makeText(fragment1.activity, fragment1.getString(R.string.login_login_wx_not_insalled), Toast.LENGTH_SHORT)
                            .show();
                }
            }

        }
        return null;
    }

    public static Object onOverseasLoginClick(LoginFragment fragment) {
        if (fragment.isPrivacyAgreed()) {
            Bundle bundle = new Bundle();
            // The overseas screen gets the device number under "KEY_DEVICE_NUM", so it relies on
            // runAfterDeviceId having run.
            bundle.putString("KEY_DEVICE_NUM", fragment.deviceNum);
            Fragment overseasFragment = new ForeignLoginFragment();
            overseasFragment.setArguments(bundle);
            fragment.activity.addFragment(overseasFragment);
        }
        return null;
    }

    public static void onVerifyPhoneClick(LoginFragment fragment, View view) {
        // getPhoneNumber validates the field and shows its own tip dialog on failure, so the
        // device-id step runs only for a valid number.
        if (fragment.getPhoneNumber() != null) {
            fragment.runAfterDeviceId(new LoginFragmentAction(fragment, 2));
        }
    }

    /**
     * Converts the drag value to an x coordinate in the original image. It divides by scale,
     * rounds to two decimals, multiplies by startX and truncates to int. For example, value 150
     * and scale 0.75 give 200.00, and with startX 1.0 the result is "200". The US locale keeps "."
     * as the separator so that parseFloat accepts the formatted text. imageCodeModel must be set,
     * which holds once the slider is showing.
     */
    public static void onSliderVerified(LoginFragment fragment, DragImageView dragImageView, float startX, int value) {
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        String decimal = "" + (int) (Float.parseFloat(df.format((float) value / fragment.scale)) * startX);
        CheckSecurityCode model = new CheckSecurityCode();
        if (fragment.getPhoneNumber() != null) {
            model.setDeviceNum(fragment.deviceNum);
            model.setPhoneNum(fragment.getPhoneNumber());
            model.setVcodeToken(fragment.imageCodeModel.getVcodeToken());
            model.setX(decimal);
            ApiService.api().checkSecurityVCode(AesEcbUtils.objectToMap(model))
                    .compose(RxHttpUtils.handleResult())
                    .subscribe(new CheckSecurityCodeSubscriber(fragment, dragImageView));
        }
    }

    public static void resetWindowAlpha(LoginFragment fragment) {
        // Undoes the 0.5 dimming applied when the slider popup opens.
        fragment.setWindowAlpha(1.0F);
    }

    @OnClick(R.id.login_to_login)
    void login() {
        if (isPrivacyAgreed()) {
            String phoneNumber = getPhoneNumber();
            if (phoneNumber == null) {
                return;
            }

            String code = mLoginCode.getText().toString();
            if (!RegexUtils.matchesRegex(code, "^\\d{6}$")) {
                CommonUtils.showTipDialog(activity.getSupportFragmentManager(), R.string.register_sms_code_notify,
                        getTag());
                return;
            }

            if (TextUtils.isEmpty(deviceNum)) {
                CommonUtils.showTipDialog(activity.getSupportFragmentManager(),
                        R.string.login_get_sms_code_notify, getTag());
                return;
            }

            TYLoginRequstModel model = new TYLoginRequstModel();
            model.setPhoneNum(phoneNumber);
            model.setDeviceNum(deviceNum);
            model.setSmCode(code);
            model.setPhoneType("1");
            ApiService.api().login(AesEcbUtils.objectToMap(model))
                    .compose(RxHttpUtils.handleResult())
                    .subscribe(new LoginResponseSubscriber(this));

        }
    }

    @OnClick(R.id.login_with_wechat)
    void loginWx() {
        // Makes sure the device number exists before the queued WeChat action runs.
        runAfterDeviceId(new LoginFragmentAction(this, 0));
    }

    @OnClick(R.id.login_with_wechat_global)
    void loginOverseas() {
        // Same order for the overseas path: device number first, then the action.
        runAfterDeviceId(new LoginFragmentAction(this, 1));
    }

    @OnClick(R.id.evn_select_button)
    void showEvnSelect() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
        final String[] baseUrls = BaseUrlConfig.getBaseUrls();
        // A one-element array, because captured locals must be effectively final.
        // SingleChoiceListener writes the picked index into it and the OK lambda reads it.
        final int[] baseUrlsIndex = {getSelectedBaseUrlIndex()};
        builder.setTitle("环境选择");
        builder.setSingleChoiceItems(baseUrls, baseUrlsIndex[0], new SingleChoiceListener(baseUrlsIndex));
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", (dialog, arg1) -> {
            final String selectUrl = baseUrls[baseUrlsIndex[0]];
            int baseUrlId = BaseUrlConfig.getBaseUrlId(selectUrl);
            ApiService.setBaseUrl(baseUrlId);
            Toast.makeText(activity, "你选择的地址为" + selectUrl, Toast.LENGTH_LONG).show();
            mEvnSelectBtn.setText("环境选择：" + selectUrl);
        });
        builder.create().show();
    }

    private boolean isPrivacyAgreed() {
        // Shows the privacy tip toast as a side effect when the box is not ticked.
        boolean checked = mAgreeCheck.isChecked();
        if (!checked) {
            Toast.makeText(activity, getString(R.string.privacy_policy_tips), Toast.LENGTH_SHORT).show();
        }
        return checked;
    }

    /**
     * Sets the alpha on the activity window and adds FLAG_DIM_BEHIND each time it is called.
     */
    private void setWindowAlpha(Float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Maps the stored environment id (default 1) to its description, then to that description's
     * position in getBaseUrls. If no entry matches, the stored id is returned unchanged and used
     * as the index.
     */
    private int getSelectedBaseUrlIndex() {
        final String[] baseUrls = BaseUrlConfig.getBaseUrls();
        int selectEvnIndex = AppPrefs.getInstance().getEvnSelect(1);
        String baseUrl = BaseUrlConfig.getBaseUrlDescribe(selectEvnIndex);
        for (int i = 0; i < baseUrls.length; i++) {
            if (baseUrl != null && baseUrl.equals(baseUrls[i])) {
                selectEvnIndex = i;
                break;
            }
        }
        return selectEvnIndex;
    }

    /**
     * Returns null for an invalid number after showing the tip dialog, so callers must check for
     * null.
     */
    private String getPhoneNumber() {
        String phoneNumber = mLoginMobile.getText().toString();
        if (!CommonUtils.isPhoneNumber(phoneNumber)) {
            CommonUtils.showTipDialog(activity.getSupportFragmentManager(), R.string.login_phone_notify, getTag());
            phoneNumber = null;
        }

        return phoneNumber;
    }

    /**
     * The phone is not checked here; getPhoneNumber shows its tip dialog and the request is sent
     * either way. isRefresh only travels to ImageCodeObserver.
     */
    final void requestSecurityCode(boolean isRefresh) {
        TYLoginRequstModel model = new TYLoginRequstModel();
        model.setDeviceNum(deviceNum);
        model.setPhoneNum(getPhoneNumber());
        model.setLocale(LoginHelper.languageToLocaleTag(AppPrefs.getInstance().getLanguageMode()));
        ApiService.api().getLoginSecurityVCode(AesEcbUtils.objectToMap(model))
                .compose(RxHttpUtils.handleResult())
                .subscribe(new ImageCodeObserver(this, isRefresh));
    }
    
    /**
     * Compares the value from SignatureUtils.getSignatureMd5 with a fixed colon-separated string.
     * On a mismatch it shows the signature dialog, whose only button closes the activity.
     */
    private void checkSignature() {
        Activity activity = getActivity();
        if (activity != null) {
            Context applicationContext = activity.getApplicationContext();
            String signature = SignatureUtils.getSignatureMd5(applicationContext);
            String check = "26:D4:EB:43:DB:58:FA:A5:C6:B6:07:8E:A3:02:94:10";
            if (!signature.equals(check)) {
                showRootDialog(false, false);
            }
        }
    }

    /**
     * Runs only after consent, in this order: version label, environment button text, the app-wide
     * privacy flag, root or signature check, code-button wiring, popup width, and TwState reset.
     */
    private void onPrivacyAgreed() {
        Logger.info("OKInitManager", "onAgreePrivacyPolicy");
        try {
            String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            TextView verionTv = findView(R.id.login_hint_version_tv);
            verionTv.setText(" V" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.getMessage();
        }
        // The button is hidden but still given the current environment's text.
        mEvnSelectBtn.setVisibility(View.GONE);
        int selectEvnIndex = getSelectedBaseUrlIndex();
        final String[] baseUrls = BaseUrlConfig.getBaseUrls();
        mEvnSelectBtn.setText("环境选择：" + baseUrls[selectEvnIndex]);
        WFXApplication.getInstance().setPrivacyAgreed(true);

        String secure = null;
        try {
            // Reads ro.secure through SystemProperties.get by reflection. Any failure leaves
            // secure null.
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class)
                    .invoke(null, "ro.secure");
            if (value != null) {
                secure = (String) value;
            }
        } catch (Throwable e) {
            // 读取失败时按未知处理
        }
        // ro.secure 为 0 或存在 su 文件时视为已 root
        boolean rooted = true;
        // rooted stays true without a file scan only when ro.secure is exactly "0". A missing or
        // other value triggers the su scan; for example, "1" together with an existing
        // /system/xbin/su still counts as rooted.
        if (secure == null || !"0".equals(secure)) {
            rooted = false;
            String[] suPaths = {"/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su",
                    "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su"};
            for (String suPath : suPaths) {
                if (new File(suPath).exists()) {
                    rooted = true;
                    break;
                }
            }
        }
        // A rooted device gets the two-button dialog; otherwise the signature check runs.
        if (rooted) {
            showRootDialog(true, true);
        } else {
            checkSignature();
        }

        mRegisterRegetCode.setIdleText(getString(R.string.register_get_code));
        mRegisterRegetCode.setOnClickListener(new LoginClickListener(this, 0));
        mRegisterRegetCode.setListener(new LoginRegetCodeListener(this));
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Divides before multiplying, so a width of 1085 gives 108 * 9 = 972, and the remainder is
        // dropped.
        popupWidth = dm.widthPixels / 10 * 9;
        AppPrefs.getInstance().setTwState(false);
    }

    /**
     * isRoot picks the message. isAddListener picks the buttons: when true, left and right are
     * shown, the left one exits and the right one only dismisses; when false, only the bottom
     * button is shown and it exits.
     */
    private void showRootDialog(final boolean isRoot, final boolean isAddListener) {
        CommonNormalDialogFragment dialog = new CommonNormalDialogFragment();
        dialog.setTitle(getString(R.string.home_hint_bingding_title));
        dialog.setMessage(isRoot ? getString(R.string.login_root_info) :
                getString(R.string.login_signature_info));
        dialog.setIsBottomButtonShow(!isAddListener);
        dialog.setIsLeftRightButtonShow(isAddListener);
        dialog.setLeftButtonText(getString(R.string.download_dialog_btn_cancle));
        dialog.setRightButtonText(getString(R.string.login_continue));
        dialog.setBottomButtonText(getString(R.string.login_exit));
        dialog.setIOnDialogButtonClick(view -> {
            dialog.dismiss();
            if (view.getId() == R.id.common_normal_dialog_fragment_left_button) {
                activity.finish();
            }
            // The bottom button is visible only when isAddListener is false, and the guard keeps
            // the exit tied to that layout.
            if (view.getId() == R.id.common_normal_dialog_fragment_bottom_button && !isAddListener) {
                activity.finish();
            }
        });
        dialog.setmOnDismissListenerDialog(new BlackCallbackDispatcher(this));
        dialog.show(getChildFragmentManager(), CommonNormalDialogFragment.class.getName());
    }

    /**
     * Returns true on failure and false once the images are set, which is why showSliderDialog
     * shows the popup on false. The large image must be decoded first, because that decode sets
     * the scale field that the small image reuses.
     */
    final boolean setupSliderImages(DragImageView dragImageView, int popupWidth) {
        if (this.imageCodeModel == null || TextUtils.isEmpty(this.imageCodeModel.getBigImage())
                || TextUtils.isEmpty(this.imageCodeModel.getSmallImage())) {
            return true;
        }


        // 20dp converted to pixels. At density 3.0 that is 60 px, so a 972 px popup targets 912 px
        // for the large image.
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, getResources().getDisplayMetrics());
        Bitmap bigBitmap = decodeScaledBitmap(this.imageCodeModel.getBigImage(), (int) (popupWidth - padding), true);
        Bitmap smallBitmap = decodeScaledBitmap(this.imageCodeModel.getSmallImage(), 0, false);

        if (bigBitmap == null || smallBitmap == null) {
            return true;
        }

        dragImageView.setUp(bigBitmap, smallBitmap, bigBitmap, 0);
        dragImageView.setDragListenner(new DialogActionListener(this, dragImageView));
        return false;
    }

    /**
     * Decodes the base64 data; bad base64 or undecodable bytes give null. With needScaled, it sets
     * scale to margin divided by the image width, rounded to two decimals; for example, 912 / 600
     * gives 1.52. Without it, the last stored scale is used, so a scaled decode must come first.
     */
    public Bitmap decodeScaledBitmap(String imgBase64, int margin, boolean needScaled) {
        Bitmap result = null;
        try {
            byte[] imageByte = Base64.decode(imgBase64, Base64.DEFAULT);
            result = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);
        } catch (Exception e) {
            e.getMessage();
        }

        if (result != null) {
            float scaleFromDimension;
            if (needScaled) {
                float srcScale = (float) margin / result.getWidth();
                scaleFromDimension = Float.parseFloat(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(srcScale));
                scale = scaleFromDimension;
            }
            Matrix matrix = new Matrix();
            scaleFromDimension = scale;
            matrix.postScale(scaleFromDimension, scaleFromDimension); //长和宽放大缩小的比例
            // Scales both dimensions by the same factor with filtering, keeping the aspect ratio.
            result = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), matrix, true);
        }
        return result;
    }

    /**
     * Returns silently when the code is empty or there is no data. A response with a unionid and a
     * user name that is not 11 characters long gets the bind-or-login dialog instead of logging
     * in.
     */
    static void handleLoginResponse(LoginFragment fragment, BaseOperationResponse<TYLoginReportModel> baseResponse) {
        if (TextUtils.isEmpty(baseResponse.getCode())
                || baseResponse.getData() == null) return;

        //微信登录且用户名不是手机号
        String userName = baseResponse.getData().getUserName();
        if (!TextUtils.isEmpty(baseResponse.getData().getUnionid()) && (TextUtils.isEmpty(userName) || userName.length() != 11)) {
            CommonNormalDialogFragment dialog = new CommonNormalDialogFragment();
            dialog.setTitle(fragment.getString(R.string.home_hint_bingding_title));
            dialog.setMessage(fragment.getString(R.string.bingding_modify_massage));

            dialog.setIsBottomButtonShow(false);
            dialog.setIsLeftRightButtonShow(true);
            dialog.setRightButtonText(fragment.getString(R.string.go_login));
            dialog.setLeftButtonText(fragment.getString(R.string.go_bingding));
            dialog.setIOnDialogButtonClick(new app.passenger.DialogActionListener(fragment, dialog, baseResponse));
            dialog.show(fragment.getChildFragmentManager(), CommonNormalDialogFragment.class.getName());
            return;
        }

        if (baseResponse.getData() != null) {
            // Login info is saved before the detachment check, so it persists even when navigation
            // is skipped.
            LoginHelper.saveLoginInfo(baseResponse.getData(), fragment.deviceNum);
            FragmentActivity activity = fragment.getActivity();
            if (activity == null) return;
            // An incomplete profile leads to InputUserInfoFragment; otherwise the main screen
            // opens with the stored language.
            if (LoginHelper.isReportIncomplete(baseResponse.getData())) {
                fragment.activity.addFragment(new InputUserInfoFragment());
            } else {
                LoginHelper.openMainWithLanguage(activity);
            }
        }
    }

}
