/*
 * Character helpers: a compares two characters, folding case only when asked; b counts both Java
 * whitespace and Unicode space characters as blank.
 */
package s7

/**
 * 字符帮助类工具
 */
internal object b_2 {
    fun a(first: Char, second: Char, ignoreCase: Boolean): Boolean =
        if (ignoreCase) first.equals(second, ignoreCase = true) else first == second

    fun b(char: Char): Boolean =
        Character.isWhitespace(char) || Character.isSpaceChar(char)
}
