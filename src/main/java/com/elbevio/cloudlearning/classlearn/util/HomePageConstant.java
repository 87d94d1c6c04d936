/*
 * Holds the integer codes and string keys used by the home page: scene types, class-task statuses,
 * course types, subject abbreviations and jump targets. The class has no logic, only public static
 * final values. Java inlines primitive and String constants like these into the code that reads
 * them at compile time, so changing a value requires recompiling every module that uses it.
 */
package com.elbevio.cloudlearning.classlearn.util;

/**
 * 首页使用的常量
 */

public class HomePageConstant {

    /**
     * Scene types step by ten from 10 to 90; 45 is the only value off that grid, sitting between
     * live (40) and replay (50).
     */
    public static final int SCENCE_TYPE_ZHUNBEI = 10;//准备
    public static final int SCENCE_TYPE_YUXI = 20;// 预习
    public static final int SCENCE_TYPE_LIANXI = 30;// 练习
    public static final int SCENCE_TYPE_ZHIBO = 40;// 直播
    public static final int SCENCE_TYPE_SHIKUANG = 45;// 实况
    public static final int SCENCE_TYPE_HUIFANG = 50;// 回放
    public static final int SCENCE_TYPE_GONGGU = 60;// 巩固
    public static final int SCENCE_TYPE_JIANGLI = 70;// 奖励
    public static final int SCENCE_TYPE_TUOZHAN = 80;// 拓展
    public static final int SCENCE_TYPE_SHOUHUO = 90;// 收获

    /**
     * Task statuses run from 1 to 7 in sequence. 200 is a second code with the same overdue label
     * as 7, so a check for overdue that tests only one of the two values will not match the other.
     */
    public static final int CLASS_TASK_NO_OPEN = 1;// 未开启
    public static final int CLASS_TASK_NO_ANSWER = 2;// 未作答
    public static final int CLASS_TASK_REVISING = 3;// 订正中
    public static final int CLASS_TASK_WAIT_CORRECTIONS = 4;// 待订正
    public static final int CLASS_TASK_OK_CORRECTIONS = 5;// 已订正
    public static final int CLASS_TASK_FINISH = 6;// 完成
    public static final int CLASS_TASK_BE_OVERDUE = 7;// 逾期
    public static final int CLASS_TASK_BE_OVERDUE_TWO = 200;// 逾期

    /**
     * Course-type codes are neither contiguous nor kept in numeric order: 7, 10 to 20 and 29 to 39
     * are not used, the 21 to 28 block is listed out of order, and 40 to 67 follow mostly in
     * sequence.
     */
    public static final int COURSE_TYPE_CHALLENGE = 1;// 闯关
    public static final int COURSE_TYPE_CONSOLIDATE_ERROR = 2;// 巩固错因
    public static final int COURSE_TYPE_PLANNER_EXERCISE = 3;// 计划练习
    public static final int COURSE_TYPE_PLANNER_LIVE_CLASS = 4;// 计划直播课
    public static final int COURSE_TYPE_LJL_ENGLISH_LISTENING = 5;// 零基础英语听力练习
    public static final int COURSE_TYPE_HIDE = 6;// 仅隐藏
    public static final int COURSE_TYPE_SUPPLEMENTARY_CLASS = 8;// 增补课
    public static final int COURSE_TYPE_PERIODIC_TASK = 9;// 周期任务
    public static final int COURSE_TYPE_AUTO_LAIN_XI = 28;// 课后自动练习
    public static final int COURSE_TYPE_POST_TEST = 23;// 测评
    public static final int COURSE_TYPE_EXAM = 27;// 考试
    public static final int COURSE_TYPE_TEST = 26;// 测试
    public static final int COURSE_TYPE_REVIEW = 25;// 复习
    public static final int COURSE_TYPE_HOMEWORK = 24;// 作业
    /**
     * Shares its label with COURSE_TYPE_BEFORE_CLASS_TEST (55). They are different codes, so
     * matching one does not cover the other.
     */
    public static final int COURSE_TYPE_PRE_CLASS_TEST = 22;// 课前测试
    public static final int COURSE_TYPE_PREVIEW = 21;// 预习
    public static final int COURSE_TYPE_YOU_BAO_DO = 41;// 优包做
    public static final int COURSE_TYPE_YOU_BAO_GAS = 42;// 优包干
    public static final int COURSE_TYPE_PASS_THROUGH = 40;// 课堂闯关
    public static final int COURSE_TYPE_ENGLISH_LIAN_XI_CE = 43;// 英语课程联系册
    public static final int COURSE_TYPE_DA_KAO_SHI = 44;// 联系册大考试
    public static final int COURSE_TYPE_XIAO_CE_SHI = 45;// 联系册小测试
    public static final int COURSE_TYPE_ENGLISH_VIDEO = 46;// 联系册英语听力
    public static final int COURSE_TYPE_ENGLISH_GAME = 47;// 联系册英语游戏
    public static final int COURSE_TYPE_ENGLISH_PICTURE_BOOK = 48;// 联系册英语绘本
    public static final int COURSE_TYPE_PAPER_ANSWER = 49;
    public static final int COURSE_TYPE_PICTURE_BOOKS_BEFORE_SCHOOL = 50;// 课前听一听
    public static final int COURSE_TYPE_SPOKEN_LANGUAGE_ISLAND = 51;// 小学口语学科
    public static final int COURSE_TYPE_CHINESE_SYNCHRONIZATION_STUDY = 52;// 小学同步练习
    public static final int COURSE_TYPE_ENGLISH_VOCABULARY_TASK = 53;// 英语词汇学科下的任务列表
    public static final int COURSE_TYPE_ENGLISH_REVIEW_VOCABULARY_TASK = 54;// 英语复习词汇任务列表
    public static final int COURSE_TYPE_BEFORE_CLASS_TEST = 55;// 课前测试
    public static final int COURSE_TYPE_PREVIEW_TEST = 56;// 小学英语联系册 预习测试
    public static final int COURSE_TYPE_AFTER_CLASS_TEST = 57;// 小学英语联系册 课堂测试
    public static final int COURSE_TYPE_COMPOSITION_TEST = 58;// 小学英语联系册 课后练笔
    public static final int COURSE_TYPE_STAGE_TEST = 59;// 阶段测试
    public static final int COURSE_TYPE_COURSE_LOOK = 60;// 小学英语视频播放课程
    public static final int COURSE_TYPE_CUSTOMIZE_TASK = 61;// 小学英语定制任务自定义
    public static final int COURSE_TYPE_JUYIFANSAN_TASK = 62;// 小学英语举一反三
    public static final int COURSE_TYPE_CHINESE_LITERARY_READ = 63;// 小学语文名著导读 任务列表
    public static final int COURST_TYPE_ENGLISH_RADIO_TASK = 64;
    public static final int COURSE_TYPE_LITTLELECTURER_TASK = 65;// 小学英语定制任务 小讲师直播任务
    public static final int COURSE_TYPE_ONLINE_CLASS_TASK = 66;// 小学英语定制任务 实时直播任务
    public static final int COURSE_TYPE_RECORDED_CLASS_TASK = 67;// 小学英语定制任务 录播直播任务
    /**
     * Lies far outside every other course code here, so it cannot coincide with any of them when
     * used as the show-all value.
     */
    public static final int COURSE_TYPE_ALL_TASK = 1008611;// 展示所有任务




    /**
     * A plain key string, independent of the numeric codes above and of the subject abbreviations
     * that follow.
     */
    public static final String SP_HOME_GUIDE = "sp_home_guide";

    // ext/categoryAbbr 英语
    public static final String CLASS_TYPE_ENGLISH = "ENGLISH";
    // ext/categoryAbbr 数学
    public static final String CLASS_TYPE_MATH = "MATH";
    // ext/categoryAbbr 物理
    public static final String CLASS_TYPE_PHYSICS = "PHYSICS";
    // ext/categoryAbbr 化学
    public static final String CLASS_TYPE_CHEMISTRY = "CHEMISTRY";
    // ext/categoryAbbr 生物
    public static final String CLASS_TYPE_BIOLOGY = "BIOLOGY";
    // ext/categoryAbbr 历史
    public static final String CLASS_TYPE_HISTORY = "HISTORY";
    // ext/categoryAbbr 地理
    public static final String CLASS_TYPE_GEOGRAPHY = "GEOGRAPHY";
    // ext/categoryAbbr 政治
    public static final String CLASS_TYPE_POLITICAL = "POLITICAL";
    // ext/categoryAbbr理综
    public static final String CLASS_TYPE_SCIENCE_COMPREHENSIVE = "SCIENCE_COMPREHENSIVE";
    // ext/categoryAbbr 文综
    public static final String CLASS_TYPE_ARTS_COMPREHENSIVE = "ARTS_COMPREHENSIVE";
    // ext/categoryAbbr 科学
    public static final String CLASS_TYPE_SCIENCE = "SCIENCE";
    // ext/categoryAbbr 综合
    public static final String CLASS_TYPE_COMPREHENSIVE = "COMPREHENSIVE";
    // ext/categoryAbbr 生化
    public static final String CLASS_TYPE_BIOCHEMISTRY = "BIOCHEMISTRY";
    // ext/categoryAbbr 语文
    public static final String CLASS_TYPE_CHINESE = "CHINESE";

    public static final int CODE_MONKEY = 10001;
    /**
     * This key string is separate from the JUMP_MAP (1) and JUMP_SELECT_COURSE (2) codes that
     * follow; any other int matches neither target.
     */
    public static final String JUMP_STATE_INTENT = "jumpState";

    // 跳转地图页面
    public static final int JUMP_MAP = 1;
    // 跳转选课页面
    public static final int JUMP_SELECT_COURSE = 2;
}
