/*
 * Stand-in for the app's native library behind JNIUtil (not in the tree; the tree names no library for it: the name
 * "jniutil" is chosen after its class): JNIUtil.getRsaKey, the server's RSA public key, which the real library keeps
 * hidden. The key is not supplied, so the stand-in has none to give: it answers null, and the app's RSA code then
 * encrypts nothing (RSA.encryptByPublic gives null for a missing key), as it does for any key it can't use.
 * Built by gcc into target/native.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_garrora_xes_app_common_utils_JNIUtil_00024Native_getRsaKey(JNIEnv *env, jclass cls) {
    return NULL;
}
