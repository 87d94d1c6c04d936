/*
 * Static helpers that each build a String map and send it through TrackUtil.track for one step of
 * the resource download and update flow. Some send a "click" event with a fixed id, others a named
 * event, and a few send both from the same map. Most record the app version, taken from
 * BcmptInitor.context in most helpers and from XesApplicationUtil.application in
 * resBatchDownInternalSensor.
 */
package com.elbevio.jazhanghui.activity.download.util;

import android.text.TextUtils;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.message.utils.TrackUtil;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;

import java.util.HashMap;
import java.util.Map;

public class DownloadTrackUtil {
    public static void resBatchDownSensor(String status, String code, String message) {
        Map<String, String> map = new HashMap<>();
        map.put("app_version", AppUtils.getAppVersionName(BcmptInitor.context));
        map.put("status", status);
        map.put("code", code);
        // A null or empty message is stored as "" so the key is always present, and scene is
        // always sent empty.
        if (!TextUtils.isEmpty(message)) {
            map.put("message", message);
        } else {
            map.put("message", "");
        }
        map.put("scene", "");
        TrackUtil.track("click", "129-2607", map);
    }

    public static void resBatchDownInternalSensor(String status, String message) {
        Map<String, String> map = new HashMap<>();
        map.put("app_version", AppUtils.getAppVersionName(XesApplicationUtil.application));
        map.put("status", status);
        if (!TextUtils.isEmpty(message)) {
            map.put("message", message);
        } else {
            map.put("message", "");
        }
        TrackUtil.track("slim_batch_down_internal", map);
    }

    /**
     * @param rtagVersion 资源要更新的版本
     * @param rtagName    资源模块名称
     * @param type        差分或整包
     */
    public static void resSlimBeginSensor(String rtagVersion, String rtagName, boolean type, String url) {
        Map<String, String> map = new HashMap<>();
        // Looks up rtagName in SoUtil.sourceName; if the name is missing, local_version is null.
        String name = SoUtil.sourceName.get(rtagName);
        map.put("local_version", name);
        map.put("rtag_name", rtagName);
        map.put("rtag_version", rtagVersion);
        // The boolean becomes a string flag; for example true sends "1" and false sends "0".
        map.put("type", type ? "1" : "0");
        map.put("url", url);
        TrackUtil.track("click", "129-2602", map);
    }

    public static void resSlimEnterSensor(String isExists, String rtagName) {
        Map<String, String> map = new HashMap<>();
        map.put("app_version", AppUtils.getAppVersionName(BcmptInitor.context));
        map.put("file_exist", isExists);
        map.put("rtag_name", rtagName);
        TrackUtil.track("click", "129-2608", map);
    }

    public static void resSlimTabDownBeginSensor() {
        Map<String, String> map = new HashMap<>();
        // The event carries an empty map, so only the event name is reported.
        TrackUtil.track("slim_tab_down_begin", map);
    }

    public static void resSlimNeedUpdateSensor(String isNormal, String needUpdate, String rtagName,
                                               String rtagVersion, String batchDown) {
        Map<String, String> map = new HashMap<>();
        map.put("app_version", AppUtils.getAppVersionName(BcmptInitor.context));
        map.put("is_normal", isNormal);
        map.put("need_update", needUpdate);
        map.put("rtag_name", rtagName);
        map.put("rtag_version", rtagVersion);
        TrackUtil.track("click", "129-2601", map);

        // batchDown is put into the map only after the first track call, so it is added only for
        // the slim_need_update event.
        map.put("batchDown", batchDown);
        TrackUtil.track("slim_need_update", map);
    }

    /**
     * @param message 异常信息
     */
    public static void resSlimBatchDownBeginSensor(String status, String scene, String message, String extInfo) {
        Map<String, String> map = new HashMap<>();
        map.put("app_version", AppUtils.getAppVersionName(BcmptInitor.context));
        map.put("status", status);
        map.put("scene", scene);
        // Unlike the batch helpers above, message is stored as given, with no "" default. The same
        // map then goes to two events.
        map.put("message", message);
        map.put("extInfo", extInfo);
        TrackUtil.track("slim_batch_down_begin", map);

        TrackUtil.track("click", "129-2606", map);
    }

    public static void resSlimDownloadNoNet(String batchDown) {
        Map<String, String> map = new HashMap<>();
        // The batchDown argument is stored under the key "step".
        map.put("step", batchDown);
        TrackUtil.track("slim_download_no_net", map);
    }

    public static void resSlimDownloadNoData(String isNormal, String errorMsg) {
        Map<String, String> map = new HashMap<>();
        map.put("no_data_status", isNormal);
        map.put("data", errorMsg);
        TrackUtil.track("slim_download_no_data", map);
    }


}
