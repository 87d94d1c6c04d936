/*
 * Maps a JSON configuration document onto a tree of plain Java objects that Gson fills by
 * reflection. Top-level keys such as "lesson", "IM", "activity", "tutor" and "reward" each select
 * one section class, and inside most sections numeric string keys such as "101" or "1" name the
 * fields. Values usually arrive as strings or small wrapper objects, and any level can be null
 * when its key is absent. A few helpers return either the "aphone" or the "apad" value, depending
 * on CoreBusiness.isPhone(). After parsing, initScriptMap must be called to build an id index over
 * the IM script list; until then allMapScripts stays null.
 */
package com.garrora.saas.base.bean;

import android.util.ArrayMap;

import com.google.gson.annotations.SerializedName;
import com.garrora.saas.climbgame.bean.EmblemModel;
import com.garrora.saas.climbgame.bean.LeLeCommonConfig;
import com.garrora.saas.corebusiness.config.CoreBusiness;

import java.util.List;
import java.util.Map;

public class ServerConfig {
    /**
     * Section read from the top-level "tutor" key: two entries under "701" and "702", each
     * wrapping a list of strings under "1".
     */
    public static class TutorConfig {
        @SerializedName("701")
        public TutorConfigContent tutorDialogPraiseText;
        @SerializedName("702")
        public TutorConfigContent tutorLabelText;

        public static class TutorConfigContent {
            @SerializedName("1")
            public List<String> tutorContent;
        }
    }

    /**
     * Section read from the top-level "IM" key. Most entries wrap a single String under "1", so a
     * value is read as messageConfig.beforeTime.content. The value is kept as received text, and
     * the wrapper is null when its key is missing.
     */
    public static class MessageConfig {
        @SerializedName("201")
        public QuickMessage quickMessage;
        @SerializedName("202")
        public QuickEmoji quickEmoji;
        @SerializedName("203")
        public QuickMessageTime quickMessageTime;
        @SerializedName("204")
        public BeforeTime beforeTime;
        @SerializedName("205")
        public MessageCDTime messageCDTime;
        @SerializedName("206")
        public InputEndTime inputEndTime;
        @SerializedName("207")
        public MessageIntervalTime messageIntervalTime;
        @SerializedName("208")
        public UserTime userOptionTime;
        @SerializedName("209")
        public RankTitleInfo rankTitleInfo;
        @SerializedName("210")
        public ScriptData scriptData;

        /**
         * QuickMessage and QuickEmoji have the same layout: a list of strings under "1".
         */
        public static class QuickMessage {
            @SerializedName("1")
            public List<String> contentArray;
        }

        public static class QuickEmoji {
            @SerializedName("1")
            public List<String> contentArray;
        }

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
         * Four rank titles under keys "10" to "40". ScriptData uses the same four ranks with keys
         * shifted up by ten: segment is "10" here but "20" there, and like is "40" here but "50"
         * there, because ScriptData's "10" holds the full script list.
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
         * Holds every script once, in allScripts, and per-rank lists that refer to scripts only by
         * id.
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
             * A full script entry. Its scriptId is the key under which initScriptMap stores it in
             * allMapScripts.
             */
            public static class ScriptInfo {
                @SerializedName("1")
                public String scriptId;
                @SerializedName("2")
                public String text;
                @SerializedName("3")
                public String url;
            }

            /**
             * Seven ordered lists under "101" to "107". Each element carries only a scriptId, so
             * text and url have to be resolved through allMapScripts.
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

                public static class RankScriptContent {
                    @SerializedName("1")
                    public String scriptId;
                }
            }
        }
    }

    /**
     * A primitive long under "1". It reads as 0 when the key is absent, so an absent value and an
     * explicit zero cannot be told apart.
     */
    public static class PlayBackShowTime {
        @SerializedName("1")
        public long time;
    }

    /**
     * Device-specific flags under the literal keys "apad" and "aphone". Unlike InteractVersion, no
     * helper here picks one by device. Both default to false.
     */
    public static class CastScreenEnable {
        @SerializedName("apad")
        public boolean apad;
        @SerializedName("aphone")
        public boolean aphone;
    }

    /**
     * Wrapper under the key "castScreenEnable", reached through ClassConfig key "125".
     */
    public static class CastScreen {
        @SerializedName("castScreenEnable")
        public CastScreenEnable castScreenEnable;
    }

    /**
     * Five playback timing values kept as strings under "1" to "5", reached through ClassConfig
     * key "111".
     */
    public static class StudentAreaPlayTime {
        @SerializedName("1")
        public String normalTime;
        @SerializedName("2")
        public String fastTime;
        @SerializedName("3")
        public String activeLoopTime;
        @SerializedName("4")
        public String withCameraLoopTime;
        @SerializedName("5")
        public String activeLoopTimeMillis;
    }

    /**
     * Camera switches stored as strings, not booleans, so callers compare text rather than testing
     * a flag.
     */
    public static class DeviceCameraSet {
        @SerializedName("1")
        public String isGroupOpen;
        @SerializedName("2")
        public String isGeneralOpen;
        @SerializedName("3")
        public String isSmallOpen;
        @SerializedName("4")
        public String isLocalCityOpen;
        @SerializedName("5")
        public String isCombineOpen;
    }

    /**
     * Two string lists. They sit under CourseReady key "10", so the full path is "lesson" → "118"
     * → "10".
     */
    public static class CoursewareDownloadConfig {
        @SerializedName("1")
        public List<String> forceLives;
        @SerializedName("2")
        public List<String> unforceLives;
    }

    public static class InteractVersion {
        @SerializedName("apad")
        public String apad;
        @SerializedName("aphone")
        public String aphone;

        /**
         * Returns aphone when CoreBusiness.isPhone() is true and apad otherwise. The result is
         * null when the chosen key was missing from the JSON.
         */
        public String getVersion() {
            if (CoreBusiness.isPhone()) {
                return aphone;
            }
            return apad;
        }
    }

    /**
     * No annotation, so the JSON key is "reportLogLevel". It defaults to 0 when absent.
     */
    public static class CourseWareJsBridge {
        public int reportLogLevel;
    }

    /**
     * Both flags start as true. Gson builds the object through its no-argument constructor, so an
     * absent key leaves the flag true, and only an explicit false turns it off.
     */
    public static class GraffitiConfig {
        public boolean enableRetrySend = true;
        public boolean enableHistoryMessage = true;
    }

    public static class CourseFileProtocol {
        public boolean enableFileProtocol;
    }

    public static class PlaybackSeatCorrect {
        public boolean showAnswerRate;
    }

    /**
     * Section read from the top-level "lesson" key. Most fields use numeric keys from "101"
     * upward, but several nested classes inside use plain field names as their keys.
     */
    public static class ClassConfig {
        @SerializedName("101")
        public ClassModel classModel;
        @SerializedName("102")
        public Language language;
        @SerializedName("103")
        public Support support;
        @SerializedName("104")
        public PersonalResultTime personalResultTime;
        @SerializedName("105")
        public TeamResultTime teamResultTime;
        @SerializedName("106")
        public AppointmentFriendTime appointmentFriendTime;
        @SerializedName("107")
        public AppConfigAvatar appConfigAvatar;
        @SerializedName("111")
        public StudentAreaPlayTime studentArea;
        @SerializedName("112")
        public AppWebViewX5 x5WebView;
        @SerializedName("113")
        public DeviceCameraSet deviceCameraSet;
        @SerializedName("116")
        public HandUpConfig handUpConfig;
        @SerializedName("117")
        public GraffitiConfig graffitiConfig;
        @SerializedName("118")
        public CourseReady courseReady;
        @SerializedName("119")
        public AttentionMode attentionMode;
        @SerializedName("120")
        public HttpDns httpDns;
        @SerializedName("121")
        public PlayBackShowTime showTime;
        @SerializedName("122")
        public CourseWareJsBridge mCourseWareJsBridge;
        @SerializedName("123")
        public InteractVersion interactVersion;
        @SerializedName("125")
        public CastScreen castScreen;
        @SerializedName("126")
        public UploadType uploadType;
        @SerializedName("127")
        public List<InteractQuestionExam> interactQuestionExams;
        @SerializedName("128")
        public CourseSendLog courseSendLog;
        /**
         * A primitive boolean under "129". It is false whenever the key is absent.
         */
        @SerializedName("129")
        public boolean isStartPress;
        @SerializedName("130")
        public RankEnable rankEnable;
        @SerializedName("133")
        public XyzPlaySeekTime xyzPlaySeekTime;
        /**
         * Element shape is defined by EmblemModel in the climbgame package; Gson builds one
         * instance per array element.
         */
        @SerializedName("134")
        public List<EmblemModel> emblemList;
        @SerializedName("137")
        public DeviceConfig deviceConfig;
        @SerializedName("140")
        public ManualService manualService;
        @SerializedName("141")
        public PlaybackSeatSwitch seatSwitch;
        @SerializedName("142")
        public PatGoneTimeSet patGoneTimeSet;
        @SerializedName("143")
        public AskHelpInfoConfig askHelpInfo;
        @SerializedName("145")
        public HandUpShowConfig handUpShowConfig;
        @SerializedName("147")
        public MarkEntryConfig markEntryConfig;
        @SerializedName("148")
        public List<VoicePatPromptToneConfig> voicePatPromptToneConfig;
        @SerializedName("149")
        public WatchPercentageConfig watchPercentageConfig;
        @SerializedName("150")
        public PlayIssueListConfig playIssueListConfig;
        @SerializedName("151")
        public AnswerEncourageConfig answerEncourageConfig;
        @SerializedName("153")
        public MemeConfig memeConfig;
        @SerializedName("155")
        public PlaybackSeatCorrect showCorrect;
        @SerializedName("156")
        public CourseFileProtocol courseFileProtocol;
        @SerializedName("157")
        public ClassReatTip classReatTip;
        /**
         * Field timeFames holds a TimeFrames read from key "158".
         */
        @SerializedName("158")
        public TimeFrames timeFames;
        @SerializedName("162")
        public RecordChatEnable recordChatEnable;
        @SerializedName("164")
        public AnswerFeedbackWords answerFeedbackWords;

        /**
         * Its keys are the field names. The three time values stay strings, and enableUse defaults
         * to false.
         */
        public static class TimeFrames {
            public String showTime;
            public String afterTime;
            public String cutoffTime;
            public boolean enableUse;
        }

        /**
         * Seven answer outcomes, each read from a key equal to its field name, such as
         * "answerRight". Every outcome shares the AnswerFeedbackWordsBean shape.
         */
        public static class AnswerFeedbackWords {
            public AnswerFeedbackWordsBean answerRight;
            public AnswerFeedbackWordsBean answerWrong;
            public AnswerFeedbackWordsBean participate;//参与
            public AnswerFeedbackWordsBean notParticipate;//未参与
            public AnswerFeedbackWordsBean good;
            public AnswerFeedbackWordsBean notGood;
            public AnswerFeedbackWordsBean excellent;
        }

        public static class AnswerFeedbackWordsBean {
            public List<String> suggestion;
            public String result;
        }

        public static class RecordChatEnable {
            public boolean enableRecordChatArea;
        }

        public static class ClassReatTip {
            public List<String> inClassList;
        }

        /**
         * Keys are "2" for the pad value and "4" for the phone value, not the "apad"/"aphone"
         * names used elsewhere.
         */
        public static class HttpDns {
            @SerializedName("2")
            public String aPad;

            @SerializedName("4")
            public String aPhone;

            /**
             * Same device selection as InteractVersion.getVersion. It returns null if the selected
             * key was absent.
             */
            public String getHttpDns() {
                if (CoreBusiness.isPhone()) {
                    return aPhone;
                } else {
                    return aPad;
                }
            }
        }

        /**
         * content starts as "1", so an object whose "1" key is missing still reports "1". Language
         * below follows the same rule.
         */
        public static class ClassModel {
            @SerializedName("1")
            public String content = "1";
        }

        public static class Language {
            @SerializedName("1")
            public String content = "1";
        }

        public static class Support {
            @SerializedName("1")
            public String content;
        }

        public static class PersonalResultTime {
            @SerializedName("1")
            public String content;
        }

        public static class TeamResultTime {
            @SerializedName("1")
            public String content;
        }

        public static class AppointmentFriendTime {
            @SerializedName("1")
            public String content;
        }

        public static class AppConfigAvatar {
            @SerializedName("1")
            public List<String> data;
        }

        /**
         * content defaults to "0" when key "1" is absent from this object.
         */
        public static class AppWebViewX5 {
            @SerializedName("1")
            public String content = "0";
        }

        public static class HandUpConfig {
            @SerializedName("1")
            public String content;
        }

        /**
         * Key "10" nests the download lists, and key "20" holds a limit kept as a string.
         */
        public static class CourseReady {
            @SerializedName("10")
            public CoursewareDownloadConfig coursewareDownloadConfig;
            @SerializedName("20")
            public String coursewareLimitTime;
        }

        public static class AttentionMode {
            @SerializedName("1")
            public String content;
        }

        public static class InteractQuestionExam {
            public String title;
            public String text;
        }


        /**
         * Both upload types default to "file" unless the JSON supplies "imageUploadType" or
         * "audioUploadType".
         */
        public static class UploadType {
            public String imageUploadType = "file";
            public String audioUploadType = "file";
        }

        public static class RankEnable {
            public boolean enableShow;
        }

        public static class XyzPlaySeekTime {
            public int behindTime;
        }

        public static class ManualService {
            @SerializedName("1")
            public String content;
        }

        /**
         * Holds a NetworkDelay under "networkDelay"; its x and y are ints that read as 0 when
         * missing.
         */
        public static class DeviceConfig {
            @SerializedName("networkDelay")
            public NetworkDelay networkDelay;
        }

        public static class NetworkDelay {
            @SerializedName("x")
            public int x;
            @SerializedName("y")
            public int y;
        }

        /**
         * Two int switches keyed by their field names, each 0 when absent.
         */
        public static class PlaybackSeatSwitch {
            public int stuStatusShow;
            public int teacherVideoShow;
        }

        /**
         * Help settings keyed by field names. maxSeconds stays a string even though the others
         * around it are text messages and a boolean.
         */
        public static class AskHelpInfoConfig {
            public boolean enableHelp;
            public String failToast;
            public String toast;
            public String msg;
            public String maxSeconds;
        }

        public static class PatGoneTimeSet {
            public int dwellTime;
        }

        /**
         * enableHandUp defaults to false and autoHandDownSeconds to 0 when missing.
         */
        public static class HandUpShowConfig {
            public boolean enableHandUp;
            public int autoHandDownSeconds;
        }

        /**
         * Fields are private but are still filled, because Gson writes fields directly. The
         * setters are therefore not called during parsing, and the JSON keys are "answerError" and
         * "answerCorrectly".
         */
        public static class AnswerEncourageConfig {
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
         * AnswerErrorBean and AnswerCorrectlyBean have the same five fields, read from keys equal
         * to the field names.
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
             * Returns List<?> rather than List<String>, so callers see elements as Object and must
             * cast. AnswerErrorBean's getter returns List<String>.
             */
            public List<?> getSystemEmoticonUrl() {
                return systemEmoticonUrl;
            }

            public void setSystemEmoticonUrl(List<String> systemEmoticonUrl) {
                this.systemEmoticonUrl = systemEmoticonUrl;
            }
        }

        /**
         * One list read from the key "tags"; it is null when absent.
         */
        public static class PlayIssueListConfig {
            private List<String> tags;

            public List<String> getTags() {
                return tags;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }
        }

        public static class WatchPercentageConfig {
            public int watchPercentage;
        }

        /**
         * Read as a list under ClassConfig key "148". displayType is 0 when missing, which is
         * neither of the documented values.
         */
        public static class VoicePatPromptToneConfig {
            /**
             * 1,展示（头像）边框
             * 2 展示（爱心）浮层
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

        public static class EnableSendLog {
            @SerializedName("apad")
            public boolean apad;
            @SerializedName("aphone")
            public boolean aphone;

            /**
             * Returns aphone when CoreBusiness.isPhone() is true and apad otherwise. A missing key
             * yields false.
             */
            public boolean enableSendCourseLog() {
                if (CoreBusiness.isPhone()) {
                    return aphone;
                } else {
                    return apad;
                }
            }
        }

        public static class BatchLogFrequencyLevel {
            @SerializedName("apad")
            public String apad;
            @SerializedName("aphone")
            public String aphone;

            /**
             * Picks the phone or pad string the same way, and returns null when that key is
             * absent.
             */
            public String batchLogFrequencyLevel() {
                if (CoreBusiness.isPhone()) {
                    return aphone;
                }
                return apad;
            }
        }

        /**
         * logSendFrequency has no annotation, so its key is "logSendFrequency". The nested level
         * is read from "aliSLSLevel", and the per-device switch from "enableSendLog".
         */
        public static class CourseSendLog {
            public int logSendFrequency;
            @SerializedName("aliSLSLevel")
            public BatchLogFrequencyLevel batchLogFrequencyLevel;
            @SerializedName("enableSendLog")
            public EnableSendLog enableSendLog;
        }

        /**
         * Keys match the field names exactly, including the spelling "showPostion".
         */
        public static class MemeConfig {
            public int emojiTotalLimit;
            public String showPostion;
            public int showTimes;
        }

        /**
         * Each annotation repeats its field name, so these keys are the same as the default
         * mapping would give.
         */
        public static class MarkEntryConfig {
            @SerializedName("enableLearningMark")
            public boolean enableLearningMark;
            @SerializedName("enableShowPreview")
            public boolean enableShowPreview;
            @SerializedName("enableLearningContentList")
            public boolean enableLearningContentList;
            @SerializedName("enableStructureOutlineList")
            public boolean enableStructureOutlineList;
        }
    }

    /**
     * 评别规则配置
     */
    public static class InteractConfig {
        /**
         * Keys "806" and "807" share the JudgePagerConfig shape, each with a pager mode under "10"
         * and a voice mode under "20".
         */
        @SerializedName("806")
        public JudgePagerConfig judgeChallengeConfig;
        @SerializedName("807")
        public JudgePagerConfig judgePkConfig;
        /**
         * JudgeVoiceConfig keeps only a voice mode, under its own key "10".
         */
        @SerializedName("808")
        public JudgeVoiceConfig judgeVoiceConfig;

        /**
         * Key "809" holds two InteractStateConfigContent blocks, for bubble ("10") and comment
         * ("20").
         */
        @SerializedName("809")
        public InteractStateConfig interactStateConfig;

        /**
         * 课堂是否可以互动、是否展示气泡信息的配置
         */
        public static class InteractStateConfig {
            @SerializedName("10")
            public InteractStateConfigContent classroomBubble;
            @SerializedName("20")
            public InteractStateConfigContent classroomComment;

            /**
             * Two string lists, under "1" and "2"; either can be null when absent.
             */
            public static class InteractStateConfigContent {

                @SerializedName("1")
                public List<String> mStartInteract;
                @SerializedName("2")
                public List<String> mForbidenInteract;
            }
        }

        /**
         * 评别根据答对率进行配置
         */

        public static class JudgeVoiceConfig {
            @SerializedName("10")
            public JudgeConfigMode voiceJudge;
        }

        /**
         * Five grades under "101" to "105", reused by both JudgePagerConfig and JudgeVoiceConfig.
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
         * Two string values, down under "1" and up under "2"; they are not converted to numbers
         * here.
         */
        public static class JudgeGradeContent {
            @SerializedName("1")
            public String down;
            @SerializedName("2")
            public String up;
        }

        public static class JudgePagerConfig {
            @SerializedName("10")
            public JudgeConfigMode pagerJudge;
            @SerializedName("20")
            public JudgeConfigMode voiceJudge;
        }

    }

    /**
     * Each top-level field is null when its section key is missing from the document.
     */
    @SerializedName("custom")
    public Custom custom;
    @SerializedName("lesson")
    public ClassConfig mClassConfig;
    @SerializedName("activity")
    public InteractConfig mInteactionConfig;
    @SerializedName("tutor")
    public TutorConfig mTutorConfig;
    @SerializedName("IM")
    public MessageConfig mMessageConfig;
    @SerializedName("reward")
    public RewardConfig mRewardConfig;
    /**
     * Raw Map, so Gson fills it with its generic representation: nested objects become maps,
     * arrays become lists, and numbers become Double.
     */
    @SerializedName("climb")
    public Map climb;//爬塔游戏
    @SerializedName("leleSlides")
    public Map leleSlides; //PPT云课堂
    /**
     * 爬塔课全局通用配置
     */
    @SerializedName("leleCommon")
    public LeLeCommonConfig leleCommon;

    /**
     * Not filled from the parsed sections; initScriptMap builds it from mMessageConfig after
     * parsing.
     */
    public ArrayMap<String, MessageConfig.ScriptData.ScriptInfo> allMapScripts;//所有评论

    /**
     * Indexes the IM script list by scriptId so rank entries that hold only an id can be looked up
     * directly.
     */
    public void initScriptMap() {
        // Created lazily. A second call keeps earlier entries and overwrites only the ids it sees
        // again.
        if (allMapScripts == null) {
            allMapScripts = new ArrayMap<>();
        }
        // Any null along the IM → "210" → "10" path leaves the map empty but non-null.
        if (mMessageConfig != null && mMessageConfig.scriptData != null && mMessageConfig.scriptData.allScripts != null) {
            for (MessageConfig.ScriptData.ScriptInfo scriptInfo : mMessageConfig.scriptData.allScripts) {
                // ArrayMap.put replaces an existing key: with two scripts both having id "a", the
                // later one in the list is kept.
                allMapScripts.put(scriptInfo.scriptId, scriptInfo);
            }
        }
    }

    public static class Custom {
        @SerializedName("mixing")
        public boolean mixing;
    }

    /**
     * Section read from the top-level "reward" key, with keys "308" to "312" and "319".
     */
    public static class RewardConfig {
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


        /**
         * 加时赛规则
         */
        public static class ScoreRatio {
            @SerializedName("scoreRatio")
            public String scoreRatio;
        }

        /**
         * PK赛得分，连胜奖励
         */

        public static class PkPointReward {
            /**
             * pointMax and praiseNum use the RewardContent wrapper, whose content defaults to "0".
             */
            @SerializedName("10")
            public RewardContent pointMax;//3:1,分数
            @SerializedName("20")
            public PkPointModel pointPk;//PK点赞
            @SerializedName("30")
            public RewardContent praiseNum;//送点赞

            /**
             * Five tiers under "101" to "105" plus a RewardContent under "106". Its pkPointNum is
             * therefore a wrapper, whereas PkPointModelContent.pkPointNum is a plain String.
             */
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
                public RewardContent pkPointNum;//连胜奖励
            }

            public static class PkPointModelContent {
                @SerializedName("1")
                public String pkPointMax;//1:1,分数
                @SerializedName("2")
                public String pkPointNum;//实际点赞数量

            }
        }

        /**
         * 测评区得分，连对奖励
         */

        public static class TestPointReward {
            @SerializedName("10")
            public RewardContent pointMax;//答题分值
            @SerializedName("20")
            public PointRewardRight pointRewardRight;//连对
            @SerializedName("30")
            public RewardContent praiseNum;//打赏点赞

            /**
             * Five tiers under "101" to "105", each holding two string values.
             */
            public static class PointRewardRight {
                @SerializedName("101")
                public PointRewardRightContent fistPointReward; // 2连对
                @SerializedName("102")
                public PointRewardRightContent secondPointReward; // 3连对
                @SerializedName("103")
                public PointRewardRightContent thirdPointReward; // 4连对
                @SerializedName("104")
                public PointRewardRightContent fourthPointReward; // 5连对
                @SerializedName("105")
                public PointRewardRightContent fifthPointReward;
            }

            public static class PointRewardRightContent {
                @SerializedName("1")
                public String pointMax;//分数
                @SerializedName("2")
                public String pointNum;//奖励分值
            }
        }


        /**
         * 目标区 好目标获 分多个多赞
         */
        public static class TargetReward {
            /**
             * Tiers sit under "10" and the per-target praise count under "20".
             */
            @SerializedName("10")
            public TargetPointRewardModel targetPointRewardModel;
            @SerializedName("20")
            public RewardContent praiseCount;//每个正确目标打赏多少个赞

            /**
             * Three tiers under "101" to "103", each with a scale and a pointNum kept as strings.
             */
            public static class TargetPointRewardModel {
                @SerializedName("101")
                public TargetPointRewardContent firstPoint;
                @SerializedName("102")
                public TargetPointRewardContent secondPraise;
                @SerializedName("103")
                public TargetPointRewardContent thirdPraise;
            }

            public static class TargetPointRewardContent {
                @SerializedName("1")
                public String scale;
                @SerializedName("2")
                public String pointNum;
            }
        }


        /**
         * 动态区 完成作业获得分 结果正确奖励多赞
         */
        public static class DynamicReward {
            @SerializedName("10")
            public DynamicCompleteRewardModel rewardComplete;
            @SerializedName("20")
            public DynamicRightRewardModel rewardRight;

            /**
             * Both models put a praiseReward under "102", but the right model uses
             * DynamicRewardRightContent and the complete model uses DynamicRewardCompleteContent.
             */
            public static class DynamicRightRewardModel {
                @SerializedName("101")
                public DynamicRewardRightContent pointRight;
                @SerializedName("102")
                public DynamicRewardRightContent praiseReward;
            }

            public static class DynamicCompleteRewardModel {
                @SerializedName("101")
                public DynamicRewardCompleteContent pointReward;
                @SerializedName("102")
                public DynamicRewardCompleteContent praiseReward;
            }

            public static class DynamicRewardRightContent {
                @SerializedName("1")
                public String pointRight;
                @SerializedName("2")
                public String pointError;
                @SerializedName("3")
                public String pointNoAnswer;
            }

            public static class DynamicRewardCompleteContent {
                @SerializedName("1")
                public String pointCompelte;
                @SerializedName("2")
                public String pointNoAnswer;
            }
        }


        /**
         * Both models store their content in a field named medaloneQuestionContent under "101",
         * but with different types: three outcomes for one question and five for a set.
         */
        public static class MedalReward {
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

        /**
         * Shared by PkPointReward, TestPointReward and TargetReward. content starts as "0", so a
         * wrapper present without key "1" still yields "0".
         */
        public static class RewardContent {
            @SerializedName("1")
            public String content = "0";
        }
    }
}
