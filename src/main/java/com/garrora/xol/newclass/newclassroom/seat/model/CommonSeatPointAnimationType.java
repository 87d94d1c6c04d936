package com.garrora.xol.newclass.newclassroom.seat.model;

/**
 * 类描述 common seat prompt 动画button 具体动画类型，
 */
public enum CommonSeatPointAnimationType {
    /**
     * Entries have no explicit codes, so inserting or reordering entries changes their ordinal()
     * values.
     */
    ARRIVE_POINT_TYPE,//到场值
    ACCOMPANY_POINT_TYPE,//陪伴值
    ACCOMPANY_AWARD_POINT_TYPE,//陪伴值奖励
    INTERACTION_ERROR,//互动页错误，申请结束
    INTERACTION_CORRECT,//互动页正确，申请结束
    INTERACTION_COMPLETE,//互动页结束
    TEACHER_AWARD,//老师奖励
    TEACHER_RED_COIN_AWARD,//老师奖励红色代币推送
    POINT_ANIMATION_ANOTHER_STU,//别人点赞
    POINT_WATCH_PLAYBACK,//观看回放奖励
    POINT_CLASS_PHOTO,//群合影奖励
    POINT_ALL_MICROPHONE,//  全员麦克风 奖励
    POINT_MSG_TYPE_NOTE_SEAL//笔记印章 奖励
}
