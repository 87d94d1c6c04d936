/*
 * Builds analytics events for courseware downloads and sends them through LeleAliyunLogManager's
 * classroom log under the function type courseware. Each method wraps an event_name plus an
 * event_content object whose values are all written as strings. JSONException is caught and
 * printed, not thrown, so callers never see a failure. The per-file result event has no guard. The
 * progress event is skipped for introductory classes, and the completion event is sent only when
 * the global course status is a playback/record or live/study-hall lesson.
 */
package com.tormetra.lele.basic_business.newclassroom.courseware.load2.track;

import android.text.TextUtils;

import com.tormetra.lele.lib_base.business.aliyun.LeleAliyunLogManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.CourseStatusType;
import com.tormetra.lele.lib_base.business.global.IntroductoryClassCacheInfo;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ResourcesDownload相关的, 全链路埋点
 */
public class ResourcesFullLinkTrack {

    private static final String functionType = "courseware";
    private static final String eventName_download = "courseware_download";

    private static final String courseware_download_progress = "courseware_download_progress"; // 即时性
    private static final String courseware_download_complete = "courseware_download_complete"; // 完成时


    /**
     * 结果上传: 只针对下载时做的, 做次数计数、健康度
     */
    public static void trackDownloadResultForSingleFile(String downloadType, String needDownloadType, long costTime, int resultCode, String resultMsg, String errFileMd5) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("event_name", eventName_download);

            JSONObject contentObject = new JSONObject();
            // Null or empty text fields become empty strings, so every key is always present.
            contentObject.put("resource_type", TextUtils.isEmpty(downloadType) ? "" : downloadType);
            contentObject.put("resource_name", TextUtils.isEmpty(needDownloadType) ? "" : needDownloadType);
            // Numbers are sent as text, e.g. costTime 1500 becomes "1500".
            contentObject.put("duration", "" + costTime);
            contentObject.put("result_code", "" + resultCode);
            contentObject.put("result_msg", TextUtils.isEmpty(resultMsg) ? "" : resultMsg);
            // Unlike the text fields above, a null md5 is concatenated into the text null instead
            // of an empty string.
            contentObject.put("error_md5", "" + errFileMd5);
            jsonObject.put("event_content", contentObject);

            LeleAliyunLogManager.getInstance().classRoomLog(functionType, jsonObject);
        } catch (JSONException ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * 过时了
     * @param totalSize 总大小
     * @param progress 进度
     */
    @Deprecated
    public static void trackDownloadResultForAll(long totalSize, double progress) {
        if (isIntroductoryClass()) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("event_name", courseware_download_progress);

            JSONObject contentObject = new JSONObject();
            contentObject.put("total_size", "" + totalSize);
            // Formatted to two decimals with the device locale, so 0.456 becomes 0.46, or 0,46
            // under locales that use a comma separator.
            contentObject.put("progress", String.format(Locale.getDefault(), "%.2f", progress));
            jsonObject.put("event_content", contentObject);

            LeleAliyunLogManager.getInstance().classRoomLog(functionType, jsonObject);
        } catch (JSONException ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * 完成度: 所有资源都加载完了, 是否才算真完成
     */
    public static void trackDownloadComplete(int fileCountAll, int fileCountNeedDown, int costTime) {
        CourseStatusType courseStatusType = AppGlobal.getInstance().getCourseStatusType();
        // A null status or any other lesson kind sends nothing.
        if (courseStatusType == null || !(courseStatusType.isPlaybackOrRecordLesson() || courseStatusType.isLiveOrStudyHallLesson())) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("event_name", courseware_download_complete);

            JSONObject contentObject = new JSONObject();
            // Counts as complete when the finished count reaches the total, e.g. 10 of 10 gives 1
            // and 9 of 10 gives 0; a count above the total also gives 1.
            contentObject.put("is_all_complete", fileCountNeedDown >= fileCountAll ? "1" : "0");
            contentObject.put("resource_total_count", "" + fileCountAll);
            contentObject.put("resource_complete_count", "" + fileCountNeedDown);
            contentObject.put("duration", "" + costTime);
            jsonObject.put("event_content", contentObject);

            LeleAliyunLogManager.getInstance().classRoomLog(functionType, jsonObject);
        } catch (JSONException ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * True only when cached introductory-class info exists and is flagged; null info counts as not
     * introductory.
     */
    private static boolean isIntroductoryClass() {
        IntroductoryClassCacheInfo info = AppGlobal.getInstance().getIntroductoryClassCacheInfo();
        return info != null && info.isIntroductoryClass;
    }

}
