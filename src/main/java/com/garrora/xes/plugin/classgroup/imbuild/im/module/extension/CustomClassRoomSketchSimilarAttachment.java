/*
 * Custom IM attachment of type SIMILAR_CLASSRROOMSKETCH that carries one recommended item: a
 * title, body, teacher name, target URL, two image URLs, a type label and an action string. The
 * full constructor fills these fields when sending, and parseData fills them from a received JSON
 * object. packData writes them back under the same keys, and getContent turns the type label into
 * the bracketed preview text.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.extension;

import android.text.TextUtils;

import com.garrora.xes.app.im.business.parser.CustomAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 相似资料推荐，课堂速写点击相似的时候出现
 */
public class CustomClassRoomSketchSimilarAttachment extends CustomAttachment {

    /**
     * These are the JSON key names. The field similar_icon_video is stored under the key
     * pictureUrl, and similar_icon_pic under contentUrl.
     */
    private final String SIMILAR_TITLE = "title";
    private final String SIMILAR_CONTENT = "content";
    private final String SIMILAR_ICON_VIDEO = "pictureUrl";
    private final String SIMILAR_ICON_PIC = "contentUrl";
    private final String SIMILAR_URL = "toUrl";
    private final String SIMILAR_RECENTLIST_CONTENT = "msgTypeName";
    private final String SIMILAR_TEACHER_NAME = "teacherName";
    private final String SIMILAR_WITHACTION = "withAction";
    private final String SIMILAR_PUSHCONTENT = "pushContent";
    private String similar_title;
    private String similar_content;
    private String similar_icon_video;
    private String similar_url;
    private String similar_icon_pic;
    private String similar_teacher_name;
    private String similar_recentList_content;
    private String withAction;
    /**
     * Only parseData assigns pushContent, so on an instance built with the full constructor it
     * stays null.
     */
    private String pushContent;

    public CustomClassRoomSketchSimilarAttachment(String title, String content, String icon_pic,
                                                  String icon_video, String url, String teacherName, String recentList_content,
                                                  String withAction) {
        // Chaining to the no-argument constructor sets the attachment type before the fields are
        // assigned.
        this();
        this.similar_title = title;
        this.similar_content = content;
        this.similar_icon_video = icon_video;
        this.similar_url = url;
        this.similar_icon_pic = icon_pic;
        this.similar_teacher_name = teacherName;
        this.similar_recentList_content = recentList_content;
        this.withAction = withAction;
    }

    public CustomClassRoomSketchSimilarAttachment() {
        super(CustomAttachmentType.SIMILAR_CLASSRROOMSKETCH);
    }

    @Override
    protected void parseData(JSONObject data) {
        // optString returns an empty string rather than null for an absent key, so a parsed
        // instance never holds null in these fields.
        similar_title = data.optString(SIMILAR_TITLE);
        similar_content = data.optString(SIMILAR_CONTENT);
        similar_teacher_name = data.optString(SIMILAR_TEACHER_NAME);
        similar_url = data.optString(SIMILAR_URL);
        similar_icon_pic = data.optString(SIMILAR_ICON_PIC);
        similar_icon_video = data.optString(SIMILAR_ICON_VIDEO);
        similar_recentList_content = data.optString(SIMILAR_RECENTLIST_CONTENT);
        withAction = data.optString(SIMILAR_WITHACTION);
        pushContent = data.optString(SIMILAR_PUSHCONTENT);
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();

        try {
            // On Android, JSONObject.put with a null value removes the key instead of storing it,
            // so any field left null is simply absent from the packed output.
            jsonObject.put(SIMILAR_TITLE, similar_title);
            jsonObject.put(SIMILAR_CONTENT, similar_content);
            jsonObject.put(SIMILAR_TEACHER_NAME, similar_teacher_name);
            jsonObject.put(SIMILAR_URL, similar_url);
            jsonObject.put(SIMILAR_ICON_VIDEO, similar_icon_video);
            jsonObject.put(SIMILAR_ICON_PIC, similar_icon_pic);
            jsonObject.put(SIMILAR_RECENTLIST_CONTENT, similar_recentList_content);
            jsonObject.put(SIMILAR_WITHACTION, withAction);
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

    public String getSimilarUrl() {
        return similar_url;
    }

    public String getSimilarRecentListContent() {
        return similar_recentList_content;
    }

    public String getSimilarIconVideo() {
        return similar_icon_pic;
    }

    public String getSimilarIconPic() {
        return similar_icon_video;
    }

    public String getSimilarTeacherName() {
        return similar_teacher_name;
    }

    public String getWithAction() {
        return withAction;
    }

    @Override
    public String getContent() {
        // A null or empty label gives an empty preview, and a label X gives "[X]".
        return TextUtils.isEmpty(similar_recentList_content) ? "" : "[" + similar_recentList_content + "]";
    }

    @Override
    public String getPushContent() {
        return pushContent;
    }

}
