package com.tormetra.lele.enlighten.courseware.viewmodel;

import android.text.TextUtils;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadConfig;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLs;
import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EnlightenClassLoadPath {
    private static final String TAG = "EnlightenClassLoadPath";

    private static final String STATIC_PARAM = "?from=app";

    private static final String INDEX_NAME = "index.html";

    public String getLocalMccPlayerUrl() {
        // isUseFileProtocol returns true unconditionally here, so the result is the local file
        // URL, or null when the definition or the file is missing.
        if (isUseFileProtocol()) {
            return getLocalMccPlayer();
        }
        return null;
    }

    private String getLocalMccPlayer() {
        JSONObject jo = findMccPlayerPathDefinition();
        if (jo == null) {
            return null;
        }
        // magiccoursepath解析
        String localPath = jo.optString("localPath");

        // 解压根目录+mccPlayerPathDefinition下的localPath+index.html文件路径 ->uri
        StringBuilder temSb = new StringBuilder();
        temSb.append(DownloadConfig.getDownloadUnzipRootPath())
                .append(File.separator)
                .append(localPath)
                .append(File.separator)
                .append(INDEX_NAME);
        // Joining with separators can double them: root /a/ plus localPath p gives
        // /a//p/index.html, which this collapses to /a/p/index.html before the existence check.
        String path = temSb.toString().replaceAll(File.separator+File.separator,File.separator);
        temSb.setLength(0);
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            return "file://"+path+ STATIC_PARAM;
        }
        return null;
    }

    public String getRemoteMccPlayerUrl() {
        List<String> urlList = getRemoteMccPlayerUrls();
        // Only the first CDN URL is used; a null list and an empty list both yield null.
        return urlList == null || urlList.isEmpty() ? null : urlList.get(0);
    }

    /**
     * 获取mcc播放器远程url
     *
     * @return 远程asset离线包路径
     */
    public List<String> getRemoteMccPlayerUrls() {
        JSONObject jo = findMccPlayerPathDefinition();
        if (jo == null) {
            return null;
        }
        // magiccoursepath解析
        List<String> cdnPathList = new ArrayList<>();

        JSONArray array = jo.optJSONArray("cdnPathList");
        if (array != null && array.length() != 0) {
            for (int i = 0; i < array.length(); i++) {
                cdnPathList.add(array.optString(i));
            }
        }
        String remotePath = jo.optString("remotePath");
        List<String> urls = new ArrayList<>();
        // A missing CDN list or remotePath gives an empty list, while a missing definition gives
        // null, so callers must handle both.
        if (cdnPathList.isEmpty() || TextUtils.isEmpty(remotePath)) {
            return urls;
        }
        // CDN entries are used as-is with no separator added after them, so each must already end
        // with one. With entry C and remotePath p the result is Cp/index.html?from=app; with
        // remotePath p/ no second separator is added.
        for (String cdnPath : cdnPathList) {
            if (remotePath.endsWith(File.separator)) {
                urls.add(cdnPath + remotePath + INDEX_NAME + STATIC_PARAM);
            } else {
                urls.add(cdnPath + remotePath + File.separator + INDEX_NAME + STATIC_PARAM);
            }
        }
        return urls;
    }

    private JSONObject findMccPlayerPathDefinition() {
        JSONObject ls = ResourcesLs.getInstance().getDataField();
        if (ls == null) {
            EnlightenLog.serverLog(TAG, "资源列表接口异常");
            return null;
        }
        JSONObject jo = ls.optJSONObject("mccPlayerPathDefinition");
        EnlightenLog.logE(TAG, jo!= null ?jo.toString():null);
        return jo;
    }

    /**
     * 根据设备的卡顿状态获取配置的fps
     * @return fps值
     */
    public static String getGameConfigFps(){
        // Devices flagged for demotion get 15 instead of 30, returned as a string rather than a
        // number.
        if(AppGlobal.getInstance().isDemotionDevice()){
            return "15";
        }else {
            return "30";
        }
    }

    public boolean isUseFileProtocol() {
        return true;
    }

}
