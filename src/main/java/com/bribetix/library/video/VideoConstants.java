/*
 * Holds the video library's shared constants: camera defaults, encoder stream and type codes, log
 * flags, a frame-queue limit, thread wait times, stall-report categories, media source identity
 * types and remote texture update markers. All values are compile-time constants, so callers
 * inline them.
 */
package com.bribetix.library.video;

public class VideoConstants {

    /**
     * 摄像头前置
     */
    public static final int DEFAULT_CAMERA_ID = 1;

    /**
     * 摄像头旋转角度
     */
    public static final int DEFAULT_CAMERA_ROTATE = 90;

    public static final boolean DEFAULT_LOCAL_ENCODE_HOR_MIRROR = false;

    /**
     * 录制、视频编码名词重新定义
     */
    public static final int VIDEO_ENCODER_MAIN_TYPE = 1;
    public static final int VIDEO_ENCODER_DUAL_TYPE = 2;

    /**
     * 视频编码器类型
     */
    public final static int ENCODER_TYPE_SOFTWARE = 0;
    /**
     * Software is 0 and hardware is 2, so test against these constants rather than treating the
     * type as a boolean or a sequential index.
     */
    public final static int ENCODER_TYPE_HARDWARE = 2;

    /**
     * 视频日志标记
     */
    public final static int LOG_FLAG_VIDEO_LOCAL = 1;
    public final static int LOG_FLAG_VIDEO_REMOTE = 2;

    /**
     * 视频帧缓冲对列允许的最大长度
     */
    public static final int VIDEO_FRAME_CACHE_MAX_SIZE = 30;

    /**
     * 线程等待时间
     */
    public static final int THREAD_WAIT_TIME_FOR_NEXT_POLL = 15;
    public static final int THREAD_WAIT_TIME = 5;
    public static final int CATON_CHECK_ELAPSED = 500;
    public static final int THREAD_MAX_WAIT_LONG_TIME = 2000;
    public static final int OPENGL_ERROR_MAX_WAIT_TIME = 500;

    /**
     * 视频卡顿类型，用于接入层分析卡顿上报
     */
    public static final int CATON_VIDEO_UPSTREAM_EXTERNAL_INPUT = 1;// 视频采集，指丢弃的视频数据帧
    public static final int CATON_VIDEO_UPSTREAM_ENCODE = 2;// 上行编码
    public static final int CATON_VIDEO_DOWNSTREAM_DECODE = 3;// 下行解码
    public static final int CATON_VIDEO_DOWNSTREAM_RENDER = 4;// 接收端渲染

    /**
     * Aux is 2 and main is 1, the same numbers as the dual and main encoder types above.
     */
    public static final int VIDEO_MEDIA_ID_TYPE_AUX = 2;// 数据源身份类型:Aux
    public static final int VIDEO_MEDIA_ID_TYPE_MAIN = 1;// 数据源身份类型:Main

    /**
     * Start and end markers are distinct codes, 1 and 2.
     */
    public static final int REMOTE_VIDEO_TEXTURE_START_UPDATE = 1;
    public static final int REMOTE_VIDEO_TEXTURE_END_UPDATE = 2;
}
