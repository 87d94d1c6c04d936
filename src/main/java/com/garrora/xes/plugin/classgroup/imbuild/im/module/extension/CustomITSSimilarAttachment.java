/*
 * Holds a custom attachment fixed to type 24 that carries title, link, icon, description, image
 * and two type-name strings. parseData reads every field with optString, so missing keys become
 * empty strings instead of throwing. packData writes the keys other than pushContent back.
 * getContent builds the list preview from msgTypeName, and getPushContent returns the parsed
 * pushContent as is.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.extension;

import android.text.TextUtils;

import com.garrora.xes.app.im.business.parser.CustomAttachment;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomITSSimilarAttachment extends CustomAttachment {
    private final String SIMILAR_TITLE = "title";
    private final String SIMILAR_URL = "url";
    private final String SIMILAR_ICON = "icon";
    private final String SIMILAR_DES = "des";
    private final String SIMILAR_MESSAGETYPENAME = "messageTypeName";
    /**
     * msgTypeName feeds the preview text in getContent, while messageTypeName, under its own key,
     * is only stored and returned by its getter.
     */
    private final String SIMILAR_RECENTLIST_CONTENT = "msgTypeName";
    private final String SIMILAR_IMAGE = "image";
    private final String SIMILAR_PUSHCONTENT ="pushContent";
    private String title;
    private String pushContent;
    private String url;
    private String icon;
    private String des;
    private String messageTypeName;
    private String msgTypeName;
    private String image;

    public CustomITSSimilarAttachment() {
        super(24);
    }

    @Override
    protected void parseData(JSONObject jsonObject) {
        // optString yields an empty string for an absent key, so after parsing no field here is
        // null.
        title = jsonObject.optString(SIMILAR_TITLE);
        url = jsonObject.optString(SIMILAR_URL);
        icon = jsonObject.optString(SIMILAR_ICON);
        des = jsonObject.optString(SIMILAR_DES);
        messageTypeName = jsonObject.optString(SIMILAR_MESSAGETYPENAME);
        msgTypeName = jsonObject.optString(SIMILAR_RECENTLIST_CONTENT);
        pushContent = jsonObject.optString(SIMILAR_PUSHCONTENT);
        image = jsonObject.optString(SIMILAR_IMAGE);
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(SIMILAR_TITLE, title);
            jsonObject.put(SIMILAR_URL, url);
            jsonObject.put(SIMILAR_ICON, icon);
            jsonObject.put(SIMILAR_DES, des);
            jsonObject.put(SIMILAR_MESSAGETYPENAME, messageTypeName);
            jsonObject.put(SIMILAR_RECENTLIST_CONTENT, msgTypeName);
            jsonObject.put(SIMILAR_IMAGE, image);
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

    public String getDes() {
        return des;
    }

    public String getIcon() {
        return icon;
    }

    public String getMsgTypeName() {
        return msgTypeName;
    }

    public String getMessageTypeName() {
        return messageTypeName;
    }

    public String getImage() {
        return image;
    }

    @Override
    public String getContent() {
        // Wraps the type name in brackets, so "Quiz" becomes "[Quiz]"; a null or empty name gives
        // an empty preview rather than "[]".
        if (TextUtils.isEmpty(this.msgTypeName)) {
            return "";
        }
        return "[" + this.msgTypeName + "]";
    }

    @Override
    public String getPushContent() {
        return pushContent;
    }
}
