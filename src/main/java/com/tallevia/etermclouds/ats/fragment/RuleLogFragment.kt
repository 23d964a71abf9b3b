/*
 * Shows the change history of one rule, named by the ruleId argument. The fragment builds a
 * RuleLogViewModel over QMsgRepository(2) with itself as the callback, binds it to the layout in
 * setupView, and asks for the log in onViewCreated. Rows come from the ruleHistory of the view
 * model's logResponse. onLoadMore reloads the adapter from the current response, and
 * onRequestFinished stops the refresh animation and shows the add label and divider line.
 */
package com.tallevia.etermclouds.ats.fragment

import app.ats.adapter.RuleHistoryAdapter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.ats.model.ATSRulesLogFragmentRequest
import com.tallevia.etermclouds.ats.model.ATSRulesLogFragmentResponse
import com.tallevia.etermclouds.common.base.BaseBindingFragment
import com.tallevia.etermclouds.common.base.BaseViewModel
import app.di.CommonUtils.newRequest
import app.databinding2.ListBaseBinding
import repository.QMsgRepository
import app.ats.rule.RuleLogViewModel

class RuleLogFragment : BaseBindingFragment<ListBaseBinding, BaseViewModel>(), RuleLogViewModel.Callback {
    /**
     * Passing this as the callback is how onLoadMore and onRequestFinished reach the fragment from
     * the view model.
     */
    override fun createViewModel(): BaseViewModel {
        return RuleLogViewModel(QMsgRepository(2), this)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_ats_rules_log
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTitleBar.setTitle(getString(R.string.ats_rule_log_title))
        val viewModel = this.viewModel as RuleLogViewModel
        val request = newRequest(ATSRulesLogFragmentRequest::class.java) as ATSRulesLogFragmentRequest
        // A missing ruleId is sent as an empty string.
        request.ruleId = arguments?.getString("ruleId") ?: ""
        viewModel.requestRuleLog(request)
        // Reads whatever logResponse holds at this moment; if it is null, addItems receives a null
        // history.
        val atsRulesLogFragmentResponse = (this.viewModel as RuleLogViewModel).logResponse.get() as ATSRulesLogFragmentResponse?
        logAdapter.addItems(atsRulesLogFragmentResponse?.ruleHistory)
        this.view?.findViewById<RecyclerView>(R.id.rules_log_list)!!.adapter = logAdapter
    }

    /**
     * Created with the fragment, so it already exists when onViewCreated adds rows to it.
     */
    private val logAdapter = RuleHistoryAdapter()

    override fun setupView() {
        super.setupView()
        val binding = this.binding as ListBaseBinding
        binding.setViewModel(viewModel as RuleLogViewModel)
    }

    override fun onLoadMore(page: Int) {
        // setItems replaces the rows with the current response, unlike the addItems call in
        // onViewCreated.
        val atsRulesLogFragmentResponse = (viewModel as RuleLogViewModel).logResponse.get() as ATSRulesLogFragmentResponse?
        logAdapter.setItems(atsRulesLogFragmentResponse?.ruleHistory)
    }

    override fun onRequestFinished() {
        // Ends the pull-to-refresh animation started on the refresh layout.
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
        view?.findViewById<TextView>(R.id.ats_rule_log_add)!!.text = getString(R.string.ats_rule_log_add)
        view?.findViewById<View>(R.id.ate_rule_log_line)!!.visibility = View.VISIBLE
    }

}
