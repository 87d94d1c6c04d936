/*
 * Checks whether downloaded resources are on disk. It reads the resource JSON from ResourcesLs,
 * turns it into DownloadItemPoint entries with DownloadResourcesFetcher.transferResources and
 * tests whether each entry's getFullZipFilePath exists. Nothing is downloaded or changed, and
 * results reflect the disk at call time. A separate check reports whether the JSON has a signal
 * node with usable download URLs.
 */
package com.garrora.saas.base.load;

import androidx.core.util.Pair;

import com.garrora.saas.base.load.fetcher.DownloadResourcesFetcher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ResourcesChecker
 *
 */
public class ResourcesChecker {

    /**
     * 资源是否全部下载
     */
    public static boolean isAllResourcesDownloaded() {
        JSONObject dataField = ResourcesLs.getInstance().getDataField();
        // Without resource data nothing can be confirmed, so this returns false; an empty item
        // list returns true.
        if (dataField == null || dataField.length() == 0) {
            return false;
        }
        List<DownloadItemPoint> itemPointList = DownloadResourcesFetcher.transferResources(dataField);
        for (DownloadItemPoint itemPoint : itemPointList) {
            File file = new File(itemPoint.getFullZipFilePath());
            if (!file.exists()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检测年级下载资源是否下载完成
     *
     * @return first 总的年级下载资源 second为已下载的资源
     */
    public static Pair<List<DownloadItemPoint>, List<DownloadItemPoint>> checkDownloadResources() {
        JSONObject dataField = ResourcesLs.getInstance().getDataField();
        if (dataField == null || dataField.length() == 0) {
            // Both lists are empty here; otherwise, for example, 5 items with 3 files on disk give
            // a first list of 5 and a second list of 3.
            return new Pair<>(new ArrayList<>(), new ArrayList<>());
        }
        List<DownloadItemPoint> itemPointList = DownloadResourcesFetcher.transferResources(dataField);
        List<DownloadItemPoint> downloadedList = new ArrayList<>();
        for (DownloadItemPoint itemPoint : itemPointList) {
            File file = new File(itemPoint.getFullZipFilePath());
            if (file.exists()) {
                downloadedList.add(itemPoint);
            }
        }
        return new Pair<>(itemPointList, downloadedList);
    }

    /**
     * signal资源是否下载
     */
    public static boolean isSignalResourcesDownload() {
        JSONObject dataField = ResourcesLs.getInstance().getDataField();
        if (dataField == null || dataField.length() == 0) {
            // Here missing data or a missing signal node means there is nothing to wait for, so
            // the answer is true.
            return true;
        }
        JSONObject signal = dataField.optJSONObject("signal");
        if (signal == null || JSONObject.NULL == signal) {
            return true;
        }
        // Signal items are matched to the full list by zipMd5, and the path of the matching
        // full-list entry is the one checked. A signal item with no match is skipped and does not
        // cause false.
        List<DownloadItemPoint> allItems = DownloadResourcesFetcher.transferResources(dataField);
        List<DownloadItemPoint> itemPointList = DownloadResourcesFetcher.transferResources(signal);
        for (DownloadItemPoint itemPoint : itemPointList) {
            for(DownloadItemPoint totalItem : allItems){
                if(itemPoint.zipMd5.equals(totalItem.zipMd5)){
                    File file = new File(totalItem.getFullZipFilePath());
                    ResourcesLog.logD("check", file.getAbsolutePath()+" , "+file.exists()+" , "+itemPoint.resourceType);
                    if(!file.exists()){
                        return false;
                    }
                    // Only the first match for each signal item is checked.
                    break;
                }
            }
        }
        return true;
    }

    public static boolean existSignalResourcesNode() {
        JSONObject dataField = ResourcesLs.getInstance().getDataField();
        if (dataField == null) {
            return false;
        }
        JSONObject signal = dataField.optJSONObject("signal");
        if (signal == null || JSONObject.NULL == signal) {
            return false;
        }
        // A usable node has a non-empty urlList array.
        class SignalUrlChecker{
            boolean isOk(JSONObject params){
                if (params == null || JSONObject.NULL == params){
                    return false;
                }
                JSONArray array = params.optJSONArray("urlList");
                return array != null && array.length() != 0;
            }
        }
        SignalUrlChecker checker = new SignalUrlChecker();
        boolean signalResourceOk = checker.isOk(signal.optJSONObject("signalResource"));

        boolean videoResourceOk = false;
        try {
            // A missing videoResource makes optJSONObject return null, so the chained call throws
            // and the catch turns that into false.
            JSONArray jsonArray = signal.optJSONObject("videoResource").optJSONArray("mp4");
            if (jsonArray != null && jsonArray.length() != 0) {
                videoResourceOk = checker.isOk(jsonArray.optJSONObject(0));
            }
        }catch (Exception e){
            videoResourceOk = false;
        }
        // Both the signalResource URLs and the URLs of the first mp4 entry must be present.
        return signalResourceOk && videoResourceOk;
    }

}
