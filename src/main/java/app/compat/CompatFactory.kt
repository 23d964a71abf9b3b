/*
 * Chooses the RandomSource returned by createStrategy from the SDK level, which SdkVersion reads
 * once through reflection. OtherRandomSource is used on N or later, or when the level is unknown.
 * ThreadRandom is used below N.
 */
package app.compat

import app.platform.ThrowableSuppressionHelper
import app.random.OtherRandomSource
import app.random.RandomSource
import app.random.ThreadRandom

/**
 * 具体策略工厂实现类。
 *
 * 负责根据运行时的 Android SDK 版本，返回要使用的具体策略。
 *
 */
open class CompatFactory : ThrowableSuppressionHelper() {

    override fun createStrategy(): RandomSource {
        val sdkInt = SdkVersion.sdkInt
        val source : RandomSource
        if(sdkInt == null || sdkInt >= android.os.Build.VERSION_CODES.N){
            source = OtherRandomSource()
        }else{
            source = ThreadRandom()
        }
        return source
    }

    /** 通过反射读取的 SDK 版本号，读取失败或不大于 0 时为 null。 */
    private object SdkVersion {

        /**
         * Computed once, when SdkVersion is first accessed.
         */
        val sdkInt = get()

        private fun get(): Int? = try {
            val clazz = Class.forName("android.os.Build\$VERSION")
            val field = clazz.getField("SDK_INT")
            val sdkInt = field.get(null)
            when (sdkInt) {
                is Int -> sdkInt
                else -> null
            }
        } catch (t: Throwable) {
            // Any failure, for example Build$VERSION missing outside Android, yields null, and
            // createStrategy treats null the same as N or later.
            null
        }.takeIf { it != null && it > 0 } ?: null
    }
}
