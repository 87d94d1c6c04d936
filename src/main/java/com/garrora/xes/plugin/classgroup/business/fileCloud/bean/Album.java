/*
 * Holds one album of media: its path, display name, media type and the Photo entries it contains,
 * with a readable text form.
 */
package com.garrora.xes.plugin.classgroup.business.fileCloud.bean;

import java.util.ArrayList;
import java.util.List;

public class Album {
    //媒体文件路径
    public String mediaPath;
    public int imageId;
    //专辑名称
    public String nameAlbum;
    //里面的图片信息
    public List<Photo> list = new ArrayList<>();
    /**
     * 媒体类型
     */
    public int type;

    /**
     * Prints every field except imageId, and renders the list through each Photo's own toString.
     */
    @Override
    public String toString() {
        return "Album{" +
                "mediaPath='" + mediaPath + '\'' +
                ", nameAlbum='" + nameAlbum + '\'' +
                ", list=" + list +
                ", type=" + type +
                '}';
    }
}
