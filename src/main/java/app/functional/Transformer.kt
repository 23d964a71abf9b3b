/*
 * Single-method conversion from a P1 value to an R result.
 */
package app.functional

interface Transformer<P1, R> {

    fun invoke(p : P1) : R
}
