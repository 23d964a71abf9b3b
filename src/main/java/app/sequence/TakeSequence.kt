/*
 * Lazily skips the first count elements of sequence. Each iterator does its skipping on its first
 * hasNext or next, and it stops early if the source runs out.
 */
package app.sequence

/**
 * Sequence 延伸
 * 跳过 Sequence 的前 [count] 个元素
 */

class TakeSequence<T>(private val sequence: Sequence<T>, private val count: Int) : Sequence<T>,
    DroppableSequence<T> {
    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    /**
     * Counts add up, so drop(2) on a skip of 3 skips 5; if the sum overflows Int and goes
     * negative, this is wrapped instead.
     */
    override fun drop(n: Int): Sequence<T> {
        val count = this.count + n
        return if (count < 0)
            TakeSequence(this, n)
        else
            TakeSequence(sequence, count)
    }

    override fun iterator(): Iterator<T> = TakeIterator()

    private inner class TakeIterator : Iterator<T> {
        private val iterator: Iterator<T> = sequence.iterator()
        private var left: Int = count

        private fun skip() {
            while (left > 0 && iterator.hasNext()) {
                iterator.next()
                left--
            }
        }

        override fun hasNext(): Boolean {
            skip()
            return iterator.hasNext()
        }

        override fun next(): T {
            skip()
            return iterator.next()
        }
    }
}
