package com.elbevio.jazhanghui.activity.download.listenter;

import com.garrora.xes.app.download.model.FilePoint;

/**
 * Adds batch-level callbacks on top of the per-file DownloadListener events.
 */
public interface UpdateListener extends DownloadListener{
    /**
     * 更新各个模块
     * @param type 模块名字
     * @param resourceUpdate 模块信息
     */
    void onUpdateRes(String type, FilePoint resourceUpdate);

    /**
     * 下载失败
     */
    void onDownBatchFailed();
}
