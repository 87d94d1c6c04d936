/*
 * Collects the fields of one course-game log record and turns them into a JSONObject. fromDevice
 * is always "android" and environment comes from OnlineInit, while url, gameName, isPreload and
 * data are added only when set. clear resets the record between uses so stale values are not
 * carried into the next getContent.
 */
package com.garrora.xol.newclass.interact.coursegame.model;

import android.text.TextUtils;

import com.garrora.xol.base.business.OnlineInit;

import java.util.Map;

import org.json.JSONObject;

public class AliyunKeyWord {

    String mainModuleKey = "CourseGamePresenter";
    String fromDeviceKey = "fromDevice";
    String gameNameKey = "gameName";
    String isPreloadKey = "isPreload";
    String envKey = "environment";
    String urlKey = "url";
    String dataKey = "data";

    Map data;
    /**
     * Nullable so that "never set" differs from false; getContent puts null, which org.json treats
     * as removing the key, so isPreload stays absent until setPreload runs.
     */
    Boolean isPreload = null;
    String url;
    String gameName;


    public JSONObject getContent() {
        JSONObject content = new JSONObject();
        try {
            content.put(fromDeviceKey, "android");
            content.put(envKey, OnlineInit.getENV());
            // A null or empty url is left out entirely rather than written as a blank value.
            if (!TextUtils.isEmpty(url))
                content.put(urlKey, url);
            if (!TextUtils.isEmpty(gameName))
                content.put(gameNameKey, gameName);
            content.put(isPreloadKey, isPreload);

            if (null != data)
                content.put(dataKey, data);

        } catch (Exception e) {
            // A failed put stops the filling, but the keys added so far are still returned.
            e.printStackTrace();
        }
        return content;
    }


    public void clear() {
        isPreload = null;
        // Resets to empty strings, which getContent's isEmpty checks skip just as they skip null.
        url = "";
        gameName = "";
        data = null;
    }

    public String getMainModuleKey() {
        return mainModuleKey;
    }

    public Map getData() {
        return data;
    }

    public void setData(Map data) {
        this.data = data;
    }

    /**
     * A null isPreload reads as false.
     */
    public boolean isPreload() {
        return Boolean.TRUE.equals(isPreload);
    }

    public void setPreload(boolean preload) {
        isPreload = preload;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

}
