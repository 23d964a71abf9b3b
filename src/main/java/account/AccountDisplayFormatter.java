package account;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tallevia.etermclouds.login.LoginActivity;
import com.tallevia.etermclouds.mine.model.TYBindedTwtReprotModel;

import app.manager.AppContextHolder;
import app.prefs.AppPrefs;

/**
 * Labels of bound terminal accounts, and the end of a session (back to the login screen).
 */
public final class AccountDisplayFormatter {
    private static final AccountDisplayFormatter INSTANCE = new AccountDisplayFormatter();

    public static AccountDisplayFormatter getInstance() {
        return INSTANCE;
    }

    /** Account label, followed by its office when it has one. */
    public String format(TYBindedTwtReprotModel model) {
        String account = getDisplayAccount(model.getTwtAccountNum());
        return TextUtils.isEmpty(model.getOfficeno()) ? account : account + " " + model.getOfficeno();
    }

    /** An e-mail account shows only its part before '@'. */
    public String getDisplayAccount(String account) {
        int at = account == null ? -1 : account.indexOf('@');
        return at > 0 ? account.substring(0, at) : account;
    }

    /** Logged out: the login screen opens. */
    public void clear() {
        reset();
    }

    /** The session is over: the stored user is dropped, every screen closes and the login screen opens. */
    public void reset() {
        AppPrefs.getInstance().setUserInfo(null);
        Context context = AppContextHolder.getInstance().getContext();
        AppContextHolder.getInstance().clearSession();
        context.startActivity(new Intent(context, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public void onExemptionAccepted() {
        clear();
    }
}
