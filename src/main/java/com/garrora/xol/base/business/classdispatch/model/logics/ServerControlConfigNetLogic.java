/*
 * Fetches classroom settings from the server and stores the parsed results in the AppGlobal
 * singleton or in static switches of other classes. Every public method builds a request from
 * AnyNetWorkManager's API and passes it to request() with a CustomResourceSubscriber. In
 * onResponse, the string is parsed with GsonUtils or org.json. The white list and the server plan
 * are first restored from SpUtil so a value exists before the network answers, and the raw
 * response is written back to the same key afterwards. No method returns a value: callers read the
 * results from global state, except getServerPlan and arriveAttend, which report through the
 * listener interfaces declared here.
 */
package com.garrora.xol.base.business.classdispatch.model.logics;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.classdispatch.model.ArriveModel;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.MultiHostConfigBean;
import com.garrora.xol.base.business.global.ServerConfig;
import com.garrora.xol.base.business.global.ServerPlanBean;
import com.garrora.xol.base.business.global.StudentPlanBean;
import com.garrora.xol.base.business.global.TitleUpdateStrategyInfo;
import com.tormetra.lele.lib_base.business.global.WhiteListBean;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.pomelo.PomeloMultiDomainUtil;
import com.garrora.xol.base.business.utility.DeviceInfoUtility;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.RamUtils;
import com.garrora.xol.base.business.utility.SpUtil;
import com.garrora.xol.base.business.webview.SafeWebViewClient;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.PriorityRunTask;
import com.garrora.xol.thread.task.RunnableTask;
import com.cytato.livecore.room.WcrLiveRoom;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;

import io.reactivex.Flowable;

import java.util.Objects;

import org.json.JSONObject;

/***
 * Description 课堂控制的网络请求
 */
public class ServerControlConfigNetLogic {

    /**
     * Used as a log tag and also as the mainModule of every log record sent through aliyunLog, so
     * changing it changes how those records are grouped.
     */
    public final static String TAG = "ServerControlConfigNetLogic";


    /**
     * The live type, record flag and student-actor flag are taken from the current LiveInfo. If no
     * live info is set yet, the request still goes out with false and empty strings for these
     * three values.
     */
    public static void getServerConfig(String appKey, String keyType) {
        LiveInfo liveInfo = AppGlobal.getInstance().getmLiveInfo();
        boolean hasStudentActor = false;
        String isRecord = "", liveType = "";
        if (liveInfo != null) {
            hasStudentActor = liveInfo.hasStudentActor;
            isRecord = liveInfo.isRecord;
            liveType = liveInfo.productType;
        }
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getServerConfig(appKey, keyType, liveType, isRecord, hasStudentActor), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(final String response) {
                // Parsing and initScriptMap run on the CPU task pool rather than on the
                // subscriber's callback thread, which keeps the Gson work off the response path.
                AppTaskServiceMan.getInstance().getCPUTaskService().executeByMultiCpu(new PriorityRunTask(2, "ServerConfig") {
                    @Override
                    public void runTask() {
                        // A parse failure yields null. initScriptMap is only called on a non-null
                        // object, so the null check must stay before it.
                        final ServerConfig serverConfig = GsonUtils.parseJsonWithGson(response, ServerConfig.class);
                        if (serverConfig != null) {
                            serverConfig.initScriptMap();
                        }
                        // The result is handed to the main task service, so setServerConfig and
                        // the LiveDataBus post always happen there, never on the CPU worker.
                        AppTaskServiceMan.getInstance().getMainTaskService().execute(new Runnable() {
                            @Override
                            public void run() {
                                // The config is passed to setServerConfig even when parsing
                                // produced null.
                                AppGlobal.getInstance().setServerConfig(serverConfig);
                                // The mark-entry config is posted only when the config, its class
                                // config and markEntryConfig are all non-null. Observers must use
                                // the same channel key string, spelling included, to receive it.
                                if (serverConfig != null && serverConfig.mClassConfig != null && serverConfig.mClassConfig.markEntryConfig != null) {
                                    LiveDataBus.get().with("leanring_mark_entry_cloud_config",
                                            ServerConfig.ClassConfig.MarkEntryConfig.class).postValue(serverConfig.mClassConfig.markEntryConfig);
                                }
                            }
                        });

                    }
                });

            }

            @Override
            public void onErr(Throwable throwable) {
                // On failure only a debug line is logged; nothing in AppGlobal is touched, so any
                // previously set server config stays in place.
                LogUtil.d(() -> "onErr");
            }
        });
    }

    /**
     * 获取功能性降级配置列表
     */
    public static void getWhiteList(String appKey, String keyType) {
        // The cached white list is restored on the IO pool, and the network request below is
        // started right away without waiting for this read to finish.
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("readWhiteList") {
            @Override
            public void runTask() {
                // This SharedPreferences key must match the one written after a successful
                // response; it is the only link between the cached copy and the fresh one.
                AppGlobal.getInstance().setWhiteListBean(GsonUtils.parseJsonWithGson(SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("online_white_listfuncWhiteList", ""), WhiteListBean.class));
            }
        });
        // Uses the two-argument getServerConfig overload, so unlike getServerConfig no live-type
        // or record parameters are sent.
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getServerConfig(appKey, keyType), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(final String response) {
                AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("setWhiteList") {
                    @Override
                    public void runTask() {
                        // The bean is parsed on the IO thread, but setWhiteListBean is posted to
                        // the main task service, the same thread pattern getServerConfig uses.
                        final WhiteListBean whiteListBean = GsonUtils.parseJsonWithGson(response, WhiteListBean.class);
                        AppTaskServiceMan.getInstance().getMainTaskService().execute(() -> AppGlobal.getInstance().setWhiteListBean(whiteListBean));
                        // A null response is stored as an empty string, so the cache key always
                        // holds a string value for the next startup read.
                        String temp = response;
                        if (null == response) {
                            temp = "";
                        }

                        // The raw response is persisted rather than the parsed bean. The next
                        // launch re-parses it, even if parsing failed this time.
                        SpUtil.getInstance(OnlineApplication.APPLICATION).put("online_white_listfuncWhiteList", temp);
                    }
                });

            }

            @Override
            public void onErr(Throwable throwable) {
                LogUtil.d(() -> "onErr");
            }
        });
    }

    /**
     * Fired on both the success and the error path of getServerPlan, so it signals that the
     * request has finished, not that a fresh plan arrived.
     */
    public interface ServicePlanResultListener {
        void onSuccess();
    }

    /**
     * 获取服务套餐规则，终端服务套餐根据设备类型和RAM大小配置
     */
    public static void getServerPlan(final ServicePlanResultListener listener) {
        // The request body carries the device as manufacturer and model joined by a comma, and the
        // total RAM size converted to a string.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("device", Build.MANUFACTURER + "," + Build.MODEL);
        jsonObject.addProperty("mem", RamUtils.getRAMTotalMemorySize(OnlineApplication.APPLICATION) + "");
        // The cached plan is set synchronously before the request, so code running while the
        // request is in flight sees the last stored plan.
        AppGlobal.getInstance().setServerPlanBean(GsonUtils.parseJsonWithGson(SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("server_plan_json", ""), ServerPlanBean.class));
        // The JSON body is turned into a string and passed through getAesStr before being handed
        // to getServerPlan1.
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getServerPlan1(XesSafeSystemUtils.getAesStr(jsonObject.toString())), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(final String response) {
                AppGlobal.getInstance().setServerPlanBean(GsonUtils.parseJsonWithGson(response, ServerPlanBean.class));
                // The raw response is cached under the same key read above, whether or not parsing
                // it succeeded.
                SpUtil.getInstance(OnlineApplication.APPLICATION).put("server_plan_json", response);
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onErr(Throwable t) {
                // Errors also call onSuccess, so the caller continues with whatever plan was
                // restored from the cache.
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
    }

    /**
     * 首页标题进行升级
     */
    public static void getTitleUpdate() {
        // The endpoint is chosen by isPlayBack: the playback strategy for playback sessions,
        // otherwise the live strategy. Both results go to the same setter.
        Flowable<String> flowable = null;
        if (AppGlobal.getInstance().isPlayBack()) {
            flowable = AnyNetWorkManager.getInstance().getApi().getTitleUpdateStrategyPlayback();
        } else {
            flowable = AnyNetWorkManager.getInstance().getApi().getTitleUpdateStrategyLive();
        }
        AnyNetWorkManager.getInstance().request(flowable, new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(final String response) {
                // Only a successful response updates the title info; on error the previous value
                // is kept.
                AppGlobal.getInstance().setmTitleUpgradeInfo(GsonUtils.parseJsonWithGson(response, TitleUpdateStrategyInfo.class));
            }

            @Override
            public void onErr(Throwable throwable) {
                LogUtil.d(() -> "onErr");
            }
        });
    }


    /**
     * Fetches the student plan and stores it as a StudentPlanBean. Errors are silently dropped.
     */
    @Deprecated
    public static void getLottieMode() {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getStudentPlan(), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(final String response) {
                AppGlobal.getInstance().setStudentPlanBean(GsonUtils.parseJsonWithGson(response, StudentPlanBean.class));
            }

            @Override
            public void onErr(Throwable throwable) {

            }
        });
    }
    public static void getMsgChange() {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getMsgChange(), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(final String response) {
                // msgAllowChange becomes true only when the parsed status equals "authorized"
                // exactly. A null parse, a null status or any other string sets it false, and
                // Objects.equals keeps a null status from throwing.
                StudentStatus studentStatus = GsonUtils.parseJsonWithGson(response, StudentStatus.class);
                if (studentStatus != null && Objects.equals(studentStatus.getStatus(), "authorized")) {
                    AppGlobal.getInstance().msgAllowChange = true;
                }
                else{
                    AppGlobal.getInstance().msgAllowChange = false;
                }
            }

            @Override
            public void onErr(Throwable throwable) {

            }
        });
    }


    /**
     * 到场签到
     */
    public static void arriveAttend(ArriveNetWorkCallBack callBack) {
        // Exceptions thrown while building the body or issuing the two requests are only printed.
        // In that case callBack is never invoked, so the caller must not rely on always getting a
        // reply.
        try {
            JsonObject jsonObject = new JsonObject();
            // Avatar and student name are added only when user info exists; otherwise an empty
            // JSON object is posted.
            if (AppGlobal.getInstance().getUserInfo() != null) {
                jsonObject.addProperty("avatar", AppGlobal.getInstance().getUserInfo().avatar);
                jsonObject.addProperty("stuName", AppGlobal.getInstance().getUserInfo().userName);
            }
            // The sign_in report is sent independently of the attendance request, and its outcome
            // is only written to logcat, so it never affects callBack.
            FaultReportLogic.stuAfterReport("sign_in", new FaultReportLogic.NetResult<String>() {
                @Override
                public void onSuccess(String s) {
                    Log.d("hzc+++", "onSuccess: " + s);
                }

                @Override
                public void onErr(String e) {
                    Log.d("hzc+++", "onErr: " + e);
                }
            });
            AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().arriveAttend(jsonObject), new CustomResourceSubscriber<String>() {
                @Override
                public void onResponse(final String response) {
                    // A failed parse gives a null model, which is still passed to onSuccess, so
                    // implementations must handle null.
                    ArriveModel arriveModel = GsonUtils.parseJsonWithGson(response, ArriveModel.class);
                    callBack.onSuccess(arriveModel);
                }

                @Override
                public void onErr(Throwable throwable) {
                    // Only the throwable's message is forwarded, and it may be null.
                    callBack.onError(throwable.getMessage());
                }
            });
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }


    /**
     * 获取多主机地址配置，收到后进行域名替换
     */
    public static void getMultiHostConfig() {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getMultiHostConfig(), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String s) {
                LogUtil.e(TAG, () -> "getMultiHostConfig:" + s);
                // Any exception in the steps below is swallowed. Steps already applied stay
                // applied and the rest are skipped, so host settings can end up partly updated.
                try {
                    MultiHostConfigBean multiHostConfigBean = GsonUtils.parseJsonWithGson(s, MultiHostConfigBean.class);
                    // A response that does not parse leaves every host setting as it was.
                    if (multiHostConfigBean == null) {
                        return;
                    }
                    // The live room receives the raw JSON string, not the parsed bean, so it does
                    // its own parsing of the same payload.
                    WcrLiveRoom.setBackupHost(s);
                    AppGlobal.getInstance().setmMultiHostConfigBean(multiHostConfigBean);
                    //动态域名
                    AnyNetWorkManager.getInstance().addDynamicDomain("xes_online_v1_app_domain", multiHostConfigBean.getClassroomApiHostConfig().getPrimary());
                    //覆盖重试配置
                    AnyNetWorkManager.getInstance().setMultiDomainRetryInterceptor(multiHostConfigBean.getClassroomApiHostConfig());
                    //更新获取Pomelo Route的地址
                    PomeloMultiDomainUtil.setPomeloGateHostConfig(multiHostConfigBean.getMessageHostConfig());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onErr(Throwable throwable) {

            }
        });
    }


    /**
     * 根据机型获取 是否支持webview在线批注能力
     */
    public static void getGrayConfigsByDevice() {
        // Only the phone model string is sent; the answer decides whether pen writing is supported
        // on this device.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("deviceInfo", DeviceInfoUtility.getPhoneModel(false));
        Flowable<String> flowable = AnyNetWorkManager.getInstance().getApi().getGrayConfigByDevice(jsonObject);
        AnyNetWorkManager.getInstance().request(flowable, new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(final String response) {
                // Every failure path stores false, so the device flag defaults to off whenever the
                // answer is unusable.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject using = jsonObject.optJSONObject("enableFeatureMap");
                        // If enableFeatureMap is absent, using is null and this call throws
                        // NullPointerException. The catch below then stores false, the same as a
                        // response without the key.
                        boolean support = using.optBoolean("classroomHandWriting");
                        AppGlobal.getInstance().setSupportPenWritingByDevice(support);
                    } catch (Exception e) {
                        AppGlobal.getInstance().setSupportPenWritingByDevice(false);
                    }
                } else {
                    AppGlobal.getInstance().setSupportPenWritingByDevice(false);
                }

            }

            @Override
            public void onErr(Throwable throwable) {
                AppGlobal.getInstance().setSupportPenWritingByDevice(false);
            }
        });
    }


    /**
     * 灰度配置
     */
    public static void getGrayConfigs() {
        // The six service types requested here are the keys read from data.map in the response;
        // adding a switch needs both a new array entry and a new parsing block.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("serviceName", "ld-client");
        JsonArray jsonArray = new JsonArray();
        jsonArray.add("onlineVoiceEvaluate");
        jsonArray.add("downgrade");
        jsonArray.add("pkBattleUpgrade");
        jsonArray.add("webViewHttpDns");
        jsonArray.add("usePaperless");
        jsonArray.add("writablePhotoWall");
        jsonObject.add("serviceTypes", jsonArray);
        // The uid comes from AppGlobal's stuId when user info is set, otherwise from ClUserInfo.
        if (AppGlobal.getInstance().getUserInfo() != null) {
            jsonObject.addProperty("uid", String.valueOf(AppGlobal.getInstance().getUserInfo().stuId));
        } else {
            jsonObject.addProperty("uid", ClUserInfo.getInstance().getUid());
        }
        // liveId and liveType are sent only when live info exists; otherwise both fields are left
        // out of the body.
        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            jsonObject.addProperty("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);
        }
        jsonObject.addProperty("city", ClUserInfo.getInstance().getAreaCode());
        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            jsonObject.addProperty("liveType", AppGlobal.getInstance().getmLiveInfo().liveTypeString);
        }
        jsonObject.addProperty("guid", AppGlobal.getInstance().getUUID());
        jsonObject.addProperty("terminal", OnlineApplication.TERMINAL);
        jsonObject.addProperty("terminalVersion", "");
        //上报机型信息
        try {
            // Brand and model are URL-encoded separately and joined by a space into customExt. If
            // reading either throws, customExt is simply left out and the request is still sent.
            String devBrand = XesSafeSystemUtils.xesAppOnlyDb(OnlineApplication.APPLICATION, false);
            String devMode = XesSafeSystemUtils.xesAppOnlySm(OnlineApplication.APPLICATION, false);
            String devType = Uri.encode(devBrand) + " " + Uri.encode(devMode);
            String finalDevBrand = devBrand;
            String finalDevMode = devMode;
            LogUtil.e("ServerControlConfigNetLogic", () -> "brand:" + finalDevBrand + " mode:" + finalDevMode + " devType:" + devType);
            jsonObject.addProperty("customExt", devType);
        } catch (Exception ignored) {
        }

        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getGrayConfig(jsonObject), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(final String response) {
                // An empty response skips all parsing and leaves every switch as it was, but the
                // aliyun log below still runs.
                if (!TextUtils.isEmpty(response)) {
                    LogUtil.e("ServerControlConfigNetLogic", () -> "getGrayConfigs:" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject data = jsonObject.optJSONObject("data");
                        // When data is missing, only the low-device flag and WebView HttpDNS are
                        // reset to false. When data exists but map is missing, nothing changes.
                        if (data != null) {
                            JSONObject map = data.optJSONObject("map");
                            if (map != null) {
                                JSONObject onlineVoiceEvaluate = map.optJSONObject("onlineVoiceEvaluate");
                                if (onlineVoiceEvaluate != null) {
                                    // Each switch reads status with a default of false, so an
                                    // entry without a status field turns the feature off.
                                    boolean using = onlineVoiceEvaluate.optBoolean("status", false);
                                    OnlineVoiceEvalConfigUtil.setUseOnlineVoiceEval(using);
                                    LogUtil.e("ServerControlConfigNetLogic", () -> "isOnlineVoiceEval:" + using);
                                } else {
                                    OnlineVoiceEvalConfigUtil.setUseOnlineVoiceEval(false);
                                }
                                JSONObject photoWall = map.optJSONObject("writablePhotoWall");
                                if (photoWall != null) {
                                    boolean using = photoWall.optBoolean("status", false);
                                    AppGlobal.getInstance().setSupportWtw(using);
                                    LogUtil.e("ServerControlConfigNetLogic", () -> "writablePhotoWall:" + using);
                                } else {
                                    AppGlobal.getInstance().setSupportWtw(false);
                                }
                                JSONObject low = map.optJSONObject("downgrade");
                                if (null != low) {
                                    boolean using = low.optBoolean("status", false);
                                    AppGlobal.getInstance().isDLowDevice = using;
                                    LogUtil.e("ServerControlConfigNetLogic", () -> "isLowDevice:" + AppGlobal.getInstance().isDLowDevice);
                                } else {
                                    // 默認是不使用
                                    AppGlobal.getInstance().isDLowDevice = false;
                                }

                                // Unlike the other switches, a missing status here defaults to
                                // true. A missing pkBattleUpgrade entry leaves pkUseNewSDK
                                // untouched instead of resetting it.
                                JSONObject newSdk = map.optJSONObject("pkBattleUpgrade");
                                if (null != newSdk) {
                                    boolean using = newSdk.optBoolean("status", true);
                                    NewQuesSdkConfigUtil.pkUseNewSDK = using;
                                    LogUtil.e("ServerControlConfigNetLogic", () -> "pkBattleUpgrade:" + NewQuesSdkConfigUtil.pkUseNewSDK);
                                }

                                JSONObject enableHttpDns = map.optJSONObject("webViewHttpDns");
                                if (null != enableHttpDns) {
                                    boolean using = enableHttpDns.optBoolean("status", false);
                                    SafeWebViewClient.setEnableWebViewHttpDns(using);
                                    LogUtil.e("ServerControlConfigNetLogic", () -> "isWebViewHttpDns:" + enableHttpDns.optBoolean("status", false));
                                } else {
                                    SafeWebViewClient.setEnableWebViewHttpDns(false);
                                }
                                JSONObject usePaperless = map.optJSONObject("usePaperless");
                                if (null != usePaperless) {
                                    boolean using = usePaperless.optBoolean("status", false);
                                    AppGlobal.getInstance().setSupportPenWriting(using);
                                } else {
                                    AppGlobal.getInstance().setSupportPenWriting(false);
                                }
                            }
                        } else {
                            AppGlobal.getInstance().isDLowDevice = false;
                            SafeWebViewClient.setEnableWebViewHttpDns(false);
                        }
                    } catch (Exception e) {
                        // A parse error resets only the low-device flag. Switches set by blocks
                        // that already ran keep their new values.
                        AppGlobal.getInstance().isDLowDevice = false;
                        LogUtil.e("ServerControlConfigNetLogic", () -> "getGrayConfigs error:" + e.getMessage());
                    }
                }
                // Runs after every successful response, including empty ones, and records the
                // low-device flag and the guid.
                aliyunLog("getGrayConfigs", "是否是低性能模式：" + AppGlobal.getInstance().isDLowDevice + "\n" + "guid:" + AppGlobal.getInstance().getUUID());
            }

            @Override
            public void onErr(Throwable throwable) {
                // A network error resets only the low-device flag; every other gray switch keeps
                // its previous value.
                AppGlobal.getInstance().isDLowDevice = false;
            }
        });
    }



    /**
     * The first argument becomes the subModule and the second the content, under TAG as
     * mainModule.
     */
    private static void aliyunLog(String msg, String memory) {
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = TAG;
        aliyunLogModel.subModule = msg;
        aliyunLogModel.content = memory;
        AliyunLogManager.log(aliyunLogModel);
    }


    /**
     * Receives the parsed ArriveModel, which may be null, on success, or the throwable's message
     * on a network error.
     */
    public interface ArriveNetWorkCallBack {
        void onSuccess(ArriveModel model);

        void onError(String s);
    }


}
