/*
 * Drives the login area's flows end to end under Robolectric, against a BackendServer that is
 * started for each test and stopped after it. Small helpers wrap the shared steps: launching
 * LoginActivity, passing the consent screen, typing into views by id or by child index of a
 * data-bound form, and dragging a captcha piece to the gap the server reports. Other helpers read
 * the SMS or e-mail code from the server's log. Tests chain these into whole journeys and then
 * check the next started activity, the user stored in AppPrefs, the server's state, toasts,
 * notifications and downloads. Each wait goes through TestWait.await, and click waits for the
 * loading cover before it taps.
 */
package com.tallevia.etermclouds.login;

import static com.tallevia.etermclouds.TestWait.await;
import static com.tallevia.etermclouds.TestWait.loading;
import static com.tallevia.etermclouds.TestWait.draw;
import static com.tallevia.etermclouds.TestWait.tap;
import static com.tallevia.etermclouds.TestWait.touch;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.prefs.AppPrefs;

import com.google.android.material.tabs.TabLayout;
import com.igexin.sdk.PushService;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment;
import com.tallevia.etermclouds.login.model.ImageCodeModel;
import com.tallevia.etermclouds.main.MainActivity;
import com.tallevia.etermclouds.main.getui.WFXIntentService;
import com.tallevia.etermclouds.main.model.CityInfo;
import com.tallevia.etermclouds.main.model.UserVO;
import com.tallevia.etermclouds.mine.model.TYBindedTwtReprotModel;
import com.tallevia.etermclouds.policy.PrivacyPolicyActivity;
import com.tallevia.etermclouds.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import event.EventMessage;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.BackendServer;
import server.TestLogin;

/** The login area's jobs against the backend stand-in (tries begin behind the signature check). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginJobsTest {
    /**
     * TAG is the tag CommonNormalDialogFragment is found under, which is its class name. ID is the
     * ID number the user-info form types, and tests expect to find it both in AppPrefs and on the
     * server.
     */
    static final String TAG = CommonNormalDialogFragment.class.getName(), PHONE = "13512345678", EMAIL = "wang@agency.example", NEW_PWD = "Pwd24680", ID = "11010519491231002X";
    BackendServer server;

    @Before
    public void up() throws Exception {
        // A new server is started for each test on port 443 and stopped in down(), so sessions and
        // codes belong to one test only.
        server = BackendServer.start(443);
        // The static context fields of AppPrefs and the ID-card CommonUtils are set by reflection
        // to the Robolectric application, so prefs can be read and written before any screen runs.
        ReflectionHelpers.setStaticField(AppPrefs.class, "context", RuntimeEnvironment.getApplication());
        ReflectionHelpers.setStaticField(app.idcard.CommonUtils.class, "appContext", RuntimeEnvironment.getApplication());
        // Consent counts as given for every test;
        // consentDialogsPolicyLinkShowsThePageFromTheStandIn clears it again to bring the consent
        // dialog up.
        AppPrefs.getInstance().setPrivacyPolicy(true);
    }

    @After
    public void down() {
        // a main screen's pending requests must not reach the next test's server with this test's session
        Schedulers.shutdown();
        // Schedulers are started again after the shutdown, because the next test in the same JVM
        // needs working RxJava schedulers.
        Schedulers.start();
        server.stop();
    }

    /**
     * Polls until the shadow of the given context records a started activity, then returns that
     * intent. getNextStartedActivity consumes the intent it returns, so repeated calls walk
     * through the starts in order. Passing the application lets tests read activities started
     * outside an activity, such as the login screen started by a logout.
     */
    static Intent next(android.content.ContextWrapper a) {
        // A one-element array lets the lambda keep the intent it found.
        Intent[] i = {null};
        await(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
        return i[0];
    }

    static void opens(Class<?> c, Intent i) {
        // Compares only the target class name, so the intent must name an explicit component.
        assertEquals(c.getName(), i.getComponent().getClassName());
    }

    static LoginActivity launch() {
        // setup() runs the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    static void click(Fragment f, int id) {
        // as a user does, the tap waits for the screen's loading cover (shown while a request runs) to go
        await(() -> !loading(f));
        tap(f.requireView().findViewById(id));
    }

    static Dialog dialog(androidx.fragment.app.FragmentActivity a) {
        // Finds the common dialog fragment in the activity's own fragment manager. It fails with a
        // cast or null error if no dialog is showing under TAG.
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(TAG)).requireDialog();
    }

    static void type(Fragment f, int id, String text) {
        ((EditText) f.requireView().findViewById(id)).setText(text);
    }

    static Fragment top(LoginActivity a) {
        // The fragment currently in base_content; tests poll it to see the login activity change
        // screens.
        return a.getSupportFragmentManager().findFragmentById(R.id.base_content);
    }

    /** The login screen after consent: the signature dialog shows (the build is not signed as the check wants) and is left. */
    LoginFragment loginScreen(LoginActivity a) {
        // The signature dialog is only checked for in the child fragment manager, not closed; the
        // tap that follows goes to the privacy agreement box behind it.
        LoginFragment f = (LoginFragment) a.getSupportFragmentManager().findFragmentById(R.id.base_content);
        assertNotNull(f.getChildFragmentManager().findFragmentByTag(TAG));
        click(f, R.id.tv_agree_privacy_policy);
        return f;
    }

    /** Phone, slider dragged to the gap, SMS code asked for: returns the code from the server's log. */
    String askSmsCode(LoginFragment f) {
        return askSmsCode(f, PHONE);
    }

    String askSmsCode(LoginFragment f, String phone) {
        type(f, R.id.login_mobile, phone);
        click(f, R.id.register_reget_code);
        // popupWindow holds the slider captcha; the drag cannot start until it is showing.
        await(() -> f.popupWindow != null && f.popupWindow.isShowing());
        // The server keys each captcha's gap by the device number the fragment sent, so the drag
        // target matches this fragment's captcha.
        drag(f.dragImageView, server.captchaGapX(f.deviceNum));
        // A code appears in the server's log only after the slider check has passed and the SMS
        // has been sent, which is why the test waits for it here.
        await(() -> server.lastSmsCode(phone) != null);
        return server.lastSmsCode(phone);
    }

    static void drag(View drag, int gap) {
        // A view that has never been laid out has width 0, which would scale every drag to
        // nothing. It is measured at an exact 900 px width and laid out first.
        if (drag.getWidth() == 0) {
            drag.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            drag.layout(0, 0, drag.getMeasuredWidth(), drag.getMeasuredHeight());
        }
        // the stand-in's captcha is 300 px wide
        float x = 5 + gap * drag.getWidth() / 300f;
        // Down, move and up at the same height make one horizontal drag, covering x - 5 pixels.
        touch(drag, MotionEvent.ACTION_DOWN, 5, 10);
        touch(drag, MotionEvent.ACTION_MOVE, x, 10);
        touch(drag, MotionEvent.ACTION_UP, x, 10);
    }

    /** The image captcha's piece dragged to the gap: returns the code then sent to the phone or e-mail. */
    String code(androidx.fragment.app.FragmentActivity a, String to) {
        // Waits for the image-code dialog to be added under its tag, then looks it up again, since
        // the lambda cannot hand the fragment out.
        await(() -> a.getSupportFragmentManager().findFragmentByTag("") instanceof ImageCodeDialog);
        Fragment d = a.getSupportFragmentManager().findFragmentByTag("");
        // The gap is looked up by the vcodeToken held in the dialog's private imageCode field, so
        // each dialog is solved with the captcha it actually loaded.
        drag(d.requireView().findViewById(R.id.drag_view), server.captchaGapX(((ImageCodeModel) ReflectionHelpers.getField(d, "imageCode")).getVcodeToken()));
        await(() -> server.lastSmsCode(to) != null);
        return server.lastSmsCode(to);
    }

    /** The fields and buttons of a data-bound form, in layout order. */
    static ViewGroup form(Fragment f) {
        // The binding's root holds a single container, and the form's views are its children; the
        // indexes used with put and getChildAt depend on that layout order.
        return (ViewGroup) ((ViewGroup) ((ViewDataBinding) ReflectionHelpers.getField(f, "binding")).getRoot()).getChildAt(0);
    }

    static void put(ViewGroup form, int i, String text) {
        ((EditText) form.getChildAt(i)).setText(text);
    }

    ForeignLoginFragment overseas(LoginActivity a) {
        // Passes the consent screen first, then switches to the overseas form, which replaces the
        // fragment in base_content.
        click(loginScreen(a), R.id.overseas_login);
        await(() -> top(a) instanceof ForeignLoginFragment);
        return (ForeignLoginFragment) top(a);
    }

    /** fragment_foreigh_login: e-mail, hint, "get code", code, password, rules, remember, "register", login. */
    Intent emailLogin(LoginActivity a, String email, String pwd) {
        ViewGroup v = form(top(a));
        // From the layout order: 0 is the e-mail field, 2 is "get code", 3 is the code, 4 is the
        // password and 8 is login.
        put(v, 0, email);
        tap(v.getChildAt(2));
        // The code helper solves the image captcha that "get code" opens, then returns the code
        // the server sent to this address.
        put(v, 3, code(a, email));
        put(v, 4, pwd);
        tap(v.getChildAt(8));
        Intent main = next(a);
        opens(MainActivity.class, main);
        // The address entered must be the one stored with the logged-in user.
        assertEquals(email, AppPrefs.getInstance().getUserInfo().getEmail());
        return main;
    }

    /** The main screen on its Mine tab (it selects its first tab 100 ms after it starts). */
    static MainActivity mine(Intent main) {
        // Built with the intent that login started. Idling 200 ms lets the main screen's own
        // selection of its first tab, 100 ms after start, happen before the Mine tab is tapped, so
        // it cannot undo that tap.
        MainActivity m = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        TabLayout tabs = m.findViewById(R.id.main_tab_layout);
        // Mine is the last tab for every kind of user, so its index is the tab count minus one.
        tap(tabs.getTabAt(tabs.getTabCount() - 1).view);
        return m;
    }

    @Test
    public void phoneAndSmsCodeLogInThenUserInfoIsCompleted() {
        LoginActivity a = launch();
        LoginFragment f = loginScreen(a);
        type(f, R.id.login_code, askSmsCode(f));
        click(f, R.id.login_login_btn);
        // a new user's city info is missing: the user-info form comes first
        await(() -> top(a) instanceof InputUserInfoFragment);
        assertEquals(PHONE, AppPrefs.getInstance().getUserInfo().getPhoneNum());
        // The token stored on the device must match a live session on the server.
        assertNotNull(server.state.sessions.get(AppPrefs.getInstance().getUserInfo().getToken()));
        fill((InputUserInfoFragment) top(a));
        Intent main = next(a);
        opens(MainActivity.class, main);
        assertEquals(ID, AppPrefs.getInstance().getUserInfo().getCityInfo().getCertno());
        assertEquals(ID, server.state.user(PHONE).get("certno"));
        // the new user's first push shows its notification
        android.app.Application app = Robolectric.buildActivity(MainActivity.class, main).setup().get().getApplication();
        // Clearing first makes getNextStartedService return the service that PushService starts,
        // not anything started earlier.
        shadowOf(app).clearStartedServices();
        // The push payload arrives as bytes under "payload"; PushService starts WFXIntentService
        // with it, and that service posts the notification checked below.
        Robolectric.buildService(PushService.class, new Intent().putExtra("payload", "{\"pushFlag\":\"1\",\"title\":\"RT HX1A2B\"}".getBytes()))
                .create().startCommand(0, 1);
        Robolectric.buildService(WFXIntentService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        assertEquals("RT HX1A2B", shadowOf(app.getSystemService(android.app.NotificationManager.class)).getAllNotifications().get(0)
                .extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void wrongSmsCodeShowsTheServersMessage() {
        LoginActivity a = launch();
        LoginFragment f = loginScreen(a);
        // Picks a code that differs from the real one: if the real code is 000000 it types 111111,
        // otherwise 000000.
        type(f, R.id.login_code, "000000".equals(askSmsCode(f)) ? "111111" : "000000");
        click(f, R.id.login_login_btn);
        // The toast carries the server's error text unchanged.
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        // A failed login starts nothing and stores no user.
        assertNull(AppPrefs.getInstance().getUserInfo());
    }

    @Test
    public void overseasLoginChecksTheEmailThenLogsIn() {
        LoginActivity a = launch();
        ViewGroup v = form(overseas(a));
        // An address without an @ is refused on the device: a toast shows and no image-code dialog
        // opens, so no code request is made.
        put(v, 0, "wang.agency.example");
        tap(v.getChildAt(2));
        await(() -> a.getString(R.string.wfx_email_error).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(a.getSupportFragmentManager().findFragmentByTag(""));
        emailLogin(a, EMAIL, "Abc12345");
    }

    @Test
    public void rememberedAddressAndPasswordLogInAfterALogout() {
        LoginActivity a = launch();
        // Child 6 is the "remember" box, ticked before this login so the address and password are
        // kept after logout.
        tap(form(overseas(a)).getChildAt(6));
        MainActivity m = mine(emailLogin(a, EMAIL, "Abc12345"));
        await(() -> m.findViewById(R.id.mine_logout_btn) != null);
        tap(m.findViewById(R.id.mine_logout_btn));
        // Logout starts LoginActivity from the application context, so next() is read from the
        // application's shadow.
        LoginActivity b = Robolectric.buildActivity(LoginActivity.class, next(RuntimeEnvironment.getApplication())).setup().get();
        ViewGroup v = form(overseas(b));
        // Child 1, the hint, shows the remembered address with its fourth character before the @
        // masked.
        assertEquals("wan*@agency.example", ((EditText) v.getChildAt(1)).getText().toString());
        // The remembered password is filled back into child 4; only a new code is needed to log in
        // again.
        assertEquals("Abc12345", ((EditText) v.getChildAt(4)).getText().toString());
        tap(v.getChildAt(2));
        put(v, 3, code(b, EMAIL));
        tap(v.getChildAt(8));
        opens(MainActivity.class, next(b));
    }

    @Test
    public void overseasUserRegistersThenLogsIn() {
        LoginActivity a = launch();
        // Child 7 is "register" on the overseas form.
        tap(form(overseas(a)).getChildAt(7));
        await(() -> top(a) instanceof ForeignRegisterFragment);
        // fragment_foreigh_register: e-mail, "get code", code, password, rules, password again, register
        ViewGroup v = form(top(a));
        put(v, 0, "neu@agency.example");
        tap(v.getChildAt(1));
        put(v, 2, code(a, "neu@agency.example"));
        // Child 6 is the register button. After a successful registration the screen returns to
        // the overseas login form.
        tap(v.getChildAt(6));
        await(() -> top(a) instanceof ForeignLoginFragment);
        assertEquals("neu@agency.example", server.state.user("neu@agency.example").get("email"));
        emailLogin(a, "neu@agency.example", NEW_PWD);
    }

    @Test
    public void resetPasswordFromMineThenTheNewOneLogsIn() {
        // A stored user whose session the server issued; mine(null) builds MainActivity with no
        // intent, as a plain launch would.
        AppPrefs.getInstance().setUserInfo(TestLogin.user(server, "13800138000"));
        MainActivity m = mine(null);
        await(() -> m.findViewById(R.id.home_reset_pwd) != null);
        tap(m.findViewById(R.id.home_reset_pwd));
        // A Supplier because the fragment in main_content changes as the flow moves on.
        Supplier<Fragment> shown = () -> m.getSupportFragmentManager().findFragmentById(R.id.main_content);
        await(() -> shown.get() instanceof ResetPwdFragment);
        // fragment_reset_pwd: picture code, phone, "get code", code, password, password again, confirm
        ViewGroup v = form(shown.get());
        // From the layout order: 2 is "get code", 3 is the code, 4 and 5 are the two password
        // fields and 6 is confirm. The picture code (0) and the phone (1) are not typed here.
        tap(v.getChildAt(2));
        put(v, 3, code(m, "13800138000"));
        put(v, 4, NEW_PWD);
        put(v, 5, NEW_PWD);
        tap(v.getChildAt(6));
        // The reset screen closing is the sign that the server accepted the new password.
        await(() -> !(shown.get() instanceof ResetPwdFragment));
        tap(m.findViewById(R.id.mine_logout_btn));
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, next(RuntimeEnvironment.getApplication())).setup().get();
        overseas(a);
        emailLogin(a, EMAIL, NEW_PWD);
    }

    /** A stored user whose city info is missing: LoginActivity shows the user-info form over the login screen. */
    InputUserInfoFragment userInfoScreen(UserVO user) {
        // Empty city info is what makes LoginActivity open the user-info form instead of going on.
        user.setCityInfo(new CityInfo("", "", ""));
        AppPrefs.getInstance().setUserInfo(user);
        return (InputUserInfoFragment) top(launch());
    }

    /** Province/city from the picker (once the list is in), the ID number, save. */
    static InputUserInfoFragment fill(InputUserInfoFragment f) {
        View[] bar = {null};
        // The province picker opens only once the province list has loaded. Until then the field
        // is tapped again on each poll, until a showing dialog's content has a title bar. bar[0]
        // keeps that bar for the tap below.
        await(() -> {
            click(f, R.id.user_province_et);
            Dialog d = ShadowDialog.getLatestDialog();
            ViewGroup content = d == null || !d.isShowing() ? null : d.findViewById(android.R.id.content);
            // the picker: a title bar (cancel, title, submit) over the wheels
            return content != null && (bar[0] = ((ViewGroup) content.getChildAt(0)).getChildAt(0)) instanceof ViewGroup;
        });
        // Child 2 of the title bar is submit, which accepts the wheels' current province and city.
        tap(((ViewGroup) bar[0]).getChildAt(2));
        type(f, R.id.user_id, ID);
        click(f, R.id.save_city);
        return f;
    }

    @Test
    public void expiredSessionSendsTheUserBackToLogin() {
        // The server knows no session for "expired-token", so the save is refused, the stored user
        // is cleared and LoginActivity is started from the application.
        fill(userInfoScreen(new UserVO("expired-token", "robolectric", "13800138000")));
        opens(LoginActivity.class, next(RuntimeEnvironment.getApplication()));
        assertNull(AppPrefs.getInstance().getUserInfo());
    }

    @Test
    public void unboundWeChatUserBindsAPhone() {
        LoginActivity a = launch();
        LoginFragment f = loginScreen(a);
        click(f, R.id.login_login_wx);
        // the WeChat app answers the auth request
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wxcode1";
        Bundle b = new Bundle();
        resp.toBundle(b);
        // The SDK's token key goes into the bundle alongside the response fields.
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = a.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = b;
        MMessageActV2.send(a, args);
        Robolectric.buildActivity(WXEntryActivity.class, next(a)).create();
        // A second child fragment means the unbound-account dialog has joined the signature
        // dialog. Its right button leads to the phone registration screen.
        await(() -> f.getChildFragmentManager().getFragments().size() > 1);
        tap(((DialogFragment) f.getChildFragmentManager().getFragments().get(1)).requireDialog().findViewById(R.id.common_normal_dialog_fragment_right_button));
        await(() -> top(a) instanceof RegisterFragment);
        Fragment register = top(a);
        type(register, R.id.register_phone_et, PHONE);
        click(register, R.id.register_reget_code);
        await(() -> server.lastSmsCode(PHONE) != null);
        type(register, R.id.register_code_et, server.lastSmsCode(PHONE));
        click(register, R.id.register_get_code_btn);
        await(() -> top(a) instanceof InputUserInfoFragment);
        // The server records the union id it derived from the auth code, here wxcode1 becoming
        // wx-wxcode1, on the phone's account.
        assertEquals("wx-wxcode1", server.state.user(PHONE).get("unionid"));
        // Login type "2" marks a user who signed in through WeChat.
        assertEquals("2", AppPrefs.getInstance().getUserInfo().getLoginType());
    }

    /** Gesture "0:4:8" is stored: the launch asks for it. */
    GestureCommonFragment gestureScreen() {
        // A token with a live server session and full city info, so the launch goes straight to
        // the gesture check.
        UserVO user = new UserVO(TestLogin.token(server, "13800138000", "robolectric"), "robolectric", "13800138000");
        user.setCityInfo(new CityInfo("北京市", "北京市", ID));
        AppPrefs.getInstance().setUserInfo(user);
        // Gesture lock on, with the pattern through points 0, 4 and 8; the tests draw 0-1-2, which
        // does not match.
        AppPrefs.getInstance().setGestureLuck(true);
        AppPrefs.getInstance().setGesturePwd("0:4:8");
        LoginActivity a = launch();
        await(() -> top(a) instanceof GestureCommonFragment);
        return (GestureCommonFragment) top(a);
    }

    @Test
    public void fiveWrongGesturesOfferLogoutOrSmsLogin() {
        GestureCommonFragment f = gestureScreen();
        // Four wrong patterns leave the lock on. The fifth turns it off and clears the user
        // without starting an activity, and offers a dialog instead.
        for (int i = 0; i < 4; i++) draw(f.mGestureLock, 0, 1, 2);
        assertTrue(AppPrefs.getInstance().getGestureLuck());
        draw(f.mGestureLock, 0, 1, 2);
        assertFalse(AppPrefs.getInstance().getGestureLuck());
        assertNull(AppPrefs.getInstance().getUserInfo());
        assertNull(shadowOf(f.requireActivity()).getNextStartedActivity());
        // 短信登录: the phone form, and an SMS login reaches the main screen
        LoginActivity a = (LoginActivity) f.requireActivity();
        // The dialog's right button chooses SMS login, which stays in the same LoginActivity
        // rather than finishing it.
        tap(((DialogFragment) f.getChildFragmentManager().findFragmentByTag(TAG)).requireDialog().findViewById(R.id.common_normal_dialog_fragment_right_button));
        await(() -> top(a) instanceof LoginFragment);
        assertFalse(a.isFinishing());
        LoginFragment login = (LoginFragment) top(a);
        // The SMS login form needs the privacy agreement ticked before it sends anything.
        click(login, R.id.tv_agree_privacy_policy);
        type(login, R.id.login_code, askSmsCode(login, "13800138000"));
        click(login, R.id.login_login_btn);
        opens(MainActivity.class, next(a));
    }

    /**
     * Records each EventBus message code. It is registered only around the password check, so
     * events only holds codes posted during that check.
     */
    @Subscribe
    public void on(EventMessage<?> m) {
        events.add(m.getCode());
    }

    final List<Integer> events = new ArrayList<>();

    @Test
    public void passwordRecheckThenTheRequestGoesThrough() {
        TYBindedTwtReprotModel account = new TYBindedTwtReprotModel();
        account.setTwtAccountNum("PEK123C");
        // A user with a bound account (PEK123C) and no city info. Saving the form then asks for
        // the account's password in PwdVerificationActivity.
        UserVO user = new UserVO(TestLogin.token(server, "13600136000", "robolectric"), "robolectric", "13600136000", account);
        InputUserInfoFragment f = fill(userInfoScreen(user));
        // PwdVerificationActivity is started from the application context.
        Intent check = next(RuntimeEnvironment.getApplication());
        opens(PwdVerificationActivity.class, check);
        EventBus.getDefault().register(this);
        // a wrong password closes the check and lets nothing through
        PwdVerificationActivity wrong = Robolectric.buildActivity(PwdVerificationActivity.class, check).setup().get();
        ((EditText) dialog(wrong).findViewById(R.id.common_normal_dialog_fragment_message_edittext)).setText("Twt00000");
        tap(dialog(wrong).findViewById(R.id.common_normal_dialog_fragment_right_button));
        await(wrong::isFinishing);
        // Code 23 is the event the accepted check posts. A wrong password closes the check without
        // posting it.
        assertFalse(events.contains(23));
        // A second check is built from the same intent, as if the user tried again.
        PwdVerificationActivity p = Robolectric.buildActivity(PwdVerificationActivity.class, check).setup().get();
        ((EditText) dialog(p).findViewById(R.id.common_normal_dialog_fragment_message_edittext)).setText("Twt67890");
        tap(dialog(p).findViewById(R.id.common_normal_dialog_fragment_right_button));
        await(() -> events.contains(23));
        EventBus.getDefault().unregister(this);
        // With the password accepted, saving the form again reaches the main screen.
        click(f, R.id.save_city);
        opens(MainActivity.class, next(f.requireActivity()));
    }

    /**
     * Writes the server's latest and minimum versions, builds the welcome screen and waits for its
     * update dialog. The dialog's title shows which kind of update was offered.
     */
    WelcomeActivity updateOffered(String latest, String minimum, int title) {
        server.state.map("update").put("latest", latest);
        server.state.map("update").put("minimum", minimum);
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        await(() -> w.getSupportFragmentManager().findFragmentByTag(TAG) != null);
        assertEquals(w.getString(title), ((TextView) dialog(w).findViewById(R.id.common_normal_dialog_fragment_title_textview)).getText().toString());
        return w;
    }

    @Test
    public void optionalUpdateCanWait() {
        // Computation-scheduler work runs on the test thread at once. RxJavaPlugins.reset at the
        // end puts the default back, but only if the test gets that far.
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        // A high latest version with a low minimum version offers the update as optional.
        WelcomeActivity w = updateOffered("9.0.0", "1.0.0", R.string.download_dialog_title_tip_update_label);
        // The left button puts the update off, and the welcome screen moves on to login.
        tap(dialog(w).findViewById(R.id.common_normal_dialog_fragment_left_button));
        opens(LoginActivity.class, next(w));
        RxJavaPlugins.reset();
    }

    @Test
    public void forcedUpdateDownloadsFromTheStandIn() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The write permission, an external directory and the storage app-op are granted, so the
        // download can be queued to external storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sd");
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Equal latest and minimum versions make the update forced.
        WelcomeActivity w = updateOffered("9.0.0", "9.0.0", R.string.download_toast_message_forced_to_update);
        tap(dialog(w).findViewById(R.id.common_normal_dialog_fragment_right_button));
        ShadowDownloadManager dm = shadowOf((DownloadManager) w.getSystemService(Context.DOWNLOAD_SERVICE));
        await(() -> dm.getRequestCount() == 1);
        // The download id is kept in default shared prefs under WFX_DOWNLOAD. The request with
        // that id must point at the url the server gave.
        assertEquals(server.state.map("update").get("url"), shadowOf(dm.getRequest(android.preference.PreferenceManager.getDefaultSharedPreferences(w).getLong("WFX_DOWNLOAD", -1))).getUri().toString());
    }

    @Test
    public void consentDialogsPolicyLinkShowsThePageFromTheStandIn() throws Exception {
        // Clears consent so the launch shows the consent dialog with its policy links.
        AppPrefs.getInstance().setPrivacyPolicy(false);
        LoginActivity a = launch();
        TextView message = ((DialogFragment) top(a).getChildFragmentManager().findFragmentByTag(TAG)).requireDialog().findViewById(
                R.id.common_normal_dialog_fragment_message_textview);
        // a finger on the first link's first letter (offset 37 of the message)
        android.text.Layout l = message.getLayout();
        // Finds the character at offset 37 in the message's layout.
        int line = l.getLineForOffset(37), at[] = new int[2];
        message.getLocationInWindow(at);
        // Window coordinates of that character: the view's window position, plus its padding, plus
        // the character's x offset with 2 px more to land inside the glyph. The y coordinate is
        // the middle of that character's line.
        float x = at[0] + message.getTotalPaddingLeft() + l.getPrimaryHorizontal(37) + 2, y = at[1] + message.getTotalPaddingTop() + (l.getLineTop(line) + l.getLineBottom(line)) / 2f;
        // The touch goes to the root view, so it is dispatched down to the message the way a real
        // touch is and reaches its link span.
        touch(message.getRootView(), MotionEvent.ACTION_DOWN, x, y);
        touch(message.getRootView(), MotionEvent.ACTION_UP, x, y);
        PrivacyPolicyActivity p = Robolectric.buildActivity(PrivacyPolicyActivity.class, next(a)).setup().get();
        String url = shadowOf((WebView) p.findViewById(R.id.web_check_in)).getLastLoadedUrl();
        assertEquals("https://web.portal.example/html/common/protocol.html", url);
        // The loaded url is fetched directly from the server to check the page it serves.
        try (java.io.InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("隐私政策"));
        }
    }
}
