/*
 * Bottom sheet for moving the selected queue messages to another queue type and office.
 * loadTransferList supplies the messages and fills the recent-name list from preferences. The
 * layout edits targetQueueType and targetOffice, picks names through selectName and switches tabs
 * via recentTabFlag. submitTransfer gathers the message ids and targets into a TransferMsgReq,
 * hands it to the onTransfer listener and closes the sheet. Both text fields are forced to upper
 * case.
 */
package app.qmsg.ui

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.base.BaseSheetDialog
import app.databinding2.QTransferDialogBinding
import app.prefs.AppPrefs
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.qmsg.model.QItem
import com.tallevia.etermclouds.qmsg.model.TransferMsgReq
import com.tallevia.etermclouds.qmsg.model.TransferName

class TransferDialog : BaseSheetDialog() {
    private var binding : QTransferDialogBinding? = null
    private var onTransfer : ((TransferMsgReq) -> Unit)? = null
    private var queueNames : ObservableArrayList<TransferName> = ObservableArrayList<TransferName>()
    private var recentNames : ObservableArrayList<TransferName> = ObservableArrayList<TransferName>()
    /**
     * Both targets start as "". The ?: "" in submitTransfer also covers a null set later, so the
     * request never carries null targets.
     */
    private var targetQueueType : ObservableField<String> = ObservableField<String>("")
    private var targetOffice : ObservableField<String> = ObservableField<String>("")
    private var selectedItems : ObservableArrayList<QItem> = ObservableArrayList<QItem>()
    private var recentTabFlag : ObservableField<Boolean> = ObservableField<Boolean>(false)

    fun submitTransfer(view: View?) {
        // Holds one entry per selected item in list order. A null id is sent as "", so the id list
        // always has as many entries as selectedItems.
        val arrayList : ArrayList<String> = ArrayList<String>()
        val arrayList2 : ArrayList<QItem> = selectedItems
        val iterator = arrayList2.iterator()
        while (iterator.hasNext()) {
            val id : String? = iterator.next().id
            arrayList.add(if (id == null) "" else id)
        }
        val item : QItem? = selectedItems.firstOrNull()
        val transferMsgReq : TransferMsgReq = TransferMsgReq()
        val sb : String
        if (item == null)
            sb = ""
        else
            sb = item.queueType ?: ""
        // Comes from the first selected item; "" when that is null or has no queue type.
        transferMsgReq.queueType = sb
        transferMsgReq.messageIds = arrayList
        transferMsgReq.targetQueueType = targetQueueType.get() ?: ""
        transferMsgReq.targetOffice = targetOffice.get() ?: ""
        if (onTransfer != null) {
            onTransfer!!.invoke(transferMsgReq)
        }

        dismissAllowingStateLoss()
    }

    /**
     * Ignores anything that is not a TransferName. A chosen name fills only the target queue type,
     * not the office.
     */
    fun selectName(obj: Any) {
        if (obj is TransferName) {
            targetQueueType.set(obj.name)
        }
    }

    fun getQueueNames() : ObservableArrayList<TransferName> {
        return queueNames
    }

    fun getRecentNames() : ObservableArrayList<TransferName> {
        return recentNames
    }

    fun getRecentTabFlag() : ObservableField<Boolean> {
        return recentTabFlag
    }

    fun getTargetQueueType() : ObservableField<String> {
        return targetQueueType
    }

    fun getTargetOffice() : ObservableField<String> {
        return targetOffice
    }

    fun loadTransferList(list: ArrayList<QItem>) {
        selectedItems.clear()
        selectedItems.addAll(list)
        // The stored value is a comma-separated list ending in a comma. For example, "ABC,DEF,"
        // splits into "ABC", "DEF" and "", and dropping the last entry leaves ABC and DEF. A null
        // or empty preference adds no names.
        val qmsgTransferRecent = AppPrefs.getInstance().getQmsgTransferRecent()
        if (!TextUtils.isEmpty(qmsgTransferRecent)) {
            // If the split result is not an ArrayList, the safe cast yields null and no recent
            // names are added.
            val strList : ArrayList<String>? = qmsgTransferRecent.split(",") as? ArrayList<String>
            if (strList != null) {
                // This runs on the list before it is read, so recentNames follows the stored
                // order (newest first, as QMsgViewModel writes it) without the empty entry
                // after the trailing comma.
                strList.removeLast()
            }

            if (strList != null) {
                val iterator = strList.iterator()
                while (iterator.hasNext()) {
                    recentNames.add(TransferName(iterator.next()))
                }

            }
        }
    }

    fun setOnTransfer(listener: ((TransferMsgReq) -> Unit)?) {
        this.onTransfer = listener
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(0, R.style.BottomSheetDialogTransparent)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val inflated : QTransferDialogBinding? = QTransferDialogBinding.inflate(layoutInflater, viewGroup, false)
        binding = inflated
        inflated?.setQMsgViewModel(this)
        // The transfer icon (iv_transfer) runs the full transfer, including the callback and the dismiss.
        binding?.ivTransfer?.setOnClickListener { view -> submitTransfer(view) }
        binding?.qMsgTabView?.let { tabView ->
            tabView.setLabels(
                getString(R.string.qmsg_dialog_transfer_tab_left),
                getString(R.string.qmsg_dialog_transfer_tab_right)
            )
            // Tab index 2 marks the recent tab; any other index clears the flag. The labels are
            // given in left-then-right order.
            tabView.onTabSelectedListener = { index: Int ->
                getRecentTabFlag().set(index == 2)
            }
        }
        // One filter instance is shared by both fields.
        val filter : InputFilter = UpperCaseFilter.INSTANCE
        binding?.leftEdit?.setFilters(arrayOf(filter))
        binding?.rightEdit?.setFilters(arrayOf(filter))
        return binding?.root
    }

    companion object {
        @JvmField
        val INITIAL_TAB : Int = 0
    }
}
