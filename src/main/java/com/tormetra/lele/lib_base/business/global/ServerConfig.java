/*
 * Holds the server configuration that Gson builds from JSON, with one nested static class for each
 * JSON object. Most fields bind to numeric string keys through @SerializedName, and fields without
 * it bind by their own names. A block missing from the JSON leaves its field null, so every level
 * must be checked before it is read. A few nested classes choose between a phone value and a pad
 * value from the device type in AppGlobal. After deserialization, initScriptMap indexes the
 * message script list by id into allMapScripts.
 */
package com.tormetra.lele.lib_base.business.global;

import android.util.ArrayMap;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Root object. Each annotated field takes one top-level JSON key. Readers such as initScriptMap
 * check each level for null because any block can be absent.
 */
public class ServerConfig {
    //互动板块服务器配置
    @SerializedName("activity")
    public InteractConfig mInteactionConfig;
    //礼物打赏板块服务器配置
    @SerializedName("reward")
    public RewardConfig mRewardConfig;
    //信息板块服务器配置
    @SerializedName("IM")
    public MessageConfig mMessageConfig;
    //课堂设置
    @SerializedName("lesson")
    public ClassConfig mClassConfig;
    //辅导相关配置
    @SerializedName("tutor")
    public TutorConfig mTutorConfig;
    //课程配置
    @SerializedName("leleSlides")
    public Map leleSlides;
    //乐乐课堂相关配置
    @SerializedName("leleCommon")
    public LeLeCommonConfig leleCommon;

    /**
     * The block under the key custom holds a single boolean. If the block is absent the field is
     * null; if only the flag is absent, mixing is false.
     */
    @SerializedName("custom")
    public Custom custom;

    /**
     * Lookup from scriptId to ScriptInfo, filled by initScriptMap from
     * mMessageConfig.scriptData.allScripts. It stays null until initScriptMap runs, unless the
     * JSON itself carries a key with this name.
     */
    public ArrayMap<String, MessageConfig.ScriptData.ScriptInfo> allMapScripts;

    /**
     * Run this after Gson has filled the config fields. The map is created once and reused on
     * later calls. Each script is put under its scriptId, so a duplicate id keeps the later entry:
     * a list of {"a", text x} then {"a", text y} leaves "a" mapped to y. Entries from earlier
     * calls are never cleared, so ids missing from a newer list stay in the map.
     */
    public void initScriptMap() {
        if (null == allMapScripts) {
            allMapScripts = new android.util.ArrayMap<>();
        }
        // If any level of the chain is missing, the loop is skipped and the map stays empty but
        // non-null. Lookups then return null instead of throwing.
        if (null != mMessageConfig && null != mMessageConfig.scriptData && null != mMessageConfig.scriptData.allScripts) {
            for (MessageConfig.ScriptData.ScriptInfo scriptInfo : mMessageConfig.scriptData.allScripts) {
                allMapScripts.put(scriptInfo.scriptId, scriptInfo);
            }
        }
    }

    //辅导配置
    public static class TutorConfig {
        /**
         * Both tutor entries share TutorConfigContent, whose only field is a string list under key
         * "1". An absent entry is null rather than an empty list.
         */
        @SerializedName("701")
        public TutorConfigContent tutorDialogPraiseText;
        @SerializedName("702")
        public TutorConfigContent tutorLabelText;

        public static class TutorConfigContent {
            @SerializedName("1")
            public List<String> tutorContent;
        }
    }

    //互动配置
    public static class InteractConfig {
        /**
         * The first two entries share JudgePagerConfig and the third uses JudgeVoiceConfig. Key
         * "10" binds to a different field in each of those classes, so read the field for the
         * class actually in use.
         */
        @SerializedName("806")
        public JudgePagerConfig judgeChallengeConfig;    //挑战赛通关星级评判
        @SerializedName("807")
        public JudgePagerConfig judgePkConfig;  //PK赛通关星级评判
        @SerializedName("808")
        public JudgeVoiceConfig judgeVoiceConfig;    //语音闯关通关星级评判
        @SerializedName("809")
        public InteractStateConfig interactStateConfig;//互动状态商定

        /**
         * Inside this class, key "10" fills pagerJudge and "20" fills voiceJudge.
         */
        public static class JudgePagerConfig {
            @SerializedName("10")
            public JudgeConfigMode pagerJudge;
            @SerializedName("20")
            public JudgeConfigMode voiceJudge;
        }
        /**
         * Here key "10" fills voiceJudge, unlike JudgePagerConfig, where "10" is pagerJudge.
         */
        public static class JudgeVoiceConfig {
            @SerializedName("10")
            public JudgeConfigMode voiceJudge;
        }

        /**
         * Five grade slots under keys "101" to "105". Each slot is a JudgeGradeContent, and any
         * slot may be null if its key is absent.
         */
        public static class JudgeConfigMode {
            @SerializedName("101")
            public JudgeGradeContent judgeFirst;
            @SerializedName("102")
            public JudgeGradeContent judgeSecond;
            @SerializedName("103")
            public JudgeGradeContent judgeThird;
            @SerializedName("104")
            public JudgeGradeContent judgeFourth;
            @SerializedName("105")
            public JudgeGradeContent judgeFifth;
        }

        /**
         * The down and up bounds arrive as strings under "1" and "2". Callers that compare them as
         * numbers must parse them and handle null or bad text.
         */
        public static class JudgeGradeContent {
            @SerializedName("1")
            public String down;
            @SerializedName("2")
            public String up;
        }

        /**
         * Two areas under "10" and "20", each holding a show list and a hide list of strings.
         */
        public static class InteractStateConfig {
            @SerializedName("10")
            public InteractStateConfigContent classroomBubble;//气泡区
            @SerializedName("20")
            public InteractStateConfigContent classroomComment;//评论区

            /**
             * Each list is null when its key is absent, not empty, so check it before iterating.
             */
            public static class InteractStateConfigContent {
                @SerializedName("1")
                public List<String> mStartInteract;//1 显示出来
                @SerializedName("2")
                public List<String> mForbidenInteract;//2 隐藏起来
            }
        }
    }

    //打赏配置
    public static class RewardConfig {
        /**
         * Reward sections are keyed "308" to "312" and "319". Any section missing from the JSON
         * leaves its field null.
         */
        @SerializedName("308")
        public DynamicReward dynamicReward;
        @SerializedName("309")
        public TargetReward targetReward;
        @SerializedName("310")
        public MedalReward medalReward;
        @SerializedName("311")
        public TestPointReward testPointReward;
        @SerializedName("312")
        public PkPointReward pkPointReward;
        @SerializedName("319")
        public ScoreRatio scoreRatio;

        //动态目标奖励
        public static class DynamicReward {
            /**
             * The completion model and the answer-correctness model both use key "102" for
             * praiseReward, but with different content types.
             */
            @SerializedName("10")
            public DynamicCompleteRewardModel rewardComplete;
            @SerializedName("20")
            public DynamicRightRewardModel rewardRight;

            public static class DynamicCompleteRewardModel {
                @SerializedName("101")
                public DynamicRewardCompleteContent pointReward;
                @SerializedName("102")
                public DynamicRewardCompleteContent praiseReward;
            }

            /**
             * Two outcome strings under "1" and "2". The correctness variant below adds a third,
             * pointNoAnswer, under "3".
             */
            public static class DynamicRewardCompleteContent {
                @SerializedName("1")
                public String pointCompelte;
                @SerializedName("2")
                public String pointNoAnswer;
            }

            public static class DynamicRightRewardModel {
                @SerializedName("101")
                public DynamicRewardRightContent pointRight;
                @SerializedName("102")
                public DynamicRewardRightContent praiseReward;
            }

            public static class DynamicRewardRightContent {
                @SerializedName("1")
                public String pointRight;
                @SerializedName("2")
                public String pointError;
                @SerializedName("3")
                public String pointNoAnswer;
            }
        }

        //固定目标奖励
        public static class TargetReward {
            /**
             * The praise count reuses RewardContent, so it reads "0" when its inner key "1" is
             * missing.
             */
            @SerializedName("10")
            public TargetPointRewardModel targetPointRewardModel;
            @SerializedName("20")
            public RewardContent praiseCount;

            public static class TargetPointRewardModel {
                @SerializedName("101")
                public TargetPointRewardContent firstPoint;
                @SerializedName("102")
                public TargetPointRewardContent secondPraise;
                @SerializedName("103")
                public TargetPointRewardContent thirdPraise;
            }

            /**
             * Both values are strings under "1" and "2" and need parsing before any arithmetic.
             */
            public static class TargetPointRewardContent {
                @SerializedName("1")
                public String scale;
                @SerializedName("2")
                public String pointNum;
            }
        }

        //固定勋章奖励
        public static class MedalReward {
            /**
             * Both medal models name their field medaloneQuestionContent under key "101", but the
             * single-question model holds MedalOneQuestionContent and the set model holds
             * MedalSetQuestionContent.
             */
            @SerializedName("10")
            public MedalOneQuestionRewardModel oneQuestionMedal;
            @SerializedName("20")
            public MedalSetQuestionRewardModel setQustionMedal;

            public static class MedalOneQuestionRewardModel {
                @SerializedName("101")
                public MedalOneQuestionContent medaloneQuestionContent;
            }

            public static class MedalSetQuestionRewardModel {
                @SerializedName("101")
                public MedalSetQuestionContent medaloneQuestionContent;
            }

            public static class MedalOneQuestionContent {
                @SerializedName("1")
                public String answerRight;
                @SerializedName("2")
                public String answerErr;
                @SerializedName("3")
                public String noAnswer;
            }

            /**
             * Extends the answer outcomes with three PK results under keys "3" to "5".
             */
            public static class MedalSetQuestionContent {
                @SerializedName("1")
                public String setAnswerRight;
                @SerializedName("2")
                public String setAnswerErr;
                @SerializedName("3")
                public String pkWin;
                @SerializedName("4")
                public String pkDraw;
                @SerializedName("5")
                public String pkLose;
            }
        }

        //答题赛(注意)
        public static class TestPointReward {
            /**
             * Fields appear in the order "10", "30", "20". Gson matches by key name, so
             * declaration order has no effect.
             */
            @SerializedName("10")
            public RewardContent pointMax;
            @SerializedName("30")
            public RewardContent praiseNum;
            @SerializedName("20")
            public PointRewardRight pointRewardRight;

            /**
             * Five reward tiers under "101" to "105", each with a maximum and an amount as
             * strings.
             */
            public static class PointRewardRight {
                @SerializedName("101")
                public PointRewardRightContent fistPointReward;
                @SerializedName("102")
                public PointRewardRightContent secondPointReward;
                @SerializedName("103")
                public PointRewardRightContent thirdPointReward;
                @SerializedName("104")
                public PointRewardRightContent fourthPointReward;
                @SerializedName("105")
                public PointRewardRightContent fifthPointReward;
            }

            public static class PointRewardRightContent {
                @SerializedName("1")
                public String pointMax;
                @SerializedName("2")
                public String pointNum;
            }
        }

        //pk赛(注意)
        public static class PkPointReward {
            /**
             * Same layout as TestPointReward, except that the PK model also carries a
             * RewardContent under "106" next to its five tiers.
             */
            @SerializedName("10")
            public RewardContent pointMax;
            @SerializedName("20")
            public PkPointModel pointPk;
            @SerializedName("30")
            public RewardContent praiseNum;

            public static class PkPointModel {
                @SerializedName("101")
                public PkPointModelContent pkPointFirst;
                @SerializedName("102")
                public PkPointModelContent pkPointSecond;
                @SerializedName("103")
                public PkPointModelContent pkPointThird;
                @SerializedName("104")
                public PkPointModelContent pkPointFourth;
                @SerializedName("105")
                public PkPointModelContent pkPointFifth;
                @SerializedName("106")
                public RewardContent pkPointNum;
            }

            public static class PkPointModelContent {
                @SerializedName("1")
                public String pkPointMax;
                @SerializedName("2")
                public String pkPointNum;
            }
        }

        /**
         * Shared wrapper for one string under key "1". Gson builds it through the implicit no-arg
         * constructor, so a missing key keeps "0", while an explicit JSON null replaces it with
         * null.
         */
        public static class RewardContent {
            @SerializedName("1")
            public String content = "0";
        }

        /**
         * The inner key here is the word scoreRatio, not a number.
         */
        public static class ScoreRatio {
            @SerializedName("scoreRatio")
            public String scoreRatio;
        }
    }

    /**
     * Per-device booleans with no selector method, so callers choose phone or pad themselves. A
     * missing key reads as false.
     */
    public static class CastScreenEnable {
        @SerializedName("aphone")
        public boolean aphone;
        @SerializedName("apad")
        public boolean apad;
    }

    public static class CastScreen {
        @SerializedName("castScreenEnable")
        public CastScreenEnable castScreenEnable;
    }

    /**
     * Primitive long, so a missing key gives 0 rather than null.
     */
    public static class PlayBackShowTime {
        @SerializedName("1")
        public long time;
    }

    /**
     * All five timings are strings and read as null when absent. Callers parse them and must
     * handle both cases.
     */
    public static class StudentAreaPlayTime {
        @SerializedName("1")
        public String normalTime; // 学生区域 三个问题循环时间
        @SerializedName("2")
        public String fastTime; // 学生区域 快速答题每个题目倒计时
        @SerializedName("3")
        public String activeLoopTime; // 带动画的音频 每三次循环一次
        @SerializedName("4")
        public String withCameraLoopTime; // 学生区域 三个问题 带申请开启音视频的滚动
        @SerializedName("5")
        public String activeLoopTimeMillis; // 带动画的音频 每三次循环一次 毫秒为单位
    }

    /**
     * The switches are strings, so compare them as text, for example "1".equals(isGroupOpen),
     * which also handles null.
     */
    public static class DeviceCameraSet {
        @SerializedName("1")
        public String isGroupOpen; //是否开启小组排行榜摄像头视频上报	0，否	1，是
        @SerializedName("2")
        public String isGeneralOpen;// 是否开启通用排行榜的视频上报	0，否	1，是
        @SerializedName("3")
        public String isSmallOpen;//                                   是否开启约人摄像头视频上报   0，否	1，是
        @SerializedName("4")
        public String isLocalCityOpen;//                               是否开启同城摄像头视频上报	0，否	1，是
        @SerializedName("5")
        public String isCombineOpen;               //是否开启合作开关
    }

    /**
     * Each material list is null when its key is absent.
     */
    public static class CoursewareDownloadConfig {
        /**
         * @SerializedName1  强制的素材列表
         * @SerializedName2  非强制的素材列表
         */

        @SerializedName("1")
        public List<String> forceLives;

        @SerializedName("2")
        public List<String> unforceLives;
    }

    /**
     * Per-device version strings, chosen by getVersion.
     */
    public static class InteractVersion {

        @SerializedName("aphone")
        public String aphone;

        @SerializedName("apad")
        public String apad;

        // 0 走老版本  1 走新版本
        public String getVersion() {
            // Returns apad only when the device type is PAD. Every other type, including PHONE,
            // gets aphone. The getters further down test for PHONE instead, so an unknown type
            // gets apad there. The result is null if the chosen key was absent.
            if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PAD) {
                return apad;
            }
            return aphone;
        }
    }

    public static class CourseWareJsBridge {
        public int reportLogLevel;
    }

    //涂鸦配置
    public static class GraffitiConfig {
        /**
         * Both flags start true, so they stay enabled unless the JSON sends false.
         */
        public boolean enableRetrySend = true;
        public boolean enableHistoryMessage = true;
    }

    public static class CourseFileProtocol {
        /**
         * The JSON key is the field name, and a missing value reads as false.
         */
        public boolean enableFileProtocol;
    }

    public static class PlaybackSeatCorrect {
        /**
         * A missing key reads as false.
         */
        public boolean showAnswerRate;
    }

    //信息配置
    public static class MessageConfig {
        /**
         * Message sections are keyed "201" to "210". Most wrap one string under "1". The script
         * data under "210" is what initScriptMap indexes.
         */
        @SerializedName("201")
        public QuickMessage quickMessage; // 快捷短语
        @SerializedName("202")
        public QuickEmoji quickEmoji; // 快捷表情
        @SerializedName("203")
        public QuickMessageTime quickMessageTime; // 快捷短语时间
        @SerializedName("204")
        public BeforeTime beforeTime; // 上课前信息发言时间
        @SerializedName("205")
        public MessageCDTime messageCDTime; // 信息广场cd时间
        @SerializedName("206")
        public InputEndTime inputEndTime; // 输入框最大输入值
        @SerializedName("207")
        public MessageIntervalTime messageIntervalTime; // 信息提交时间间隔
        @SerializedName("208")
        public UserTime userOptionTime; // 用户跟系统对话时间，微妙为单位
        @SerializedName("209")
        public RankTitleInfo rankTitleInfo; // 排行榜描述
        @SerializedName("210")
        public ScriptData scriptData; // 话术

        /**
         * QuickEmoji and QuickMessage have the same shape: a string list under "1" that is null
         * when absent.
         */
        public static class QuickEmoji {
            @SerializedName("1")
            public List<String> contentArray;
        }

        public static class QuickMessage {
            @SerializedName("1")
            public List<String> contentArray;
        }

        /**
         * This and the next five classes each wrap one string under "1". They are separate types
         * with the same shape, so one cannot be assigned where another is expected.
         */
        public static class QuickMessageTime {
            @SerializedName("1")
            public String content;
        }

        public static class BeforeTime {
            @SerializedName("1")
            public String content;
        }

        public static class MessageCDTime {
            @SerializedName("1")
            public String content;
        }

        public static class InputEndTime {
            @SerializedName("1")
            public String content;
        }

        public static class MessageIntervalTime {
            @SerializedName("1")
            public String content;
        }

        public static class UserTime {
            @SerializedName("1")
            public String content;
        }

        /**
         * Four rank titles under "10" to "40", matched by four rank script sets under "20" to "50"
         * in ScriptData.
         */
        public static class RankTitleInfo {
            @SerializedName("10")
            public RankTitleContent segmentTitleInfo;
            @SerializedName("20")
            public RankTitleContent totalTitleInfo;
            @SerializedName("30")
            public RankTitleContent winTitleInfo;
            @SerializedName("40")
            public RankTitleContent likeTitleInfo;

            public static class RankTitleContent {
                @SerializedName("1")
                public String content;
            }
        }

        /**
         * Key "10" is the flat script list that allMapScripts is built from. Keys "20" to "50"
         * group rank scripts, which carry only script ids.
         */
        public static class ScriptData {
            @SerializedName("10")
            public List<ScriptInfo> allScripts;
            @SerializedName("20")
            public RankScriptInfo segRankScriptInfo;
            @SerializedName("30")
            public RankScriptInfo totalRankScriptInfo;
            @SerializedName("40")
            public RankScriptInfo winRankScriptInfo;
            @SerializedName("50")
            public RankScriptInfo likeRankScriptInfo;

            /**
             * scriptId is the key in allMapScripts. ArrayMap accepts a null key, so a script
             * without an id is stored under null.
             */
            public static class ScriptInfo {
                @SerializedName("1")
                public String scriptId;
                @SerializedName("2")
                public String text;
                @SerializedName("3")
                public String url;// 后期作为预留，图片 可以为空
            }

            /**
             * Seven tiers under "101" to "107". Each is a list of id-only entries and is null when
             * absent.
             */
            public static class RankScriptInfo {
                @SerializedName("101")
                public List<RankScriptContent> rankScriptFirstContents;
                @SerializedName("102")
                public List<RankScriptContent> rankScriptSecondContents;
                @SerializedName("103")
                public List<RankScriptContent> rankScriptThirdContents;
                @SerializedName("104")
                public List<RankScriptContent> rankScriptFourthContents;
                @SerializedName("105")
                public List<RankScriptContent> rankScriptFifthContents;
                @SerializedName("106")
                public List<RankScriptContent> rankScriptSixthContents;
                @SerializedName("107")
                public List<RankScriptContent> rankScriptSevenContents;

                /**
                 * Holds just a scriptId string, the same kind of key allMapScripts is indexed by.
                 */
                public static class RankScriptContent {
                    @SerializedName("1")
                    public String scriptId;
                }
            }
        }
    }

    //课堂配置
    public static class ClassConfig {
        /**
         * Keys are not declared in numeric order. JSON keys with no matching field here are
         * ignored by Gson.
         */
        @SerializedName("101")
        public ClassModel classModel; // 模式选择
        @SerializedName("102")
        public Language language; // 语言选择
        @SerializedName("104")
        public PersonalResultTime personalResultTime; // 个人排行榜时间
        @SerializedName("105")
        public TeamResultTime teamResultTime; // 小组排行榜时间
        @SerializedName("106")
        public AppointmentFriendTime appointmentFriendTime; // 约好朋友时间
        @SerializedName("103")
        public Support support; // 在线技术支持
        @SerializedName("107")
        public AppConfigAvatar appConfigAvatar;   // 动画投放属性
        @SerializedName("111")
        public StudentAreaPlayTime studentArea;     // 学生操作区时间
        @SerializedName("112")
        public AppWebViewX5 x5WebView;     // X5内核
        @SerializedName("113")
        public DeviceCameraSet deviceCameraSet;     // 摄像头配置
        @SerializedName("116")
        public HandUpConfig handUpConfig;//举手时间
        @SerializedName("117")
        public GraffitiConfig graffitiConfig;//涂鸦配置
        @SerializedName("118")
        public CourseReady courseReady;//课件准备配置
        @SerializedName("119")
        public AttentionMode attentionMode;//是否开启专注度模式
        @SerializedName("120")
        public HttpDns httpDns;//HttpDns是否开启
        @SerializedName("121")
        public PlayBackShowTime showTime;//自动隐藏
        @SerializedName("122")
        public CourseWareJsBridge mCourseWareJsBridge;
        @SerializedName("123")
        public InteractVersion interactVersion;//是否使用新互动区域
        @SerializedName("125")
        public CastScreen castScreen;//是否开启投屏
        @SerializedName("126")
        public UploadType uploadType;//文件或base64上传
        /**
         * A list of title and text pairs, null when the key is absent.
         */
        @SerializedName("127")
        public List<InteractQuestionExam> interactQuestionExams;// 考试系统的文本
        @SerializedName("128")
        public CourseSendLog courseSendLog;       //日志是否开启
        /**
         * A primitive boolean placed directly under "129" rather than in a wrapper, so a missing
         * key reads as false.
         */
        @SerializedName("129")
        public boolean isStartPress;//手动开启按压
        @SerializedName("130")
        public RankEnable rankEnable; //动态课件排行榜开关

        /**
         * The JSON object under "133" is read through the field name behindTime, which is 0 when
         * absent.
         */
        @SerializedName("133")
        public XyzPlaySeekTime xyzPlaySeekTime;//是否添加xyz快进
        @SerializedName("134")
        public List<EmblemModel> emblemList; //获取勋章的网络地址

        /**
         * Wraps NetworkDelay under the key networkDelay.
         */
        @SerializedName("137")
        public DeviceConfig deviceConfig;
        @SerializedName("140")
        public ManualService manualService; // 人工开关
        @SerializedName("141")
        public PlaybackSeatSwitch seatSwitch; // 回放时座位模式开关
        @SerializedName("142")
        public PatGoneTimeSet patGoneTimeSet;//上台消失时间拨动集合
        @SerializedName("143")
        public AskHelpInfoConfig askHelpInfo;   // 主动求助的默认配置
        @SerializedName("145")
        public HandUpShowConfig handUpShowConfig;    // 是否显示举手按钮

        @SerializedName("147")
        public MarkEntryConfig markEntryConfig;    // 打点入口及内容显示的配置

        @SerializedName("148")
        public List<VoicePatPromptToneConfig> voicePatPromptToneConfig;//拍课件点击音效

        @SerializedName("149")
        public WatchPercentageConfig watchPercentageConfig;          //请投影模式的，一边百分比
        @SerializedName("150")
        public PlayIssueListConfig playIssueListConfig;             //日历的录播tag集合


        @SerializedName("151")
        public AnswerEncourageConfig answerEncourageConfig;             //答对xxxxx文案



        @SerializedName("153")
        public MemeConfig memeConfig;            // 弹幕表情配置



        @SerializedName("155")
        public PlaybackSeatCorrect showCorrect; //是否显示当前题的正确率

        @SerializedName("156")
        public CourseFileProtocol courseFileProtocol;//是否开启文件协议

        @SerializedName("157")
        public ClassReatTip classReatTip;//临近上课倒计时的弹窗

        @SerializedName("158")
        public TimeFrames timeFames;//次接口判断课堂开始的时间

        @SerializedName("162")
        public RecordChatEnable recordChatEnable;        //是否开启录制弹幕

        @SerializedName("164")
        public AnswerFeedbackWords answerFeedbackWords;        //答题对错反馈

        /**
         * No annotations, so the keys are imageUploadType and audioUploadType. Both default to
         * "file" when the keys are missing.
         */
        public static class UploadType {
            public String imageUploadType = "file";
            public String audioUploadType = "file";

        }

        /**
         * Per-device level strings under the keys aphone and apad.
         */
        public static class BatchLogFrequencyLevel {
            @SerializedName("aphone")
            public String aphone;
            @SerializedName("apad")
            public String apad;

            /**
             * Returns aphone only for PHONE. PAD and any other type get apad, which may be null.
             */
            public String batchLogFrequencyLevel() {
                if (DeviceType.PHONE == AppGlobal.getInstance().getmDeviceType()) {
                    return aphone;
                } else {
                    return apad;
                }
            }
        }

        /**
         * Per-device booleans that are false when absent, so logging stays off for any device
         * whose key is missing.
         */
        public static class EnableSendLog {
            //埋点是否开启
            @SerializedName("aphone")
            public boolean aphone;
            @SerializedName("apad")
            public boolean apad;



            /**
             * Same device rule as batchLogFrequencyLevel: PHONE reads aphone and everything else
             * reads apad.
             */
            public boolean enableSendCourseLog() {
                if (DeviceType.PHONE == AppGlobal.getInstance().getmDeviceType()) {
                    return aphone;
                } else {
                    return apad;
                }
            }
        }

        /**
         * Groups the per-device enable switch, an integer frequency and a per-device level. A
         * missing logSendFrequency reads as 0, the first level on the listed scale.
         */
        public static class CourseSendLog {
            //是否开启ali的sls打点上传
            @SerializedName("enableSendLog")
            public EnableSendLog enableSendLog;
            //日志打点等级，极为频繁	0级	频繁	100级	稍微频繁	200级	不频繁	300级	极为不频繁
            @SerializedName("logSendFrequency")
            public int logSendFrequency;
            //当前打点sls等级
            @SerializedName("aliSLSLevel")
            public BatchLogFrequencyLevel batchLogFrequencyLevel;

        }

        public static class RankEnable {
            /**
             * A missing key reads as false.
             */
            public boolean enableShow;
        }

        public static class XyzPlaySeekTime {
            //xyz快进时间
            public int behindTime;
        }

        /**
         * Combines the download lists with a timeout kept as a string under "20", which callers
         * must parse.
         */
        public static class CourseReady {
            /**
             * @SerializedNamecoursewareDownloadConfig  强制下载、非强制下载
             */
            @SerializedName("10")
            public CoursewareDownloadConfig coursewareDownloadConfig;

            //超时时间
            @SerializedName("20")
            public String coursewareLimitTime;


        }

        /**
         * This and the next two classes each hold one value under key "1", a string or a string
         * list, and are null when absent.
         */
        public static class AttentionMode {
            @SerializedName("1")
            public String content;
        }

        public static class HandUpConfig {
            @SerializedName("1")
            public String content;
        }

        public static class AppConfigAvatar {
            @SerializedName("1")
            public List<String> data;
        }

        public static class ManualService {
            /**
             * The mode is a string, so compare it as text.
             */
            @SerializedName("1")
            public String content; // 服务器默认0，调动人工服务弹窗，1，人工服务入口
        }

        public static class PatGoneTimeSet {
            /**
             * Bound by the name dwellTime. It is an int, so a missing key gives 0.
             */
            public int dwellTime; // 拍课件弹课件时间

        }


        public static class AppWebViewX5 {
            /**
             * Defaults to "0" when key "1" is missing, through the implicit constructor.
             */
            @SerializedName("1")
            public String content = "0"; //  X5内核开关  1 0
        }

        public static class TeamResultTime {
            /**
             * This and the next two timings are strings under "1" and must be parsed before use.
             */
            @SerializedName("1")
            public String content; // 每组结果榜停留时间
        }

        public static class PersonalResultTime {
            @SerializedName("1")
            public String content; // 每个人结果评榜停留的时间
        }

        public static class AppointmentFriendTime {
            @SerializedName("1")
            public String content; // 约到朋友弹窗停留时间
        }

        public static class Support {
            /**
             * Kept as a string so that null, "0" and "1" stay distinct.
             */
            @SerializedName("1")
            public String content; // 是否支持视频方式，返回null 走先前的逻辑;0;1 设备对应标签
        }

        public static class Language {
            /**
             * Defaults to "1" when key "1" is absent.
             */
            @SerializedName("1")
            public String content = "1"; // 跟Android这编辑了的语言，默认使用中文,用1
        }

        public static class ClassModel {
            /**
             * Defaults to "1" when key "1" is absent.
             */
            @SerializedName("1")
            public String content = "1"; //1 是现实的自由课堂; 0是，固定模版
        }

        public static class HttpDns {
            /**
             * The pad value is under key "2" and the phone value under "4". Values are strings, so
             * the negative markers are compared as text.
             */
            @SerializedName("2")
            public String aPad; // apad 是否开启HttpDns		-1代表关闭，-2代表Log打开
            @SerializedName("4")
            public String aPhone; // aphone 是否开启HttpDns	-1代表关闭，-2代表Log打开

            public String getHttpDns() {
                // PHONE reads aPhone and any other device type reads aPad. The result is null if
                // that key was absent.
                if (DeviceType.PHONE == AppGlobal.getInstance().getmDeviceType()) {
                    return aPhone;
                } else {
                    return aPad;
                }

            }
        }

        public static class PlaybackSeatSwitch {
            public int teacherVideoShow; // 老师视频开关 0 关闭 1 开启  默认开启
            public int stuStatusShow; // 学生状态开关 0 关闭 1 开启  默认开启
        }

        /**
         * 考试系统文本
         */
        public static class InteractQuestionExam {
            /**
             * No annotations, so the keys are title and text.
             */
            public String title;
            public String text;
        }

        public static class DeviceConfig {
            /**
             * A missing networkDelay object leaves this null, and x and y read as 0 inside an
             * object that lacks them.
             */
            @SerializedName("networkDelay")
            public NetworkDelay networkDelay;
        }

        public static class NetworkDelay {
            @SerializedName("x")
            public int x; // 提醒展示的时间

            @SerializedName("y")
            public int y; // 冷却时间

        }

        public static class AskHelpInfoConfig {
            /**
             * Keys match the field names. maxSeconds is a string, and enableHelp is false when
             * absent.
             */
            public String toast; // 呼叫老师时 入口处的文案
            public boolean enableHelp; // 原始默认配置  是否开启呼叫老师功能
            public String msg;
            public String failToast;
            public String maxSeconds;
        }

        public static class HandUpShowConfig {
            /**
             * Both are primitives, so missing keys give false and 0.
             */
            public boolean enableHandUp;
            public int autoHandDownSeconds;
        }

        /**
         * 勾选上台表情后，失败成功、领奖的提示音集合
         */
        public static class VoicePatPromptToneConfig {
            /**
             * Private fields are still filled by Gson through reflection under their own names.
             * The setters exist for code and are not used during parsing.
             */
            private int displayType;
            private String sound;

            public int getDisplayType() {
                return displayType;
            }

            public void setDisplayType(int displayType) {
                this.displayType = displayType;
            }

            public String getSound() {
                return sound;
            }

            public void setSound(String sound) {
                this.sound = sound;
            }
        }

        public static class WatchPercentageConfig {
            /**
             * An int percentage that is 0 when absent.
             */
            public int watchPercentage;
        }

        public static class PlayIssueListConfig {
            /**
             * A private list filled by Gson under the key tags and returned without copying, so
             * changes through getTags alter this config.
             */
            private List<String> tags;

            public List<String> getTags() {
                return tags;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }
        }

        public static class ClassReatTip {
            /**
             * A string list under inClassList that is null when absent.
             */
            public List<String> inClassList;
        }

        public static class AnswerEncourageConfig {
            /**
             * Gson fills these private fields from the keys answerError and answerCorrectly.
             * Either may be null.
             */
            private AnswerErrorBean answerError;
            private AnswerCorrectlyBean answerCorrectly;

            public AnswerErrorBean getAnswerError() {
                return answerError;
            }

            public void setAnswerError(AnswerErrorBean answerError) {
                this.answerError = answerError;
            }

            public AnswerCorrectlyBean getAnswerCorrectly() {
                return answerCorrectly;
            }

            public void setAnswerCorrectly(AnswerCorrectlyBean answerCorrectly) {
                this.answerCorrectly = answerCorrectly;
            }
        }

        /**
         * Same five fields as AnswerCorrectlyBean, bound by field name.
         */
        public static class AnswerErrorBean {
            private String sceneType;
            private String styleSuggestion;
            private String type;
            private List<String> scriptContent;
            private List<String> systemEmoticonUrl;

            public String getSceneType() {
                return sceneType;
            }

            public void setSceneType(String sceneType) {
                this.sceneType = sceneType;
            }

            public String getStyleSuggestion() {
                return styleSuggestion;
            }

            public void setStyleSuggestion(String styleSuggestion) {
                this.styleSuggestion = styleSuggestion;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<String> getScriptContent() {
                return scriptContent;
            }

            public void setScriptContent(List<String> scriptContent) {
                this.scriptContent = scriptContent;
            }

            public List<String> getSystemEmoticonUrl() {
                return systemEmoticonUrl;
            }

            public void setSystemEmoticonUrl(List<String> systemEmoticonUrl) {
                this.systemEmoticonUrl = systemEmoticonUrl;
            }
        }

        /**
         * Mirror of AnswerErrorBean for the correct-answer case.
         */
        public static class AnswerCorrectlyBean {
            private String sceneType;
            private String styleSuggestion;
            private String type;
            private List<String> scriptContent;
            private List<String> systemEmoticonUrl;

            public String getSceneType() {
                return sceneType;
            }

            public void setSceneType(String sceneType) {
                this.sceneType = sceneType;
            }

            public String getStyleSuggestion() {
                return styleSuggestion;
            }

            public void setStyleSuggestion(String styleSuggestion) {
                this.styleSuggestion = styleSuggestion;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<String> getScriptContent() {
                return scriptContent;
            }

            public void setScriptContent(List<String> scriptContent) {
                this.scriptContent = scriptContent;
            }

            /**
             * Declared as List<?> unlike the AnswerErrorBean getter, so callers see elements as
             * Object and must cast them to String.
             */
            public List<?> getSystemEmoticonUrl() {
                return systemEmoticonUrl;
            }

            public void setSystemEmoticonUrl(List<String> systemEmoticonUrl) {
                this.systemEmoticonUrl = systemEmoticonUrl;
            }
        }

        public static class MemeConfig {

            /**
             * Keys match the field names. The two ints read 0 and the position string reads null
             * when absent.
             */
            public int emojiTotalLimit; //同屏人数限制
            public int showTimes;   //同一表情最大露出次数
            public String showPostion;  //同一表情展示位置
        }

        public static class RecordChatEnable {
            /**
             * A missing key reads as false.
             */
            public boolean enableRecordChatArea;
        }


        public static class MarkEntryConfig {

            /**
             * Each annotation repeats the field name, so the keys are the same as with no
             * annotation. Missing flags read as false.
             */
            @SerializedName("enableLearningMark")
            public boolean enableLearningMark;//打点入口及内容显示的配置
            @SerializedName("enableStructureOutlineList")
            public boolean enableStructureOutlineList;//提纲配置
            @SerializedName("enableLearningContentList")
            public boolean enableLearningContentList;//学习内容配置
            @SerializedName("enableShowPreview")
            public boolean enableShowPreview;//学习复习配置
        }

        public static class AnswerFeedbackWords {
            /**
             * Each outcome is bound by its field name and is null when the server omits it.
             */
            public AnswerFeedbackWordsBean answerWrong;//答错，全部未答
            public AnswerFeedbackWordsBean good;//回答5-8题、回答3-4题、答对1-2题
            public AnswerFeedbackWordsBean excellent;//全部回答正确
            public AnswerFeedbackWordsBean answerRight;//答对
            public AnswerFeedbackWordsBean notGood;//回答5-8题、回答3-4题、答对1-2题
            public AnswerFeedbackWordsBean notParticipate;//未参赛
            public AnswerFeedbackWordsBean participate;//参赛未参与排名
        }

        public static class AnswerFeedbackWordsBean {
            /**
             * result is one string and suggestion is a list of strings, both null when absent.
             */
            public String result;//	答案	string
            public List<String> suggestion;//提示列表	list(string)
        }

        public static class TimeFrames {

            /**
             * Three string fields and one boolean, all bound by field name. enableUse reads false
             * when absent.
             */
            public String cutoffTime;

            public String afterTime;

            public boolean enableUse;

            public String showTime;
        }
    }

    public static class Custom {
        /**
         * A missing mixing key reads as false.
         */
        @SerializedName("mixing")
        public boolean mixing;
    }
}
