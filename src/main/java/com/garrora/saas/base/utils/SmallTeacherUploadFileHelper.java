/*
 * Uploads recorded video files and text files through AliyunUploadManager and relays the results
 * to one listener. Success and progress calls are tagged 1 for video and 2 for text. Each method
 * passes a fixed folder string, the caller's key and an adapter listener. Failures reach the
 * caller as onPostError with an empty message, and releaseAliyunTask asks the manager to cancel
 * its task.
 */
package com.garrora.saas.base.utils;

import com.garrora.saas.smallteacher.log.SmallTeacherLog;

public class SmallTeacherUploadFileHelper {
    private static final String TAG = "SmallTeacherUploadFileHelper";

    public static final String ANDROID_KEY = "/android/";

    public static final String HARMONY_KEY = "/harmony/";

    public static final String IOS_KEY = "/iOS/";

    public static final String CLIMB_GAME_SMALL_TEACHER_RECORD_VIDEO =
            "lele-afterclass-little-instructor/android";
    /**
     * Holds the same text as CLIMB_GAME_SMALL_TEACHER_RECORD_VIDEO, so video and text uploads pass
     * the same folder string.
     */
    private static final String CLIMB_GAME_SMALL_TEACHER_RECORD_TEXT =
            "lele-afterclass-little-instructor/android";

    /**
     * type is 1 for uploads started by ossUploadVideoFile and 2 for ossUploadTextFile. onPostError
     * always receives an empty string from this class.
     */
    public interface SmallTeacherUpLoadFileListener {
        void onPostSuccess(String url, int type);

        void onPostError(String errorMsg);
        void onProgress(long currentSize, long totalSize, int type);
    }

    public void ossUploadVideoFile(String localFile, String key,
                                   SmallTeacherUpLoadFileListener smallTeacherUpLoadFileListener) {

        // The listener may be null. Every callback checks it before use, while the logging runs
        // regardless.
        AliyunUploadManager.getInstance().uploadFile(localFile, AliyunUploadManager.FileType.VIDEO,
                CLIMB_GAME_SMALL_TEACHER_RECORD_VIDEO, key,new AliyunUploadManager.PostResultListener() {
                    @Override
                    public void path(String path) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        if (smallTeacherUpLoadFileListener != null) {
                            smallTeacherUpLoadFileListener.onPostSuccess(s,1);
                        }
                        SmallTeacherLog.logE(TAG, "小讲师录制文件上传成功" + s);
                    }

                    @Override
                    public void onFailure() {
                        SmallTeacherLog.logE(TAG, "小讲师录制视频上传失败");
                        if (smallTeacherUpLoadFileListener != null) {
                            smallTeacherUpLoadFileListener.onPostError("");
                        }
                    }

                    @Override
                    public void onProgress(long current, long max) {
                        // Progress values are passed through unchanged with type 1, so a caller
                        // sharing one listener between both upload kinds can tell video progress
                        // from text progress.
                        if (smallTeacherUpLoadFileListener != null) {
                            smallTeacherUpLoadFileListener.onProgress(current,max,1);
                        }
                    }
                });

    }

    public void ossUploadTextFile(String path, String key,
                                  SmallTeacherUpLoadFileListener smallTeacherUpLoadFileListener) {

        AliyunUploadManager.getInstance().uploadFile(path, AliyunUploadManager.FileType.TEXT,
                CLIMB_GAME_SMALL_TEACHER_RECORD_TEXT, key,new AliyunUploadManager.PostResultListener() {
                    @Override
                    public void path(String path) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (smallTeacherUpLoadFileListener != null) {
                            smallTeacherUpLoadFileListener.onPostSuccess(s, 2);
                        }
                        SmallTeacherLog.logE(TAG, "小讲师信令文件上传成功" + s);
                    }

                    @Override
                    public void onFailure() {
                        SmallTeacherLog.logE(TAG, "小讲师信令文件上传失败");
                        if (smallTeacherUpLoadFileListener != null) {
                            smallTeacherUpLoadFileListener.onPostError("");
                        }
                    }

                    @Override
                    public void onProgress(long current, long max) {
                        if (smallTeacherUpLoadFileListener != null) {
                            smallTeacherUpLoadFileListener.onProgress(current,max,2);
                        }
                    }
                });
    }

    public void releaseAliyunTask(){
        // cancelTask takes no task id, so unlike ImageUpLoadUtils.cancelUpload it does not name a
        // particular upload.
        AliyunUploadManager.getInstance().cancelTask();
    }
}
