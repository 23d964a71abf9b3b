/*
 * Drives ticket booking end to end against a local BackendServer. Tests reach the flight query
 * either through the black webview's JavaScript interface or by placing a fragment directly. They
 * then pick dates, choose flights and cabins, add passengers and apply, checking the server's
 * orders list and toasts. Screen changes are followed with next(), which waits for a resumed,
 * non-loading fragment of a given class that differs from the previous one, since steps reopen
 * TicketDetailFragment and TicketListFragment. Rows are tapped only through shownRow, which
 * scrolls first so taps hit laid-out views.
 */
package com.tallevia.etermclouds.whitescreen;

import static com.tallevia.etermclouds.TestWait.await;
import static com.tallevia.etermclouds.TestWait.bound;
import static com.tallevia.etermclouds.TestWait.loading;
import static com.tallevia.etermclouds.TestWait.shownRows;
import static com.tallevia.etermclouds.TestWait.swipedTo;
import static com.tallevia.etermclouds.TestWait.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BindingListAdapter;
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment;
import com.tallevia.etermclouds.main.MainActivity;
import com.tallevia.etermclouds.order.OrderDetailFragment;
import com.tallevia.etermclouds.whitescreen.fragment.CalendarDateFragment;
import com.tallevia.etermclouds.whitescreen.fragment.TicketQueryFragment;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import app.databinding2.FlightInfoBinding;
import app.databinding2.TicketDetailBaseBinding;
import app.databinding2.TicketPassengerBinding;
import app.passenger.ChoiceNationalityFragment;
import app.passenger.PassengerEditFragment;
import app.passenger.TicketDetailFragment;
import app.passenger.TicketListFragment;
import app.prefs.AppPrefs;
import server.BackendServer;
import server.TestLogin;

/** Booking: flight query, fare calendar, fare choice, passengers, order and payment. */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {
    /**
     * Computed once at class load as an ISO yyyy-MM-dd string; it serves as the calendar cell tag
     * and as the booked flight day.
     */
    static final String DAY = LocalDate.now().plusDays(8).toString();
    BackendServer server;
    MainActivity activity;

    @Before
    public void up() throws Exception {
        server = BackendServer.start(443);
        AppPrefs.getInstance().setUserInfo(TestLogin.user(server, "13800138000"));
        // The storage permission is granted before the activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clears saved passengers so every test starts with none; passengerFormRules relies on
        // this null.
        AppPrefs.getInstance().setPassengers(null, "_ticket_passenger");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs main-looper work posted during startup, up to 200 ms of clock time, before a test
        // begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @After
    public void down() {
        // Shutting down and restarting the RxJava schedulers keeps work queued in this test from
        // running into the next one.
        Schedulers.shutdown();
        Schedulers.start();
        server.stop();
    }

    Fragment top() {
        // May be null before any fragment is placed in main_content.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    /** The next screen of this kind on top (not the one given). */
    <T extends Fragment> T next(Class<T> c, Fragment old) {
        // Identity against old decides the match, so passing null accepts any instance. top() is
        // reread on each check because the top fragment changes while waiting.
        await(50, () -> c.isInstance(top()) && top() != old && top().isResumed() && !loading(top()));
        return c.cast(top());
    }

    static <B> B binding(Fragment f) {
        return ReflectionHelpers.getField(f, "binding");
    }

    static ViewDataBinding row(RecyclerView list, int i) {
        // Reads the binding without scrolling; chooseFare uses it only to inspect row data.
        return ((BindingListAdapter.BindingViewHolder<?>) bound(list, i)).binding;
    }

    /** Row i of a list as the window shows it, the list scrolled to it first. */
    static ViewDataBinding shownRow(RecyclerView list, int i) {
        return ((BindingListAdapter.BindingViewHolder<?>) shown(list, i)).binding;
    }

    static RecyclerView.ViewHolder shown(RecyclerView list, int i) {
        // Scroll, then lay out, so findViewHolderForAdapterPosition can find the holder; it
        // returns null if row i is still not laid out.
        list.scrollToPosition(i);
        shownRows(list);
        return list.findViewHolderForAdapterPosition(i);
    }

    void click(int id) {
        tap(activity.findViewById(id));
    }

    void pickDate(int field, String day) {
        click(field);
        RecyclerView months = next(CalendarDateFragment.class, null).getView().findViewById(R.id.calendar_layout);
        await(50, () -> {
            // Scrolls through each month and stops at the first cell tagged with the day. It is
            // ready only when that cell's text contains ¥, i.e. its fare is filled in; if no month
            // has the cell yet, the check fails and is retried.
            for (int m = 0; m < months.getAdapter().getItemCount(); m++) {
                View cell = shown(months, m).itemView.findViewWithTag(day);
                if (cell != null) return ((android.widget.TextView) cell).getText().toString().contains("¥");
            }
            return false;
        });
        tap(swipedTo(months.findViewWithTag(day)));
        // Choosing a date closes the calendar and returns to the query screen.
        next(TicketQueryFragment.class, null);
    }

    /** Opens the cabins of the list's flight with this number and picks the cabin. */
    TicketListFragment chooseFare(TicketListFragment list, String flightNo, int cabin) {
        RecyclerView flights = ((app.databinding2.TicketListBaseBinding) binding(list)).ticketGoList;
        await(50, () -> flights.getAdapter().getItemCount() > 0);
        for (int i = 0; i < flights.getAdapter().getItemCount(); i++) {
            // Matches on the first segment's flight number, read from the row data without
            // scrolling; only the matched row is then scrolled into view.
            if (!flightNo.equals(((FlightInfoBinding) row(flights, i)).getFlights().getSegments().get(0).getFlightNo())) continue;
            FlightInfoBinding b = (FlightInfoBinding) shownRow(flights, i);
            // Tapping infoLayout opens the flight's cabins, and cabin is the child index inside
            // ticketLayout.
            tap(b.infoLayout);
            tap(swipedTo(b.ticketLayout.getChildAt(cabin)));
            return list;
        }
        // Reached when no row carries the flight number.
        throw new AssertionError("no flight " + flightNo);
    }

    void addPassenger(TicketDetailFragment order, String sur, String given, String birth, boolean pickNationality) {
        // seatText opens the passenger form for this order.
        tap(((TicketDetailBaseBinding) binding(order)).seatText);
        PassengerEditFragment form = fill(next(PassengerEditFragment.class, order), sur, given, "E12345678", birth, "2035-01-01");
        if (pickNationality) {
            tap(((TicketPassengerBinding) binding(form)).nameLabel);
            ChoiceNationalityFragment countries = next(ChoiceNationalityFragment.class, form);
            RecyclerView list = ((app.databinding2.NationalityListBinding) binding(countries)).recyclerView;
            // The country list is used only once it holds 15 entries; its first row is then
            // picked.
            await(50, () -> list.getAdapter().getItemCount() == 15);
            tap(((app.databinding2.TwoTextBaseBinding) shownRow(list, 0)).firstView);
            await(50, () -> top() == form && form.isResumed());
        }
        // typeLabel saves the form, and the await expects the order screen back on top.
        tap(((TicketPassengerBinding) binding(form)).typeLabel);
        await(50, () -> top() == order);
    }

    PassengerEditFragment fill(PassengerEditFragment f, String sur, String given, String certNo, String birth, String valid) {
        TicketPassengerBinding b = binding(f);
        // Pending main-looper work from opening the form is finished before the fields are
        // written.
        shadowOf(Looper.getMainLooper()).idle();
        // Field names do not match their contents: numberInput takes the surname, extraInput the
        // given name, nameInput the document number, statusLabel the birth date and extraLabel the
        // validity date.
        b.numberInput.setText(sur);
        b.extraInput.setText(given);
        b.nameInput.setText(certNo);
        b.statusLabel.setText(birth);
        b.extraLabel.setText(valid);
        return f;
    }

    void confirm() {
        await(50, () -> dialog() != null);
        tap(dialog().getView().findViewById(R.id.common_normal_dialog_fragment_right_button));
    }

    CommonNormalDialogFragment dialog() {
        // Returns the first resumed CommonNormalDialogFragment in the manager's order, or null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonNormalDialogFragment && f.isResumed()) return (CommonNormalDialogFragment) f;
        }
        return null;
    }

    /** Applies for the order on the detail screen; returns the order screen waiting for payment. */
    TicketDetailFragment apply(TicketDetailFragment order) {
        TicketDetailBaseBinding b = binding(order);
        // The apply button must be shown before the rules area and the submit text are tapped.
        await(50, () -> order.getModel().getMIsShowButton().get());
        // Tapping detailLayout marks the rules as read; without it, submitting only toasts the
        // regulations hint (see orderNeedsTheRulesReadAndAGuardianForAnInfant).
        tap(swipedTo(b.detailLayout));
        tap(b.timeText);
        return next(TicketDetailFragment.class, order);
    }

    Map<String, Object> lastOrder() {
        List<Map<String, Object>> orders = server.state.list("orders");
        // The most recently appended order; it throws if the list is empty.
        return orders.get(orders.size() - 1);
    }

    void payWithAlipay(TicketDetailFragment order) {
        // On the payment screen, timeText opens the popup with the payment choices.
        tap(((TicketDetailBaseBinding) binding(order)).timeText);
        // The option is found in the latest popup window, so the popup opened just above must
        // still be the newest.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ticket_pay_zfb));
        confirm();
    }

    @Test
    public void oneWayFlightIsSearchedBookedAndPaid() throws Exception {
        // The query opens on a day five days ahead, then pickDate moves it to DAY.
        query(LocalDate.now().plusDays(5).toString());
        pickDate(R.id.ticket_dep_date_tv, DAY);
        click(R.id.ticket_query_tv);
        TicketListFragment flights = next(TicketListFragment.class, null);
        RecyclerView rows = ((app.databinding2.TicketListBaseBinding) binding(flights)).ticketGoList;
        await(50, () -> rows.getAdapter().getItemCount() == 2);
        assertEquals(2, shownRows(rows));
        // Flight 8517 with cabin index 1.
        TicketListFragment list = chooseFare(flights, "8517", 1);
        TicketDetailFragment order = next(TicketDetailFragment.class, list);
        addPassenger(order, "WANG", "XIAOMING", "1980-03-01", false);
        addPassenger(order, "SMITH", "ANNA", "1992-07-15", true);
        // The second passenger, the one who picked a nationality, is stored at index 1.
        assertEquals("AU", AppPrefs.getInstance().getPassengers("_ticket_passenger").get(1).getNationalityCountry());
        TicketDetailFragment pay = apply(order);
        Map<String, Object> o = lastOrder();
        assertEquals("2838", o.get("parValueTotal"));
        // Names are stored as surname/given and joined by commas in the order the passengers were
        // added.
        assertEquals("WANG/XIAOMING,SMITH/ANNA", o.get("passengers"));
        payWithAlipay(pay);
        confirm();
        // The confirm opened an outside activity whose data carries this order's number.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("orderno=" + o.get("orderNo")));
        payWithAlipay(pay);
        TicketDetailFragment done = next(TicketDetailFragment.class, pay);
        // ordState is read from the map fetched before payment.
        assertEquals("6", o.get("ordState"));
        tap(((TicketDetailBaseBinding) binding(done)).timeText);
        next(OrderDetailFragment.class, done);
    }

    /** The flight query from the black screen's page, as the page asks for it (its interface called as the page calls it). */
    TicketQueryFragment query(String day) throws Exception {
        await(50, () -> ReflectionHelpers.<Boolean>getField(activity, "accountBound"));
        // Tab 0 hosts the black webview whose page starts the query.
        tap(((TabLayout) activity.findViewById(R.id.main_tab_layout)).getTabAt(0).view);
        await(50, () -> activity.findViewById(R.id.black_webview) != null);
        // The JavaScript interface registered under "android" is called the way the page would
        // call it; setAccessible allows invoking it even if its class is not public.
        Object js = shadowOf((WebView) activity.findViewById(R.id.black_webview)).getJavascriptInterface("android");
        java.lang.reflect.Method fire = js.getClass().getMethod("commonFireEvent", String.class, String.class);
        fire.setAccessible(true);
        fire.invoke(js, "1", "PVG/NRT/" + day);
        return next(TicketQueryFragment.class, null);
    }

    @Test
    public void returnTripListsTheWayBackAfterTheOutboundArrival() throws Exception {
        query(DAY);
        click(R.id.ticket_return_rb);
        pickDate(R.id.ticket_back_date_tv, DAY);
        click(R.id.ticket_query_tv);
        TicketListFragment out = chooseFare(next(TicketListFragment.class, null), "8515", 0);
        TicketListFragment back = next(TicketListFragment.class, out);
        RecyclerView flights = ((app.databinding2.TicketListBaseBinding) binding(back)).ticketGoList;
        await(50, () -> flights.getAdapter().getItemCount() > 0);
        // Exactly one way-back flight is listed.
        assertEquals(1, flights.getAdapter().getItemCount());
        TicketDetailFragment order = next(TicketDetailFragment.class, chooseFare(back, "8516", 0));
        addPassenger(order, "LI", "LEI", "1985-01-01", false);
        apply(order);
        // Both legs are joined into one order, in travel order.
        assertEquals("PVG-NRT,NRT-PVG", lastOrder().get("segments"));
        assertEquals("2138", lastOrder().get("parValueTotal"));
    }

    @Test
    public void orderNeedsTheRulesReadAndAGuardianForAnInfant() throws Exception {
        // The order count before the test; the final assertion proves neither refused submit
        // reached the server.
        int orders = server.state.list("orders").size();
        query(DAY);
        click(R.id.ticket_query_tv);
        TicketDetailFragment order = next(TicketDetailFragment.class, chooseFare(next(TicketListFragment.class, null), "8515", 0));
        addPassenger(order, "LI", "LEI", "1985-01-01", false);
        await(50, () -> order.getModel().getMIsShowButton().get());
        TicketDetailBaseBinding b = binding(order);
        // Submitted without tapping the rules first, so only the regulations hint appears.
        tap(b.timeText);
        assertEquals(activity.getString(R.string.ticket_customer_regulations_hint), ShadowToast.getTextOfLatestToast());
        // Born one year ago, so an infant travelling with one adult; the submit is refused with
        // the guardian hint.
        addPassenger(order, "LI", "XIAO", LocalDate.now().minusYears(1).toString(), false);
        tap(swipedTo(b.detailLayout));
        tap(b.timeText);
        assertEquals(activity.getString(R.string.ticket_passager_guardian_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(orders, server.state.list("orders").size());
    }

    void refused(PassengerEditFragment f, int hint) {
        tap(((TicketPassengerBinding) binding(f)).typeLabel);
        // Runs posted work so the toast exists before it is read; the form must stay on top,
        // showing the save was refused.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(hint), ShadowToast.getTextOfLatestToast());
        assertEquals(f, top());
    }

    @Test
    public void passengerFormRules() {
        // Placed directly with no passenger and DAY as the flight day, skipping the query steps.
        activity.replaceFragment(PassengerEditFragment.Companion.newInstance(null, DAY), R.id.main_content, false);
        PassengerEditFragment f = fill(next(PassengerEditFragment.class, null), "WANG", "", "E12345678", "1980-03-01", "2035-01-01");
        // An empty given name is refused, and nothing is saved to prefs.
        refused(f, R.string.white_ticket_passenger_hint_name);
        assertEquals(null, AppPrefs.getInstance().getPassengers("_ticket_passenger"));
        fill(f, "WANG", "XIAO", "E12345678", "1980-03-01", DAY);
        // A validity date equal to the flight day is refused.
        refused(f, R.string.ticket_passager_term_hint_error);
        fill(f, "WANG", "XIAO", "E12345678", LocalDate.now().plusDays(9).toString(), "2035-01-01");
        // A birth date in the future is refused.
        refused(f, R.string.ticket_passager_birth_hint_error);
        fill(f, "WANG", "XIAO", "E12345678", LocalDate.now().minusYears(5).toString(), "2035-01-01");
        tap(((TicketPassengerBinding) binding(f)).typeLabel);
        await(50, () -> AppPrefs.getInstance().getPassengers("_ticket_passenger") != null);
        // A birth date five years back saves the passenger with type CHD.
        assertEquals("CHD", AppPrefs.getInstance().getPassengers("_ticket_passenger").get(0).getType());
    }
}
