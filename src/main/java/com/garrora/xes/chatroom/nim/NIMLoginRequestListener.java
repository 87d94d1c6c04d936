/*
 * Callback contract through which NimManager.nimLogin reports login success, a failure code or an
 * exception.
 */
package com.garrora.xes.chatroom.nim;

public interface NIMLoginRequestListener {
    void onSuccess(Object param);

    void onFailed(int code);

    void onException(Throwable exception);
}
