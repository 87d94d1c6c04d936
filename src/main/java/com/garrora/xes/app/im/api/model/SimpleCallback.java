package com.garrora.xes.app.im.api.model;

/**
 * The answer of a UI-kit fetch: whether it succeeded, what it found, and the IM result code
 * (200 on success).
 */
public interface SimpleCallback<T> {
    void onResult(boolean success, T result, int code);
}
