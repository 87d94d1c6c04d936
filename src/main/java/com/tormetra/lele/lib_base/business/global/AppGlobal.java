/*
 * Holds process-wide session state for the live class app in one lazily created singleton, with a
 * static student cache and an application reference beside it. Most object fields follow one
 * pattern: the setter stores the value and passes it to AppGlobalUtil.saveObjectJson under a fixed
 * key. The getter, when the field is null, asks AppGlobalUtil.recoveryObjectFromJson for that same
 * key, so a value set earlier can come back after the field is cleared. The common config, RTC,
 * group, task and flag fields live only in memory, while the UUID and the per-live keys go
 * straight to MMKV. The static release method resets a chosen subset of this state.
 */
package com.tormetra.lele.lib_base.business.global;

import android.app.Application;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.gson.JsonObject;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.utility.MMKVUtils;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.model.preview.PreviewProgressDetailEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Description: 全局变量缓存
 */
public class AppGlobal {
    private boolean checkInteractVersion = false;
    private boolean customDemotionMode = false;
    /**
     * Defaults to true, and release sets it back to true, unlike the attention and demotion flags,
     * which release sets to false.
     */
    private boolean isTakeOverStudyHall = true;

    private String course_id;
    private String page_id;
    private String mGuid;
    private String mReplaceRobotId;
    private String mStageMvpStuId;

    private RtcInfo mRtcInfo;
    private ClassStatusAndConf mClassStatusAndConf;
    private ClassCommonConfig mClassCommonConfig;
    private ServerPlanBean mServerPlanBean;
    private ServerConfig mServerConfig;
    private UserInfo mUserInfo;
    private TeacherInfo mTeacherInfo;
    private LiveInfo mLiveInfo;
    private CourseInfo mCourseInfo;
    private ClassInfo mClassInfo;
    private TeachingFrame mTeachingFrame;
    private GroupInfo mGroupInfo;
    private IntroductoryClassProgressInfo icProgressInfo;

    /**
     * Static and shared by every caller. All access in this class goes through synchronized
     * instance methods, and since there is only one instance they share one lock; ArrayMap is not
     * thread-safe, so new access should keep to those methods.
     */
    private static volatile Map<String, StudentModel> cacheStudentMap = new ArrayMap<>();

    private CourseTask mCourseTask;
    /**
     * Starts as UNKNOWN and changes only through setCourseStatusType on a name match.
     */
    private CourseStatusType mCourseStatusType = CourseStatusType.UNKNOWN;
    /**
     * Local fallback clock value taken at construction; getCurrentTime prefers the class status
     * copy whenever one exists.
     */
    private long currentTime = System.currentTimeMillis();
    private OnServerConfigChange onServerConfigChange;
    private PreviewProgressDetailEntity progressDetailEntity;
    //关注开关 true开启  false关闭
    private boolean attentionEnabled;

    public static volatile Application application;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile AppGlobal sInstance = null;

    private WhiteListBean whiteListBean;

    // 是否为关注模式
    private boolean isAttention;

    /**
     * 通用配置（激励类型、首页展示类型）
     */
    private GeneralConfigType generalConfigType = null;
    private TitleUpdateStrategyInfo mTitleUpgradeInfo;

    private AppGlobal() {

    }

    /**
     * The outer null test skips the lock after the first call. The inner test stops two threads
     * that both saw null from each building an instance.
     */
    public static AppGlobal getInstance() {
        if (sInstance == null) {
            synchronized (AppGlobal.class) {
                if (sInstance == null) {
                    sInstance = new AppGlobal();
                }
            }
        }
        return sInstance;
    }

    public String getCourseId() {
        return course_id;
    }

    public void setCourseId(String id) {
        course_id = id;
    }

    public String getPageId() {
        return page_id;
    }

    public void setPageId(String id) {
        page_id = id;
    }

    public void setCustomDemotionMode(boolean mode) {
        customDemotionMode = mode;
    }

    public void setStageMvpStuId(String stuId) {
        mStageMvpStuId = stuId;
    }

    public String getStageMvpStuId() {
        return mStageMvpStuId;
    }

    public CourseStatusType getCourseStatusType() {
        return mCourseStatusType;
    }

    /**
     * Picks the first enum constant whose getName equals the text. Empty text, or a name with no
     * match, leaves the previous status as it was, so this setter never moves the status back to
     * UNKNOWN.
     */
    public void setCourseStatusType(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        for (CourseStatusType type : CourseStatusType.values()) {
            if (TextUtils.equals(type.getName(), name)) {
                mCourseStatusType = type;
                break;
            }
        }
    }

    public boolean isTakeOverStudyHall() {
        return isTakeOverStudyHall;
    }

    public void setTakeOverStudyHall(boolean takeOverStudyHall) {
        isTakeOverStudyHall = takeOverStudyHall;
    }

    public void setReplaceRobotId(String replaceRobotId) {
        mReplaceRobotId = replaceRobotId;
    }

    public String getReplaceRobotId() {
        return mReplaceRobotId;
    }

    /**
     * Lazy read: a null field triggers a fetch from the stored key, and the result is cached, even
     * when it is still null. The later getters of this shape work the same way.
     */
    public ClassInfo getmClassInfo() {
        if (mClassInfo == null) {
            mClassInfo = AppGlobalUtil.recoveryObjectFromJson(
                    "online_preference_key_app_global_classinfo", ClassInfo.class);
        }

        return mClassInfo;
    }

    /**
     * Stores the value in memory and passes it, null included, to saveObjectJson under the key the
     * getter reads.
     */
    public void setmClassInfo(ClassInfo mClassInfo) {
        this.mClassInfo = mClassInfo;
        AppGlobalUtil.saveObjectJson("online_preference_key_app_global_classinfo", mClassInfo);
    }

    public TeachingFrame getmTeachingFrame() {
        if (mTeachingFrame == null) {
            mTeachingFrame = AppGlobalUtil.recoveryObjectFromJson(
                    "online_preference_key_app_global_mteachingframe", TeachingFrame.class);
        }
        return mTeachingFrame;
    }

    public void setmTeachingFrame(TeachingFrame mTeachingFrame) {
        this.mTeachingFrame = mTeachingFrame;
        AppGlobalUtil.saveObjectJson("online_preference_key_app_global_mteachingframe", mTeachingFrame);
    }

    public LiveInfo getmLiveInfo() {
        if (mLiveInfo == null) {
            mLiveInfo = AppGlobalUtil.recoveryObjectFromJson(
                    "online_preference_key_app_global_liveinfo", LiveInfo.class);
        }

        return mLiveInfo;
    }

    public void setmLiveInfo(LiveInfo mLiveInfo) {
        this.mLiveInfo = mLiveInfo;
        AppGlobalUtil.saveObjectJson("online_preference_key_app_global_liveinfo", mLiveInfo);
    }

    public TeacherInfo getmTeacherInfo() {
        if (mTeacherInfo == null) {
            mTeacherInfo = AppGlobalUtil.recoveryObjectFromJson(
                    "online_preference_key_app_global_teacherinfo", TeacherInfo.class);
        }

        return mTeacherInfo;
    }

    public void setmTeacherInfo(TeacherInfo mTeacherInfo) {
        this.mTeacherInfo = mTeacherInfo;
        AppGlobalUtil.saveObjectJson("online_preference_key_app_global_teacherinfo", mTeacherInfo);
    }

    public void setUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
        AppGlobalUtil.saveObjectJson("online_preference_key_app_global_userinfo", userInfo);
    }

    public UserInfo getUserInfo() {
        if (mUserInfo == null) {
            mUserInfo = AppGlobalUtil.recoveryObjectFromJson(
                    "online_preference_key_app_global_userinfo", UserInfo.class);
        }

        return mUserInfo;
    }

    public CourseInfo getCourseInfo() {
        if (mCourseInfo == null) {
            mCourseInfo = AppGlobalUtil.recoveryObjectFromJson(
                    "online_preference_key_app_global_courseinfo", CourseInfo.class);
        }

        return mCourseInfo;
    }

    public void setCourseInfo(CourseInfo mCourseInfo) {
        this.mCourseInfo = mCourseInfo;
        AppGlobalUtil.saveObjectJson("online_preference_key_app_global_courseinfo", mCourseInfo);
    }

    public void setCourseTask(CourseTask courseTask) {
        this.mCourseTask = courseTask;
    }

    public CourseTask getCourseTask() {
        return mCourseTask;
    }

    /**
     * Writes the time to the local field and to the class status object, if one exists, so
     * getCurrentTime returns the same value either way. The getClassStatus call here can load the
     * saved class status first.
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
        if (getClassStatus() != null) {
            getClassStatus().setCurrentTime(this.currentTime);
        }
    }

    /**
     * The class status copy wins. When class status exists, its time overwrites the local field
     * before it is returned: after setCurrentTime(1000), a new class status holding 2000 makes
     * this return 2000.
     */
    public long getCurrentTime() {
        if (getClassStatus() != null) {
            this.currentTime = getClassStatus().getCurrentTime();
        }
        return currentTime;
    }

    public ClassStatusAndConf getClassStatus() {
        if (mClassStatusAndConf == null) {
            mClassStatusAndConf = AppGlobalUtil.recoveryObjectFromJson(
                    "online_preference_key_app_global_classstatusandconf", ClassStatusAndConf.class);
        }

        return mClassStatusAndConf;
    }

    /**
     * Null only clears the field and is not saved, so the next getClassStatus call may load the
     * last saved class status again. release calls this with null.
     */
    public void setClassStatus(ClassStatusAndConf classStatusAndConf) {
        this.mClassStatusAndConf = classStatusAndConf;
        if (mClassStatusAndConf != null) {
            AppGlobalUtil.saveObjectJson("online_preference_key_app_global_classstatusandconf",
                    classStatusAndConf);
        }
    }

    /**
     * True only when class status and its inner classStatus both exist and groupMode equals 1.
     * Each getClassStatus call retries the load while the field is null.
     */
    public boolean isEnlightenGroupMode() {
        return getClassStatus() != null && getClassStatus().classStatus != null
                && getClassStatus().classStatus.groupMode == 1;
    }

    /**
     * Falls back to PAD when the application has set no device type. isPhoneDevice reads the raw
     * field instead, so with no type set it returns false.
     */
    public DeviceType getmDeviceType() {
        if (OnlineApplication.deviceType == null) {
            return DeviceType.PAD;
        }
        return OnlineApplication.deviceType;
    }

    /**
     * getServerPlanBean never returns null, so deviceType can be read directly. Type "C" or "D",
     * or the custom demotion flag, makes this true; a null deviceType matches neither letter under
     * TextUtils.equals.
     */
    public boolean isDemotionDevice() {
        return TextUtils.equals(getServerPlanBean().deviceType, "C") || TextUtils.equals(
                getServerPlanBean().deviceType, "D") || customDemotionMode;
    }

    public boolean isPhoneDevice() {
        return (DeviceType.PHONE == OnlineApplication.deviceType);
    }

    /**
     * Unlike the other lazy getters, this one replaces a missing stored value with an empty
     * ServerPlanBean, so callers always get an object. That empty object is cached but not saved.
     */
    public ServerPlanBean getServerPlanBean() {
        if (mServerPlanBean == null) {
            mServerPlanBean = AppGlobalUtil.recoveryObjectFromJson(
                    "online_preference_key_app_global_serverplanbean", ServerPlanBean.class);
            if (mServerPlanBean == null) {
                mServerPlanBean = new ServerPlanBean();
            }
        }

        return mServerPlanBean;
    }

    public void setServerPlanBean(ServerPlanBean mServerPlanBean) {
        this.mServerPlanBean = mServerPlanBean;
        AppGlobalUtil.saveObjectJson("online_preference_key_app_global_serverplanbean",
                mServerPlanBean);
    }

    public ServerConfig getServerConfig() {
        if (mServerConfig == null) {
            mServerConfig = AppGlobalUtil.recoveryObjectFromJson(
                    "online_preference_key_app_global_serverconfig", ServerConfig.class);
        }

        return mServerConfig;
    }

    /**
     * The value is saved before the listener hears of it, and a null config is saved too. The
     * listener is called only for a non-null config whose mClassConfig is set, and only when one
     * is registered.
     */
    public void setServerConfig(ServerConfig mServerConfig) {
        this.mServerConfig = mServerConfig;
        AppGlobalUtil.saveObjectJson("online_preference_key_app_global_serverconfig", mServerConfig);
        if (mServerConfig != null && mServerConfig.mClassConfig != null && onServerConfigChange != null) {
            onServerConfigChange.onChange(mServerConfig);
        }
    }

    /**
     * Holds a single listener: a new call replaces the previous one, and null turns notifications
     * off.
     */
    public void setOnServerConfigChange(OnServerConfigChange onServerConfigChange) {
        this.onServerConfigChange = onServerConfigChange;
    }

    public interface OnServerConfigChange {
        void onChange(ServerConfig mServerConfig);
    }

    public WhiteListBean getWhiteListBean() {
        if (whiteListBean == null) {
            whiteListBean = AppGlobalUtil.recoveryObjectFromJson(
                    "online_preference_key_app_global_whitelistbean", WhiteListBean.class);
        }
        return whiteListBean;
    }

    public void setWhiteListBean(WhiteListBean whiteListBean) {
        this.whiteListBean = whiteListBean;
        AppGlobalUtil.saveObjectJson(
                "online_preference_key_app_global_whitelistbean", whiteListBean);
    }

    /**
     * RTC info, like group info and the course task, is kept only in memory and never saved.
     */
    public RtcInfo getRtcInfo() {
        return mRtcInfo;
    }

    public void setRtcInfo(RtcInfo rtcInfo) {
        this.mRtcInfo = rtcInfo;
    }

    public void setmGroupInfo(GroupInfo mGroupInfo) {
        this.mGroupInfo = mGroupInfo;
    }

    public GroupInfo getmGroupInfo() {
        return mGroupInfo;
    }

    /**************************
     * common字段信息
     ***************************/

    private ClassCommonConfig getClassCommonConfig() {
        // Reads without creating: on a null field it only tries the stored key, so the public
        // getters below can return defaults instead of an empty config.
        if (this.mClassCommonConfig == null) {
            mClassCommonConfig = AppGlobalUtil.recoveryObjectFromJson(
                    "ONLINE_PREFERENCE_KEY_APP_GLOBAL_CLASSCOMMONCONFIG", ClassCommonConfig.class);
        }
        return mClassCommonConfig;
    }

    /**
     * Creates an empty config in memory when none is loaded, without trying the stored key first.
     * A setter called before any getter therefore starts from a fresh config; nothing here passes
     * it to saveObjectJson.
     */
    private ClassCommonConfig setOrCreateClassCommonConfig() {
        if (this.mClassCommonConfig == null) {
            mClassCommonConfig = new ClassCommonConfig();
        }
        return mClassCommonConfig;
    }

    /**
     * After this, the next getter call tries the stored key again.
     */
    public void clearCommonConfig() {
        this.mClassCommonConfig = null;
    }

    /**
     * get方法，不能自动创建config，否则会隐式创建对象
     */
    public String getOnlineAppVersion() {
        // Defaults when there is no config: an empty string for the versions and curriculum, false
        // for remote, -1 for mode, and a new empty HashMap for headers.
        ClassCommonConfig mClassCommonConfig = getClassCommonConfig();
        return mClassCommonConfig != null ? mClassCommonConfig.getOnlineAppVersion() : "";
    }

    public void setOnlineAppVersion(String onlineAppVersion) {
        setOrCreateClassCommonConfig().setOnlineAppVersion(onlineAppVersion);
    }

    public String getOnlineAarVersion() {
        ClassCommonConfig mClassCommonConfig = getClassCommonConfig();
        return mClassCommonConfig != null ? mClassCommonConfig.getOnlineAarVersion() : "";
    }

    public void setOnlineAarVersion(String onlineAarVersion) {
        setOrCreateClassCommonConfig().setOnlineAarVersion(onlineAarVersion);
    }

    public boolean isRemote() {
        ClassCommonConfig mClassCommonConfig = getClassCommonConfig();
        return mClassCommonConfig != null && mClassCommonConfig.isRemote();
    }

    public void setRemote(boolean remote) {
        setOrCreateClassCommonConfig().setRemote(remote);
    }

    public int getCurrentMode() {
        ClassCommonConfig mClassCommonConfig = getClassCommonConfig();
        return mClassCommonConfig != null ? mClassCommonConfig.getCurrentMode() : -1;
    }

    public void setCurrentMode(int currentMode) {
        setOrCreateClassCommonConfig().setCurrentMode(currentMode);
    }

    public void setCurriculumNo(String curriculumNo) {
        setOrCreateClassCommonConfig().setCurriculumNo(curriculumNo);
    }

    public String getCurriculumNo() {
        ClassCommonConfig mClassCommonConfig = getClassCommonConfig();
        return mClassCommonConfig != null ? mClassCommonConfig.getCurriculumNo() : "";
    }

    public void setOkHttpHeader(Map<String, String> netHeaderMap) {
        setOrCreateClassCommonConfig().setOkHttpHeader(netHeaderMap);
    }

    public Map<String, String> getOkHttpHeader() {
        ClassCommonConfig mClassCommonConfig = getClassCommonConfig();
        // The default is a fresh HashMap on each call, so anything a caller puts into it is not
        // kept.
        return mClassCommonConfig != null ? mClassCommonConfig.getOkHttpHeader() : new HashMap<String, String>();
    }

    /**
     * 生成uuid
     */
    public synchronized String initUUID() {
        // Synchronized so two threads cannot both find the key empty and store different UUIDs.
        // Once stored, the same UUID comes back on later calls, even after mGuid is lost.
        mGuid = MMKVUtils.Companion.getInstance().getString(
                "online_preference_key_app_global_uuid");
        if (TextUtils.isEmpty(mGuid)) {
            mGuid = UUID.randomUUID().toString();
            MMKVUtils.Companion.getInstance().put("online_preference_key_app_global_uuid",
                    mGuid);
        }
        return mGuid;
    }

    /**
     * 获取uuid值， 本地未生成则会自动创建
     */
    public String getUUID() {
        // Lock-free fast path once mGuid is set; otherwise it falls into the synchronized
        // initUUID.
        if (!TextUtils.isEmpty(mGuid)) {
            return mGuid;
        }
        return initUUID();
    }

    public boolean isCheckInteractVersion() {
        return checkInteractVersion;
    }

    public void setCheckInteractVersion(boolean checkInteractVersion) {
        this.checkInteractVersion = checkInteractVersion;
    }

    public IntroductoryClassCacheInfo getIntroductoryClassCacheInfo() {
        // No field cache: each call reads the stored key again. A set call with null passes null
        // to saveObjectJson.
        return AppGlobalUtil.recoveryObjectFromJson("introductory_class_cache",
                IntroductoryClassCacheInfo.class);
    }

    public void setIntroductoryClassCacheInfo(IntroductoryClassCacheInfo cacheInfo) {
        AppGlobalUtil.saveObjectJson("introductory_class_cache",
                cacheInfo);
    }

    public void setIntroductoryClassProgressInfo(IntroductoryClassProgressInfo progressInfo) {
        // Null clears the field but skips saving, so the getter can load the previous progress
        // back. Non-null values are saved in their toJson form and read back as a JsonObject.
        icProgressInfo = progressInfo;
        if (icProgressInfo != null)
            AppGlobalUtil.saveObjectJson(
                    "introductory_class_Recovery_progress",
                    progressInfo.toJson());
    }

    /**
     * 获取小节进度信息
     */
    public IntroductoryClassProgressInfo getIntroductoryClassProgressInfo() {
        // A cached value returns at once. Otherwise the stored JsonObject, which may be null, goes
        // to IntroductoryClassProgressInfo.from, and the result is cached.
        if (icProgressInfo != null) {
            return icProgressInfo;
        }
        icProgressInfo = IntroductoryClassProgressInfo.from(
                AppGlobalUtil.recoveryObjectFromJson(
                        "introductory_class_Recovery_progress",
                        JsonObject.class));
        return icProgressInfo;
    }

    public void setProgressDetailEntity(PreviewProgressDetailEntity progressDetailEntity) {
        this.progressDetailEntity = progressDetailEntity;
    }

    public PreviewProgressDetailEntity getProgressDetailEntity() {
        return progressDetailEntity;
    }

    /**
     * 重置全局状态，释放内存
     */
    public static void release() {
        // Resets RTC, common config, class status, intro class cache and progress, group, general
        // config, progress detail and the attention and demotion flags. User, course, live,
        // teacher and server data, the UUID and the student map stay as they are. Works on the
        // singleton and creates it if needed.
        LayerSizeAdapterUtil.getInstance().release();
        AppGlobal.getInstance().setRtcInfo(null);
        AppGlobal.getInstance().clearCommonConfig();
        AppGlobal.getInstance().setClassStatus(null);
        AppGlobal.getInstance().setAttention(false);
        AppGlobal.getInstance().setCustomDemotionMode(false);
        AppGlobal.getInstance().setIntroductoryClassCacheInfo(null);
        AppGlobal.getInstance().setIntroductoryClassProgressInfo(null);
        AppGlobal.getInstance().setmGroupInfo(null);
        AppGlobal.getInstance().setTakeOverStudyHall(true);
        AppGlobal.getInstance().setGeneralConfig(null);
        AppGlobal.getInstance().setAttentionEnabled(false);
        AppGlobal.getInstance().setProgressDetailEntity(null);
    }

    /**
     * 新增或更新一个学生数据
     */
    public synchronized void updateStudentInfo(StudentModel studentModel) {
        // Entries are keyed by the model's id. An empty or null id is ignored, and a repeated id
        // replaces the earlier model.
        String id = studentModel.getId();

        if (TextUtils.isEmpty(id)) {
            return;
        }

        cacheStudentMap.put(id, studentModel);
    }

    public synchronized StudentModel getStudentInfo(String stuId) {
        return cacheStudentMap.get(stuId);
    }

    public synchronized List<StudentModel> getStudentInfoList() {
        // Returns a copy, so callers can iterate while other threads change the cache.
        return new ArrayList<>(cacheStudentMap.values());
    }

    /**
     * 删除学生信息
     */

    public synchronized void removeStudentInfo(String stuId) {
        cacheStudentMap.remove(stuId);
    }

    /**
     * 清空所有学生信息
     */
    public synchronized void clearStudentInfo() {
        cacheStudentMap.clear();
    }

    public boolean isAttendMode() {
        // Reads isAttention, the field setAttention writes; attentionEnabled is a separate switch.
        return isAttention;
    }

    public void setAttention(boolean isAttend) {
        this.isAttention = isAttend;
    }

    public TitleUpdateStrategyInfo getmTitleUpgradeInfo() {
        // Same lazy load as the other getters. The return inside the branch gives the same result
        // as the one after it.
        if (mTitleUpgradeInfo == null) {
            mTitleUpgradeInfo = AppGlobalUtil.recoveryObjectFromJson(
                    "online_preference_key_app_global_class_title_updata", TitleUpdateStrategyInfo.class);
            return mTitleUpgradeInfo;
        }
        return mTitleUpgradeInfo;
    }

    public void setmTitleUpgradeInfo(TitleUpdateStrategyInfo mTitleUpgradeInfo) {
        this.mTitleUpgradeInfo = mTitleUpgradeInfo;
        AppGlobalUtil.saveObjectJson("online_preference_key_app_global_class_title_updata", mTitleUpgradeInfo);
    }

    public String remoteCdnPath() {
        // Walks leleSlides, then mccPathDefinition, remoteResourcePathDefinition,
        // gameCustomPathDefinition and cdnPathList, and returns the first list entry. Any missing
        // level, or an empty list, yields "". For example, a list of "a" and "b" yields "a".
        ServerConfig serverConfig = AppGlobal.getInstance().getServerConfig();
        if (serverConfig == null || serverConfig.leleSlides == null) {
            return "";
        }
        Map<String, Object> mccPathDefinition = (Map<String, Object>) serverConfig.leleSlides.get("mccPathDefinition");
        if (mccPathDefinition == null) {
            return "";
        }
        Map<String, Object> remoteResourcePathDefinition = (Map<String, Object>) mccPathDefinition.get("remoteResourcePathDefinition");
        if (remoteResourcePathDefinition == null) {
            return "";
        }
        Map<String, Object> gameCustomPathDefinition = (Map<String, Object>) remoteResourcePathDefinition.get("gameCustomPathDefinition");
        if (gameCustomPathDefinition == null) {
            return "";
        }
        List<String> remoteCdnList = (List<String>) gameCustomPathDefinition.get("cdnPathList");
        if (remoteCdnList == null || remoteCdnList.isEmpty()) {
            return "";
        }
        if (remoteCdnList.size() > 0) {
            return remoteCdnList.get(0);
        } else {
            return "";
        }
    }

    /**
     * 是否已签到
     *
     * @return false-未签到，true-已签到
     */
    public boolean isSigned() {
        // Counts as signed only when classStatus exists and arriveStatus is exactly "signed". Any
        // other value, or missing status, counts as not signed.
        ClassStatusAndConf crtClassStatus = this.getClassStatus();
        if (crtClassStatus != null && crtClassStatus.classStatus != null) {
            return "signed".equals(crtClassStatus.classStatus.arriveStatus);
        }
        return false;
    }

    public String getLeleAvatar() {
        // The key is per live class: the prefix plus liveId, so liveId 42 gives
        // "lele_group_avatar42". Live info must be available for the key to be built.
        return MMKVUtils.Companion.getInstance().getString(
                "lele_group_avatar" + getInstance().getmLiveInfo().liveId);
    }

    public void putLeleAvatar(String url) {
        MMKVUtils.Companion.getInstance().put(
                "lele_group_avatar" + getInstance().getmLiveInfo().liveId,
                url);
    }

    public boolean getLeleDownloadTip() {
        // The key joins the prefix, liveId and stuId with no separator, so liveId 42 and stuId 7
        // give "lele_download_tip427". Returns false when nothing is stored.
        return MMKVUtils.Companion.getInstance().getBoolean(
                "lele_download_tip" + getInstance().getmLiveInfo().liveId + getInstance().getUserInfo().stuId,
                false);
    }

    public void putLeleDownloadTip(boolean value) {
        MMKVUtils.Companion.getInstance().put(
                "lele_download_tip" + getInstance().getmLiveInfo().liveId + getInstance().getUserInfo().stuId,
                value);
    }

    public boolean isNoSupportDevice(){
        // Narrower than isDemotionDevice: only "D" counts, and the custom demotion flag plays no
        // part.
        return  TextUtils.equals(getServerPlanBean().deviceType, "D");
    }

    public boolean isPackageMatchedWithDevice(boolean isTabLet) {
        // True only when the caller passes true for tablet and the device type is PHONE; every
        // other combination is false.
        return isTabLet && isPhoneDevice();
    }
    public void setGeneralConfig(GeneralConfigType mGeneralConfig) {
        // Kept only in memory. After release sets it to null, both checks below return false.
        this.generalConfigType = mGeneralConfig;
    }

    public GeneralConfigType getGeneralConfigType() {
        return generalConfigType;
    }

    public boolean isGiveLikeType(){
        if(generalConfigType!=null){
            // Compares against the literal "giveLike". A null config, or a null motivation type,
            // gives false.
            return TextUtils.equals(generalConfigType.liveMotivationType,"giveLike");
        }
        return false;
    }
    public boolean isEnlightenmentMiddle(){
        if(generalConfigType!=null){
            // Compares against the literal "enlightenmentMiddle", with the same null handling as
            // isGiveLikeType.
            return TextUtils.equals(generalConfigType.homeDisplayType, "enlightenmentMiddle");
        }
        return false;
    }


    public boolean isAttentionEnabled() {
        // Separate from isAttention, though release sets both to false.
        return attentionEnabled;
    }

    public void setAttentionEnabled(boolean attentionEnabled) {
        this.attentionEnabled = attentionEnabled;
    }

}
