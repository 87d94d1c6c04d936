/*
 * Gson-mapped model of the configuration the server sends, split into sections: custom, lesson,
 * activity, IM, tutor, reward and leduProductionConfig. Inside each section, most JSON keys are
 * numeric strings, and @SerializedName binds each one to a descriptive field. The only logic is
 * initScriptMap, which indexes the IM section's script list by scriptId into allMapScripts, plus a
 * few helpers that return the phone or pad variant of a value based on the device type in
 * AppGlobal. initScriptMap reads only the parsed tree, so it must run after deserialization has
 * filled mMessageConfig.
 */
package com.garrora.xol.base.business.global;

import com.tormetra.lele.lib_base.business.global.EmblemModel;
import android.util.ArrayMap;

import com.google.gson.annotations.SerializedName;
import com.garrora.xol.base.business.config.CourseCutConfig;

import java.util.List;

/**
 * 服务端下发的配置
 */
public class ServerConfig {

    @SerializedName("custom")
    public Custom custom;
	/**
	 * 课程相关配置
	 */
	@SerializedName("lesson")
	public ClassConfig mClassConfig;
	/**
	 * 活动相关配置
	 */
	@SerializedName("activity")
	public InteractConfig mInteactionConfig;

	/**
	 * The "IM" section; its "210" script list is the source that initScriptMap indexes.
	 */
	@SerializedName("IM")
	public MessageConfig mMessageConfig;

	@SerializedName("tutor")
	public TutorConfig mTutorConfig;

	@SerializedName("reward")
	public RewardConfig mRewardConfig;

	@SerializedName("leduProductionConfig")
	public LeduProductionConfig leduProductionConfig;
	
	/**
	 * Lookup from scriptId to script entry. It stays null until initScriptMap runs, unless the
	 * payload itself carries an allMapScripts key, which Gson would bind by field name.
	 */
	public ArrayMap<String, MessageConfig.ScriptData.ScriptInfo> allMapScripts;

    /**
     * 按 scriptId 建立即时通信话术的索引
     */
    public void initScriptMap() {
        // The map is created lazily and never cleared. A second call keeps earlier entries and
        // only overwrites those whose scriptId appears again.
        if (allMapScripts == null) {
            allMapScripts = new ArrayMap<>();
        }

        // If any level is missing (no IM section, no "210" block or no "10" list), the map is left
        // empty but non-null, so callers can query it after the call without a null check.
        if (mMessageConfig != null
                && mMessageConfig.scriptData != null
                && mMessageConfig.scriptData.allScripts != null) {
            List<MessageConfig.ScriptData.ScriptInfo> scripts = mMessageConfig.scriptData.allScripts;
            for (MessageConfig.ScriptData.ScriptInfo scriptInfo : scripts) {
                // put replaces an existing key, so the last entry with a given scriptId wins. For
                // example, [{"1":"a","2":"x"},{"1":"b"},{"1":"a","2":"y"}] yields two keys, and
                // "a" maps to the entry whose text is "y".
                allMapScripts.put(scriptInfo.scriptId, scriptInfo);
            }
        }
    }

	// ---------------配置信息开始------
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
	 * The "lesson" section. Every entry is a numeric key bound to a named field. Declaration order
	 * has no effect on parsing, but each key must stay unique within the class, because Gson
	 * refuses a class that declares two fields with the same JSON name.
	 */
	public static class ClassConfig {
		@SerializedName("151")
		public AnswerEncourageConfig answerEncourageConfig;
		@SerializedName("156")
		public CourseFileProtocol courseFileProtocol;
		@SerializedName("125")
		public CastScreen castScreen;
		@SerializedName("157")
		public ClassReatTip classReatTip;
		@SerializedName("163")
		public CourseCutConfig courseCutConfig;
		@SerializedName("164")
		public AnswerFeedbackWords answerFeedbackWords;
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
		/**
		 * "127", "134" and "148" are JSON arrays bound to lists, and "129" is a bare boolean; the
		 * other entries are objects.
		 */
		@SerializedName("127")
		public List<InteractQuestionExam> interactQuestionExams;
		@SerializedName("134")
		public List<EmblemModel> emblemList;
		@SerializedName("102")
		public Language language;
		@SerializedName("126")
		public UploadType uploadType;
		@SerializedName("158")
		public TimeFrames timeFames;
		@SerializedName("147")
		public MarkEntryConfig markEntryConfig;
		@SerializedName("142")
		public PatGoneTimeSet patGoneTimeSet;
		@SerializedName("145")
		public HandUpShowConfig handUpShowConfig;
		@SerializedName("137")
		public DeviceConfig deviceConfig;
		@SerializedName("111")
		public StudentAreaPlayTime studentArea;
		@SerializedName("113")
		public DeviceCameraSet deviceCameraSet;
		/**
		 * 硬件支持版本
		 */
		@SerializedName("114")
		public HardwareSupport hardwareSupport;
		@SerializedName("112")
		public AppWebViewX5 x5WebView;
		@SerializedName("101")
		public ClassModel classModel;
		/**
		 * 行为日志 发送配置
		 */
		@SerializedName("128")
		public CourseSendLog courseSendLog;
		
		/**
		 * 课件离线缓存配置
		 */
		@SerializedName("118")
		public CourseReady courseReady;
		
		/**
		 * 注意事项
		 */
		@SerializedName("119")
		public AttentionMode attentionMode;
		@SerializedName("120")
		public HttpDns httpDns;
		@SerializedName("116")
		public HandUpConfig handUpConfig;
		/**
		 * 是否启用排名
		 */
		@SerializedName("130")
		public RankEnable rankEnable;
		@SerializedName("117")
		public GraffitiConfig graffitiConfig;
		/**
		 * 回放显示时间
		 */
		@SerializedName("121")
		public PlayBackShowTime showTime;
		/**
		 * 课件的JsBridge
		 */
		@SerializedName("122")
		public CourseWareJsBridge mCourseWareJsBridge;
		/**
		 * 互动版本
		 */
		@SerializedName("123")
		public InteractVersion interactVersion;
		/**
		 * A plain boolean, not a wrapper object, so the "129" value reads as false when the key is
		 * absent.
		 */
		@SerializedName("129")
		public boolean isStartPress;
		@SerializedName("140")
		public ManualService manualService;
		@SerializedName("141")
		public PlaybackSeatSwitch seatSwitch;
		/**
		 * 记录聊天区域配置
		 */
		@SerializedName("162")
		public RecordChatEnable recordChatEnable;
		/**
		 * 表情包控制
		 */
		@SerializedName("153")
		public MemeConfig memeConfig;
		@SerializedName("155")
		public PlaybackSeatCorrect showCorrect;
		/**
		 * 求助是否可用
		 */
		@SerializedName("143")
		public AskHelpInfoConfig askHelpInfo;
		@SerializedName("133")
		public XyzPlaySeekTime xyzPlaySeekTime;
		/**
		 * 超级课不同身份教师图片cover
		 */
		@SerializedName("166")
		public SuperClassTeacherImage teacherImage;

		/**
		 * 观看进度百分比配置
		 */
		@SerializedName("149")
		public WatchPercentageConfig watchPercentageConfig;
		/**
		 * 语音拍灯提示音配置
		 */
		@SerializedName("148")
		public List<VoicePatPromptToneConfig> voicePatPromptToneConfig;

		/**
		 * WebView 崩溃后白屏处理配置
		 */
		@SerializedName("167")
		public WebViewConfig webViewConfig;

		/**
		 * 后台退出课堂配置
		 */
		@SerializedName("168")
		public BackGroundFinishClassConfig backGroundFinishClassConfig;
		/**
		 * 是否启用副主讲
		 */
		@SerializedName("169")
		public MultiHostEnableConfig multiHostEnableConfig;
		/**
		 * 互动题 sdk 配置
		 */
		@SerializedName("170")
		public NewQuesSdkConfig newQuesSdkConfig;
		/**
		 * 目录默认显示开关
		 */
		@SerializedName("171")
		public CatalogDisplayConfig catalogDisplayConfig;

		/**
		 * 播放问题反馈列表配置
		 */
		@SerializedName("150")
		public PlayIssueListConfig playIssueListConfig;

		@SerializedName("165")
		public StudyRoomData studyRoomData;

		/**
		 * 综合反馈文案配置
		 */
		public static class AnswerFeedbackWordsBean{

			/**
			 * One feedback text plus a list of suggestion lines for a single answer outcome.
			 */
			@SerializedName("result")
			public String result;
			@SerializedName("suggestion")
			public List<String> suggestion;

		}
		
		public static class AnswerFeedbackWords{
			public AnswerFeedbackWordsBean notParticipate;
			public AnswerFeedbackWordsBean participate;
			public AnswerFeedbackWordsBean answerRight;
			@SerializedName("notGood")
			public AnswerFeedbackWordsBean notGood;
			@SerializedName("excellent")
			public AnswerFeedbackWordsBean excellent;
			@SerializedName("answerWrong")
			public AnswerFeedbackWordsBean answerWrong;
			@SerializedName("good")
			public AnswerFeedbackWordsBean good;
		}

		/**
		 * The fields are private and Gson writes them by reflection, so the getters and setters
		 * play no part in parsing; they only give the rest of the code access.
		 */
		public static class AnswerEncourageConfig {
			@SerializedName("answerError")
			private AnswerErrorBean answerError;
			@SerializedName("answerCorrectly")
			private AnswerCorrectlyBean answerCorrectly;

			public AnswerErrorBean getAnswerError() {
				return answerError;
			}

			public void setAnswerError(
					AnswerErrorBean answerError) {
				this.answerError = answerError;
			}

			public AnswerCorrectlyBean getAnswerCorrectly() {
				return answerCorrectly;
			}

			public void setAnswerCorrectly(
					AnswerCorrectlyBean answerCorrectly) {
				this.answerCorrectly = answerCorrectly;
			}
		}

		/**
		 * There are no annotations, so the JSON keys must equal the field names. The sample above
		 * shows numbers for sceneType, styleSuggestion and type; Gson reads a numeric token into a
		 * String field as its text, so 0 becomes "0".
		 */
		public static class AnswerErrorBean {
			/**
			 * sceneType : 0
			 * styleSuggestion : 0
			 * type : 0
			 * scriptContent : ["string","string"]
			 * systemEmoticonUrl : ["string","string"]
			 */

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
		 * Same shape as AnswerErrorBean, but getSystemEmoticonUrl is declared to return List<?>,
		 * so callers get elements typed as Object and must cast them to use them as strings.
		 */
		public static class AnswerCorrectlyBean {
			/**
			 * sceneType : 0
			 * styleSuggestion : 0
			 * type : 0
			 * scriptContent : ["string","string"]
			 * systemEmoticonUrl : ["string","string"]
			 */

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

			public List<?> getSystemEmoticonUrl() {
				return systemEmoticonUrl;
			}

			public void setSystemEmoticonUrl(List<String> systemEmoticonUrl) {
				this.systemEmoticonUrl = systemEmoticonUrl;
			}
		}

		/**
		 * "148" arrives as an array of these. Each element pairs a display mode with a sound name,
		 * and a missing displayType reads as 0.
		 */
		public static class VoicePatPromptToneConfig {
			/**
			 * 显示方式
			 */
			private int displayType;

			/**
			 * 声音类型
			 */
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

		/**
		 * 观看进度百分比配置
		 */
		public static class WatchPercentageConfig {
			/**
			 * Read from "149" as an int; 0 when absent.
			 */
			public int watchPercentage;
		}

		/**
		 * 播放问题反馈列表配置
		 */
		public static class PlayIssueListConfig {
			/**
			 * Four independent string lists. Only tags has accessor methods; the other three are
			 * read directly as public fields.
			 */
			public List<String> tags;
			public List<String> experience;
			public List<String> live;
			public List<String> studyroom;

			public List<String> getTags() {
				return tags;
			}

			public void setTags(List<String> tags) {
				this.tags = tags;
			}
		}

		/**
		 * Read from "157"; null when the list is missing.
		 */
		public static class ClassReatTip {
			public List<String> inClassList;
		}

		/**
		 * 求助是否可用
		 */
		public static class AskHelpInfoConfig{
			/**
			 * enableHelp reads false when absent. maxSeconds is kept as a string, so any
			 * arithmetic on it needs parsing first.
			 */
			public boolean enableHelp;
			public String msg;
			public String toast;
			/**
			 * 求助超过这个时间会报日志
			 */
			public String maxSeconds;
			/**
			 * 求助失败提示
			 */
			public String failToast;
		}

		/**
		 * Study-room settings from "165"; missing values read as false and 0.
		 */
		public static class StudyRoomData{
			public boolean preDownloadEnable;
			public int intervalTime;
		}

		/**
		 * All timing values here are strings, so comparing them or doing arithmetic needs parsing
		 * by the reader. enableUse is false when absent.
		 */
		public static class TimeFrames {
			public String afterTime;
			public String cutoffTime;
			public boolean enableUse;
			public String showTime;
		}

		/**
		 * Four entry switches whose JSON keys equal their field names; each reads false when
		 * omitted.
		 */
		public static class MarkEntryConfig {
			@SerializedName("enableLearningContentList")
			public boolean enableLearningContentList;
			@SerializedName("enableStructureOutlineList")
			public boolean enableStructureOutlineList;
			@SerializedName("enableLearningMark")
			public boolean enableLearningMark;
			@SerializedName("enableShowPreview")
			public boolean enableShowPreview;
		}

		/**
		 * 表情包配置
		 */
		public static class MemeConfig{
			/**
			 * 多张图表情包最多显示多少张
			 */
			public int emojiTotalLimit;
			/**
			 * 显示位置
			 */
			public String showPostion;
			/**
			 * 显示次数
			 */
			public int showTimes;
		}
		
		/**
		 * 记录聊天区域配置
		 */
		public static class RecordChatEnable{
			/**
			 * 是否启用记录聊天区域
			 */
			public boolean enableRecordChatArea;
			/**
			 * chatGap and chatLimit read 0 when the server omits them.
			 */
			public int chatGap;
			public int chatLimit;
		}
		
		/**
		 * This and several wrappers below (AttentionMode, AppointmentFriendTime, TeamResultTime,
		 * PersonalResultTime, Support, HandUpConfig) each hold one string under key "1".
		 */
		public static class ManualService{
			@SerializedName("1")
			public String content;
		}

		/**
		 * Two int switches from "141"; both read 0 when absent.
		 */
		public static class PlaybackSeatSwitch {
			public int stuStatusShow;
			public int teacherVideoShow;
		}

		public static class HttpDns {

			/**
			 * Key "2" is the pad value and key "4" the phone value; getHttpDns picks between them.
			 */
			@SerializedName("2")
			public String aPad;
			@SerializedName("4")
			public String aPhone;
			
			public String getHttpDns(){
				// PHONE returns the "4" value, and every other device type gets the "2" value.
				// With {"2":"a","4":"b"}, a phone gets "b" and anything else gets "a"; a missing
				// key yields null.
				if (DeviceType.PHONE == AppGlobal.getInstance().getmDeviceType()){
					return aPhone;
				}
				return aPad;
			}
		}

		public static class AttentionMode {
			@SerializedName("1")
			public String content;
		}

		public static class AppointmentFriendTime {
			@SerializedName("1")
			public String content;
		}

		public static class CourseReady {
			/**
			 * "10" holds the forced and unforced download lists, and "20" holds a time limit kept
			 * as a string.
			 */
			@SerializedName("10")
			public CoursewareDownloadConfig coursewareDownloadConfig;
			@SerializedName("20")
			public String coursewareLimitTime;
		}

		public static class TeamResultTime {
			@SerializedName("1")
			public String content;
		}

		public static class PersonalResultTime {
			@SerializedName("1")
			public String content;
		}

		public static class PatGoneTimeSet{
			/**
			 * dwellTime from "142"; 0 when omitted.
			 */
			public int dwellTime;
		}

		public static class Support {
			@SerializedName("1")
			public String content;
		}

		public static class AppConfigAvatar {
			/**
			 * Key "1" holds a list of strings; null when absent.
			 */
			@SerializedName("1")
			public List<String> data;
		}

		public static class XyzPlaySeekTime {
			/**
			 * behindTime from "133"; 0 when omitted.
			 */
			public int behindTime;
		}
		
		public static class AppWebViewX5 {
			/**
			 * The initializer supplies "0" when key "1" is missing. Gson builds the object through
			 * its no-argument constructor, which runs the initializer, and then writes only the
			 * keys present in the JSON.
			 */
			@SerializedName("1")
			public String content = "0";
		}

		public static class Language {
			/**
			 * The same default mechanism, with "1" as the fallback.
			 */
			@SerializedName("1")
			public String content = "1";
		}

		public static class ClassModel {
			/**
			 * Falls back to "1" in the same way when the key is absent.
			 */
			@SerializedName("1")
			public String content = "1";
		}
		
		public static class HardwareSupport {
			/**
			 * Keys "1" to "6" give one entry per platform; the field names are the only record
			 * here of which number means which platform.
			 */
			@SerializedName("1")
			public HardwareSupportItem win;
			@SerializedName("2")
			public HardwareSupportItem mac;
			@SerializedName("3")
			public HardwareSupportItem ipad;
			@SerializedName("4")
			public HardwareSupportItem apad;
			@SerializedName("5")
			public HardwareSupportItem iphone;
			@SerializedName("6")
			public HardwareSupportItem aphone;
		}

		/**
		 * All three values, including the recommended-version flag, are strings rather than
		 * booleans.
		 */
		public static class HardwareSupportItem {
			/**
			 * 硬件名称
			 */
			@SerializedName("1")
			public String hardwareName;
			/**
			 * 硬件描述
			 */
			@SerializedName("2")
			public String hardwareDesc;
			/**
			 * 是否是推荐版本
			 */
			@SerializedName("3")
			public String isRecommendVersion;
		}

		public static class InteractQuestionExam {
			/**
			 * "127" arrives as an array of these title and text pairs.
			 */
			public String title;
			public String text;
		}

		public static class UploadType {
			/**
			 * 图片上传方式
			 */
			public String imageUploadType = "file";
			/***
			 * 音频上传方式
			 */
			public String audioUploadType = "file";
		}

		public static class RankEnable {
			public boolean enableShow;
		}

		/**
		 * The send switch and the batch level each carry separate phone and pad values and pick
		 * one at read time, while logSendFrequency is one int shared by all devices.
		 */
		public static class CourseSendLog {
			/**
			 * 日志发送频率
			 */
			@SerializedName("logSendFrequency")
			public int logSendFrequency;
			/**
			 * 发送日志开关
			 */
			@SerializedName("enableSendLog")
			public EnableSendLog enableSendLog;
			/**
			 * 批量日志级别
			 */
			@SerializedName("aliSLSLevel")
			public BatchLogFrequencyLevel batchLogFrequencyLevel;

		}

		public static class EnableSendLog {
			@SerializedName("aphone")
			public boolean aphone;
			@SerializedName("apad")
			public boolean apad;

			/**
			 * PHONE returns aphone and any other type returns apad. Both default to false, so
			 * without this block the method returns false.
			 */
			public boolean enableSendCourseLog() {
				if (DeviceType.PHONE == AppGlobal.getInstance().getmDeviceType()){
					return aphone;
				}
				return apad;
			}
		}

		public static class BatchLogFrequencyLevel {
			@SerializedName("apad")
			public String apad;
			@SerializedName("aphone")
			public String aphone;

			/**
			 * Same selection rule as enableSendCourseLog; the result is null when the chosen key
			 * is missing.
			 */
			public String batchLogFrequencyLevel(){
				if (DeviceType.PHONE == AppGlobal.getInstance().getmDeviceType()){
					return aphone;
				}
				return apad;
			}
		}
		
		public static class HandUpConfig {
			@SerializedName("1")
			public String content;

		}

		public static class HandUpShowConfig {
			/**
			 * enableHandUp reads false and autoHandDownSeconds reads 0 when omitted.
			 */
			public boolean enableHandUp;
			/**
			 * 举手后自动放下的时间，单位:秒
			 */
			public int autoHandDownSeconds;

		}

		public static class DeviceConfig{
			@SerializedName("networkDelay")
			public NetworkDelay networkDelay;
		}

		/**
		 * x and y bind keys of the same names; "137" nests them one level down under networkDelay.
		 */
		public static class NetworkDelay{
			@SerializedName("x")
			public int x;
			@SerializedName("y")
			public int y;
		}

	}

	/**
	 * 是否启用课件 file 协议
	 */
	public static class CourseFileProtocol{
		/**
		 * Read from the lesson "156" entry; false when absent.
		 */
		public boolean enableFileProtocol;
	}

	/**
	 * WebView 崩溃后白屏处理配置
	 */
	public static class WebViewConfig{
		/**
		 * Kept as a string, not a boolean.
		 */
		public String noWhiteScreenAfterWebviewCrash;
	}

	/**
	 * 讲师不同身份使用不同logo
	 */
	public static class SuperClassTeacherImage {
		public String lecturuerCover;
	}

	/**
	 * 后台停留过久退出课堂
	 */
	public static class BackGroundFinishClassConfig{
		/**
		 * Read from "168" as an int; 0 when absent.
		 */
		public int maxBackGroundExitTime;
	}

	/**
	 * 回放座位区是否显示正确率
	 */
	public static class PlaybackSeatCorrect {
		/**
		 * Read from "155"; false when absent.
		 */
		public boolean showAnswerRate;
	}

	public static class CourseWareJsBridge {
		/**
		 * Read from "122"; absent means 0.
		 */
		public int reportLogLevel;
	}

	public static class InteractVersion{
		@SerializedName("aphone")
		public String aphone;
		@SerializedName("apad")
		public String apad;
		/**
		 * Checks PAD first: PAD returns apad and every other type returns aphone. HttpDns and
		 * EnableSendLog use the reverse test, so a device type that is neither PHONE nor PAD gets
		 * the phone value here but the pad value there.
		 */
		public String getVersion() {
			if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PAD){
				return apad;
			} else {
				return aphone;
			}
		}
	}

	public static class GraffitiConfig{
		// 多人小黑板，中间服务器推送涂鸦失败，是否要重新发送
		public boolean enableRetrySend = true;
		public boolean enableHistoryMessage = true;
	}

	public static class CoursewareDownloadConfig{
		/**
		 * Two string lists under "1" and "2"; either may be null.
		 */
		@SerializedName("1")
		public List<String> forceLives;
		@SerializedName("2")
		public List<String> unforceLives;
	}

	public static class DeviceCameraSet {
		/**
		 * Five camera switches under "1" to "5", each kept as a string rather than a boolean.
		 */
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

	public static class StudentAreaPlayTime {

		/**
		 * Five timing values held as strings. activeLoopTimeMillis is a separate key "5", not
		 * derived from activeLoopTime.
		 */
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
     * 多主讲配置
     */
    public static class MultiHostEnableConfig{

        /**
         * 是否启用副主讲
         */
        public boolean enableSecondaryHost;

    }

	/**
	 * 互动问题sdk控制
	 */
	public static class NewQuesSdkConfig{
		/**
		 * 是否启用新的互动问题sdk
		 */
		public boolean enableNewQuesSdk;

		/**
		 * 旧试卷类型是否使用新的互动问题sdk
		 */
		public boolean enableOldPaperTypeUseNewSdk;
	}

	/**
	 * 目录显示配置
	 */
	public static class CatalogDisplayConfig{

		/**
		 * 是否显示目录
		 */
		public boolean catalogDisplay;

	}

	/**
	 * The "activity" section. The nested Judge and InteractState types only describe shapes;
	 * payload keys are bound only by the four fields under "806" to "809".
	 */
	public static class InteractConfig {
		/**
		 * 判断模式的配置
		 */
		public static class JudgeConfigMode{
			/**
			 * Five levels keyed "101" to "105", each a bound pair.
			 */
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
		 * 判断等级的配置
		 */
		public static class JudgeGradeContent{
			/**
			 * Lower and upper bounds, both strings.
			 */
			@SerializedName("1")
			public String down;

			@SerializedName("2")
			public String up;
		}

		/**
		 * Two grade tables under "10" and "20"; this type is reused for both "806" and "807".
		 */
		public static class JudgePagerConfig{
			@SerializedName("10")
			public JudgeConfigMode pagerJudge;

			@SerializedName("20")
			public JudgeConfigMode voiceJudge;
		}

		public static class JudgeVoiceConfig{
			/**
			 * Here voiceJudge is bound to "10", whereas JudgePagerConfig binds it to "20": the
			 * same field name maps to different keys in the two types.
			 */
			@SerializedName("10")
			public JudgeConfigMode voiceJudge;

		}

		@SerializedName("806")
		public JudgePagerConfig judgeChallengeConfig;

		@SerializedName("807")
		public JudgePagerConfig judgePkConfig;

		@SerializedName("808")
		public JudgeVoiceConfig judgeVoiceConfig ;

		@SerializedName("809")
		public InteractStateConfig interactStateConfig;

		public static class InteractStateConfig{

			/**
			 * Two states under "10" and "20", each listing which interactions may or may not
			 * start.
			 */
			@SerializedName("10")
			public InteractStateConfigContent classroomBubble;

			@SerializedName("20")
			public InteractStateConfigContent classroomComment;


			public static class InteractStateConfigContent{
				/**
				 * 可以开启的互动
				 */
				@SerializedName("1")
				public List<String> mStartInteract;

				/**
				 * 不可以开启的互动
				 */
				@SerializedName("2")
				public List<String> mForbidenInteract;

			}
		}

	}
	
	
	/**
	 * 奖励配置
	 */
	public static class RewardConfig {

		/**
		 * The "reward" section: reward kinds under "308" to "312" plus a score ratio under "319".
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

		/**
		 * Shared single-value wrapper. content stays "0" when key "1" is missing, but if the
		 * wrapper itself is absent, the field that holds it is null.
		 */
		public static class RewardContent{
			@SerializedName("1")
			public String content = "0";
		}

		/**
		 * 分数倍数
		 */
		public static class ScoreRatio{
			@SerializedName("scoreRatio")
			public String scoreRatio;
		}

		/**
		 * PK 得分奖励配置
		 */
		public static class PkPointReward{
			/**
			 * "10" and "30" are single values, and "20" is the tiered table.
			 */
			@SerializedName("10")
			public RewardContent pointMax;
			@SerializedName("20")
			public PkPointModel pointPk;
			@SerializedName("30")
			public RewardContent praiseNum;


			/**
			 * Five tiered entries "101" to "105", plus "106", which holds a single RewardContent
			 * instead of a tier.
			 */
			public static class PkPointModel{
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

			public static class PkPointModelContent{
				@SerializedName("1")
				public String pkPointMax;

				@SerializedName("2")
				public String pkPointNum;
			}

		}




		/**
		 * 测试得分奖励
		 */
		public static class TestPointReward{
			@SerializedName("10")
			public RewardContent pointMax;
			@SerializedName("20")
			public PointRewardRight pointRewardRight;
			@SerializedName("30")
			public RewardContent praiseNum;

			public static class PointRewardRight{
				/**
				 * Five tiers "101" to "105" sharing one content type.
				 */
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

			public static class PointRewardRightContent{
				/**
				 * 得分
				 */
				@SerializedName("1")
				public String pointMax;
				/**
				 * 奖励得分
				 */
				@SerializedName("2")
				public String pointNum;
			}
		}

		/**
		 * 勋章奖励配置
		 */
		public static class MedalReward{
			/**
			 * "10" covers single questions and "20" covers question sets; each wraps one "101"
			 * entry.
			 */
			@SerializedName("10")
			public MedalOneQuestionRewardModel oneQuestionMedal;
			@SerializedName("20")
			public MedalSetQuestionRewardModel setQustionMedal;

			/**
			 * 套题奖励
			 */
			public static class MedalSetQuestionRewardModel{
				@SerializedName("101")
				public MedalSetQuestionContent medaloneQuestionContent;
			}
			public static class MedalSetQuestionContent{
				/**
				 * 正确奖励
				 */
				@SerializedName("1")
				public String setAnswerRight;
				/**
				 * 错误奖励
				 */
				@SerializedName("2")
				public String setAnswerErr;
				/**
				 * pk胜利奖励
				 */
				@SerializedName("3")
				public String pkWin;

				/**
				 * pk失败奖励
				 */
				@SerializedName("5")
				public String pkLose;
				/**
				 * pk平局奖励
				 */
				@SerializedName("4")
				public String pkDraw;
			}

			/**
			 * 单题题目奖励
			 */
			public static class MedalOneQuestionRewardModel{
				@SerializedName("101")
				public MedalOneQuestionContent medaloneQuestionContent;
			}
			public static class MedalOneQuestionContent{
				/**
				 * 正确奖励
				 */
				@SerializedName("1")
				public String answerRight;
				/**
				 * 错误奖励
				 */
				@SerializedName("2")
				public String answerErr;
				/**
				 * 无作答奖励
				 */
				@SerializedName("3")
				public String noAnswer;
			}
		}

		/**
		 * 目标奖励的配置
		 */
		public static class TargetReward{
			@SerializedName("10")
			public TargetPointRewardModel targetPointRewardModel;
			@SerializedName("20")
			public RewardContent praiseCount;

			/**
			 * 目标奖励配置
			 */
			public static class TargetPointRewardModel{
				/**
				 * The three tiers share one content type, so despite the names firstPoint,
				 * secondPraise and thirdPraise, each binds the same scale and pointNum pair.
				 */
				@SerializedName("101")
				public TargetPointRewardContent firstPoint;
				@SerializedName("102")
				public TargetPointRewardContent secondPraise;
				@SerializedName("103")
				public TargetPointRewardContent thirdPraise;
			}
			/**
			 * 目标奖励得分的配置
			 */
			public static class TargetPointRewardContent{

				/**
				 * 完成率
				 */
				@SerializedName("1")
				public String scale;

				/**
				 * 奖励得分
				 */
				@SerializedName("2")
				public String pointNum;

			}
		}

		/**
		 * 动态奖励
		 */
		public static class DynamicReward{
			/**
			 * "10" holds completion rewards and "20" holds correctness rewards; each splits into
			 * points "101" and praise "102".
			 */
			@SerializedName("10")
			public DynamicCompleteRewardModel rewardComplete;
			@SerializedName("20")
			public DynamicRightRewardModel rewardRight;

			public static class DynamicCompleteRewardModel{
				@SerializedName("101")
				public DynamicRewardCompleteContent pointReward;

				@SerializedName("102")
				public DynamicRewardCompleteContent praiseReward;

			}
			public static class DynamicRewardCompleteContent{
				/**
				 * 完成奖励
				 */
				@SerializedName("1")
				public String pointCompelte;

				/**
				 * 未作答
				 */
				@SerializedName("2")
				public String pointNoAnswer;
			}


			public static class DynamicRightRewardModel{
				@SerializedName("101")
				public DynamicRewardRightContent pointRight;

				@SerializedName("102")
				public DynamicRewardRightContent praiseReward;

			}
			public static class DynamicRewardRightContent{
				/**
				 * 答对
				 */
				@SerializedName("1")
				public String pointRight;

				/**
				 * 答错
				 */
				@SerializedName("2")
				public String pointError;

				/**
				 * 未作答
				 */
				@SerializedName("3")
				public String pointNoAnswer;
			}

		}
	
	}

	public static class TutorConfig {
		/**
		 * The "tutor" section: two string lists, each wrapped under "1".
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

	/**
	 * 即时通信配置
	 */
	public static class MessageConfig {
		/**
		 * Keys "201" to "210" run in sequence; "203" to "208" each wrap a single string under "1".
		 */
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

		public static class QuickMessage {
			@SerializedName("1")
			public List<String> contentArray;
		}

		public static class QuickEmoji {
			@SerializedName("1")
			public List<String> contentArray;
		}

		public static class QuickMessageTime {
			/**
			 * Time values are held as strings, and no unit is stated in these types.
			 */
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

		public static class RankTitleInfo {
			/**
			 * Four titles under "10" to "40", each a single string.
			 */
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

		public static class ScriptData {
			/**
			 * "10" is the flat list that initScriptMap indexes; "20" to "50" are ranked tables
			 * that refer to scripts only by scriptId.
			 */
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

			public static class ScriptInfo {
				/**
				 * This value becomes the key in allMapScripts, so entries sharing an id collapse
				 * to the last one.
				 */
				@SerializedName("1")
				public String scriptId;
				@SerializedName("2")
				public String text;
				@SerializedName("3")
				public String url;
			}

			public static class RankScriptInfo {

				/**
				 * Seven ranked slots "101" to "107", each a list of script references.
				 */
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
					/**
					 * Holds only an id; the matching ScriptInfo, with its text and url, can be
					 * found through allMapScripts once initScriptMap has run.
					 */
					@SerializedName("1")
					public String scriptId;
				}
			}
		}

	}

	public static class PlayBackShowTime {
		/**
		 * Read from "121" as a long; 0 when absent.
		 */
		@SerializedName("1")
		public long time;
	}

	public static class Custom {
		/**
		 * The "custom" section's mixing flag; false when absent.
		 */
		@SerializedName("mixing")
		public boolean mixing;
	}

}
