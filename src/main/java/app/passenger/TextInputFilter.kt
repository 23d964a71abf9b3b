package app.passenger

import android.text.InputFilter
import android.text.Spanned

/** Lets only letters into a passenger's name fields. */
object TextInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? =
        if (source.subSequence(start, end).all { Character.isLetter(it) }) null else ""
}
