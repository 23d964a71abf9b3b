package com.tallevia.etermclouds.ats;

import static com.tallevia.etermclouds.TestWait.await;
import static com.tallevia.etermclouds.TestWait.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.ats.fragment.ATSApplyFragment;
import com.tallevia.etermclouds.ats.fragment.ATSDescFragment;
import com.tallevia.etermclouds.ats.fragment.CityPickerFragment;
import com.tallevia.etermclouds.ats.fragment.NewRuleFragment;
import com.tallevia.etermclouds.ats.fragment.RuleLogFragment;
import com.tallevia.etermclouds.ats.fragment.RuleSearchFragment;
import com.tallevia.etermclouds.ats.fragment.RulesListFragment;
import com.tallevia.etermclouds.ats.model.ATSRulesManagementRequest;
import com.tallevia.etermclouds.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import app.ats.rule.AtsRuleListViewModel;
import app.di.CommonUtils;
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

    <F extends Fragment> F open(F fragment) {
        activity.replaceFragment(fragment, R.id.main_content, false);
        await(fragment::isResumed);
        return fragment;
    }

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    NewRuleFragment rule(int type, String id) {
        Bundle args = new Bundle();
        args.putInt("LOADING_TYPE", type);
        args.putString("RULE_ID", id);
        NewRuleFragment f = new NewRuleFragment();
        f.setArguments(args);
        return open(f);
    }

    @Test
    public void introShowsTheOfficesAtsIsOpen() {
        ATSDescFragment f = open(new ATSDescFragment());
        f.requireView().findViewById(R.id.ats_desc_error).performClick();
        TextView button = f.requireView().findViewById(R.id.ats_desc_open);
        await(() -> activity.getString(R.string.home_menu_ats_opened).equals(button.getText().toString()));
    }

    @Test
    public void applyMailsTheRequestAndCountsDown() throws Exception {
        ATSApplyFragment f = open(new ATSApplyFragment());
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
        Bundle args = new Bundle();
        args.putString("LOADING_TYPE", "CITY");
        CityPickerFragment f = new CityPickerFragment();
        f.setArguments(args);
        open(f);
        EditText search = f.requireView().findViewById(R.id.ats_search);
        await(() -> activity.getString(R.string.ats_rules_city_search_hint).equals(String.valueOf(search.getHint())));
        await(() -> {
            search.setText("pek");
            return rows(f, R.id.ats_search_rv) == 1;
        });
    }

    @Test
    public void ruleSavedListedEditedAndFoundInTheLog() {
        NewRuleFragment add = rule(0, "");
        add.getPresenter().getRuleName().set("东航规则");
        add.requireView().findViewById(R.id.ats_save_new).performClick();
        await(() -> shown() instanceof RulesListFragment && rows(shown(), R.id.ats_rule_list_view) == 2);

        NewRuleFragment edit = rule(1, "R2");
        await(() -> "东航规则".equals(edit.getPresenter().getRuleName().get()));
        edit.getPresenter().getRuleName().set("东航规则二");
        edit.requireView().findViewById(R.id.ats_save_edit).performClick();
        await(() -> shown() instanceof RulesListFragment && rows(shown(), R.id.ats_rule_list_view) == 2);

        Bundle args = new Bundle();
        args.putString("ruleId", "R2");
        RuleLogFragment log = new RuleLogFragment();
        log.setArguments(args);
        open(log);
        await(() -> rows(log, R.id.rules_log_list) == 2);
        Map<?, ?> update = (Map<?, ?>) ((List<?>) server.state.list("rules").get(1).get("history")).get(1);
        assertTrue(update.get("ruleUpdateLog").toString().contains("after=东航规则二"));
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
        RulesListFragment list = open(new RulesListFragment());
        search(list, "东航", 0);
        search(list, "国航", 1);
        ReflectionHelpers.<AtsRuleListViewModel>getField(list, "viewModel").deleteRule(0, CommonUtils.newRequest(ATSRulesManagementRequest.class));
        await(() -> rows(list, R.id.ats_rule_list_view) == 0 && server.state.list("rules").get(0).containsKey("deleted"));
    }
}
