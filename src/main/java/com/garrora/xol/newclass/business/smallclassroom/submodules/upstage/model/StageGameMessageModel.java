/*
 * Holds one stage-game message: its state, a timestamp, the activity, ability and template ids,
 * and an untyped body map; toString prints all six fields for logs.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.model;

import java.util.Map;

/**
 * Description: 游戏消息信息
 */
public class StageGameMessageModel {

    public StageGameState stageGameState; // 游戏当前状态
    public long timestamp; // 当前时间戳
    public String actId; // 当前游戏唯一id
    public String abilityId; // 游戏类型id
    public String actTempId; // 活动模版id
    public Map body;

    @Override
    public String toString() {
        return "StageGameMessageModel{" +
                "stageGameState=" + stageGameState +
                ", timestamp=" + timestamp +
                ", actId='" + actId + '\'' +
                ", abilityId='" + abilityId + '\'' +
                ", actTempId='" + actTempId + '\'' +
                ", body=" + body +
                '}';
    }
}
