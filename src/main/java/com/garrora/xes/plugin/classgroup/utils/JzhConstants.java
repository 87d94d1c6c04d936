/*
 * Constants for the class-group module: monitoring keys, app version fields set at run time, and
 * relative directory names for cached images and voice files, all under ROOT_DIR.
 */
package com.garrora.xes.plugin.classgroup.utils;

import com.garrora.xes.app.message.NimHelper;

import java.io.File;

/**
 * 在此添加常量
 */
public class JzhConstants {
    /**
     * 听云测试key
     */
    public static final String TINGYUN_KEY_SIMULATION = "YOUR_TINGYUN_SIMULATION_KEY";

    /**
     * 听云正式key
     */
    public static final String TINGYUN_KEY_PRODUCTION = "YOUR_TINGYUN_PRODUCTION_KEY";

    /**
     * Evaluated once when this class is first loaded, using whatever context
     * NimHelper.getmContext() returns at that moment.
     */
    public static File imgDir = FileUtil.getImageDir(NimHelper.getmContext());
    public static final String ROOT_DIR = "jiazhanghui";

    /**
     * 表示app版本号
     */
    public static int APP_VERSION_CODE = 1;
    /**
     * 表示app版本名称
     */
    public static String APP_VERSION_NAME = "";

    // 图片文件目录
    public static final String IMAGE_DIR = ROOT_DIR + File.separator + "images";
    // 缓存图片目录
    public static final String CACHE_DIR_PIC_CHAT = IMAGE_DIR + File.separator + "chat";
    // 缓存图片目录
    public static final String CACHE_DIR_PIC_COMMENT_HEAD = IMAGE_DIR + File.separator + "comment";
    // 缓存图片目录
    public static final String CACHE_DIR_PIC_QUESTION = IMAGE_DIR + File.separator + "question";
    // 缓存班级图片目录
    public static final String CACHE_DIR_PIC_CLASS_HEAD = IMAGE_DIR + File.separator + "class_head";

    public static final String VOICE_DIR = ROOT_DIR + File.separator + "voice";
}
