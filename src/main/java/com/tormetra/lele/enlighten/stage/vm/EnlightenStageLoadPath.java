/*
 * Picks the URL the game front end loads from, trying a local unzipped copy first and remote CDN
 * addresses second. Both branches read the "gameServerPathDefinition" object from the ResourcesLs
 * data. The local branch uses index.html under the download unzip root only if that file exists.
 * Otherwise the first CDN URL built from "cdnPathList" and "remotePath" is used. Every URL ends
 * with "?from=app", and null is returned when neither branch yields one.
 */
package com.tormetra.lele.enlighten.stage.vm;

import android.text.TextUtils;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadConfig;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLs;
import com.tormetra.lele.enlighten.log.EnlightenLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 启蒙游戏加载策略，本地路径、网络路径（本地路径优先）
 */
public class EnlightenStageLoadPath {
    private static final String TAG = "EnlightenStageLoadPath";

    // 游戏静态化index.html名称(游戏启动H5文件)
    private static final String INDEX_NAME = "index.html";
    // index.html后拼接参数，标示是静态化加载
    private static final String STATIC_PARAM = "?from=app";

    //>>>>>>>>对外API<<<<<<<<<

    // 首先本地再网络
    // 核心功能, 获取可用url， 本地优先，远程其次
    public String getGameServerUrl() {
        //本地地址优先
        String path = getLocalGameServerUrl();
        // A local index.html that exists on disk always wins; the remote definition is then not
        // examined.
        if (path != null) return path;

        //远程地址
        return getRemoteGameServerUrl();
    }

    //>>>>>>>>本地加载<<<<<<<<<

    /**
     * 获取本地文件应该文件所在路径
     */
    private String getLocalGameServerUrl() {
        return getLocalGameServerPath();
    }

    private String getLocalGameServerPath() {
        JSONObject resultObj = findGameServerPathDefinition();
        if (resultObj == null) return null;
        // A missing key gives "", so the path falls back to root/index.html.
        String localPath = resultObj.optString("localPath");

        StringBuilder sb = new StringBuilder();
        sb.append(DownloadConfig.getDownloadUnzipRootPath()).append(File.separator)
                .append(localPath).append(File.separator).append(INDEX_NAME);
        // Collapses doubled separators: root "/r/" plus "game/" gives "/r//game//index.html",
        // which becomes "/r/game/index.html".
        String targetFilePath = sb.toString().replaceAll(File.separator + File.separator, File.separator);

        sb.setLength(0);
        if (!TextUtils.isEmpty(targetFilePath) && new File(targetFilePath).exists()) {
            return "file://" + targetFilePath + STATIC_PARAM;
        } else {
            return null;
        }
    }

    //>>>>>>>>远程加载<<<<<<<<<

    private String getRemoteGameServerUrl() {
        List<String> result = getRemoteGameServerUrls();
        if (result != null && !result.isEmpty()) {
            // The first CDN entry, in list order, is the one used.
            return result.get(0);
        }
        return null;
    }


    /**
     * 远程cdn地址汇总
     */
    private List<String> getRemoteGameServerUrls() {
        JSONObject resultObj = findGameServerPathDefinition();
        if (resultObj == null) return null;

        // 远程cdn地址
        List<String> cdnPathList = new ArrayList<>();
        JSONArray array = resultObj.optJSONArray("cdnPathList");
        if (array != null && array.length() != 0) {
            for (int i = 0; i < array.length(); i++) {
                cdnPathList.add(array.optString(i));
            }
        }

        // 远程文件名称
        String remotePath = resultObj.optString("remotePath");
        List<String> result = new ArrayList<>();
        // Returns an empty list rather than null here, and getRemoteGameServerUrl turns that into
        // null.
        if (cdnPathList.isEmpty() || TextUtils.isEmpty(remotePath)) {
            return result;
        }

        // cdn + remotePath 拼接 请求地址
        for (String cdnPath : cdnPathList) {
            // The CDN prefix is joined to remotePath with no separator. "cdnA" plus "games/g1"
            // gives "cdnAgames/g1/index.html?from=app", and a trailing "/" on remotePath is not
            // doubled.
            if (remotePath.endsWith(File.separator)) {
                result.add(cdnPath + remotePath + INDEX_NAME + STATIC_PARAM);
            } else {
                result.add(cdnPath + remotePath + File.separator + INDEX_NAME + STATIC_PARAM);
            }
        }
        return result;
    }

    //>>>>>>>>私有方法<<<<<<<<<

    private JSONObject findGameServerPathDefinition() {
        // Called by both branches, so when the local file is missing the definition is read and
        // logged twice.
        JSONObject data = ResourcesLs.getInstance().getDataField();
        if (data == null) {
            EnlightenLog.serverLog(TAG, "资源列表接口异常");
            return null;
        }
        JSONObject resultObj = data.optJSONObject("gameServerPathDefinition");
        EnlightenLog.logE(TAG, resultObj != null ? resultObj.toString() : null);
        return resultObj;
    }

}
