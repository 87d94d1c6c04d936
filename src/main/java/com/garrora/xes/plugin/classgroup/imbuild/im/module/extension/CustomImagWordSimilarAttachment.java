/*
 * Holds a custom attachment fixed to type 21 for an image-and-text card with title, link, icon,
 * description and a type name. parseData uses optString, so absent keys become empty strings.
 * packData writes five keys back, without pushContent. getContent brackets msgTypeName for the
 * preview, and getPushContent returns the parsed pushContent.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.extension;

import android.text.TextUtils;

import com.garrora.xes.app.im.business.parser.CustomAttachment;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomImagWordSimilarAttachment extends CustomAttachment {
    private final String SIMILAR_TITLE = "title";
    private final String SIMILAR_URL = "url";
    private final String SIMILAR_ICON = "icon";
    /**
     * The des field is read from and written to the key "content", not "des", so getDes returns
     * the card's content text.
     */
    private final String SIMILAR_DES = "content";
    private final String SIMILAR_RECENTLIST_CONTENT = "msgTypeName";
    private final String SIMILAR_IMAGE = "image";
    private final String SIMILAR_PUSHCONTENT = "pushContent";
    private String title;
    private String url;
    private String icon;
    private String des;
    private String msgTypeName;
    private String pushContent;

    public CustomImagWordSimilarAttachment() {
        super(21);
    }

    @Override
    protected void parseData(JSONObject jsonObject) {
        title = jsonObject.optString(SIMILAR_TITLE);
        url = jsonObject.optString(SIMILAR_URL);
        icon = jsonObject.optString(SIMILAR_ICON);
        msgTypeName = jsonObject.optString(SIMILAR_RECENTLIST_CONTENT);
        des = jsonObject.optString(SIMILAR_DES);
        pushContent = jsonObject.optString(SIMILAR_PUSHCONTENT);
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();

        try {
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
        // A null or empty msgTypeName yields an empty string; otherwise "Notice", for example,
        // becomes "[Notice]".
        if (TextUtils.isEmpty(this.msgTypeName)) {
            return "";
        }
        return "[" + this.msgTypeName + "]";
    }

    public String getDes() {
        return des;
    }

    @Override
    public String getPushContent() {
        return pushContent;
    }
}
