package com.cytato.livestream.interfaces;

/**
 * Told when an engine has finished destroying itself, so the next engine can be built.
 */
public interface IEngineDestroyCallBack {
    void destroySuccess();
}
