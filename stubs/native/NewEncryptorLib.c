/*
 * Stand-in for the native library NewEncryptorLib that common/utils/KeyUtils.kt loads.
 * The original library and its key are not available; this one returns a key of its own,
 * so that what the app encrypts with it (the stored user info) can be read back.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_tallevia_etermclouds_common_utils_KeyUtils_getDESKEY(JNIEnv *env, jobject self) {
    (void) self;
    return (*env)->NewStringUTF(env, "StandInKey4Prefs");
}
