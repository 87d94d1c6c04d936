/*
 * Holds a mixed image-and-text chat attachment of type 7 with icon, title, content and link
 * strings. It can be built directly from the four values or filled by parseData. packData writes
 * the same four keys, so packing then parsing restores them. The content string serves as both the
 * list preview and the push text.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.extension;

import com.garrora.xes.app.im.business.parser.CustomAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图文混排消息
 */

public class CustomImageWordAttachment extends CustomAttachment {

    private final String ICON = "icon";
    private final String TITLE = "title";
    private final String CONTENT = "content";
    private final String URL = "url";

    private String icon;
    private String title;
    private String content;
    private String url;

    public CustomImageWordAttachment() {
        super(7);
    }

    /**
     * Calls this() first so the type is set to 7 before the four fields are assigned.
     */
    public CustomImageWordAttachment(String icon, String title, String content, String url) {
        this();
        this.icon = icon;
        this.title = title;
        this.content = content;
        this.url = url;
    }

    @Override
    protected void parseData(JSONObject jsonObject) {
        // getString throws on the first missing or null key. Earlier fields stay set, later ones
        // keep their previous values, and the error is only printed.
        try {
            icon = jsonObject.getString(ICON);
            title = jsonObject.getString(TITLE);
            content = jsonObject.getString(CONTENT);
            url = jsonObject.getString(URL);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(ICON, icon);
            jsonObject.put(TITLE, title);
            jsonObject.put(CONTENT, content);
            jsonObject.put(URL, url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getPushContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
