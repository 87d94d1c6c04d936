/*
 * Plain holder of chat-screen theme values: navigation title color and size, bar background, user
 * name color, and both message background bitmaps.
 */
package com.garrora.xes.plugin.classgroup.imbuild.bean;

import android.graphics.Bitmap;

public class ChatThemeStyle {
    public int navitationTitleColor;
    public int navitationBarTitleFontSize;
    public int  navitationBarBackgroundColor;//页面中 导航栏背景颜色
    public int   userNameFont; //用户名字体颜色
    public Bitmap msgBackgroundBitmap; //对方消息背景
    public Bitmap selfMsgBackgroundBitmap; //自己消息背景




}
