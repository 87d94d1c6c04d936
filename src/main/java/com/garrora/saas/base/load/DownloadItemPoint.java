/*
 * Describes one downloadable resource: its type, size, MD5, download URLs and the folders it goes
 * to.
 */
package com.garrora.saas.base.load;

import java.io.File;
import java.util.List;

/**
 * 下载的资源详细信息
 *
 */
public class DownloadItemPoint {
    /** 资源类型 */
    public String resourceType;
    /** 资源名称 */
    public String resourceTypeName;

    /**
     * 优先级
     */
    public int priority = 1001;

    /**
     * 资源文件大小
     */
    public Long zipSize;

    /**
     * 到解压目录文件夹路径
     */
    public String toUnzipDir;

    /**
     * 到download_zip目录文件夹路径
     */
    public String toZipDir;

    /**
     * zip文件的md5值
     */
    public String zipMd5;

    /**
     * 是否是zip文件
     */
    public boolean isZipFile;

    /**
     * 下载地址列表
     */
    public List<String> zipUrlList;

    public String getFullZipFilePath() {
        // Non-zip files are stored directly in the unzip folder under their MD5 name, so
        // toUnzipDir /a and zipMd5 m give /a/m; zip files go under toZipDir instead.
        if (!isZipFile) {
            return toUnzipDir + File.separator + zipMd5;
        }
        return toZipDir + File.separator + zipMd5;
    }
}
