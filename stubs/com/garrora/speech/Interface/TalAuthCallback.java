/*
 * Stand-in for the speech evaluation SDK (com.garrora.speech), whose native assessment engine and
 * authorization service are not in this build. Written from its callers in the tree.
 */
package com.garrora.speech.Interface;

/** Result of authorizing the SDK with the service. */
public interface TalAuthCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
