/*
 * Writes full-link logs to Aliyun SLS, with token state and clients kept apart from
 * LeleAliyunLogManager. FullLinkLogger fills a FullLinkModel through chained setters; logInner
 * turns a model into one Log whose content field carries every base field plus the payload, then
 * asks getLogClient for the producer of the store LogConfig derives from the business type and
 * first and second log types. Tokens are fetched from StsTokenManager when it says one is due, or
 * after a send result of 6 at most once per 30 seconds, and each legal token is pushed into every
 * cached config. Log ids count per business type under this object's lock.
 */
package com.tormetra.lele.lib_base.business.aliyun.fulllink.base;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerCallback;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerException;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.base.model.FullLinkModel;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.NetReportManager;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.PerformanceReportManager;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.model.StsTokenModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.TraceIdHelper;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.common.utils.storeage.FileUtil;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;

import java.io.File;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 全链路日志管理器，和LeleAliyunLogManager独立，同样通过StsTokenManager获取stsToken
 */
public class FullLinkLogManager {

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile FullLinkLogManager manager;

    /**
     * Latest legal STS token, null until a fetch succeeds; replaced only by onTokenSuccess.
     */
    private volatile StsTokenModel.DataBean mDataBean;

    private final String TAG = "FullLinkLogManager";

    /**
     * Producer per log store name, created on first use by getProducerClientInner.
     */
    private final Map<String, LogProducerClient> mProducerClientMap = new ConcurrentHashMap<>();

    /**
     * Config kept beside each client so resetConfigSecurityToken can give an existing client new
     * credentials.
     */
    private final Map<String, LogProducerConfig> mProducerConfigMap = new ConcurrentHashMap<>();

    /**
     * 定时任务上次请求token的时间戳
     */
    private long mLastFetchTime;

    /**
     * 刷新token的时候，支持30秒的重试
     */
    private long mLastValidFetchTime;

    /**
     * Last log id per business type; read and written only while holding this object's monitor.
     */
    private final SparseArray<Long> mLogIdMap = new SparseArray<>();

    private FullLinkLogManager() {
        LogUtil.d(TAG, hashCode() + "");
    }

    public static FullLinkLogManager getInstance() {
        if (manager == null) {
            synchronized (FullLinkLogManager.class) {
                if (manager == null) {
                    manager = new FullLinkLogManager();
                }
            }
        }
        return manager;
    }

    /**
     * Returns a new builder on each call, so separate loggers never share a model.
     */
    public static FullLinkLogger logger() {
        return new FullLinkLogger();
    }

    /**
     * 销毁课堂日志
     */
    public void destroyClassLog() {
        synchronized (this) {
            if (mLogIdMap != null) {
                mLogIdMap.remove(BusinessType.LIVE);
            }
        }
        PerformanceReportManager.getInstance().destroy();
        NetReportManager.getInstance().destroy();
    }

    /**
     * Starts the performance and network report managers that destroyClassLog tears down.
     */
    public void initClassLog() {
        PerformanceReportManager.getInstance().init();
        NetReportManager.getInstance().init();
    }

    /**
     * 释放自身所拥有的对象
     */
    private void destroySelf() {
        mProducerClientMap.clear();
        mProducerConfigMap.clear();
        synchronized (this) {
            mLogIdMap.clear();
        }
    }

    //每个client都对应 一个日志仓库
    private LogProducerClient getLogClient(FullLinkModel contentModel) {
        if (contentModel == null) {
            return null;
        }
        if (StsTokenManager.isNeedFetchToken(mDataBean, mLastFetchTime)) {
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
            } catch (Exception e) {
                e.printStackTrace();
            }

            mLastFetchTime = SyncTimerManager.getInstance().getCurrentSecondTimeStamp();
        }

        if (StsTokenManager.isTokenLegal(mDataBean)) {
            return getProducerClientInner(contentModel, mDataBean.getAccess_key_id(),
                    mDataBean.getAccess_key_secret(),
                    mDataBean.getSecurity_token());
        }
        return getProducerClientInner(contentModel, "-", "-", "-");
    }

    /**
     * 每个client都对应 一个日志仓库
     */
    private LogProducerClient getProducerClientInner(FullLinkModel contentModel, String ak, String sk, String token) {
        if (contentModel == null) {
            return null;
        }
        String logStore = LogConfig.getLogStoreName(contentModel.getBusiness_type(), contentModel.getFirst_log_type(), contentModel.getSecond_log_type());
        if (mProducerClientMap.get(logStore) == null) {
            try {
                LogProducerConfig config = createLogProducerConfig(logStore, ak, sk, token);
                if (config == null) {
                    return null;
                }
                LogProducerClient client = new LogProducerClient(config, new LogProducerCallback() {
                    @Override
                    public void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes) {
                        LogUtil.d(TAG, "LogProducerCallback--" + "resultCode: " + resultCode + ", errorMessage: " + errorMessage);
                        //token过期
                        if (resultCode == 6) {
                            handleTokenInvalid();
                        }
                    }
                });
                mProducerConfigMap.put(logStore, config);
                mProducerClientMap.put(logStore, client);
                return client;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        } else {
            return mProducerClientMap.get(logStore);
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
            mLastValidFetchTime = SyncTimerManager.getInstance().getCurrentSecondTimeStamp();
        }
    }

    /**
     * @param logStore 日志仓库
     */
    private LogProducerConfig createLogProducerConfig(String logStore, String ak, String sk, String token)
            throws LogProducerException {
        LogProducerConfig config;
        config = new LogProducerConfig(LogConfig.END_POINT, LogConfig.getProjectName(), logStore, ak, sk, token);

        config.setPacketLogBytes(5 * 1024 * 1024);
        config.setPacketLogCount(1024);
        config.setPacketTimeout(3000);
        config.setMaxBufferLimit(64 * 1024 * 1024);

        config.setSendThreadCount(1);
        config.setDropDelayLog(0);

        config.setTopic("android");

        config.setPersistent(1);
        File cacheDir = AppGlobal.application.getExternalFilesDir(logStore);
        if (cacheDir != null) {
            FileUtil.createOrExistsDir(cacheDir);
            String filePathName = cacheDir.getPath() + File.separator + "aliLog.dat";
            FileUtil.create(filePathName);
            config.setPersistentFilePath(filePathName);
            config.setPersistentForceFlush(0);
            config.setPersistentMaxFileCount(10);
            config.setPersistentMaxFileSize(10 * 1024 * 1024);
            config.setPersistentMaxLogCount(64 * 1024);
        } else {
            AliyunLogManager.logger().addMainModule(TAG).addSubModule("createLogProducerConfig").addObjContent("getExternalFilesDir() 为空").log();
            return null;
        }

        return config;
    }

    /**
     * Packs every field into one map, serialized with nulls kept and passed through
     * XesSafeSystemUtils.getAesStr, and stores the result as the single content field. Empty
     * strings become "-" via nullWrapper, an empty trace id is replaced by a generated one, and lc
     * holds the content object when set, else the content map.
     */
    private void setBaseParams(Log mLog, FullLinkModel model) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("bl", nullWrapper(LogConfig.BUSINESS_LINE));
        map.put("bt", nullWrapper("" + model.getBusiness_type()));
        map.put("ft", nullWrapper(model.getFirst_log_type()));
        map.put("st", nullWrapper(model.getSecond_log_type()));
        map.put("tid", tIDWrapper(model.getTrace_id()));
        // getLogId runs here, so the id is taken before any client lookup.
        map.put("lid", nullWrapper("" + getLogId(model)));
        // uid is the stuId when user info exists, otherwise the ClUserInfo uid.
        map.put("uid", nullWrapper(AppGlobal.getInstance().getUserInfo() != null ?
                ("" + AppGlobal.getInstance().getUserInfo().stuId) : ClUserInfo.getInstance().getUid()));
        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            map.put("pid", nullWrapper(AppGlobal.getInstance().getmLiveInfo().liveId));
        } else {
            map.put("pid", "-");
        }
        map.put("guid", nullWrapper(AppGlobal.getInstance().getUUID()));
        map.put("stime", nullWrapper("" + LogTimeManager.getInstance().getCurrentMillSecondTimeStamp()));
        map.put("log_ver", LogConfig.LOG_VERSION);
        if (model.getContentObject() != null) {
            map.put("lc", model.getContentObject());
        } else {
            map.put("lc", model.getContentMap());
        }
        mLog.putContent("content", XesSafeSystemUtils.getAesStr(GsonUtils.toJsonWithSerializeNulls(map)));
    }

    /**
     * An illegal token is ignored and the current one stays.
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
            if (mProducerConfigMap != null && mProducerConfigMap.size() > 0) {
                Collection<LogProducerConfig> values = mProducerConfigMap.values();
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

    /**
     * Maps null and the empty string to "-", so every base field has a value.
     */
    private String nullWrapper(String str) {
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        return "-";
    }

    private String tIDWrapper(String traceId) {
        return TextUtils.isEmpty(traceId) ? TraceIdHelper.generateTraceId() : traceId;
    }

    /**
     * Increments and stores the per-type counter; a missing COMMON entry starts at -1 and any
     * other at 0, so COMMON ids run 0, 1, 2 while the first LIVE log gets 1.
     */
    private synchronized long getLogId(FullLinkModel model) {
        Long value = mLogIdMap.get(model.getBusiness_type());
        if (value == null) {
            if (model.getBusiness_type() == BusinessType.COMMON) {
                value = -1L;
            } else {
                value = 0L;
            }
        }
        value++;
        mLogIdMap.put(model.getBusiness_type(), value);
        return value;
    }

    private void log(FullLinkModel model) {
        if (model == null) {
            return;
        }
        AppTaskServiceMan.getInstance().getLogTaskService().execute(new RunnableTask("fullLinkLogTask") {
            @Override
            public void runTask() {
                logInner(model);
            }
        });
    }

    /**
     * Builds the base fields before the client lookup, so a log id is taken even when no client is
     * available and the log is dropped.
     */
    private void logInner(FullLinkModel model) {
        Log log = new Log();
        setBaseParams(log, model);
        LogUtil.d("logInner", log.getContent().toString());
        LogProducerClient logClient = getLogClient(model);
        if (logClient != null) {
            logClient.addLog(log, 0);
        }
    }

    /**
     * Builder whose setters each write into one FullLinkModel and return this for chaining.
     */
    public static class FullLinkLogger {

        private final FullLinkModel model;

        public FullLinkLogger() {
            model = new FullLinkModel();
        }

        public FullLinkLogger setBusinessType(@BusinessType int business_type) {
            model.setBusiness_type(business_type);
            return this;
        }

        public FullLinkLogger setFirstLogType(String first_log_type) {
            model.setFirst_log_type(first_log_type);
            return this;
        }

        public FullLinkLogger setSecondLogType(String second_log_type) {
            model.setSecond_log_type(second_log_type);
            return this;
        }

        public FullLinkLogger setTraceId(String trace_id) {
            model.setTrace_id(trace_id);
            return this;
        }

        public FullLinkLogger setContent(Object content) {
            model.setContent(content);
            return this;
        }

        public FullLinkLogger addContentProperty(String key, Object value) {
            model.addContentProperty(key, value);
            return this;
        }

        public void log() {
        }

    }

}
