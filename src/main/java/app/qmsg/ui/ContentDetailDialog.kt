/*
 * Bottom sheet that shows one ContentDetail record through data binding, with the dialog itself
 * passed to the layout as the view model. A caller hands over the record with bindDetail before
 * the view is built. onCreateView then reads the record once to fill the content text, and the
 * layout reads createTimeText, getDetail and getScQueue. The content is turned into HTML so that
 * marked parts show in red and line breaks are kept.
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
import app.databinding2.DialogDetailRecordBinding
import app.di.StringUtils
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.qmsg.model.ContentDetail

class ContentDetailDialog : BaseSheetDialog() {
    private var binding : DialogDetailRecordBinding? = null

    init {
        // allocated but never kept
        ObservableArrayList<Any>()
    }

    private var detail : ObservableField<ContentDetail> = ObservableField<ContentDetail>()
    private var scQueue : ObservableBoolean = ObservableBoolean(false)
    /**
     * Yields "" when no record is bound or the record has no createTime. Otherwise the time is
     * parsed as "yyyy-MM-dd HH:mm:ss" and written as "MM-dd HH:mm", which drops the year and the
     * seconds.
     */
    val createTimeText : String
        get() {
            if (detail.get() != null) {
                val item : ContentDetail? = detail.get()
                if (item != null) {
                    val time : String? = item.createTime
                    if (time != null) {
                        return StringUtils.formatTime(time, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm")
                    }
                }
            }

            return ""
        }

    fun getDetail() : ObservableField<ContentDetail> {
        return detail
    }

    fun getScQueue() : ObservableBoolean {
        return scQueue
    }

    fun bindDetail(item: ContentDetail) {
        detail.set(item)
        // The flag is true only for the exact queue type "SC"; any other value, null included,
        // gives false.
        scQueue.set(item.queueType == "SC")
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
        val inflated : DialogDetailRecordBinding? = DialogDetailRecordBinding.inflate(layoutInflater, viewGroup, false)
        binding = inflated
        inflated?.setViewModel(this)

        // The content is read only here, so a record bound after the view exists does not change
        // this text.
        val item : ContentDetail? = detail.get()
        val s : String? = item?.locContent
        if (s != null) {
            // Empty text leaves the view's own text in place. Each newline becomes <br/> because
            // HTML parsing would otherwise fold it into a space.
            if (!TextUtils.isEmpty(s as CharSequence)) {
                // \u001c and \u001d enclose the parts shown in red
                val spanned : Spanned = Html.fromHtml(s.replace("\u001c", "<font color= #ff0000>", false).replace("\u001d", "</font>", false).replace("\n", "<br/>", false))
                binding?.contentText?.setText(spanned)
            }
        }

        return binding?.root
    }
}
