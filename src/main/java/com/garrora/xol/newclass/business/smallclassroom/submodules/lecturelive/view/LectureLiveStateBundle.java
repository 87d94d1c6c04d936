package com.garrora.xol.newclass.business.smallclassroom.submodules.lecturelive.view;

/**
 * The state of the teacher's live stream as the lecture fragment posts it on "live_stream_state":
 * not started, loading, reconnecting, playing, failed, ended.
 */
public enum LectureLiveStateBundle {
    UNSTART,
    LOADING,
    CONNECTLOADING,
    SUCCESS,
    ERROR,
    END
}
