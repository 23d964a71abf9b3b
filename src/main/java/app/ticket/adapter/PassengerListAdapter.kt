/*
 * Shows passengers as rows with name, card type, card number, passenger type and guardian. Three
 * views in each row report taps to a listener by layout position, and edit-mode state decides
 * which flags are set and whether the left icon acts. Handlers are wired once per holder and read
 * the position only when tapped.
 */
package app.ticket.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TextFieldsBaseBinding
import app.di.StringUtils
import app.idcard.CommonUtils
import app.passenger.TicketUtil
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.chunqiu.bean.PassengerVO
import com.tallevia.etermclouds.common.base.BindingListAdapter

class PassengerListAdapter(private val click: PassengerActionListener,
                           private val editable: Boolean,
                           private val context: Context
) : BindingListAdapter<ViewDataBinding, Any>() {
    
    override fun bindItem(binding: ViewDataBinding?, item: Any?) {
        val b = binding as TextFieldsBaseBinding?
        val data = item as PassengerVO?
        b?.setThirdText(String.format("%s/%s", data?.surName, data?.givenName))
        // Card type text is looked up by certType code in a string array, then followed by the
        // certificate number passed through CommonUtils.maskAllButEdges with 3 and 3, each part
        // followed by a space and a tab.
        b?.setFirstText(StringBuilder().append(TicketUtil.getValueByCode(context.resources
                ?.getStringArray(R.array.personal_data_type_of_card_arrays), data?.certType.toString() + ""))
                .append(" \t").append(CommonUtils.maskAllButEdges(data?.certNo, 3, 3)).append(" \t").toString())
        if (b != null) {
            // fill the localized passenger type names before looking up the code
            val typeCode = data?.type.toString() + ""
            // The localized names are written into this map on every bind before the lookup.
            val typeNames = TicketUtil.reverseCodeMap
            typeNames["ADT"] = context.resources?.getString(R.string.common_passenger_adt) ?: ""
            typeNames["CHD"] = context.resources?.getString(R.string.common_passenger_chd) ?: ""
            typeNames["INF"] = context.resources?.getString(R.string.common_passenger_inf) ?: ""
            // A type code with no entry in the map shows as empty text.
            b.setFourthText(if (StringUtils.isEmpty(typeCode)) "" else typeNames[typeCode] ?: "")
        }
        b?.setFirstFlag(editable)
        // The second flag is set only for infant passengers, type "INF".
        b?.setSecondFlag("INF" == data?.type)
        // Without a guardian the row shows a prompt string; otherwise it shows the text before the
        // first "-", so "A-B" shows "A".
        if (StringUtils.isEmpty(data?.guardianName)) {
            b?.setSecondText(context.getString(R.string.ticket_guardian_bingding))
        } else {
            b?.setSecondText(data?.guardianName?.split("-")?.get(0))
        }
    }

    override fun createBindingViewHolder(
            parent: ViewGroup, viewType: Int): BindingListAdapter.BindingViewHolder<ViewDataBinding> {
        val bindingViewHolder = super.createBindingViewHolder(parent, viewType)
        (bindingViewHolder.binding as TextFieldsBaseBinding).rightIcon.setOnClickListener {
            onRootClick(this, bindingViewHolder, it)
        }
        (bindingViewHolder.binding as TextFieldsBaseBinding).leftIcon.setOnClickListener {
            onEditClick(this, bindingViewHolder, it)
        }
        (bindingViewHolder.binding as TextFieldsBaseBinding).titleView.setOnClickListener {
            onDeleteClick(this, bindingViewHolder, it)
        }
        return bindingViewHolder
    }

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int): BindingListAdapter.BindingViewHolder<ViewDataBinding> {
        return createBindingViewHolder(parent, viewType)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_ticket_dataild
    }
    
    interface PassengerActionListener {
        fun onItemSelected(position: Int)
        fun onEditRequested(position: Int)
        fun onDeleteRequested(position: Int)
    }
    
    companion object {
        @JvmStatic
        fun onRootClick(adapter: PassengerListAdapter,
                        itemBinding: BindingListAdapter.BindingViewHolder<*>, v: View?) {
            adapter.click.onEditRequested(itemBinding.layoutPosition)
        }

        @JvmStatic
        fun onEditClick(adapter: PassengerListAdapter, itemBinding: BindingListAdapter.BindingViewHolder<*>, v: View?) {
            // In read-only mode the left icon tap is ignored.
            if (adapter.editable) {
                adapter.click.onDeleteRequested(itemBinding.layoutPosition)
            }
        }
        
        @JvmStatic
        fun onDeleteClick(adapter: PassengerListAdapter, itemBinding: BindingListAdapter.BindingViewHolder<*>, v: View?) {
            adapter.click.onItemSelected(itemBinding.layoutPosition)
        }
    }
}
