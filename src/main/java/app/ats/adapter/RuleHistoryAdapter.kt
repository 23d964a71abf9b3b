/*
 * Shows ATS rule history entries, each bound to its model plus a text block listing every changed
 * field; rows have no click handling.
 */
package app.ats.adapter

import android.view.ViewGroup
import app.manager.AppContextHolder
import app.databinding2.AtsRuleHistoryBaseBinding
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.ats.model.ATSRuleHistoryModel
import com.tallevia.etermclouds.common.base.BindingListAdapter

class RuleHistoryAdapter :
    BindingListAdapter<AtsRuleHistoryBaseBinding, ATSRuleHistoryModel>() {

    override fun getLayoutRes(): Int = R.layout.item_rules_log

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<AtsRuleHistoryBaseBinding> {
        val bindingViewHolder = createBindingViewHolder(parent, viewType)
        return bindingViewHolder
    }

    override fun bindItem(binding: AtsRuleHistoryBaseBinding?, item: ATSRuleHistoryModel?) {
        binding?.apply {
            setRuleHistoryModel(item)
        }
        binding?.apply {
            // Starts empty, so an entry with a null or empty log sets empty text and clears what a
            // recycled row showed.
            var sb = ""
            item?.run {
                ruleUpdateLog?.apply {
                    // Each change is formatted from the ats_rule_log_detail string with its name,
                    // before and after values, using the context from AppContextHolder; three
                    // entries give three lines joined by two newlines.
                    forEachIndexed { index, atsRuleHistoryUpdateLogModel ->
                        sb += AppContextHolder.getInstance().context.getString(
                            R.string.ats_rule_log_detail,
                            atsRuleHistoryUpdateLogModel.name,
                            atsRuleHistoryUpdateLogModel.before,
                            atsRuleHistoryUpdateLogModel.after
                        )
                        // 除最后一条外，每条记录后换行
                        if (index + 1 < size) {
                            sb += "\n"
                        }
                    }
                }
            }
            setRuleHistoryText(sb)
        }
    }
}
