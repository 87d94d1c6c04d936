/*
 * A single instance of TeacherPomeloManager, made by the private constructor, which calls
 * setPomeloType(3); getInstance hands out that one object.
 */
package com.garrora.xol.base.business.pomelo;

@Deprecated
public class TutorSoloPomeloManager extends TeacherPomeloManager {

    private TutorSoloPomeloManager() {
        setPomeloType(3);
    }


    /**
     * The JVM builds INSTANCE once, when getInstance first touches this holder class.
     */
    private static class TutorSoloPomeloManagerHolder {
        private static final TutorSoloPomeloManager INSTANCE = new TutorSoloPomeloManager();
    }

    public static TutorSoloPomeloManager getInstance() {
        return TutorSoloPomeloManagerHolder.INSTANCE;
    }

}
