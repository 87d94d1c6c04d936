/*
 * Reports, after a check, whether a video file exists.
 */
package com.garrora.xol.newclass.newclassroom.courseware.load;

/**
 * check视频文件状态
 */

public interface IVideoStateCheck {

    void checkVideoStatus(boolean isExist);

}
