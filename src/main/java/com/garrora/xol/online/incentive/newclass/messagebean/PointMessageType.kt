package com.garrora.xol.online.incentive.newclass.messagebean

/**
 * Entry order fixes ordinal values, so reordering or inserting entries changes ordinal and
 * compareTo results.
 */
enum class PointMessageType {
    POINT_MSG_TYPE_LIVE_ARRIVE,//直播课签到加分
    POINT_MSG_TYPE_ACCOMPANY,//开课前完成陪伴任务
    POINT_MSG_TYPE_ACCOMPANY_ARRIVE,//陪伴签到加分
    POINT_MSG_TYPE_POINT,//分数加减
    POINT_MSG_TYPE_DONE,//完成任务弹幕+分数加减
    POINT_MSG_TYPE_SERVER,//服务端加分
    POINT_MSG_TYPE_CORRECT,//答题正确
    POINT_MSG_TYPE_ERROR,//答题错误 还原正常的按钮状态
    POINT_MSG_TYPE_COMPLETE,//完成任务
    POINT_MSG_TYPE_RED_COIN,//启动红包雨
    POINT_MSG_TYPE_WATCH_PLAYBACK,//回看加分
    POINT_MSG_TYPE_CLASS_PHOTO,//随堂截图加分
    POINT_MSG_TYPE_ALL_MICROPHONE,//全体-升、降麦
    POINT_MSG_TYPE_NOTE_SEAL,
}
