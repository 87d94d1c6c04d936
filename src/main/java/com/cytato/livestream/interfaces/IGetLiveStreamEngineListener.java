package com.cytato.livestream.interfaces;

/**
 * Answer to a request for the engine of an SDK type.
 */
public interface IGetLiveStreamEngineListener {
    void onGetSuccess(ILiveStreamEngine liveStreamEngine);

    void onGetFailed(String error);
}
