/*
 * Builds tracking payloads for courseware resource downloads. Each method creates a JSON object
 * with an event_name and a nested event_content whose values are all stored as strings. A
 * JSONException is caught and its stack trace printed, so callers never see it. The three events
 * cover one file's download result, overall progress (deprecated) and a completion summary.
 */
package com.garrora.saas.base.load.track;

import android.text.TextUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资源加载全链路埋点
 */
public class ResourcesFullLinkTrack {

    private static final String courseware_download_complete = "courseware_download_complete";
    private static final String courseware_download_progress = "courseware_download_progress";
    private static final String eventName_download = "courseware_download";
    private static final String functionType = "courseware";

    /**
     * 每个文件的下载结果埋点
     * @param resourcesType          资源类型
     * @param totalSize              资源名称
     * @param wasteTime              下载开销（毫秒）
     * @param resultId               结果ID
     * @param downSourceMd5          结果信息
     * @param failedSourceMd5        失败下载源MD5
     */
    public static void trackDownloadResultForSingleFile(String resourcesType, String totalSize,long wasteTime,
                                                        int resultId,String downSourceMd5,String failedSourceMd5){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("event_name", eventName_download);
            JSONObject contentObject = new JSONObject();
            // TextUtils.isEmpty turns null or empty input into "", so these keys are always
            // present; note that totalSize is what fills resource_name.
            contentObject.put("resource_type", TextUtils.isEmpty(resourcesType) ? "" : resourcesType);
            contentObject.put("resource_name", TextUtils.isEmpty(totalSize) ? "" : totalSize);
            // Numbers are concatenated with "" so the payload carries them as strings, e.g. 1520
            // becomes "1520".
            contentObject.put("duration", wasteTime + "");
            contentObject.put("result_code", resultId+"");
            contentObject.put("result_msg", TextUtils.isEmpty(downSourceMd5) ? "" : downSourceMd5);
            // String concatenation turns a null failedSourceMd5 into the text "null", unlike the
            // fields above, which fall back to "".
            contentObject.put("error_md5", failedSourceMd5 + "");
            jsonObject.put("event_content", contentObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * @param resourcesTotalSize 　下载文件总大小
     * @param resultPercentage   　下载进度
     */
    @Deprecated
    public static void trackDownloadResultForAll(long resourcesTotalSize, double resultPercentage) {
        try {
            String event_name = "courseware_download_progress";
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("event_name", event_name);
            JSONObject contentObject = new JSONObject();
            contentObject.put("total_size", resourcesTotalSize + "");
            //进度精确到小数后两位数字
            String progressFormat = String.format(Locale.getDefault(), "%.2f", resultPercentage);
            contentObject.put("progress", progressFormat);
            jsonObject.put("event_content", contentObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param totalSize      资源文件总数量
     * @param downSuccessNum 下载成功数量
     * @param wasteTime      总过程花费时间（毫秒）
     */
    public static void trackDownloadComplete(int totalSize, int downSuccessNum, int wasteTime) {
        try {
            String event_name = "courseware_download_complete";
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("event_name", event_name);
            JSONObject contentObject = new JSONObject();
            // Marks completion when successes reach the total, e.g. 5 of 5 gives "1" and 4 of 5
            // gives "0"; a total of 0 also gives "1".
            contentObject.put("is_all_complete", downSuccessNum >= totalSize ? "1" : "0");
            contentObject.put("resource_total_count", totalSize + "");
            contentObject.put("resource_complete_count", downSuccessNum + "");
            contentObject.put("duration", wasteTime + "");
            jsonObject.put("event_content", contentObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
