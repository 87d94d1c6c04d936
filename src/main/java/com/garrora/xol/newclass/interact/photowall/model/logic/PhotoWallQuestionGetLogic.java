/*
 * Looks up a question body in the stored interaction templates. It first finds the template by id
 * in TemplateStorage, then finds the task by question id, and logs and returns null when either
 * lookup misses.
 */
package com.garrora.xol.newclass.interact.photowall.model.logic;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.InteractionTemplateInfo;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.base.business.global.TemplateStorage;

public class PhotoWallQuestionGetLogic {


    /**
     * 获取当前应该做的题
     */
    public static InteractionTemplateInfo.QueBodyModel getQuestionBody(String interactionTemplateId, String queId) {
        InteractionTemplateMapInfo mapInfo = TemplateStorage.getInstance().getTemplate(interactionTemplateId);
        if (mapInfo == null) {
            AliyunLogManager.logger().addMainModule("ChoiceQuestionGetLogic")
                    .addSubModule("getQuestionBody").addContent("模版为空;questionMap:").log();
            return null;
        }

        // The log content tells a missing question apart from a missing template, so callers get
        // null in both cases but the logs still differ.
        InteractionTemplateInfo.QueBodyModel targetQuestionInfo = mapInfo.tasks.get(queId);
        if (targetQuestionInfo == null) {
            AliyunLogManager.logger().addMainModule("ChoiceQuestionGetLogic")
                    .addSubModule("getQuestionBody").addContent("题目为空").log();
            return null;
        }
        return targetQuestionInfo;
    }

}
