/*
 * Holds the state of the current classroom session as one process-wide instance reached through
 * getInstance(), so screens and services share course, live, teacher, user, server and device data
 * without passing it around. Most larger objects follow one pattern: the setter keeps the value in
 * a field and writes it as JSON under a fixed preference key through AppGlobalUtil, and the
 * getter, when the field is null, restores it from that key before returning. Derived checks such
 * as isSuperClass, isStudyRoom and isDemotionDevice read those stored objects, so they depend on
 * live info, server plan and server config having been set or saved earlier. release() resets a
 * group of per-class fields when a class ends, while the student cache behind the synchronized
 * methods is static and shared.
 */
package com.garrora.xol.base.business.global;

import com.tormetra.lele.lib_base.business.global.TaskInfo;
import com.tormetra.lele.lib_base.business.global.GroupInfo;
import com.tormetra.lele.lib_base.business.global.EmergencyUrlModel;
import com.tormetra.lele.lib_base.business.global.CourseAndGradeConf;
import com.tormetra.lele.lib_base.business.global.ClassInfo;
import com.tormetra.lele.lib_base.business.global.WhiteListBean;
import android.app.Application;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.pomelo.LecturerPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.utility.ClassTypeUtil;
import com.garrora.xol.base.business.utility.DeviceInfoUtility;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.MMKVUtils;
import com.garrora.xol.base.business.utility.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The private constructor and getInstance() keep a single instance, so every instance field here
 * acts as global state for the process.
 */
public class AppGlobal {

    /**
     * These three strings are the expected values of autoGroupStatus; within this class only
     * GROUPED is compared, in isGrouped().
     */
    public static final String NO_GROUP = "noGroup";
    public static final String GROUPING = "grouping";
    public static final String GROUPED = "grouped";
    /**
     * Assigned from outside; initUUID and the handwriting methods pass it to the preference
     * helpers, so it has to be set before those calls run.
     */
    public static volatile Application application = null;
    /**
     * volatile is what makes the double-checked locking in getInstance() publish a fully built
     * object to other threads.
     */
    private static volatile AppGlobal sInstance;
    /**
     * Maps a student id to its model. It is static, and ArrayMap is not thread-safe on its own, so
     * all access goes through the synchronized methods, which lock the single instance.
     */
    private static volatile Map<String, StudentModel> cacheStudentMap = new ArrayMap<>();
    public boolean isBigClass;
    public String currentClassStatus;
    public long currentPosition;
    public boolean graffitiAuthorize;
    public boolean isDownMode = false;
    public boolean isDLowDevice = false;
    public boolean isClickedShowDemotionToast = false;
    public boolean isNewVideo;
    public long superClassVideoLength;
    public boolean videoLoadIsComplete;
    public List<VoiceInteractInfo> voiceInteractInfos;
    private String course_id;
    private TaskInfo mTaskInfo;
    private ClassCommonConfig mClassCommonConfig;
    private String joinTime;
    private String page_id;
    private RtcInfo mRtcInfo;
    private Boolean isCompanylearn = false;
    private Boolean isAccompanyAudioVideoChating = false;
    private Boolean isCompanylearnDuring = false;
    private ClassInfo mClassInfo;
    private AccompanyInfo mCompanyLearningInfo;
    private boolean checkInteractVersion = false;
    private TeachingFrame mTeachingFrame;
    private LiveInfo mLiveInfo;
    private TeacherInfo mTeacherInfo;
    private UserInfo mUserInfo;
    private CourseInfo mCourseInfo;
    private ClassStatusAndConf mClassStatusAndConf;
    /**
     * Starts at the moment the singleton is built; setCurrentTime replaces it, and getCurrentTime
     * overwrites it from the class status when one is available.
     */
    private long currentTime = System.currentTimeMillis();
    private ServerPlanBean mServerPlanBean;
    private StudentPlanBean mStudentPlanBean;
    private ServerConfig mServerConfig;
    private boolean isContainGame;
    private boolean isSupportWebGl = true;
    private WhiteListBean whiteListBean;
    private GroupInfo mGroupInfo;
    private volatile String autoGroupStatus;
    /**
     * 0 means no discussion group has been entered; isEnterOtherGroup treats 0 as unset.
     */
    private volatile int enterDiscussId = 0;
    /**
     * 0 means the student's own group is unknown; compared with enterDiscussId in
     * isEnterOtherGroup.
     */
    private volatile int mineAutoGroupId = 0;
    /**
     * isGroupMode only returns true when this equals 1.
     */
    private volatile int courseMode = 0;
    private boolean isSupportWtw = false;
    private EmergencyUrlModel emergencyUrlModel;
    private String mGuid;
    private TitleUpdateStrategyInfo mTitleUpgradeInfo;
    private String currentId = "";
    private List<String> allStageStuId = new ArrayList<>();
    private CourseAndGradeConf mCourseAndGradeConf;
    private MccDesData mccDesData;
    private boolean attendMode;
    //教态信息
    private AccompanyInfoBean accompanyInfoBean;

    public boolean msgAllowChange = true;
    public boolean isRestStatus = false;

    private ClassPlayerPahtDefinition mWebviePahtDefinition;
    private ClassPlayerPahtDefinition mWebvieHalfPahtDefinition;

    private ClassPlayerPahtDefinition mClassPlayerPahtDefinition;
    private String mResourceCheckModel;
    //详情
    private boolean isOnStage;
    //简略
    private boolean isAttention;

    public String ingressId = "9";

    private String studyCourseId; // okhttp header ：studyRoom courseId
    private String studyPageId;// 学习页 pageid
    private boolean isStudyVideo;

    private boolean isSupportPenWriting;
    private boolean isSupportPenWritingByDevice;
    private boolean isShowGraffiti = true;

    private AppGlobal() {
    }

    /**
     * The first null check avoids locking on every call; the second, inside the lock, stops two
     * threads that both saw null from each building an instance.
     */
    public static AppGlobal getInstance() {
        if (sInstance == null) {
            synchronized (AppGlobal.class) {
                if (sInstance == null)
                    sInstance = new AppGlobal();
            }
        }
        return sInstance;
    }

    private int surfaceViewWidth;
    private int surfaceViewHeigh;
    private boolean isCellGridMode;

    public int getSurfaceViewWidth() {
        return surfaceViewWidth;
    }

    public void setSurfaceViewWidth(int surfaceViewWidth) {
        this.surfaceViewWidth = surfaceViewWidth;
    }

    public int getSurfaceViewHeigh() {
        return surfaceViewHeigh;
    }

    public void setSurfaceViewHeigh(int surfaceViewHeigh) {
        this.surfaceViewHeigh = surfaceViewHeigh;
    }

    public void setmTaskInfo(TaskInfo mTaskInfo) {
        this.mTaskInfo = mTaskInfo;
    }

    public TaskInfo getmTaskInfo() {
        return mTaskInfo;
    }

    public String getCourseId() {
        return course_id;
    }

    public void setCourseId(String course_id) {
        this.course_id = course_id;

    }

    public String getPageId() {
        return this.page_id;
    }

    public void setPageId(String page_id) {
        this.page_id = page_id;

    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String page_id) {
        this.joinTime = page_id;

    }

    /**
     * Uses the server interval only when it is at least 5 and the whole config chain is present;
     * for example intervalTime 8 returns 8, while 3 or a missing config returns 10.
     */
    public int getStudyRoomSyncTime() {
        if (mServerConfig != null
                && mServerConfig.mClassConfig != null
                && mServerConfig.mClassConfig.studyRoomData != null
                && mServerConfig.mClassConfig.studyRoomData.intervalTime >= 5) {
            return mServerConfig.mClassConfig.studyRoomData.intervalTime;
        } else {
            return 10;
        }
    }

    /**
     * 备课信息
     */
    public CourseAndGradeConf getCourseAndGradeConf() {
        // Lazy restore: the first read after a restart loads the JSON saved by
        // setCourseAndGradeConf; the result can still be null if nothing was saved.
        if (mCourseAndGradeConf == null) {
            mCourseAndGradeConf = AppGlobalUtil.recoveryObjectFromJson("online_preference_key_app_global_courseandgradeconf", CourseAndGradeConf.class);
        }
        return mCourseAndGradeConf;
    }

    public void setCourseAndGradeConf(CourseAndGradeConf mCourseAndGradeConf) {
        this.mCourseAndGradeConf = mCourseAndGradeConf;
        AppGlobalUtil.saveObjectJson("online_preference_key_app_global_courseandgradeconf", mCourseAndGradeConf);
    }

    /**
     * 备课配置中的离线资源 更新策略
     */
    public MccDesData getMccDesData() {
        // Tries the in-memory value, then the saved JSON, then a new empty MccDesData, so callers
        // never get null; the fallback object is not written back to storage.
        if (mccDesData == null) {
            mccDesData = AppGlobalUtil.recoveryObjectFromJson("online_preference_key_app_global_mccdesdata", MccDesData.class);
        }
        if (mccDesData == null) {
            mccDesData = new MccDesData();
        }
        return mccDesData;
    }

    public void setMccDesData(MccDesData mccDesData) {
        this.mccDesData = mccDesData;
        AppGlobalUtil.saveObjectJson("online_preference_key_app_global_mccdesdata", mccDesData);
    }

    /**
     * 班级信息 appKey
     *
     * @return
     */
    public ClassInfo getmClassInfo() {
        if (mClassInfo == null) {
            // Restored once per process; later calls return the cached field until setmClassInfo
            // replaces it.
            mClassInfo = AppGlobalUtil.recoveryObjectFromJson("online_preference_key_app_global_classinfo", ClassInfo.class);
        }
        return mClassInfo;
    }

    public void setmClassInfo(ClassInfo info) {
        mClassInfo = info;
        AppGlobalUtil.saveObjectJson("online_preference_key_app_global_classinfo", info);
    }

    /**
     * 家长陪学信息
     *
     * @return
     */
    public AccompanyInfo getmCompanyLearningInfo() {
        if (mCompanyLearningInfo == null) {
            // Same restore pattern as the other persisted objects; null is returned when no value
            // was saved.
            mCompanyLearningInfo = AppGlobalUtil.recoveryObjectFromJson("online_preference_key_app_global_companylearninginfo", AccompanyInfo.class);
        }
        return mCompanyLearningInfo;
    }

    public void setmCompanyLearningInfo(AccompanyInfo info) {
        mCompanyLearningInfo = info;
        AppGlobalUtil.saveObjectJson("online_preference_key_app_global_companylearninginfo", info);

    }

    /**
     * 家长陪学信息
     *
     * @return
     */
    public Boolean getCompanylearnDuring() {
        return isCompanylearnDuring;
    }

    public void setCompanylearnDuring(Boolean info) {
        isCompanylearnDuring = info;
    }

    /**
     * 教态支持开启
     *
     * @return
     */
    public Boolean getCompanylearn() {
        return isCompanylearn;
    }

    public void setCompanylearn(Boolean info) {
        this.isCompanylearn = info;
    }

    /**
     * 家长是否陪学音视频正在互动
     *
     * @return
     */
    public Boolean getAccompanyAudioVideoChating() {
        return isAccompanyAudioVideoChating;
    }

    public void setAccompanyAudioVideoChating(Boolean info) {
        this.isAccompanyAudioVideoChating = info;
    }

    public TeachingFrame getmTeachingFrame() {
        // Restores the saved teaching frame only when the field is still null.
        if (mTeachingFrame == null) {
            mTeachingFrame = AppGlobalUtil.recoveryObjectFromJson("online_preference_key_app_global_mteachingframe", TeachingFrame.class);
        }
        return mTeachingFrame;
    }

    public void setmTeachingFrame(TeachingFrame mTeachingFrame) {
        this.mTeachingFrame = mTeachingFrame;
        AppGlobalUtil.saveObjectJson("online_preference_key_app_global_mteachingframe", mTeachingFrame);

    }

    public LiveInfo getmLiveInfo() {
        if (mLiveInfo == null) {
            // Many checks below (isSuperClass, isStudyRoom, isGroupClass and others) go through
            // this getter, so they see the saved live info even before setmLiveInfo runs in this
            // process.
            mLiveInfo = AppGlobalUtil.recoveryObjectFromJson("online_preference_key_app_global_liveinfo", LiveInfo.class);
        }
        return mLiveInfo;
    }

    public void setmLiveInfo(LiveInfo mLiveInfo) {
        this.mLiveInfo = mLiveInfo;
        AppGlobalUtil.saveObjectJson("online_preference_key_app_global_liveinfo", mLiveInfo);
    }

    public TeacherInfo getmTeacherInfo() {
        if (mTeacherInfo == null) {
            mTeacherInfo = AppGlobalUtil.recoveryObjectFromJson("online_preference_key_app_global_teacherinfo", TeacherInfo.class);
        }
        return mTeacherInfo;
    }

    public void setmTeacherInfo(TeacherInfo mTeacherInfo) {
        this.mTeacherInfo = mTeacherInfo;
        AppGlobalUtil.saveObjectJson("online_preference_key_app_global_teacherinfo", mTeacherInfo);
    }

    public void setUserInfo(UserInfo mUserInfo) {
        this.mUserInfo = mUserInfo;
        AppGlobalUtil.saveObjectJson("online_preference_key_app_global_userinfo", mUserInfo);
    }

    public UserInfo getUserInfo() {
        // The handwriting, review guide and catalog count methods build preference keys from
        // getUserInfo().stuId, so they rely on this returning a user.
        if (mUserInfo == null) {
            mUserInfo = AppGlobalUtil.recoveryObjectFromJson("online_preference_key_app_global_userinfo", UserInfo.class);
        }
        return mUserInfo;
    }

    public CourseInfo getCourseInfo() {
        if (mCourseInfo == null) {
            mCourseInfo = AppGlobalUtil.recoveryObjectFromJson("online_preference_key_app_global_courseinfo", CourseInfo.class);

        }
        return mCourseInfo;
    }

    /**
     * 年级
     *
     * @return
     */
    public int getCourseInfoStdGrade() {
        // Repeats the restore done by getCourseInfo() and then reads stdGrade from the result.
        if (mCourseInfo == null) {
            mCourseInfo = AppGlobalUtil.recoveryObjectFromJson("online_preference_key_app_global_courseinfo", CourseInfo.class);
        }
        return mCourseInfo.stdGrade;
    }

    public void setCourseInfo(CourseInfo mCourseInfo) {
        this.mCourseInfo = mCourseInfo;
        AppGlobalUtil.saveObjectJson("online_preference_key_app_global_courseinfo", mCourseInfo);
    }

    /**
     * Reads mCourseInfo directly rather than through getCourseInfo(), so it returns false until
     * the course info has been set or restored by an earlier getter call.
     */
    public boolean isExamCourse(){
        //课程属性 -- 考试目标 labelCourseObjectives，包含174即为考试课
        if(mCourseInfo != null && !TextUtils.isEmpty(mCourseInfo.labelCourseObjectives)){
            // A plain substring test on the label string, not a match on separate values.
            return mCourseInfo.labelCourseObjectives.contains("174");
        } else {
            return false;
        }
    }

    public ClassStatusAndConf getClassStatus() {
        if (mClassStatusAndConf == null) {
            mClassStatusAndConf = AppGlobalUtil.recoveryObjectFromJson("online_preference_key_app_global_classstatusandconf", ClassStatusAndConf.class);
        }
        return mClassStatusAndConf;
    }

    /**
     * Null clears only the in-memory copy; the saved JSON is not rewritten, so a later
     * getClassStatus() attempts to restore it from storage.
     */
    public void setClassStatus(ClassStatusAndConf status) {
        mClassStatusAndConf = status;
        if (status != null) {
            AppGlobalUtil.saveObjectJson("online_preference_key_app_global_classstatusandconf", status);
        }

    }

    /**
     * Writes through to the class status so both copies agree; when no status exists only the
     * local field changes.
     */
    public void setCurrentTime(long time) {
        currentTime = time;
        if (getClassStatus() != null) {
            getClassStatus().setCurrentTime(currentTime);
        }
    }

    public long getCurrentTime() {
        // The class status value wins over the local field; the local value is returned only when
        // no status can be found or restored.
        if (getClassStatus() != null) {
            currentTime = getClassStatus().getCurrentTime();
        }

        return currentTime;
    }

    public DeviceType getmDeviceType() {
        // Falls back to PAD when the application has not set a device type yet.
        if (OnlineApplication.deviceType == null) {
            return DeviceType.PAD;
        }
        return OnlineApplication.deviceType;
    }

    public boolean checkCLowDevice() {
        // True only for server type "C" when checkDLowDevice() is false; note that the call to
        // checkDLowDevice() can also switch isDownMode on.
        return TextUtils.equals(getServerPlanBean().deviceType, "C") && !checkDLowDevice();
    }

    public boolean checkDLowDevice() {
        // The server plan marks a device "D" directly; isDLowDevice is the locally set flag.
        boolean result = TextUtils.equals(getServerPlanBean().deviceType, "D");
        // Side effect: when the local flag is set but the server did not say "D", down mode is
        // turned on; for example isDLowDevice true with deviceType "B" sets isDownMode and returns
        // true, while deviceType "D" leaves isDownMode alone and returns false.
        if (isDLowDevice && !result) {
            isDownMode = true;
        }
        return isDLowDevice && !result;
    }

    public boolean isDemotionDevice() {
        // Super class sessions judge demotion by device class; all other sessions use the
        // isDownMode flag, which checkDLowDevice() may have set.
        if (isSuperClass()) {
            return isSimpleDevice();
        } else {
            return isDownMode;
        }

    }

    public boolean isSuperLottieDown() {
        if (isSuperClassV2()) {
            // The flag is stored per student id under a preference key and defaults to false; it
            // is only consulted in the super class simplified mode.
            return ((boolean) PreferenceUtil.get("surper_simple_mode_" + getInstance().getUserInfo().stuId, false));
        }
        return false;
    }

    public boolean isSimpleDevice() {
        // Checks the server device type before calling checkDLowDevice(), so the side effect in
        // that method only runs when the type is neither "C" nor "D".
        return TextUtils.equals(getServerPlanBean().deviceType, "C") || TextUtils.equals(getServerPlanBean().deviceType, "D") || checkDLowDevice();
    }

    public boolean notShowLottie() {
        // isDemotionDevice() already covers isSimpleDevice() for super classes, so the extra check
        // mainly matters for other sessions.
        return isSimpleDevice() || isDemotionDevice();
    }

    public boolean isPhoneDevice() {
        // Reads the application field directly, so a device type that has not been set yet counts
        // as not a phone.
        return DeviceType.PHONE == OnlineApplication.deviceType;
    }

    public ServerPlanBean getServerPlanBean() {
        // Tries memory, then saved JSON, then a new empty plan, so deviceType checks above can
        // read it without a null check; the fallback is not saved.
        if (mServerPlanBean == null) {
            mServerPlanBean = AppGlobalUtil.recoveryObjectFromJson("online_preference_key_app_global_serverplanbean", ServerPlanBean.class);
        }
        if (mServerPlanBean == null) {
            mServerPlanBean = new ServerPlanBean();
        }
        return mServerPlanBean;
    }

    public StudentPlanBean getmStudentPlanBean() {
        // Same three-step fallback as getServerPlanBean(), so the result is not null.
        if (mStudentPlanBean == null) {
            mStudentPlanBean = AppGlobalUtil.recoveryObjectFromJson("online_preference_key_app_global_studentplanbean", StudentPlanBean.class);
        }
        if (mStudentPlanBean == null) {
            mStudentPlanBean = new StudentPlanBean();
        }
        return mStudentPlanBean;
    }

    public void setStudentPlanBean(StudentPlanBean studentPlanBean) {
        mStudentPlanBean = studentPlanBean;
        AppGlobalUtil.saveObjectJson("online_preference_key_app_global_studentplanbean", studentPlanBean);
    }

    public void setServerPlanBean(ServerPlanBean serverPlanBean) {
        mServerPlanBean = serverPlanBean;
        AppGlobalUtil.saveObjectJson("online_preference_key_app_global_serverplanbean", serverPlanBean);
    }

    public TitleUpdateStrategyInfo getmTitleUpgradeInfo() {
        if (mTitleUpgradeInfo == null) {
            mTitleUpgradeInfo = AppGlobalUtil.recoveryObjectFromJson("online_preference_key_app_global_class_title_updata", TitleUpdateStrategyInfo.class);
        }
        return mTitleUpgradeInfo;
    }

    public void setmTitleUpgradeInfo(TitleUpdateStrategyInfo mTitleUpgradeInfo) {
        this.mTitleUpgradeInfo = mTitleUpgradeInfo;
        AppGlobalUtil.saveObjectJson("online_preference_key_app_global_class_title_updata", mTitleUpgradeInfo);
    }

    public ServerConfig getServerConfig() {
        if (mServerConfig == null) {
            mServerConfig = AppGlobalUtil.recoveryObjectFromJson("online_preference_key_app_global_serverconfig", ServerConfig.class);
        }
        return mServerConfig;
    }

    public void setServerConfig(ServerConfig serverConfig) {
        // The config is saved even when null, but the listener is told only when it and its class
        // config are present.
        mServerConfig = serverConfig;
        AppGlobalUtil.saveObjectJson("online_preference_key_app_global_serverconfig", serverConfig);

        if (serverConfig == null || serverConfig.mClassConfig == null) return;
        if (onServerConfigChange != null) {
            onServerConfigChange.onChange(serverConfig);
        }
    }

    /**
     * Holds one listener; each call to setOnServerConfigChange replaces the previous one.
     */
    private OnServerConfigChange onServerConfigChange;

    public void setOnServerConfigChange(OnServerConfigChange onServerConfigChange) {
        this.onServerConfigChange = onServerConfigChange;
    }

    public boolean isContainGame() {
        return isContainGame;
    }

    public void setContainGame(boolean containGame) {
        isContainGame = containGame;
    }

    public boolean isSupportWebGl() {
        return isSupportWebGl;
    }

    public void setSupportWebGl(boolean supportWebGl) {
        isSupportWebGl = supportWebGl;
    }

    public WhiteListBean getWhiteListBean() {
        if (whiteListBean == null) {
            whiteListBean = AppGlobalUtil.recoveryObjectFromJson("online_preference_key_app_global_whitelistbean", WhiteListBean.class);
        }
        return whiteListBean;
    }

    public void setWhiteListBean(WhiteListBean whiteListBean) {
        this.whiteListBean = whiteListBean;
        AppGlobalUtil.saveObjectJson("online_preference_key_app_global_whitelistbean", whiteListBean);

    }

    public RtcInfo getRtcInfo() {
        return mRtcInfo;
    }

    public void setRtcInfo(RtcInfo mRtcInfo) {
        this.mRtcInfo = mRtcInfo;
    }

    public void setmGroupInfo(GroupInfo info) {
        mGroupInfo = info;
    }

    public GroupInfo getmGroupInfo() {
        return mGroupInfo;
    }

    public void setAutoGroupStatus(String status) {
        this.autoGroupStatus = status;
    }

    public String getAutoGroupStatus() {
        return this.autoGroupStatus;
    }

    public boolean isGrouped() {
        // Goes through getInstance(), which is this same singleton, and compares by equals so a
        // null status gives false.
        return GROUPED.equals(getInstance().autoGroupStatus);
    }

    public int getEnterDiscussId() {
        return enterDiscussId;
    }

    public void setEnterDiscussId(int id) {
        enterDiscussId = id;
    }

    public void setMineAutoGroupId(int id) {
        mineAutoGroupId = id;
    }

    public int getMineAutoGroupId() {
        return mineAutoGroupId;
    }

    public int getCourseMode() {
        return courseMode;
    }

    public void setCourseMode(int courseMode) {
        this.courseMode = courseMode;
    }

    public boolean isGroupMode() {
        // Both conditions are needed: mode 1 alone is not enough while automatic grouping is still
        // in progress.
        return 1 == courseMode && isGrouped();
    }

    public boolean isEnterOtherGroup() {
        // Zero on either side means the ids are not known yet, so the answer is false; for example
        // ids 3 and 5 give true, 3 and 3 give false.
        if (enterDiscussId == 0 || mineAutoGroupId == 0) return false;

        return enterDiscussId != mineAutoGroupId;
    }

    public String getTutorChannelId() {
        // Both the tutor id and the live id must be present; either missing gives an empty channel
        // id.
        if (null == getmTeacherInfo()
                || TextUtils.isEmpty(getmTeacherInfo().tutorId)) return "";

        if (null == getmLiveInfo()
                || TextUtils.isEmpty(getmLiveInfo().liveId)) return "";

        // For example tutorId "t1" and liveId "9001" give "t1_9001".
        return getmTeacherInfo().tutorId + "_" + getmLiveInfo().liveId;
    }

    private ClassCommonConfig getClassCommonConfig() {
        // The preference key here is upper case, unlike the other keys in this class, so it reads
        // a separate entry.
        if (mClassCommonConfig == null) {
            mClassCommonConfig = AppGlobalUtil.recoveryObjectFromJson("ONLINE_PREFERENCE_KEY_APP_GLOBAL_CLASSCOMMONCONFIG", ClassCommonConfig.class);
        }
        return mClassCommonConfig;
    }

    /**
     * Creates an empty config in memory only; the setters that use it do not save anything here.
     */
    private ClassCommonConfig setOrCreateClassCommonConfig() {
        if (mClassCommonConfig == null) {
            mClassCommonConfig = new ClassCommonConfig();
        }
        return mClassCommonConfig;
    }

    public void clearCommonConfig() {
        // Only the field is cleared; the next getter may restore the config from its saved key.
        mClassCommonConfig = null;
    }

    public void setIsPlayBack(boolean mIsPlayBack) {
        // Goes through setOrCreateClassCommonConfig() so the first setter after a clear creates a
        // fresh config instead of failing.
        setOrCreateClassCommonConfig().setPlayBack(mIsPlayBack);

    }

    public boolean isPlayBack() {
        if (getClassCommonConfig() != null) {
            return getClassCommonConfig().isPlayBack();
        }
        return false;
    }

    public void setIsAudit(boolean isAudit) {
        setOrCreateClassCommonConfig().setAudit(isAudit);

    }

    public boolean isAudit() {
        // Audit mode is reported only on phones; the device type is compared by enum name, and
        // getmDeviceType() turns an unset type into PAD, which gives false.
        if (!DeviceType.PHONE.name().equals(getmDeviceType().name())) {
            return false;
        }
        if (getClassCommonConfig() != null) {
            return getClassCommonConfig().isAudit();
        }
        return false;
    }

    public EmergencyUrlModel getEmergencyUrlModel() {
        if (emergencyUrlModel == null) {
            emergencyUrlModel = AppGlobalUtil.recoveryObjectFromJson("online_preference_key_app_global_emergencyurlmodel", EmergencyUrlModel.class);
        }
        return emergencyUrlModel;
    }

    public void setEmergencyUrlModel(EmergencyUrlModel emergencyUrlModel) {
        this.emergencyUrlModel = emergencyUrlModel;
        AppGlobalUtil.saveObjectJson("online_preference_key_app_global_emergencyurlmodel", emergencyUrlModel);
    }

    public String getOnlineAppVersion() {
        if (getClassCommonConfig() != null) {
            return getClassCommonConfig().getOnlineAppVersion();
        }
        return "";
    }

    public void setOnlineAppVersion(String version) {
        setOrCreateClassCommonConfig().setOnlineAppVersion(version);
    }

    public String getOnlineAarVersion() {
        if (getClassCommonConfig() != null) {
            return getClassCommonConfig().getOnlineAarVersion();
        }
        return "";
    }

    public void setOnlineAarVersion(String version) {
        setOrCreateClassCommonConfig().setOnlineAarVersion(version);
    }

    public boolean isRemote() {
        if (getClassCommonConfig() != null) {
            return getClassCommonConfig().isRemote();
        }
        return false;
    }

    public void setRemote(boolean remote) {
        setOrCreateClassCommonConfig().setRemote(remote);
    }

    public boolean isHaveTargetEncourage() {
        if (getClassCommonConfig() != null) {
            return getClassCommonConfig().isHaveTargetEncourage();
        }
        return false;
    }

    public void setHaveTargetEncourage(boolean haveTargetEncourage) {
        setOrCreateClassCommonConfig().setHaveTargetEncourage(haveTargetEncourage);
    }

    public int getOneselfMode() {
        if (getClassCommonConfig() != null) {
            return getClassCommonConfig().getOneselfMode();
        }
        // -1 is returned when no common config exists, so callers can tell "no mode" from a real
        // mode value.
        return -1;
    }

    public void setOneselfMode(int oneselfMode) {
        setOrCreateClassCommonConfig().setOneselfMode(oneselfMode);
    }

    public int getCurrentMode() {
        if (getClassCommonConfig() != null) {
            return getClassCommonConfig().getCurrentMode();
        }
        return -1;
    }

    public void setCurrentMode(int currentMode) {
        setOrCreateClassCommonConfig().setCurrentMode(currentMode);
    }

    public void setCurriculumNo(String curriculumNo) {
        setOrCreateClassCommonConfig().setCurriculumNo(curriculumNo);
    }

    public String getCurriculumNo() {
        if (getClassCommonConfig() != null) {
            return getClassCommonConfig().getCurriculumNo();
        }
        return "";
    }

    public void setCurriculumId(String curriculumId) {
        setOrCreateClassCommonConfig().setmCurriculumId(curriculumId);
    }

    public String getCurriculumId() {
        if (getClassCommonConfig() != null) {
            return getClassCommonConfig().getmCurriculumId();
        }
        return "";
    }

    public int[] getTeamFlag() {
        if (getClassCommonConfig() != null) {
            return getClassCommonConfig().getTeamFlag();
        }
        // Returns a new empty array rather than null when no config exists.
        return new int[0];
    }

    public void setTeamFlag(int[] teamFlag) {
        setOrCreateClassCommonConfig().setTeamFlag(teamFlag);
    }

    public void setOkHttpHeader(Map<String, String> netHeaderMap) {
        setOrCreateClassCommonConfig().setOkHttpHeader(netHeaderMap);
    }

    public Map<String, String> getOkHttpHeader() {
        if (getClassCommonConfig() != null) {
            return getClassCommonConfig().getOkHttpHeader();
        }
        // A new map on each call when no config exists, so entries put into it are not kept.
        return new HashMap<>();
    }

    public synchronized String initUUID() {
        // The MMKV store is checked first; the older preference store is read only when the key is
        // absent there.
        if (MMKVUtils.Companion.getInstance().contains("online_preference_key_app_global_uuid")) {
            mGuid = MMKVUtils.Companion.getInstance().getString("online_preference_key_app_global_uuid");
        } else {
            mGuid = PreferenceUtil.getStr(application, "online_preference_key_app_global_uuid");
        }
        if (TextUtils.isEmpty(mGuid)) {

            // A new random id is generated only when neither store had a value; it is written to
            // the preference store, so it is found again through the fallback branch on later
            // runs.
            mGuid = UUID.randomUUID().toString();
            PreferenceUtil.put(application, "online_preference_key_app_global_uuid", mGuid);
        }
        return mGuid;
    }

    public String getUUID() {
        // Returns the cached id without locking; only the first call or a call after an empty id
        // goes through the synchronized initUUID().
        if (!TextUtils.isEmpty(mGuid)) {
            return mGuid;
        }
        return initUUID();
    }

    public boolean kickOut() {
        // The lecturer manager is asked only when the tutor manager reports false.
        return TutorPomeloManager.getInstance().kickOut() || LecturerPomeloManager.getInstance().kickOut();
    }

    public boolean isCheckInteractVersion() {
        return checkInteractVersion;
    }

    public void setCheckInteractVersion(boolean checkInteractVersion) {
        this.checkInteractVersion = checkInteractVersion;
    }

    public static void release() {
        // Resets per-class state when a class ends; the student cache, live info and the other
        // persisted objects are not cleared here.
        AppGlobal.getInstance().setCompanylearnDuring(false);
        AppGlobal.getInstance().setRtcInfo(null);
        AppGlobal.getInstance().clearCommonConfig();
        // Clears only the in-memory status, because setClassStatus skips saving when given null.
        AppGlobal.getInstance().setClassStatus(null);
        AppGlobal.getInstance().setAttention(false);
        // An empty status makes isTutor() return false until a new status is set.
        AppGlobal.getInstance().currentClassStatus = "";
        AppGlobal.getInstance().setSupportPenWritingByDevice(false);
        AppGlobal.getInstance().setmWebvieHalfPahtDefinition(null);
        AppGlobal.getInstance().setmWebviePahtDefinition(null);
    }

    public boolean isSupportWtw() {
        // A phone never reports support, whatever the flag says.
        return isSupportWtw && !isPhoneDevice();
    }

    public void setSupportWtw(boolean supportWtw) {
        isSupportWtw = supportWtw;
    }

    // ====================存在同步操作================
    public synchronized void updateStudentInfo(StudentModel studentModel) {
        LogUtil.e("AppGlobal", () -> "缓存学生信息 -> AppGlobal updateStudentInfo");
        String id = studentModel.getId();
        // Students without an id are skipped so the map never holds an empty key.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        cacheStudentMap.put(id, studentModel);
    }

    public synchronized StudentModel getStudentInfo(String userId) {
        LogUtil.e("AppGlobal", () -> "获取学生信息 -> AppGlobal getStudentInfo");
        return cacheStudentMap.get(userId);
    }

    public synchronized List<StudentModel> getStudentInfoList() {
        // Returns a copy, so callers can iterate or change the list while other threads update the
        // cache.
        return new ArrayList<>(cacheStudentMap.values());
    }

    public synchronized void removeStudentInfo(String userId) {
        cacheStudentMap.remove(userId);
    }

    public synchronized void clearStudentInfo() {
        cacheStudentMap.clear();
    }

    public AccompanyInfoBean getAccompanyInfoBean() {
        return accompanyInfoBean;
    }

    public void setAccompanyInfoBean(AccompanyInfoBean accompanyInfoBean) {
        this.accompanyInfoBean = accompanyInfoBean;
    }

    public boolean getIsWhiteBoardType() {
        // Reads the field directly rather than getClassStatus(), so a status saved earlier but not
        // restored in this process does not count; whiteboard mode needs the config to be open and
        // to carry a non-empty appId.
        return mClassStatusAndConf != null
                && mClassStatusAndConf.whiteboardConfig != null
                && mClassStatusAndConf.whiteboardConfig.open
                && !TextUtils.isEmpty(mClassStatusAndConf.whiteboardConfig.appId);
    }

    public ClassPlayerPahtDefinition getmWebviePahtDefinition() {
        return mWebviePahtDefinition;
    }

    public void setmWebviePahtDefinition(ClassPlayerPahtDefinition mWebviePahtDefinition) {
        this.mWebviePahtDefinition = mWebviePahtDefinition;
    }

    public ClassPlayerPahtDefinition getmWebvieHalfPahtDefinition() {
        return mWebvieHalfPahtDefinition;
    }

    public void setmWebvieHalfPahtDefinition(ClassPlayerPahtDefinition mWebvieHalfPahtDefinition) {
        this.mWebvieHalfPahtDefinition = mWebvieHalfPahtDefinition;
    }


    public ClassPlayerPahtDefinition getmClassPlayerPahtDefinition() {
        return mClassPlayerPahtDefinition;
    }

    public void setmClassPlayerPahtDefinition(ClassPlayerPahtDefinition mClassPlayerPahtDefinition) {
        this.mClassPlayerPahtDefinition = mClassPlayerPahtDefinition;
    }

    public void setmClassStatusAndConf(ClassStatusAndConf mClassStatusAndConf) {
        this.mClassStatusAndConf = mClassStatusAndConf;
    }

    public String getmResourceCheckModel() {
        return mResourceCheckModel;
    }

    public void setmResourceCheckModel(String mResourceCheckModel) {
        this.mResourceCheckModel = mResourceCheckModel;
    }

    /**
     * 学习陪伴标识
     * productType 7
     * isRecord 10
     *
     * @return
     */
    public boolean isStudyRoom() {
        // Only small class and combined small class live types can be study rooms; other live
        // types return false at once.
        if (TextUtils.equals(ClassTypeUtil.getLiveType(), LiveInfo.LiveType.SMALL_CLASS.getLiveTypeName()) || TextUtils.equals(ClassTypeUtil.getLiveType(), LiveInfo.LiveType.COMBINE_SMALL_CLASS_MODE.getLiveTypeName())) {
            // Either product type "7" or isRecord "10" is enough, so a super class of those live
            // types also counts as a study room.
            return TextUtils.equals(getmLiveInfo().productType, "7") || TextUtils.equals(getmLiveInfo().isRecord, "10");
        } else {
            return false;
        }
    }

    public int getStudyRoomTakeOverState() {
        return studyRoomTakeOverState;
    }

    public void setStudyRoomTakeOverState(int state) {
        this.studyRoomTakeOverState = state;
    }// 宠物陪伴学习接管状态

    private int studyRoomTakeOverState;

    /**
     * 超级课堂标识
     */
    public boolean isSuperClass() {
        if (getmLiveInfo() != null) {
            // The super class flag is isRecord equal to "10"; no live info means false.
            return TextUtils.equals(getmLiveInfo().isRecord, "10");
        } else {
            return false;
        }
    }

    /**
     * 超级课堂 三期 简化模式
     */
    public boolean isSuperClassV2() {
        if (getmLiveInfo() != null) {
            // isSuperClass() already fetches the live info again, so this is true only for a super
            // class whose live info marks a student actor.
            return isSuperClass() && getmLiveInfo().hasStudentActor;
        } else {
            return false;
        }
    }

    /**
     * 超级课堂 浮窗
     * teacherImage
     */
    public String getSuperClassTeacherImage() {
        // Each step of the chain is checked so a partial server config returns an empty string
        // instead of failing.
        if (getServerConfig() != null && getServerConfig().mClassConfig != null && getServerConfig().mClassConfig.teacherImage != null) {
            return getServerConfig().mClassConfig.teacherImage.lecturuerCover;
        }
        return "";
    }

    /**
     * 学习时间（预下载时间）
     */
    public boolean isProload() {
        // Pre-download is off when any part of the config chain is missing.
        if (mServerConfig != null && mServerConfig.mClassConfig != null && mServerConfig.mClassConfig.studyRoomData != null) {
            return mServerConfig.mClassConfig.studyRoomData.preDownloadEnable;
        } else {
            return false;
        }
    }

    public List<String> getFeedbackTags() {
        if (mServerConfig != null && mServerConfig.mClassConfig != null && mServerConfig.mClassConfig.playIssueListConfig != null) {
            // The order matters: a super class gets the experience list even when it is also
            // playback, and playback is chosen before study room; only sessions matching none of
            // these get the live list.
            if (isSuperClass()) {
                return mServerConfig.mClassConfig.playIssueListConfig.experience;
            } else if (isPlayBack()) {
                return mServerConfig.mClassConfig.playIssueListConfig.tags;
            } else if (isStudyRoom()) {
                return mServerConfig.mClassConfig.playIssueListConfig.studyroom;
            } else {
                return mServerConfig.mClassConfig.playIssueListConfig.live;
            }

        } else {
            // Null, not an empty list, when the feedback config is missing, so callers must check
            // for null.
            return null;
        }
    }

    public boolean isStudyVideo() {
        return isStudyVideo;
    }

    public void setStudyVideo(boolean studyVideo) {
        isStudyVideo = studyVideo;
    }

    //是否显示推荐资源
    private boolean isStudyRoomItsShow;

    public boolean isStudyRoomItsShow() {
        return isStudyRoomItsShow;
    }

    public void setStudyRoomItsShow(boolean studyRoomItsShow) {
        isStudyRoomItsShow = studyRoomItsShow;
    }

    public String getStudyCourseId() {
        return studyCourseId;
    }

    public String setStudyCourseId(String courseId) {
        // Returns its argument so callers can store and use the id in one expression.
        studyCourseId = courseId;
        return courseId;
    }

    public String getStudyPageId() {
        return studyPageId;
    }

    private List<SeatStudentVideoUrl> mSeatStudentVideoUrl;

    public List<SeatStudentVideoUrl> getmSeatStudentVideoUrl() {
        return mSeatStudentVideoUrl;
    }

    public void setmSeatStudentVideoUrl(List<SeatStudentVideoUrl> byteString) {
        mSeatStudentVideoUrl = byteString;
    }

    public void setStudyPageId(String studyPageId) {
        this.studyPageId = studyPageId;
    }

    //是否是小组课
    public boolean isGroupClass() {
        // Compares the enum from getLiveType(); missing live info gives false.
        return getmLiveInfo() != null && getmLiveInfo().getLiveType() == LiveInfo.LiveType.GROUP_CLASS;
    }

    /**
     * 学习陪伴的通用逻辑
     *
     * @return
     */

    public boolean isAttendMode() {
        // Returns isAttention, the value written by setAttention and cleared by release().
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    /**
     * 是否在台上
     */
    public boolean getIsOnStage() {
        return isOnStage;
    }

    public void setIsOnStage(boolean attention) {
        isOnStage = attention;
    }

    /**
     * 当前台上useId
     */
    public String getCurrentId() {
        return currentId;
    }

    public void setCurrentId(String attention) {
        currentId = attention;
    }

    /**
     * 台上所有的useId
     */
    public List<String> getAllStageStuId() {
        return allStageStuId;
    }

    public void setAllStageStuId(List<String> attention) {
        allStageStuId = attention;
    }

    public void clearAllStageStuId() {
        // Assigns a new list instead of clearing the old one, so a list handed out earlier by
        // getAllStageStuId keeps its contents.
        allStageStuId = new ArrayList<>();
    }

    public interface OnServerConfigChange {
        void onChange(ServerConfig config);
    }

    /**
     * section 页面 webview崩溃后是否展示页面
     * 1： 总是展示
     * 2： 非 TALIH-PD1 机型展示
     * 3： 仅 TALIH-PD1 机型展示
     * 4 及其他： 不展示
     *
     * @return
     */
    public boolean isWebViewCrash() {
        // Missing config falls back to "4", which shows nothing.
        String result = "4";
        if (mServerConfig != null
                && mServerConfig.mClassConfig != null
                && mServerConfig.mClassConfig.webViewConfig != null
                && mServerConfig.mClassConfig.webViewConfig.noWhiteScreenAfterWebviewCrash != null) {
            result = mServerConfig.mClassConfig.webViewConfig.noWhiteScreenAfterWebviewCrash;
        }
        // The null check above is required because switching on a null String throws.
        switch (result) {
            case "1":
                return true;
            case "2":
                // Compares the phone model, ignoring case, with one fixed model string; mode 2
                // shows the page on every other model.
                return !"TALIH-PD1 alps".equalsIgnoreCase(DeviceInfoUtility.getPhoneModel(false));
            case "3":
                return "TALIH-PD1 alps".equalsIgnoreCase(DeviceInfoUtility.getPhoneModel(false));
            case "4":
            default:
                return false;
        }
    }

    public boolean isCellGridMode() {
        return isCellGridMode;
    }

    public void setCellGridMode(boolean cellGridMode) {
        isCellGridMode = cellGridMode;
    }

    private MultiHostConfigBean mMultiHostConfigBean;

    public MultiHostConfigBean getmMultiHostConfigBean() {
        return mMultiHostConfigBean;
    }

    public void setmMultiHostConfigBean(MultiHostConfigBean mMultiHostConfigBean) {
        this.mMultiHostConfigBean = mMultiHostConfigBean;
    }

    private Map<String, List<String>> mClassroomApiMultiHostMap = new HashMap<>();

    public Map<String, List<String>> getmClassroomApiMultiHostMap() {
        return mClassroomApiMultiHostMap;
    }

    public void setmClassroomApiMultiHostMap(Map<String, List<String>> mClassroomApiMultiHostMap) {
        this.mClassroomApiMultiHostMap = mClassroomApiMultiHostMap;
    }

    private Map<String, List<String>> mPomeloGateMultiHostMap = new HashMap<>();

    public boolean isTutor() {
        // True only before or after class; the empty string set by release() and any other status
        // give false.
        return "classBefore".equals(currentClassStatus) || "classAfter".equals(currentClassStatus);
    }

    /**
     * 保存手写书写开关至本地
     */
    public void setHandwritingEnable(boolean isEnable) {
        // Stored per student id, so each student on the device keeps their own switch.
        SpUtil.getInstance(application).putBoolean("online_handwriting_enable_" + getUserInfo().stuId, isEnable);
    }

    /**
     * 首先老化才返回书写开关 + 初始化时的老化开关 + 每次老化开关和书写开关
     *
     * @return 书写开关
     */
    public boolean isHandwritingEnable() {
        // The stored switch counts only when isShowHandwritingSwitch() allows it; with nothing
        // stored the default is false.
        return isShowHandwritingSwitch() && SpUtil.getInstance(application).getBooleanValue("online_handwriting_enable_" + getUserInfo().stuId, false);
    }

    /**
     * 系统权限是否就绪 + 是否开启了手写书写权限=true + 是否老化 + 是否初始化老化开关 + 每次老化开关和书写开关
     *
     * @return 老化开关
     */
    public boolean isSupportPenWritingByDevice() {
        return isSupportPenWritingByDevice;
    }

    /**
     * 设置老化开关
     */
    public void setSupportPenWritingByDevice(boolean isSupportPenWritingByDevice) {
        this.isSupportPenWritingByDevice = isSupportPenWritingByDevice;
    }

    /**
     * 是否开启了手写书写权限
     */
    public boolean isSupportPenWriting() {
        return isSupportPenWriting;
    }

    /**
     * 从server 下载书写开关
     */
    public void setSupportPenWriting(boolean isPenWritingEnable) {
        LogUtil.d("AppGlobal...", () -> "setSupportPenWriting ..." + isPenWritingEnable);
        isSupportPenWriting = isPenWritingEnable;
    }

    /**
     * Reads live info through getmLiveInfo(), which restores the saved copy when the field is not
     * loaded. The live type is matched by its exact string.
     */
    public boolean isShowHandwritingSwitch() {
        //设备支持 + 下载PenWriting=true + 小班/合并小班 + 非考试课 + 非超级课堂
        LogUtil.e("AppGlobal...", () -> "当前直播讲id == " + getmLiveInfo().liveId + ", 课态 == " + getmLiveInfo().liveTypeString);
        // The two pen flags are checked first, so the live info and course checks run only when
        // both are true.
        return isSupportPenWritingByDevice
                && isSupportPenWriting
                && (getmLiveInfo().liveTypeString.equals("SMALL_CLASS_MODE") || getmLiveInfo().liveTypeString.equals("COMBINE_SMALL_CLASS_MODE"))
                && !isExamCourse()
                && !isSuperClass();
    }

    public boolean isShowGraffiti() {
        return isShowGraffiti;
    }

    public void setShowGraffiti(boolean isShow) {
        this.isShowGraffiti = isShow;
    }

    /**
     * 点播
     *
     * @return
     */
    public boolean isRealPlayback() {
        // True only for the recorded class live type; missing live info gives false.
        return getmLiveInfo() != null && getmLiveInfo().getLiveType() == LiveInfo.LiveType.REAL_RECORD_CLASS;
    }

    // 【回顾引导】回顾回看时：用户第一次进入时显示，调用 disableReviewGuide 后不再显示
    public boolean enableReviewGuide() {
        // Defaults to true, so the guide shows until disableReviewGuide() stores false for this
        // student.
        return SpUtil.getInstance(OnlineApplication.APPLICATION).getBooleanValue("lottie_review_guide_first_20260309_" + getUserInfo().stuId, true);
    }

    public void disableReviewGuide() {
        SpUtil.getInstance(OnlineApplication.APPLICATION).putBoolean("lottie_review_guide_first_20260309_" + getUserInfo().stuId, false);
    }

    //  回顾目录点击次数
    public int getCatalogClickCount() {
        // Starts at 1 when nothing has been stored for this student.
        return SpUtil.getInstance(OnlineApplication.APPLICATION).getIntValue("playback_review_catalog_click_count_" + getUserInfo().stuId, 1);
    }

    public void plusCatalogHint() {
        // Reads the count and writes it back plus one, for example 1 becomes 2; the read and the
        // write are two separate calls.
        SpUtil.getInstance(OnlineApplication.APPLICATION).putIntValue("playback_review_catalog_click_count_" + getUserInfo().stuId, getCatalogClickCount() + 1);
    }

    private boolean isPlaybackAttention;

    //回看学习状态
    public void setPlaybackAttention(boolean playbackAttention) {
        isPlaybackAttention = playbackAttention;
    }

    public boolean isPlaybackAttention() {
        return isPlaybackAttention;
    }

    //回顾目录引导
    public boolean isAutoExpandCatalog() {
        // Auto expansion is off unless the full config chain is present and the server enables it.
        if (null != mServerConfig
                && null != mServerConfig.mClassConfig
                && null != mServerConfig.mClassConfig.catalogDisplayConfig) {
            return mServerConfig.mClassConfig.catalogDisplayConfig.catalogDisplay;
        }
        return false;
    }
}
