/*
 * Holds an album's path, name and type, plus its Photo list; toString prints every Photo in that
 * list through the list's own toString.
 */
package com.garrora.xes.plugin.classgroup.views.imagepicker.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件夹属性bean
 */
public class Album {

    public String mediaPath;//文件路径
    public String nameAlbum;//文件名称
    public List<Photo> list = new ArrayList<>();

    public int type;  //类型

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
