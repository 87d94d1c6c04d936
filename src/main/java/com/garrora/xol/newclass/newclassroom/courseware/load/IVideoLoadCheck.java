/*
 * Callbacks for getting a video download url and for reporting download progress, speed and the
 * url being loaded.
 */
package com.garrora.xol.newclass.newclassroom.courseware.load;

/**
 * 视频下载方式及进度信息
 */

public interface IVideoLoadCheck {

    void getLoadUrlSucccess();

    void getLoadUrlFail();

    void loadUrlSuccess(String videoId, String downLoadUrl);

    void loadUrlFail(String error);

    void loadProgress(long currentProgress, long totalProgress, long progress, String downLoadUrl, long speed);

}
