/*
 * Copies a collection into an object array by walking its iterator rather than trusting size
 * alone. The array starts at the reported size, grows by about half when more elements arrive, and
 * is trimmed when fewer arrive. The second form writes into the caller's array when it is big
 * enough and marks the end with null.
 */
package app.collections

/**
 * One shared zero-length array, returned for every empty result.
 */
private val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

/**
 * Returns a new array filled with all elements of this collection.
 */
public fun Collection<*>.toArray(): Array<Any?> {
    val size = this.size
    if (size == 0) return EMPTY_ARRAY
    val iterator = iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any>(size)
    var index = 0
    while (true){
        result[index++] = iterator.next()
        if (index >= result.size)
        {
            if (!iterator.hasNext()) return result
            // Infix ushr binds looser than the arithmetic, so this is (index * 3 + 1) ushr 1. For
            // example, index 10 gives 31 ushr 1 = 15.
            var newSize = index * 3 + 1 ushr 1
            if (newSize <= index) {
                // integer overflow
                if (index >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        }
        else if (!iterator.hasNext()) { return result.copyOf(index)
        }
    }
}

/**
 * Returns an array containing all elements of this collection.
 *
 * Uses [array] when it is large enough, otherwise allocates a new array of the same runtime type.
 */
public fun Collection<*>.toArray(array: Array<Any?>): Array<Any?> {
    val size = this.size
    var index = 0
    if (size == 0) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    val iterator = iterator()
    if (iterator.hasNext()) {
        // Reflection keeps the caller's runtime component type for the new array.
        var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        while (true) {
            result[index++] = iterator.next()
            if (index >= result.size)
            {
                if (!iterator.hasNext()) return result
                var newSize = index * 3 + 1 ushr 1
                if (newSize <= index) {
                    // integer overflow
                    if (index >= 2147483645) throw OutOfMemoryError()
                    newSize = 2147483645
                }
                result = result.copyOf(newSize)
            }
            else if (!iterator.hasNext()) {
                if (result === array) {
                    // When the given array is longer, the null right after the last element marks
                    // where the copy ends.
                    array[index] = null
                    return array
                }
                return result.copyOf(index)
            }
        }
    } else if (array.isNotEmpty()) {
        array[0] = null
    }

    return array
}
