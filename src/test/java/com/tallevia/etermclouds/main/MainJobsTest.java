/*
 * Runs the main screen's flows under Robolectric against a BackendServer started for each test.
 * These cover the tabs for each user type, pushes, settings, QR codes fed through the shadow
 * camera, the black-screen page's JavaScript interface, and the Mine screens. start() stores a
 * user holding a server-issued token, builds MainActivity and idles past its first-tab selection.
 * home() and mine() build on it, and shown() waits until the fragment in main_content is resumed
 * and free of its loading cover. The black field keeps the black-screen WebView between page()
 * calls within one test. Checks read the server's state after the app's requests have reached it.
 */
package com.tallevia.etermclouds.main;

import static com.tallevia.etermclouds.TestWait.await;
import static com.tallevia.etermclouds.TestWait.drag;
import static com.tallevia.etermclouds.TestWait.draw;
import static com.tallevia.etermclouds.TestWait.loading;
import static com.tallevia.etermclouds.TestWait.shownRows;
import static com.tallevia.etermclouds.TestWait.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.android.material.tabs.TabLayout;
import com.igexin.sdk.PushService;
import com.tallevia.dragonli.hybridapp.common.widget.zxing.activity.CaptureActivity;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.blackscreen.BlackFragment;
import com.tallevia.etermclouds.blackscreen.BlackHelpFragment;
import com.tallevia.etermclouds.blackscreen.WebViewFragment;
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment;
import com.tallevia.etermclouds.flow.fragment.AccountSupplementFragment;
import com.tallevia.etermclouds.login.LoginActivity;
import com.tallevia.etermclouds.main.getui.WFXIntentService;
import com.tallevia.etermclouds.main.model.CityInfo;
import com.tallevia.etermclouds.main.model.GeTuiMessage;
import com.tallevia.etermclouds.main.model.UserVO;
import com.tallevia.etermclouds.main.view.SupplyFragment;
import com.tallevia.etermclouds.mine.fragment.AbortUsFragment;
import com.tallevia.etermclouds.mine.fragment.AccountBindInputFragment;
import com.tallevia.etermclouds.mine.fragment.AccountChangeFragment;
import com.tallevia.etermclouds.mine.model.TYBindedTwtReprotModel;
import com.tallevia.etermclouds.order.OrderDetailFragment;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.prefs.AppPrefs;
import server.BackendServer;
import server.TestLogin;

/** Jobs of the main screen, QR scan, black screen and mine, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    static final String PHONE = "13800138000";
    BackendServer server;
    MainActivity activity;

    static { // Retrofit calls back on the main thread only on Dalvik, as on a device
        // Retrofit chooses its platform from java.vm.name when its Platform class is first loaded,
        // and it keeps that choice. Posing as Dalvik while the first Builder is created selects
        // the Android platform, whose callbacks run on the main looper. The real name is restored
        // straight after.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        new retrofit2.Retrofit.Builder();
        System.setProperty("java.vm.name", vm);
    }

    @Before
    public void up() throws Exception {
        // Each test gets a new server; down() stops it and restarts RxJava's schedulers.
        server = BackendServer.start(443);
    }

    @After
    public void down() {
        // a screen's pending requests must not reach the next test's server with this test's session
        Schedulers.shutdown();
        Schedulers.start();
        server.stop();
    }

    MainActivity start(String phone, String userType) {
        TYBindedTwtReprotModel model = new TYBindedTwtReprotModel();
        model.setUserType(userType);
        // A null userType means a plain user with no account model; any other type goes in on a
        // model carrying that type.
        UserVO user = new UserVO(TestLogin.token(server, phone, "robolectric"), "robolectric", phone, userType == null ? null : model);
        // Full city info, so the user-info form never comes between login and the main screen.
        user.setCityInfo(new CityInfo("北京市", "北京市", "11010519491231002X"));
        AppPrefs.getInstance().setUserInfo(user);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling 200 ms lets the main screen select its first tab, which it does 100 ms after
        // starting, before any test taps a tab.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        return activity;
    }

    /** The normal user, on Home once its bound accounts are loaded. */
    MainActivity home() {
        start(PHONE, null);
        // The user's model stays null until the bound accounts have loaded from the server.
        await(() -> AppPrefs.getInstance().getUserInfo().getModel() != null);
        return activity;
    }

    Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    <T> T shown(Class<T> c) {
        // Being in place is not enough: the fragment must also be resumed and have no loading
        // cover, or taps could land while a request is still running.
        await(() -> c.isInstance(content()) && content().isResumed() && !loading(content()));
        return c.cast(content());
    }

    List<Map<String, Object>> accounts() {
        // The server's own account list for PHONE; tests change it directly to set up cases and
        // read it to check the app's requests.
        return (List<Map<String, Object>>) server.state.user(PHONE).get("accounts");
    }

    void tab(int i) {
        tap(((TabLayout) activity.findViewById(R.id.main_tab_layout)).getTabAt(i).view);
    }

    // main screen

    @Test
    public void eachUserKindSeesItsTabs() {
        // Each row holds the phone, the user type, and the tag of every tab before Mine, in order.
        // The first row gives 3 tabs: black, home, then Mine at index 2.
        Object[][] kinds = {{PHONE, null, R.string.menu_title_black, R.string.menu_title_home},
                {"13900139000", "03", R.string.flow_account_supplier},
                {"13700137000", "05", R.string.menu_title_home_tag, R.string.flow_menu_list_tag}};
        for (Object[] k : kinds) {
            TabLayout tabs = start((String) k[0], (String) k[1]).findViewById(R.id.main_tab_layout);
            // The tab count is the row length minus one: one per listed tag, plus Mine.
            assertEquals(k.length - 1, tabs.getTabCount());
            for (int i = 2; i < k.length; i++) assertEquals(k[i], tabs.getTabAt(i - 2).getTag());
            assertEquals(R.string.menu_title_mine, tabs.getTabAt(k.length - 2).getTag());
        }
    }

    @Test
    public void pushWithFlag0OpensTheOrderDetail() {
        home();
        GeTuiMessage m = new GeTuiMessage();
        m.setPushFlag("0");
        m.setOrderid("O1001");
        // A push with flag 0 and an order id, delivered as a new intent, must open that order's
        // detail.
        activity.onNewIntent(new Intent(activity, MainActivity.class).putExtra("PUSH_INFO", m));
        shown(OrderDetailFragment.class);
    }

    @Test
    public void blackTabWithoutBoundAccountAsksToBind() {
        // Emptying the server's accounts before start gives a user with no bound account, so the
        // black tab asks for one to be bound.
        accounts().clear();
        start(PHONE, null);
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_frame_layout) instanceof HomeFragment);
        tab(0);
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(CommonNormalDialogFragment.class.getName()) != null);
    }

    <T> T setting(int id, Class<T> c) {
        // The "more" icon opens SetFragment, where the given entry is tapped.
        tap(activity.findViewById(R.id.home_more_iv));
        tap(shown(SetFragment.class).getView().findViewById(id));
        return shown(c);
    }

    @Test
    public void gestureSetInSettingsUnlocksTheNextLaunch() {
        home();
        tap(setting(R.id.home_set_ttv, GestureSetFragment.class).getView().findViewById(R.id.set_graph_switch_cs));
        GestureFragment g = shown(GestureFragment.class);
        // The same pattern is drawn twice, to set it and then to confirm it.
        draw(g.mGestureView, 0, 4, 8, 5);
        draw(g.mGestureView, 0, 4, 8, 5);
        // The next launch asks for the pattern, and drawing it starts MainActivity.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        draw(a.findViewById(R.id.main_gesture_lock), 0, 4, 8, 5);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushFollowsTheUsersSoundAndVibrationSettings() {
        home();
        View v = setting(R.id.home_set_push, PushSetFragment.class).getView();
        // Turns the all-sound switch; leaving the screen with the back arrow saves the settings
        // locally and on the server.
        tap(v.findViewById(R.id.set_push_switch_all_voice));
        tap(v.findViewById(R.id.title_bar_left_image_view));
        await(() -> AppPrefs.getInstance().getObject("_push_set") != null);
        // The server's first message config must show totleSwitch "0" after the change.
        assertEquals("0", ((Map<?, ?>) ((List<?>) server.state.user(PHONE).get("messageConfigList")).get(0)).get("totleSwitch"));
        // Cleared so the next started service is the one PushService starts for this payload.
        shadowOf(activity.getApplication()).clearStartedServices();
        Robolectric.buildService(PushService.class, new Intent().putExtra("payload",
                "{\"pushFlag\":\"1\",\"title\":\"RT HX1A2B\"}".getBytes())).create().startCommand(0, 1);
        Intent i = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(WFXIntentService.class.getName(), i.getComponent().getClassName());
        NotificationManager nm = Robolectric.buildService(WFXIntentService.class, i).create().startCommand(0, 1).get()
                .getSystemService(NotificationManager.class);
        android.app.Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("RT HX1A2B", n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString());
        NotificationChannel c = nm.getNotificationChannel(n.getChannelId());
        // The notification channel keeps a sound, and its vibration pattern is a single zero.
        assertTrue(c.getSound() != null);
        org.junit.Assert.assertArrayEquals(new long[]{0}, c.getVibrationPattern()); // no vibration
    }

    @Test
    public void supplierMenusOpenTheirDialogAndPage() throws Exception {
        start("13900139000", "03");
        tab(0);
        View v = ((SupplyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_frame_layout)).getView();
        tap(v.findViewById(R.id.fl_product_rule));
        // Idling lets the dialog fragment transaction commit, so it can be found by tag.
        shadowOf(Looper.getMainLooper()).idle();
        CommonNormalDialogFragment d = (CommonNormalDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(CommonNormalDialogFragment.class.getName());
        tap(d.requireDialog().findViewById(R.id.common_normal_dialog_fragment_bottom_button));
        shadowOf(Looper.getMainLooper()).idle();
        // The bottom button closes the dialog, whether its removal is still pending or already
        // done.
        assertTrue(d.isRemoving() || !d.isAdded());
        tap(v.findViewById(R.id.ntv_white_search));
        WebView w = shown(WebViewFragment.class).getView().findViewById(R.id.black_xingj_webview);
        await(() -> String.valueOf(shadowOf(w).getLastLoadedUrl()).contains("xingji/?cmdType=AV"));
        // The page the white-screen search loaded must answer with HTTP 200 from the server.
        assertEquals(200, ((HttpURLConnection) new URL(shadowOf(w).getLastLoadedUrl()).openConnection()).getResponseCode());
    }

    // QR scan: a frame holding a QR code made here reaches the capture screen through the camera

    void scan(String text) throws Exception {
        home();
        // Camera permission granted, so the scan icon opens the capture screen for a result.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(activity.findViewById(R.id.home_scan_iv));
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        // The capture screen's camera, read from its private field, is fed the frame below.
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Size s = camera.getParameters().getPreviewSize();
        // A square QR code as tall as the preview, placed at the frame's left edge.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, s.height, s.height);
        // NV21 layout: a luma plane of width*height bytes, then half as many chroma bytes, all
        // filled with 128, which is neutral colour. A 640x480 preview, for example, gives 460800
        // bytes.
        byte[] frame = new byte[s.width * s.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < s.height; y++)
            for (int x = 0; x < s.width; x++) frame[y * s.width + x] = x < s.height && m.get(x, y) ? 0 : (byte) 255;
        shadowOf(camera).invokePreviewCallback(frame);
        // Decoding one frame finishes the capture screen, and its result is handed back to the
        // main screen as onActivityResult.
        assertTrue(capture.isFinishing());
        shadowOf(activity).receiveResult(intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void webLoginCodeIsConfirmed() throws Exception {
        scan("https://production.example/web/qrlogin?securityId=WEB1001");
        tap(shown(ScanCompleteFragment.class).getView().findViewById(R.id.home_scan_complete_sure_btn));
        await(() -> "confirmed".equals(server.state.list("webLogins").get(0).get("state")));
    }

    String invite(long ageMillis) {
        // An invite code holds the inviter and a time to the minute, set ageMillis in the past.
        return "wfxAddUser=PEK123&&" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() - ageMillis));
    }

    @Test
    public void invitedUserJoins() throws Exception {
        scan(invite(0));
        View v = shown(AccountSupplementFragment.class).getView();
        ((TextView) v.findViewById(R.id.flow_user_name_tv)).setText("孙新");
        ((TextView) v.findViewById(R.id.flow_user_phone_tv)).setText("13600136000");
        ((TextView) v.findViewById(R.id.flow_user_email_tv)).setText("sun@agency.example");
        tap(v.findViewById(R.id.flow_user_sure_tv));
        await(() -> TestLogin.find(server, "employees", "realname", "孙新") != null);
    }

    @Test
    public void expiredInviteIsRefused() throws Exception {
        // An invite seven hours old is refused with the validity toast.
        scan(invite(7 * 3600_000L));
        assertEquals(activity.getString(R.string.flow_account_code_validity), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sunlightCodeBindsTheSkyechoAccount() throws Exception {
        scan("https://production.example/wfx/api/app/skyecho/login_opuser.pl?uid=SK1001");
        View v = shown(SunlightBindingFragment.class).getView();
        // The binding screen shows the name the server returned, after the label text.
        assertEquals(activity.getString(R.string.sunlight_name) + "王晓明", ((TextView) v.findViewById(R.id.sunlight_name)).getText().toString());
        tap(v.findViewById(R.id.submit_binding));
        await(() -> server.state.user(PHONE).get("echoUser") != null);
    }

    // black screen: the page's interface is called as the page calls it; the reply comes back as a javascript: URL

    WebView black;

    Object page(String method, String... args) throws Exception {
        // The first call opens the black tab and keeps its WebView; later calls in the same test
        // reuse it.
        if (black == null) {
            home();
            tab(0);
            await(() -> activity.findViewById(R.id.black_webview) != null);
            black = activity.findViewById(R.id.black_webview);
        }
        Object js = shadowOf(black).getJavascriptInterface("android");
        // The interface method is found by name and argument count and then invoked with string
        // arguments, just as the page's JavaScript would call it.
        java.lang.reflect.Method m = Arrays.stream(js.getClass().getMethods()).filter(x -> x.getName().equals(method) && x.getParameterCount() == args.length).findFirst().get();
        m.setAccessible(true);
        return m.invoke(js, (Object[]) args);
    }

    String lastUrl() {
        return shadowOf(black).getLastLoadedUrl();
    }

    void send(String cmd) throws Exception {
        // The request is a string of key|value pairs joined by semicolons. The reply comes back as
        // a javascript: URL naming showReply.
        page("ajax", "cmd|" + cmd + ";fullScreen|false;functionKey|false", "showReply", "", "showReply");
    }

    @Test
    public void commandsFromTheLineAndTheKeyBarGetReplies() throws Exception {
        send("av pekcan");
        // ↵ joins the reply's lines in the URL the page receives.
        await(() -> lastUrl().startsWith("javascript:ajaxSuccess(") && lastUrl().contains("AV PEKCAN↵PEK123 PEK123A"));
        // no soft keyboard here: the window's visible frame shrinks as it does when one opens, and the key bar shows above it
        shadowOf(org.robolectric.shadows.ShadowDisplay.getDefaultDisplay()).setHeight(270);
        activity.getWindow().getDecorView().requestLayout();
        tap(activity.findViewById(R.id.black_btn_pn));
        // The PN key makes the page run its own handler, not send a command.
        assertEquals("javascript:inputPnBtnHandle()", lastUrl());
        send("PN");
        await(() -> lastUrl().contains("PN↵PEK123"));
    }

    @Test
    public void historyKeepsCommandsAndResendsOne() throws Exception {
        // Event 3 records a command in the history list.
        page("commonFireEvent", "3", "RT HX1A2B");
        page("commonFireEvent", "3", "AV PEKSHA");
        tap(activity.findViewById(R.id.black_menu_btn));
        await(() -> activity.findViewById(R.id.black_menu_list_recycle) != null);
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.black_menu_list_recycle);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, shownRows(list));
        // Position 1 holds RT HX1A2B, the earlier of the two commands; tapping it sends it to the
        // page again.
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.black_history_cmd));
        await(() -> lastUrl().equals("javascript:sendInputCMD('RT HX1A2B')"));
    }

    /** The black screen's popup, once it shows. */
    View popup(BlackFragment f) {
        android.widget.PopupWindow[] p = {null};
        // mPopupWindow is private and set only when the popup opens, so it is read by reflection
        // until it shows.
        await(() -> (p[0] = ReflectionHelpers.getField(f, "mPopupWindow")) != null && p[0].isShowing());
        return p[0].getContentView();
    }

    @Test
    public void structuredModeIsKept() throws Exception {
        page("commonFireEvent", "2", "");
        tap(activity.findViewById(R.id.black_title_self));
        BlackFragment f = (BlackFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_frame_layout);
        tap(popup(f).findViewById(R.id.black_structs_switch));
        // The structured switch is stored on the server, on the first account.
        await(() -> Boolean.TRUE.equals(accounts().get(0).get("isStruct")));
    }

    /** The right menu's help entry opens the help page; the page's pick comes back to the black screen (its interface called as the page calls it). */
    Object help() throws Exception {
        page("commonFireEvent", "2", "");
        tap(activity.findViewById(R.id.black_title_self));
        BlackFragment f = (BlackFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_frame_layout);
        TextView entry = popup(f).findViewById(R.id.black_study_self);
        assertEquals(activity.getString(R.string.black_self_training), entry.getText().toString());
        tap(entry);
        WebView w = shown(BlackHelpFragment.class).getView().findViewById(R.id.black_help_webview);
        // The help page is waited for with a longer limit than usual, until the self-training page
        // has loaded.
        await(20, () -> String.valueOf(shadowOf(w).getLastLoadedUrl()).endsWith("self_training_cn.html"));
        return shadowOf(w).getJavascriptInterface("android");
    }

    @Test
    public void helpPageSendsThePickedCommand() throws Exception {
        // An empty pick shows a toast and sends nothing; a non-empty one goes into the black
        // screen's input as sendInputCMD.
        ReflectionHelpers.callInstanceMethod(help(), "sendSearch", ClassParameter.from(String.class, ""));
        await(() -> activity.getString(R.string.black_send_cmd_empty).equals(ShadowToast.getTextOfLatestToast()));
        ReflectionHelpers.callInstanceMethod(help(), "sendSearch", ClassParameter.from(String.class, "AV:PEKSHA/+1"));
        await(() -> lastUrl().equals("javascript:sendInputCMD('AV:PEKSHA/+1')"));
    }

    @Test
    public void accountIsSwitchedFromThePopup() throws Exception {
        // A second account that is not in use, so the popup lists two.
        accounts().add(new java.util.LinkedHashMap<>(Map.of("twtAccountNum", "PEK123B", "isUsing", "0", "status", "1", "userType", "01")));
        page("commonFireEvent", "2", "");
        tap(activity.findViewById(R.id.left_header_view));
        BlackFragment f = (BlackFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_frame_layout);
        // The popup's list fills only once mTwtList has loaded.
        await(() -> ReflectionHelpers.getField(f, "mTwtList") != null);
        androidx.recyclerview.widget.RecyclerView list = popup(f).findViewById(R.id.popu_operatar_recy);
        assertEquals(2, shownRows(list));
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.popu_operatar_item_layout));
        await(() -> "1".equals(accounts().get(1).get("isUsing")));
    }

    @Test
    public void networkFailureShowsTheToast() throws Exception {
        page("commonFireEvent", "2", "");
        // With the server stopped, the next command fails and the network error toast appears.
        server.stop();
        send("AV PEKSHA");
        await(() -> activity.getString(R.string.common_netword_error).equals(ShadowToast.getTextOfLatestToast()));
    }

    // mine

    void mine() {
        home();
        // For the plain user, tab 2 is Mine.
        tab(2);
    }

    @Test
    public void mineMenuOpensItsScreens() {
        mine();
        int[] ids = {R.id.home_set_ttv, R.id.home_set_push, R.id.mine_change_user_ttv, R.id.mine_abort_us_ttv, R.id.home_user_info,
                R.id.mine_cancellation_ttv};
        Class<?>[] screens = {GestureSetFragment.class, PushSetFragment.class, AccountChangeFragment.class, AbortUsFragment.class,
                com.tallevia.etermclouds.mine.fragment.UserInfoFragment.class, com.tallevia.etermclouds.mine.fragment.ExemptionFragment.class};
        // Each entry and its expected screen share an index. Going back and idling between entries
        // returns to Mine, so the next entry can be found.
        for (int i = 0; i < ids.length; i++) {
            tap(activity.findViewById(ids[i]));
            shown(screens[i]);
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void languageChoiceReachesTheScreens() {
        // For each index: the locale the server should store, and the expected titles of the first
        // two tabs.
        String[] locales = {"zh_CN", "zh_TW", "en_US"}, black = {"黑屏", "黑屏", "Terminal"}, home = {"首页", "首頁", "Home"};
        for (int i = 0; i < 3; i++) {
            mine();
            tap(activity.findViewById(R.id.home_set_locale));
            Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.main_frame_layout);
            androidx.recyclerview.widget.RecyclerView list = ((android.app.Dialog) ReflectionHelpers.getField(f, "dropListView"))
                    .findViewById(R.id.dialog_simple_recyclerview);
            assertEquals(3, shownRows(list));
            tap(list.findViewHolderForAdapterPosition(i).itemView);
            // Picking a language starts an activity; a MainActivity is then built again to read
            // the new titles.
            await(() -> shadowOf(activity).getNextStartedActivity() != null);
            assertEquals(locales[i], server.state.user(PHONE).get("locale"));
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            TabLayout tabs = activity.findViewById(R.id.main_tab_layout);
            assertEquals(black[i], ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.main_tab_indicator_tag)).getText());
            assertEquals(home[i], ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.main_tab_indicator_tag)).getText());
        }
    }

    @Test
    public void logoutEndsTheSession() {
        mine();
        tap(activity.findViewById(R.id.mine_logout_btn));
        // Logout ends the session on the server, leaving no sessions.
        await(() -> server.state.sessions.isEmpty());
    }

    AccountBindInputFragment bindForm() {
        mine();
        tap(activity.findViewById(R.id.mine_change_user_ttv));
        tap(shown(AccountChangeFragment.class).getView().findViewById(R.id.title_bar_right_image_view));
        tap(shown(com.tallevia.etermclouds.mine.fragment.AccountBindChooseTypeFragment.class).getView()
                .findViewById(R.id.mine_add_account_btn));
        AccountBindInputFragment f = shown(AccountBindInputFragment.class);
        // Waits for the captcha the server issued under the same key as the one passed to
        // TestLogin.token.
        await(() -> server.state.map("vcodes").get("robolectric") != null);
        ((EditText) f.getView().findViewById(R.id.mine_account_account_et)).setText("PEK123B");
        ((EditText) f.getView().findViewById(R.id.mine_account_pwd_et)).setText("Twt54321");
        return f;
    }

    /** The account list's rows as the window shows them, once both accounts are listed. */
    androidx.recyclerview.widget.RecyclerView accountList() {
        androidx.recyclerview.widget.RecyclerView list = shown(AccountChangeFragment.class).getView().findViewById(R.id.mine_change_account_rv);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, shownRows(list));
        return list;
    }

    View mark(androidx.recyclerview.widget.RecyclerView list, int i) {
        return list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.mine_account_use_iv);
    }

    @Test
    public void accountsAreSwitchedUnboundAndBound() {
        AccountBindInputFragment f = bindForm();
        ((EditText) f.getView().findViewById(R.id.mine_account_code_et)).setText((String) server.state.map("vcodes").get("robolectric"));
        tap(f.getView().findViewById(R.id.mine_add_account_input_btn));
        await(() -> accounts().size() == 2);
        // Tapping row 1 switches to the new account.
        tap(accountList().findViewHolderForAdapterPosition(1).itemView);
        // the switch goes back to Mine; the list, opened again, marks the account in use; the other is unbound by its swipe menu
        await(() -> "1".equals(accounts().get(1).get("isUsing")) && !(content() instanceof AccountChangeFragment));
        assertEquals("PEK123B", AppPrefs.getInstance().getUserInfo().getModel().getTwtAccountNum());
        tap(activity.findViewById(R.id.mine_change_user_ttv));
        androidx.recyclerview.widget.RecyclerView list = accountList();
        // Only the row of the account in use shows the in-use mark.
        assertTrue(mark(list, 1).isShown() && !mark(list, 0).isShown());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Dragging the first row left by half its width opens its swipe menu, whose first button
        // unbinds that account.
        drag(row, -row.getWidth() / 2, 0);
        tap(((android.view.ViewGroup) list.getChildAt(0).findViewById(R.id.swipe_right)).getChildAt(0));
        await(() -> accounts().size() == 1);
    }

    @Test
    public void wrongCaptchaIsRefused() {
        AccountBindInputFragment f = bindForm();
        ((EditText) f.getView().findViewById(R.id.mine_account_code_et)).setText("0000");
        tap(f.getView().findViewById(R.id.mine_add_account_input_btn));
        // After a wrong captcha the server has no codes left, and no account has been added.
        await(() -> server.state.map("vcodes").isEmpty());
        assertEquals(1, accounts().size());
    }
}
