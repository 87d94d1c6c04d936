package com.elbevio.jazhanghui.activity.mvp.update.progress;

/**
 * Description: <进度的监听器><br>
 *
 */
public interface ProgressListener {
    /**
     * @param read          当前长度
     * @param contentLength 总长度
     * @param done          是否结束
     */
    public void onProgress(long read, long contentLength, boolean done);
}
