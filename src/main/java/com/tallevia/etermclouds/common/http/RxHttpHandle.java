/*
 * Base Observer for HTTP streams; subclasses override onNext. onError and onComplete first call
 * onEnd, which disposes the saved subscription. onError then turns the error message into user
 * feedback: "1001" and "1032" show a long toast and reset AccountDisplayFormatter, "1036" opens
 * PwdVerificationActivity, messages with Chinese characters are shown as a toast, and anything
 * else gets a toast chosen by exception type. These strings match the ones
 * RxHttpUtils.handleResult passes when it builds RxHttpException.
 */
package com.tallevia.etermclouds.common.http;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import app.di.StringUtils;
import app.manager.AppContextHolder;
import account.AccountDisplayFormatter;
import io.reactivex.disposables.Disposable;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.WFXApplication;
import com.tallevia.etermclouds.login.PwdVerificationActivity;

import io.reactivex.Observer;

import java.net.ConnectException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class RxHttpHandle<T> implements Observer<T> {

    private Disposable mDisposable;

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        onEnd();
        if (!TextUtils.isEmpty(e.getMessage()) && "1001".equals(e.getMessage())){
            toastLogonFaiure(R.string.net_work_prompt_1001);
        }else if (!TextUtils.isEmpty(e.getMessage()) && "1032".equals(e.getMessage())){
            toastLogonFaiure(R.string.net_work_prompt_1032);
        }else if(!TextUtils.isEmpty(e.getMessage()) && "1036".equals(e.getMessage())){
            showPasswordVerification();
        }else{
            // Reached for any other message, including an empty one, which goes on to
            // toastNetworkError.
            if (isContainChinese(e.getMessage())){
                toastNoAuthority(e);
            }else {
                toastNetworkError(e);
            }
        }

    }



    /**
     * 判断一个字符串是否含有中文
     * @param str 字符串
     * @return 是否含中文
     */
    public static boolean isContainChinese(String str) {
        if (StringUtils.isEmpty(str)) {
            return false;
        }
        // The range covers the basic CJK Unified Ideographs block, and one match is enough; for
        // example, "网络错误" gives true and "timeout" gives false.
        Pattern pattern = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    /**
     * Only reached with a message that contains Chinese; a message equal to the
     * net_work_prompt_10001 text is replaced by home_hint_not_bingding.
     */
    private void toastNoAuthority(Throwable e) {
        if (e.getMessage().equals(AppContextHolder.getInstance().getContext().getString(R.string.net_work_prompt_10001))) {
            Toast.makeText(WFXApplication.getInstance(), AppContextHolder.getInstance().getContext().getString(R.string.home_hint_not_bingding), Toast.LENGTH_SHORT).show();
        } else {
            e.getMessage();
            Toast.makeText(WFXApplication.getInstance(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An RxHttpException shows its own message, a ConnectException shows common_netword_con, and
     * all other errors show common_netword_error.
     */
    private void toastNetworkError(Throwable e) {
        if (e instanceof RxHttpException) {
            RxHttpException rxHttpException = (RxHttpException) e;
            Toast.makeText(WFXApplication.getInstance(),rxHttpException.getMessage(),
                    Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {
            Toast.makeText(AppContextHolder.getInstance().getContext(), AppContextHolder.getInstance().getContext().getString(R.string.common_netword_con), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(AppContextHolder.getInstance().getContext(), AppContextHolder.getInstance().getContext().getString(R.string.common_netword_error), Toast.LENGTH_SHORT).show();
        }
    }

    private void showPasswordVerification(){
        Intent intent = new Intent(WFXApplication.getInstance(), PwdVerificationActivity.class);
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        WFXApplication.getInstance().startActivity(intent);
    }

    /**
     * Uses a long toast, then resets AccountDisplayFormatter.
     */
    private void toastLogonFaiure(int stringId) {
        Toast.makeText(WFXApplication.getInstance(), AppContextHolder.getInstance().getContext().getString(stringId), Toast.LENGTH_LONG).show();
        AccountDisplayFormatter.getInstance().reset();
    }

    @Override
    public void onComplete() {
        onEnd();
    }

    /**
     * The guard skips a null subscription or one already disposed.
     */
    void onEnd() {
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Keeping d is what lets onEnd dispose it later.
        mDisposable = d;
    }
}
