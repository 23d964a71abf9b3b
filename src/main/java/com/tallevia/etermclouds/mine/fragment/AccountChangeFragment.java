/*
 * Lists the user's bound accounts in a swipe-menu list whose right-swipe item unbinds the account
 * in that row. setupView starts the load through selectTwtList. SelectTwtCallback then fills
 * accountList, applies the in-use account's tabs, saves it on the stored user through syncUseTwt
 * and refreshes the header text and adapter. Unbinding sends deleteBindingTwt with a replacement
 * account from findOtherAccount, and RefreshCallback reloads the list on success. An EventBus
 * message with code 23 also clears and reloads the list. autoSelected is shared with
 * SelectTwtCallback so the in-use account is applied only once per load.
 */
package com.tallevia.etermclouds.mine.fragment;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.core.content.ContextCompat;

import com.tallevia.dragonli.hybridapp.common.widget.swipe.SwipeItemClickListener;
import com.tallevia.dragonli.hybridapp.common.widget.swipe.SwipeMenu;
import com.tallevia.dragonli.hybridapp.common.widget.swipe.SwipeMenuBridge;
import com.tallevia.dragonli.hybridapp.common.widget.swipe.SwipeMenuCreator;
import com.tallevia.dragonli.hybridapp.common.widget.swipe.SwipeMenuItem;
import com.tallevia.dragonli.hybridapp.common.widget.swipe.SwipeMenuItemClickListener;
import com.tallevia.dragonli.hybridapp.common.widget.swipe.SwipeMenuRecyclerView;
import com.tallevia.dragonli.hybridapp.common.widget.swipe.widget.DefaultItemDecoration;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.blackscreen.BlackCallbackDispatcher;
import com.tallevia.etermclouds.blackscreen.widget.BlackUtil;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.main.MainActivity;
import com.tallevia.etermclouds.main.model.UserVO;
import com.tallevia.etermclouds.mine.adapter.AccountAdapter;
import com.tallevia.etermclouds.mine.model.TYBindedTwtReprotModel;
import com.tallevia.etermclouds.mine.model.TYDeleteTwtRequestModel;

import event.EventMessage;
import app.di.AndroidUtils;
import app.di.CommonUtils;
import network.HttpClient;
import app.passenger.FragmentClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.prefs.AppPrefs;
import app.idcard.AesEcbUtils;

public class AccountChangeFragment extends BaseDrawerFragment implements SwipeItemClickListener {
    /**
     * The first applyUseTwt call for a plain account only sets this, and each later one posts code
     * 18.
     */
    private transient boolean shownOnce;
    /**
     * Reset in selectTwtList and set by SelectTwtCallback once it has applied an in-use active
     * account, so syncUseTwt then skips a second applyUseTwt.
     */
    transient boolean autoSelected;

    /**
     * Created empty in setupView, then cleared and refilled by SelectTwtCallback. Swipe-menu
     * positions index into it, so it must match the order the adapter shows.
     */
    transient List<TYBindedTwtReprotModel> accountList;
    transient MainActivity mainActivity;

    @BindView(R.id.mine_change_account_rv)
    transient SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.mine_change_account_tv)
    transient TextView mBindTv;

    private transient RecyclerView.LayoutManager layoutManager;
    private transient AccountAdapter adapter;

    /**
     * Gives every row one right-hand unbind item, 70dp wide and full row height. The position is
     * not consulted.
     */
    private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu swipeRightMenu, int position) {
            int width = getResources().getDimensionPixelSize(R.dimen.margin_70dp);
            swipeRightMenu.addMenuItem(new SwipeMenuItem(mainActivity)
                    .setBackground(R.drawable.unbind_btn_bg)
                    .setText(getString(R.string.mine_close_bind))
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        }
    };
    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before the request so the row snaps back at once.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            // -1: item of the right swipe menu ("unbind")
            if (direction == -1) {
                TYBindedTwtReprotModel model = accountList.get(adapterPosition);
                // The replacement is worked out before the delete request while the row is still
                // in accountList.
                String other = findOtherAccount(model.getTwtAccountNum(), adapterPosition);
                deleteAccount(model.getTwtAccountNum(), other);
            }
        }
    };

    /**
     * Sends only the row's account number to updateBindingTwt. AccountChangeSubscriber receives
     * the fragment and that row's model to handle the reply.
     */
    public static void updateAccount(AccountChangeFragment fragment, int adapterPosition) {
        TYBindedTwtReprotModel model = fragment.accountList.get(adapterPosition);
        TYDeleteTwtRequestModel t = CommonUtils.newRequest(TYDeleteTwtRequestModel.class);
        t.setTwtAccountNum(model.getTwtAccountNum());

        ApiService.api().updateBindingTwt(AesEcbUtils.objectToMap(t)).compose(RxHttpUtils.handleResult()).subscribe(new AccountChangeSubscriber(fragment, model));
    }

    /**
     * bindAccountNum carries the account to switch to, which is an empty string when
     * findOtherAccount finds none.
     */
    private void deleteAccount(String account, String another) {
        TYDeleteTwtRequestModel t = CommonUtils.newRequest(TYDeleteTwtRequestModel.class);
        t.setTwtAccountNum(account);
        t.setBindAccountNum(another);

        ApiService.api().deleteBindingTwt(AesEcbUtils.objectToMap(t)).compose(RxHttpUtils.handleResult()).subscribe(new RefreshCallback(this));
    }

    public static void openBindTypeChooser(AccountChangeFragment fragment, View view) {
        fragment.mainActivity.replaceFragment(AccountBindChooseTypeFragment.newInstance(false), R.id.main_content, false);
    }

    /**
     * If BlackUtil.getUseTwt finds an account, tabs are applied only when the callback has not
     * done so already, and the account is always saved on the stored user. With none found, the
     * stored user model is cleared.
     */
    static void syncUseTwt(AccountChangeFragment fragment) {
        TYBindedTwtReprotModel useTwt = BlackUtil.getUseTwt(fragment.accountList);
        if (useTwt != null) {
            if (!fragment.autoSelected) {
                fragment.applyUseTwt(useTwt);
            }
            AppPrefs prefs = AppPrefs.getInstance();
            UserVO user = prefs.getUserInfo();
            if (user != null) {
                user.setModel(useTwt);
                prefs.setUserInfo(user);
            }
        } else {
            AppPrefs.getInstance().setUserModel(null);
        }
    }

    /**
     * Shows mine_bind_notify for a null or empty list, otherwise mine_unbind_notify, then hands
     * the list to the adapter.
     */
    static void refreshBindState(AccountChangeFragment fragment) {
        fragment.mBindTv.setText(fragment.getString(AndroidUtils.isNullOrEmpty(fragment.accountList) ? R.string.mine_bind_notify
                : R.string.mine_unbind_notify));
        fragment.adapter.notifyData(fragment.accountList);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Code 49 is posted before unregistering, so it goes out while the fragment is still
        // subscribed.
        EventBus.getDefault().post(new EventMessage<>(49));
        unregisterEventBus();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_change_account;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void setupView() {
        super.setupView();
        // The progress indicator is shown before the first load.
        showProgress(true);
        mainActivity = (MainActivity) getActivity();
        mTitleBar.setTitle(R.string.mine_account);
        mTitleBar.getTitleBarRightImageView().setImageResource(R.mipmap.addid);
        mTitleBar.getTitleBarRightImageView().setVisibility(View.VISIBLE);
        // The title bar's right icon is switched to the add icon and given a FragmentClickListener
        // built with this fragment.
        mTitleBar.getTitleBarRightImageView().setOnClickListener(new FragmentClickListener(this));
        layoutManager = new LinearLayoutManager(mainActivity);
        adapter = new AccountAdapter(mainActivity);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setSwipeMenuCreator(menuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        mRecyclerView.setSwipeItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        DefaultItemDecoration decoration = new DefaultItemDecoration(ContextCompat.getColor(mainActivity, R.color.common_white), 20, 20);
        mRecyclerView.addItemDecoration(decoration);
        // The list must exist before selectTwtList, because SelectTwtCallback clears and fills it.
        accountList = new ArrayList<>();
        // Row taps are routed to BlackCallbackDispatcher instead of onItemClick.
        adapter.setOnItemClickListener(new BlackCallbackDispatcher(this));
        selectTwtList();
        registerEventBus();
    }

    // When the account in use is removed, picks another active account to switch to
    private String findOtherAccount(String account, int adapterPosition) {
        TYBindedTwtReprotModel model = BlackUtil.getUseTwt(accountList);
        // An empty string means no switch in each early-return case: no in-use account, a position
        // past the list end, a removed row that is not the in-use account, or fewer than two
        // active accounts.
        if (model == null || accountList.size() <= adapterPosition) {
            return "";
        }

        String c = model.getTwtAccountNum();
        if (c == null || !c.equals(accountList.get(adapterPosition).getTwtAccountNum())) {
            return "";
        }

        List<TYBindedTwtReprotModel> activity = getActiveAccounts();
        if (activity == null || activity.size() <= 1) {
            return "";
        } else {
            // With active accounts [A, B, C], removing in-use A returns B, while removing in-use B
            // returns A.
            return account.equals(activity.get(0).getTwtAccountNum()) ? activity.get(1).getTwtAccountNum() : activity.get(0).getTwtAccountNum();
        }
    }

    final void selectTwtList() {
        // Cleared before each load so a new in-use account can be applied.
        autoSelected = false;
        HttpClient.getInstance().request(new SelectTwtCallback(this), false);
    }

    /**
     * Types "05" and "15" get setupTabs(2, 3) and "03" gets setupTabs(3, 2). Any other type marks
     * the account bound, gets setupTabs(1, 3) and posts code 18 on every call after the first.
     */
    final void applyUseTwt(TYBindedTwtReprotModel model) {
        boolean isAgent = "05".equals(model.getUserType()) || "15".equals(model.getUserType());
        boolean isEt = "03".equals(model.getUserType());
        if (isAgent) {
            mainActivity.setupTabs(2, 3);
        } else if (isEt) {
            mainActivity.setupTabs(3, 2);
        } else {
            mainActivity.setAccountBound(true);
            mainActivity.setupTabs(1, 3);
            if (!shownOnce) {
                shownOnce = true;
            } else {
                EventBus.getDefault().post(new EventMessage<>(18));
            }
        }
    }

    /**
     * Returns a new list on each call. Only status "0" is excluded, so a null status still counts
     * as active. Returns null when accountList is null.
     */
    final List<TYBindedTwtReprotModel> getActiveAccounts() {
        if (accountList == null) {
            return null;
        }
        List<TYBindedTwtReprotModel> result = new ArrayList<>();
        for (TYBindedTwtReprotModel model : accountList) {
            if (!"0".equals(model.getStatus())) {
                result.add(model);
            }
        }
        return result;
    }

    @Override
    public void onItemClick(View itemView, int position) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage baseInfo) {
        // Only code 23, which AccountBindInputFragment posts from onStop, is handled. The list is
        // emptied on screen immediately and then reloaded.
        if (baseInfo != null && baseInfo.getCode() == 23) {
            if (accountList != null) {
                accountList.clear();
                adapter.notifyData(accountList);
            }
            selectTwtList();
        }
    }
}
