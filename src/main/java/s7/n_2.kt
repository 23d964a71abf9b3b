/*
 * Search function that passes its characters and the start index to q_2.h. A negative result means
 * no match and gives null; otherwise it returns the index paired with a match length of 1.
 */
package s7

/**
 * 扫字索引查找
 */
internal class n_2(
    private val chars: CharArray,
    private val ignoreCase: Boolean
) : (CharSequence, Int) -> Pair<Int, Int>? {
    override fun invoke(
        seq: CharSequence,
        startIndex: Int
    ): Pair<Int, Int>? {
        val index = q_2.h(seq, chars, startIndex, ignoreCase)
        return if (index < 0) null else index to 1
    }
}
