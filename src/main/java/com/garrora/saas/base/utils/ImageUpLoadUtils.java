/*
 * Re-encodes a local image as a JPEG in a given folder and hands that copy to AliyunUploadManager.
 * Start, success and failure are reported to the caller's listener under a task id. Both upload
 * overloads follow the same order: compress, notify start, upload, then on either upload result
 * delete the temporary JPEG before notifying the listener. The remaining methods pass a task id,
 * or nothing, through to the same manager to cancel or look up uploads.
 */
package com.garrora.saas.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tormetra.lele.lib_base.business.aliyun.model.UploadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class ImageUpLoadUtils {

    /**
     * Callbacks carry the task id given or generated for the upload. Failures that happen before
     * the upload starts report an empty id instead.
     */
    public interface OnUploadImageListener {
        void onUploadStart(String taskId, String path);

        void onUploadError(String taskId, String message);

        void onUploadSuccess(String taskId, String netUrl);
    }

    /**
     * Decodes the whole image into a bitmap and writes it as a JPEG at quality 90 under a random
     * UUID file name, so each call writes a new file. An image that cannot be decoded becomes an
     * IOException.
     */
    private static File compressImage(File absoluteParent, String imgPath) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        if (bitmap == null) {
            throw new IOException("Cannot decode image: " + imgPath);
        }
        File compressedImage = new File(absoluteParent, UUID.randomUUID().toString() + ".jpg");
        FileOutputStream outputStream = new FileOutputStream(compressedImage);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
        outputStream.flush();
        outputStream.close();
        // The bitmap is recycled once written, because only the file is needed after this point.
        bitmap.recycle();
        return compressedImage;
    }

    /**
     * @param absoluteParent 文件夹绝对路径，使用后会删除文件
     * @param imgPath
     * @param onUploadImageListener 上传监听
     */
    public static void uploadImage(File absoluteParent, String imgPath, final OnUploadImageListener onUploadImageListener) {
        try {
            // The id is created before compression, but the listener first sees it only after
            // compression succeeds.
            final String taskId = UUID.randomUUID().toString();
            final File compressedImage = compressImage(absoluteParent, imgPath);
            if (onUploadImageListener != null) {
                // onUploadStart fires only after the JPEG exists. If decoding or writing fails,
                // the listener gets onUploadError instead and never sees a start.
                onUploadImageListener.onUploadStart(taskId, imgPath);
            }
            UploadTask uploadTask = new UploadTask(taskId, compressedImage.getName(), compressedImage.getAbsolutePath(),imgPath);
            // Uploads the compressed copy, not the original. The original path is still passed
            // into the UploadTask alongside the copy's name and path.
            AliyunUploadManager.getInstance().uploadFile(uploadTask, AliyunUploadManager.FileType.PICTURE,"homework", new AliyunUploadManager.PostResultListener() {

                @Override
                public void path(String path) {

                }

                @Override
                public void onSuccess(String imgUrl) {
                    // The temporary JPEG is deleted before the listener runs, on success and
                    // failure alike, so the file is gone by the time the caller is told the
                    // result.
                    compressedImage.delete();
                    if (onUploadImageListener != null) {
                        onUploadImageListener.onUploadSuccess(taskId, imgUrl);
                    }
                }

                @Override
                public void onFailure() {
                    compressedImage.delete();
                    if (onUploadImageListener != null) {
                        onUploadImageListener.onUploadError(taskId, "上传失败");
                    }
                }
            });
        } catch (Exception e) {
            if (onUploadImageListener != null) {
                // Errors thrown before or while starting the upload report an empty task id and
                // the exception message, which can be null.
                onUploadImageListener.onUploadError("", e.getMessage());
            }
        }
    }

    /**
     * @param absoluteParent 文件夹绝对路径，使用后会删除文件
     * @param imgPath
     * @param onUploadImageListener 上传监听
     */
    public static void uploadImage(File absoluteParent, String imgPath, final String taskId, final OnUploadImageListener onUploadImageListener) {
        // Same flow as the overload above, but with a caller-supplied task id, which the caller
        // can later pass to cancelUpload or getUploadTask.
        try {
            final File compressedImage = compressImage(absoluteParent, imgPath);
            if (onUploadImageListener != null) {
                onUploadImageListener.onUploadStart(taskId, imgPath);
            }

            UploadTask uploadTask = new UploadTask(taskId, compressedImage.getName(), compressedImage.getAbsolutePath(),imgPath);
            AliyunUploadManager.getInstance().uploadFile(uploadTask, AliyunUploadManager.FileType.PICTURE,"homework", new AliyunUploadManager.PostResultListener() {

                @Override
                public void path(String path) {

                }

                @Override
                public void onSuccess(String imgUrl) {
                    compressedImage.delete();
                    if (onUploadImageListener != null) {
                        onUploadImageListener.onUploadSuccess(taskId, imgUrl);
                    }
                }

                @Override
                public void onFailure() {
                    compressedImage.delete();
                    if (onUploadImageListener != null) {
                        onUploadImageListener.onUploadError(taskId, "上传失败");
                    }
                }
            });
        } catch (Exception e) {
            if (onUploadImageListener != null) {
                onUploadImageListener.onUploadError("", e.getMessage());
            }
        }
    }

    /**
     * 取消当前上传
     */
    public static void cancelUpload(String taskId) {
        // Cancellation and lookup go straight to the shared AliyunUploadManager instance, using
        // the same task id the upload was started with.
        AliyunUploadManager.getInstance().cancelTaskByTaskId(taskId);
    }

    /**
     * 获取上传任务
     */
    public static UploadTask getUploadTask(String taskId) {
        return AliyunUploadManager.getInstance().getUploadTask(taskId);
    }

    /**
     * 取消全部上传
     */
    public static void cancelAllUpload() {
        AliyunUploadManager.getInstance().cancelAllUpload();
    }

}
