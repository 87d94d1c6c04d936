package com.garrora.xes.plugin.classgroup.imbuild.im.module.extension;

/**
 * 自定义消息
 */
public interface CustomAttachmentType {

    /**
     * Type codes handed to CustomAttachment by each attachment class. The values are not
     * contiguous, so a new type needs a code that no class already uses.
     */
    int CONFIRM = 1; //已确认

    int NOTALKING = 2;

    int CUSTOMFILE = 3;

    int AUTO_CHAT = 5;

    int WEIXINMSG = 6; // 公众号消息

    int IMAGEWORD = 7;//教案图文消息

    int ITSCARD = 10;//IT明星卡片

    int DTANSWERREPORT = 11;//大题答疑报告

    int CORRECTIONREPORT = 12;//订正报告

    int MEDALCARD = 13;//勋章卡片

    int STUDENTINFO = 14;//学员信息卡片

    int CLASSRROOMSKETCH = 15;//课堂速写

    int ANSWERNOTICE = 16;//抢答

    int STARHOMEWORK = 17;//星课后作业

    int CORRECTMISTAKES = 18;//一键订正

    int LONGVIDEO = 19;//长视频

    /* 课堂速写相关 21-29*/
    int SIMILAR_IMAGEWORD = 21;//相似教案

    int SIMILAR_LESSONPLAN = 22;//教案推荐

    int SIMILAR_WEEK = 23;//周报推荐

    int SIMILAR_ITSCARD = 24;//相似IT明星

    int SIMILAR_CLASSRROOMSKETCH = 25;//相似课堂速写

    int SIMILAR_FILE = 26;//相似资料

    /* 课堂模块 */
    int SHARELESSONPLAN = 103; //分享的课件

    /* 群哟聊天模块 */
    int COMMON_QUESTION = 104; //常见问题
}
