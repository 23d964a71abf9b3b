/*
 * Search function that finds the earliest position where any of several strings matches and
 * returns that index with the matched string's length, or null. A single case-sensitive string
 * goes straight to f_2.y; any other case tries each index in turn.
 */
package s7

/**
 * 字符串索引查找
 */
internal class o_2(
    private val strings: List<String>,
    private val ignoreCase: Boolean
) : (CharSequence, Int) -> Pair<Int, Int>? {
    override fun invoke(seq: CharSequence, startIndex: Int): Pair<Int, Int>? =
        if (!ignoreCase && strings.size == 1) {
            val string = strings[0]
            val index = f_2.y(seq, string, startIndex, false)
            if (index < 0) null else index to string.length
        } else {
            // A negative start is raised to 0. The end index is inclusive, so an empty string can
            // still match at seq.length.
            val start = startIndex.coerceAtLeast(0)
            val end = seq.length
            (start..end).asSequence().mapNotNull { index ->
                strings.find {
                    if (seq is String) m_2.b(it, 0, seq, index, it.length, ignoreCase)
                    else q_2.j(it, 0, seq, index, it.length, ignoreCase)
                }?.let { index to it.length }
            }.firstOrNull()
        }
}
