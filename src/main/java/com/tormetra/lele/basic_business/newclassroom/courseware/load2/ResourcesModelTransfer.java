/*
 * Copies a DownloadItemPoint into a new FilePoint for the download engine, using the point's md5
 * as class id, id, file name and md5, so each download is keyed by its content hash.
 */
package com.tormetra.lele.basic_business.newclassroom.courseware.load2;

import com.garrora.xes.app.download.model.FilePoint;

/**
 * description ：资源模型转换类，将内部模型转换成下载框架的模型
 */
public class ResourcesModelTransfer {

    public static FilePoint transfer(DownloadItemPoint point) {
        FilePoint filePoint = new FilePoint();
        filePoint.setUrl(point.zipUrlList);
        filePoint.setClassId(point.zipMd5);
        filePoint.setId(point.zipMd5);
        filePoint.setFileName(point.zipMd5);
        filePoint.setPriority(point.priority);

        filePoint.setDeleteResAfterDownloadOverAndUnzip(false);
        filePoint.setMd5(point.zipMd5);
        // A zip is saved in toZipDir and unzipped into toUnzipDir; any other file is written
        // straight to toUnzipDir and gets no unzip path.
        if (point.isZipFile) {
            filePoint.setFilePath(point.toZipDir);
        } else {
            filePoint.setFilePath(point.toUnzipDir);
        }
        if (point.isZipFile) {
            filePoint.setUnZipPath(point.toUnzipDir);
        }
        filePoint.setFileSize(point.zipSize);
        // 300 is the priority the fetcher gives to signal and common resources.
        filePoint.setHighPriorityRes(point.priority == 300);
        filePoint.setIgnoreSRAVerify(true);
        return filePoint;
    }

}
