package com.bribetix.library.video;

/**
 * Error codes are plain ints grouped by source; the groups share one number space, so a new code
 * has to be checked against every group.
 */
public class VideoErrorConstants {

    //--------Video engine Start Error Code------//

    public final static int ERROR_VIDEO_ENCODER_START_FAILED = 500;// 视频编码器启动失败
    public final static int ERROR_VIDEO_ENCODER_DUAL_START_FAILED = 501;// 辅路视频编码器启动失败
    public final static int VIDEO_RENDER_START_FAILED = 10050;// 渲染开启失败
    public static final int ERROR_VIDEO_OPENGL_LOAD_VERTEX_SHADER = 22222;


    //--------Video Constants Error Code------//

    public final static int VIDEO_CAP_ERROR_TEXTURE_GET_NULL = 600;// 获取TextureCache失败
    public final static int VIDEO_CAP_ERROR_PREVIEW_PARAMS_GET_NULL = 601;// 获取预览参数失败
    public final static int VIDEO_CAP_ERROR_NO_PERMISSION = 602;// 没有权限
    public final static int VIDEO_CAP_ERROR_BUSY = 603;// 摄像头被占用

    //--------Video Capture Error Code------//

    public final static int VIDEO_CAP_ERROR_CAMERA_INIT_FAILED = 500;// 摄像头初始化失败
    /**
     * Capture codes 500 to 502 reuse the encoder start values 500 and 501, so such a code means
     * different things depending on which part reports it.
     */
    public final static int VIDEO_CAP_ERROR_CAMERA_CONFIG_PARAMETER_FAILED = 501;// 摄像头配置参数失败
    public final static int VIDEO_CAP_ERROR_CAMERA_OPEN_FAILED = 502;// 摄像头开启失败
    public static final int VIDEO_CAP_ERROR_CAMERA_PREVIEW_FAILED = 560;// 摄像头设置预览失败
    public static final int VIDEO_CAP_ERROR_CAMERA_PREVIEW_START_FAILED = 561;// 开启摄像头预览失败

    //--------Video Render Error Code------//

    public final static int RENDER_EGL_ERROR_BIND_FAILED = 1000;// Egl context bind failed.
    public static final int RENDER_EGL_DISPLAY_ADD_SURFACE_FAILED = 1500;// 添加渲染Surface失败
    public static final int RENDER_EGL_DISPLAY_SURFACE_FAILED = 1501;// Render video display surface failed.
    public static final int RENDER_EGL_ENCODE_SURFACE_FAILED = 1502;// Render video encoder surface failed.
    public static final int RENDER_DRAW_FAILED = 1503;// Render video draw failed.
}
