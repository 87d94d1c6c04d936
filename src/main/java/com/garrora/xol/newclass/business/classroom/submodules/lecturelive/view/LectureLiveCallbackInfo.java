package com.garrora.xol.newclass.business.classroom.submodules.lecturelive.view;

/**
 * What the lecture live view model tells its fragment: the stream's new state.
 */
public class LectureLiveCallbackInfo {
    public ELectureLiveStatus liveStatus;
}
