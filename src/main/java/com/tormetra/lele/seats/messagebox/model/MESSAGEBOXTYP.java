package com.tormetra.lele.seats.messagebox.model;

/**
 * 消息标识
 */
public enum MESSAGEBOXTYP {
    //系统消息
    MESSAGEBOXTYPE_SYSTEM,
    //客户端系统消息
    MESSAGEBOXTYPE_SYSTEM_FOR_CLIENT,
    //时间消息
    MESSAGEBOXTYPE_TIME,
    //常规消息
    MESSAGEBOXTYPE_NORMAL,
    //卡片快速创建消息
    MESSAGEBOXTYPE_CARD_QUICK,
    //卡片聚合消息
    MESSAGEBOXTYPE_CARD_AGGREGATION,
    //点赞消息
    MESSAGEBOXTYP_LIKE_MES_TYPE,
    //卡片点赞榜单列表样式
    MESSAGEBOXTYP_CARD_LIKE_LIST,
    //卡片总榜样式榜单显示
    MESSAGEBOXTYP_CARD_TOTAL_LIST,
    //卡片段位榜单
    MESSAGEBOXTYP_CARD_SEGMENT_LIST,
    //卡片连胜详情榜
    MESSAGEBOXTYP_CARD_WIN_LIST,
    //私聊单音频消息
    MESSAGEBOXTYP_PRIVATE_CHAT_VOICE,
    //私聊头像提示
    MESSAGEBOXTYP_PRIVATE_HEAD_TIP,
    // 拍一拍回复
    MESSAGEBOXTYPE_PAT_REPLY,
    // 激励标签
    MESSAGEBOXTYPE_EXCITATION
}
