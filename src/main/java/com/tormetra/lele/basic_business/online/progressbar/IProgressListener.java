package com.tormetra.lele.basic_business.online.progressbar;

/**
 * 进度条监听器
 */
public interface IProgressListener {

    /**
     * 获取当前进度条进度
     * 可以做一些 根据当前进度位置执行的操作
     *
     * @param progress 当前进度百分比
     */
    void onCurrentProgressListener(float progress);

    /**
     * 进度条动画结束时的回调
     */
    void onFinish();
}
