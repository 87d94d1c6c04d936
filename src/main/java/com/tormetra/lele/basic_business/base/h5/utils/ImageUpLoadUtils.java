/*
 * Decodes a local image with downsampling so that neither side goes over 4096 pixels, then encodes
 * it as JPEG at quality 90. It either writes the result back over the source file, optionally
 * flipped, or uploads a temporary compressed copy through the AliyunUploadManager singleton. On
 * the upload path, uploadImage calls executeUpload, which calls createCompressedTempFile (decode,
 * then compressAndSaveImage). The manager callbacks then delete the temporary copy and report to
 * the listener. The cancel and query helpers act on the same singleton by taskId, and the class
 * keeps no state of its own.
 */
package com.tormetra.lele.basic_business.base.h5.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormetra.lele.lib_base.business.aliyun.AliyunUploadManager;
import com.tormetra.lele.lib_base.business.aliyun.model.UploadTask;
import com.tormetra.lele.lib_base.business.log.LeleLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class ImageUpLoadUtils {

    private static final String TAG = "ImageUpLoadUtils";

    // 图片加载参数
    private static final int IMAGE_QUALITY = 90;
    /**
     * Pixel limit applied to both width and height when the sample size is chosen.
     */
    private static final int MAX_IMAGE_SIZE = 4096;

    /**
     * 计算图片的缩放比例（inSampleSize），确保图片尺寸不超过最大限制
     */
    private static int calculateInSampleSize(int width, int height, int maxWidth, int maxHeight) {
        // A sample size of 1 means the image is decoded at full resolution.
        if (width <= maxWidth && height <= maxHeight) {
            return 1;
        }

        // 计算实际的缩放比例
        int widthRatio = (int) Math.ceil((double) width / maxWidth);
        int heightRatio = (int) Math.ceil((double) height / maxHeight);

        // 取较大的比例值以确保两个维度都满足要求
        int ratio = Math.max(widthRatio, heightRatio);
        // The decoder rounds inSampleSize down to a power of two, so round up to one here.
        int sampleSize = 1;
        // Doubling runs 1→2→4 for a ratio of 3, so the 10000-wide image decodes about 2500 wide.
        // Rounding up rather than down keeps both sides within the limit.
        while (sampleSize < ratio) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * 加载并按缩放比例解码图片
     */
    @Nullable
    private static Bitmap decodeSampledBitmap(String imagePath) {
        // 第一步：仅获取图片尺寸
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This bounds-only pass allocates no pixel memory and only fills outWidth and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        // 检查图片是否有效
        if (options.outWidth == 0 || options.outHeight == 0) {
            LeleLog.logE(TAG, "decodeSampledBitmap", "Failed to decode image bounds: " + imagePath);
            return null;
        }

        // 第二步：计算缩放比例
        options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, MAX_IMAGE_SIZE, MAX_IMAGE_SIZE);
        // This flag must be reset, because with it still set the second decode would again return
        // no bitmap.
        options.inJustDecodeBounds = false;

        // 第三步：使用缩放比例加载图片
        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * 压缩并保存图片到文件，使用try-with-resources自动管理资源
     */
    private static void compressAndSaveImage(@NonNull Bitmap bitmap, @NonNull File targetFile) throws IOException {
        // Opening the stream truncates any existing file at targetFile before encoding starts.
        try (FileOutputStream fos = new FileOutputStream(targetFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, fos);
            fos.flush();
        }
    }

    /**
     * 创建压缩后的临时图片文件
     */
    @Nullable
    private static File createCompressedTempFile(File tempPathFile, String imagePath) throws IOException {
        // Returns null when decoding fails or when saving fails. On success the caller owns the
        // returned file and must delete it.
        Bitmap bitmap = decodeSampledBitmap(imagePath);
        if (bitmap == null) {
            return null;
        }

        // 生成唯一文件名
        String imageName = UUID.randomUUID() + ".jpg";
        // The random UUID name keeps concurrent uploads from sharing a file. If tempPathFile is
        // not a writable directory, the stream open throws and the catch below turns that into a
        // null return.
        File tempFile = new File(tempPathFile, imageName);

        try {
            //压缩并保存图片
            compressAndSaveImage(bitmap, tempFile);
        } catch (Exception e) {
            // 压缩失败，记录日志，删除临时文件并返回null
            LeleLog.logE(TAG, "compressAndSaveImage", "Failed to compress and save image: " + e.getMessage());
            // Removes the partly written file so a failed compression leaves nothing behind.
            deleteFileSafely(tempFile);
            return null;
        } finally {
            // Runs on both paths, since the pixels are no longer needed once encoded or once
            // encoding has failed.
            bitmap.recycle();
        }

        return tempFile;
    }

    /**
     * Rewrites the image at imagePath in place as a downsampled JPEG. With needsTransform it
     * mirrors the image horizontally, and with isProblemDevice it also rotates it 180°. Mirroring
     * (x,y)→(-x,y) and then rotating gives (x,-y), so the net effect is a vertical flip. Failures
     * are only logged and nothing is returned, so callers cannot tell whether the rewrite
     * happened.
     */
    public static void  compressImage(boolean isProblemDevice, boolean needsTransform, String imagePath)  {
        LeleLog.logI(TAG, "compressImage", "Compressing image: " + isProblemDevice + ", " + needsTransform);

        // 加载图片
        Bitmap rawBitmap = decodeSampledBitmap(imagePath);
        // Returning here leaves the source file untouched.
        if (rawBitmap == null) {
            return; // Bitmap加载失败
        }

        Bitmap processedBitmap = null;
        try {
            try {
                // 需要变换时做水平镜像
                if (needsTransform) {
                    Matrix matrix = new Matrix();
                    // 水平镜像
                    matrix.postScale(-1f, 1f);
                    // 问题设备额外旋转 180°
                    if (isProblemDevice) {
                        matrix.postRotate(180f);
                    }
                    // Filtering is enabled for the transformed copy. rawBitmap stays alive until
                    // the finally block.
                    processedBitmap = Bitmap.createBitmap(rawBitmap, 0, 0, rawBitmap.getWidth(), rawBitmap.getHeight(), matrix, true);
                }

                // The output goes to the same path it was read from.
                compressAndSaveImage(processedBitmap != null ? processedBitmap : rawBitmap, new File(imagePath));
            } catch (Exception e) {
                LeleLog.logE(TAG, "compressImage", "Saving image error: " + e.getMessage());
            }


        } finally {
            // Both bitmaps are released whether saving succeeded or threw. The isRecycled checks
            // avoid a second recycle.
            if (processedBitmap != null && !processedBitmap.isRecycled()) {
                processedBitmap.recycle();
            }
            if (!rawBitmap.isRecycled()) {
                rawBitmap.recycle();
            }
        }

    }
    /**
     * 上传图片的便利方法，无需手动创建UUID作为taskId
     */
    public static void uploadImage(File tempPathFile, String imagePath, OnUploadImageListener listener) {
        // The generated id reaches the caller only through the listener callbacks. That is where
        // it must be read to later cancel or query the task.
        String taskId = UUID.randomUUID().toString();
        executeUpload(tempPathFile, imagePath, taskId, listener);
    }

    /**
     * 上传图片的主方法
     * @param imagePath 图片路径
     * @param taskId 任务ID
     * @param listener 上传监听器
     */
    public static void uploadImage(File tempPathFile, String imagePath, String taskId, OnUploadImageListener listener) {
        // The caller-chosen taskId is the key for cancelUpload and getUploadTask.
        executeUpload(tempPathFile, imagePath, taskId, listener);
    }

    /**
     * 执行真正的上传逻辑
     * @param imagePath 图片路径
     * @param taskId 任务ID
     * @param listener 上传监听器
     */
    private static void executeUpload(File tempPathFile, String imagePath,
                                    String taskId,
                                    OnUploadImageListener listener) {
        // Catches synchronous failures, such as an IOException from the temp copy or an exception
        // while submitting. These are reported through onUploadError with the exception message.
        try {
            LeleLog.logI(TAG, "executeUpload", "Starting upload: " + imagePath + ", taskId: " + taskId);

            //需要提前压缩一次图片
            File compressedImage = createCompressedTempFile(tempPathFile, imagePath);
            // Here the listener gets onUploadError without ever receiving onUploadStart.
            if (compressedImage == null) {
                LeleLog.logE(TAG, "executeUpload", "Failed to create compressed image: " + imagePath + ", taskId: " + taskId);
                if (listener != null) {
                    listener.onUploadError(taskId, "图片解析失败");
                }
                return;
            }

            // Start is reported with the original path, not the temporary copy's path.
            if (listener != null) {
                listener.onUploadStart(taskId, imagePath);
            }

            // Arguments in order: task id, temp file name, temp file absolute path, original image
            // path.
            UploadTask uploadTask = new UploadTask(
                    taskId,
                    compressedImage.getName(),
                    compressedImage.getAbsolutePath(),
                    imagePath
            );
            // The temp file is deleted in both onSuccess and onFailure, so it lives only while the
            // upload is in flight.
            AliyunUploadManager.getInstance().uploadFile(uploadTask, AliyunUploadManager.FileType.PICTURE, "homework",
                    new AliyunUploadManager.PostResultListener() {
                        @Override
                        public void onSuccess(String uri) {
                            LeleLog.logI(TAG, "executeUpload", "Upload success: " + imagePath + ", taskId: " + taskId);
                            deleteFileSafely(compressedImage);
                            if (listener != null) {
                                // The second argument carries the uploaded uri, even though the
                                // interface names that parameter imagePath.
                                listener.onUploadSuccess(taskId, uri);
                            }
                        }

                        @Override
                        public void onFailure() {
                            LeleLog.logE(TAG, "executeUpload", "Upload failure: " + imagePath + ", taskId: " + taskId);
                            deleteFileSafely(compressedImage);
                            if (listener != null) {
                                listener.onUploadError(taskId, "上传失败");
                            }
                        }

                        // Left empty; cleanup and listener reporting do not depend on this
                        // callback.
                        @Override
                        public void path(String filePath) {
                            //此处无需调用

                        }
                    });

        } catch (Exception e) {
            LeleLog.logE(TAG, "executeUpload", "Upload Error: " + imagePath + ", taskId: " + taskId + " " + e.getMessage());
            if (listener != null) {
                listener.onUploadError(taskId, e.getMessage());
            }
        }
    }

    /**
     * 安全删除文件的辅助方法
     */
    private static void deleteFileSafely(@Nullable File file) {
        // The delete result is ignored, so a failed delete goes unreported.
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * 取消指定taskId的上传任务
     * @param taskId 任务ID
     */
    public static void cancelUpload(String taskId) {
        // Delegates to the manager using the same taskId that executeUpload gave UploadTask.
        AliyunUploadManager.getInstance().cancelTaskByTaskId(taskId);
    }

    /**
     * 获取当前上传任务信息
     * @param taskId 任务ID
     * @return 上传任务对象
     */
    public static UploadTask getUploadTask(String taskId) {
        // Looks the task up in the manager by the id used at upload time.
        return AliyunUploadManager.getInstance().getUploadTask(taskId);
    }

    /**
     * 取消所有上传任务
     */
    public static void cancelAllUpload() {
        // Affects every task held by the manager singleton, not only the ones started here.
        AliyunUploadManager.getInstance().cancelAllUpload();
    }

    /**
     * Call order: onUploadError alone when compression or submission fails. Otherwise
     * onUploadStart comes first, followed by success or error from the upload callbacks.
     */
    public interface OnUploadImageListener {
        void onUploadStart(String taskId, String imagePath);
        void onUploadSuccess(String taskId, String imagePath);
        void onUploadError(String taskId, String msg);
    }
}
