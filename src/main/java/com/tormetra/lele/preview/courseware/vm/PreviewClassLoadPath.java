package com.tormetra.lele.preview.courseware.vm;

import android.text.TextUtils;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadConfig;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLs;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.preview.log.PreviewClassLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 地址配置类
 *
 * 本地地址: file:// + 解压根目录 + localPath + /index.html?from=app
 * 远程地址: cdn前缀 + remotePath + /index.html?from=app
 **/
public class PreviewClassLoadPath {

    private static final String TAG = "PreviewClassLoadPath";

    //index.html文件
    private static final String INDEX_NAME = "index.html";

    //index.html地址后面的参数
    private static final String STATIC_PARAM = "?from=app";

    /**
     * Returns null only when the local index file is missing and no CDN URL can be built.
     */
    public String getMccUrl() {
        String localMccUrl = getLocalMccPlayerUrl();
        if (localMccUrl != null) {
            return localMccUrl;
        }
        return getRemoteMccPlayerUrl();
    }

    /**
     * isUseFileProtocol always returns true, so the local check always runs.
     */
    public String getLocalMccPlayerUrl() {
        if (isUseFileProtocol()) {
            return getLocalMccPlayer();
        }
        return null;
    }

    /**
     * Only returns a URL when index.html actually exists on disk; a missing "localPath" becomes ""
     * through optString, which makes the check fall back to root/index.html.
     */
    private String getLocalMccPlayer() {
        String localPath = null;
        JSONObject mccPlayerDef = findMccPlayerPathDefinition();
        if (mccPlayerDef == null) {
            return null;
        }
        localPath = mccPlayerDef.optString("localPath");
        StringBuilder fullUrl = new StringBuilder();
        fullUrl.append(DownloadConfig.getDownloadUnzipRootPath())
                .append(File.separator).append(localPath).append(File.separator)
                .append(INDEX_NAME);
        // Collapses doubled separators left when the root or localPath already carries one: root
        // "/r" and localPath "mcc/" give "/r/mcc//index.html", which becomes "/r/mcc/index.html".
        String indexPath = fullUrl.toString().replaceAll(File.separator + File.separator, File.separator);
        fullUrl.setLength(0);
        if (!TextUtils.isEmpty(indexPath)) {
            File indexFile = new File(indexPath);
            if (indexFile.exists()) {
                return "file://" + indexPath + STATIC_PARAM;
            }
        }
        return null;
    }

    public String getRemoteMccPlayerUrl() {
        List<String> urls = getRemoteMccPlayerUrls();
        if (urls == null || urls.isEmpty()) {
            return null;
        }
        return urls.get(0);
    }

    /**
     * Builds one URL per CDN prefix, in array order, and returns an empty list when there are no
     * prefixes or remotePath is empty; returns null only when the definition itself is absent.
     */
    private List<String> getRemoteMccPlayerUrls() {
        JSONObject mccPlayerDef = findMccPlayerPathDefinition();
        if (mccPlayerDef == null) {
            return null;
        }

        List<String> cdnUrlArray = new ArrayList<>();
        //cdn前缀
        JSONArray cdnUrls = mccPlayerDef.optJSONArray("cdnPathList");
        if (null != cdnUrls && cdnUrls.length() != 0) {
            for (int i = 0; i < cdnUrls.length(); i ++) {
                cdnUrlArray.add(cdnUrls.optString(i));
            }
        }
        //后台返回的 remotePath 地址
        String remotePath = mccPlayerDef.optString("remotePath");

        List<String> urls = new ArrayList<>();
        if (!cdnUrlArray.isEmpty() && !TextUtils.isEmpty(remotePath)) {
            for (String url : cdnUrlArray) {
                // The prefix is joined to remotePath with no separator, so prefix P with
                // remotePath "mcc/v1" gives P + "mcc/v1/index.html?from=app", and a trailing
                // separator on remotePath is not doubled.
                if (remotePath.endsWith(File.separator)) {
                    urls.add(url + remotePath + INDEX_NAME + STATIC_PARAM);
                } else {
                    urls.add(url + remotePath + File.separator + INDEX_NAME + STATIC_PARAM);
                }
            }
        }
        return urls;
    }

    private JSONObject findMccPlayerPathDefinition() {
        JSONObject mccPlayerDefinition = null;
        JSONObject response = ResourcesLs.getInstance().getDataField();
        // A null data field is reported to the server log, while a missing definition key only
        // logs locally and returns null.
        if (response == null) {
            PreviewClassLog.serverLog(TAG, "资源列表接口异常");
            return null;
        }
        mccPlayerDefinition = response.optJSONObject("mccPlayerPathDefinition");
        PreviewClassLog.logE(TAG, mccPlayerDefinition != null ? mccPlayerDefinition.toString() : null);
        return mccPlayerDefinition;
    }

    /**
     * Devices flagged for demotion get "15", all others "30", returned as strings.
     */
    public static String getGameConfigFps() {
        if (AppGlobal.getInstance().isDemotionDevice()) { //低端机降低fps
            return "15";
        } else {
            return "30";
        }
    }

    public boolean isUseFileProtocol() {
        return true;
    }
}
