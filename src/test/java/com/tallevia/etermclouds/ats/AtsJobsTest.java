package com.tallevia.etermclouds.ats;

import static com.tallevia.etermclouds.TestWait.await;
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

import com.tallevia.dragonli.hybridapp.common.widget.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.SwipeMenuView;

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

import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.prefs.AppPrefs;
import server.BackendServer;
import server.TestLogin;

@RunWith(RobolectricTestRunner.class)
public class AtsJobsTest {
    BackendServer server;
    MainActivity activity;

    @Before
    public void login() throws Exception {
        server = BackendServer.start(443);
        AppPrefs.getInstance().setUserInfo(TestLogin.user(server, "13800138000"));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void down() {
        server.stop();
    }

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    <F extends Fragment> F next(Class<F> c) {
        await(() -> c.isInstance(shown()) && shown().isResumed());
        return c.cast(shown());
    }

    /** A screen reached from Home's ATS menu. */
    <F extends Fragment> F menu(int id, Class<F> c) {
        await(50, () -> activity.findViewById(id) != null);
        tap(activity.findViewById(id));
        return next(c);
    }

    static RecyclerView list(Fragment f, int id) {
        return f.requireView().findViewById(id);
    }

    @Test
    public void introShowsTheOfficesAtsIsOpen() {
        ATSDescFragment f = menu(R.id.home_menu_ats_layout, ATSDescFragment.class);
        TextView button = f.requireView().findViewById(R.id.ats_desc_open);
        await(() -> activity.getString(R.string.home_menu_ats_opened).equals(button.getText().toString()));
    }

    @Test
    public void applyFromTheIntroMailsTheRequestAndCountsDown() throws Exception {
        server.state.user("13800138000").remove("atsRight");
        ATSDescFragment desc = menu(R.id.home_menu_ats_layout, ATSDescFragment.class);
        await(() -> "您的Office尚未开通ATS".equals(ShadowToast.getTextOfLatestToast()));
        TextView open = desc.requireView().findViewById(R.id.ats_desc_open);
        assertEquals(activity.getString(R.string.home_menu_ats_open), open.getText().toString());
        tap(open);
        ATSApplyFragment f = next(ATSApplyFragment.class);
        ((EditText) f.requireView().findViewById(R.id.ats_apply_name)).setText("王晓明");
        ((EditText) f.requireView().findViewById(R.id.ats_apply_email1)).setText("bad");
        TextView button = f.requireView().findViewById(R.id.ats_apply_get);
        button.performClick();
        assertEquals(activity.getString(R.string.ats_apply_email_error), ShadowToast.getTextOfLatestToast());
        ((EditText) f.requireView().findViewById(R.id.ats_apply_email1)).setText("wang@agency.example");
        Thread.sleep(850); // the button takes one click in 800 ms
        shadowOf(Looper.getMainLooper()).idle();
        button.performClick();
        await(() -> !button.isEnabled());
    }

    @Test
    public void cityPickerFindsTheCityOfACode() {
        NewRuleFragment rule = menu(R.id.home_menu_ats_queue_layout, NewRuleFragment.class);
        tap(rule.requireView().findViewById(R.id.ats_rule_first_flight).findViewById(R.id.title_layout));
        tap(rule.requireView().findViewById(R.id.ats_first_flight_white));
        tap(rule.requireView().findViewById(R.id.ats_rule_departure_city));
        CityPickerFragment f = next(CityPickerFragment.class);
        EditText search = f.requireView().findViewById(R.id.ats_search);
        await(() -> activity.getString(R.string.ats_rules_city_search_hint).equals(String.valueOf(search.getHint())));
        search.setText("s");
        await(() -> rows(f, R.id.ats_search_rv) == 5);
        assertEquals(5, shownRows(list(f, R.id.ats_search_rv)));
        search.setText("pek");
        await(() -> rows(f, R.id.ats_search_rv) == 1);
    }

    @Test
    public void ruleSavedListedEditedAndFoundInTheLog() {
        RulesListFragment list = menu(R.id.home_menu_ats_rule_layout, RulesListFragment.class);
        tap(list.requireView().findViewById(R.id.title_bar_right_image_view));
        NewRuleFragment add = next(NewRuleFragment.class);
        add.getPresenter().getRuleName().set("东航规则");
        tap(add.requireView().findViewById(R.id.ats_save_new));
        await(() -> shown() instanceof RulesListFragment && rows(shown(), R.id.ats_rule_list_view) == 2);
        RecyclerView rules = list(shown(), R.id.ats_rule_list_view);
        assertEquals(2, shownRows(rules));

        tap(((ViewGroup) rules.getChildAt(1).findViewById(R.id.swipe_content)).getChildAt(0));
        NewRuleFragment edit = next(NewRuleFragment.class);
        await(() -> "东航规则".equals(edit.getPresenter().getRuleName().get()));
        tap(edit.requireView().findViewById(R.id.title_bar_right_image_view));
        edit.getPresenter().getRuleName().set("东航规则二");
        tap(edit.requireView().findViewById(R.id.ats_save_edit));
        await(() -> shown() instanceof RulesListFragment && rows(shown(), R.id.ats_rule_list_view) == 2);

        // the row's swipe menu: history first
        RecyclerView again = list(shown(), R.id.ats_rule_list_view);
        shownRows(again);
        tap(((ViewGroup) again.getChildAt(1).findViewById(R.id.swipe_right)).getChildAt(0));
        RuleLogFragment log = next(RuleLogFragment.class);
        await(() -> rows(log, R.id.rules_log_list) == 2);
        assertEquals(2, shownRows(list(log, R.id.rules_log_list)));
        Map<?, ?> update = (Map<?, ?>) ((List<?>) server.state.list("rules").get(1).get("history")).get(1);
        assertTrue(update.get("ruleUpdateLog").toString().contains("after=东航规则二"));
    }

    /** Row i of the rule list as laid out. */
    View row(RulesListFragment list, int i) {
        RecyclerView rv = list.requireView().findViewById(R.id.ats_rule_list_view);
        await(20, () -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The menu that a swipe to the left opens on a row. */
    static View rightMenu(View row) {
        for (int i = ((ViewGroup) row).getChildCount() - 1; i >= 0; i--) {
            View v = ((ViewGroup) row).getChildAt(i);
            if (v instanceof SwipeMenuView && ((ViewGroup) v).getChildCount() > 0) return v;
        }
        throw new AssertionError("no menu");
    }

    void search(RulesListFragment list, String name, int found) {
        list.requireView().findViewById(R.id.ats_list_search).performClick();
        await(() -> shown() instanceof RuleSearchFragment && shown().isResumed());
        ((EditText) shown().requireView().findViewById(R.id.ats_rule_name)).setText(name);
        shown().requireView().findViewById(R.id.ats_search).performClick();
        await(() -> shown() == list && rows(list, R.id.ats_rule_list_view) == found);
    }

    @Test
    public void ruleListSearchesAndDeletes() {
        RulesListFragment list = menu(R.id.home_menu_ats_rule_layout, RulesListFragment.class);
        search(list, "东航", 0);
        search(list, "国航", 1);
        View row = row(list, 0);
        ((SwipeMenuRecyclerView) list.requireView().findViewById(R.id.ats_rule_list_view)).smoothOpenRightMenu(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tap(((ViewGroup) rightMenu(row)).getChildAt(1));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.delete_ats));
        await(() -> rows(list, R.id.ats_rule_list_view) == 0 && server.state.list("rules").get(0).containsKey("deleted"));
    }
}
