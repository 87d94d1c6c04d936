/*
 * Sends the app's classroom, common and client logs to Aliyun SLS through one LogProducerClient
 * per log store, created lazily and cached. The public log methods queue work on the log task
 * service, where logInner adds shared fields from AppGlobal and a per-store log_id, then gets the
 * client through getLogClient. STS credentials live in mDataBean: getLogClient requests a token
 * when StsTokenManager says one is due, and a send result of 6 triggers a refetch at most once per
 * 30 seconds. Each legal token is pushed into every cached config, and init resets path and
 * project and discards clients so later logs rebuild them.
 */
package com.tormetra.lele.lib_base.business.aliyun;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerException;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.base.StsTokenManager;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.NetReportManager;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.PerformanceReportManager;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.model.StsTokenModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.CourseStatusType;
import com.tormetra.lele.lib_base.business.global.LiveInfo;
import com.tormetra.lele.lib_base.business.http.Constant;
import com.tormetra.lele.lib_base.business.utility.AppInfoUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;
import com.garrora.xes.app.common.utils.storeage.FileUtil;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LeleAliyunLogManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * manager.
     */
    private static volatile LeleAliyunLogManager manager;
    private String endpoint = "https://cn-beijing.log.aliyuncs.com";
    private String project = "";
    private String classRoomLogStore = "lele_classroom_log";//课堂日志
    private String classCommonLogStore = "lele_common_log";//通用日志
    private String classClientLogStore = "lele_stu_client_log";//通用客户端日志
    /**
     * Latest legal STS token, null until the first successful fetch; volatile because it is
     * replaced from fetch callbacks and read by log tasks.
     */
    private volatile StsTokenModel.DataBean mDataBean;

    /**
     * Config and client per log store name, both read and written only under the clientMap lock;
     * the config is kept so a refreshed token can reach a client that already exists.
     */
    private Map<String, LogProducerConfig> cfgMap = new HashMap<>();
    private Map<String,LogProducerClient> clientMap = new HashMap<>();
    /**
     * Directory for the persistence files; stays empty until init finds an external files dir, and
     * keeps its old value if a later init gets null.
     */
    private String path = "";
    private volatile int classRoomLogID = 0;
    private volatile int commonRoomLogID = 0;

    //定时任务上次请求token的时间戳
    private long mLastFetchTime;
    //刷新token的时候，支持30秒的重试
    private long mLastValidFetchTime;

    public static LeleAliyunLogManager getInstance() {
        if (manager == null) {
            synchronized (LeleAliyunLogManager.class){
                if (manager == null) {
                    manager = new LeleAliyunLogManager();
                }
            }
        }
        return manager;
    }

    /**
     * 日志组件端设置
     */
    public void init(Context context, Constant.Env env) throws LogProducerException {
        // Clearing makes the next log build fresh clients with the current path and project. The
        // old clients are destroyed once the lock is released.
        Collection<LogProducerClient> oldClients;
        synchronized (clientMap) {
            oldClients = new ArrayList<>(clientMap.values());
            cfgMap.clear();
            clientMap.clear();
            File cacheDir = context.getExternalFilesDir("lele_class_fulltrack");
            if (cacheDir != null) {
                path = cacheDir.getPath();
            }
            setEnv(env);
        }
        for (LogProducerClient oldClient : oldClients) {
            if (oldClient != null) {
                oldClient.destroyLogProducer();
            }
        }
    }

    /**
     * @param logStore  日志仓库
     */
    private LogProducerConfig createLogProducerConfig(String filePathName, String logStore,
                                                      String ak, String sk, String token) throws LogProducerException {
        LogProducerConfig config;
        config = new LogProducerConfig(endpoint, project, logStore,
                ak, sk, token);

        config.setPacketLogBytes(5 * 1024 * 1024);
        config.setPacketLogCount(1024);
        config.setPacketTimeout(3000);
        config.setMaxBufferLimit(64 * 1024 * 1024);

        config.setSendThreadCount(1);

        // Persistence goes to filePathName plus the store name and .dat, e.g. path /x and store
        // lele_common_log give /x/lele_common_log.dat, with at most 10 files of 10 MiB and 65536
        // logs and no forced flush.
        config.setPersistent(1);
        String persistentFilePath = filePathName + File.separator + logStore + ".dat";
        FileUtil.create(persistentFilePath);
        config.setPersistentFilePath(persistentFilePath);

        config.setPersistentForceFlush(0);
        config.setPersistentMaxFileCount(10);
        config.setPersistentMaxFileSize(10 * 1024 * 1024);
        config.setPersistentMaxLogCount(64 * 1024);
        return config;
    }

    /**
     * 每个client都对应 一个日志仓库
     */
    private LogProducerClient getProducerClientInner(String logStore, String ak, String sk, String token) {
        LogProducerClient client;
        if (TextUtils.isEmpty(logStore)){
            return null;
        }
        synchronized (clientMap) {
            if (clientMap.get(logStore) == null) {
                LogUtil.e("LeleAliyunLogManager", "getProducerClientInner logStore = " + logStore + " accessKeyID = " + ak);
                try {
                    LogProducerConfig config = createLogProducerConfig(path, logStore, ak, sk, token);
                    // Result code 6 from a send goes to handleTokenInvalid, which limits how often
                    // a refetch starts.
                    client = new LogProducerClient(config, (resultCode, reqId, errorMessage, rawLogBytesSize, compressedBytesSize) -> {
                        //token过期
                        if (resultCode == 6) {
                            handleTokenInvalid();
                            LogUtil.e("LeleAliyunLogManager", "LogProducerClient token过期, 重新请求token");
                            ServerLog.log("LeleAliyunLogManager", " getProducerClientInner", "LogProducerClient token过期, 重新请求token");
                        }
                    });
                    cfgMap.put(logStore, config);
                    clientMap.put(logStore,client);
                    return client;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            } else {
                return clientMap.get(logStore);
            }
        }
    }

    //刷新token
    private synchronized void handleTokenInvalid() {
        if (SyncTimerManager.getInstance().getCurrentSecondTimeStamp() - mLastValidFetchTime > 30) {
            StsTokenManager.fetchToken(new StsTokenManager.FetchTokenCallBack() {
                @Override
                public void onSuccess(StsTokenModel.DataBean data) {
                    onTokenSuccess(data);
                }
                @Override
                public void onError() {
                }
            });
            // Stamped once the request is issued, whatever its outcome, so an onError result also
            // waits out the 30 seconds.
            mLastValidFetchTime = SyncTimerManager.getInstance().getCurrentSecondTimeStamp();
        }
    }

    /**
     * An illegal token is ignored and the previous mDataBean stays in use.
     */
    private void onTokenSuccess(StsTokenModel.DataBean data) {
        if (StsTokenManager.isTokenLegal(data)) {
            mDataBean = data;
            resetConfigSecurityToken();
        }
    }

    //为config设置最新的token
    private void resetConfigSecurityToken() {
        if (StsTokenManager.isTokenLegal(mDataBean)) {
            synchronized (clientMap) {
                if (cfgMap != null && cfgMap.size() > 0) {
                    Collection<LogProducerConfig> values = cfgMap.values();
                    for (LogProducerConfig config : values) {
                        if (config != null) {
                            config.resetSecurityToken(mDataBean.getAccess_key_id(),
                                    mDataBean.getAccess_key_secret(),
                                    mDataBean.getSecurity_token());
                        }
                    }
                }
            }
        }
    }


    /**
     * 设置环境，配套测试服
     *
     */
    private void setEnv(Constant.Env mEnv) {
        switch (mEnv) {
            case DEVELOP:
            case TEST:
                project = "peiyou-saas-zaixian-zhibo-tianjige-test";
                break;
            case RELEASE:
                project = "peiyou-saas-zaixian-zhibo-tianjige-prd";
                break;
        }

    }


    /**
     *直播间日志
     * @param functionType 日志类型
     * @param jsonObject   日志内容
     */
    public void classRoomLog(String functionType,JSONObject jsonObject){
        logInner(classRoomLogStore,functionType,jsonObject);
    }

    /**
     *公共日志
     * @param functionType 日志类型
     * @param jsonObject   日志内容
     */
    public void commonLog(String functionType, JSONObject jsonObject){
        logInner(classCommonLogStore,functionType,jsonObject);

    }
    /**
     *客户端日志打印
     * @param functionType 日志类型
     * @param jsonObject   日志内容
     */
    public void classShortestQuotaLog(String functionType,JSONObject jsonObject) {
        logInner(classClientLogStore,functionType,jsonObject);
    }



    /**
     * 具体发送日志
     * @param clientType 日志仓库
     * @param function_type 日志类型
     * @param jsonObject    日志内容
     */
    private void logInner(String clientType, final String function_type, JSONObject jsonObject) {
        AppTaskServiceMan.getInstance().getLogTaskService().execute(new RunnableTask(function_type) {
            @Override
            public void runTask() {
                Log log = new Log();
                log.putContent("function_type", function_type);
                // The JSON is turned into a string inside the task, so changes made to jsonObject
                // before the task runs end up in the log, and a null jsonObject throws there.
                log.putContent("log_content",  jsonObject.toString());
                // Common fields are added before the client lookup, so a log_id is used even when
                // no client comes back and the log is dropped.
                setBaseParams(log,clientType);
                LogProducerClient logClient = getLogClient(clientType);
                if (logClient != null) {
                    LogUtil.e("LeleAliyunLogManager", "getLogClient clientType = " + clientType);
                    logClient.addLog(log,0);
                }
            }
        });
    }

    /**
     * 获得log框架
     */
    private LogProducerClient getLogClient(String clientType) {
        if (StsTokenManager.isNeedFetchToken(mDataBean,mLastFetchTime)){
            try {
                StsTokenManager.fetchToken(new StsTokenManager.FetchTokenCallBack() {
                    @Override
                    public void onSuccess(StsTokenModel.DataBean data) {
                        onTokenSuccess(data);
                    }
                    @Override
                    public void onError() {
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }

            // Stamped after each attempt, including one where fetchToken threw, and passed to
            // isNeedFetchToken on the next call.
            mLastFetchTime = SyncTimerManager.getInstance().getCurrentSecondTimeStamp();
        }

        if (StsTokenManager.isTokenLegal(mDataBean)) {
            return getProducerClientInner(clientType, mDataBean.getAccess_key_id(),
                    mDataBean.getAccess_key_secret(),
                    mDataBean.getSecurity_token());
        }
        // Without a legal token a new client gets "-" for all three credentials; a later legal
        // token reaches it through resetConfigSecurityToken.
        return getProducerClientInner(clientType,"-", "-", "-");
    }


    /**
     * 设置日志公共字段
     */
    private void setBaseParams(Log mLog,String clientType) {
        String live_type = LiveInfo.LiveType.LE_SMALL_CLASS_MODE.getLiveTypeName();
        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            String t = AppGlobal.getInstance().getmLiveInfo().liveTypeString;
            if (TextUtils.isEmpty(t)) {
                t = live_type;
            }
            mLog.putContent("live_type", t);
        } else {
            mLog.putContent("live_type", live_type);
        }

        mLog.putContent("source_type", "1");

        // class_mode defaults to live, else takes the course status name, replaced by
        // courseAfterQuestionType after class or practiceType mid-class when course info exists.
        String classmode = "live";
        if (AppGlobal.getInstance().getCourseStatusType() != null) {
            classmode = AppGlobal.getInstance().getCourseStatusType().getName();

            if (AppGlobal.getInstance().getCourseStatusType() == CourseStatusType.CLASS_AFTER_EXERCISE) {//课后
                if (AppGlobal.getInstance().getCourseInfo() != null) {
                    classmode = AppGlobal.getInstance().getCourseInfo().courseAfterQuestionType;
                }
            }

            if (AppGlobal.getInstance().getCourseStatusType() == CourseStatusType.ENLIGHTEN_MIDDLE_CLASS) {//中课
                if (AppGlobal.getInstance().getCourseInfo() != null) {
                    classmode = AppGlobal.getInstance().getCourseInfo().practiceType;
                }
            }

        }
        mLog.putContent("class_mode", classmode);

        mLog.putContent("log_id", getClientLogId(clientType)+"");

        mLog.putContent("guid", AppGlobal.getInstance().getUUID());

        mLog.putContent("times_tamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() + "");

        if (AppGlobal.getInstance().getUserInfo() != null) {
            mLog.putContent("user_id", TextUtils.isEmpty(AppGlobal.getInstance().getUserInfo().stuId+"") ?
                    ClUserInfo.getInstance().getUid() :  AppGlobal.getInstance().getUserInfo().stuId + "");
        } else {
            mLog.putContent("user_id", ClUserInfo.getInstance().getUid());
        }
        // live_id and branch_id are left out entirely when their source object is null.
        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            mLog.putContent("live_id", AppGlobal.getInstance().getmLiveInfo().liveId);
        }
        mLog.putContent("app_version", AppInfoUtil.getVersionName(OnlineApplication.APPLICATION));
        mLog.putContent("client_type", "Android");
        if (AppGlobal.getInstance().getCourseInfo() != null) {
            mLog.putContent("branch_id", AppGlobal.getInstance().getCourseInfo().branchId);
        }

    }

    /**
     * 获得日志id
     */
    private int getClientLogId(String clientType) {
        synchronized (LeleAliyunLogManager.class) {
            if (clientType.equals(classCommonLogStore)) {
                commonRoomLogID++;
                return commonRoomLogID;
            } else {
                classRoomLogID++;
                return classRoomLogID;
            }
        }
    }

    /**
     * 销毁课堂日志
     */
    public void destroyClassLog() {
        PerformanceReportManager.getInstance().destroy();
        NetReportManager.getInstance().destroy();
    }

    /**
     * 清空日志id
     */
    public void releaseLogId() {
        classRoomLogID = 0;
        commonRoomLogID = 0;
    }
}
