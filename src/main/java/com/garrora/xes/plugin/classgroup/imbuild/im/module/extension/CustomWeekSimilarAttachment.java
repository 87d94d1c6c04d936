/*
 * Holds a chat attachment with type code 23. Its fields come from a JSON object and go back into
 * one: parseData fills them from incoming data, and packData writes them under the same key
 * constants. getContent returns the msgTypeName value in square brackets, or an empty string when
 * that value is missing.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.extension;

import android.text.TextUtils;

import com.garrora.xes.app.im.business.parser.CustomAttachment;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomWeekSimilarAttachment extends CustomAttachment {
    /**
     * These key names are shared by parseData and packData, so renaming one changes the JSON read
     * and written in both directions.
     */
    private final String SIMILAR_TITLE = "title";
    private final String SIMILAR_CONTENT = "content";
    private final String SIMILAR_ICON = "icon";
    private final String SIMILAR_URL = "toUrl";
    private final String SIMILAR_ATTACHMENT = "attachment";
    private final String SIMILAR_RECENTLIST_CONTENT = "msgTypeName";
    private final String SIMILAR_NAME = "name";
    private final String SIMILAR_PUSHCONTENT = "pushContent";



    private String similar_title;

    private String similar_content;

    private String similar_icon;

    private String similar_url;


    private String similar_attachment;

    private String similar_recentList_content;


    private String name;

    private String pushContent;//推送 简短提示内容

    public CustomWeekSimilarAttachment() {
        // The parser in this package maps type 23 to this class, so this code and that case must
        // stay equal.
        super(23);
    }

    /**
     * Sets seven fields from the arguments; pushContent is not a parameter and stays null until
     * parseData runs.
     */
    public CustomWeekSimilarAttachment(String similar_title, String similar_content, String similar_icon, String similar_url, String similar_attachment, String similar_recentList_content, String name) {
        this();
        this.similar_title = similar_title;
        this.similar_content = similar_content;
        this.similar_icon = similar_icon;
        this.similar_url = similar_url;
        this.similar_attachment = similar_attachment;
        this.similar_recentList_content = similar_recentList_content;
        this.name = name;
    }


    @Override
    protected void parseData(JSONObject data) {
        // optString gives an empty string, not null, for a missing key, so a parsed attachment has
        // no null fields from absent keys.
        similar_title = data.optString(SIMILAR_TITLE);
        similar_content = data.optString(SIMILAR_CONTENT);
        similar_icon = data.optString(SIMILAR_ICON);
        similar_url = data.optString(SIMILAR_URL);
        similar_attachment = data.optString(SIMILAR_ATTACHMENT);
        similar_recentList_content = data.optString(SIMILAR_RECENTLIST_CONTENT);
        name = data.optString(SIMILAR_NAME);
        pushContent = data.optString(SIMILAR_PUSHCONTENT);
    }

    @Override
    protected JSONObject packData() {
        // A JSONException is only printed, and the object is returned with the keys added so far.
        // JSONObject.put with a null value removes the key, so null fields are left out.
        JSONObject data = new JSONObject();
        try {
            data.put(SIMILAR_TITLE, similar_title);
            data.put(SIMILAR_CONTENT, similar_content);
            data.put(SIMILAR_ICON, similar_icon);
            data.put(SIMILAR_URL, similar_url);
            data.put(SIMILAR_ATTACHMENT, similar_attachment);
            data.put(SIMILAR_RECENTLIST_CONTENT, similar_recentList_content);
            data.put(SIMILAR_NAME, name);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    public String getSimilarTitle() {
        return similar_title;
    }

    public String getSimilarContent() {
        return similar_content;
    }

    public String getSimilarIcon() {
        return similar_icon;
    }

    public String getSimilarUrl() {
        return similar_url;
    }

    public String getSimilarAttachment() {
        return similar_attachment;
    }

    public String getSimilarRecentListContent() {
        return similar_recentList_content;
    }

    @Override
    public String getContent() {
        // TextUtils.isEmpty treats null and "" alike, so both give "". A value of "Weekly" gives
        // "[Weekly]".
        if (TextUtils.isEmpty(similar_recentList_content)){
            return "";
        }else{
            return "["+similar_recentList_content+"]";
        }


    }

    public String getName() {
        return name;
    }

    @Override
    public String getPushContent() {
        // Stays null for an attachment built by a constructor and never parsed.
        return pushContent;
    }
}
