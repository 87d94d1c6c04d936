/*
 * Checks whether downloaded resource files exist on disk, using the resource data held by
 * ResourcesLs. Most methods read the current data field, turn it into DownloadItemPoint entries
 * through DownloadResourcesFetcher and test each item's getFullZipFilePath.
 * existSignalResourcesNode instead checks only that the signal node carries non-empty urlList
 * arrays.
 */
package com.tormetra.lele.basic_business.newclassroom.courseware.load2;

import androidx.core.util.Pair;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.fetcher.DownloadResourcesFetcher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResourcesChecker {

    /**
     * Returns false when there is no data. Otherwise it returns true only if every listed item's
     * file exists, so a data field that yields no items counts as fully downloaded.
     */
    public static boolean isAllResourcesDownloaded(){
        JSONObject dataField = ResourcesLs.getInstance().getDataField();
        if (dataField == null || dataField.length() == 0){
            return false;
        }

        List<DownloadItemPoint> normalItems = DownloadResourcesFetcher.transferResources(dataField);
        for (DownloadItemPoint item : normalItems) {
            File file = new File(item.getFullZipFilePath());
            if (!file.exists()){
                return false;
            }
        }
        return true;

    }

    /**
     * Returns all items first and the subset whose file already exists second. Empty or absent
     * data gives two empty lists.
     */
    public static Pair<List<DownloadItemPoint>, List<DownloadItemPoint>> checkDownloadResources(){
        JSONObject dataField = ResourcesLs.getInstance().getDataField();
        if (dataField == null || dataField.length() == 0){
            return new Pair<>(new ArrayList<>(), new ArrayList<>()) ;
        }

        List<DownloadItemPoint> normalItems = DownloadResourcesFetcher.transferResources(dataField);
        List<DownloadItemPoint> hasDownloadItems = new ArrayList<>();
        for (DownloadItemPoint item : normalItems) {
            File file = new File(item.getFullZipFilePath());
            if(file.exists()){
                hasDownloadItems.add(item);
            }
        }
        return new Pair<>(normalItems, hasDownloadItems) ;
    }


    /**
     * 判断信号板课件是不是存在
     * @return true:存在，false:不存在
     */
    public static boolean isSignalResourcesDownload(){
        JSONObject dataField = ResourcesLs.getInstance().getDataField();
        if(dataField == null || dataField.length() == 0){
            return true;
        }
        JSONObject signalNode = dataField.optJSONObject("signal");
        if(signalNode == null || JSONObject.NULL == signalNode){
            return true;
        }

        List<DownloadItemPoint> allItems = DownloadResourcesFetcher.transferResources(dataField);
        // Converts only the signal subtree, giving the items whose presence is checked.
        List<DownloadItemPoint> downloadItems = DownloadResourcesFetcher.transferResources(signalNode);
        for (DownloadItemPoint downloadItem : downloadItems){
            String downloadMd5 = downloadItem.zipMd5;
            // Each signal item is looked up by md5 in the full item list, and the path is taken
            // from that match. A signal item with no match is not checked.
            for(DownloadItemPoint item : allItems){
                if (downloadMd5.equals(item.zipMd5)){
                    File file = new File(item.getFullZipFilePath());
                    ResourcesLog.logD("check", file.getAbsolutePath() + " , " + file.exists() + " , " + downloadItem.resourceType);
                    if (!file.exists()){
                        return false;
                    }
                    // Stops at the first md5 match in the full list.
                    break;
                }
            }

        }
        return true;
    }

    /**
     * 检查信号课件资源里面相关字段是不是存在
     */
    public static boolean existSignalResourcesNode(){
        JSONObject dataField = ResourcesLs.getInstance().getDataField();
        boolean videoResourcesOk = false;
        boolean signalResourcesOk = false;
        if(dataField != null){
            JSONObject signalNode = dataField.optJSONObject("signal");
            if(signalNode == null || JSONObject.NULL == signalNode){
                return false;
            }

            // A local helper: a node passes only if it is present and holds a non-empty "urlList"
            // array.
            class UrlListChecker{

                boolean isOk(JSONObject pointNode){
                    if (pointNode == null || pointNode == JSONObject.NULL){
                        return false;
                    }
                    JSONArray urlList = pointNode.optJSONArray("urlList");
                    if (urlList == null || urlList.length() == 0){
                        return false;
                    }
                    return true;
                }
            }

            UrlListChecker checker = new UrlListChecker();
            signalResourcesOk = checker.isOk(
                signalNode.optJSONObject("signalResource")
            );

            // A missing videoResource object makes the chained call throw, and the catch turns
            // that into false.
            try {
                JSONArray videoNodes = signalNode.optJSONObject("videoResource")
                    .optJSONArray("mp4");
                if(videoNodes != null && videoNodes.length() != 0){
                    // Only the first mp4 entry is checked.
                    videoResourcesOk = checker.isOk(videoNodes.optJSONObject(0));
                }
            }catch (Exception e){
                videoResourcesOk = false;
            }
        }
        return videoResourcesOk && signalResourcesOk;
    }
}
