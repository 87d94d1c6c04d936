/*
 * Supplies the H5 practice-question page with startup data and load addresses. getExtData returns
 * the view model's extension JSON plus native capability flags. The path getters both read the
 * lelePraQuestionsPathDefinition entry of the shared ResourcesLs data. They map localPath to a
 * file URL under the download unzip root, and cdnPathList plus remotePath to remote URLs.
 * postJsInit must run before getExtData, which dereferences the stored view model.
 */
package com.tormetra.lele.enlighten.allques.vm;

import android.text.TextUtils;

import com.tormetra.lele.basic_business.base.h5.bridge.H5JsDataHandler;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadConfig;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLs;
import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.StatusBarHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnlightenBridgeLoadPath extends H5JsDataHandler {
    private static final String TAG = "EnlightenBridgeLoadPath";
    private EnlightenAllQuesViewModel mExerciseIntentModel;

    public void postJsInit(EnlightenAllQuesViewModel mExerciseIntentModel) {
        this.mExerciseIntentModel = mExerciseIntentModel;
    }

    @Override
    protected JSONObject getExtData() {
        EnlightenLog.logD(TAG, "getExtData==" + mExerciseIntentModel.originalExtString);
        JSONObject jsonObject;
        try {
            // If originalExtString is not valid JSON, the catch returns an empty object, so the
            // page then gets no nativeAbility flags either.
            jsonObject = new JSONObject(mExerciseIntentModel.originalExtString);

            // Marks album image selection and speech evaluation as enabled (1) under
            // nativeAbility.
            JSONObject enableObject = new JSONObject();
            enableObject.putOpt("selectAlbumImage", 1);
            enableObject.putOpt("speechEvaluator", 1);

            jsonObject.putOpt("nativeAbility", enableObject);
        } catch (JSONException e) {
            EnlightenLog.logE(TAG, "getExtData" + e);
            jsonObject = new JSONObject();
        }
        return jsonObject;
    }

    private int getTopBarHeight() {
        int statusBarHeight = StatusBarHelper.getStatusBarHeight(AppGlobal.application);
        EnlightenLog.logD(TAG, "statusBarHeight : " + statusBarHeight);
        // Callers get the height after DensityUtil.px2dip, not the raw pixel value from
        // StatusBarHelper.
        int transformHeight = DensityUtil.px2dip(AppGlobal.application, statusBarHeight);
        EnlightenLog.logD(TAG, "转化后statusBarHeight : " + transformHeight);
        return transformHeight;
    }

    public String getTopBar() {
        return String.valueOf(getTopBarHeight());
    }

    /**
     * 获取本地游戏服加载路径
     */
    public String getLocalGameServerPath() {

        JSONObject definition = findGameServerPathDefinition();
        if (definition == null) {
            return null;
        }
        String localPath = definition.optString("localPath");


        StringBuilder path = new StringBuilder();
        path.append(DownloadConfig.getDownloadUnzipRootPath())
                .append(File.separator)
                .append(localPath)
                .append(File.separator)
                .append("index.html");

        // Collapses the doubled separators left by joining. For example, root /data/x and
        // localPath /games/q give /data/x//games/q/index.html, which becomes
        // /data/x/games/q/index.html; a missing localPath reads as empty and yields
        // root/index.html.
        String result = path.toString().replaceAll(File.separator + File.separator, File.separator);

        path.setLength(0);

        // Null is returned unless that index.html exists on disk; otherwise the path is returned
        // as a file URL tagged ?from=app.
        if (TextUtils.isEmpty(result) || !new File(result).exists()) {
            return null;
        }

        return "file://" + result + "?from=app";
    }

    private JSONObject findGameServerPathDefinition() {
        JSONObject gamePathDefinition = ResourcesLs.getInstance().getDataField();
        if (gamePathDefinition == null) {
            EnlightenLog.serverLog(TAG, "资源列表接口异常");
            return null;
        }

        JSONObject definition = gamePathDefinition.optJSONObject("lelePraQuestionsPathDefinition");

        EnlightenLog.logE(TAG, definition != null ? definition.toString() : null);

        return definition;
    }

    private List<String> getRemoteGameServerUrls() {
        JSONObject definition = findGameServerPathDefinition();
        if (definition == null) {
            return null;
        }

        List<String> cdnPathList = new ArrayList<>();
        JSONArray params = definition.optJSONArray("cdnPathList");

        if (!(params == null || params.length() == 0)) {
            for (int i = 0; i < params.length(); i++) {
                cdnPathList.add(params.optString(i));
            }
        }
        String remoteUrl = definition.optString("remotePath");

        List<String> realCdnPaths = new ArrayList<>();
        // URLs are built only when there is at least one CDN prefix and a non-empty remotePath;
        // otherwise the list comes back empty, not null.
        if (!cdnPathList.isEmpty() && !TextUtils.isEmpty(remoteUrl)) {

            for (String url : cdnPathList) {

                // Each prefix is joined to remotePath with no separator between them, and a
                // separator goes before index.html only if remotePath lacks a trailing one: prefix
                // cdnA with remotePath q/v1 gives cdnAq/v1/index.html?from=app.
                if (remoteUrl.endsWith(File.separator)) {
                    realCdnPaths.add(url + remoteUrl + "index.html" + "?from=app");
                } else {
                    realCdnPaths.add(url + remoteUrl + File.separator + "index.html" + "?from=app");
                }

            }
        }

        return realCdnPaths;
    }


    /**
     * Returns the URL built from the first CDN prefix, or null when no definition exists or no URL
     * could be built.
     */
    public String getRemoteGameServerUrl() {
        List<String> urls = getRemoteGameServerUrls();
        if (urls != null && !urls.isEmpty()) {
            return urls.get(0);
        }
        return null;
    }

}
