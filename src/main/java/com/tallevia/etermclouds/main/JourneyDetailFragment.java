/*
 * Shows a trip report as HTML in a web view and lets the user switch its language, share it or
 * email it. The HTML and trip id come from the fragment arguments. Language changes, address
 * fetches, email sends and state updates each build a request model carrying tripId, send it
 * through ApiService and handle the reply in a callback that reaches back into this fragment's
 * package-visible fields. languageIndex is the shared selection: it picks the language code for
 * every request that sends one, and languageChecked mirrors it as 0/1 flags for the picker. The
 * share menu sets shareTarget before fetching the trip address, and the reply path reads it to
 * choose between WeChat sharing and saving.
 */
package com.tallevia.etermclouds.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.tallevia.dragonli.hybridapp.common.widget.zxing.encoding.EncodingHandler;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.blackscreen.BlackCallbackDispatcher;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.main.model.TYJourneyDatailEnOfCnRequestModel;
import com.tallevia.etermclouds.main.model.TYJourneyRequstModel;
import com.tallevia.etermclouds.main.model.TYTripListReprotModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.adapter.LanguageSwitchAdapter;
import app.di.AndroidUtils;
import app.di.CommonUtils;
import event.EventMessage;
import permission.PermissionHelper;
import app.idcard.AesEcbUtils;
import app.idcard.WeChatShareHelper;

/**
 * 行程单详情
 */
public class JourneyDetailFragment extends BaseFragment {
    /**
     * Index checked when the fragment starts; selectLanguage maps it to "DE".
     */
    public static final int DEFAULT_LANGUAGE = 0;
    @BindView(R.id.trip_detailed_wv)
    transient WebView tripDetailedWv;
    @BindView(R.id.jounery_swtich_language)
    transient TextView swtichLanguage;
    private transient PopupWindow shareMenu;
    private transient WeChatShareHelper shareHelper;
    /**
     * 0: 分享到微信  1 : 保存图片
     */
    private transient int shareTarget = 0;
    /**
     * A new adapter is made each time the language popup opens; ChangeLanguageCallback pushes
     * updated flags into the latest one.
     */
    transient LanguageSwitchAdapter languageAdapter;
    /**
     * One entry per language name, 1 for the checked language and 0 for the rest; setupView builds
     * it with DEFAULT_LANGUAGE checked.
     */
    transient List<Integer> languageChecked;
    /**
     * Loaded from the languages string array; the label shown for an index and the code sent for
     * it (0 DE, 1 CN, else EN) both follow this order.
     */
    transient String[] languageNames;

    /**
     * 0: 德语环境  1:中文环境  2:英文环境
     */
    transient int languageIndex;
    /**
     * Sent with each of the four server requests this fragment makes.
     */
    private transient String tripId;
    /**
     * Replaced by a new window on every picker opening; ChangeLanguageCallback dismisses it after
     * a successful reload.
     */
    transient PopupWindow languagePopup;
    private transient PopupWindow qrPopup;
    /**
     * Set in setupView; the other methods use it without checking for null.
     */
    transient MainActivity hostActivity;

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_trip_detail;
    }

    /**
     * Packs the initial HTML and trip id into the arguments that setupView reads; setupView
     * prefers a TRIP_MODLE argument, which this factory never sets.
     */
    public static JourneyDetailFragment newInstance(String str, String tripId) {
        Bundle bundle = new Bundle();
        bundle.putString("HTML", str);
        bundle.putString("TRIP_ID", tripId);
        JourneyDetailFragment fragment = new JourneyDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Runs on the main thread; only code 19 triggers a trip-state update, whose reply then posts
     * event 20.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage eventMessage) {
        if (eventMessage != null && eventMessage.getCode() == 19) {
            updateTripState();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the FLAG_SECURE that setupView set, so it doesn't stay on the host activity after
        // this fragment is gone.
        hostActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Any popup still showing is dismissed here, so none outlives the fragment.
        if (languagePopup != null && languagePopup.isShowing()) {
            languagePopup.dismiss();
        }
        if (shareMenu != null && shareMenu.isShowing()) {
            shareMenu.dismiss();
        }
        if (qrPopup != null && qrPopup.isShowing()) {
            qrPopup.dismiss();
        }
        unregisterEventBus();
    }

    @Override
    protected void setupView() {
        super.setupView();
        hostActivity = (MainActivity) getActivity();
        if (hostActivity != null) {
            // FLAG_SECURE keeps the trip details out of screenshots and the recent-apps preview
            // while this fragment is shown.
            hostActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        mTitleBar.setTitle(getString(R.string.journey_trip_detail));
        mTitleBar.getTitleBarRightImageView().setVisibility(View.GONE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A serialized trip model wins over the plain TRIP_ID string when both are supplied.
            if (bundle.getSerializable("TRIP_MODLE") != null) {
                tripId = ((TYTripListReprotModel) bundle.getSerializable("TRIP_MODLE")).getTripId();
            } else {
                tripId = bundle.getString("TRIP_ID");
            }
            tripDetailedWv.loadDataWithBaseURL(null, bundle.getString("HTML"), "text/html", "utf-8", null);
        }
        languageNames = getResources().getStringArray(R.array.languages);
        languageChecked = new ArrayList<>();
        // Example: with three language names the list starts as [1,0,0], matching languageIndex's
        // initial value of 0.
        for (int i = 0; i < languageNames.length; i++) {
            if (i == DEFAULT_LANGUAGE) {
                languageChecked.add(i, 1);
            } else {
                languageChecked.add(i, 0);
            }
        }
        shareHelper = WeChatShareHelper.getInstance(hostActivity);
        // Lets event() receive code 19 messages until onDestroy unregisters.
        registerEventBus();

    }

    @SuppressLint("InflateParams")
    @OnClick(R.id.jounery_share_tv)
    public void shareJourney() {
        View view = LayoutInflater.from(hostActivity).inflate(R.layout.journey_share_layout, null);
        LinearLayout wxLayout = view.findViewById(R.id.jounery_wx_layout);
        LinearLayout mailLayout = view.findViewById(R.id.jounery_mail_layout);
        LinearLayout qrLayout = view.findViewById(R.id.jounery_qr_layout);
        // The three rows share one listener class, told apart by the 0, 1 or 2 passed in.
        wxLayout.setOnClickListener(new JourneyDetailClickListener(JourneyDetailFragment.this, 0));
        mailLayout.setOnClickListener(new JourneyDetailClickListener(JourneyDetailFragment.this, 1));
        qrLayout.setOnClickListener(new JourneyDetailClickListener(JourneyDetailFragment.this, 2));
        // Only the first call creates the window; later calls dismiss and reshow that same window,
        // which keeps the content view inflated on the first call.
        if (shareMenu != null) {
            shareMenu.dismiss();
        }
        if (null == shareMenu) {
            shareMenu = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            shareMenu.setOnDismissListener(new JourneyDetailDismissListener(JourneyDetailFragment.this, 0));
            shareMenu.setBackgroundDrawable(hostActivity.getDrawable(R.color.common_white));
            // Focusable plus outside-touchable lets a tap outside the menu or the back key close
            // it.
            shareMenu.setFocusable(true);
            shareMenu.setOutsideTouchable(true);
        }
        // Dims the host window to half opacity while the menu is open.
        setWindowAlpha(0.5f);
        shareMenu.showAtLocation((View) findView(R.id.trip_detailed_wv), Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.jounery_swtich_language)
    public void swtichLanguage() {
        View view = LayoutInflater.from(hostActivity).inflate(R.layout.popu_swtich_language, null, false);
        RecyclerView listview = view.findViewById(R.id.popu_swtich_language_recyclerview);
        listview.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false));
        // A new adapter and popup are built on every tap, and each is seeded with the current
        // flags so that the checked row matches languageIndex.
        languageAdapter = new LanguageSwitchAdapter(Arrays.asList(languageNames), languageChecked, hostActivity);
        listview.setAdapter(languageAdapter);
        languageAdapter.setFlags(languageChecked);
        // This popup is not focusable and has no dismiss listener, so it doesn't dim the window;
        // it is closed by ChangeLanguageCallback after a successful change or by onDestroy.
        languagePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        languagePopup.setOutsideTouchable(true);
        languagePopup.setTouchable(true);
        languagePopup.showAtLocation((View) findView(R.id.trip_detailed_wv), Gravity.BOTTOM, 0, 0);
        languageAdapter.setListener(new BlackCallbackDispatcher(this));
    }

    /**
     * Shows the trip data as a QR code in a popup and does nothing when the flag is false. The
     * code is half the screen width, e.g. 540 pixels on a 1080-pixel display. If encoding fails,
     * it returns before any popup or dimming appears.
     */
    public static void showQrCodePopup(JourneyDetailFragment fragment, String trip_dataImpl, Boolean trip_data) {
        if (!trip_data) {
            return;
        }
        View view = LayoutInflater.from(fragment.hostActivity).inflate(R.layout.journey_share_qr, null);
        ImageView qrCode = view.findViewById(R.id.jounery_qr_img);
        WindowManager wm = fragment.hostActivity.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels / 2;
        Bitmap bitmap = null;
        try {
            bitmap = EncodingHandler.createQRCode(trip_dataImpl, width);
        } catch (WriterException e) {
            e.getMessage();
            return;
        }
        qrCode.setImageBitmap(bitmap);
        qrCode.setOnLongClickListener(new JourneyDetailLongClickListener(fragment, bitmap));
        fragment.qrPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fragment.setWindowAlpha(0.5f);
        fragment.qrPopup.setOnDismissListener(new JourneyDetailDismissListener(fragment, 1));
        fragment.qrPopup.setBackgroundDrawable(fragment.hostActivity.getDrawable(R.color.common_white));
        fragment.qrPopup.setFocusable(true);
        fragment.qrPopup.setOutsideTouchable(true);
        fragment.setWindowAlpha(0.5f);
        // Anchored to the decor view so the popup centers on the whole window rather than on the
        // web view.
        fragment.qrPopup.showAtLocation(fragment.hostActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Undoes the half-opacity dimming applied when the QR popup opened.
     */
    public static void onQrPopupDismissed(JourneyDetailFragment fragment) {
        fragment.setWindowAlpha(1f);
    }

    /**
     * Offers one "save picture" item; returning true lets a long-click listener mark the press as
     * handled.
     */
    public static boolean showSaveImageMenu(JourneyDetailFragment fragment, Bitmap bitmap, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.hostActivity);
        String[] items = {fragment.getResources().getString(R.string.journey_trip_save_picture)};
        builder.setItems(items, new SaveBitmapClickListener(fragment, bitmap));
        builder.show();
        return true;
    }

    /**
     * Restores full opacity after the share menu closes.
     */
    public static void onShareMenuDismissed(JourneyDetailFragment fragment) {
        fragment.setWindowAlpha(1f);
    }

    /**
     * shareTarget must be set before the address request, because it is read only when the reply
     * arrives.
     */
    public static void selectWechatShare(JourneyDetailFragment fragment, View view) {
        fragment.shareTarget = 0;
        fragment.fetchTripAddress();
        fragment.shareMenu.dismiss();
    }

    /**
     * Builds the email dialog. Its left and right buttons get listeners that hold the dialog so
     * they can close it. The share menu is dismissed once the dialog shows.
     */
    public static void showMailDialog(JourneyDetailFragment fragment, View view) {
        View inputMailView = LayoutInflater.from(fragment.hostActivity).inflate(R.layout.jounrney_dialog_input_mail, null);
        AlertDialog dialog = new AlertDialog.Builder(fragment.hostActivity).create();
        EditText subjectEdit = inputMailView.findViewById(R.id.jounrney_dialog_input_theme);
        EditText mailEdit = inputMailView.findViewById(R.id.jounrney_dialog_input_mail);
        TextView leftBt = inputMailView.findViewById(R.id.common_normal_dialog_fragment_left_button);
        TextView rightBt = inputMailView.findViewById(R.id.common_normal_dialog_fragment_right_button);
        leftBt.setOnClickListener(new com.tallevia.etermclouds.flow.fragment.DialogDismissListener(dialog, 1));
        rightBt.setOnClickListener(new com.tallevia.etermclouds.flow.adapter.ActionClickListener(fragment, mailEdit, subjectEdit, dialog));
        dialog.setView(inputMailView);
        dialog.show();
        fragment.shareMenu.dismiss();
    }

    /**
     * An empty or whitespace-only address shows a toast and keeps the dialog open. Otherwise, the
     * trimmed address and subject are sent with the trip id and language code. The dialog closes
     * without waiting for the reply.
     */
    public static void sendMail(JourneyDetailFragment fragment, EditText etMail, EditText etSubject, AlertDialog dialog, View view) {
        if (TextUtils.isEmpty(etMail.getText().toString().trim())) {
            Toast.makeText(fragment.hostActivity, fragment.getString(R.string.journey_trip_detail_hint_mail_error), Toast.LENGTH_SHORT).show();
        } else {
            String tripId = fragment.tripId;
            String subject = etSubject.getText().toString().trim();
            String mail = etMail.getText().toString().trim();
            TYJourneyRequstModel model = CommonUtils.newRequest(TYJourneyRequstModel.class);
            model.setTripId(tripId);
            model.setMailTo(mail);
            model.setSubject(subject);
            int index = fragment.languageIndex;
            // Same mapping as selectLanguage: 0 gives "DE", 1 gives "CN", any other value gives
            // "EN".
            model.setLanguageType(index == 0 ? "DE" : index == 1 ? "CN" : "EN");
            ApiService.api().shareByEmail(AesEcbUtils.objectToMap(model)).compose(RxHttpUtils.handleResult()).subscribe(new ShareResultObserver(fragment));
            dialog.dismiss();
        }

    }

    /**
     * shareTarget 1 makes the address reply take the save path.
     */
    public static void selectSavePicture(JourneyDetailFragment fragment, View view) {
        fragment.shareTarget = 1;
        fragment.fetchTripAddress();
        fragment.shareMenu.dismiss();
    }

    /**
     * Stores the index before the request so that ChangeLanguageCallback marks and labels the same
     * language when the reply arrives; nothing visible changes until then.
     */
    public static void selectLanguage(JourneyDetailFragment fragment, int languageIndex) {
        fragment.languageIndex = languageIndex;
        if (languageIndex == DEFAULT_LANGUAGE) { //0: 德语环境  1:中文环境  2:英文环境
            fragment.changeTripLanguage("DE");
        } else if (languageIndex == 1) {
            fragment.changeTripLanguage("CN");
        } else {
            fragment.changeTripLanguage("EN");
        }
    }

    /**
     * Writes a bitmap as a PNG into a folder on external storage and returns a success or failure
     * message, which onPostExecute shows as a toast.
     */
    class SaveImageTask extends AsyncTask<Bitmap, Integer, Object> {

        @SuppressLint("WrongThread")
        @Override
        protected Object doInBackground(Bitmap... bitmaps) {
            String result = getString(R.string.journey_trip_save_picture_failed);
            try {
                //保存的路径
                File file;
                String path1 = Environment.getExternalStorageDirectory() + File.separator;
                // A fixed prefix plus the current time in milliseconds, so repeated saves get
                // different file names.
                String name = "tengyun" + new Date().getTime();
                file = new File(path1, "tengyun");
                if (!file.exists()) {
                    file.mkdirs();
                }
                File filePic;
                filePic = new File(file.getAbsolutePath(), name+".png");

                Bitmap bitmap = bitmaps[0];
                // Draws the image onto a white-filled mutable copy, so transparent pixels come out
                // white in the PNG.
                Bitmap bmpWithBorder = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(bmpWithBorder);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(bitmap, 0, 0, null);

                FileOutputStream fos = new FileOutputStream(filePic);
                // The stream is closed in finally even if compression throws; result switches to
                // the success message only when no exception got this far.
                try {
                    if (bmpWithBorder.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                        fos.flush();
                    }
                } finally {
                    fos.close();
                }
                result = getString(R.string.journey_trip_save_picture_successo, file.getAbsolutePath());
                //通知图库更新
                Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(filePic));
                hostActivity.sendBroadcast(scannerIntent);

            } catch (Exception e) {
                e.getMessage();
            }
            return result;
        }

        @Override
        protected void onPostExecute(Object s) {
            String result = (String) s;
            Toast.makeText(hostActivity, result, Toast.LENGTH_SHORT).show();
            // The trip-state update runs after every save attempt, whether it succeeded or failed.
            updateTripState();

        }
    }

    /**
     * The reply is handled by ChangeLanguageCallback, which swaps in the translated HTML.
     */
    private void changeTripLanguage(String languageType) {
        TYJourneyDatailEnOfCnRequestModel model = CommonUtils.newRequest(TYJourneyDatailEnOfCnRequestModel.class);
        model.setTripId(tripId);
        model.setLanguageType(languageType);
        ApiService.api().changeenbetweench(AesEcbUtils.objectToMap(model)).compose(RxHttpUtils.handleResult())
                .subscribe(new ChangeLanguageCallback(this));
    }

    @SuppressLint("ResourceAsColor")
    private void setWindowAlpha(Float alpha) {
        WindowManager.LayoutParams params = hostActivity.getWindow().getAttributes();
        params.alpha = alpha;
        hostActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        hostActivity.getWindow().setAttributes(params);
    }


    /**
     * The reply goes to TripAddressCallback, which passes the returned URL to shareOrSaveTrip.
     */
    private void fetchTripAddress() {
        TYJourneyRequstModel model = CommonUtils.newRequest(TYJourneyRequstModel.class);
        int index = languageIndex;
        model.setLanguageType(index == 0 ? "DE" : index == 1 ? "CN" : "EN");
        model.setTripId(tripId);
        ApiService.api().getTripAddress(AesEcbUtils.objectToMap(model)).compose(RxHttpUtils.handleResult()).subscribe(new TripAddressCallback(this));
    }

    /**
     * shareTarget 0 shares the URL to WeChat as a webpage, or shows a toast if WeChat isn't
     * installed. Any other value requests storage write permission and hands the URL to
     * DialogActionListener.
     */
    static void shareOrSaveTrip(JourneyDetailFragment fragment, String imgUrl) {
        if (fragment.shareTarget == 0) {
            WeChatShareHelper.WebpageShareContent webpageContent = (WeChatShareHelper.WebpageShareContent) fragment.shareHelper.createWebpageContent(fragment.getString(R.string.app_name), fragment.getString(R.string.journey_trip_hint_share_wx), imgUrl, R.mipmap.ic_launcher1);
            if (fragment.shareHelper.isWeChatInstalled(fragment.hostActivity)) {
                fragment.shareHelper.share(webpageContent, 0);
            } else {
                Toast.makeText(fragment.hostActivity, fragment.getString(R.string.hint_wx_error), Toast.LENGTH_SHORT).show();
            }
        } else {
            new PermissionHelper(fragment.hostActivity).permission("android.permission.WRITE_EXTERNAL_STORAGE").request(new com.tallevia.etermclouds.flow.fragment.DialogActionListener(fragment, imgUrl));
        }
    }

    /**
     * Reports the trip to the server and, on any successful reply, posts event code 20 without
     * inspecting the response.
     */
    private void updateTripState() {
        TYJourneyRequstModel model = CommonUtils.newRequest(TYJourneyRequstModel.class);
        model.setTripId(tripId);
        ApiService.api().updateTripState(AesEcbUtils.objectToMap(model)).compose(RxHttpUtils.handleResult()).subscribe(new ProgressRxHttpHandle() {
            @Override
            public void onNext(Object o) {
                BaseOperationResponse response = (BaseOperationResponse) o;
                AndroidUtils.postEvent(20);
            }
        });
    }
}
