package com.garrora.xol.newclass.newclassroom.courseware.load;

/**
 * Told when every courseware package of the check has been loaded.
 */
public interface ICourseWareLoadFinish {
    void onLoadFinished();
}
