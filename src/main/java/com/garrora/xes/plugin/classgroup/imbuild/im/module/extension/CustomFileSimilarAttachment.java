/*
 * Custom IM attachment of type SIMILAR_FILE that carries a recommended file entry with a title,
 * URL, icon, description and type label. parseData reads these fields plus a push text, and
 * packData writes the five entry fields back. getContent builds the bracketed preview from the
 * type label.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.extension;

import android.text.TextUtils;

import com.garrora.xes.app.im.business.parser.CustomAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 相似资料推荐，文件点击相似的时候出现
 */
public class CustomFileSimilarAttachment extends CustomAttachment {
    private String title;
    private String url;
    private String icon;
    private String msgTypeName;
    private String des;
    private final String SIMILAR_TITLE = "title";
    private final String SIMILAR_URL = "url";
    private final String SIMILAR_ICON = "icon";
    private final String SIMILAR_DES = "content";
    private final String SIMILAR_RECENTLIST_CONTENT = "msgTypeName";
    private final String SIMILAR_IMAGE = "image";
    private String pushContent;
    private final String SIMILAR_PUSHCONTENT = "pushContent";

    public CustomFileSimilarAttachment() {
        super(CustomAttachmentType.SIMILAR_FILE);
    }

    @Override
    protected void parseData(JSONObject data) {
        // optString returns an empty string for any absent key, so parsing never throws and never
        // leaves a field null.
        title = data.optString(SIMILAR_TITLE);
        url = data.optString(SIMILAR_URL);
        icon = data.optString(SIMILAR_ICON);
        msgTypeName = data.optString(SIMILAR_RECENTLIST_CONTENT);
        des = data.optString(SIMILAR_DES);
        pushContent= data.optString(SIMILAR_PUSHCONTENT);

    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The packed payload holds five keys and carries no push text.
            jsonObject.put(SIMILAR_TITLE, title);
            jsonObject.put(SIMILAR_URL, url);
            jsonObject.put(SIMILAR_ICON, icon);
            jsonObject.put(SIMILAR_RECENTLIST_CONTENT, msgTypeName);
            jsonObject.put(SIMILAR_DES, des);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public String getMsgTypeName() {
        return msgTypeName;
    }

    @Override
    public String getContent() {
        // A null or empty label gives "", and a label X gives "[X]".
        return TextUtils.isEmpty(msgTypeName) ? "" : "[" + msgTypeName + "]";
    }

    public String getDes() {
        return des;
    }

    @Override
    public String getPushContent() {
        // Only parseData assigns pushContent, so this returns null on an instance it has not
        // filled.
        return pushContent;
    }
}
