/*
 * Builds the URL the evaluation game page is loaded from, preferring an unpacked local copy and
 * falling back to a CDN address. Both routes read the gameServerPathDefinition object from the
 * shared ResourcesLs data. The local route joins localPath under the download unzip root and keeps
 * the result only if index.html exists there. The remote route joins each cdnPathList entry with
 * remotePath. Each route looks up and logs the definition on its own, so one getGameServerUrl call
 * may read it twice.
 */
package com.tormetra.lele.classafter.settlement.game.viewmodel;

import android.text.TextUtils;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadConfig;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLs;
import com.tormetra.lele.classafter.settlement.SettlementLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: 加载资源文件的路径
 * -----------
 */
public class EvaluationGameLoadPath {

    private static final String TAG = "EvaluationGameLoadPath";
    private static final String INDEX_NAME = "index.html";
    /**
     * 游戏地址附加的标识参数
     */
    private static final String STATIC_PARAM = "?from=app";


    public String getGameServerUrl() {
        String path = getLocalGameServerUrl();
        if (path != null) {
            return path;
        }
        path = getRemoteGameServerUrl();
        return path;
    }

    /**
     * 从 ResourcesLsContent.gameServerPathDefinition.localPath 中拼凑路径
     */
    private String getLocalGameServerUrl() {
        String path = getLocalGameServerPath();
        if (path != null) {
            return path;
        }
        return null;
    }

    /**
     * 从 ResourcesLsContent.gameServerPathDefinition.localPath 中拼凑路径
     *
     * @return 游戏文件存储的本地路径
     */
    private String getLocalGameServerPath() {
        JSONObject gameServerDef = findGameServerPathDefinition();
        if (gameServerDef == null) {
            return null;
        }
        // optString gives an empty string for a missing key, so the path then points straight at
        // index.html under the unzip root.
        String path = gameServerDef.optString("localPath");
        StringBuilder fullFileName = new StringBuilder();
        fullFileName.append(DownloadConfig.getDownloadUnzipRootPath())
                .append(File.separator)
                .append(path)
                .append(File.separator)
                .append(INDEX_NAME);
        String filePath = fullFileName.toString();
        String doubleSperator = File.separator + File.separator;
        filePath = filePath.replaceAll(doubleSperator, File.separator);
        fullFileName.setLength(0);
        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            return "file://" + filePath + STATIC_PARAM;
        }
        return null;
    }

    /**
     * 从 ResourcesLsContent.gameServerPathDefinition.cdnPathList 和 remotePath 拼凑路径
     *
     */
    private String getRemoteGameServerUrl() {
        List<String> urls = getRemoteGameServerUrls();
        if (urls == null || urls.isEmpty()) {
            return null;
        } else {
            // Only the first CDN-based URL is used; the rest are built but not returned.
            return urls.get(0);
        }
    }

    /**
     * 从 ResourcesLsContent.gameServerPathDefinition.cdnPathList 和 remotePath 拼凑路径
     *
     */
    private List<String> getRemoteGameServerUrls() {
        JSONObject gameServerDef = findGameServerPathDefinition();
        if (gameServerDef == null) {
            // Null means there is no definition; an empty list means there are no CDN entries or
            // remotePath is empty.
            return null;
        }
        List<String> cdnPaths = new ArrayList<>();
        JSONArray cdnPathList = gameServerDef.optJSONArray("cdnPathList");
        if (cdnPathList != null && cdnPathList.length() != 0) {
            for (int i = 0; i < cdnPathList.length(); i++) {
                String path = cdnPathList.optString(i);
                cdnPaths.add(path);
            }
        }
        String remotePath = gameServerDef.optString("remotePath");
        List<String> gameServerUrls = new ArrayList<String>();
        if (!cdnPaths.isEmpty() && !TextUtils.isEmpty(remotePath)) {
            for (String cdnPath : cdnPaths) {
                StringBuilder fullPath = new StringBuilder();
                // A separator is added only when remotePath lacks a trailing one, so cdn C with
                // remotePath r or r/ both give Cr/index.html?from=app. Each cdnPath is taken as
                // is.
                if (remotePath.endsWith(File.separator)) {
                    fullPath.append(cdnPath).append(remotePath)
                            .append(INDEX_NAME).append(STATIC_PARAM);
                } else {
                    fullPath.append(cdnPath).append(remotePath)
                            .append(File.separator).append(INDEX_NAME)
                            .append(STATIC_PARAM);
                }
                gameServerUrls.add(fullPath.toString());
            }
        }
        return gameServerUrls;
    }

    private JSONObject findGameServerPathDefinition() {
        JSONObject data = ResourcesLs.getInstance().getDataField();
        // A null data field is reported to the server log. Otherwise the definition, which may be
        // null, is logged.
        if (data == null) {
            SettlementLog.serverLog(TAG, "资源列表接口异常");
            return null;
        }
        JSONObject gameServerDef = data.optJSONObject("gameServerPathDefinition");
        SettlementLog.logE(TAG, gameServerDef != null ? gameServerDef.toString() : null);
        return gameServerDef;
    }

}
