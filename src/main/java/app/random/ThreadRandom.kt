/*
 * Gives each thread its own java.util.Random, created on that thread's first getRandom call, so
 * threads never share one generator's state.
 */
package app.random

import java.util.Random

class ThreadRandom : RandomBase() {
    class Storage internal constructor() : ThreadLocal<Random>() {
        override fun initialValue(): Random {
            return Random()
        }
    }

    private val storage : Storage = Storage()

    override fun getRandom(): Random {
        return storage.get()
    }
}
