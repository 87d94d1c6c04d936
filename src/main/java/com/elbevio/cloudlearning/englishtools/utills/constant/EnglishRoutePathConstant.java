/*
 * Central table of page and service route strings, grouped into nested interfaces by business
 * area, with each value written as a leading slash, a group segment and a page name. Every member
 * is implicitly public static final, so the values are compile-time constants that javac copies
 * into each class that references them; after one is changed, those callers must be recompiled to
 * see it. The group segment does not always repeat the interface name (EnglishAnswer uses
 * enAnswer, EnglishListenTools uses englishTools), so searching by interface name may not find a
 * path's segment.
 */
package com.elbevio.cloudlearning.englishtools.utills.constant;

/**
 * 路由常量
 * 格式：/业务域/页面名
 */

@SuppressWarnings("all")
public interface EnglishRoutePathConstant {

    /**
     * 星路课题域--趣味阅读
     */
    interface EnglishQuestionType {

        /**
         * 星路课题域--中间页-趣味阅读
         */
        String ACTIVITY_READ_COMPREHENSION_MIDDLE = "/englishQuestionType/EnReadComprehensionMiddleActivity";

        /**
         * 星路课题域--答题页-趣味阅读
         */
        String ACTIVITY_READ_COMPREHENSION_ANSWER = "/englishQuestionType/EnReadComprehensionAnswerActivity";
    }

    /**
     * 星路课题域--ABC动漫时刻
     */
    interface EnglishABCTime {

        /**
         * Page parts in this group mix an upper-case start (ReVideoActivity) with a lower-case
         * start (libBookReadActivity, picBookReadActivity). Java String comparison is
         * case-sensitive, so a caller that types "/englishABCTime/revideoActivity" does not get a
         * value equal to this constant. Three reading pages sit here under distinct paths,
         * libBookReadActivity, picBookReadActivity and libraryNewRead, so choosing among
         * ACTIVITY_LIB_BOOK_READ, ACTIVITY_LIBRARY_BOOK_READ and ACTIVITY_NEW_LIBRARY_READ selects
         * a different string, not an alias.
         */
        String ACTIVITY_LIBRARY_REVIDEO = "/englishABCTime/ReVideoActivity";
        /**
         * 新绘本库默读绘本
         */
        String ACTIVITY_LIB_BOOK_READ = "/englishABCTime/libBookReadActivity";
        /**
         * 英语绘本库首页
         */
        String ACTIVITY_LIBRARY_HOME = "/englishABCTime/libraryHomeActivity";
        /**
         * 英语绘本库简介页
         */
        String ACTIVITY_LIBRARY_INTRO = "/englishABCTime/libraryIntroActivity";
        /**
         * 英语绘本库账户页
         */
        String ACTIVITY_LIBRARY_ACCOUNT = "/englishABCTime/libAccountActivity";
        /**
         * 英语绘本库我的作品页
         */
        String ACTIVITY_LIBRARY_BOOK_MY_WORK = "/englishABCTime/libraryBookMyWorkActivity";
        /**
         * 英语绘本库绘本阅读页
         */
        String ACTIVITY_LIBRARY_BOOK_READ = "/englishABCTime/picBookReadActivity";
        /**
         * 新版绘本库阅读页
         */
        String ACTIVITY_NEW_LIBRARY_READ = "/englishABCTime/libraryNewRead";
    }

    /**
     * This group has no doc comment, and its members come from several features (an album
     * playlist, exercise and dialog answer pages, the passive-listen list, the spoken island task
     * list, the course study middle page). They share only the enAnswer segment, so they are
     * grouped by that segment rather than by feature. The SuppressWarnings annotation affects only
     * compiler warnings and changes no value.
     */
    @SuppressWarnings("all")
    interface EnglishAnswer {

        /**
         * 英语专辑播放列表
         */
        String ACTIVITY_PASSIVE_LISTEN_BOOK_AUDIO_LIST = "/enAnswer/BookAudioActivity";

        /**
         * 英语练习答题页
         */
        String ACTIVITY_EXERCISE_ENGLISH = "/enAnswer/englishExercise";
        /**
         * 英语-对话答题页
         */
        String ACTIVITY_DIALOG_ENGLISH = "/enAnswer/dialogEnglishTestActivity";
        /**
         * 英语练习-中间页
         */
        String ACTIVITY_ANSWER_MIDDLE_ENGLISH = "/enAnswer/englishMiddlePageActivity";
        /**
         * 英语专题练习-答题列表页
         */
        String ACTIVITY_ENGLISH_EXERCISE_LIST = "/enAnswer/englishExerciseListActivity";
        /**
         * 发现-中间页
         */
        String ACTIVITY_DISCOVER_MIDDLE = "/enAnswer/DiscoverMiddleActivity";
        /**
         * 被动听-学习列表
         */
        String ACTIVITY_PASSIVE_LISTEN_LIST = "/enAnswer/passiveListenListActivity";
        /**
         * 口语小岛-任务列表
         */
        String ACTIVITY_SPOKEN_ISLAND_LIST = "/enAnswer/spokenIslandListActivity";
        /**
         * 课程学习-中间页
         */
        String ACTIVITY_COURSE_STUDY_LIST = "/enAnswer/classHomeJumpMiddleActivity";
    }

    /**
     * 星路课题域--游戏
     */
    interface EnglishGameTask {

        /**
         * 开启游戏专属activity
         */
        String ACTIVITY_ENGAME = "/englishGames/enGameActivity";
    }

    /**
     * 星路课题域--工具
     */
    interface EnglishListenTools {

        /**
         * 通用WebView页面
         */
        String ACTIVITY_NORMAL_WEBVIEW = "/englishTools/NormalWebViewActivity";

        /**
         * 大图查看activity
         */
        String ACTIVITY_IMAGE_PAGER = "/englishTools/ImagePagerActivity";

        /**
         * xes_english service
         */
        String SERVICE_ENGLISH_SUBJECT = "/englishTools/EnglishSubjectImpl";
    }

    /**
     * 听说能力评考域
     */
    @SuppressWarnings("all")
    interface EnglishListenOralExercise {

        /**
         * 听说能力评考域-奖励页
         */
        String ACTIVITY_LISTEN_ORAL_REWARD = "/englishListenOral/ListenOralRewardActivity";
        /**
         * 听说能力评考域-简介页
         */
        String ACTIVITY_LISTEN_ORAL_INTRO = "/englishListenOral/ListenOralIntroActivity";
        /**
         * 听说能力评考域-首页
         */
        String ACTIVITY_LISTEN_ORAL_HOME = "/englishListenOral/ListenOralHomeActivity";
        /**
         * 听说能力评考域-中间页
         */
        String ACTIVITY_LISTEN_ORAL_MIDDLE = "/englishListenOral/ListenOralMiddleActivity";
        /**
         * 听说能力评考域-分析页
         */
        String ACTIVITY_LISTEN_ORAL_ANALYSIS = "/englishListenOral/ListenOralAnalysisActivity";
        /**
         * 听说能力评考域-答题页
         */
        String ACTIVITY_LISTEN_ORAL_ANSWER = "/englishListenOral/ListenOralAnswerActivity";
        /**
         * 听说能力评考域-答题卡页
         */
        String ACTIVITY_LISTEN_ORAL_ANSWER_SHEET = "/englishListenOral/ListenOralAnswerSheetActivity";
        /**
         * 听说能力评考域-高考页面
         */
        String ACTIVITY_COLLEGE_ENTARNCE_EXAMINATION = "/englishListenOral/CollegeEntranceExamActivity";
    }

    /**
     * 英语自我巩固域
     */
    interface EnglishSelfConsolidate {

        /**
         * 英语自我巩固域-首页
         */
        String ACTIVITY_SELF_CONSOLIDATE = "/englishSelfConsolidate/HomeSelfConsolidateActivity";

        /**
         * 英语自我巩固域-模拟答题页面
         */
        String ACTIVITY_SELF_CONSOLIDATE_ANSWER = "/englishSelfConsolidate/AnswerSelfConsolidateActivity";

        /**
         * 英语自我巩固域-奖励页面
         */
        String ACTIVITY_SELF_CONSOLIDATE_REWARD = "/englishSelfConsolidate/RewardSelfConsolidateActivity";

        /**
         * 英语自我巩固域-中间页
         */
        String ACTIVITY_SELF_CONSOLIDATE_MIDDLE = "/englishSelfConsolidate/MiddleSelfConsolidateActivity";

        /**
         * 英语自我巩固域-纸质模拟答题页
         */
        String ACTIVITY_SELF_CONSOLIDATE_PAPER_ANSWER = "/englishSelfConsolidate/PaperAnswerSelfConsolidateActivity";

        /**
         * 英语自我巩固域-模拟试卷页面
         */
        String ACTIVITY_SELF_CONSOLIDATE_EXAMPAPER = "/englishSelfConsolidate/ExamPaperSelfConsolidateActivity";

        /**
         * 英语自我巩固域-纸质试卷中间页
         */
        String ACTIVITY_SELF_PAPER_MIDDLE = "/englishSelfConsolidate/PaperMiddleActivity";

        /**
         * 英语自我巩固域-中间页
         */
        String ACTIVITY_SELF_MIDDLEPAGE = "/englishSelfConsolidate/MiddlePageActivity";
    }

    /**
     * 英语口语小岛
     */
    interface EnglishSpokenIsland {
        /**
         * 报告页
         */
        String ACTIVITY_SPOKEN_ISLAND_MY_WORK = "/englishSpokenIsland/SpokenIslandWorkActivity";
        /**
         * 跟读页
         */
        String ACTIVITY_SPOKEN_ISLAND_READ = "/englishSpokenIsland/SpokenIslandReadActivity";
        /**
         * 结果页
         */
        String ACTIVITY_SPOKEN_ISLAND_RESULT = "/englishSpokenIsland/SpokenIsLandResultActivity";
        /**
         * 任务中间页
         */
        String ACTIVITY_SPOKEN_ISLAND_MIDDLE = "/englishSpokenIsland/SpokenIslandTaskMiddleActivity";
        /**
         * 首页
         */
        String ACTIVITY_SPOKEN_ISLAND_HOME = "/englishSpokenIsland/SpokenIslandHomeActivity";
    }

    /**
     * This group and EnglishPassiveListen below both have pages whose final names are
     * listenPlayActivity and listenChanelActivity, but under different first segments. For
     * example, /englishPassiveListening/listenPlayActivity and
     * /englishPassiveListen/listenPlayActivity stay distinct strings; making either segment match
     * the other would make those pairs equal. Here the list page is listeningInventoryActivity and
     * the constants are named ACTIVITY_LISTENING_*.
     */
    interface EnglishPassiveListening {
        /**
         * 清单页
         */
        String ACTIVITY_LISTENING_INVENTORY = "/englishPassiveListening/listeningInventoryActivity";

        /**
         * 播放页
         */
        String ACTIVITY_LISTENING_PLAY = "/englishPassiveListening/listenPlayActivity";

        /**
         * 首页
         */
        String ACTIVITY_LISTENING_HOME = "/englishPassiveListening/listenChanelActivity";
    }

    /**
     * Same three roles as EnglishPassiveListening (list, play, home), but with constants named
     * ACTIVITY_LISTEN_* and the englishPassiveListen segment, so using the wrong interface
     * silently yields the other group's path. EnglishAnswer.ACTIVITY_PASSIVE_LISTEN_LIST is a
     * third list path, under the enAnswer segment, and is not equal to either group's list
     * constant.
     */
    interface EnglishPassiveListen {
        /**
         * 列表页
         */
        String ACTIVITY_LISTEN_LIST = "/englishPassiveListen/listenListActivity";

        /**
         * 播放页
         */
        String ACTIVITY_LISTEN_PLAY = "/englishPassiveListen/listenPlayActivity";

        /**
         * 首页
         */
        String ACTIVITY_LISTEN_HOME = "/englishPassiveListen/listenChanelActivity";
    }

    /**
     * 星路课题域--H5页面
     */
    interface EnglishVue {

        /**
         * 视频绘本播放
         */
        String ACTIVITY_ENG_VIDEOPIC_PLAY = "/englishVue/EngVideoPicbookPlay";


        /**
         * spoken_island
         */
        String ACTIVITY_SPOKEN_ISLAND = "/englishVue/SpokenIsLandH5Activity";

        /**
         * ktx_library
         */
        String ACTIVITY_ENG_LIBRARY = "/englishVue/EngLibraryH5Activity";

        /**
         * 云听说
         */
        String ACTIVITY_CLOUD_LISTENING_SPEAKING = "/englishVue/CloudListeningSpeakingH5Activity";

        /**
         * 自主练习页面
         */
        String ACTIVITY_WORKBOOK = "/englishVue/WorkbookH5Activity";
    }

    /**
     * 星路课题域--词汇
     */
    interface EnglishVocabulary {

        /**
         * 词汇课程
         */
        String ACTIVITY_VOCABULARY = "/englishVocabulary/VocabularyActivity";

        /**
         * 词汇上课
         */
        String ACTIVITY_VOCABULARY_STUDY = "/englishVocabulary/VocabularyStudyActivity";

        /**
         * 词汇答题
         */
        String ACTIVITY_VOCABULARY_ANSWER = "/englishVocabulary/VocabularyAnswerActivity";

        /**
         * 结算页
         */
        String ACTIVITY_VOCABULARY_SETTLEMENT = "/englishVocabulary/VocabularySettlementActivity";

        /**
         * 词汇任务单
         */
        String ACTIVITY_VOCABULARY_TASK_LIST = "/englishVocabulary/VocabularyTaskListActivity";
    }
}
