/*
 * Keeps a single TeacherPomeloManager fixed to pomelo type 2, built once by the holder class on
 * the first getInstance call.
 */
package com.garrora.xol.base.business.pomelo;

/**
 * 主通道  --导师端
 */
@Deprecated
public class TutorPomeloManager extends TeacherPomeloManager {

    /**
     * The base constructor runs implicitly before the type is set.
     */
    private TutorPomeloManager() {
        setPomeloType(2);
    }


    private static class TutorPomeloManagerHolder {
        private static final TutorPomeloManager INSTANCE = new TutorPomeloManager();
    }

    public static TutorPomeloManager getInstance() {
        return TutorPomeloManagerHolder.INSTANCE;
    }


}
