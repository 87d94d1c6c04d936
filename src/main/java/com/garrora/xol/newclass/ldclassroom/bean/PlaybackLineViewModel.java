/*
 * Plain holder for a playback line's display name and its selection flag.
 */
package com.garrora.xol.newclass.ldclassroom.bean;

/**
 * 回放线路
 */
public class PlaybackLineViewModel {

    public  String lineName;// 名称

    public boolean isSelected; // 是否选中

}
