/*
 * A step-1 progression in which every empty range equals every other and hashes to -1, whatever
 * its bounds.
 */
package app.range

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {

    companion object {
        /**
         * This range is empty because 1 > 0.
         */
        val EMPTY = IntRange(1, 0)
    }

    override fun equals(other: Any?): Boolean {
        return other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else (31 * first + last)
    }

    override fun isEmpty(): Boolean = first > last

    override fun toString(): String = "$first..$last"

}
