/*
 * Line transform that returns each line unchanged.
 */
package s7

/**
 * 原样返回行
 */
internal object h_2 : (String) -> String {
    override fun invoke(line: String): String = line
}
