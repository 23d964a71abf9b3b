package app.sequence

/**
 * 把 [sequence] 包装成 Iterable
 */

class IterableSequence(private val sequence: Sequence<Any?>) : Iterable<Any?> {
    /**
     * Each pass asks the sequence for a new iterator, so repeated iteration follows that
     * sequence's own rules.
     */
    override fun iterator(): Iterator<Any?> = sequence.iterator()
}
