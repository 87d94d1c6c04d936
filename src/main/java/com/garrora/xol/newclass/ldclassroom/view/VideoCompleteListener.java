/*
 * Callback an implementer receives when a video finishes playing.
 */
package com.garrora.xol.newclass.ldclassroom.view;

public interface VideoCompleteListener {
    void onComplete();   //完成的时候回调
}
