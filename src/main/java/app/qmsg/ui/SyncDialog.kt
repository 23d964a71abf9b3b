/*
 * Bottom sheet that builds a SyncReq from a chosen queue and a row-count mode and passes it to a
 * callback. The caller fills the queue list with setSyncItems and sets the callback. The layout
 * changes the mode through setMode and the chosen queue through chooseMatching. submit reads both,
 * sends the request and closes the sheet.
 */
package app.qmsg.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import app.base.BaseSheetDialog
import app.databinding2.DialogQSyncBinding
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.qmsg.model.SyncItem
import com.tallevia.etermclouds.qmsg.model.SyncReq

class SyncDialog : BaseSheetDialog() {
    private var binding: DialogQSyncBinding? = null
    private var callback: ((SyncReq) -> Unit)? = null
    private val syncItems : ObservableArrayList<SyncItem> = ObservableArrayList<SyncItem>()
    /**
     * Mode 1 asks for 20 rows, mode 2 for 100, and mode 3 for the chosen queue's own count; any
     * other value leaves maxRow empty. It starts at 1.
     */
    private val mode : ObservableInt = ObservableInt(1)

    fun getSyncItems() : ObservableArrayList<SyncItem> {
        return syncItems
    }

    fun getMode() : ObservableInt {
        return mode
    }

    fun submit() {
        // Takes the first item whose choose flag is set. The result is null when nothing is chosen
        // or the list is empty, which gives an empty queueType and, in mode 3, an empty maxRow.
        val item : SyncItem? = syncItems.firstOrNull { it.choose.get() }
        val syncReq : SyncReq = SyncReq()
        var maxRow : String = ""
        when (mode.get()) {
            1 -> {
                maxRow = "20"
            }

            2 -> {
                maxRow = "100"
            }

            3 -> {
                // For example, a chosen item with count 37 gives "37"; a null count gives "".
                maxRow = item?.count?.toString() ?: ""
            }

            else -> {
            }
        }

        syncReq.maxRow = maxRow
        val s : String
        if (item == null)
            s = ""
        else
            s = item.queueType ?: ""
        syncReq.queueType = s
        if (callback != null) {
            callback!!.invoke(syncReq)
        }

        dismissAllowingStateLoss()
    }

    fun setMode(i : Int) {
        mode.set(i)
    }

    /**
     * Sets the flag on every item whose queueType equals the given one and clears it on the rest.
     * Items sharing a queue type are therefore chosen together, and a null queueType matches other
     * nulls.
     */
    fun chooseMatching(syncItem: SyncItem) {
        val iterator = syncItems.iterator()
        while (iterator.hasNext()) {
            val other : SyncItem = iterator.next()
            other.choose.set(syncItem.queueType == other.queueType)
        }
    }

    /**
     * The old items are dropped first. The first item is marked before the list is
     * published, so observers never see the list without that mark.
     */
    fun setSyncItems(list: ArrayList<SyncItem>) {
        syncItems.clear()
        // The flag is set on the caller's own item object, so the caller's list sees the change
        // too. Other items keep whatever choose value they arrived with.
        list.firstOrNull()?.choose?.set(true)
        syncItems.addAll(list)
    }

    fun setCallback(callback1: ((SyncReq) -> Unit)?) {
        this.callback = callback1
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
        val inflated : DialogQSyncBinding? = DialogQSyncBinding.inflate(layoutInflater, viewGroup, false)
        binding = inflated
        inflated?.setViewModel(this)
        return binding?.root
    }
}
