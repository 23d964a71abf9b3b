/*
 * Exercises the order screens reached from Home's tiles, including lists, search, detail actions,
 * price and rule dialogs, the mail address form and cabin reminders, under Robolectric against a
 * BackendServer started before each test. login stores a session for the test user, builds
 * MainActivity and waits for the user model. Tests then navigate through tile, row and detail,
 * each of which waits for the screen the previous tap opens before acting. Outcomes are checked on
 * the server's stored orders and reminders through order, state and server.state, or on toasts,
 * dialogs and popups. down resets RxJava's schedulers before stopping the server.
 */
package com.tallevia.etermclouds.order;

import static com.tallevia.etermclouds.TestWait.await;
import static com.tallevia.etermclouds.TestWait.loading;
import static com.tallevia.etermclouds.TestWait.shownRows;
import static com.tallevia.etermclouds.TestWait.swipedTo;
import static com.tallevia.etermclouds.TestWait.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.main.JourneyDetailFragment;
import com.tallevia.etermclouds.main.MainActivity;
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment;
import com.tallevia.etermclouds.order.view.PriceDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.prefs.AppPrefs;
import io.reactivex.schedulers.Schedulers;
import server.BackendServer;
import server.TestLogin;

@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * Static so the static helpers order and state can reach it; each login replaces it with a
     * fresh server.
     */
    static BackendServer server;
    MainActivity activity;

    @Before
    public void login() throws Exception {
        server = BackendServer.start(443);
        AppPrefs.getInstance().setUserInfo(TestLogin.user(server, "13800138000"));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tests start navigating only after the stored user info has a model.
        await(20, () -> AppPrefs.getInstance().getUserInfo().getModel() != null);
    }

    @After
    public void down() {
        // the detail's delayed reload must not reach the next test's server with this test's session
        Schedulers.shutdown();
        Schedulers.start();
        server.stop();
    }

    /**
     * Right after a tap this may still be the previous screen, which is why next polls it.
     */
    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    <F extends Fragment> F next(Class<F> c) {
        // Waits only for class and resumed state, not for loading, so callers that need the data
        // wait for it themselves, as detail and reminder do.
        await(20, () -> c.isInstance(shown()) && shown().isResumed());
        return c.cast(shown());
    }

    /** Home once shown by the main screen's own tab switch (which loads it again) and loaded (no cover over it, its menu built from the unread orders), then its tile tapped: the order list of the tile's states. */
    OrderFragment tile(int id) {
        await(50, () -> ((TabLayout) activity.findViewById(R.id.main_tab_layout)).getSelectedTabPosition() == 1
                && activity.findViewById(R.id.menu_num_textview) != null && activity.findViewById(R.id.menu_num_textview).isShown()
                && !activity.findViewById(R.id.base_progress_bar_layout).isShown());
        // id is a tile's view id such as home_menu_wait_opting_layout; the result is the
        // OrderFragment that the tap opens.
        tap(activity.findViewById(id));
        return next(OrderFragment.class);
    }

    /** The tile's list, once loaded, searched for an order's number or PNR typed in its box: the one row it shows. */
    View row(int tile, String text) {
        OrderFragment f = tile(tile);
        // The search is typed only after the first page has items and the refresh layout is idle.
        await(20, () -> f.mOrderListView.getAdapter().getItemCount() > 0 && f.refreshLayout.getState() == RefreshState.None);
        f.mSearchOrder.setText(text);
        f.mSearchOrder.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Exactly one adapter item and one laid-out row are required, so text must match a single
        // order, and getChildAt(0) is then that order's row.
        await(20, () -> f.mOrderListView.getAdapter().getItemCount() == 1 && shownRows(f.mOrderListView) == 1
                && f.refreshLayout.getState() == RefreshState.None && !loading(f));
        return f.mOrderListView.getChildAt(0);
    }

    /**
     * Returns the server's stored order with that orderNo; tests put values such as readFlag and
     * ordState into it to change what the server returns next.
     */
    static Map<String, Object> order(String orderNo) {
        return TestLogin.find(server, "orders", "orderNo", orderNo);
    }

    /**
     * The state as the server stores it, a string such as "6".
     */
    static String state(String orderNo) {
        return (String) order(orderNo).get("ordState");
    }

    /**
     * Tests pass a dialog class's name as the tag; null while the fragment is not added or has no
     * view, so the result can be polled in await.
     */
    View dialog(String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null ? null : f.getView();
    }

    /** The detail as a user opens it: its row tapped in a Home tile's list (type 2 from 待出票, 1 from 未核验 and 已出票: their confirm and refund show for 0 and 1 only). */
    OrderDetailFragment detail(int tile, String orderNo) {
        // The tap goes on the row's order_item_name view, and the detail is used only once it
        // shows the order's number and its loading cover is gone.
        tap(row(tile, orderNo).findViewById(R.id.order_item_name));
        OrderDetailFragment f = next(OrderDetailFragment.class);
        // as a user does, wait for the order and for the loading cover (shown while a request runs) to go
        await(20, () -> f.mOrderNumber.getText().toString().endsWith(orderNo) && !loading(f));
        return f;
    }

    /** Home's tab shows the red dot (in place of its selector) while an issued or rejected order is unread. */
    boolean dot() {
        View tab = ((TabLayout) activity.findViewById(R.id.main_tab_layout)).getTabAt(1).getCustomView();
        // A GradientDrawable on the tab's indicator logo marks the dot; any other drawable is
        // taken as the selector.
        return ((ImageView) tab.findViewById(R.id.main_tab_indicator_logo)).getDrawable() instanceof GradientDrawable;
    }

    @Test
    public void openedOrderClearsHomesDot() {
        // Marking O1005 unread on the server and rebuilding MainActivity makes Home load it as
        // unread, so the dot appears.
        order("O1005").put("readFlag", "0");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(20, this::dot);
        OrderFragment list = tile(R.id.home_menu_checked_layout);
        await(20, () -> list.mOrderListView.findViewHolderForAdapterPosition(0) != null);
        tap(list.mOrderListView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.order_layout));
        next(OrderDetailFragment.class);
        // Two back presses leave the detail and then the list, returning to Home, which must then
        // show no dot.
        activity.onBackPressed();
        activity.onBackPressed();
        await(20, () -> !dot());
    }

    @Test
    public void orderListShowsTheOfficesOrdersOfTheTile() {
        OrderFragment f = tile(R.id.home_menu_wait_opting_layout);
        // The wait-opting tile lists three orders from the server's data for this user.
        await(20, () -> f.mOrderListView.getAdapter().getItemCount() == 3);
    }

    /** Taps a button of the order's row in 我的订单, found by the PNR. */
    void rowAction(String pnr, int button) {
        tap(row(R.id.home_menu_my_order_tv, pnr).findViewById(button));
    }

    @Test
    public void journeyFromTheListOpensTheEnglishItinerary() {
        // The journey button asks through a confirm dialog; confirming opens the trip detail and
        // sets the trip with that PNR to English on the server.
        rowAction("HX1A2B", R.id.order_item_journey);
        await(20, () -> dialog(CommonNormalDialogFragment.class.getName()) != null);
        tap(dialog(CommonNormalDialogFragment.class.getName()).findViewById(R.id.common_normal_dialog_fragment_right_button));
        await(20, () -> activity.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof JourneyDetailFragment);
        assertEquals("EN", TestLogin.find(server, "trips", "pnr", "HX1A2B").get("languageType"));
    }

    @Test
    public void cmdRtSendsThePnrToTheBlackScreen() {
        rowAction("HX1A2B", R.id.order_item_rt);
        // The rt command reaches the black-screen WebView as a JavaScript call carrying the PNR.
        await(20, () -> "javascript:sendInputCMD('rt HX1A2B')".equals(shadowOf((android.webkit.WebView) activity.findViewById(R.id.black_webview)).getLastLoadedUrl()));
    }

    @Test
    public void quotedPriceIsSavedFromTheDetail() {
        OrderDetailFragment f = detail(R.id.home_menu_wait_opting_layout, "O1002");
        View edit = f.mJourneyPriceView.findViewById(R.id.journey_price_edit);
        // The price card's edit button is tapped twice, first to make the adult price editable and
        // then to save it; idling the looper between lets work posted by setText run before the
        // save.
        tap(swipedTo(edit));
        ((EditText) f.mJourneyPriceView.findViewById(R.id.journey_price_adt_price)).setText("1200");
        shadowOf(Looper.getMainLooper()).idle();
        tap(swipedTo(edit));
        await(20, () -> "1200".equals(order("O1002").get("adultQuotation")));
    }

    @Test
    public void agreeIssuesTheTickets() {
        // swipedTo brings the button into view before the tap; agreeing on O1002 leaves it in
        // state 6.
        tap(swipedTo(detail(R.id.home_menu_wait_opting_layout, "O1002").mOptingBtn3));
        await(20, () -> "6".equals(state("O1002")));
    }

    @Test
    public void rejectFromTheDetail() {
        // Rejecting O1002 shows the success toast and leaves it in state 5.
        tap(swipedTo(detail(R.id.home_menu_wait_opting_layout, "O1002").mOptingBtn1));
        await(20, () -> activity.getString(R.string.order_option_succeed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5", state("O1002"));
    }

    @Test
    public void agreeWithoutTicketNumbersRetriesThroughTheDialog() {
        // When O1003 is agreed, its state is 7 by the time the confirm dialog appears; confirming
        // it moves the order to state 6.
        tap(swipedTo(detail(R.id.home_menu_wait_opting_layout, "O1003").mOptingBtn3));
        await(20, () -> dialog(CommonNormalDialogFragment.class.getName()) != null);
        assertEquals("7", state("O1003"));
        tap(dialog(CommonNormalDialogFragment.class.getName()).findViewById(R.id.common_normal_dialog_fragment_right_button));
        await(20, () -> "6".equals(state("O1003")));
    }

    @Test
    public void actionRefusedByTheServerShowsItsMessage() {
        OrderDetailFragment f = detail(R.id.home_menu_not_chcek_layout, "O1007");
        // The state is changed on the server after the detail has loaded, so the detail still
        // offers the action and the server's refusal message comes back as the toast.
        order("O1007").put("ordState", "8");
        tap(swipedTo(f.mOptingBtn3));
        await(20, () -> "订单当前状态不能确认出票".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void confirmTicketWithTheChosenFares() {
        // In the price dialog the second adult fare and the first child fare are chosen;
        // confirming moves O1001 to state 2 with parValueTotal 2630.
        tap(swipedTo(detail(R.id.home_menu_not_chcek_layout, "O1001").mOptingBtn3));
        await(20, () -> dialog(PriceDialogFragment.class.getName()) != null);
        View d = dialog(PriceDialogFragment.class.getName());
        ListView adults = d.findViewById(R.id.price_list_view), children = d.findViewById(R.id.child_price_list_view);
        tap(adults.getChildAt(1));
        tap(children.getChildAt(0));
        tap(d.findViewById(R.id.price_dialig_confrim));
        await(20, () -> "2".equals(state("O1001")));
        assertEquals("2630", order("O1001").get("parValueTotal"));
    }

    @Test
    public void manualReviewIssuesWithTheChosenRule() {
        // O1004 opens the price dialog's rule list; the second rule is chosen and confirmed, which
        // leads to state 6.
        tap(swipedTo(detail(R.id.home_menu_wait_opting_layout, "O1004").mOptingBtn3));
        await(20, () -> dialog(PriceDialogFragment.class.getName()) != null);
        ListView rules = dialog(PriceDialogFragment.class.getName()).findViewById(R.id.rule_list_view);
        tap(rules.getChildAt(1));
        tap(dialog(PriceDialogFragment.class.getName()).findViewById(R.id.rule_dialig_confrim));
        await(20, () -> "6".equals(state("O1004")));
    }

    @Test
    public void refundOfAnLccOrder() {
        // For the LCC order O1005, mOptingBtn1 opens a refund popup whose confirm sets state 10.
        tap(swipedTo(detail(R.id.home_menu_checked_layout, "O1005").mOptingBtn1));
        await(20, () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.price_dialig_confrim));
        await(20, () -> "10".equals(state("O1005")));
    }

    @Test
    public void lccOrderIsPaidFromTheDetail() {
        // ticketBottom opens a pay popup; ticket_pay_dft leads to a confirm dialog, found among
        // all fragments rather than by tag, and confirming moves O1006 to state 6.
        tap(swipedTo(detail(R.id.home_menu_not_chcek_layout, "O1006").ticketBottom));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ticket_pay_dft));
        await(20, () -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(x -> x instanceof CommonNormalDialogFragment));
        tap(activity.getSupportFragmentManager().getFragments().stream().filter(x -> x instanceof CommonNormalDialogFragment).findFirst().get()
                .getView().findViewById(R.id.common_normal_dialog_fragment_right_button));
        await(20, () -> "6".equals(state("O1006")));
    }

    @Test
    public void mailItineraryChecksThePhone() {
        // The first phone number is refused by the form's format check with its toast; the second
        // number then lets the mail request succeed.
        tap(row(R.id.home_menu_checked_layout, "QR9J1K").findViewById(R.id.order_item_mail));
        next(MailAddressFragment.class);
        ((EditText) activity.findViewById(R.id.mail_address_receiver_name)).setText("王晓明");
        ((EditText) activity.findViewById(R.id.mail_address_phone)).setText("2381234567");
        ((EditText) activity.findViewById(R.id.mail_address_address)).setText("北京市朝阳区1号");
        tap(activity.findViewById(R.id.mail_address_button));
        assertEquals(activity.getString(R.string.mail_address_phone_type_error), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.mail_address_phone)).setText("13812345678");
        tap(activity.findViewById(R.id.mail_address_button));
        await(20, () -> activity.getString(R.string.order_remind_toast_hint_srcuss).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The reminder screen opened by the flight's line in an order's row, once loaded. */
    OrderCabinreminderFragment<?> reminder(View row) {
        // The reminder opens from the remind_left view of the first flight line in the row's
        // remind_layout list.
        tap(((RecyclerView) row.findViewById(R.id.remind_layout)).getChildAt(0).findViewById(R.id.remind_left));
        OrderCabinreminderFragment<?> f = next(OrderCabinreminderFragment.class);
        // The reminder layout must be shown and loading finished before its fields and buttons are
        // used.
        await(20, () -> f.mReminderLayout.isShown() && !loading(f));
        return f;
    }

    @Test
    public void cabinReminderIsStartedStoppedAndInHistory() {
        // an order not checked yet
        OrderCabinreminderFragment<?> f = reminder(row(R.id.home_menu_not_chcek_layout, "HX1A2B"));
        // Starting with target cabin F creates one reminder record on the server holding that
        // cabin.
        f.cabinStatus.setText("F");
        tap(swipedTo(f.startRemind));
        await(20, () -> server.state.list("reminders").size() == 1);
        assertEquals("F", server.state.list("reminders").get(0).get("targetCabin"));
        // 停止提醒 ends it; the title bar's 历史 then lists it with the day it ended, and its row shows the time
        OrderFragment list = next(OrderFragment.class);
        await(20, () -> list.refreshLayout.getState() == RefreshState.None && !loading(list) && shownRows(list.mOrderListView) == 1);
        tap(swipedTo(reminder(list.mOrderListView.getChildAt(0)).stopRemind));
        // After stopping, the server holds two reminder records, and the same list fragment must
        // be shown and reloaded again.
        await(20, () -> server.state.list("reminders").size() == 2);
        await(20, () -> shown() == list && list.refreshLayout.getState() == RefreshState.None && !loading(list) && shownRows(list.mOrderListView) == 1);
        tap(reminder(list.mOrderListView.getChildAt(0)).getView().findViewById(R.id.title_bar_operation_text_view));
        // The first record's finishTime must read as year-month-day hour:minute; the history row
        // shows its first ten characters, the date, and the history screen shows the whole value.
        String ended = (String) server.state.list("reminders").get(0).get("finishTime");
        assertTrue(ended.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        await(20, () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView history = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.histoty_list);
        await(20, () -> history.getChildCount() == 1);
        assertEquals(ended.substring(0, 10), ((TextView) history.getChildAt(0).findViewById(R.id.history_status)).getText().toString());
        // Tapping the history row opens the history screen for that reminder.
        tap(history.getChildAt(0));
        OrderCabinReminderHistoryFragment h = next(OrderCabinReminderHistoryFragment.class);
        assertEquals(ended, h.completeTime.getText().toString());
    }
}
