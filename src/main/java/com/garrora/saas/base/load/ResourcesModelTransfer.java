/*
 * Builds the engine's FilePoint for one resource, using its zipMd5 as id, class id, file name and
 * md5, so engine callbacks and cancels can be matched by md5.
 */
package com.garrora.saas.base.load;

import com.garrora.xes.app.download.model.FilePoint;

/**
 * Object转换
 */
public class ResourcesModelTransfer {

    /**
     * 转换
     *
     * @param model 目标
     */
    public static FilePoint transfer(DownloadItemPoint model) {
        FilePoint point = new FilePoint();
        point.setUrl(model.zipUrlList);
        point.setClassId(model.zipMd5);
        point.setId(model.zipMd5);
        point.setFileName(model.zipMd5);

        point.setPriority(model.priority);

        point.setDeleteResAfterDownloadOverAndUnzip(false);
        point.setMd5(model.zipMd5);

        // Zip files download into toZipDir and get toUnzipDir as their unzip target; other files
        // download straight into toUnzipDir.
        if (model.isZipFile) {
            point.setFilePath(model.toZipDir);
        } else {
            point.setFilePath(model.toUnzipDir);
        }

        if (model.isZipFile) {
            point.setUnZipPath(model.toUnzipDir);
        }
        point.setFileSize(model.zipSize);
        // Only a priority of exactly 300 marks the point as high priority.
        point.setHighPriorityRes(model.priority == 300);
        point.setIgnoreSRAVerify(true);
        return point;
    }
}
