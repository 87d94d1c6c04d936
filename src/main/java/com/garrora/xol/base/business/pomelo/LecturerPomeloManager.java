/*
 * Keeps a single TeacherPomeloManager fixed to pomelo type 1. The holder class builds it on the
 * first getInstance call, and class initialization makes that creation thread-safe.
 */
package com.garrora.xol.base.business.pomelo;

/**
 * Description:用于控制直播的连接以及对里面的消息进行处理
 */
@Deprecated
public class LecturerPomeloManager extends TeacherPomeloManager{
    /**
     * Private, so the holder's instance is the only one; the type is set right after the base
     * constructor runs.
     */
    private LecturerPomeloManager() {
        super();
        setPomeloType(1);
    }

    private static class LecturerPomeloManagerHolder{
        private final static LecturerPomeloManager INSTANCE = new LecturerPomeloManager();
    }

    public static LecturerPomeloManager getInstance() {
        return LecturerPomeloManagerHolder.INSTANCE;
    }
}
