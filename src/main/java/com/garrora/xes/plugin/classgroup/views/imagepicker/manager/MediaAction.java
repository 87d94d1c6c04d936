package com.garrora.xes.plugin.classgroup.views.imagepicker.manager;

/**
 * 媒体选择操作类型常量
 */
public class MediaAction {

    /**
     * 照相机
     */
    public final static int MEDIA_ACTION_CAMERA = 1;
    /**
     * 媒体库
     */
    public final static int MEDIA_ACTION_LIBRARY = 2;
    /**
     * 全部
     */
    public final static int MEDIA_ACTION_ALL = 3;
}
