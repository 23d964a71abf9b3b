package app.collections

import java.io.Serializable

/**
 * Abstract base class for function objects with a fixed arity.
 */
abstract class FunctionBase<out R>(open val arity: Int) : Serializable {
    /**
     * The string form comes from RefreshListener.renderLambdaToString, not from the subclass.
     */
    override fun toString(): String = RefreshListener.renderLambdaToString(this)
}
