/*
 * A clickable label that swaps the text view's content to the stored full text when tapped, and
 * draws itself in the primary colour with no underline. The view's own click listener is cleared
 * during the swap and put back 20 ms later through a Handler on the current thread's looper. The
 * delay keeps the tap on the span from also reaching the view's listener.
 */
package com.tallevia.etermclouds.ats.widget

import android.os.Handler
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.tallevia.etermclouds.R

class CollapseClickSpan(
    private val textView: TextView, private val fullText: SpannableString,
    private val clickListener: View.OnClickListener?
) : ClickableSpan() {

    override fun onClick(view: View) {
        textView.text = fullText
        //Detach the click listener so this span click does not reach it
        textView.setOnClickListener(null)

        val handler = Handler()
        // Restore the click listener shortly afterwards
        handler.postDelayed({ textView.setOnClickListener(clickListener) }, 20)
    }

    /**
     * This runs whenever the span is drawn, replacing the default link colour and removing the
     * underline.
     */
    public override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        textPaint.color = textView.resources.getColor(R.color.colorPrimary)
        textPaint.isAntiAlias = true
        textPaint.isUnderlineText = false
    }

    companion object {

        const val ACTION_TYPE = 0
    }
}
