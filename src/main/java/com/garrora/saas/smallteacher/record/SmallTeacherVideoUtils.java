/*
 * Reads a video's width, height and duration from a local file path. Failed size reads return 0
 * and failed duration reads return -1. Width and height share one helper that opens a new
 * MediaMetadataRetriever on each call, so fetching both opens the file twice. Duration instead
 * fully prepares a MediaPlayer on the calling thread.
 */
package com.garrora.saas.smallteacher.record;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;

import com.garrora.saas.smallteacher.log.SmallTeacherLog;

import java.io.IOException;

public class SmallTeacherVideoUtils {
    private static final String TAG = "VideoUtils";

    /**
     * 获取视频文件的宽度
     * @param videoPath 视频文件路径
     * @return 宽度，如果获取失败返回0
     */
    public static int getVideoWidth(String videoPath) {
        return getVideoDimension(videoPath, "width");
    }

    /**
     * 获取视频文件的高度
     * @param videoPath 视频文件路径
     * @return 高度，如果获取失败返回0
     */
    public static int getVideoHeight(String videoPath) {
        return getVideoDimension(videoPath, "height");
    }

    /**
     * 获取视频文件的尺寸信息
     * @param videoPath 视频文件路径
     * @param dimensionType "width" 或 "height"
     * @return 对应的尺寸值，如果获取失败返回0
     */
    private static int getVideoDimension(String videoPath, String dimensionType) {
        // Null or empty paths are rejected before any native object is created, so nothing needs
        // releasing on this path.
        if (videoPath == null || videoPath.isEmpty()) {
            return 0;
        }

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // 设置视频文件路径
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                retriever.setDataSource(videoPath);
            } else {
                retriever.setDataSource(videoPath);
            }

            // 根据需要获取宽度或高度
            String metadata = null;
            if (dimensionType.equals("width")) {
                metadata = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            } else {
                metadata = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            }
            // Released before parsing, so the retriever is freed even if parseInt throws; the
            // catch then releases it again inside its own try, which absorbs any error from that
            // second call.
            retriever.release();
            // A missing key yields null and so 0; text that is not a number throws
            // NumberFormatException, which the catch turns into 0.
            return metadata != null ? Integer.parseInt(metadata) : 0;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
            return 0;
        }
    }

    /**
     * 获取视频文件的时长(毫秒)
     *
     * @param videoPath 视频文件路径
     * @return 视频时长(毫秒)，获取失败返回-1
     */
    public static long getVideoDurationInMillis(String videoPath) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepare(); // 注意：同步准备，会阻塞当前线程
            // getDuration's int is widened to long; for example, a 90-second clip returns 90000.
            return mediaPlayer.getDuration();
        } catch (IOException e) {
            SmallTeacherLog.logE(TAG, "Error retrieving video duration for path: " + videoPath+"===="+e.toString());
            return -1;
        } finally {
            mediaPlayer.release();
        }
    }
}
