/*
 * Function that returns the part of the wrapped sequence covered by a given index range, using
 * q_2.p.
 */
package s7

/**
 * 按区间截取子串
 */
internal class p_2(private val seq: CharSequence) : (IntRange) -> CharSequence {
    override fun invoke(range: IntRange): CharSequence = q_2.p(seq, range)
}
