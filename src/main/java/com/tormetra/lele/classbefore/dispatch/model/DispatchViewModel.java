/*
 * Drives the pre-class dispatch chain as an Android ViewModel, turning a launch Intent into global
 * session state, request headers and a fixed sequence of network calls whose progress the screen
 * observes through LiveData. start stores curriculum, user and header data in AppGlobal and
 * AnyNetWorkManager, then calls getAuth; each success callback starts the next step, so the order
 * is auth, server plan, general config, classroom init, then server config. Upgrade results can
 * pause the chain and hand control to the screen, which resumes it through
 * dispatchFromPromptUpgrade or restarts it through againGetAuth. Every failure of a counted step
 * is routed through dealErr into apiOnError.
 */
package com.tormetra.lele.classbefore.dispatch.model;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.classbefore.dispatch.UpdateProtocolService;
import com.tormetra.lele.classbefore.dispatch.model.logics.ClassDispatchHelpLogic;
import com.tormetra.lele.classbefore.dispatch.model.logics.ClassDispatchNetLoginc;
import com.tormetra.lele.classbefore.dispatch.model.logics.ServerControlConfigNetLogic;
import com.tormetra.lele.classbefore.prepare.logics.PrepareAliLog;
import com.tormetra.lele.classbefore.prepare.logics.PrepareReportLogic;
import com.tormetra.lele.classbefore.track.TrackConstant;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.CommonFullLinkTrackManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.LiveInfo;
import com.tormetra.lele.lib_base.business.global.UpgradeInfo;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.Constant;
import com.tormetra.lele.lib_base.business.utility.DeviceInfoUtility;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.bean.UpdateEventBusBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DispatchViewModel extends BaseViewModel {

  /**
   * Receives the name of each counted step as its call succeeds, taken from apiCountNumList, so
   * observers can advance progress by getApiPercent per value; setValue requires the main thread,
   * so every callback that posts here must arrive on it.
   */
  public MutableLiveData<String> apiOnSuccess = new MutableLiveData<>();
  /**
   * Receives the message of a failed step; each counted step is started only from the previous
   * step's success, so an error from one of them stops the chain until againGetAuth restarts it
   * from the auth call.
   */
  public MutableLiveData<String> apiOnError = new MutableLiveData<>();
  /**
   * Posted when start rejects the classroom mode or when ClassDispatchHelpLogic reports an unknown
   * live class type; in each case the method returns without starting the next step.
   */
  public MutableLiveData<String> unknownDataTip = new MutableLiveData<>();
  /**
   * Set to true after getClassroomInitData succeeds, but only after dealInitResult has already
   * issued the getServerConfig request, so that final step may still be pending when this fires.
   */
  public MutableLiveData<Boolean> onInitSuccess = new MutableLiveData<>();
  /**
   * Set only by dispatch, after its class type check passes.
   */
  public MutableLiveData<String> onClassPrepare = new MutableLiveData<>();

  /**
   * Holds upgrade info when innerUpgrade sees upgradeType force; the chain does not continue by
   * itself after this.
   */
  public MutableLiveData<UpgradeInfo> forceUpgradeInfoLiveData = new MutableLiveData<>();
  /**
   * Holds the whole auth result for a non-forced upgrade so the screen can hand it back to
   * dispatchFromPromptUpgrade and continue.
   */
  public MutableLiveData<DispatchAuthMode> promptUpgradeModeLiveData = new MutableLiveData<>();

  /**
   * Chapter id read from the launch Intent by initOkHeader; dealClassType copies it into the new
   * LiveInfo, so initOkHeader must run first.
   */
  private String liveId;
  private String dataSource = "YUNXUEXI";//调度接口调用来源： ZAIXIAN：在线普通课 YUNXUEXI：云学习
  /**
   * Name of the last counted step, matching the final entry of apiCountNumList.
   */
  public String lastApi = "getServerConfig";
  /**
   * Names of the counted steps in the order their success callbacks post them; those callbacks
   * index this array directly at 0 to 4, and its length drives getApiPercent.
   */
  private final String[] apiCountNumList = {
      "getAuth",
      "getServerPlan",
      "getGeneralConfig",
      "getClassroomInitData",
      "getServerConfig"
  };
  /**
   * Mutable copy of the step names, filled in the constructor.
   */
  public ArrayList<String> apiList = new ArrayList<>(apiCountNumList.length);

  public DispatchViewModel(Application application) {
    super(application);
    Collections.addAll(apiList, apiCountNumList);
  }

  /**
   * isSupportClassMode runs first because it stores the course status type that the header, server
   * plan and server config steps all read. setUserInfo precedes initOkHeader because the stuId
   * header reads the user info just stored, and initOkHeader precedes dealClassType because it
   * sets liveId.
   */
  public void start(Intent startIntent, boolean isOnline) {
    if (isSupportClassMode(startIntent)) {
      unknownDataTip.setValue("课堂类型不支持");
      return;
    }
    setCurriculumNo(startIntent);
    setUserInfo(startIntent);
    initOkHeader(startIntent);
    isOnlineNavigation = startIntent.getBooleanExtra("isOnlineNavigation", false);
    dealClassType(startIntent);
    // Passes the field just set; againGetAuth reuses the same field for retries.
    getAuth(isOnlineNavigation);
  }

  /**
   * Ignores its Intent argument and replaces the global LiveInfo with a fresh one; extHeader later
   * reads liveId and liveTypeString from this object.
   */
  private void dealClassType(Intent startIntent) {
    LiveInfo liveInfo = new LiveInfo();
    liveInfo.createLiveType();
    liveInfo.liveId = liveId;
    AppGlobal.getInstance().setmLiveInfo(liveInfo);
  }

  /**
   * Starts from getOriginalHeader's map when it is non-null, otherwise a new map, sets the launch,
   * user and device headers on it and passes it to updateRequestHeaders.
   */
  private void initOkHeader(Intent startIntent) {
    String stdCourseId = startIntent.getStringExtra("courseId");
    liveId = startIntent.getStringExtra("chapterId");

    Map<String, String> headMap = null;
    if (AnyNetWorkManager.getInstance().getOriginalHeader() != null) {
      headMap = AnyNetWorkManager.getInstance().getOriginalHeader();
    } else {
      headMap = new HashMap<>();
      aliyunLog("initOkHeader", "new HashMap<>()");
    }

    headMap.put("courseMode", "GeneralLesson");
    headMap.put("liveId", liveId);

    // Prefers the stuId stored by setUserInfo just before; the ClUserInfo uid is used only if
    // AppGlobal has no user info.
    if (AppGlobal.getInstance().getUserInfo() != null) {
      headMap.put("stuId", "" + AppGlobal.getInstance().getUserInfo().stuId);
    } else {
      headMap.put("stuId", "" + ClUserInfo.getInstance().getUid());
    }
    headMap.put("stdCourseId", stdCourseId);
    headMap.put("tma", XesSafeSystemUtils.getAesStr(OnlineApplication.TERMINAL));

    if (AppGlobal.getInstance() != null) {
      headMap.put("version",AppGlobal.getInstance().getOnlineAppVersion());
    }
    headMap.put("expireTime", "112233233"); // 过期时间 (时间戳)
    headMap.put("lang", "ch"); // 语言
    headMap.put("semdv", DeviceInfoUtility.getPhoneModel(true)); // 设备厂商
    headMap.put("semvs", DeviceInfoUtility.getSystemVersion(true)); // 系统版本
    String deviceCpuType = DeviceInfoUtility.getCpuName();
    headMap.put("deviceCpuType", deviceCpuType == null ? "" : deviceCpuType);// CPU
    headMap.put("deviceMemory", DeviceInfoUtility.getTotalMemory(OnlineApplication.APPLICATION)); // 内存

    headMap.put("classMode", AppGlobal.getInstance().getCourseStatusType() != null ?
        AppGlobal.getInstance().getCourseStatusType().getName() : "");

    AnyNetWorkManager.getInstance().updateRequestHeaders(headMap);
  }

  /**
   * Empty strings replace a missing userName and token. A uid that is not a valid integer, such as
   * 12a, throws inside the try, so stuId is not set and avatar becomes an empty string; a null uid
   * skips parsing but still reads the avatar from ClUserInfo.
   */
  private void setUserInfo(Intent intent) {
    String userName = intent.getStringExtra("userName");
    String uid = intent.getStringExtra("uid");
    String token = intent.getStringExtra("token");
    userName = userName == null ? "" : userName;
    token = token == null ? "" : token;
    UserInfo userInfo = new UserInfo();
    userInfo.setToken(token);
    userInfo.userName = userName;
    try {
      if (uid != null) {
        userInfo.stuId = Integer.parseInt(uid);
      }
      userInfo.avatar = ClUserInfo.getInstance().getPhotoUrl();
    } catch (Exception e) {
      userInfo.avatar = "";
    }
    aliyunLog("setUserInfo", GsonUtils.toJsonWithSerializeNulls(userInfo));
    AppGlobal.getInstance().setUserInfo(userInfo);
  }

  private void setCurriculumNo(Intent intent) {
    String curriculumNo = intent.getStringExtra("curriculumNo");
    curriculumNo = curriculumNo == null ? "" : curriculumNo;
    AppGlobal.getInstance().setCurriculumNo(curriculumNo);
  }

  /**
   * Returns true, which makes start show the unsupported tip, when the name of the status type
   * AppGlobal derives from the extra differs from the extra itself. getCourseStatusType is
   * dereferenced right after setting, so it must not be null here.
   */
  private boolean isSupportClassMode(Intent startIntent) {
    String stdClassroomMode = startIntent.getStringExtra("stdClassroomMode");
    AppGlobal.getInstance().setCourseStatusType(stdClassroomMode);
    aliyunLog("DispatchViewModel", "「路由课态」stdClassroomMode: "+stdClassroomMode+", courseStatusName == "
        +AppGlobal.getInstance().getCourseStatusType().getName());
    return !TextUtils.equals(AppGlobal.getInstance().getCourseStatusType().getName(), stdClassroomMode);
  }

  /**
   * Copied from the Intent in start and read again by againGetAuth, so retries keep the launch's
   * online choice.
   */
  boolean isOnlineNavigation;

  /**
   * The parameter shadows the field. Once dataSource is set to ZAIXIAN it is never set back to
   * YUNXUEXI, so it stays for the life of this view model.
   */
  private void getAuth(boolean isOnlineNavigation) {
    if (isOnlineNavigation) {
      //在线课调度接口类型
      dataSource = "ZAIXIAN";
    }
    aliyunLog("DispatchViewModel", "「课前过渡」-1-鉴权-getAuth");
    ClassDispatchNetLoginc.getAuth(dataSource, new ClassDispatchNetLoginc.NetWorkCallBack<DispatchAuthMode>() {
      @Override
      public void onSuccess(DispatchAuthMode dispatchAuthMode) {
        CommonFullLinkTrackManager.logBaseInfo();
        // Index 0 is getAuth; posting before dealUpgrade lets progress advance even when an
        // upgrade then pauses the chain.
        apiOnSuccess.setValue(apiCountNumList[0]);
        dealUpgrade(dispatchAuthMode);
        aliyunLog("getAuth", "onSuccess");
      }

      @Override
      public void onError(String msg) {
        dealErr("getAuth", "课前_getAuth_鉴权onError"+msg);
      }
    });
  }

  /**
   * Three outcomes: no upgrade info, or no upgrade needed, goes straight to enterClass; an app
   * upgrade is handed to UpdateProtocolService and the chain waits for its listener; any other
   * upgrade goes to innerUpgrade for the screen to decide.
   */
  private void dealUpgrade(DispatchAuthMode dispatchAuthMode) {
    UpgradeInfo upgradeInfo = dispatchAuthMode.mUpgradeInfo;
    if (upgradeInfo==null||!upgradeInfo.isUpgrade()) {
      // 不需要升级
      enterClass(dispatchAuthMode);
    }else{
      // 需要升级
      if(upgradeInfo.isAppUpgrade()){
        //通知主app升级
        UpdateProtocolService.getInstance()
            .onUpdate(upgradeInfo);
        // Registered after onUpdate is called. Codes 1000 and 1001 continue into the class, 1005
        // falls back to innerUpgrade, and any other code leaves the chain waiting.
        UpdateProtocolService.getInstance()
            .initNotifyListener(new UpdateProtocolService.NotifyListener() {
              @Override
              public void onNext(UpdateEventBusBean updateEventBusBean) {
                if(updateEventBusBean.getCode() ==1000||updateEventBusBean.getCode() ==1001){
                  enterClass(dispatchAuthMode);
                }else if(updateEventBusBean.getCode()==1005){
                  innerUpgrade(dispatchAuthMode);
                }
              }
            });
        aliyunLog("dealUpgrade", "通知主app升级");
      } else{
        innerUpgrade(dispatchAuthMode);
        aliyunLog("dealUpgrade", "在线内部升级");
      }
    }
  }

  /**
   * Both callers reach this only with non-null upgrade info. Any upgradeType other than force,
   * including null, takes the prompt path, which the screen may resume through
   * dispatchFromPromptUpgrade.
   */
  private void innerUpgrade(DispatchAuthMode dispatchAuthMode) {
    //区分强制升级
    if (TextUtils.equals(dispatchAuthMode.mUpgradeInfo.upgradeType, "force")) {
      forceUpgradeInfoLiveData.setValue(dispatchAuthMode.mUpgradeInfo);
    }else{
      //提示升级
      promptUpgradeModeLiveData.setValue(dispatchAuthMode);
    }
  }

  /**
   * Shared entry from dealUpgrade, the app-upgrade listener and dispatchFromPromptUpgrade. The
   * unknown-type check runs first, so no header or request is sent for a class type this client
   * cannot handle.
   */
  private void enterClass(DispatchAuthMode dispatchAuthMode) {
    //直接调用 检查课堂类型
    if (ClassDispatchHelpLogic.isUnknownLiveClassType()) {
      //未知的课堂类型 提示升级
      unknownDataTip.setValue("您的客户端版本无法获得最优最全面的学习体验，请下载最新客户端。(可联系辅导老师获取下载安装方式)");
      return;
    }
    LiveInfo liveInfo = AppGlobal.getInstance().getmLiveInfo();
    ClassroomType classType = dispatchAuthMode.mClassroomType;
    // A missing LiveInfo is only logged and does not stop entry.
    if (liveInfo == null) {
      aliyunLog("DispatchAuthMode,enterClass()", "课堂类型 liveInfo = null -classType==>>>" + classType);
    }
    //进入课堂
    switch (classType) {
      // Only NEW_CLASS proceeds: headers first so the later requests can carry them, then the
      // server plan chain and, alongside it, the network detection config. OLD_CLASS and every
      // other value end in dealErr.
      case NEW_CLASS:
        createHeader();
        getServicePlan();
        getNetWorkDetectConfig();
        break;
      default:
        dealErr("classroomType", "课堂类型不支持");
    }
  }

  /**
   * Step 2. On success it starts getGeneralConfig and, for live lessons only, the gray feature
   * call; the counted chain does not wait for the gray result.
   */
  private void getServicePlan() {
    aliyunLog("DispatchViewModel", "「课前过渡」-2-服务降级配置-getServicePlan");
    ServerControlConfigNetLogic.getServerPlan(new ServerControlConfigNetLogic.ServicePlanResultListener() {
      @Override
      public void onSuccess(String response) {
        apiOnSuccess.setValue(apiCountNumList[1]);
        getGeneralConfig();
        if(AppGlobal.getInstance().getCourseStatusType().isLiveLesson()){
          //直播课获取灰度配置（非阻塞接口）
          getClassGrayFeature();
        }
      }

      @Override
      public void onError(String errMsg) {
        dealErr("getServicePlan", "课前-2-getServicePlan-服务降级onError:" + errMsg);
      }
    });
  }
  /**
   * Runs beside the counted chain and is not in apiCountNumList; its failure is only logged, never
   * posted to apiOnError, and its success needs no handling.
   */
  private void getNetWorkDetectConfig(){
    aliyunLog("DispatchViewModel", "「课前过渡」-获取课堂网络探测配置-getNetWorkDetectConfig");
    ClassDispatchNetLoginc.getNetWorkDetectConfig(new ClassDispatchNetLoginc.NetWorkCallBack<Void>() {
      @Override
      public void onError(String msg) {
        aliyunLog("DispatchViewModel","「课前过渡」-- 课堂网络探测配置 onErr "+msg);
      }

      @Override
      public void onSuccess(Void unused) {

      }
    });
  }

  /**
   * Step 4. On success it posts index 3, then calls dealInitResult, which applies server hosts and
   * starts getServerConfig, and only then signals onInitSuccess.
   */
  private void initClassroom() {
    aliyunLog("DispatchViewModel", "「课前过渡」-4-初始化课堂-getClassroomInitData");
    ClassDispatchNetLoginc.getClassroomInitData(new ClassDispatchNetLoginc.NetWorkCallBack<Void>() {
      @Override
      public void onSuccess(Void unused) {
        apiOnSuccess.setValue(apiCountNumList[3]);
        dealInitResult();
        onInitSuccess.setValue(true);
      }

      @Override
      public void onError(String msg) {
        dealErr("getClassroomInitData", "课前-3-getClassroomInitData-学生初始化接口 onError "+msg);
      }
    });
  }

  /**
   * Hosts are touched only when both the class status and its server config are present. Each
   * non-empty host replaces its Constant value and is registered under its dynamic domain key; for
   * example, an api host becomes Constant.APP_DOMAIN for xes_online_v1_app_domain. An empty host
   * keeps the previous value.
   */
  private void dealInitResult(){
    if (!(AppGlobal.getInstance().getClassStatus() == null || AppGlobal.getInstance().getClassStatus().getServerConfig() == null)) {
      if (!TextUtils.isEmpty(AppGlobal.getInstance().getClassStatus().getServerConfig().getApiHost())) {
        Constant.APP_DOMAIN = AppGlobal.getInstance().getClassStatus().getServerConfig().getApiHost();
        AnyNetWorkManager.getInstance().addDynamicDomain("xes_online_v1_app_domain",Constant.APP_DOMAIN);
      }
      if (!TextUtils.isEmpty(AppGlobal.getInstance().getClassStatus().getServerConfig().getStorageApiHost())) {
        Constant.APP_STORAGE = AppGlobal.getInstance().getClassStatus().getServerConfig().getStorageApiHost();
        AnyNetWorkManager.getInstance().addDynamicDomain("xes_online_v1_storage_five", Constant.APP_STORAGE);
      }
    }
    // Called whether or not the hosts changed, and always after the host update.
    getServerConfig();//下一步getServerConfig
  }

  /**
   * Step 3, started only from getServicePlan's success; its own success starts initClassroom.
   */
  private void getGeneralConfig() {
    aliyunLog("DispatchViewModel", "「课前过渡」-3-通用配置-getGeneralConfig");
    ClassDispatchNetLoginc.getGeneralConfig(new ClassDispatchNetLoginc.NetWorkCallBack<Void>() {
      @Override
      public void onSuccess(Void unused) {
        apiOnSuccess.setValue(apiCountNumList[2]);
        initClassroom();
      }

      @Override
      public void onError(String msg) {
        dealErr("getGeneralConfig", "课前-3-api-getGeneralConfig"+msg);
      }
    });
  }

  /**
   * Final counted step. The playback check runs before the live or study-hall check, so the first
   * match picks the third key; types that match neither send only the two shared keys.
   */
  private void getServerConfig() {
    aliyunLog("DispatchViewModel", "「课前过渡」-5-服务端配置-getServerConfig");
    String params;
    if(AppGlobal.getInstance().getCourseStatusType().isPlaybackTypeLesson()){
      //重播课参数
      params = "leleSlides,leleCommon,lePlaybackFuncWhiteList";
    }else if(AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson()){
      //学习馆、直播课参数
      params = "leleSlides,leleCommon,leFuncWhiteList";
    }else{
      params = "leleSlides,leleCommon";
    }
    ServerControlConfigNetLogic.getServerConfig(params, OnlineApplication.TERMINAL, new ServerControlConfigNetLogic.ServicePlanResultListener() {
      @Override
      public void onSuccess(String response) {
        // Posts index 4 only; no further step is chained after this one.
        apiOnSuccess.setValue(apiCountNumList[4]);
      }

      @Override
      public void onError(String errMsg) {
        dealErr("getServerConfig", "课前-4-getServerConfig(固定参数leleSlides,leleCommon)云控数据 onError "+errMsg);
      }
    });

  }

  /**
   * Does not block the chain: the flag is read with optBoolean, so a missing attentionEnabled key
   * stores false. Invalid JSON and request errors still go through dealErr and so reach
   * apiOnError.
   */
  private void getClassGrayFeature(){
    aliyunLog("DispatchViewModel", "非阻塞接口: 获取课堂灰度配置");
    ClassDispatchNetLoginc.getClassGrayFeature(new ClassDispatchNetLoginc.NetWorkCallBack<String>() {
      @Override
      public void onSuccess(String response) {
        PrepareAliLog.log("课堂灰度配置",response);
        try {
          JSONObject object = new JSONObject(response);
          boolean enabled = object.optBoolean("attentionEnabled");
          AppGlobal.getInstance().setAttentionEnabled(enabled);
        } catch (JSONException e) {
          dealErr("getClassGrayFeature", "JSONException");
        }
      }

      @Override
      public void onError(String msg) {
        dealErr("getClassGrayFeature", "非阻塞接口: 获取课堂灰度配置 onError "+msg);
      }
    });
  }
  /**
   * Adds class-level headers only when AnyNetWorkManager already has an original header map;
   * otherwise nothing is added and the case is only logged.
   */
  private void createHeader() {
    //加入 header
    Map<String, String> headHeaderExt = null;
    if (AnyNetWorkManager.getInstance().getOriginalHeader() != null) {
      headHeaderExt = AnyNetWorkManager.getInstance().getOriginalHeader();
      extHeader(headHeaderExt);
    } else {
      aliyunLog("createHeader", " start没有走,直接走 enterClass");
    }


  }

  /**
   * Each AppGlobal getter here is dereferenced directly, so live, course, teacher and class info
   * must all be set before enterClass runs; stdGrade is turned into a string by concatenation.
   */
  private void extHeader(Map<String, String> mNetHeaderMap) {
    mNetHeaderMap.put("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);
    mNetHeaderMap.put("stdCourseId", AppGlobal.getInstance().getCourseInfo().stdCourseId);
    mNetHeaderMap.put("liveType", AppGlobal.getInstance().getmLiveInfo().liveTypeString);
    mNetHeaderMap.put("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
    mNetHeaderMap.put("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);
    mNetHeaderMap.put("branchId", AppGlobal.getInstance().getCourseInfo().branchId);
    mNetHeaderMap.put("stdGrade", "" + AppGlobal.getInstance().getCourseInfo().stdGrade);
    mNetHeaderMap.put("stdSubject", AppGlobal.getInstance().getCourseInfo().stdSubject);
    mNetHeaderMap.put("stdClassId", AppGlobal.getInstance().getmClassInfo().stdClassId);
    AnyNetWorkManager.getInstance().updateRequestHeaders(mNetHeaderMap);

  }

  /**
   * Common failure path: posts the message for the screen and logs it under the given step name.
   */
  private void dealErr(String subModel, String err) {

    if (apiOnError != null) {
      apiOnError.setValue(err);
    }
    aliyunLog(subModel, err);
  }

  /**
   * Repeats the unknown class type check from enterClass before posting onClassPrepare, since it
   * can be called on its own.
   */
  public void dispatch() {
    if (ClassDispatchHelpLogic.isUnknownLiveClassType()) {
      unknownDataTip.setValue("您的客户端版本无法获得最优最全面的学习体验，请下载最新客户端。(可联系辅导老师获取下载安装方式)");
      return;
    }

    dispatchSmallLive();
  }

  private void dispatchSmallLive() {
    onClassPrepare.setValue("Prepare"); //Prepare 课前过度页跳转

  }

  /**
   * Resumes at enterClass with the same auth result and skips the upgrade decision; getAuth is not
   * called again.
   */
  public void dispatchFromPromptUpgrade(DispatchAuthMode dispatchAuthMode) {
    //直接进入流程
    enterClass(dispatchAuthMode);
  }

  /**
   * Integer share per counted step: 100 / 5 gives 20. A step count that does not divide 100, such
   * as 3, gives 33 each and a total of 99.
   */
  public int getApiPercent() {
    return 100 / apiCountNumList.length;
  }

  /**
   * Writes each message both to the local debug log and to ServerLog under the fixed
   * DispatchViewModel tag, with model as the sub-tag.
   */
  public void aliyunLog(String model, String err) {
    LogUtil.d(model, err);
    ServerLog.log("DispatchViewModel", model, err);
  }

  public void viewTrack() {
    HashMap<String, String> params = new HashMap<>();
    params.put("PageName", "1");
    PrepareReportLogic.viewTrack(TrackConstant.PREPARE_CHECK_VIEW_KRDP9PQL.name, params);
  }

  /**
   * Restarts from step 1 with the stored isOnlineNavigation; start is not run again, so the state
   * it derived from the Intent stays as it was.
   */
  public void againGetAuth() {
    aliyunLog("重试", "againGetAuth");
    getAuth(isOnlineNavigation);
  }
}
