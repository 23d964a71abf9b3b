/*
 * Lists the office's accounts in a pull-to-refresh RecyclerView filtered by the search box, with
 * actions to add an account, add the signed-in user or open an account for editing. setupView
 * creates the presenter, builds the adapter on the presenter's account list and starts an
 * automatic refresh whose listener calls loadAccounts. The presenter answers through
 * onAccountsLoaded, which redraws the list, stops the refresh animation and sets the add-self
 * button. AddBindingSubscriber reloads the list after an add-self request, and an event bus
 * message of type 36 also refreshes it.
 */
package com.tallevia.etermclouds.flow;

import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.flow.fragment.AccountAddFragment;
import com.tallevia.etermclouds.flow.model.AccountDetailVO;
import com.tallevia.etermclouds.flow.model.AccountVO;
import com.tallevia.etermclouds.flow.model.AddAcountRqstVO;
import com.tallevia.etermclouds.flow.model.ConfigBeanVO;
import com.tallevia.etermclouds.flow.model.ContractConfigRequestVo;
import com.tallevia.etermclouds.flow.model.EmpListRqstVO;
import com.tallevia.etermclouds.main.MainActivity;
import com.tallevia.etermclouds.main.model.UserVO;

import event.EventMessage;
import app.di.CommonUtils;
import app.di.StringUtils;
import app.idcard.AesEcbUtils;
import app.permission.ui.PermissionSelectFragment;
import app.prefs.AppPrefs;
import flow.presenter.EmployeeListPresenter;
import recycler.BaseRecyclerAdapter;
import order.OrderHelper;
import schedulers.SchedulerProvider;
import app.util.DateUtils;
import app.util.KeyboardUtils;
import views.AccountListView;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号列表
 */
public class FlowAccountListFragment extends BaseFragment implements AccountListView{

    /**
     * Cast from getActivity() in setupView and used for navigation and hiding the keyboard, so the
     * host must be a MainActivity.
     */
    transient MainActivity activity;
    @BindView(R.id.flow_list_rv)
    transient RecyclerView mEmployeeRV;
    @BindView(R.id.flow_list_back_iv)
    transient ImageView mBackImageView;
    @BindView(R.id.flow_list_search_et)
    transient EditText mSearchOrder;

    @BindView(R.id.flow_list_refreshLayout)
    transient SmartRefreshLayout refreshLayout;

    @BindView(R.id.flow_list_add_tv)
    transient TextView addFlow;
    @BindView(R.id.flow_list_add_self_tv)
    transient TextView addSelf;
    private BaseRecyclerAdapter<AccountVO> adapter;
    /**
     * True when the add-self button is active, meaning no listed account has the user's phone
     * number; addSelfEmployee does nothing while it is false.
     */
    private boolean selfAdded = false;
    /**
     * Created in setupView, which loadAccounts and the adapter both depend on, so neither can run
     * before setupView.
     */
    EmployeeListPresenter presenter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_flow_list;
    }

    /**
     * 加载账号
     * @param loadType 加载类型
     */
    final void loadAccounts(int loadType){
        // Sends the office number only when the stored user and its model exist, and uses the
        // search text as the filter ("" when empty). The refresh listener passes loadType 0 and
        // the load-more listener passes 1; the presenter decides what each means.
        EmpListRqstVO rqstVO = CommonUtils.newRequest(EmpListRqstVO.class);
        UserVO vo = AppPrefs.getInstance().getUserInfo();
        if(vo != null && vo.getModel() != null){
            rqstVO.setOfficeno(vo.getModel().getOfficeno());
        }
        String keyword = mSearchOrder.getText().toString();
        rqstVO.setQueryParam(StringUtils.isEmpty(keyword)?"":keyword);
        presenter.loadEmployees(ApiService.api(),rqstVO,loadType);
    }

    /**
     * 配置参数加载完成
     * @param config 配置参数
     */
    @Override
    public void onConfigLoaded(ConfigBeanVO config){
    }

    @Override
    protected void setupView() {
        activity = (MainActivity)  getActivity();
        // The presenter must exist before the adapter, which is built on presenter.getAccounts().
        presenter = new EmployeeListPresenter(this);
        mBackImageView.setVisibility(View.VISIBLE);

        if(getArguments() != null){
            // A SEARCH_CONTENT argument prefills the search box, so the first automatic load is
            // already filtered by it.
            final String keyword = getArguments().getString("SEARCH_CONTENT");
            mSearchOrder.setText(keyword);
        }
        mSearchOrder.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mSearchOrder.setInputType(InputType.TYPE_CLASS_TEXT);
        mSearchOrder.setOnEditorActionListener(this::onSearchAction);
        final View tView = findView(R.id.flow_list_tital_layout);
        setupStatus(tView);

        // onAccountsLoaded only calls notifyDataSetChanged, so new results appear only if the
        // presenter updates this same list.
        adapter = new FlowAccountAdapter(this,getContext(),R.layout.emp_list_item,presenter.getAccounts());
        mEmployeeRV.setAdapter(adapter);
        mEmployeeRV.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        OrderHelper.setupRefreshLayout(refreshLayout);
        // Load-more is off, so the loadType 1 listener below stays idle unless it is enabled
        // again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> loadAccounts(0));
        refreshLayout.setOnLoadMoreListener(layout -> loadAccounts(1));

        registerEventBus();

        presenter.loadConfig(CommonUtils.newRequest(ContractConfigRequestVo.class));

        // Starts a refresh after 200 ms, which fires the refresh listener and so loadAccounts(0).
        refreshLayout.autoRefresh(200);

        updateSelfButton(false);
    }

    /**
     * 输入法完成键处理:收起键盘并重新加载
     */
    public boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        // Only the Done action hides the keyboard and reloads; autoRefresh also shows the
        // indicator and, through the refresh listener, requests the list once more. Returning true
        // consumes every editor action.
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            KeyboardUtils.hideKeyboard(activity);
            loadAccounts(0);
            refreshLayout.autoRefresh(200);
        }
        return true;
    }

    private void updateSelfButton(final boolean v){
        this.selfAdded = v;
        // True shows the add-self text at full opacity; false dims the button to 0.6 and shows the
        // already-added text.
        if(v){
            addSelf.setAlpha(1.0f);
            addSelf.setText(R.string.flow_menu_add_self);
        }else{
            addSelf.setAlpha(0.6f);
            addSelf.setText(R.string.flow_menu_already_add_self);
        }
    }

    /**
     * 查看详情,打开编辑页面
     * @param v 账号详情
     */
    void openUpdateFragment(AccountDetailVO v){
        // Opens the permission page in update mode "1" with the account detail, using a
        // FragmentActionInvoker around this fragment as its close callback.
        FragmentActionInvoker listener = new FragmentActionInvoker(this);
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_UPDATE_TYPE", "1");
        bundle.putSerializable("KEY_ACCOUNT_DETAIL", v);
        PermissionSelectFragment fragment = new PermissionSelectFragment();
        fragment.setArguments(bundle);
        fragment.setOnClosed(listener);
        activity.replaceFragment(fragment,R.id.main_content,false);
    }

    @Override
    public void onAccountsLoaded() {
        // The indicators are stopped before any early return below, so the spinner ends even
        // without user info.
        adapter.notifyDataSetChanged();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        final List<AccountVO> datas = presenter.getAccounts();
        final UserVO vo = AppPrefs.getInstance().getUserInfo();
        // Without stored user info, the add-self button keeps its previous state.
        if(vo == null){
            return;
        }
        if(vo.getRealName() == null || vo.getEmail() == null){
            updateSelfButton(false);
            return;
        }
        if(datas == null){
            updateSelfButton(true);
            return;
        }
        // Starts enabled and turns off at the first account whose phone equals the user's; null
        // entries are skipped, and a user without a phone never matches. Example: accounts with
        // phones A and B and a user with phone B leave the button dimmed.
        boolean match = true;
        for(AccountVO d : datas){
            if(d == null){
                continue;
            }
            if(vo.getPhoneNum() != null && vo.getPhoneNum().equals(d.getPhoneNum())){
                match = false;
                break;
            }
        }
        updateSelfButton(match);
    }

    /**
     * 添加账号
     */
    @OnClick(R.id.flow_list_add_tv)
    void addEmployee(){
        Bundle bundle = new Bundle();
        AccountAddFragment fragment = new AccountAddFragment();
        fragment.setArguments(bundle);
        activity.replaceFragment(fragment,R.id.main_content,false);
    }

    /**
     * 添加自己
     */
    @OnClick(R.id.flow_list_add_self_tv)
    void addSelfEmployee(){
        if(!selfAdded){
            return;
        }
        AddAcountRqstVO request = CommonUtils.newRequest(AddAcountRqstVO.class);
        UserVO vo = AppPrefs.getInstance().getUserInfo();
        if(request == null || vo == null || vo.getModel() == null){
           return;
        }else{
            request.setClientid(AppPrefs.getInstance().getGetuiClientId());
            request.setOfficeno(vo.getModel().getOfficeno());
            // wxLogin is true only for login type "2"; validity below is the current time to the
            // minute.
            request.setWxLogin("2".equals(vo.getLoginType()));
            request.setEmail(vo.getEmail());
            request.setUserPhone(vo.getPhoneNum());
            request.setRealname(vo.getRealName());
            request.setAdminusertype(vo.getModel().getUserType());
            request.setValidity(DateUtils.formatDate(new Date(),"yyyy-MM-dd HH:mm"));
        }
        // The request is flattened to a map, passed through handleResult and delivered on the main
        // thread to AddBindingSubscriber, which reloads the list.
        ApiService.api().addBindingEtermclouds(AesEcbUtils.objectToMap(request))
                .compose(RxHttpUtils.handleResult())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new AddBindingSubscriber(this));
    }

    @OnClick(R.id.flow_list_back_iv)
    void clickBack(){
        activity.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage msg){
        // Only a type-36 message triggers a refresh; null and other types are ignored.
        if(msg != null && msg.getType() == 36){
            refreshLayout.autoRefresh(200);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in setupView.
        unregisterEventBus();
    }

}
