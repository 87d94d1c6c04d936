/*
 * Turns a custom-attachment JSON string into a MsgAttachment and builds such strings for emoji
 * messages. parse reads "type", builds a NimCustomEmojiMsgAttachment only for "emoji", and lets
 * that attachment fill itself through fromJson. packData writes one flat object holding type,
 * emojiId and emojiName.
 */
package com.garrora.xol.base.nim.bean;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.json.JSONObject;

public class NimCustomAttachParser implements MsgAttachmentParser {
    private static final String KEY_TYPE = "type";

    @Override
    public MsgAttachment parse(String json) {
        MsgAttachment attachment=null;
        NimCustomAttachment customAttachment=null;
        try {
            JSONObject obj=new JSONObject(json);
            // getString throws if "type" is absent; the catch below then makes parse return null,
            // and any type other than "emoji" also returns null.
            String type=obj.getString(KEY_TYPE);
            if(type.equals("emoji")){
                customAttachment=new NimCustomEmojiMsgAttachment(type);
            }
            // attachment is set before fromJson runs, so if fromJson throws, the partly filled
            // attachment is still returned.
            attachment =customAttachment;
            if(customAttachment!=null){
                customAttachment.fromJson(obj);
            }
        } catch (Exception e) {
          e.printStackTrace();
        }
        return attachment;
    }

    public static String packData(String type, JSONObject data) {
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_TYPE, type);
            // data.get throws on a missing key; after the catch, the string holds only the keys
            // put so far, for example just "type".
            object.put("emojiId", data.get("emojiId"));
            object.put("emojiName", data.get("emojiName"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
