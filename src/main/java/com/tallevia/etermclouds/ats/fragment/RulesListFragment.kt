/*
 * Shows rules in a swipeable list backed by AtsRuleListViewModel, which fetches them and reports
 * back through onDataLoaded and finishRefresh. Three filter fields (rule name, airline, state) are
 * filled by RuleSearchFragment through an anonymous RuleSearchListener and cleared by
 * pull-to-refresh. reloadRules copies them into every request. Swiping a row offers a history
 * action that opens RuleLogFragment and a delete action confirmed in a dimmed popup. Tapping a row
 * opens NewRuleFragment for editing, and the title-bar add icon opens it for a new rule, each time
 * by replacing MainActivity's main content.
 */
package com.tallevia.etermclouds.ats.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import app.ats.adapter.RulesManagementAdapter
import app.databinding2.AtsRuleListBaseBinding
import app.prefs.AppPrefs
import repository.QMsgRepository
import app.di.CommonUtils
import app.ats.rule.AtsRuleListViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tallevia.dragonli.hybridapp.common.widget.swipe.SwipeItemClickListener
import com.tallevia.dragonli.hybridapp.common.widget.swipe.SwipeMenuCreator
import com.tallevia.dragonli.hybridapp.common.widget.swipe.SwipeMenuItem
import com.tallevia.dragonli.hybridapp.common.widget.swipe.SwipeMenuItemClickListener
import com.tallevia.dragonli.hybridapp.common.widget.swipe.SwipeMenuRecyclerView
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.ats.model.ATSRulesManagementRepsone
import com.tallevia.etermclouds.ats.model.ATSRulesManagementRequest
import com.tallevia.etermclouds.common.base.BaseViewModel
import com.tallevia.etermclouds.common.base.BaseBindingFragment
import com.tallevia.etermclouds.main.MainActivity

/**
 * The view model is created in createViewModel with this fragment as its listener, so every cast
 * of viewModel to AtsRuleListViewModel depends on that method.
 */
class RulesListFragment : BaseBindingFragment<AtsRuleListBaseBinding, BaseViewModel>(),
    SwipeItemClickListener,
    AtsRuleListViewModel.Listener,
    RulesManagementAdapter.ItemClickListener {

    /**
     * Contract RuleSearchFragment uses to return its criteria; an empty state string means no
     * state filter.
     */
    interface RuleSearchListener {
        fun onFilterSubmit(name: String, aic: String, state: String)
    }

    /**
     * Set in onCreate from the host activity, so the host must be a MainActivity or the cast
     * throws; swipe menus and all navigation use it.
     */
    private lateinit var mMainActivity: MainActivity
    private var refreshLayout: SmartRefreshLayout? = null

    /**
     * Filter values sent with every reload; empty on first creation and after each
     * pull-to-refresh.
     */
    private var airCompany: String = ""
    private var ruleName: String = ""
    private var state: String = ""

    /**
     * Created at construction with this fragment as its click listener; seeded in onViewCreated
     * and replaced wholesale in onDataLoaded.
     */
    private val adapter: RulesManagementAdapter = RulesManagementAdapter(this)
    /**
     * Adds the same two right-side actions to every row, history first (width from margin_90dp)
     * and delete second (margin_58dp); the click listener below relies on this order.
     */
    private val swipeMenuCreator = SwipeMenuCreator { _, rightMenu, _ ->
        val width = resources.getDimensionPixelSize(R.dimen.margin_58dp)
        val width1 = resources.getDimensionPixelSize(R.dimen.margin_90dp)
        val height = resources.getDimensionPixelSize(R.dimen.margin_50dp)
        val swipeMenuItem = SwipeMenuItem(mMainActivity)
            .setBackground(R.drawable.ats_list_history_bg)
            .setText(getString(R.string.ats_list_history))
            .setTextColor(Color.WHITE)
            .setWidth(width1)
            .setHeight(height)
        val swipeMenuItemDelete = SwipeMenuItem(mMainActivity)
            .setBackground(R.drawable.ats_list_delete_bg)
            .setText(getString(R.string.ats_list_delete))
            .setTextColor(Color.WHITE)
            .setWidth(width)
            .setHeight(height)
        rightMenu.addMenuItem(swipeMenuItem)
        rightMenu.addMenuItem(swipeMenuItemDelete)
    }
    /**
     * menuBridge.position is the index within the row's menu (0 history, anything else delete),
     * while adapterPosition picks the row itself.
     */
    private val swipeMenuItemClickListener = SwipeMenuItemClickListener { menuBridge ->
        menuBridge.closeMenu()
        val adapterPosition = menuBridge.adapterPosition
        if (menuBridge.position == 0) {
            val bundle = Bundle()
            val ruleLogFragment = RuleLogFragment()
            ruleLogFragment.arguments = bundle
            val bundle2 = Bundle()
            // RuleLogFragment receives the ruleId of the swiped row under the key "ruleId".
            bundle2.putString("ruleId", (adapter.items[adapterPosition] as ATSRulesManagementRepsone).ruleId)
            ruleLogFragment.arguments = bundle2
            mMainActivity.replaceFragment(ruleLogFragment, R.id.main_content, false)
        } else {
            val inflate =
                LayoutInflater.from(mMainActivity).inflate(R.layout.popu_delete_ats, null)
            // Inflated without a parent, so the popup takes its size from the layout's own
            // content.
            val popuWindow = PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            inflate.findViewById<TextView>(R.id.cancle_button).setOnClickListener {
                popuWindow.dismiss()
            }
            inflate.findViewById<TextView>(R.id.delete_ats)
                .setOnClickListener {
                    popuWindow.dismiss()
                    // adapterPosition was captured when the menu item was tapped, so the delete
                    // targets that row even though confirmation comes later.
                    val viewModel: AtsRuleListViewModel = viewModel as AtsRuleListViewModel
                    viewModel.deleteRule(adapterPosition, CommonUtils.newRequest(ATSRulesManagementRequest::class.java))
                }
            popuWindow.isOutsideTouchable = true
            popuWindow.isFocusable = true
            // Dims the activity window to 30% while the popup shows; the dismiss listener restores
            // full opacity whether it closes by cancel, delete or an outside touch.
            setWindowAlpha(0.3f)
            popuWindow.showAtLocation(view, 81, 0, 0)
            popuWindow.setOnDismissListener {
                setWindowAlpha(1.0f)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done here so mMainActivity is set before onViewCreated and before any swipe menu is
        // built.
        mMainActivity = activity as MainActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTitleBar.setTitle(getString(R.string.ats_rule_list))
        mTitleBar.titleBarRightImageView.setImageResource(R.mipmap.ic_ats_add)
        mTitleBar.titleBarRightImageView.visibility = View.VISIBLE
        mTitleBar.titleBarRightImageView.setOnClickListener {
            val bundle = Bundle()
            val ruleNewFragment = NewRuleFragment()
            // LOADING_TYPE 0 with an empty RULE_ID asks the editor for a new rule; row clicks pass
            // 1 with a real id.
            bundle.putInt("LOADING_TYPE", 0)
            bundle.putString("RULE_ID", "")
            ruleNewFragment.arguments = bundle
            mMainActivity.replaceFragment(ruleNewFragment, R.id.main_content, false)
        }
        requireView().findViewById<TextView>(R.id.ats_list_search).setOnClickListener {
            val bundle = Bundle()
            val ruleSearchFragment = RuleSearchFragment()
            ruleSearchFragment.arguments = bundle
            // Submitting the search updates this fragment's filter fields and reloads right away,
            // before the search screen goes back.
            ruleSearchFragment.listener = object : RuleSearchListener {
                override fun onFilterSubmit(name: String, aic: String, state: String) {
                    ruleName = name
                    airCompany = aic
                    this@RulesListFragment.state = state
                    reloadRules()
                }
            }
            mMainActivity.replaceFragment(ruleSearchFragment, R.id.main_content, false)
        }
        // Starts the fetch, then seeds the adapter with whatever getRules() holds now;
        // onDataLoaded replaces it when the fetch reports back.
        reloadRules()
        adapter.addItems((viewModel as AtsRuleListViewModel).getRules())
        requireView().findViewById<SwipeMenuRecyclerView>(R.id.ats_rule_list_view).run {
            setSwipeMenuCreator(swipeMenuCreator)
            setSwipeMenuItemClickListener(swipeMenuItemClickListener)
            setSwipeItemClickListener(this@RulesListFragment)
            setAdapter(this@RulesListFragment.adapter)
        }

        refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).apply {
            // With load-more off, pull-to-refresh is the only gesture, and it ends when the view
            // model calls finishRefresh.
            setEnableLoadMore(false)
            setEnableAutoLoadMore(false)
            // Clears all search filters and loads the full rule list again
            setOnRefreshListener {
                ruleName = ""
                airCompany = ""
                this@RulesListFragment.state = ""
                reloadRules()
            }
        }
    }

    override fun setupView() {
        super.setupView()
        // Gives the layout binding the view model so bound views read their data from it.
        val binding = binding as AtsRuleListBaseBinding
        binding.setRuleListModel(viewModel as AtsRuleListViewModel?)
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    /**
     * Builds a request from the current filters plus the stored office number and passes it to
     * fetchRules; called on first view creation, on search submit and on refresh.
     */
    private fun reloadRules() {
        val viewModel: AtsRuleListViewModel = viewModel as AtsRuleListViewModel
        val request: ATSRulesManagementRequest =
            CommonUtils.newRequest(ATSRulesManagementRequest::class.java)
        request.airCompany = airCompany
        request.ruleName = ruleName
        request.state = state
        // String concatenation turns a missing office number into "null"
        request.office = AppPrefs.getInstance()?.getUserInfo()?.model?.officeno + ""
        viewModel.fetchRules(request)
    }

    /**
     * Window attributes take effect only when assigned back, so they are edited and then
     * reassigned.
     */
    private fun setWindowAlpha(alpha: Float) {
        val params = activity?.window?.attributes?.apply {
            this.alpha = alpha
        }
        activity?.window?.attributes = params
    }

    override fun createViewModel(): BaseViewModel {
        return AtsRuleListViewModel(QMsgRepository(0), this)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_rules_management
    }

    /**
     * Replaces the whole adapter list with the view model's current rules; the position argument
     * is not used.
     */
    override fun onDataLoaded(position: Int) {
        adapter.setItems((viewModel as AtsRuleListViewModel).getRules())
    }

    override fun onItemClick(view: View, position: Int) {
        // Looks the rule up by position in getRules(), which matches the adapter after
        // onDataLoaded; a null ruleId means no navigation.
        val ruleId = (viewModel as AtsRuleListViewModel).getRules()[position].ruleId
        ruleId?.let {
            val bundle = Bundle()
            val ruleNewFragment = NewRuleFragment()
            bundle.putInt("LOADING_TYPE", 1)
            bundle.putString("RULE_ID", it)
            ruleNewFragment.arguments = bundle
            mMainActivity.replaceFragment(ruleNewFragment, R.id.main_content, false)
        }
    }

    override fun onPositionClick(position: Int) {
        // Same as onItemClick but triggered by the adapter's own item listener, opening the editor
        // with LOADING_TYPE 1.
        val ruleId = (viewModel as AtsRuleListViewModel).getRules()[position].ruleId
        ruleId?.let {
            val bundle = Bundle()
            val ruleNewFragment = NewRuleFragment()
            bundle.putInt("LOADING_TYPE", 1)
            bundle.putString("RULE_ID", it)
            ruleNewFragment.arguments = bundle
            mMainActivity.replaceFragment(ruleNewFragment, R.id.main_content, false)
        }
    }

    override fun finishRefresh() {
        // Does nothing if called before onViewCreated has set refreshLayout.
        refreshLayout?.finishRefresh()
    }
}
