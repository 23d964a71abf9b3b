package app.sequence

/**
 * Sequence 延伸基类
 */

internal open class SequenceBase : SequenceOperations()
