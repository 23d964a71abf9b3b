/*
 * A text view that turns the first text assigned to it into a collapsible form. Text with no third
 * layout line and at most 36 characters is shown unchanged. Longer text is cut to a prefix
 * followed by "..." and an open label. Tapping that label shows the full text with a close label,
 * and tapping the close label shows the prefix again. The two labels are linked ClickableSpans,
 * and LinkMovementMethod is switched on so they receive taps.
 */
package com.tallevia.etermclouds.ats.widget

import android.content.Context
import android.text.Editable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.tallevia.etermclouds.R

class MySpannableTextView : AppCompatTextView {

    /**
     * Incremented on every entry and never decremented, so it acts as a one-shot flag. After the
     * first rebuild the watcher ignores all later text changes, including the ones the spans make.
     */
    private var reentryCount: Int = 0

    /**
     * This constructor registers no text watcher, so text set on views built with it is never made
     * collapsible.
     */
    @JvmOverloads
    constructor(context: Context) : super(context, null)

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {

        val textView: TextView = this

        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (reentryCount == 0) {
                    // 36 is the character cap passed as expandCount. The empty listener is what
                    // the spans restore after each toggle.
                    setCollapsibleText(
                        this@MySpannableTextView,
                        s.toString(),
                        36,
                        textView,
                        View.OnClickListener { }
                    )
                }
            }

        })
    }

    companion object {

        private fun setCollapsibleText(
            view: MySpannableTextView, completeText: String, expandCount: Int,
            textView: TextView?, listener: View.OnClickListener?
        ) {
            view.reentryCount++
            if (textView != null) {

                var width = textView.width
                if (width == 0) width = 1000
                val textPaint = textView.paint
                val staticLayout =
                    StaticLayout(completeText, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
                var clickCount = -1
                if (staticLayout.lineCount > 2) {
                    // getLineStart(2) is the first character of the third line, so clickCount
                    // becomes the index of the last character on line two.
                    clickCount = staticLayout.getLineStart(2) - 1

                }
                // Only text with at most two lines and at most expandCount characters is left as
                // is.
                if (clickCount < 0 && completeText.length <= expandCount) {
                    textView.text = completeText

                } else {
                    textView.movementMethod = LinkMovementMethod.getInstance()

                    // The cut is capped at expandCount. For example, if line three starts at 50,
                    // clickCount 49 becomes 36. Text longer than 36 characters that fits in two
                    // lines also gets 36.
                    if (clickCount > expandCount || clickCount < 0) {
                        clickCount = expandCount
                    }
                    var truncatedText: String? = null
                    // A cut that lands on a newline is kept exactly. Otherwise 10 more characters
                    // are dropped to make room for the ellipsis and label, so a cut of 36 keeps
                    // the first 26 characters.
                    if (null != completeText.getOrNull(clickCount) && '\n' == completeText.getOrNull(
                            clickCount
                        )
                    ) {
                        truncatedText = completeText.substring(0, clickCount)
                    } else {
                        if (clickCount > 10)
                            truncatedText = completeText.substring(0, clickCount - 10)
                        else
                            truncatedText = completeText.substring(0, clickCount)
                    }

                    val expandStr: String = view.context.getString(R.string.common_open_view)
                    // Assigning the text re-fires afterTextChanged, which reentryCount now blocks.
                    view.text = truncatedText

                    var cutStr = view.text.toString()
                    val testPaint = view.paint

                    // Content width. Before layout it is zero or negative, and the check below
                    // then skips the per-character wrapping entirely.
                    val allWidth = view.width - view.paddingLeft - view.paddingRight

                    cutStr = cutStr.replace("""\r""".toRegex(), "")

                    val truncatedText1 =
                        cutStr.split("\n").toTypedArray()
                    val builder = StringBuilder()
                    var index: Int
                    var itemWidth = 0f

                    // Long lines are wrapped by hand: characters are measured one at a time, and a
                    // newline goes in before the first one that would overflow allWidth. On
                    // overflow, index steps back so that same character starts the new line, and
                    // itemWidth restarts at 0 for each line.
                    for ((lineIndex, line) in truncatedText1.withIndex()) {
                        index = 0
                        if (lineIndex > 0) builder.append("\n")
                        if (allWidth <= 0 || testPaint.measureText(line) <= allWidth) {
                            builder.append(line)
                        } else {
                            while (index != line.length) {
                                val item = line[index]
                                itemWidth += testPaint.measureText(item.toString() + "")
                                if (itemWidth <= allWidth)
                                    builder.append(item)
                                else {
                                    builder.append("\n")
                                    itemWidth = 0f
                                    --index
                                }
                                ++index
                            }
                        }
                        itemWidth = 0f
                    }
                    val spanStr = builder.toString()
                    // The open span starts at spanStr.length + 1, so it covers the last two dots
                    // and the label.
                    val lastExpandStr = spanStr + "..." + expandStr

                    val spannableExpandStr = SpannableString(lastExpandStr)

                    // The close span starts at completeText.length, so it covers the joining
                    // newline and the close label.
                    val collapsStr = "$completeText\n${view.context.getString(R.string.common_close_view)}"
                    val spannableCollapstr = SpannableString(collapsStr)

                    spannableCollapstr.setSpan(
                        ExpandClickSpan(textView, spannableExpandStr, listener),
                        completeText.length,
                        collapsStr.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Each span holds the other's SpannableString, so every tap swaps between the
                    // same two strings without rebuilding them.
                    val spannableExpStr = CollapseClickSpan(textView, spannableCollapstr, listener)
                    spannableExpandStr.setSpan(
                        spannableExpStr,
                        spanStr.length + 1,
                        lastExpandStr.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    view.text = spannableExpandStr
                }
            }
        }
    }
}
