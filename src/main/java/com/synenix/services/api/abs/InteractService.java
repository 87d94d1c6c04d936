/*
 * Combines IService with the ICommon hooks. configInteractType is the only method without a
 * default body, so it is the one method an implementer must write.
 */
package com.synenix.services.api.abs;

import com.garrora.service_provider.IService;

import java.util.List;

import org.json.JSONObject;

public interface InteractService extends IService, ICommon {

    default void handleInteractRecoveryMessages(String eventKey, JSONObject data){}

    String configInteractType();

    default void setStuIds(List<String> stuIds){}

    default void handleVideoPlaying(Boolean isPlaying){}

    /**
     * 处理结算时强制关闭
     */
    default void handleForceFinishInteraction(String json){}

    //处理结算时 结算成绩
    default void handleCommitAnswerResult(JSONObject data){}

    /**
     * Returns false unless overridden, so an implementer that does not override it reports no
     * interaction.
     */
    default boolean isInteractStatus(){return false;}
}
