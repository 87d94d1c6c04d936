package com.garrora.saas.base.load;

/**
 * 下载回调
 */
public interface DownloadListener {
    /**
     * Stage values: 1 is unzip, 2 is download. Every callback below has an empty default, so
     * implementers override only what they need.
     */
    @interface Stage {
        int unzip = 1;
        int download = 2;
    }

    /**
     * 下载进度回调
     *
     * @param stage
     * @param progress
     */
    default void onProgress(int stage, int progress) {
    }

    /**
     * 全部下载完成回调
     */
    default void onFinished() {
    }


    /**
     * 单个文件下载完成回调
     *
     * @param fileName 文件名
     */
    default void onFileFinished(String fileName) {
    }

    /**
     * 下载失败
     */
    default void onFailed() {
    }

    /**
     * 存储空间不够
     */
    default void onStorageSpaceNotEnough() {
    }
}
