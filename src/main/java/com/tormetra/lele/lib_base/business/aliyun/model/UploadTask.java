package com.tormetra.lele.lib_base.business.aliyun.model;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * One file upload to OSS: its id, the file sent (filePath, named fileName) and, when that file is a processed copy,
 * the path of the original. The running OSS request is attached once started, so the upload can be cancelled by id.
 */
public class UploadTask {
    private final String taskId;
    private final String fileName;
    private final String filePath;
    private final String originalFilePath;
    private OSSAsyncTask<PutObjectResult> ossAsyncTask;

    public UploadTask(String taskId, String fileName, String filePath) {
        this(taskId, fileName, filePath, filePath);
    }

    public UploadTask(String taskId, String fileName, String filePath, String originalFilePath) {
        this.taskId = taskId;
        this.fileName = fileName;
        this.filePath = filePath;
        this.originalFilePath = originalFilePath;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getOriginalFilePath() {
        return originalFilePath;
    }

    public OSSAsyncTask<PutObjectResult> getOssAsyncTask() {
        return ossAsyncTask;
    }

    public void setOssAsyncTask(OSSAsyncTask<PutObjectResult> ossAsyncTask) {
        this.ossAsyncTask = ossAsyncTask;
    }
}
