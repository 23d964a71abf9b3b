/*
 * Finds the last value a stepped integer range actually reaches. For example, start 0, end 10,
 * step 3 gives 10 − mod(1 − 0, 3) = 9. A zero step throws.
 */
package app.util2

internal fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when {
    step > 0 -> if (start >= end) end else end - mod(mod(end, step) - mod(start, step), step)
    step < 0 -> if (start <= end) end else end + mod(mod(start, -step) - mod(end, -step), -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

// Remainder that is never negative for a positive divisor
private fun mod(a: Int, b: Int): Int {
    val mod = a % b
    return if (mod < 0) mod + b else mod
}
