/*
 * Bottom sheet for one QItem that shows its content, creation time and remaining time, and reports
 * the user's choice as a string action code. The caller binds the item with bindItem and registers
 * a listener with setOnAction before showing the sheet. The three icons wired in onCreateView
 * route to the click methods, which pass "QMSG_SAVE", "QMSG_TRANSFER" or "QMSG_COMPLETE" to the
 * listener. Save and complete close the sheet afterwards, while transfer leaves it open.
 */
package app.qmsg.ui

import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseSheetDialog
import app.databinding2.DialogQDetailUnreadBinding
import app.di.StringUtils
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.qmsg.model.QItem
import java.util.concurrent.TimeUnit

class QMsgActionDialog : BaseSheetDialog() {
    private var binding : DialogQDetailUnreadBinding? = null
    /**
     * Receives the action code. When it is null, save and complete still dismiss the sheet but
     * nothing is reported.
     */
    private var onAction : ((String) -> Unit)? = null

    init {
        // allocated but never kept
        ObservableArrayList<Any>()
    }

    private var item : ObservableField<QItem> = ObservableField<QItem>()
    private var scQueue : ObservableBoolean = ObservableBoolean(false)

    fun onSaveClick(view: View?) {
        if (onAction != null) {
            onAction!!.invoke("QMSG_SAVE")
        }

        dismissAllowingStateLoss()
    }

    /**
     * Unlike the other two actions this one does not dismiss, so the sheet stays on screen while
     * the listener handles the transfer.
     */
    fun onTransferClick(view: View?) {
        if (onAction != null) {
            onAction!!.invoke("QMSG_TRANSFER")
        }

    }

    fun onCompleteClick(view: View?) {
        if (onAction != null) {
            onAction!!.invoke("QMSG_COMPLETE")
        }

        dismissAllowingStateLoss()
    }

    val createTimeText : String
        get() {
            if (item.get() != null) {
                val qItem : QItem? = item.get()
                if (qItem != null) {
                    val createTime : String? = qItem.createTime
                    if (createTime != null) {
                        return StringUtils.formatTime(createTime, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm")
                    }
                }
            }

            return ""
        }

    fun getItem() : ObservableField<QItem> {
        return item
    }

    /**
     * Splits the remaining milliseconds into whole minutes and leftover seconds, written as
     * minutes, then ', then seconds, then ". For example, 125000 ms gives 2 minutes and 125 - 120
     * = 5 seconds, so the text is 2'5" with the seconds unpadded. A zero or negative value shows
     * the time-out string resource instead.
     */
    val leftTimeText : String
        get() {
            val qItem : QItem? = item.get()
            // A missing item counts as 0, so it shows as timed out.
            val longTime : Long = qItem?.longTime ?: 0L

            if (longTime > 0) {
                val minutes : Long = TimeUnit.MILLISECONDS.toMinutes(longTime)
                return minutes.toString() + "'" + (TimeUnit.MILLISECONDS.toSeconds(longTime) - TimeUnit.MINUTES.toSeconds(
                    minutes
                )) + '\"'
            } else {
                return getString(
                    R.string.qmsg_left_out_time
                )
            }
        }

    fun getScQueue() : ObservableBoolean {
        return scQueue
    }

    /**
     * Call this before the view is built, since the content text is copied from the item only in
     * onCreateView.
     */
    fun bindItem(item: QItem) {
        this.item.set(item)
        scQueue.set(item.queueType == "SC")
    }

    fun setOnAction(listener: ((String) -> Unit)?) {
        this.onAction = listener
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
        val inflated : DialogQDetailUnreadBinding? = DialogQDetailUnreadBinding.inflate(layoutInflater, viewGroup, false)
        binding = inflated
        inflated?.setViewModel(this)

        val qItem : QItem? = item.get()
        val s : String? = qItem?.locContent
        if (s != null) {
            if (!TextUtils.isEmpty(s as CharSequence)) {
                // \u001c and \u001d enclose the parts shown in red
                val spanned : Spanned = Html.fromHtml(s.replace("\u001c", "<font color= #ff0000>", false).replace("\u001d", "</font>", false).replace("\n", "<br/>", false))
                binding?.pnrText?.setText(spanned)
            }
        }

        // checkIcon saves, editIcon transfers and pnrIcon completes; this mapping, not the view
        // names, decides which action code is sent.
        binding?.checkIcon?.setOnClickListener { view -> onSaveClick(view) }
        binding?.editIcon?.setOnClickListener { view -> onTransferClick(view) }
        binding?.pnrIcon?.setOnClickListener { view -> onCompleteClick(view) }
        return binding?.root
    }
}
