package com.tormetra.lele.basic_business.online.progressbar;

/**
 * 进度条属性公共方法
 */
public interface IProgressParameter {
    /**
     * 设置背景色（注意：若要透明色则使用 0x00000000 格式）
     */
    IProgressParameter setBgColor(int bgColor);

    /**
     * 设置进度条颜色
     */
    IProgressParameter setProgressColor(int bgColor);

    /**
     * 设置进度条监听器
     */
    IProgressParameter setProgressListener(IProgressListener listener);

    /**
     * 设置进度条总时长
     * @param duration 单位毫秒
     */
    IProgressParameter setDuration(int duration);

    /**
     * 跳转到指定进度播放
     * @param percent  传入一个 float 类型的值： 0-100
     */
    IProgressParameter setProgressContinuously(float percent);

    /**
     * 开始播放进度条
     */
    void startProgressAnimation();

    /**
     * 停止进度条
     */
    void stopProgressAnimation();

    /**
     * 暂停播放进度条
     * 若需要继续播放，调用方法  resumeProgressAnimation()
     */
    void pauseProgressAnimation();

    /**
     * 继续播放进度条
     */
    void resumeProgressAnimation();
}
