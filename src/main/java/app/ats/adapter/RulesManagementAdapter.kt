/*
 * Shows rule management responses as rows, binding each to its layout and forwarding taps on a
 * row's root layout as the row position to the listener given at construction.
 */
package app.ats.adapter

import android.view.ViewGroup
import app.databinding2.AtsRulesBinding
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.ats.model.ATSRulesManagementRepsone
import com.tallevia.etermclouds.common.base.BindingListAdapter

class RulesManagementAdapter(linstener: ItemClickListener) :
    BindingListAdapter<AtsRulesBinding, ATSRulesManagementRepsone>() {
    private val listener:ItemClickListener = linstener;
    override fun getLayoutRes(): Int = R.layout.item_rules_management

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<AtsRulesBinding> {
        val bindingViewHolder = createBindingViewHolder(parent, viewType)
        bindingViewHolder.binding.run {
            // Position is read at tap time, so it reflects the row's current place in the list.
            mRootLayout.setOnClickListener {
                listener.onPositionClick(bindingViewHolder.adapterPosition)
            }

        }
        return bindingViewHolder
    }

    /**
     * A null item is passed straight to the binding.
     */
    override fun bindItem(binding: AtsRulesBinding?, item: ATSRulesManagementRepsone?) {
        binding?.apply {
            setRules(item)
        }
    }

    public interface ItemClickListener{
        fun onPositionClick(position: Int)
    }
}
