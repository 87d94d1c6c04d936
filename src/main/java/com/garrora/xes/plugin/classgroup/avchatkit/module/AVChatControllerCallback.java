package com.garrora.xes.plugin.classgroup.avchatkit.module;

/**
 * The answer of an AVChatController request (placing or taking a call): the result, or the SDK's code with a message.
 */
public interface AVChatControllerCallback<T> {
    void onSuccess(T data);

    void onFailed(int code, String errorMsg);
}
