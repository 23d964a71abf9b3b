/*
 * Runs the app's main screen: a bottom TabLayout whose tabs depend on the stored user (special
 * flow user, supplier with user type "03", or everyone else), over six tab fragments created once
 * in onCreate and swapped in main_content through BaseActivity's show, hide and replace helpers.
 * Static helpers select tabs by index, hide all fragments, or open a fragment only when the
 * account is bound. Push intents arriving in onNewIntent lead to an order detail, a delayed
 * command for the black fragment, or a toast. Between onResume and onPause a ContentObserver
 * watches the system auto-rotate setting and, once orientationFollowing is set, adjusts the
 * requested orientation.
 */
package com.tallevia.etermclouds.main;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.PushService;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.blackscreen.BlackFragment;
import com.tallevia.etermclouds.blackscreen.BlackUiRunnable;
import com.tallevia.etermclouds.blackscreen.SlideMenuRunnable;
import com.tallevia.etermclouds.common.base.BaseActivity;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment;
import com.tallevia.etermclouds.flow.FlowHomeFragment;
import com.tallevia.etermclouds.flow.fragment.DialogActionListener;
import com.tallevia.etermclouds.login.NormalDialogButtonListener;
import com.tallevia.etermclouds.main.getui.WFXIntentService;
import com.tallevia.etermclouds.main.model.GeTuiMessage;
import com.tallevia.etermclouds.main.model.UserVO;
import com.tallevia.etermclouds.main.view.SupplyFragment;
import com.tallevia.etermclouds.mine.MineFragment;
import com.tallevia.etermclouds.order.OrderAdminFragment;
import com.tallevia.etermclouds.order.OrderDetailFragment;

import org.greenrobot.eventbus.EventBus;

import app.idcard.CommonUtils;
import event.EventMessage;
import app.manager.AppContextHolder;
import order.OrderHelper;
import app.prefs.AppPrefs;
import app.util.KeyboardUtils;
import app.util.Logger;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity {

    /**
     * Static and assigned only in the ContentChangeObserver constructor, so it stays null until
     * onCreate builds the observer; onResume, onPause and onDestroy all dereference it.
     */
    private static ContentResolver contentResolver;
    public static final int DEFAULT_CODE = 0;
    /**
     * The Black fragment.
     */
    BlackFragment blackFragment;
    /**
     * The Mine fragment.
     */
    MineFragment mineFragment;
    /**
     * The Home fragment.
     */
    HomeFragment homeFragment;
    /**
     * The Flow home fragment.
     */
    FlowHomeFragment flowHomeFragment;
    /**
     * The Order admin fragment.
     */
    OrderAdminFragment orderAdminFragment;
    /**
     * The Supply fragment.
     */
    SupplyFragment supplyFragment;
    /**
     * The Tab layout.
     */
    private TabLayout tabLayout;
    /**
     * Registered in onResume, unregistered in onPause and again in onDestroy.
     */
    private ContentChangeObserver contentObserver;
    /**
     * Written only through setAccountBound; checkBindingAndOpen needs it true together with a
     * stored user before it opens a fragment.
     */
    private transient boolean accountBound;
    private MainActivity.KeyboardListener keyboardListener;
    /**
     * Set true by checkBindingAndOpen; while true, ContentChangeObserver reacts to changes of the
     * auto-rotate setting, and while false such changes are ignored.
     */
    boolean orientationFollowing;
    /**
     * When non-null it takes over back handling completely, so the fragment back stack and the
     * exit dialog are skipped.
     */
    private MainActivity.BackPressListener backPressListener;

    /**
     * Reads the system auto-rotate setting, where 1 means auto-rotate is on and 0 means it is off;
     * a missing setting is logged and treated as 0, i.e. off.
     */
    private int getAccelerometerRotation() {
        int rotation;
        try {
            rotation = Settings.System.getInt(getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException e) {
            Logger.debug("MainActivity", "" + e.getMessage());
            rotation = 0;
        }
        return rotation;
    }

    public void showMainFragment(Fragment toFragment) {
        replaceFragment(toFragment, R.id.main_content, false);
    }

    /**
     * Inflated without a parent so the view can be set as a tab's custom view; applyOrientation
     * and setMessageIndicator rely on the main_tab_indicator_logo id found here.
     */
    private View createTabIndicator(@StringRes final int labelId, @DrawableRes final int imageId) {
        final View view = getLayoutInflater().inflate(R.layout.main_tab_indicator, null);
        ((TextView) view.findViewById(R.id.main_tab_indicator_tag)).setText(labelId);
        ((ImageView) view.findViewById(R.id.main_tab_indicator_logo)).setImageDrawable(getDrawable(imageId));
        return view;
    }

    /**
     * Sensor rotation is requested only when both the flag is true and auto-rotate is on (1); any
     * other combination requests NOSENSOR, so the sensor is ignored.
     */
    final void applyOrientation(final boolean orientationFollowing) {
        if (orientationFollowing && getAccelerometerRotation() == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        }
    }

    /**
     * Select first tab.
     */
    public static void resetTabSelection(MainActivity activity) {
        // Same effect as selectFirstTab; getTabAt returns null for an index outside the tab list,
        // which the null check absorbs.
        final TabLayout.Tab tab = activity.tabLayout.getTabAt(0);
        if (tab != null) {
            tab.select();
        }
    }

    public static void selectFirstTab(MainActivity activity) {
        final TabLayout.Tab tab = activity.tabLayout.getTabAt(0);
        if (tab != null) {
            tab.select();
        }
    }

    public static void selectTabByFlag(MainActivity activity, boolean flag) {
        // true selects index 0 and false selects index 1; onCreate passes isFlowUser, so a flow
        // user lands on the schedule tab and other users on the second tab, which is Home in the
        // default layout and Mine in the two-tab supplier layout.
        final TabLayout.Tab tab = activity.tabLayout.getTabAt(flag ? 0 : 1);
        if (tab != null) {
            tab.select();
        }
    }

    public static void selectTabAt(MainActivity activity, int position) {
        // position is one-based: position 1 selects index 0, while position 0 gives index -1, for
        // which getTabAt returns null and nothing is selected.
        final TabLayout.Tab tab = activity.tabLayout.getTabAt(position - 1);
        if (tab != null) {
            tab.select();
        }
    }

    public static void sendSeoAndCommand(MainActivity activity, String command) {
        // sendSeo is called before the command is sent; blackFragment is created in onCreate, so
        // this must not run earlier.
        activity.blackFragment.sendSeo();
        activity.blackFragment.sendInputCMD(command);
    }

    public static void selectSecondTab(MainActivity activity) {
        final TabLayout.Tab tab = activity.tabLayout.getTabAt(1);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * Hides, rather than removes, each of the six fragments created in onCreate.
     */
    static void detachAllFragments(MainActivity activity) {
        activity.hideFragment(activity.blackFragment);
        activity.hideFragment(activity.mineFragment);
        activity.hideFragment(activity.homeFragment);
        activity.hideFragment(activity.flowHomeFragment);
        activity.hideFragment(activity.orderAdminFragment);
        activity.hideFragment(activity.supplyFragment);
    }

    static void checkBindingAndOpen(MainActivity activity, Fragment f) {
        final UserVO userInfo = AppPrefs.getInstance().getUserInfo();
        // Both conditions are needed: a bound flag with no stored user, or a stored user without
        // the flag, both lead to the binding dialog.
        if (activity.accountBound && userInfo != null) {
            // From here on, changes to the auto-rotate setting are followed by
            // ContentChangeObserver.
            activity.orientationFollowing = true;
            activity.applyOrientation(true);
            // Event code 25 is posted before the fragment is shown, so subscribers see it first.
            EventBus.getDefault().post(new EventMessage<>(25));
            activity.showFragment(f);
        } else {
            // The overriding goHome also queues the code-0 MainActivityRunnable on the tab layout
            // before the dialog appears.
            activity.goHome();
            final CommonNormalDialogFragment commonNormalDialogFragment = new CommonNormalDialogFragment();
            commonNormalDialogFragment.setTitle(activity.getString(R.string.home_hint_bingding_title));
            commonNormalDialogFragment.setMessage(activity.getString(R.string.home_hint_not_bingding));
            commonNormalDialogFragment.setIsBottomButtonShow(false);
            commonNormalDialogFragment.setIsLeftRightButtonShow(true);

            commonNormalDialogFragment.setLeftButtonText(activity.getString(R.string.wait_for_moment));
            commonNormalDialogFragment.setRightButtonText(activity.getString(R.string.mine_bind_account));
            // Button clicks of this two-button dialog (wait / bind account) are handled by
            // DialogActionListener with the activity and the dialog.
            commonNormalDialogFragment.setIOnDialogButtonClick(new DialogActionListener(activity, commonNormalDialogFragment));
            commonNormalDialogFragment.show(activity.getSupportFragmentManager(), CommonNormalDialogFragment.class.getName());
        }
    }

    /**
     * Rebuilds the tab list: i == 1 gives the default Black/Home/Mine layout, i == 3 the two-tab
     * supplier layout, and any other value the flow layout; the three branches add the same tabs,
     * tags and icons as onCreate's three branches.
     */
    public void setupTabs(int i, int flag) {

        // All tabs are removed first so the new ones can be inserted at fixed positions 0, 1 and
        // 2.
        tabLayout.removeAllTabs();
        if (i == 1) {
            final TabLayout.Tab tab = tabLayout.newTab();
            tab.setTag(R.string.menu_title_black);
            tab.setCustomView(createTabIndicator(R.string.menu_title_black, R.drawable.menu_order_selector));
            tabLayout.addTab(tab, 0);

            final TabLayout.Tab tab_2 = tabLayout.newTab();
            tab_2.setTag(R.string.menu_title_home);
            tab_2.setCustomView(createTabIndicator(R.string.menu_title_home, R.drawable.menu_home_selector));
            tabLayout.addTab(tab_2, 1);

            final TabLayout.Tab tab_3 = tabLayout.newTab();
            tab_3.setTag(R.string.menu_title_mine);
            tab_3.setCustomView(createTabIndicator(R.string.menu_title_mine, R.drawable.menu_mine_selector));
            tabLayout.addTab(tab_3, 2);

        } else if (i == 3) {
            final TabLayout.Tab tab = tabLayout.newTab();
            // This tab shares label and icon with the first tab of the flow layout; the tag is the
            // only value that tells the two apart.
            tab.setTag(R.string.flow_account_supplier);
            tab.setCustomView(createTabIndicator(R.string.menu_title_schedule, R.drawable.menu_flow_selector));
            tabLayout.addTab(tab, 0);

            final TabLayout.Tab tab_2 = tabLayout.newTab();
            tab_2.setTag(R.string.menu_title_mine);
            tab_2.setCustomView(createTabIndicator(R.string.menu_title_mine, R.drawable.menu_mine_selector));
            tabLayout.addTab(tab_2, 1);
        } else {
            final TabLayout.Tab tab = tabLayout.newTab();
            tab.setTag(R.string.menu_title_home_tag);
            tab.setCustomView(createTabIndicator(R.string.menu_title_schedule, R.drawable.menu_flow_selector));
            tabLayout.addTab(tab, 0);

            final TabLayout.Tab tab_2 = tabLayout.newTab();
            tab_2.setTag(R.string.flow_menu_list_tag);
            tab_2.setCustomView(createTabIndicator(R.string.menu_title_home, R.drawable.menu_home_selector));
            tabLayout.addTab(tab_2, 1);

            final TabLayout.Tab tab_3 = tabLayout.newTab();
            tab_3.setTag(R.string.menu_title_mine);
            tab_3.setCustomView(createTabIndicator(R.string.menu_title_mine, R.drawable.menu_mine_selector));
            tabLayout.addTab(tab_3, 2);
        }
        // The 100 ms delay lets the rebuilt tabs attach before SlideMenuRunnable runs with the
        // given flag.
        tabLayout.postDelayed(new SlideMenuRunnable(this, flag), 100);

    }

    public float getTabLayoutY() {
        return tabLayout.getY();
    }

    /**
     * Calls super.goHome directly, bypassing this class's override, so only the code-2 runnable is
     * queued and not the code-0 one.
     */
    public void resetLayout(){
        super.goHome();
        tabLayout.postDelayed(new MainActivityRunnable(this, 2), 100);
    }

    /**
     * 处理推送下发的指令
     * @param command 指令
     */
    public void handleCommandPush(String command) {
        // goHome queues the code-0 runnable and the next line the code-1 runnable, both at 100 ms
        // on the tab layout; BlackUiRunnable follows at 300 ms, so the command is handled after
        // both tab runnables.
        goHome();
        tabLayout.postDelayed(new MainActivityRunnable(this, 1), 100);
        new Handler().postDelayed(new BlackUiRunnable(this, command), 300);
    }

    /**
     * 隐藏黑屏按钮
     */
    public void hideBlackButton() {
        // Called from onPause, so the null check covers a pause before the fragment exists.
        if (blackFragment != null) {
            blackFragment.hideBlackBtn();
        }
    }


    public void setMessageIndicator(final boolean visible) {
        // Index 1 is the Home tab in the default and flow layouts but the Mine tab in the supplier
        // layout; when visible is false the icon is set back to menu_home_selector whichever tab
        // sits there.
        final TabLayout.Tab tab = tabLayout.getTabAt(1);
        if (tab == null) {
            return;
        }
        final View tabIndicator = tab.getCustomView();
        if (tabIndicator == null) {
            return;
        }
        final ImageView logo = tabIndicator.findViewById(R.id.main_tab_indicator_logo);
        logo.setImageDrawable(getDrawable(visible ? R.drawable.message_shape_cycle : R.drawable.menu_home_selector));
    }

    /**
     * Passing null returns back handling to the back stack and exit dialog.
     */
    public void setBackPressListener(MainActivity.BackPressListener backPressListener) {
        this.backPressListener = backPressListener;
    }

    public void setAccountBound(boolean accountBound) {
        this.accountBound = accountBound;
    }

    public void setKeyboardListener(MainActivity.KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    @Override
    public void goHome() {
        super.goHome();
        // Runs the base navigation first, then queues the code-0 runnable 100 ms later on the tab
        // layout.
        tabLayout.postDelayed(new MainActivityRunnable(this, 0), 100);
    }

    /**
     * Order of precedence: a registered back listener, then the fragment back stack, then an exit
     * confirmation.
     */
    @Override
    public void onBackPressed() {
        // The keyboard is hidden before any branch runs, including when a listener consumes the
        // press.
        KeyboardUtils.hideKeyboard(this);
        if (this.backPressListener != null) {
            this.backPressListener.onBackPress();
        } else if (this.fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            final CommonNormalDialogFragment exitDialogFragment = new CommonNormalDialogFragment();
            exitDialogFragment.setTitle(getString(R.string.dialog_title_tip));
            exitDialogFragment.setMessage(getString(R.string.common_exit_message));
            exitDialogFragment.setIsLeftRightButtonShow(true);
            exitDialogFragment.setIsBottomButtonShow(false);
            // Button clicks of the exit dialog are handled by NormalDialogButtonListener with code
            // 2.
            exitDialogFragment.setIOnDialogButtonClick(new NormalDialogButtonListener(exitDialogFragment, 2));
            exitDialogFragment.show(fragmentManager, CommonNormalDialogFragment.class.getName());
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy.
        AppContextHolder.getInstance().register(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_main);
        final MainActivity activity = this;
        final View rootView = activity.getWindow().getDecorView();
        // Keyboard detection on every layout pass: with a root height of 2000 and a visible bottom
        // of 1200, keyboardHeight is 800, above 2000 / 4 = 500, so keyBoardY(1200, 800) is called;
        // with a bottom of 1900 the gap of 100 is below 500 and keyBoardInvisable(1900) is called;
        // the listener may receive repeated calls with the same values.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            final Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            final int height = rootView.getRootView().getHeight();
            final int keyboardHeight = height - rect.bottom;
            if (keyboardHeight > height / 4) {
                if (activity.keyboardListener != null) {
                    activity.keyboardListener.keyBoardY(rect.bottom, keyboardHeight);
                }
            } else if (activity.keyboardListener != null) {
                activity.keyboardListener.keyBoardInvisable(rect.bottom);
            }
        });
        // The tab layout must be found before tabs are added or any runnable is posted on it; all
        // six fragments are created here, before any tab is selected.
        tabLayout = findViewById(R.id.main_tab_layout);
        blackFragment = new BlackFragment();
        mineFragment = new MineFragment();
        homeFragment = new HomeFragment();
        flowHomeFragment = new FlowHomeFragment();
        orderAdminFragment = new OrderAdminFragment();
        supplyFragment = new SupplyFragment();

        //特殊用户
        boolean isFlowUser = OrderHelper.getInstance().isSpecialUser();
        // 用户类型 "03" 为供应商
        final UserVO currentUser = AppPrefs.getInstance().getUserInfo();
        // Each step is null-checked: with no stored user or no model the user is not a supplier
        // and gets the default layout.
        boolean isSupplierUser = currentUser != null && currentUser.getModel() != null
                && "03".equals(currentUser.getModel().getUserType());

        if (isFlowUser) {

            final TabLayout.Tab tab = tabLayout.newTab();
            tab.setTag(R.string.menu_title_home_tag);
            tab.setCustomView(createTabIndicator(R.string.menu_title_schedule, R.drawable.menu_flow_selector));
            tabLayout.addTab(tab);

            final TabLayout.Tab tab_2 = tabLayout.newTab();
            tab_2.setTag(R.string.flow_menu_list_tag);
            tab_2.setCustomView(createTabIndicator(R.string.menu_title_home, R.drawable.menu_home_selector));
            tabLayout.addTab(tab_2);

        }else if (isSupplierUser) {
            // supplier user tab layout
            final TabLayout.Tab tab2 = tabLayout.newTab();
            tab2.setTag(R.string.flow_account_supplier);
            tab2.setCustomView(createTabIndicator(R.string.menu_title_schedule, R.drawable.menu_flow_selector));
            tabLayout.addTab(tab2);
        }  else {
            final TabLayout.Tab tab = tabLayout.newTab();
            tab.setTag(R.string.menu_title_black);
            tab.setCustomView(createTabIndicator(R.string.menu_title_black, R.drawable.menu_order_selector));
            tabLayout.addTab(tab);

            final TabLayout.Tab tab_2 = tabLayout.newTab();
            tab_2.setTag(R.string.menu_title_home);
            tab_2.setCustomView(createTabIndicator(R.string.menu_title_home, R.drawable.menu_home_selector));
            tabLayout.addTab(tab_2);
        }

        // The Mine tab is appended last in every layout, giving three tabs for flow and default
        // users and two for suppliers.
        final TabLayout.Tab tab_3 = tabLayout.newTab();
        tab_3.setTag(R.string.menu_title_mine);
        tab_3.setCustomView(createTabIndicator(R.string.menu_title_mine, R.drawable.menu_mine_selector));
        tabLayout.addTab(tab_3);

        // Added after the tabs, so the automatic selection of the first added tab does not reach
        // the listener.
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        // Flow users start on the flow home; suppliers and default users start on the home
        // fragment.
        showFragment(isFlowUser ? flowHomeFragment : homeFragment);
        // Delayed 100 ms so the tabs are laid out; the selection then passes through the listener
        // registered above.
        tabLayout.postDelayed(() -> selectTabByFlag(MainActivity.this, isFlowUser), 100);
        // Creating the observer also assigns the static contentResolver, which onResume needs
        // next.
        contentObserver = new ContentChangeObserver(new Handler());

        CommonUtils.setStatusBarColor(this, null, 0, 0, 0, 0);
        // 注册个推服务
        PushManager.getInstance().initialize(this.getApplicationContext(), PushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(),WFXIntentService.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppContextHolder.getInstance().unregister(this);
        // onPause has already unregistered the observer, so this is a second unregister of the
        // same observer.
        contentResolver.unregisterContentObserver(this.contentObserver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Push data arrives as a serialized GeTuiMessage under "PUSH_INFO"; an intent without it
        // is ignored.
        GeTuiMessage pushInfo = (GeTuiMessage) intent.getSerializableExtra("PUSH_INFO");
        if (pushInfo != null) {
            switch (pushInfo.getPushFlag()) {
                // Flag "0" opens the order detail only for a stored user whose auth is not -1,
                // passing that auth to the fragment after returning home.
                case "0":
                    // 订单详情
                    UserVO userVO = AppPrefs.getInstance().getUserInfo();
                    if (userVO != null && userVO.getAuth() != -1) {
                        goHome();
                        replaceFragment(OrderDetailFragment.newInstance(pushInfo.getOrderid(), userVO.getAuth()), R.id.main_content, false);
                    }
                    break;
                case "1":
                    handleCommandPush(pushInfo.getCmd());
                    break;
                // Flags "2" and "3" both show the message content as a short toast; any other flag
                // is ignored.
                case "2":
                    Toast.makeText(this, pushInfo.getContent(), Toast.LENGTH_SHORT).show();
                    break;
                case "3":
                    Toast.makeText(this, pushInfo.getContent(), Toast.LENGTH_SHORT).show();

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.debug("MainActivity", "onPause");
        // Hides the black button whenever the screen leaves the foreground.
        hideBlackButton();
        // Rotation changes are not observed while paused; onResume registers the observer again.
        contentResolver.unregisterContentObserver(contentObserver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // notifyForDescendants is false, so only the auto-rotate setting URI itself triggers the
        // observer.
        contentResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, contentObserver);
        // 设置接口地址
        ApiService.setBaseUrl(1);
    }

    /**
     * The interface Back press listener.
     */
    public interface BackPressListener {
        void onBackPress();
    }

    /**
     * The interface Keyboard listener.
     */
    public interface KeyboardListener {
        /**
         * Key board y.
         *
         * @param y      the y
         * @param height the height
         */
        void keyBoardY(int y, int height);

        /**
         * Key board invisable.
         *
         * @param y the y
         */
        void keyBoardInvisable(int y);
    }

    /**
     * Inner observer whose onChange runs on the Handler created in onCreate; its constructor has
     * the side effect of filling the static contentResolver.
     */
    private class ContentChangeObserver extends ContentObserver {
        /**
         * Instantiates a new Content change observer.
         *
         * @param handler the handler
         */
        public ContentChangeObserver(Handler handler) {
            super(handler);
            contentResolver = getApplicationContext().getContentResolver();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Does nothing until checkBindingAndOpen has turned following on.
            if (orientationFollowing) {
                // Auto-rotate just turned off: the current orientation is locked in (landscape or
                // portrait) so the screen stays as it is; any other configuration value leaves the
                // request unchanged.
                if (getAccelerometerRotation() == 0) {
                    final Activity activity = MainActivity.this;
                    final int orientation = activity.getResources().getConfiguration().orientation;
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                } else {
                    // Auto-rotate is on here; because orientationFollowing is true, a setting of 1
                    // gives SENSOR and any other value NOSENSOR.
                    applyOrientation(orientationFollowing);
                }
            }
        }
    }
}
