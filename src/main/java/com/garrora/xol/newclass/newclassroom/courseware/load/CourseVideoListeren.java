/*
 * Callback contract for download progress, for a failure per URL, and for success with the local
 * path paired with its source URL.
 */
package com.garrora.xol.newclass.newclassroom.courseware.load;

public interface CourseVideoListeren {
    //下载进度
    void loadProgress(long pageId, long type, long progress, String coursewareId, long url);

    //下载失败
    void loadUrlFail(String url);

    //下载成功
    void loadUrlSuccess(String localUrl, String url);
}
