/*
 * Stand-in for the native library constants_lib, which the project does not hold.
 * utils.ConstantsProvider loads it for the key material that hides the saved login password.
 * This stand-in supplies none of that material: empty key and IV (AesCipher pads them itself)
 * and an XOR key of 0, so that remembering the password runs on this machine.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_cysaria_fetalmonitor_utils_ConstantsProvider_getSecureKey(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_cysaria_fetalmonitor_utils_ConstantsProvider_getSecureIV(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jint JNICALL Java_com_cysaria_fetalmonitor_utils_ConstantsProvider_getXORKey(JNIEnv *env, jclass cls) {
    return 0;
}
