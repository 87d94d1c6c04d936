/*
 * Carries one answer-game update in public fields; the fragment acts on it by mStageGameState and
 * hands queId and teamList to the web view.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.model;

import java.util.List;

public class StageGameModel {

    public StageGameState mStageGameState; // 答题游戏状态（sdk发题：SEND，小组答案：TEAM，收差异：RECEIVE，结算：SETTLEMENT）
    public String queId; // 题目id
    public String posMap; // 小组对应答题区域位置信息
    public long answerTime; // 答案时间
    public String myAnswer; // 小组答案
    public List teamSumList;
    public List teamList; // 小、中、大组答案信息
}
