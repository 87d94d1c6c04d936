package com.cytato.livestream.interfaces;

/**
 * Told when the live-stream SDK has been switched and a new engine is in use.
 */
public interface ILiveStreamChangeCallback {
    void onChanged(ILiveStreamEngine engine);
}
