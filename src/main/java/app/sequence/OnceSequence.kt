/*
 * Hands out the wrapped sequence's iterator once. The atomic getAndSet lets exactly one caller
 * win, even concurrently, and later calls throw IllegalStateException.
 */
package app.sequence

import java.util.concurrent.atomic.AtomicReference

/**
 * Sequence 延伸
 * 只能被消费一次的 Sequence
 */

class OnceSequence<T>(sequence: Sequence<T>) : Sequence<T> {
    private val sequence = AtomicReference<Sequence<T>>(sequence)

    override fun iterator(): Iterator<T> {
        val sequence = sequence.getAndSet(null)
        checkNotNull(sequence) { "This sequence can be consumed only once." }
        return sequence.iterator()
    }
}
