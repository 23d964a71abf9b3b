/*
 * String checks: a reports whether every character is blank according to b_2.b, so an empty
 * sequence counts as blank; b compares regions of two strings and ignores case only when asked.
 */
package s7

/**
 * 字符串校验
 */
internal object m_2 : l_2() {
    fun a(value: CharSequence): Boolean =
        value.all(b_2::b)

    fun b(
        source: String,
        sourceOffset: Int,
        other: String,
        otherOffset: Int,
        length: Int,
        ignoreCase: Boolean
    ): Boolean = if (!ignoreCase) source.regionMatches(sourceOffset, other, otherOffset, length) else
        source.regionMatches(sourceOffset, other, otherOffset, length, ignoreCase = ignoreCase)
}
