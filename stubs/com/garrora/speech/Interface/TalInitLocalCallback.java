/*
 * Stand-in for the speech evaluation SDK (com.garrora.speech), whose native assessment engine and
 * authorization service are not in this build. Written from its callers in the tree.
 */
package com.garrora.speech.Interface;

/** Result of loading the local assessment engine. */
public interface TalInitLocalCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
