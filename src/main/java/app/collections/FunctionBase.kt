package app.collections

import java.io.Serializable
import kotlin.jvm.internal.Reflection

/**
 * Abstract base class for function objects with a fixed arity.
 */
abstract class FunctionBase<out R>(override val arity: Int) : kotlin.jvm.internal.FunctionBase<R>, Serializable {
    /**
     * The string form comes from Reflection.renderLambdaToString, not from the subclass.
     */
    override fun toString(): String = Reflection.renderLambdaToString(this)
}
