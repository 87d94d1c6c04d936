/*
 * Custom IM attachment of type AUTO_CHAT whose whole payload is an AutoChatInfo. Gson maps it in
 * both directions, and the info's title serves as both the preview and the push text.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.extension;

import com.google.gson.Gson;
import com.garrora.xes.app.im.business.parser.CustomAttachment;
import com.garrora.xes.plugin.classgroup.imbuild.im.bean.AutoChatInfo;

import org.json.JSONObject;

/**
 * 布置引导消息
 */

public class CustomAutoChatAttachment extends CustomAttachment {

    private AutoChatInfo autoChatInfo;


    public CustomAutoChatAttachment() {
        super(CustomAttachmentType.AUTO_CHAT);
    }

    @Override
    protected void parseData(JSONObject data) {
        try{
            Gson gson = new Gson();
            // A parse failure is only printed and leaves autoChatInfo as it was, which is null on
            // a fresh instance.
            autoChatInfo= gson.fromJson(data.toString(), AutoChatInfo.class);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject packData() {
        try {
            Gson gson = new Gson();
            return new JSONObject(gson.toJson(autoChatInfo));
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getContent() {
        // getContent and getPushContent dereference the info, so parseData must succeed before
        // either is called.
        return getAutoChatInfo().getTitle();
    }

    @Override
    public String getPushContent() {
        return getAutoChatInfo().getTitle();
    }


    public AutoChatInfo getAutoChatInfo() {
        return autoChatInfo;
    }
}
