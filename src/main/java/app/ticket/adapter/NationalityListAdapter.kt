/*
 * Shows a list of countries, one row each, and reports row taps to a listener. bindItem fills a
 * two-text row from a CountryItem. createBindingViewHolder attaches the click handler once per
 * holder. The handler reads the holder's layout position at click time, so a reused holder always
 * reports the row it currently shows.
 */
package app.ticket.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TwoTextBaseBinding
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.common.base.BindingListAdapter
import java.util.Locale
import model.CountryItem

class NationalityListAdapter(private val click: NationalityClickListener,
                             private val mNationaltyList: ObservableList<CountryItem>) : BindingListAdapter<ViewDataBinding, Any>() {
    
    override fun bindItem(binding: ViewDataBinding?, item: Any?) {
        // Both casts are nullable, so a null binding or item leaves the row untouched or filled
        // with "null" text.
        val b = binding as TwoTextBaseBinding?
        val data = item as CountryItem?
        b?.setFirstText(String.format("%s(%s)", data?.countryNameCn, data?.countryCode))
        // Second text is the first character of the pinyin name, uppercased with the default
        // locale.
        b?.setSecondText(data?.countryNamePinyin?.substring(0, 1)?.uppercase(Locale.getDefault()))
        b?.setSelected(data?.isSelected())
    }

    override fun createBindingViewHolder(parent: ViewGroup, viewType: Int): BindingListAdapter.BindingViewHolder<ViewDataBinding> {
        val bindingViewHolder = super.createBindingViewHolder(parent, viewType)
        (bindingViewHolder.binding as TwoTextBaseBinding).firstView.setOnClickListener {
            onItemClick(this, bindingViewHolder, it)
        }
        return bindingViewHolder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingListAdapter.BindingViewHolder<ViewDataBinding> {
        return createBindingViewHolder(parent, viewType)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_choice_nationality
    }
    
    interface NationalityClickListener {
        fun onItemSelected(position: Int)
    }
    
    companion object {
        @JvmStatic
        fun onItemClick(adapter: NationalityListAdapter, itemBinding: BindingListAdapter.BindingViewHolder<*>, v: View) {
            // layoutPosition is the position in the current layout, which can briefly differ from
            // the adapter position while updates are pending.
            adapter.click.onItemSelected(itemBinding.layoutPosition)
        }
    }
    
}
