package com.cytato.livesdk.wrapper.zego;

/**
 * Receives the frames of the local camera capture, when an engine has capture-data callbacks turned on.
 */
public interface ICaptureVideoDataCallback {
}
