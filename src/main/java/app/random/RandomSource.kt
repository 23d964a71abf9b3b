/*
 * Abstraction over an int source. Its Default instance is Serializable but keeps no state: each
 * call is forwarded to one shared source, which the current platform supplies once when the
 * companion object loads.
 */
package app.random

import app.platform.PlatformSupport
import java.io.Serializable

abstract class RandomSource {
    abstract fun nextInt(): Int

    class SerializableSource : RandomSource(), Serializable {
        override fun nextInt(): Int {
            return getShared().nextInt()
        }
    }

    companion object {
        @JvmField
        val Default : SerializableSource = SerializableSource()
        private val shared : RandomSource = PlatformSupport.current.defaultRandom()

        @JvmStatic
        fun getShared() : RandomSource {
            return shared
        }
    }
}
