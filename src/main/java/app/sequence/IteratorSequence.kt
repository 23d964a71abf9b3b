package app.sequence

/**
 * 直接以给定的 [iterator] 作为迭代器的 Sequence
 */

class IteratorSequence(private val iterator: Iterator<Any?>) : Sequence<Any?> {
    /**
     * Every call returns the same iterator, so a second pass continues where the first stopped.
     */
    override fun iterator(): Iterator<Any?> = iterator
}
