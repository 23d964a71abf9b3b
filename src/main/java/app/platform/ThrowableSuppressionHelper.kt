/*
 * Adds a suppressed exception to a cause, choosing the path by Android SDK level. The level is
 * read once by reflection. At 19 or above, or when unknown, Throwable.addSuppressed is called
 * directly; below 19 the base class handles it.
 */
package app.platform

import app.util2.ThrowableHelperBase

class ThrowableSuppressionHelper : ThrowableHelperBase() {
    
    @Suppress("LocalVariableName")
    private object SdkIntHolder {
        /**
         * The holder object is initialized on first access, so reflection runs only once.
         */
        val sdkInt: Int? = run {
            val sdk: Int? = try {
                Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")[null] as? Int
            } catch (ignored: Throwable) {
                null
            }
            // A zero or negative level counts as unknown, the same as a failed lookup.
            sdk?.takeIf { it > 0 }
        }
    }
    
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        when (SdkIntHolder.sdkInt) {
            // Null covers runs where the Android build class cannot be read.
            null, in 19..Int.MAX_VALUE -> {
                cause.addSuppressed(exception)
            }
            else -> {
                super.addSuppressed(cause, exception)
            }
        }
    }
}
