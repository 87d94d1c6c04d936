package com.evrirex.jiuzhang.modules.video

/**
 * 播放器事件回调
 */
interface OnVideoPlayerListener {
    /**
     * Every member except onVideoRenderingFailed is abstract, so implementers must override all of
     * them.
     */
    fun onPlay()
    fun onPause()
    fun onProgressChanged(progress: Float, currentPosition: Int, duration: Int)
    fun onFullscreenClick()
    fun onBackClick()
    fun onCompletion()
    fun onError(error: String?)
    /**
     * 降级到外部播放器
     */
    fun onFallbackToExternalPlayer(videoUrl: String, title: String?)

    /**
     * 当播放器初始化完成并得到视频总时长时调用
     * @param duration 视频总时长
     */
    fun onPrepared(duration: Int)

    /**
     * 视频解码/渲染失败，默认空实现。
     *
     * @param videoWidth  视频宽度
     * @param videoHeight 视频高度
     */
    fun onVideoRenderingFailed(videoWidth: Int, videoHeight: Int) {}
}
