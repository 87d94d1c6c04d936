package com.garrora.xol.newclass.newclassroom.peiqi;

import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;

/**
 * Routes the accompany class's source list and play-control messages to the X (video) and
 * Y (courseware) players.
 */
public interface IDispatchManager {
    void init();

    void onMessage(TeacherPomeloManager.ChatMessage message);

    void setItsPlayer(IItsPlayer itsPlayer);

    void setXVideoPlayer(IXVideoPlayer xVideoPlayer);

    void setIDispatchCallBack(IDispatchCallBack dispatchCallBack);

    void setSourceMessage(PeiQiSourceModel peiQiSourceModel);

    void setServiceDegradation(boolean enable);

    void release();

    XyzPlayerState getCurrentPlayMode();
}
