/*
 * Single callback telling the caller that an engine was destroyed.
 */
package com.cytato.livesdk.wrapper.trtc;

public interface ITRTCEngineDestroyCallBack {
     void destroySuccess();
}
