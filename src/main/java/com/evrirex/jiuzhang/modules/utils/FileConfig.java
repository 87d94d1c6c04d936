/*
 * Relative directory names, all under one shared root, that callers join to a cache base path with
 * a separator.
 */
package com.evrirex.jiuzhang.modules.utils;

import java.io.File;

public class FileConfig {

    //文件下载目录
    private static String downPathRootDir = "ubiqask" + File.separator;//目录
    public static String downPathImageDir = downPathRootDir + "cache_images" + File.separator;//下载文件目录

    //文件保存目录
    public static String savePathImageDir = downPathRootDir + "save_images" + File.separator;//保存文件目录

    // 拍照临时目录
    public static String catchPathImageDir = downPathRootDir + "tmp_images" + File.separator ;

    //用来下载更新的APP目录
    public static String appUpdateDownloadDir = downPathRootDir + "download" + File.separator;

    //用来下载APP语音目录
    public static String savePathVoiceDir = downPathRootDir + "save_voice" + File.separator;



    //用来下载题库图片目录
    public static String downDatumDir = downPathRootDir + "datum" + File.separator;

    //用来下载小初英语题库目录
    public static String downLoadEnglishBookDir = downPathRootDir + "testenglish" + File.separator;

    //无痛通道sdk下载路径
    public static String ircPassWayDir = downPathRootDir + "passWaySdk";

    //asr log log路径
    public static String ASR_DEBUG_DIR = downPathRootDir + "ASRDebug";

}
