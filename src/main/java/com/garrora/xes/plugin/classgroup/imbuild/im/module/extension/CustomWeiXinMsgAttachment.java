/*
 * Carries a type-6 attachment whose four strings live in a WeChatCardInfo object. parseData
 * replaces that object with one built from the JSON, and packData writes it back under the same
 * four keys. Every getter except getmWeChatCardInfo reads through the card, as packData does. A
 * card must therefore come from the one-argument constructor or from parseData before they are
 * called, or they throw NullPointerException.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.extension;

import com.garrora.xes.app.im.business.parser.CustomAttachment;
import com.garrora.xes.plugin.classgroup.imbuild.im.bean.WeChatCardInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomWeiXinMsgAttachment extends CustomAttachment {
    private final String ICON = "icon";
    private final String TITLE = "title";
    private final String CONTENT = "content";
    private final String URL = "url";



    private String icon;//左图
    private String title;//标题
    private String content;//体内容
    private String url;//链接
    private WeChatCardInfo mWeChatCardInfo;

    public CustomWeiXinMsgAttachment() {
        // The parser maps type 6 to this class, so the two codes must match.
        super(6);
    }

    public CustomWeiXinMsgAttachment(WeChatCardInfo mWeChatCardInfo) {
        this();
        this.mWeChatCardInfo = mWeChatCardInfo;
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // Each key is read on its own, so an absent or null key leaves only its own field null
            // and the other fields are still read.
            mWeChatCardInfo = new WeChatCardInfo();
            // isNull is true both for a missing key and for a JSON null, and either case stores
            // null. Otherwise getString returns the value.
            mWeChatCardInfo.weChatIcon = data.isNull(ICON) ? null : data.getString(ICON);
            mWeChatCardInfo.weChatTitle = data.isNull(TITLE) ? null : data.getString(TITLE);
            mWeChatCardInfo.weChatContent = data.isNull(CONTENT) ? null : data.getString(CONTENT);
            mWeChatCardInfo.weChatUrl = data.isNull(URL) ? null : data.getString(URL);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            // Null card fields are dropped, because put with null removes the key. Unlike in the
            // other attachments here, a JSONException makes this method return null.
            data.put(ICON, mWeChatCardInfo.weChatIcon);
            data.put(TITLE, mWeChatCardInfo.weChatTitle);
            data.put(CONTENT, mWeChatCardInfo.weChatContent);
            data.put(URL, mWeChatCardInfo.weChatUrl);
            return data;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public WeChatCardInfo getmWeChatCardInfo() {
        return mWeChatCardInfo;
    }

    public String getIcon() {
        return mWeChatCardInfo.weChatIcon;
    }

    public String getTitle() {
        return mWeChatCardInfo.weChatTitle;
    }

    @Override
    public String getContent() {
        return mWeChatCardInfo.weChatContent;
    }

    @Override
    public String getPushContent() {
        // The push text is the same string as the content.
        return mWeChatCardInfo.weChatContent;
    }

    public String getUrl() {
        return mWeChatCardInfo.weChatUrl;
    }
}
