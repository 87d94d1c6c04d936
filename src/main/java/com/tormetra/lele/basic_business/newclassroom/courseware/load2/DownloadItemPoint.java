/*
 * Describes one downloadable resource: the URLs of its zip, its size and md5, and the folders it
 * is stored and unpacked into. The stored file is named by its md5.
 */
package com.tormetra.lele.basic_business.newclassroom.courseware.load2;

import java.io.File;
import java.util.List;

public class DownloadItemPoint {

    public int priority = 1001;

    /**
     * 资源类型
     */
    public String resourceType;

    public String resourceTypeName;

    /**
     * 资源的zip包的url列表
     */
    public List<String> zipUrlList;

    /**
     * 该zip包的大小
     */
    public Long zipSize;

    /**
     * zip包的md5值
     */
    public String zipMd5;

    /**
     * zip包是不是压缩包，否则自身就是一个文件
     */
    public boolean isZipFile;

    /**
     * zip包应该解压到的文件夹
     */
    public String toUnzipDir;

    /**
     * zip包应该存放的地址
     */
    public String toZipDir;


    /**
     * Non-archive files go straight into the unpack folder and archives go into the zip folder.
     * For example, isZipFile false, toUnzipDir "/u" and zipMd5 "ab" give "/u/ab".
     */
    public String getFullZipFilePath(){
        String filePath;
        if (!isZipFile){
            filePath = toUnzipDir + File.separator + zipMd5;
        }else {
            filePath = toZipDir + File.separator + zipMd5;
        }
        return filePath;
    }

}
