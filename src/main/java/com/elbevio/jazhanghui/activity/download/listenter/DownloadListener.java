package com.elbevio.jazhanghui.activity.download.listenter;

import com.garrora.xes.app.download.model.FilePoint;

/**
 * 类描述：下载的监听类
 */
public interface DownloadListener {

    //开始下载
    void onStart(FilePoint filePoint);

    //下载中
    void onProgress(long uploaded, long totalBytes, FilePoint enttity);

    //下载成功
    void onFinished(FilePoint entity);

    //下载失败
    void onFailed(FilePoint blFileEntity, int errorNum, String errorMessage,
                  String url, String fileName);

    //暂停下载
    void onPause(FilePoint entity);

    //取消下载
    void onCancel(FilePoint entity);
}
