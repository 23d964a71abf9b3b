/*
 * Drives the trip screens of the main activity under Robolectric against a local BackendServer
 * that up starts before each test and down stops after it. up logs a user in, opens the trip tab
 * and waits for the default list T4,T2,T1,T3. Each test then taps, drags or types through the
 * TestWait helpers and polls with await until the list, the detail page or the server's stored
 * trip matches. Helpers find the resumed fragment in main_content, rows of the recycler, and
 * popups held in private fields read by reflection. down resets RxJava's schedulers before
 * stopping the server, so background work from one test does not reach the next.
 */
package com.tallevia.etermclouds.main;

import static com.tallevia.etermclouds.TestWait.await;
import static com.tallevia.etermclouds.TestWait.drag;
import static com.tallevia.etermclouds.TestWait.loading;
import static com.tallevia.etermclouds.TestWait.shownRows;
import static com.tallevia.etermclouds.TestWait.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.main.model.TYTripListReprotModel;
import com.tallevia.etermclouds.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.stream.Collectors;

import app.prefs.AppPrefs;
import server.BackendServer;
import server.TestLogin;

/** Trips: the list's sort, search, filters, refresh and delete; the detail's page, language, WeChat, mail, QR code. */
@RunWith(RobolectricTestRunner.class)
public class TripJobsTest {
    /**
     * Replaced in each up; trip reads its stored trip records directly to set up or check
     * server-side state.
     */
    BackendServer server;
    MainActivity activity;
    JourneyListFragment list;

    @Before
    public void up() throws Exception {
        // ButterKnife re-enables clicks by a post on the main looper, which an earlier test's looper may have dropped.
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // TestLogin.user is given the server, so the server must be running before the user info
        // is stored and the activity is built on it.
        server = BackendServer.start(443);
        AppPrefs.getInstance().setUserInfo(TestLogin.user(server, "13800138000"));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The trip entry must exist and the fragment in main_frame_layout must have finished
        // loading before the tap, so the tap lands on a settled home screen.
        await(50, () -> activity.findViewById(R.id.home_menu_trip_tv) != null && !loading(activity.getSupportFragmentManager().findFragmentById(R.id.main_frame_layout)));
        tap(activity.findViewById(R.id.home_menu_trip_tv));
        list = shown(JourneyListFragment.class);
        // This unfiltered order is the baseline for every test, and the filter test expects it
        // again after a reset.
        awaitIds("T4,T2,T1,T3");
    }

    @After
    public void down() {
        // Restarting RxJava's schedulers drops pending scheduled work before the server it would
        // call is stopped.
        Schedulers.shutdown();
        Schedulers.start();
        server.stop();
    }

    <T> T shown(Class<T> c) {
        // The fragment is cast and returned only once it is of class c, resumed and not loading,
        // so callers get neither the previous screen nor a half-loaded one.
        await(50, () -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
            return c.isInstance(f) && f.isResumed() && !loading(f);
        });
        return c.cast(activity.getSupportFragmentManager().findFragmentById(R.id.main_content));
    }

    /**
     * Joins the list's trip ids with commas and compares them with ids, so the order of the trips
     * matters as well as which trips are present.
     */
    void awaitIds(String ids) {
        // the sort handlers ignore a click while a query runs, and a refresh that is still animating starts another
        await(50, () -> ReflectionHelpers.<Boolean>getField(list, "queryIdle") && list.refreshLayout.getState() == RefreshState.None && ids.equals(list.tripList.stream().map(TYTripListReprotModel::getTripId).collect(Collectors.joining(","))));
    }

    void click(int id) {
        tap(list.getView().findViewById(id));
    }

    Map<String, Object> trip(String id) {
        return TestLogin.find(server, "trips", "tripId", id);
    }

    /**
     * A row has a view holder only after the RecyclerView has laid it out, so this waits for
     * position i; position 0 is the first trip in the current order.
     */
    View row(int i) {
        await(50, () -> list.mOrderRecyclerView.findViewHolderForAdapterPosition(i) != null);
        return list.mOrderRecyclerView.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * With the default order, row 0 is T4 and row 1 is T2, which the detail tests rely on when
     * they check those trips on the server.
     */
    JourneyDetailFragment detail(int i) {
        tap(row(i));
        return shown(JourneyDetailFragment.class);
    }

    /**
     * Each call taps the share button again before reading the shareMenu popup, so the returned
     * item belongs to an open menu; the WeChat test reopens it this way for its second attempt.
     */
    View shareItem(JourneyDetailFragment d, int id) {
        tap(d.getView().findViewById(R.id.jounery_share_tv));
        return ((PopupWindow) ReflectionHelpers.getField(d, "shareMenu")).getContentView().findViewById(id);
    }

    /**
     * The detail's page is checked as the HTML last given to loadDataWithBaseURL on its WebView,
     * not as a loaded URL.
     */
    String page(JourneyDetailFragment d) {
        return shadowOf(d.tripDetailedWv).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void sortsByColumnAndTogglesTheOrder() {
        // A second click on the same header switches the direction of that column's sort; for the
        // departure date this gives the exact reverse, T4,T2,T1,T3 then T3,T1,T2,T4.
        click(R.id.jounery_title_layout);
        awaitIds("T1,T2,T4,T3");
        click(R.id.jounery_title_layout);
        awaitIds("T3,T4,T1,T2");
        click(R.id.jounery_depart_date_layout);
        awaitIds("T4,T2,T1,T3");
        click(R.id.jounery_depart_date_layout);
        awaitIds("T3,T1,T2,T4");
    }

    @Test
    public void searchesPnrPassengerOrTitle() {
        EditText search = list.getView().findViewById(R.id.journe_search_et);
        // Surrounding spaces and lower case are expected to still match T2's PNR.
        search.setText(" jk3c ");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        awaitIds("T2");
        // A passenger name is expected to match T4 alone.
        search.setText("马丽");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        awaitIds("T4");
    }

    @Test
    public void filtersSharedAndOverdueTripsAndResets() {
        click(R.id.home_more_iv);
        // The popup's content view is read once and reused, because each reopen shows the same
        // searchPopup.
        View popup = ((PopupWindow) ReflectionHelpers.getField(list, "searchPopup")).getContentView();
        tap(popup.findViewById(R.id.jounery_not_happen_layout));
        tap(popup.findViewById(R.id.journey_query_list));
        awaitIds("T4,T3");
        click(R.id.home_more_iv);
        // After this second option is also tapped, the next query narrows T4,T3 to T3.
        tap(popup.findViewById(R.id.jounery_happen_layout));
        tap(popup.findViewById(R.id.journey_query_list));
        awaitIds("T3");
        click(R.id.home_more_iv);
        tap(popup.findViewById(R.id.journey_query_reset));
        awaitIds("T4,T2,T1,T3");
        // Reset clears the option's check mark as well as the list's filter.
        assertEquals(View.GONE, popup.findViewById(R.id.jounery_happen_img).getVisibility());
    }

    @Test
    public void refreshShowsChangesAndSwipeMenuDeletes() {
        // Giving T1 a later createTime on the server moves it to the top after the refresh,
        // showing the list is reloaded from the server.
        trip("T1").put("createTime", "2026-12-15 08:00:00");
        // A downward drag on the recycler triggers the refresh layout's pull-to-refresh.
        drag(list.mOrderRecyclerView, 0, 200);
        awaitIds("T1,T4,T2,T3");
        // Dragging the first row left by half its width opens its swipe menu; the first child of
        // swipe_right is the delete action.
        drag(row(0), -row(0).getWidth() / 2, 0);
        tap(((ViewGroup) row(0).findViewById(R.id.swipe_right)).getChildAt(0));
        awaitIds("T4,T2,T3");
        // The record must be gone from the server, not only from the list.
        assertNull(trip("T1"));
    }

    @Test
    public void detailShowsThePageInTheChosenLanguage() {
        // Row 0 is T4, whose page starts in the German itinerary.
        JourneyDetailFragment d = detail(0);
        assertTrue(page(d).contains("Reiseplan EF3G4H"));
        tap(d.getView().findViewById(R.id.jounery_swtich_language));
        RecyclerView languages = (RecyclerView) d.languagePopup.getContentView();
        // The language popup lists three choices; position 2 switches the page to English, saves
        // EN as T4's languageType and puts languageNames[2] on the switch label.
        assertEquals(3, shownRows(languages));
        tap(languages.findViewHolderForAdapterPosition(2).itemView);
        await(50, () -> page(d).contains("Itinerary EF3G4H"));
        assertEquals("EN", trip("T4").get("languageType"));
        assertEquals(d.languageNames[2], d.swtichLanguage.getText().toString());
    }

    @Test
    public void weChatShareNeedsWeChatAndMarksTheTripShared() {
        JourneyDetailFragment d = detail(1);
        tap(shareItem(d, R.id.jounery_wx_layout));
        await(50, () -> activity.getString(R.string.hint_wx_error).equals(ShadowToast.getTextOfLatestToast()));
        // The first attempt runs with no WeChat package installed and only shows the error toast;
        // installing a package under WeChat's package name lets the second attempt pass that
        // check.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature("0102")};
        shadowOf(activity.getPackageManager()).installPackage(weChat);
        tap(shareItem(d, R.id.jounery_wx_layout));
        // Advances the main looper by 500 ms so work posted or delayed by the share tap runs
        // before the responses are delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // a share that WeChat could not send closes WeChat's return screen too
        SendMessageToWX.Resp failed = new SendMessageToWX.Resp();
        failed.errCode = BaseResp.ErrCode.ERR_SENT_FAILED;
        WXEntryActivity back = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        back.onResp(failed);
        assertTrue(back.isFinishing());
        // A response with errCode 0 ends with T2's isShareQrcode set to 1 on the server.
        SendMessageToWX.Resp sent = new SendMessageToWX.Resp();
        sent.errCode = 0;
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(sent);
        await(50, () -> "1".equals(trip("T2").get("isShareQrcode")));
    }

    @Test
    public void mailIsRefusedWithoutAnAddress() {
        JourneyDetailFragment d = detail(1);
        // Sending with an empty address shows the error toast and keeps the dialog open; with an
        // address the server records isSendMail 1 and the dialog closes.
        tap(shareItem(d, R.id.jounery_mail_layout));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View send = dialog.findViewById(R.id.common_normal_dialog_fragment_right_button);
        tap(send);
        assertEquals(activity.getString(R.string.journey_trip_detail_hint_mail_error), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.jounrney_dialog_input_mail)).setText("agent@example.com");
        tap(send);
        await(50, () -> "1".equals(trip("T2").get("isSendMail")));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void qrCodeOpensTheTripPageAndItsImageIsSaved() throws Exception {
        // Storage permission is granted up front so saving the QR image is not held up by a
        // permission request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JourneyDetailFragment d = detail(1);
        tap(shareItem(d, R.id.jounery_qr_layout));
        await(50, () -> ReflectionHelpers.getField(d, "qrPopup") != null);
        ImageView qr = ((PopupWindow) ReflectionHelpers.getField(d, "qrPopup")).getContentView().findViewById(R.id.jounery_qr_img);
        Bitmap b = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // The QR bitmap is decoded with ZXing from its ARGB pixels, so the test checks the encoded
        // link itself rather than the image.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        // The link carries the trip id and the trip's language; opening it must return a page with
        // T2's itinerary.
        assertEquals("https://production.example/wfx/trip/T2?lang=DE", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Reiseplan JK3C4D"));
        }
        // A drag with no movement on the image opens a dialog whose first item saves it, which
        // sets T2's isShareQrcode and writes one file into the tengyun folder on external storage.
        drag(qr, 0, 0);
        tap(ShadowAlertDialog.getLatestAlertDialog().getListView().getChildAt(0));
        await(50, () -> "1".equals(trip("T2").get("isShareQrcode")));
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "tengyun").list().length);
    }
}
