package app.ext

import android.widget.TextView

/** Shows text, or the fallback when text is null or empty. */
fun setTextOrDefault(view: TextView, text: String?, default: String) {
    view.text = if (text.isNullOrEmpty()) default else text
}

fun setTextOrDefaultRes(view: TextView, text: String?, defaultRes: Int) {
    if (text.isNullOrEmpty()) view.setText(defaultRes) else view.text = text
}
