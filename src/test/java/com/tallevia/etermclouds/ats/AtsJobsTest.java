/*
 * Robolectric tests drive the ATS screens of MainActivity against a BackendServer started for each
 * test, reaching each screen through Home's menu and checking both the views and the records in
 * server.state. shown() reads whatever fragment sits in main_content. next, menu and rules use
 * await to hold the test until the expected fragment or list is ready, then return it. pick and
 * ruleName fill in the rule form, and rightMenu opens a row's swipe menu. login runs before every
 * test so the user is in AppPrefs before the activity is built, and down stops the server
 * afterwards.
 */
package com.tallevia.etermclouds.ats;

import static com.tallevia.etermclouds.TestWait.await;
import static com.tallevia.etermclouds.TestWait.loading;
import static com.tallevia.etermclouds.TestWait.drag;
import static com.tallevia.etermclouds.TestWait.rows;
import static com.tallevia.etermclouds.TestWait.tap;
import static com.tallevia.etermclouds.TestWait.shownRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.SwipeMenuView;

import com.google.android.material.tabs.TabLayout;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.ats.fragment.ATSApplyFragment;
import com.tallevia.etermclouds.ats.fragment.ATSDescFragment;
import com.tallevia.etermclouds.ats.fragment.CityPickerFragment;
import com.tallevia.etermclouds.ats.fragment.NewRuleFragment;
import com.tallevia.etermclouds.ats.fragment.RuleLogFragment;
import com.tallevia.etermclouds.ats.fragment.RuleSearchFragment;
import com.tallevia.etermclouds.ats.fragment.RulesListFragment;
import com.tallevia.etermclouds.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.prefs.AppPrefs;
import server.BackendServer;
import server.TestLogin;

/**
 * Each test gets a new server and activity, because login reassigns both fields, so no screen
 * state carries from one test to the next.
 */
@RunWith(RobolectricTestRunner.class)
public class AtsJobsTest {
    /**
     * Tests reach into its state directly: they remove a user's atsRight and read the saved rules,
     * their history and their deleted marks.
     */
    BackendServer server;
    MainActivity activity;

    /**
     * The order matters: the user from TestLogin is stored in AppPrefs before MainActivity is
     * built, so the activity can read it during setup. The phone number selects the server's test
     * user.
     */
    @Before
    public void login() throws Exception {
        server = BackendServer.start(443);
        AppPrefs.getInstance().setUserInfo(TestLogin.user(server, "13800138000"));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Stops this test's server so the next test can start its own on the same port.
     */
    @After
    public void down() {
        server.stop();
    }

    /**
     * May be null before any fragment is added, which callers tolerate through their instanceof
     * checks.
     */
    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    <F extends Fragment> F next(Class<F> c) {
        // Waits for both the type and isResumed, so requireView and the fragment's lifecycle work
        // are ready before the caller touches the views.
        await(() -> c.isInstance(shown()) && shown().isResumed());
        return c.cast(shown());
    }

    /** A screen reached from Home's ATS menu, once the main screen's own tab switch has shown Home (which loads it again) and it has loaded: no spinner over it, the menu built again from the unread orders (their count shows). */
    <F extends Fragment> F menu(int id, Class<F> c) {
        // Tab position 1 is where Home sits here. The menu count view must exist and show, and the
        // progress layout must be hidden, before the tap, so the tap lands on the rebuilt menu.
        await(50, () -> ((TabLayout) activity.findViewById(R.id.main_tab_layout)).getSelectedTabPosition() == 1
                && activity.findViewById(R.id.menu_num_textview) != null && activity.findViewById(R.id.menu_num_textview).isShown()
                && !activity.findViewById(R.id.base_progress_bar_layout).isShown());
        tap(activity.findViewById(id));
        return next(c);
    }

    /** The rule list once it shows its n rules, no spinner over it. */
    RulesListFragment rules(int n) {
        // shown() is re-read on every check because the fragment in main_content can change while
        // the list reloads. The row count must match n exactly.
        await(() -> shown() instanceof RulesListFragment && rows(shown(), R.id.ats_rule_list_view) == n
                && !loading(shown()));
        return (RulesListFragment) shown();
    }

    /**
     * requireView throws if the fragment has no view, so call it only on a fragment returned by
     * next or rules.
     */
    static RecyclerView list(Fragment f, int id) {
        return f.requireView().findViewById(id);
    }

    @Test
    public void introShowsTheOfficesAtsIsOpen() {
        // With the default user the button reads the opened string. await covers the text arriving
        // only after the server answers.
        ATSDescFragment f = menu(R.id.home_menu_ats_layout, ATSDescFragment.class);
        TextView button = f.requireView().findViewById(R.id.ats_desc_open);
        await(() -> activity.getString(R.string.home_menu_ats_opened).equals(button.getText().toString()));
    }

    @Test
    public void applyFromTheIntroMailsTheRequestAndCountsDown() throws Exception {
        // Without atsRight on the server's user record, the office reads as not opened, so the
        // intro shows the not-opened toast and the open label.
        server.state.user("13800138000").remove("atsRight");
        ATSDescFragment desc = menu(R.id.home_menu_ats_layout, ATSDescFragment.class);
        await(() -> "您的Office尚未开通ATS".equals(ShadowToast.getTextOfLatestToast()));
        TextView open = desc.requireView().findViewById(R.id.ats_desc_open);
        assertEquals(activity.getString(R.string.home_menu_ats_open), open.getText().toString());
        tap(open);
        // Tapping open while ATS is not opened leads to the apply form.
        ATSApplyFragment f = next(ATSApplyFragment.class);
        ((EditText) f.requireView().findViewById(R.id.ats_apply_name)).setText("王晓明");
        ((EditText) f.requireView().findViewById(R.id.ats_apply_email1)).setText("bad");
        TextView button = f.requireView().findViewById(R.id.ats_apply_get);
        // A malformed address is rejected on the device with the email error toast, before
        // anything reaches the server.
        tap(button);
        assertEquals(activity.getString(R.string.ats_apply_email_error), ShadowToast.getTextOfLatestToast());
        ((EditText) f.requireView().findViewById(R.id.ats_apply_email1)).setText("wang@agency.example");
        Thread.sleep(850); // the button takes one click in 800 ms
        // Running the main looper's posted tasks after the sleep lets the button's one-click guard
        // expire before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        tap(button);
        // The button turning disabled after a valid request is the sign that the countdown is
        // running.
        await(() -> !button.isEnabled());
    }

    @Test
    public void cityPickerFindsTheCityOfACode() {
        // The queue menu opens NewRuleFragment. The first-flight section is expanded through its
        // title_layout, and the white option is chosen, before the departure city field is tapped.
        NewRuleFragment rule = menu(R.id.home_menu_ats_queue_layout, NewRuleFragment.class);
        tap(rule.requireView().findViewById(R.id.ats_rule_first_flight).findViewById(R.id.title_layout));
        tap(rule.requireView().findViewById(R.id.ats_first_flight_white));
        tap(rule.requireView().findViewById(R.id.ats_rule_departure_city));
        CityPickerFragment f = next(CityPickerFragment.class);
        EditText search = f.requireView().findViewById(R.id.ats_search);
        // A matching hint confirms the picker has bound its view before any text is typed.
        await(() -> activity.getString(R.string.ats_rules_city_search_hint).equals(String.valueOf(search.getHint())));
        search.setText("s");
        // One letter matches five entries in the server's data. shownRows then lays them out, so
        // the next line checks that all five are visible and not just in the adapter.
        await(() -> rows(f, R.id.ats_search_rv) == 5);
        assertEquals(5, shownRows(list(f, R.id.ats_search_rv)));
        search.setText("pek");
        // A full three-letter code narrows the results to a single row.
        await(() -> rows(f, R.id.ats_search_rv) == 1);
    }

    /** The rule's name field: the basic section opened by its title, then the field beside the name's label. */
    EditText ruleName(NewRuleFragment f) {
        // The name field has no id of its own, so it is found by position: up two parents from the
        // airline field, the first child row, then that row's second child. Any change to the
        // layout breaks this lookup.
        tap(f.requireView().findViewById(R.id.ats_new_rule_basice).findViewById(R.id.title_layout));
        View airline = f.requireView().findViewById(R.id.ats_new_rule_basice_company);
        return (EditText) ((ViewGroup) ((ViewGroup) airline.getParent().getParent()).getChildAt(0)).getChildAt(1);
    }

    /** Picks the first city or airline the picker, opened by a field of the form, finds for a search, by tapping its row. */
    void pick(int field, String search) {
        // Works on whatever fragment is shown, so the rule form must be the fragment in
        // main_content when this is called.
        tap(shown().requireView().findViewById(field));
        CityPickerFragment f = next(CityPickerFragment.class);
        EditText text = f.requireView().findViewById(R.id.ats_search);
        // A non-null hint marks the picker as bound before the search text goes in.
        await(() -> text.getHint() != null);
        text.setText(search);
        await(() -> rows(f, R.id.ats_search_rv) > 0);
        RecyclerView found = list(f, R.id.ats_search_rv);
        // Lays the list out so that child 0 exists before it is tapped.
        shownRows(found);
        tap(found.getChildAt(0));
        // Returns only once the form is back and resumed, so the next pick or assertion sees the
        // chosen value.
        next(NewRuleFragment.class);
    }

    @Test
    public void ruleSavedWithPickedCitiesListedEditedAndFoundInTheLog() {
        // The server starts with one rule, so the list shows 1 before the title bar's add button
        // is tapped, and 2 after saving.
        menu(R.id.home_menu_ats_rule_layout, RulesListFragment.class);
        tap(rules(1).requireView().findViewById(R.id.title_bar_right_image_view));
        NewRuleFragment add = next(NewRuleFragment.class);
        tap(add.requireView().findViewById(R.id.ats_rule_first_flight).findViewById(R.id.title_layout));
        tap(add.requireView().findViewById(R.id.ats_first_flight_white));
        pick(R.id.ats_rule_departure_city, "ctu");
        pick(R.id.ats_rule_arrival_city, "kmg");
        ruleName(add).setText("东航规则");
        pick(R.id.ats_new_rule_basice_company, "mu");
        assertEquals("CTU", ((TextView) add.requireView().findViewById(R.id.ats_rule_departure_city)).getText().toString());
        assertEquals("KMG", ((TextView) add.requireView().findViewById(R.id.ats_rule_arrival_city)).getText().toString());
        assertEquals("MU", ((TextView) add.requireView().findViewById(R.id.ats_new_rule_basice_company)).getText().toString());
        tap(add.requireView().findViewById(R.id.ats_save_new));
        RecyclerView listed = list(rules(2), R.id.ats_rule_list_view);
        // Index 1 is the new rule, stored after the rule the server already had.
        Map<String, Object> saved = server.state.list("rules").get(1);
        assertEquals(List.of("CTU", "KMG", "MU"), List.of(saved.get("firstSegmentDepartureCity"), saved.get("firstSegmentArrivalCity"), saved.get("airCompany")));
        assertEquals(2, shownRows(listed));

        // Child 0 of the row's swipe_content is the row body, which opens the rule for editing
        // rather than the swipe menu.
        tap(((ViewGroup) listed.getChildAt(1).findViewById(R.id.swipe_content)).getChildAt(0));
        NewRuleFragment edit = next(NewRuleFragment.class);
        // the rule has loaded and its cover is gone before the basic section is opened
        await(() -> "MU".equals(((TextView) edit.requireView().findViewById(R.id.ats_new_rule_basice_company)).getText().toString()) && !loading(edit));
        EditText name = ruleName(edit);
        await(() -> "东航规则".equals(name.getText().toString()));
        tap(edit.requireView().findViewById(R.id.title_bar_right_image_view));
        name.setText("东航规则二");
        // The new name and a different airline give two changes, which the log's shortened text
        // further down relies on.
        pick(R.id.ats_new_rule_basice_company, "ca");
        tap(edit.requireView().findViewById(R.id.ats_save_edit));

        // the row's swipe menu: history first
        tap(((ViewGroup) rightMenu(rules(2), 1)).getChildAt(0));
        RuleLogFragment log = next(RuleLogFragment.class);
        // Two history entries on the rule; the second is the update checked just below.
        await(() -> rows(log, R.id.rules_log_list) == 2);
        assertEquals(2, shownRows(list(log, R.id.rules_log_list)));
        Map<?, ?> update = (Map<?, ?>) ((List<?>) server.state.list("rules").get(1).get("history")).get(1);
        assertTrue(update.get("ruleUpdateLog").toString().contains("after=东航规则二"));
        // two changes, over the row's 36 characters: shortened, a line each, with 展开 to open them
        String changes = ((TextView) ((ViewGroup) list(log, R.id.rules_log_list).getChildAt(0)).getChildAt(2)).getText().toString();
        assertTrue(changes.contains("\n") && changes.endsWith("..." + log.getString(R.string.common_open_view)));
    }

    /** The menu of row i of the rule list, opened as a finger does: a swipe to the left across the row, sent to its window's root. */
    View rightMenu(RulesListFragment list, int i) {
        RecyclerView rv = list.requireView().findViewById(R.id.ats_rule_list_view);
        // Row i may not be laid out right after the list loads, so its view holder is waited for
        // before use.
        await(20, () -> rv.findViewHolderForAdapterPosition(i) != null);
        View row = rv.findViewHolderForAdapterPosition(i).itemView;
        // Dragging left by half the row's width is what opens the menu.
        drag(row, -row.getWidth() / 2, 0);
        // Children are scanned from the last one backwards, and an empty SwipeMenuView is skipped.
        // Only a menu that holds items is returned.
        for (int k = ((ViewGroup) row).getChildCount() - 1; k >= 0; k--) {
            View v = ((ViewGroup) row).getChildAt(k);
            if (v instanceof SwipeMenuView && ((ViewGroup) v).getChildCount() > 0) return v;
        }
        // Fails the test if the row holds no menu with items.
        throw new AssertionError("no menu");
    }

    /**
     * Opens the search screen from the list, searches by rule name, and waits for the list to
     * return with exactly `found` rows.
     */
    RulesListFragment search(String name, int found) {
        tap(shown().requireView().findViewById(R.id.ats_list_search));
        await(() -> shown() instanceof RuleSearchFragment && shown().isResumed());
        ((EditText) shown().requireView().findViewById(R.id.ats_rule_name)).setText(name);
        tap(shown().requireView().findViewById(R.id.ats_search));
        return rules(found);
    }

    @Test
    public void ruleListSearchesAndDeletes() {
        menu(R.id.home_menu_ats_rule_layout, RulesListFragment.class);
        rules(1);
        // The server's one rule matches 国航 but not 东航, so the first search finds nothing and the
        // second finds it.
        search("东航", 0);
        RulesListFragment list = search("国航", 1);
        // Child 1 of the menu is delete, after history at child 0. It opens a popup, and that
        // popup's delete_ats confirms the deletion.
        tap(((ViewGroup) rightMenu(list, 0)).getChildAt(1));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.delete_ats));
        // The server marks the rule with a deleted key rather than dropping it, so index 0 still
        // exists to be checked.
        await(() -> rows(list, R.id.ats_rule_list_view) == 0 && server.state.list("rules").get(0).containsKey("deleted"));
    }
}
