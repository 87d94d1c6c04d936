/*
 * Custom IM attachment of type CONFIRM that holds a text and a message id under the keys content
 * and messageId. The text also serves as the preview and push content.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.extension;

import com.garrora.xes.app.im.business.parser.CustomAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发给老师已确认消息
 */

public class CustomConfirmAttachment extends CustomAttachment {

    private final String mCONTENT = "content";
    private final String mMESSAGEID = "messageId";
    private String content;
    private String messageId;

    public CustomConfirmAttachment(String content, String messageId) {
        // Chaining to the no-argument constructor sets the CONFIRM type.
        this();
        this.content = content;
        this.messageId=messageId;
    }

    public CustomConfirmAttachment() {
        super(CustomAttachmentType.CONFIRM);
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // The fields are read in order, so a payload without content leaves messageId unread;
            // the exception is only printed.
            content = data.getString(mCONTENT);
            messageId = data.getString(mMESSAGEID);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put(mCONTENT,content);
            data.put(mMESSAGEID,messageId);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getPushContent() {
        return content;
    }

    public String getMessageId() {
        return messageId;
    }
}
