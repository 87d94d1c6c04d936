/*
 * Holds a lesson-plan card attachment whose type defaults to 22 but can be chosen through the full
 * constructor. Fields are filled either by that constructor or by parseData, which uses optString
 * so missing keys become empty strings. packData writes six keys back, leaving out pushContent.
 * Both getContent and getPushContent build their text from the recent-list type name by wrapping
 * it in brackets.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.extension;

import android.text.TextUtils;

import com.garrora.xes.app.im.business.parser.CustomAttachment;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomLessonPlanSimilarAttachment extends CustomAttachment {

    private final String SIMILAR_TITLE = "title";
    private final String SIMILAR_CONTENT = "content";
    private final String SIMILAR_ICON = "icon";
    private final String SIMILAR_URL = "url";
    private final String SIMILAR_ATTACHMENT = "attachment";
    /**
     * Key for the type name shown in the recent-conversation list; it feeds both getContent and
     * getPushContent.
     */
    private final String SIMILAR_RECENTLIST_CONTENT = "msgTypeName";
    private final String SIMILAR_PUSHCONTENT = "pushContent";
    private String similar_title;
    private String similar_content;
    private String similar_icon;
    private String similar_url;
    private String similar_attachment;
    private String similar_recentList_content;
    private String pushContent;

    public CustomLessonPlanSimilarAttachment() {
        super(22);
    }

    /**
     * Lets the caller choose the type instead of the default 22. pushContent is not set here, so
     * it stays null.
     */
    public CustomLessonPlanSimilarAttachment(int type, String similar_title, String similar_content, String similar_icon, String similar_url, String similar_attachment, String similar_recentList_content) {
        super(type);
        this.similar_title = similar_title;
        this.similar_content = similar_content;
        this.similar_icon = similar_icon;
        this.similar_url = similar_url;
        this.similar_attachment = similar_attachment;
        this.similar_recentList_content = similar_recentList_content;
    }

    @Override
    protected void parseData(JSONObject jsonObject) {
        // optString does not throw here, so a missing key leaves that field as an empty string
        // instead of aborting the parse.
        similar_title = jsonObject.optString(SIMILAR_TITLE);
        similar_content = jsonObject.optString(SIMILAR_CONTENT);
        similar_icon = jsonObject.optString(SIMILAR_ICON);
        similar_url = jsonObject.optString(SIMILAR_URL);
        similar_attachment = jsonObject.optString(SIMILAR_ATTACHMENT);
        similar_recentList_content = jsonObject.optString(SIMILAR_RECENTLIST_CONTENT);
        pushContent = jsonObject.optString(SIMILAR_PUSHCONTENT);
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(SIMILAR_TITLE, similar_title);
            jsonObject.put(SIMILAR_CONTENT, similar_content);
            jsonObject.put(SIMILAR_ICON, similar_icon);
            jsonObject.put(SIMILAR_URL, similar_url);
            jsonObject.put(SIMILAR_ATTACHMENT, similar_attachment);
            jsonObject.put(SIMILAR_RECENTLIST_CONTENT, similar_recentList_content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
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
        // "Lesson plan", for example, gives "[Lesson plan]"; a null or empty name gives "" so no
        // bare "[]" is shown.
        if (TextUtils.isEmpty(similar_recentList_content)) {
            return "";
        }
        return "[" + similar_recentList_content + "]";
    }

    @Override
    public String getPushContent() {
        // Gives the same result as getContent, built from the type name rather than from the
        // parsed pushContent field.
        if (TextUtils.isEmpty(similar_recentList_content)) {
            return "";
        }
        return "[" + similar_recentList_content + "]";
    }
}
