/*
 * Lazily maps each element through transformer as next is called, once per element, and each
 * iterator call starts a new pass over sequence.
 */
package app.sequence

/**
 * Sequence 延伸
 * 通过 [transformer] 转换 Sequence 的每个元素
 */

class TransformSequence<T, R>(private val sequence: Sequence<T>, private val transformer: (T) -> R) : Sequence<R> {
	override fun iterator(): Iterator<R> = MapIterator()

	private inner class MapIterator : Iterator<R> {
		private val iterator = sequence.iterator()

		override fun hasNext(): Boolean = iterator.hasNext()

		override fun next(): R = transformer(iterator.next())
	}
}
