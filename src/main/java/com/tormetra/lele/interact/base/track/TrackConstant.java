/*
 * Collects tracking points as shared static constants, each built once at class load by
 * TrackPoint.N from an event key and a Chinese label. Keys starting with view_ mark screen
 * exposures and keys starting with click_ mark taps, matching what the labels describe. The groups
 * cover the works wall, the PK game, praise lists and red envelopes, the yes/no widget, ABC
 * presets and notebook stamping.
 */
package com.tormetra.lele.interact.base.track;

import com.tormetra.lele.lib_base.business.track.TrackPoint;

public class TrackConstant {

    //====作品墙相关====
    public final static TrackPoint WORKS_WALL_VIEW_BEGIN = TrackPoint.N("view_workGameBegin", "作品游戏开始曝光");

    /**
     * Per its label, this view is recorded after a student submits. The BY_TEACHER variants below
     * record wall and detail views driven by the teacher.
     */
    public final static TrackPoint WORKS_WALL_VIEW_WALL = TrackPoint.N("view_workGameWall", "学生完成提交后作品墙界面曝光");

    public final static TrackPoint WORKS_WALL_VIEW_WALL_BY_TEACHER = TrackPoint.N("view_workGameWallByTeacher", "老师操作作品表扬曝光");

    public final static TrackPoint WORKS_WALL_VIEW_WALL_DETAIL_BY_STU = TrackPoint.N("view_workGameWallDetailByStu", "学生操作作品详情曝光");

    public final static TrackPoint WORKS_WALL_VIEW_WALL_DETAIL_BY_TEACHER = TrackPoint.N("view_workGameWallDetailByTeacher", "老师操作作品详情曝光");

    public final static TrackPoint WORKS_WALL_CLICK_SUBMIT_WORK = TrackPoint.N("click_submitWork", "学生提交作品");

    public final static TrackPoint WORKS_WALL_CLICK_LIKE_AT_WORK_GAME = TrackPoint.N("click_likeAtWorkGame", "点击点赞按钮");


    //====pk游戏相关====
    public final static TrackPoint PK_GAME_BEGIN = TrackPoint.N("view_pkGameBegin", "PK游戏开始界面曝光");

    /**
     * PK keys mostly follow the view_pkGame and click_pkGame pattern.
     */
    public final static TrackPoint PK_GAME_FINISH_ANSWER = TrackPoint.N("view_pkGameFinishAnswer", "PK游戏作答完成界面曝光");

    public final static TrackPoint PK_GAME_CLICK_CHECK_PARSE = TrackPoint.N("click_pkGameCheckParse", "PK游戏点击查看解析按钮");

    public final static TrackPoint PK_GAME_VIEW_PARSE = TrackPoint.N("view_pkGameParse", "PK游戏解析界面曝光");

    public final static TrackPoint PK_GAME_CLICK_RETURN_BTN = TrackPoint.N("click_pkGameReturnBtn", "PK游戏点击解析界面点击返回按钮");

    public final static TrackPoint PK_GAME_PRAISE_LIST = TrackPoint.N("view_pkGamePraiseList", "PK游戏表扬榜曝光");

    public final static TrackPoint PK_GAME_CHAMPION_GROUP_LIST = TrackPoint.N("view_pkGameChampionGroupList", "PK游戏冠军小组上榜界面曝光");

    public final static TrackPoint PK_GAME_PERSONAL_GROUP_LIST = TrackPoint.N("view_pkGamePersonalGroupList", "PK游戏本组表扬榜界面曝光");

    /**
     * This key is view_starBeanSummary, without the pkGame part, so a filter on that prefix would
     * miss this PK point.
     */
    public final static TrackPoint PK_GAME_STAR_BEAN_SUMMARY = TrackPoint.N("view_starBeanSummary", "PK游戏星豆结算界面曝光");


    //====榜单及红包相关====
    //课堂界面打开表扬榜
    public final static TrackPoint PRAISE_LIST = TrackPoint.N("view_PraiseList", "示例学堂表扬榜单曝光");
    //课堂界面打开冠军组榜
    public final static TrackPoint CHAMPION_LIST = TrackPoint.N("view_ChampionList", "示例学堂冠军榜曝光");
    //课堂页点击表扬榜上台-->本组表扬榜
    public final static TrackPoint GROUP_LIST = TrackPoint.N("view_groupList", "示例学堂表扬榜本组上台");

    /**
     * Red envelopes are tracked in two steps: this point when the envelope is received, and the
     * next one after it is opened and coins are shown.
     */
    public final static TrackPoint VIEW_RED_ENVELOPE_RECEIVE = TrackPoint.N("view_redEnvelopeReceive", "收到红包界面曝光");

    public final static TrackPoint VIEW_RED_ENVELOPE_RECEIVE_BEAN = TrackPoint.N("view_redEnvelopeReceiveBean", "红包打开后获得金币界面曝光");


    //====是否组件====
    //点击了某个选项
    public final static TrackPoint YES_NO_CLICK_IPAD9ULQ = TrackPoint.N("click_Ipad9ulq", "是否组件点击");

    /**
     * From this group on, keys carry a coded suffix instead of a readable name, so the Chinese
     * label is their only description.
     */
    public final static TrackPoint YES_NO_VIEW_SMNHXIQ1 = TrackPoint.N("view_sMnHxiq1", "是否控件曝光");


    //====abc预制====
    public final static TrackPoint abc_choice_click_Ebazp3cQ = TrackPoint.N("click_Ebazp3cQ", "学生端ABC预制互动点击");

    /**
     * The ABC preset names repeat the key's coded suffix in mixed case, unlike the upper-case
     * names elsewhere in the class.
     */
    public final static TrackPoint abc_choice_view_HIZnZRnb = TrackPoint.N("view_HIZnZRnb", "学生端ABC预制互动任务曝光");


    //====笔记本盖章====
    public final static TrackPoint NOTE_SEAL_VIEW_STAMP = TrackPoint.N("view_KLQMC90l", "老师给我盖章动效曝光");

    /**
     * Note-seal constants get descriptive names even though their keys are coded, so look these
     * points up by constant name.
     */
    public final static TrackPoint NOTE_SEAL_CLICK_MY_SEAL_DETAIL = TrackPoint.N("click_TKS4zmea", "点击查看我的笔记详情");

    public final static TrackPoint NOTE_SEAL_VIEW_STU_ENTER = TrackPoint.N("view_8WjVTkaT", "查看同班笔记入口曝光");

    public final static TrackPoint NOTE_SEAL_CLICK_STU_ENTER = TrackPoint.N("click_UfxRPguT", "点击同班笔记入口");

    public final static TrackPoint NOTE_SEAL_CLICK_STU_BACK = TrackPoint.N("click_MQcKE2vv", "点击同班笔记页面返回按钮");

    /**
     * Its label names both the classmates' note list page and the time spent on it.
     */
    public final static TrackPoint NOTE_SEAL_VIEW_STU_LIST = TrackPoint.N("view_uijIoNJj", "查看同班笔记列表页面和时长");

    public final static TrackPoint NOTE_SEAL_CLICK_STU_DETAIL = TrackPoint.N("click_bWZx0q0s", "查看同班同学笔记详情");

    public final static TrackPoint NOTE_SEAL_CLICK_TACK_PHOTO = TrackPoint.N("click_sdeaOqTe", "点击参与提交笔记拍照按钮");

    /**
     * The last note-seal point is a tap that hides the camera. Like every click point here, its
     * key starts with click_.
     */
    public final static TrackPoint NOTE_SEAL_CLICK_HIDDEN_CAMERA = TrackPoint.N("click_HlEBhfdk", "点击隐藏摄像头");
}
