package com.garrora.xol.newclass.online.ui.messagebox.viewbundle;

/**
 * Message box types. The holder named in each comment is the view that renders that type.
 * AbstractChatMessage stores one in messageType, but its getItemType does not use it.
 */
public enum MESSAGEBOXTYP {
    //消息盒子type

    /**
     * 打印后台文本到邀请卡  CardMessageHolder
     */
    MESSAGEBOXTYPE_SYSTEM,

    /**
     * 打印后台文本到邀请卡，用于客态老师的卡片类型  CardMessageHolder
     */
    MESSAGEBOXTYPE_SYSTEM_FOR_CLIENT,

    /**
     * 打印后台邀请卡类型
     */
    MESSAGEBOXTYPE_TIME,

    /**
     * 后台文本消息区文本消息类型  ChatMessageHolder
     */
    MESSAGEBOXTYPE_NORMAL,

    /**
     * 打印后台发送的Emoji消息
     */
    MESSAGEBOXTYPE_EMOJI,


    /**
     * 后台的快卡，选择卡   CardMessageHolder
     */
    MESSAGEBOXTYPE_CARD_QUICK,


    /**
     * 切换弹窗是的聚合快卡类型类型
     */
    MESSAGEBOXTYPE_CARD_AGGREGATION,


    /**
     * 后台点赞卡的消息类型       LikeMessageHoler
     */
    MESSAGEBOXTYP_LIKE_MES_TYPE,
    /**
     * 点赞卡的排行榜卡片   LikeListMessageHolder
     */
    MESSAGEBOXTYP_CARD_LIKE_LIST,

    /**
     * 总计排行榜的排行榜卡片    TotalListMessageHolder
     */
    MESSAGEBOXTYP_CARD_TOTAL_LIST,


    /**
     * 经验值榜的排行榜卡片    SegmentListMessageHolder
     */
    MESSAGEBOXTYP_CARD_SEGMENT_LIST,
    /**
     * 财富值榜的排行榜卡片    SegmentListMessageHolder
     */

    MESSAGEBOXTYP_CARD_WIN_LIST,

    /**
     * 私聊语音消息
     */
    MESSAGEBOXTYP_PRIVATE_CHAT_VOICE,

    /**
     * 私聊接待老师页头
     */
    MESSAGEBOXTYP_PRIVATE_HEAD_TIP,

    /**
     * 邀请卡：学生向客服咨询答疑
     */
    MESSAGEBOXTYPE_ASK_HELP,

    /**
     * 拍一拍回复
     */
    MESSAGEBOXTYPE_PAT_REPLY,

    /**
     * 邀请卡：激励
     */
    MESSAGEBOXTYPE_EXCITATION;

}
