package com.garrora.xes.plugin.classgroup.views.imagepicker.manager;

/**
 * 媒体类型常量
 */
public final class MediaType {

    /**
     * 拍/选照片
     */
    public final static int MEDIA_TYPE_PHOTO = 1;
    /**
     * 拍/选视频
     */
    public final static int MEDIA_TYPE_VIDEO = 2;
    /**
     * 拍/选视频和照片
     */
    public final static int MEDIA_TYPE_ALL = 3;
}
