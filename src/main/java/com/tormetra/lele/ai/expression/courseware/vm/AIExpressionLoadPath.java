/*
 * Resolves the URL the mini-game web page is loaded from, preferring an unpacked local copy and
 * falling back to the first remote CDN address. Both lookups read the gameServerPathDefinition
 * object nested under gameResource in the data field of the ResourcesLs singleton, so that
 * resource list must already be loaded. When it is absent either lookup yields null and
 * getGameServerUrl returns null. Local and remote URLs both end in index.html followed by the
 * from=app query.
 */
package com.tormetra.lele.ai.expression.courseware.vm;

import android.text.TextUtils;

import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadConfig;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * AI口语-课件区-课件下载
 */
public class AIExpressionLoadPath {

    private static final String TAG = "AIExpressionLoadPath";
    // 默认入口文件首页
    private static final String INDEX_NAME = "index.html";
    // 渲染参数 静态参数 链接前加了 ?from=app
    private static final String STATIC_PARAM = "?from=app";

    /**
     * 获取小游戏课件加载路径 优先加载本地路径不存再去加载远程路径
     */
    public String getGameServerUrl() {
        String localUrl = getLocalGameServerUrl();
        // The local check reads the definition and the file system; when it fails the definition
        // is read a second time for the remote lookup.
        if (localUrl != null) return localUrl;
        return getRemoteGameServerUrl();
    }

    /**
     * 获取本地课件加载路径
     */
    private String getLocalGameServerUrl() {
        return getLocalGameServerPath();
    }

    /**
     * 获取本地课件加载路径
     *
     * @return localUrl
     */
    private String getLocalGameServerPath() {
        JSONObject obj = findGameServerPathDefinition();
        if (obj == null) return null;
        // 路径相对
        String localPath = obj.optString("localPath");
        StringBuilder sb = new StringBuilder();
        sb.append(DownloadConfig.getDownloadUnzipRootPath())
                .append(File.separator)
                .append(localPath)
                .append(File.separator)
                .append(INDEX_NAME);
        // 绝对下载路径
        String rootPath = sb.toString();
        // Collapses doubled separators left by joining, e.g. root "/r" with localPath "g/" gives
        // "/r/g//index.html" and then "/r/g/index.html"; replaceAll takes a regex, which works
        // because the separator is a plain slash on Android.
        rootPath = rootPath.replaceAll(File.separator + File.separator, File.separator);
        // 清空字符
        sb.setLength(0);
        String localUrl = null;
        // A game that is defined but not yet unzipped has no file here, so null sends
        // getGameServerUrl to the remote path.
        if (!TextUtils.isEmpty(rootPath) && new File(rootPath).exists()) {
            localUrl = sb.append("file://").append(rootPath).append(STATIC_PARAM).toString();
        }
        return localUrl;
    }

    /**
     * 获取远程加载路径
     */
    private String getRemoteGameServerUrl() {
        List<String> remoteUrls = getRemoteGameServerUrls();
        if (remoteUrls == null || remoteUrls.isEmpty()) return null;
        // Only the first CDN entry is used; the others are ignored by this method.
        return remoteUrls.get(0);
    }

    /**
     * 获取当前页面远程加载路径集合
     *
     * @return remoteUrls
     */
    private List<String> getRemoteGameServerUrls() {
        JSONObject obj = findGameServerPathDefinition();
        if (obj == null) return null;
        List<String> cdnUrls = new ArrayList<>();
        JSONArray array = obj.optJSONArray("cdnPathList");
        if (array != null && array.length() != 0) {
            for (int i = 0; i < array.length(); i++) {
                cdnUrls.add(array.optString(i));
            }
        }
        // 路径相对
        String remotePath = obj.optString("remotePath");
        List<String> remoteUrls = new ArrayList<>();
        // 远程加载
        if (!cdnUrls.isEmpty() && !TextUtils.isEmpty(remotePath)) {
            StringBuilder sb = new StringBuilder();
            for (String cdnPath : cdnUrls) {
                // No separator is inserted between cdnPath and remotePath, so one of them must
                // supply it; e.g. cdn "A/" with remotePath "g/1" gives
                // "A/g/1/index.html?from=app".
                sb.append(cdnPath)
                        .append(remotePath);
                if (!remotePath.endsWith(File.separator)) {
                    sb.append(File.separator);
                }
                sb.append(INDEX_NAME)
                        .append(STATIC_PARAM);
                remoteUrls.add(sb.toString());
                // 清空
                sb.setLength(0);
            }
        }
        return remoteUrls;
    }


    /**
     * 查找获取路径相对信息
     */
    private JSONObject findGameServerPathDefinition() {
        // Returns null after a server log when the data field or gameResource is missing; a
        // missing gameServerPathDefinition is only logged as null.
        JSONObject dataJson = ResourcesLs.getInstance().getDataField();
        if (dataJson == null) {
            AiExpressionLog.serverLog(TAG, "资源列表接口异常");
            return null;
        }
        JSONObject gameResourceJson = dataJson.optJSONObject("gameResource");
        if (gameResourceJson == null) {
            AiExpressionLog.serverLog(TAG, "gameResource资源列表接口异常");
            return null;
        }
        JSONObject urlJson = gameResourceJson.optJSONObject("gameServerPathDefinition");
        AiExpressionLog.logE(TAG, urlJson != null ? urlJson.toString() : null);
        return urlJson;
    }

}
