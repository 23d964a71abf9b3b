/*
 * Robolectric tests drive MainActivity's flow screens for a flow-office user against a
 * BackendServer started for each test: the account list, account detail, invite, recharge, labels,
 * roles, the order tab and language. login builds the UserVO by hand with an office and a user
 * type, stores it in AppPrefs, then builds the activity. Each test reaches its screen through
 * home(), which finds FlowHomeFragment among the activity's fragments, or through the tab layout.
 * Helpers use await to hold the test until fragments and lists are ready, and read private view
 * models and bindings by reflection or through DataBindingUtil. The server's employees, offices,
 * roles and mails then show what the screens sent.
 */
package com.tallevia.etermclouds.flow;

import static com.tallevia.etermclouds.TestWait.await;
import static com.tallevia.etermclouds.TestWait.loading;
import static com.tallevia.etermclouds.TestWait.list;
import static com.tallevia.etermclouds.TestWait.rows;
import static com.tallevia.etermclouds.TestWait.tap;
import static com.tallevia.etermclouds.TestWait.shownRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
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
import com.tallevia.etermclouds.order.OrderAdminFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.account.AccountDetailItemCallback;
import app.databinding2.AuthItemBaseBinding;
import app.databinding2.CheckBoxBinding;
import app.databinding2.ColorSwitchBaseBinding;
import app.databinding2.OkBaseDialogBinding;
import app.databinding2.PermissionEditBaseBinding;
import app.dialog.ConfirmDialogFragment;
import app.permission.AccountPermissionViewModel;
import app.permission.OneAuthListViewModel;
import app.permission.ui.JurisdictionEditFragment;
import app.permission.ui.PermissionManageFragment;
import app.permission.ui.PermissionSelectFragment;
import app.prefs.AppPrefs;
import flow.presenter.FunctionListPresenter;
import server.BackendServer;
import server.TestLogin;

/** Flow user (office SHA789): the flow screens' jobs and the roles, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class FlowJobsTest {
    /**
     * Tests read its state (employees, the flow offices and roles, mails) to check what the
     * screens saved.
     */
    BackendServer server;
    MainActivity activity;

    @Before
    public void login() throws Exception {
        server = BackendServer.start(443);
        // The user is built by hand so the office number and user type on the model can be set;
        // only the token comes from the server.
        TYBindedTwtReprotModel model = new TYBindedTwtReprotModel();
        model.setOfficeno("SHA789");
        model.setUserType("05");
        UserVO user = new UserVO(TestLogin.token(server, "13700137000", "robolectric"), "robolectric", "13700137000", model);
        user.setRealName("赵流量");
        user.setEmail("zhao@flow.example");
        // Stored before the activity is built, so MainActivity reads this user during setup.
        AppPrefs.getInstance().setUserInfo(user);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void down() {
        server.stop();
    }

    static View popup() {
        // The content of the popup window shown most recently, so the opener must be tapped first
        // or an earlier popup's view comes back.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    Fragment home() {
        // Home does not sit in main_content, so it is found by type among all the activity's
        // fragments. get() throws if it has not been added yet.
        return activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FlowHomeFragment).findFirst().get();
    }

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    /** Home's 账号 entry, once Home has loaded: the office's account list once it shows its two accounts, no cover or refresh over it. */
    FlowAccountListFragment accounts() {
        // Home counts as loaded once the combo tag is gone and no loading cover shows.
        await(() -> view(home(), R.id.flow_combo_tag_tv).getVisibility() == View.GONE && !loading(home()));
        tap(view(home(), R.id.flow_emp_layout));
        // The server's office data holds two accounts. The refresh state must also be None, so
        // later taps do not land on a list that is still refreshing.
        await(20, () -> shown() instanceof FlowAccountListFragment && rows(shown(), R.id.flow_list_rv) == 2 && !loading(shown())
                && ((FlowAccountListFragment) shown()).refreshLayout.getState() == RefreshState.None);
        return (FlowAccountListFragment) shown();
    }

    static View view(Fragment f, int id) {
        return f.requireView().findViewById(id);
    }

    static View row(Fragment f, int list, int i) {
        // Resolves the list by id, then defers to the RecyclerView overload.
        return row((RecyclerView) view(f, list), i);
    }

    /** Row i of a list as its window shows it. */
    static View row(RecyclerView list, int i) {
        // The list is laid out first, because findViewHolderForAdapterPosition returns null for a
        // row that is not laid out, and that null would throw on the next line.
        shownRows(list);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** In the role pick: taps role i's box, then the confirm below the list (showing its word). */
    void pickRole(int i) {
        await(() -> shown() instanceof PermissionSelectFragment && shown().isResumed());
        // viewModel is private and read by reflection. Its two auth items must load before the
        // list has rows.
        AccountPermissionViewModel vm = ReflectionHelpers.getField(shown(), "viewModel");
        await(() -> vm.getAuthItems().size() == 2);
        RecyclerView roles = list(shown().requireView());
        assertEquals(2, shownRows(roles));
        tap(((CheckBoxBinding) DataBindingUtil.getBinding(row(roles, i))).checkBox);
        // The confirm has no id, so it is taken as the second child of the list's parent. Its text
        // is asserted so a layout change fails here rather than tapping the wrong view.
        TextView sure = (TextView) ((ViewGroup) roles.getParent()).getChildAt(1);
        assertEquals(activity.getString(R.string.common_sure), sure.getText().toString());
        tap(sure);
    }

    Map<String, Object> employee(String phone) {
        // Finds one employee record on the server by phoneNum; tests check its state, authId,
        // userLabel and funids.
        return TestLogin.find(server, "employees", "phoneNum", phone);
    }

    Map<String, Object> office() {
        // The office's record inside the server's flow map, keyed by office number; it holds
        // remainPackets.
        return ((Map<String, Map<String, Object>>) server.state.map("flow").get("offices")).get("SHA789");
    }

    String text(Fragment f, int id) {
        return ((TextView) view(f, id)).getText().toString();
    }

    @Test
    public void homeListSearchAddMyselfAndPickMyRole() {
        FlowAccountListFragment list = accounts();
        assertEquals(View.VISIBLE, view(home(), R.id.flow_emp_tag_tv).getVisibility());
        EditText search = (EditText) view(list, R.id.flow_list_search_et);
        search.setText("孙");
        // IME_ACTION_DONE submits the search. One account matches 孙, and an empty search brings
        // both back.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(() -> rows(list, R.id.flow_list_rv) == 1);
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(() -> rows(list, R.id.flow_list_rv) == 2);

        // Adding oneself makes a third row and changes the button's text. The server records the
        // new employee with state 1.
        tap(view(list, R.id.flow_list_add_self_tv));
        await(() -> rows(list, R.id.flow_list_rv) == 3);
        assertEquals(activity.getString(R.string.flow_menu_already_add_self), text(list, R.id.flow_list_add_self_tv));
        assertEquals("1", employee("13700137000").get("state"));

        // my own pending account: pick my role, which opens it
        tap(row(list, R.id.flow_list_rv, 2));
        pickRole(1);
        // The state moves from 1 to 3 only once a role is picked, and the await holds until the
        // list is back in main_content.
        await(() -> shown() instanceof FlowAccountListFragment && "3".equals(employee("13700137000").get("state")));
        assertEquals("A2", employee("13700137000").get("authId"));
    }

    @Test
    public void homeIconsOpenQMsgScanAndSettings() {
        Fragment home = home();
        // The icons are checked in turn. QMsg replaces the shown fragment and back returns to
        // Home; scan brings up a ConfirmDialogFragment rather than a screen; settings opens
        // SetFragment.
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
        tap(view(accounts(), R.id.flow_list_add_tv));
        await(() -> shown() instanceof AccountAddFragment && shown().isResumed());
        Fragment f = shown();
        assertNotNull(((ImageView) view(f, R.id.add_user_code)).getDrawable());
        tap(view(f, R.id.add_user_share_tv));
        tap(popup().findViewById(R.id.account_mail_layout));
        // The mail dialog is a platform AlertDialog, taken from ShadowAlertDialog rather than from
        // the fragment manager.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.jounrney_dialog_input_mail)).setText("boss@flow.example;hr@flow.example");
        // The two addresses are separated by a semicolon, and each one gets its own mail record on
        // the server, checked after the success toast.
        tap(dialog.findViewById(R.id.common_normal_dialog_fragment_right_button));
        await(() -> activity.getString(R.string.order_remind_toast_hint_srcuss).equals(ShadowToast.getTextOfLatestToast()));
        for (String to : new String[]{"boss@flow.example", "hr@flow.example"}) assertNotNull(TestLogin.find(server, "mails", "to", to));
    }

    @Test
    public void detailAllotsPacketsWithinThePoolAndStopsTheAccount() {
        FlowAccountListFragment list = accounts();
        tap(row(list, R.id.flow_list_rv, 0));
        // The first account starts at 200 packets.
        await(() -> shown() instanceof AccountDetailFragment && "200".equals(text(shown(), R.id.user_detail_flow_tv)));
        AccountDetailFragment f = (AccountDetailFragment) shown();
        // 99999 goes beyond the pool and is refused; 100 goes through. The detail then shows 200 +
        // 100 = 300, and the pool drops to 4900 from the 5000 that the recharge test sees at its
        // start.
        for (String n : new String[]{"99999", "100"}) {
            tap(view(f, R.id.user_detail_allot_flow_tv));
            // Runs pending main-looper work so the packets sheet is added before it is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            // The sheet has no container id, so it is found by type among all the activity's
            // fragments.
            AccountDetailItemCallback sheet = (AccountDetailItemCallback) activity.getSupportFragmentManager().getFragments().stream()
                    .filter(x -> x instanceof AccountDetailItemCallback).findFirst().get();
            ((EditText) view(sheet, R.id.flow_packets_et)).setText(n);
            tap(view(sheet, R.id.flow_packets_sure));
        }
        await(() -> "300".equals(text(f, R.id.user_detail_flow_tv)));
        assertEquals(4900L, office().get("remainPackets"));

        // its role: 出票员 picked in 权限管理 shows on the detail
        tap(view(f, R.id.tv_permission_manage));
        pickRole(1);
        await(() -> shown() == f && "出票员".equals(text(f, R.id.user_detail_role_tv)));
        assertEquals("A2", employee("13500135000").get("authId"));

        // The menu's stop item sets state 4 on the server. After back, the first row of the same
        // list fragment shows the stop status text.
        tap(view(f, R.id.flow_menu_iv));
        tap(popup().findViewById(R.id.account_detail_menu_stop));
        await(() -> "4".equals(employee("13500135000").get("state")));
        activity.onBackPressed();
        await(() -> shown() == list && activity.getString(R.string.flow_account_status_stop)
                .equals(((TextView) row(list, R.id.flow_list_rv, 0).findViewById(R.id.emp_item_status_tv)).getText().toString()));
    }

    @Test
    public void orderTabListsTheOrdersOfAllOffices() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the main screen's own first tab switch
        // Tab 1 is the order tab. Eight rows is the total of orders across all offices in the
        // server's data.
        tap(tabs().getTabAt(1).view);
        await(20, () -> rows(activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OrderAdminFragment).findFirst().get(), R.id.order_list_rv) == 8);
    }

    @Test
    public void rechargeAddsPacketsAndARecord() {
        // the office's pool is large, so the 套餐 tag is hidden, not the entry
        await(() -> view(home(), R.id.flow_combo_tag_tv).getVisibility() == View.GONE);
        tap(view(home(), R.id.flow_combo_layout));
        await(() -> shown() instanceof FlowAdministrationFragment && shown().isResumed());
        FlowAdministrationFragment f = (FlowAdministrationFragment) shown();
        // At the start there is one record and 5000 left.
        await(() -> rows(f, R.id.flow_list) == 1 && "5000".equals(text(f, R.id.set_meal_surplus)));
        tap(view(f, R.id.recharge));
        View popup = popup();
        // Two recharge items are chosen through their push views in the popup's list, and enter
        // submits them. Afterwards there are 3 records and 11000 left, so the two items add 6000
        // between them.
        for (int i = 0; i < 2; i++) tap(row(popup.findViewById(R.id.flow_recharge_list), i).findViewById(R.id.push));
        tap(popup.findViewById(R.id.enter));
        await(() -> rows(f, R.id.flow_list) == 3 && "11000".equals(text(f, R.id.set_meal_surplus)));
    }

    @Test
    public void labelAndItsCommandsAreSaved() {
        // the account's label tag in the account list opens its label and commands
        FlowAccountListFragment list = accounts();
        // The row order is not fixed, so the account is found by its description text: index 0 if
        // the first row matches, otherwise 1.
        int qian = "钱开通".equals(((TextView) row(list, R.id.flow_list_rv, 0).findViewById(R.id.emp_item_desc_tv)).getText().toString()) ? 0 : 1;
        tap(row(list, R.id.flow_list_rv, qian).findViewById(R.id.emp_item_auth_tv));
        await(() -> shown() instanceof AccountAuthFragment && shown().isResumed());
        AccountAuthFragment f = (AccountAuthFragment) shown();
        await(() -> view(f, R.id.account_auth_layout).getVisibility() == View.VISIBLE);
        // presenter is private and read by reflection. Its command list is kept so the switch
        // below can be detected by reference, as switching to the out button replaces the list
        // object.
        FunctionListPresenter p = ReflectionHelpers.getField(f, "presenter");
        List<?> label01 = p.getCmdDetails();
        tap(view(f, R.id.account_auth_out_rb));
        await(() -> p.getCmdDetails() != label01);
        tap(view(f, R.id.account_auth_cmd_tv));
        // The command screen lists five commands for the switched label.
        await(() -> shown() instanceof AccountAuthCmdFragment && rows(shown(), R.id.account_auth_cmd_recycle) == 5);
        activity.onBackPressed();
        await(() -> shown() == f);
        tap(view(f, R.id.auth_edit_agree_tv));
        // Agreeing sends the label and its commands. The await reads the server, so the funids
        // assertion sees the save.
        await(() -> "03".equals(employee("13500135000").get("userLabel")));
        assertEquals("2011;2012;1045;1016;1048;1049;1050", employee("13500135000").get("funids"));
    }

    void confirm(Fragment f) {
        // Runs pending main-looper work so the dialog fragment is added, then taps its right
        // button through the dialog's data binding. It assumes the dialog is f's first child
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmDialogFragment d = (ConfirmDialogFragment) f.getChildFragmentManager().getFragments().get(0);
        tap(((OkBaseDialogBinding) DataBindingUtil.getBinding(d.requireView())).btRight);
    }

    @Test
    public void rolesDefaultKeptOtherDeletedNewOneSaved() {
        tap(view(home(), R.id.flow_permission_layout));
        await(() -> shown() instanceof PermissionManageFragment);
        Fragment f = shown();
        // viewModel is private and read by reflection; its items count the roles shown.
        OneAuthListViewModel vm = ReflectionHelpers.getField(f, "viewModel");
        await(() -> vm.getAuthItems().size() == 2);
        RecyclerView listed = list(f.requireView());
        assertEquals(2, shownRows(listed));
        // the default role offers no delete
        assertEquals(View.GONE, ((AuthItemBaseBinding) DataBindingUtil.getBinding(row(listed, 0))).deleteButton.getVisibility());
        // Deleting row 1 asks for confirmation first, in a dialog added as a child of the manage
        // fragment.
        tap(((AuthItemBaseBinding) DataBindingUtil.getBinding(row(listed, 1))).deleteButton);
        confirm(f);
        await(() -> vm.getAuthItems().size() == 1);

        // the + at its centre opens the editor; RT ticked in its expanded group is saved with the AV every role has
        tap(view(f, R.id.title_bar_right_image_view));
        await(() -> shown() instanceof JurisdictionEditFragment && shown().isResumed());
        // binding is private and read by reflection. Both categories must be in the adapter before
        // any row is touched.
        PermissionEditBaseBinding edit = ReflectionHelpers.getField(shown(), "binding");
        await(() -> edit.categoryList.getAdapter() != null && edit.categoryList.getAdapter().getItemCount() == 2);
        edit.inputText.setText("查询员");
        ColorSwitchBaseBinding group = DataBindingUtil.getBinding(row(edit.categoryList, 0));
        // Tapping a group's title expands it, so its inner listView has rows; box 1 in that list
        // is the one ticked.
        tap(group.titleText);
        tap(((CheckBoxBinding) DataBindingUtil.getBinding(row((RecyclerView) group.listView, 1))).checkBox);
        // The editor's titleText saves. Control returns to the manage screen, which now lists two
        // roles.
        tap(edit.titleText);
        await(() -> shown() == f && vm.getAuthItems().size() == 2);
        List<Map<String, Object>> roles = (List<Map<String, Object>>) server.state.map("flow").get("roles");
        // The name and funIds are joined in one string so a single assertion covers both fields of
        // the saved role.
        assertEquals("查询员=1045,1016", roles.get(1).get("authName") + "=" + roles.get(1).get("funIds"));
    }

    /** On a device set to English with no language chosen, texts read through the application (order states, tips) are in the app's Chinese; English once chosen in Mine. */
    @Test
    @Config(qualifiers = "en")
    public void applicationTextsFollowTheAppsLanguage() {
        // Row 0 holds the texts expected before any language is chosen, and row 1 those expected
        // after the pick in Mine.
        String[][] texts = {{"已出票", "提示"}, {"Ticketed", "Notice"}};
        // the tips' helper keeps the application it first saw (one application a run in the app, one a test here)
        ReflectionHelpers.setStaticField(app.idcard.CommonUtils.class, "appContext", RuntimeEnvironment.getApplication());
        // Pass 0 checks the default. Pass 1 first picks a language in Mine, then rebuilds the
        // activity.
        for (int i = 0; i < 2; i++) {
            if (i == 1) {
                tap(tabs().getTabAt(2).view);
                await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_frame_layout) instanceof MineFragment);
                tap(activity.findViewById(R.id.home_set_locale));
                // Row 2 of the locale dialog is the choice tapped for pass 1.
                tap(row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_simple_recyclerview), 2));
                // Choosing a language starts a new activity. Robolectric only records that start,
                // so the test builds a fresh MainActivity itself.
                await(() -> shadowOf(activity).getNextStartedActivity() != null);
                activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            }
            String state = texts[i][0], tip = texts[i][1];
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the main screen's own first tab switch
            tap(tabs().getTabAt(1).view);
            // Passes once any shown order row carries the expected status text for this pass.
            await(20, () -> {
                RecyclerView orders = activity.findViewById(R.id.order_list_rv);
                shownRows(orders);
                for (int r = 0; r < orders.getChildCount(); r++)
                    if (state.equals(((TextView) orders.getChildAt(r).findViewById(R.id.order_item_status)).getText().toString())) return true;
                return false;
            });
            tap(tabs().getTabAt(0).view);
            // Tapping the ATS rule menu as this flow user brings up a CommonNormalDialogFragment.
            // Its title is the tip, checked in the pass's language.
            tap(view(home(), R.id.home_menu_ats_rule_layout));
            await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CommonNormalDialogFragment && f.getView() != null
                    && tip.equals(((TextView) f.getView().findViewById(R.id.common_normal_dialog_fragment_title_textview)).getText().toString())));
        }
    }

    /**
     * The main tab layout: the tests use tab 0 as Home, tab 1 as orders and tab 2 as Mine.
     */
    TabLayout tabs() {
        return activity.findViewById(R.id.main_tab_layout);
    }
}
