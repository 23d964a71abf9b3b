/*
 * Shows a form for binding an account by account number, password and a four-character image
 * captcha. The captcha image is fetched for the stored user's device number as a Base64 string,
 * then decoded and shown. Tapping it fetches a new one. On submit the password is AES-encrypted
 * and the request goes to addBindingTwt. BindInputCallback hands the reply to handleBindResult, or
 * reloads the captcha on error. setupView must run before any click, because it sets mainActivity
 * and fromHome, which the submit and result paths read.
 */
package com.tallevia.etermclouds.mine.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.core.content.ContextCompat;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.http.RxHttpHandle;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.login.model.TYLoginRequstModel;
import com.tallevia.etermclouds.main.MainActivity;
import com.tallevia.etermclouds.main.model.UserVO;
import com.tallevia.etermclouds.mine.model.TYAddTwtRequestModel;
import com.tallevia.etermclouds.mine.model.TYBindedTwtReprotModel;

import event.EventMessage;
import app.di.AndroidUtils;
import app.di.StringUtils;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import app.prefs.AppPrefs;
import io.reactivex.disposables.Disposable;
import app.idcard.AesEcbUtils;
import app.idcard.AesEncryptor;
import app.idcard.CommonUtils;
import app.idcard.RegexUtils;

public class AccountBindInputFragment extends BaseDrawerFragment {
    /**
     * Read from the FROM_HOME argument in setupView and false without arguments. It decides
     * whether a successful bind rebuilds the main tabs and whether onStop also posts code 18.
     */
    private transient boolean fromHome;
    /**
     * Cast from getActivity() in setupView. It stays null until then, and nextClick and
     * handleBindResult dereference it.
     */
    private transient MainActivity mainActivity;

    /**
     * These view fields are filled by AccountBindInputFragment_ViewBinding and set back to null
     * when it unbinds.
     */
    @BindView(R.id.mine_account_account_et)
    transient EditText mAccountEt;
    @BindView(R.id.mine_account_pwd_et)
    transient EditText mPwdEt;
    @BindView(R.id.mine_account_code_et)
    transient EditText mCodeEt;

    @BindView(R.id.mine_account_code_iv)
    transient ImageView mAccountCodeIv;
    @BindView(R.id.mine_bind_account_iput_tv)
    transient TextView mNotifyTv;

    @OnClick(R.id.mine_account_code_iv)
    void checkImgageCode() {
        loadCaptcha();
    }

    @OnClick(R.id.mine_add_account_input_btn)
    void nextClick() {
        String account = mAccountEt.getText().toString();
        String pwd = mPwdEt.getText().toString();
        String code = mCodeEt.getText().toString();

        if (StringUtils.isEmpty(account)) {
            CommonUtils.showTipDialog(mainActivity.getSupportFragmentManager(), R.string.mine_input_account_error, getTag());
            return;
        }
        if (StringUtils.isEmpty(pwd)) {
            CommonUtils.showTipDialog(mainActivity.getSupportFragmentManager(), R.string.mine_input_pwd_error, getTag());
            return;
        }
        // Accepts exactly four ASCII letters or digits: "a1B2" passes, while "123" and "12345"
        // fail and show the tip dialog.
        if (!RegexUtils.matchesRegex(code, "^[0-9a-zA-Z]{4}$")) {
            CommonUtils.showTipDialog(mainActivity.getSupportFragmentManager(), R.string.register_sms_code_notify, getTag());
            return;
        }
        AppPrefs prefs = AppPrefs.getInstance();
        // The fully qualified app.di.CommonUtils differs from the imported app.idcard.CommonUtils
        // used for dialogs and the sign secret.
        TYAddTwtRequestModel t = app.di.CommonUtils.newRequest(TYAddTwtRequestModel.class);
        t.setTwtAccountNum(account);
        // The password is sent only as AES ciphertext, keyed with the secret from getSignSecret().
        t.setTwtPassword(AesEncryptor.encryptAes(CommonUtils.getSignSecret(), pwd));
        t.setClientid(prefs.getGetuiClientId());
        t.setVCode(code);
        // The request model is flattened to a map before sending, and BindInputCallback receives
        // the handled result.
        ApiService.api().addBindingTwt(AesEcbUtils.objectToMap(t)).compose(RxHttpUtils.handleResult()).subscribe(new BindInputCallback(this));
    }

    /**
     * Static and given the fragment explicitly because BindInputCallback calls it. A null data
     * model leaves the screen unchanged.
     */
    static void handleBindResult(AccountBindInputFragment fragment, BaseOperationResponse result) {
        TYBindedTwtReprotModel model = (TYBindedTwtReprotModel) result.getData();
        if (model != null) {
            // Only an account the server reports as in use ("1") updates the stored user, may
            // rebuild tabs and posts code 18.
            if ("1".equals(model.isUsing())) {
                AppPrefs prefs = AppPrefs.getInstance();
                UserVO user = prefs.getUserInfo();
                if (user != null) {
                    user.setModel(model);
                    prefs.setUserInfo(user);
                }
                // User types "05" and "15" count as agent. Inside the fromHome branch the second
                // argument always comes out as 2, so an agent gets setupTabs(2, 2) and anyone else
                // setupTabs(1, 2).
                boolean isAgent = "05".equals(model.getUserType()) || "15".equals(model.getUserType());
                if (fragment.fromHome) {
                    fragment.mainActivity.setupTabs(isAgent ? 2 : 1, fragment.fromHome ?
                            2 : 3);
                }
                EventBus.getDefault().post(new EventMessage<>(18));
            }
            // Back handling runs twice for any non-null model, whether or not it is in use.
            fragment.mainActivity.onBackPressed();
            fragment.mainActivity.onBackPressed();
        }
    }

    /**
     * Does nothing when no user is stored, so the image keeps whatever it showed before.
     */
    final void loadCaptcha() {
        TYLoginRequstModel t = new TYLoginRequstModel();
        final UserVO user = AppPrefs.getInstance().getUserInfo();
        if (user == null) {
            return;
        }
        t.setDeviceNum(user.getDeviceNum());
        ApiService.api().getVCode(AesEcbUtils.objectToMap(t)).compose(RxHttpUtils.handleResult()).subscribe(new RxHttpHandle() {
            @Override
            public void onNext(Object value) {
                BaseOperationResponse result = (BaseOperationResponse) value;
                handleCaptcha((String) result.getData());
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // The subscription is kept in the base class's mComDis together with the
                // fragment's other subscriptions.
                mComDis.add(d);
            }
        });
    }

    /**
     * A string that fails to decode, or bytes that BitmapFactory cannot turn into an image, leave
     * the current captcha image in place.
     */
    private void handleCaptcha(String va) {
        Bitmap bitmap = null;
        try {
            byte[] img = Base64.decode(va, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(img, 0, img.length);
        } catch (Exception e) {
            e.getMessage();
        }
        if (bitmap != null) {
            mAccountCodeIv.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Code 23 is what AccountChangeFragment.event listens for to clear and reload its account
        // list, so that list refreshes whenever this screen stops.
        EventBus.getDefault().post(new EventMessage<>(23));
        if (fromHome) {
            AndroidUtils.postEvent(18);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_account_bind_input;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void setupView() {
        super.setupView();
        Bundle arguments = getArguments();
        if (arguments != null) {
            fromHome = arguments.getBoolean("FROM_HOME", false);
        }
        mainActivity = (MainActivity) getActivity();
        mTitleBar.setTitle(R.string.mine_bind_account);
        mTitleBar.getTitleBarRightImageView().setVisibility(View.GONE);
        String notify = getString(R.string.mine_select_system);

        SpannableStringBuilder builder = new SpannableStringBuilder(notify);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mainActivity, R.color.colorPrimary));

        // The language check is true only when the stored mode equals "2". A null mode counts as
        // not "2".
        boolean isEn = AppPrefs.getInstance().getLanguageMode() != null
                ? Intrinsics.areEqual("2", AppPrefs.getInstance().getLanguageMode()) : false;

        // the highlighted part starts at a different offset per language
        int start = isEn ? 16 : 7;
        int end = notify.length();
        // The span runs from the chosen start to the end of the text, so the string resource must
        // be at least 16 or 7 characters long in the matching language, or setSpan throws.
        builder.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mNotifyTv.setText(builder);
        loadCaptcha();
    }
}
