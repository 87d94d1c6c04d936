package com.garrora.xol.newclass.newclassroom.peiqi;

/**
 * First frame and buffering of the X (video) player, by media id.
 */
public interface IXVideoStatusCallBack {
    void onFirstFrameShow(String mediaId);

    void onBuffingStart(String id);

    void onBuffingEnd(String id);
}
