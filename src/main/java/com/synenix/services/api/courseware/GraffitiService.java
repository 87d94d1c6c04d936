/*
 * Declares whiteboard graffiti hooks on top of IService and ICommon. Every method has an empty
 * default body, so an implementer overrides only the hooks it needs and the rest do nothing.
 */
package com.synenix.services.api.courseware;

import com.synenix.services.api.abs.ICommon;
import com.garrora.service_provider.IService;

import org.json.JSONObject;

public interface GraffitiService extends IService, ICommon {
    /**
     * 重置涂鸦页面
     */
    default void returnGraffitiView() {}

    /**
     * 特殊处理seek事件
     */
    default void handleSeekAction() {}

    default void onlyHandleSignalInteractionGraffiti(String interactionType, JSONObject data, String moduleStage) {}

    /**
     * 腾讯同步白板消息
     * @param pageId
     * @param signal
     */
    default void handleTencentWhiteBoardSignal(String pageId, String signal) {}
}
