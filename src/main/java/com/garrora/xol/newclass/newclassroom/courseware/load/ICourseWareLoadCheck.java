/*
 * Callback set through which a listener follows courseware and video loading: resource counts,
 * sizes, percentage progress, speed and remaining time, existence checks, and finish or failure
 * events. Courseware and video stages have separate calls.
 */
package com.garrora.xol.newclass.newclassroom.courseware.load;

/**
 * 加载课件检查接口
 */

public interface ICourseWareLoadCheck {

    void onAudioAndVideoPackageLoadedNumber(int number);

    /**
     * 课件资源数
     */
    void onLoadData(int current, int total);

    /**
     * 加载当前课件/共几个课件
     */
    void onCourseWareLoad(int courseWareType, int loadState, long remainingSize);

    /**
     * 文件大小
     *
     * @param size
     */
    void onLoadDataSize(long size);

    /**
     * 加载进度
     *
     * @param progress
     */
    void onLoadProgress(int progress);

    void onLoadFinished();

    void onLoadFail(String error);

    void onCourseExist(boolean isExist);

    void onVideoExist(boolean isExist);

    void onLoadVideoFinished();

    // 加载视频进度回调
    void onLoadSpeed(long speed, long remainingTime);

    /**
     * Video progress arrives here as a double, while onLoadProgress takes an int.
     */
    void videoLoadProgress(double progress, long currentSpeed, long remainingTime);

    void videoFinish();

    void currentFinish(String videoId);

    void videoLoadFail();

    void onCourseWareCheckFinish();
}
