package com.tallevia.etermclouds.flow;

import static com.tallevia.etermclouds.TestWait.await;
import static com.tallevia.etermclouds.TestWait.list;
import static com.tallevia.etermclouds.TestWait.rows;
import static com.tallevia.etermclouds.TestWait.tap;
import static com.tallevia.etermclouds.TestWait.shownRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment;
import com.tallevia.etermclouds.flow.fragment.AccountAddFragment;
import com.tallevia.etermclouds.flow.fragment.AccountAuthCmdFragment;
import com.tallevia.etermclouds.flow.fragment.AccountAuthFragment;
import com.tallevia.etermclouds.flow.fragment.AccountDetailFragment;
import com.tallevia.etermclouds.main.MainActivity;
import com.tallevia.etermclouds.main.model.UserVO;
import com.tallevia.etermclouds.mine.MineFragment;
import com.tallevia.etermclouds.mine.model.TYBindedTwtReprotModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.account.AccountDetailItemCallback;
import app.databinding2.OkBaseDialogBinding;
import app.databinding2.PermissionEditBaseBinding;
import app.dialog.ConfirmDialogFragment;
import app.permission.AccountPermissionViewModel;
import app.permission.OneAuthListViewModel;
import app.permission.PermissionViewModel;
import app.permission.ui.JurisdictionEditFragment;
import app.permission.ui.PermissionManageFragment;
import app.permission.ui.PermissionSelectFragment;
import app.prefs.AppPrefs;
import flow.presenter.FunctionListPresenter;
import server.BackendServer;
import server.TestLogin;

/** Flow user (office SHA789): issue 12's jobs and issue 13's roles, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class FlowJobsTest {
    BackendServer server;
    MainActivity activity;

    @Before
    public void login() throws Exception {
        server = BackendServer.start(443);
        TYBindedTwtReprotModel model = new TYBindedTwtReprotModel();
        model.setOfficeno("SHA789");
        model.setUserType("05");
        UserVO user = new UserVO(TestLogin.token(server, "13700137000", "robolectric"), "robolectric", "13700137000", model);
        user.setRealName("赵流量");
        user.setEmail("zhao@flow.example");
        AppPrefs.getInstance().setUserInfo(user);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void down() {
        server.stop();
    }

    <F extends Fragment> F open(F fragment, String... args) {
        Bundle b = new Bundle();
        for (int i = 0; i < args.length; i += 2) b.putString(args[i], args[i + 1]);
        fragment.setArguments(b);
        activity.replaceFragment(fragment, R.id.main_content, false);
        await(fragment::isResumed);
        return fragment;
    }

    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    Fragment home() {
        return activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FlowHomeFragment).findFirst().get();
    }

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    static View view(Fragment f, int id) {
        return f.requireView().findViewById(id);
    }

    static View row(Fragment f, int list, int i) {
        RecyclerView rv = (RecyclerView) view(f, list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    Map<String, Object> employee(String phone) {
        return TestLogin.find(server, "employees", "phoneNum", phone);
    }

    Map<String, Object> office() {
        return ((Map<String, Map<String, Object>>) server.state.map("flow").get("offices")).get("SHA789");
    }

    String text(Fragment f, int id) {
        return ((TextView) view(f, id)).getText().toString();
    }

    @Test
    public void homeListSearchAddMyselfAndPickMyRole() {
        Fragment home = home();
        await(() -> view(home, R.id.flow_combo_tag_tv).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, view(home, R.id.flow_emp_tag_tv).getVisibility());
        tap(view(home, R.id.flow_emp_layout));
        await(() -> shown() instanceof FlowAccountListFragment && rows(shown(), R.id.flow_list_rv) == 2);
        FlowAccountListFragment list = (FlowAccountListFragment) shown();
        EditText search = (EditText) view(list, R.id.flow_list_search_et);
        search.setText("孙");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(() -> rows(list, R.id.flow_list_rv) == 1);
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(() -> rows(list, R.id.flow_list_rv) == 2);

        view(list, R.id.flow_list_add_self_tv).performClick();
        await(() -> rows(list, R.id.flow_list_rv) == 3);
        assertEquals(activity.getString(R.string.flow_menu_already_add_self), text(list, R.id.flow_list_add_self_tv));
        assertEquals("1", employee("13700137000").get("state"));

        // my own pending account: pick my role, which opens it
        row(list, R.id.flow_list_rv, 2).performClick();
        await(() -> shown() instanceof PermissionSelectFragment);
        AccountPermissionViewModel vm = ReflectionHelpers.getField(shown(), "viewModel");
        await(() -> vm.getAuthItems().size() == 2);
        assertEquals(2, shownRows(list(shown().requireView())));
        vm.toggleAuthSelection(vm.getAuthItems().get(1));
        vm.submitPermissions();
        await(() -> shown() instanceof FlowAccountListFragment && "3".equals(employee("13700137000").get("state")));
        assertEquals("A2", employee("13700137000").get("authId"));
    }

    @Test
    public void homeIconsOpenQMsgScanAndSettings() {
        Fragment home = home();
        tap(view(home, R.id.home_qmsg_iv));
        await(() -> shown() instanceof qmsg.ui.QMsgFragment);
        activity.onBackPressed();
        tap(view(home, R.id.flow_scan_iv));
        await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(x -> x instanceof ConfirmDialogFragment));
        tap(view(home, R.id.flow_more_iv));
        await(() -> shown() instanceof com.tallevia.etermclouds.main.SetFragment);
    }

    @Test
    public void inviteShowsTheQrCodeAndMailsIt() {
        AccountAddFragment f = open(new AccountAddFragment());
        assertNotNull(((ImageView) view(f, R.id.add_user_code)).getDrawable());
        view(f, R.id.add_user_share_tv).performClick();
        popup().findViewById(R.id.account_mail_layout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.jounrney_dialog_input_mail)).setText("boss@flow.example;hr@flow.example");
        dialog.findViewById(R.id.common_normal_dialog_fragment_right_button).performClick();
        await(() -> activity.getString(R.string.order_remind_toast_hint_srcuss).equals(ShadowToast.getTextOfLatestToast()));
        for (String to : new String[]{"boss@flow.example", "hr@flow.example"}) assertNotNull(TestLogin.find(server, "mails", "to", to));
    }

    @Test
    public void detailAllotsPacketsWithinThePoolAndStopsTheAccount() {
        FlowAccountListFragment list = open(new FlowAccountListFragment());
        await(() -> rows(list, R.id.flow_list_rv) == 2);
        row(list, R.id.flow_list_rv, 0).performClick();
        await(() -> shown() instanceof AccountDetailFragment && "200".equals(text(shown(), R.id.user_detail_flow_tv)));
        AccountDetailFragment f = (AccountDetailFragment) shown();
        for (String n : new String[]{"99999", "100"}) {
            view(f, R.id.user_detail_allot_flow_tv).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AccountDetailItemCallback sheet = (AccountDetailItemCallback) activity.getSupportFragmentManager().getFragments().stream()
                    .filter(x -> x instanceof AccountDetailItemCallback).findFirst().get();
            ((EditText) view(sheet, R.id.flow_packets_et)).setText(n);
            view(sheet, R.id.flow_packets_sure).performClick();
        }
        await(() -> "300".equals(text(f, R.id.user_detail_flow_tv)));
        assertEquals(4900L, office().get("remainPackets"));

        view(f, R.id.flow_menu_iv).performClick();
        popup().findViewById(R.id.account_detail_menu_stop).performClick();
        await(() -> "4".equals(employee("13500135000").get("state")));
        activity.onBackPressed();
        await(() -> shown() == list && activity.getString(R.string.flow_account_status_stop)
                .equals(((TextView) row(list, R.id.flow_list_rv, 0).findViewById(R.id.emp_item_status_tv)).getText().toString()));
    }

    @Test
    public void rechargeAddsPacketsAndARecord() {
        // the office's pool is large, so the 套餐 tag is hidden, not the entry
        await(() -> view(home(), R.id.flow_combo_tag_tv).getVisibility() == View.GONE);
        tap(view(home(), R.id.flow_combo_layout));
        await(() -> shown() instanceof FlowAdministrationFragment && shown().isResumed());
        FlowAdministrationFragment f = (FlowAdministrationFragment) shown();
        await(() -> rows(f, R.id.flow_list) == 1 && "5000".equals(text(f, R.id.set_meal_surplus)));
        view(f, R.id.recharge).performClick();
        View popup = popup();
        f.increaseNumber(0);
        f.increaseNumber(1);
        popup.findViewById(R.id.enter).performClick();
        await(() -> rows(f, R.id.flow_list) == 3 && "11000".equals(text(f, R.id.set_meal_surplus)));
    }

    @Test
    public void labelAndItsCommandsAreSaved() {
        AccountAuthFragment f = open(new AccountAuthFragment(), "TW_NAME", "SHA789A", "PHONE", "钱开通", "USER_LABEL", "01");
        await(() -> view(f, R.id.account_auth_layout).getVisibility() == View.VISIBLE);
        FunctionListPresenter p = ReflectionHelpers.getField(f, "presenter");
        List<?> label01 = p.getCmdDetails();
        view(f, R.id.account_auth_out_rb).performClick();
        await(() -> p.getCmdDetails() != label01);
        view(f, R.id.account_auth_cmd_tv).performClick();
        await(() -> shown() instanceof AccountAuthCmdFragment && rows(shown(), R.id.account_auth_cmd_recycle) == 5);
        activity.onBackPressed();
        await(() -> shown() == f);
        view(f, R.id.auth_edit_agree_tv).performClick();
        await(() -> "03".equals(employee("13500135000").get("userLabel")));
        assertEquals("2011;2012;1045;1016;1048;1049;1050", employee("13500135000").get("funids"));
    }

    void confirm(Fragment f) {
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmDialogFragment d = (ConfirmDialogFragment) f.getChildFragmentManager().getFragments().get(0);
        ((OkBaseDialogBinding) DataBindingUtil.getBinding(d.requireView())).btRight.performClick();
    }

    @Test
    public void rolesDefaultKeptOtherDeletedNewOneSaved() {
        tap(view(home(), R.id.flow_permission_layout));
        await(() -> shown() instanceof PermissionManageFragment);
        Fragment f = shown();
        OneAuthListViewModel vm = ReflectionHelpers.getField(f, "viewModel");
        await(() -> vm.getAuthItems().size() == 2);
        assertEquals(2, shownRows(list(f.requireView())));
        vm.selectForDelete(vm.getAuthItems().get(0));
        confirm(f);
        await(() -> "默认角色不可删除".equals(ShadowToast.getTextOfLatestToast()));
        vm.selectForDelete(vm.getAuthItems().get(1));
        confirm(f);
        await(() -> vm.getAuthItems().size() == 1);

        tap(view(f, R.id.title_bar_right_image_view));
        await(() -> shown() instanceof JurisdictionEditFragment && shown().isResumed());
        PermissionViewModel edit = ReflectionHelpers.getField(shown(), "viewModel");
        await(() -> edit.getFlatFunctions().size() == 2);
        edit.getKeyword().set("查询员");
        edit.toggleGroupSelect(edit.getFlatFunctions().get(0));
        tap(ReflectionHelpers.<PermissionEditBaseBinding>getField(shown(), "binding").titleText);
        await(() -> shown() == f && vm.getAuthItems().size() == 2);
        List<Map<String, Object>> roles = (List<Map<String, Object>>) server.state.map("flow").get("roles");
        assertEquals("查询员=1045,1016", roles.get(1).get("authName") + "=" + roles.get(1).get("funIds"));
    }

    /** On a device set to English with no language chosen, texts read through the application (order states, tips) are in the app's Chinese; English once chosen in Mine. */
    @Test
    @Config(qualifiers = "en")
    public void applicationTextsFollowTheAppsLanguage() {
        String[][] texts = {{"已出票", "提示"}, {"Ticketed", "Notice"}};
        // the tips' helper keeps the application it first saw (one application a run in the app, one a test here)
        ReflectionHelpers.setStaticField(app.idcard.CommonUtils.class, "appContext", RuntimeEnvironment.getApplication());
        for (int i = 0; i < 2; i++) {
            if (i == 1) {
                tap(tabs().getTabAt(2).view);
                await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_frame_layout) instanceof MineFragment);
                ReflectionHelpers.callStaticMethod(MineFragment.class, "changeLocale",
                        ClassParameter.from(MineFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.main_frame_layout)),
                        ClassParameter.from(int.class, 2), ClassParameter.from(String.class, "en_US"));
                await(() -> shadowOf(activity).getNextStartedActivity() != null);
                activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            }
            String state = texts[i][0], tip = texts[i][1];
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the main screen's own first tab switch
            tap(tabs().getTabAt(1).view);
            await(20, () -> {
                RecyclerView orders = activity.findViewById(R.id.order_list_rv);
                shownRows(orders);
                for (int r = 0; r < orders.getChildCount(); r++)
                    if (state.equals(((TextView) orders.getChildAt(r).findViewById(R.id.order_item_status)).getText().toString())) return true;
                return false;
            });
            tap(tabs().getTabAt(0).view);
            tap(view(home(), R.id.home_menu_ats_rule_layout));
            await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CommonNormalDialogFragment && f.getView() != null
                    && tip.equals(((TextView) f.getView().findViewById(R.id.common_normal_dialog_fragment_title_textview)).getText().toString())));
        }
    }

    TabLayout tabs() {
        return activity.findViewById(R.id.main_tab_layout);
    }
}
