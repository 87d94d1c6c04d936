/*
 * One media item, photo or video, with its path, byte size, selection flag, duration and
 * last-modified time. It is Serializable, so it can be handed on as a whole.
 */
package com.garrora.xes.plugin.classgroup.business.fileCloud.bean;

import java.io.Serializable;

public class Photo implements Serializable{
    /**
     * The two media kinds are 1 and 2. The type field is a plain int, and nothing here limits it
     * to these values.
     */
    public static final int MEDIA_PHOTO = 1;
    public static final int MEDIA_VIDEO = 2;
    /**
     * 图片id
     */
    public int imageId;
    /**
     * 图片地址
     */
    public String mediaPath;

    /**
     * 文件大小
     */
    public long size;

    /**
     * 是否选中
     */
    public int choose;

    /**
     * 视频长度
     */
    public long duration;

    /**
     * 媒体文件类型
     */
    public int type;

    /**
     * 媒体文件最后修改时间
     */
    public long dateModified;


    /**
     * Lists all seven instance fields in declaration order.
     */
    @Override
    public String toString() {
        return "Photo{" +
                "imageId=" + imageId +
                ", mediaPath='" + mediaPath + '\'' +
                ", size=" + size +
                ", choose=" + choose +
                ", duration=" + duration +
                ", type=" + type +
                ", dateModified=" + dateModified +
                '}';
    }
}
