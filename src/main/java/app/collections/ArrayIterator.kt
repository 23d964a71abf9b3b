package app.collections

/**
 * An [Iterator] over an [Array].
 */
private class ArrayIterator<out T>(private val array: Array<out T>) : Iterator<T> {
    private var position = 0
    override fun hasNext(): Boolean = position < array.size
    override fun next(): T {
        try {
            return array[position++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoing the increment keeps position at size after a failed next, so hasNext stays
            // false and repeated calls fail the same way.
            position--
            throw NoSuchElementException(e.message)
        }
    }
}

/**
 * Returns an [Iterator] over the elements of this array.
 */
public operator fun <T> Array<out T>.iterator(): kotlin.collections.Iterator<T> = ArrayIterator(this)
