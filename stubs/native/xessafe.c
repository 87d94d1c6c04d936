/*
 * Stand-in for the app's native library libxessafe (not in the tree): SignatureUtils.isOwnerApp, the launcher's check
 * that this is the owner's signed build. The stand-in cannot know the owner's signing certificate, so it never counts
 * a build as the owner's: as the check does for a foreign signature, it opens the app's warning screen
 * (SignatureUtils.notOwnerApp, which nothing in Java calls) and answers false. Built by gcc into target/native.
 */
#include <jni.h>

JNIEXPORT jboolean JNICALL
Java_com_elbevio_jazhanghui_activity_utils_SignatureUtils_isOwnerApp(JNIEnv *env, jclass cls) {
    jmethodID notOwner = (*env)->GetStaticMethodID(env, cls, "notOwnerApp", "()V");
    if (notOwner != NULL) {
        (*env)->CallStaticVoidMethod(env, cls, notOwner);
    }
    return JNI_FALSE;
}
