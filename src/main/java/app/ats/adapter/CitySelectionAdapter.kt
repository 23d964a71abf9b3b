/*
 * Shows ATS city models in a list, binding each item to its row and reporting row taps to the
 * listener given at construction.
 */
package app.ats.adapter

import android.view.ViewGroup
import app.databinding2.CityBinding
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.ats.model.ATSCityModel
import com.tallevia.etermclouds.common.base.BindingListAdapter

class CitySelectionAdapter(click: CityClickListener) :
    BindingListAdapter<CityBinding, ATSCityModel>() {
    private val listener = click
    override fun getLayoutRes(): Int = R.layout.item_ats_selection

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<CityBinding> {
        val bindingViewHolder = createBindingViewHolder(parent, viewType)
        bindingViewHolder.binding.run {
            // Reads adapterPosition at tap time, so it follows moves and rebinds; it is
            // RecyclerView.NO_POSITION if the row is not bound.
            container.setOnClickListener {
                listener.onPositionClick(bindingViewHolder.adapterPosition)
            }
        }
        return bindingViewHolder
    }

    /**
     * A null item is passed through to the binding.
     */
    override fun bindItem(binding: CityBinding?, item: ATSCityModel?) {
        binding?.apply {
            setCity(item)
        }
    }

    public interface CityClickListener {
        fun onPositionClick(position: Int)
    }
}
