/*
 * Emoji payload of a custom attachment, holding an id and a name and converting them to and from a
 * JSONObject through the packData and parseData overrides of NimCustomAttachment.
 */
package com.garrora.xol.base.nim.bean;

import org.json.JSONObject;

public class NimCustomEmojiMsgAttachment extends NimCustomAttachment {

    private String emojiId;
    private String emojiName;
    public NimCustomEmojiMsgAttachment(String type) {
        super(type);
    }

    public String getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(String emojiId) {
        this.emojiId = emojiId;
    }

    public String getEmojiName() {
        return emojiName;
    }

    public void setEmojiName(String emojiName) {
        this.emojiName = emojiName;
    }

    @Override
    public JSONObject packData() {
        JSONObject object=new JSONObject();
        try {
            // On Android, JSONObject.put with a null value removes the key, so a null id or name
            // is left out of the packed object.
            object.put("emojiId",emojiId);
            object.put("emojiName",emojiName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public void parseData(JSONObject data) {
        try {
            // emojiName is read first; if it is missing, getString throws and emojiId is not read
            // either.
            this.emojiName=data.getString("emojiName");
            this.emojiId=data.getString("emojiId");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
