/*
 * Receives signaling messages for the tools layer. It declares pressSpeakAuthorized as its only
 * consumed type. consumeMessage forwards payloads of that type to
 * ToolsServiceImpl.handlePressSpeakAuthorized and ignores other types. ToolsServiceImpl creates
 * and registers it, and unregisters it on release.
 */
package com.tormetra.lele.lele_sdk.layer.tools.service;

import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;

import org.json.JSONObject;

/**
 * 发言权信令消息消费者
 */
public class ToolsSignalConsumer extends AbsSignalMessageConsumer {

    private ToolsServiceImpl toolsService;
    public static final String TYPE_PRESS_SPEAK_AUTHORIZED = "pressSpeakAuthorized";

    public ToolsSignalConsumer(ToolsServiceImpl systemService) {
        this.toolsService = systemService;
    }

    @Override
    public void consumeMessage(JSONObject msgJson, String msgType, String channel) {
          // msgType must be non-null, since equals is called on it rather than on the constant.
          if(msgType.equals(TYPE_PRESS_SPEAK_AUTHORIZED)){
              toolsService.handlePressSpeakAuthorized(msgJson);
          }
    }

    @Override
    public String[] configConsumedSignalType() {
        // The one-element array lists the only type the dispatcher is told to route here.
        return new String[]{
                TYPE_PRESS_SPEAK_AUTHORIZED
        };
    }

}
