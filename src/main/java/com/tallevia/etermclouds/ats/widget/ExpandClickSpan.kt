/*
 * A clickable label that swaps the text view's content back to the stored shortened text when
 * tapped. It clears the view's click listener during the swap and restores it 20 ms later through
 * a Handler, so the same tap does not also fire that listener. It draws in the primary colour
 * without an underline.
 */
package com.tallevia.etermclouds.ats.widget

import android.os.Handler
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.tallevia.etermclouds.R

class ExpandClickSpan(
    private val textView: TextView, private val truncatedText: SpannableString,
    private val clickListener: View.OnClickListener?
) : ClickableSpan() {

    override fun onClick(view: View) {
        textView.text = truncatedText
        //Detach the click listener so this span click does not reach it

        textView.setOnClickListener(null)

        val handler = Handler()
        // Restore the click listener shortly afterwards
        handler.postDelayed({ textView.setOnClickListener(clickListener) }, 20)
    }

    /**
     * This runs on every draw of the span and overrides the default link styling.
     */
    public override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        textPaint.color = textView.resources.getColor(R.color.colorPrimary)
        textPaint.isAntiAlias = true
        textPaint.isUnderlineText = false
    }
}
