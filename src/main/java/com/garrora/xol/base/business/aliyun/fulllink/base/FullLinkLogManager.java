/*
 * Sends structured full-link log records to Aliyun Log Service, using one LogProducerClient per
 * log store. Callers build a FullLinkModel through FullLinkLogger, and log() queues it on the log
 * task service. There, logInner adds the common fields, encodes them into a single content value
 * and hands the record to that store's client. Clients and their configs are cached by log store
 * name and built with whatever STS token is held at that moment. Tokens that arrive later, from
 * the periodic check or after a TOKEN_INVALID callback, are pushed into every cached config.
 * Per-business-type log ids are counted in a SparseArray guarded by the instance lock.
 */
package com.garrora.xol.base.business.aliyun.fulllink.base;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerCallback;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerException;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.common.utils.storeage.FileUtil;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.fulllink.base.model.FullLinkModel;
import com.garrora.xol.base.business.aliyun.fulllink.common.NetReportCloudControlManager;
import com.garrora.xol.base.business.aliyun.fulllink.common.PerformanceReportManager;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.model.StsTokenModel;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.TraceIdHelper;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 全链路日志管理：按日志库创建阿里云 SLS 客户端，并在日志线程中上报日志。
 */

public class FullLinkLogManager {

    private final String TAG = "FullLinkLogManager";
    /**
     * Keyed by log store name; each store gets its client once and keeps it until destroySelf
     * clears the maps.
     */
    private final Map<String, LogProducerClient> mProducerClientMap = new ConcurrentHashMap<>();
    private final Map<String, LogProducerConfig> mProducerConfigMap = new ConcurrentHashMap<>();
    /**
     * Last log id handed out per business type; SparseArray is not thread-safe, so every access
     * here holds the instance lock.
     */
    private final SparseArray<Long> mLogIdMap = new SparseArray<>();
    /**
     * Latest legal STS token; it is volatile because token callbacks write it and the log thread
     * reads it.
     */
    private volatile StsTokenModel.DataBean mDataBean;
    /**
     * Seconds from SyncTimerManager, set on every fetch attempt whether or not the fetch succeeds.
     */
    private long mLastFetchTime;//最后拉取时间
    private long mLastValidFetchTime;//日志上传错误时，根据返回结果得出 token 过期时，去拉取 token 的最后拉取时间

    private static volatile FullLinkLogManager manager;

    private FullLinkLogManager() {
        LogUtil.d(TAG, () -> {
            return "" + this.hashCode();
        });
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

    public static FullLinkLogger logger() {
        return new FullLinkLogger();
    }

    /**
     * Removing key 1 makes business type 1 restart its log ids at 1 on its next record; other
     * types keep counting.
     */
    public void destroyClassLog() {
        synchronized (this) {
            if (mLogIdMap != null) {
                mLogIdMap.remove(1);
            }
        }
        PerformanceReportManager.getInstance().destroy();
        NetReportCloudControlManager.getInstance().destroy();
    }

    public void initClassLog() {
        PerformanceReportManager.getInstance().init();
        NetReportCloudControlManager.getInstance().init();
    }

    private void destroySelf() {
        mProducerClientMap.clear();
        mProducerConfigMap.clear();
        synchronized (this) {
            mLogIdMap.clear();
        }
    }

    /**
     * The fetch is asynchronous, so the record being logged now goes out with the token held
     * before it. mLastFetchTime is stamped right after the request, so StsTokenManager can space
     * out attempts even when they fail.
     */
    private LogProducerClient getLogClient(FullLinkModel fullLinkModel) {
        if (fullLinkModel == null) return null;
        if (StsTokenManager.isNeedFetchToken(mDataBean, mLastFetchTime)) {
            //需要时异步拉取 token
            try {
                StsTokenManager.fetchToken(new StsTokenManager.FetchTokenCallBack() {
                    @Override
                    public void onSuccess(StsTokenModel.DataBean dataBean) {
                        onTokenSuccess(dataBean);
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
            return getProducerClientInner(fullLinkModel, mDataBean.getAccess_key_id(), mDataBean.getAccess_key_secret(), mDataBean.getSecurity_token());
        } else {
            // Without a legal token the client is still built and cached with "-" for each
            // credential, and it gets real credentials later through resetConfigSecurityToken.
            return getProducerClientInner(fullLinkModel, "-", "-", "-");
        }
    }

    private LogProducerClient getProducerClientInner(FullLinkModel fullLinkModel, String accessKeyID, String accessKeySecret, String securityToken) {
        if (fullLinkModel == null) return null;
        String logStoreName = LogConfig.getLogStoreName(fullLinkModel.getBusiness_type(), fullLinkModel.getFirst_log_type(), fullLinkModel.getSecond_log_type());
        // Records with the same business type and log types map to one store name and share one
        // client. A null config, when there is no external files dir, caches nothing, so the next
        // record tries again.
        if (mProducerClientMap.get(logStoreName) == null) {
            try {
                LogProducerConfig config = createLogProducerConfig(logStoreName, accessKeyID, accessKeySecret, securityToken);
                if (config == null) {
                    return null;
                }
                LogProducerClient client = new LogProducerClient(config, new LogProducerCallback() {
                    @Override
                    public void onCall(int resultCode, String reqID, String errorMessage,
                                       int logBytes, int compressedBytes) {
                        //TOKEN_INVALID
                        if (resultCode == 6) {
                            handleTokenInvalid();
                        }
                    }
                });
                mProducerConfigMap.put(logStoreName, config);
                mProducerClientMap.put(logStoreName, client);
                return client;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return mProducerClientMap.get(logStoreName);
        }
    }

    /**
     * Example: with the last fetch at second 100, an invalid-token callback at 125 does nothing
     * and one at 131 fetches. The field starts at 0, so the first callback fetches.
     */
    private synchronized void handleTokenInvalid() {
        //token 失效时重新拉取，30 秒内最多一次
        if (SyncTimerManager.getInstance().getCurrentSecondTimeStamp() - mLastValidFetchTime > 30L) {
            StsTokenManager.fetchToken(new StsTokenManager.FetchTokenCallBack() {
                @Override
                public void onSuccess(StsTokenModel.DataBean dataBean) {
                    onTokenSuccess(dataBean);
                }

                @Override
                public void onError() {

                }
            });
            mLastValidFetchTime = SyncTimerManager.getInstance().getCurrentSecondTimeStamp();
        }
    }

    private LogProducerConfig createLogProducerConfig(String logStore, String accessKeyID, String accessKeySecret, String securityToken) throws LogProducerException {
        LogProducerConfig config = new LogProducerConfig(LogConfig.END_POINT, LogConfig.getProjectName(), logStore, accessKeyID, accessKeySecret, securityToken);
        // Packet limits are 5242880 bytes (5 MiB), 1024 logs and a 3000 timeout, with a
        // 67108864-byte (64 MiB) buffer cap and one send thread.
        config.setPacketLogBytes(5242880);
        config.setPacketLogCount(1024);
        config.setPacketTimeout(3000);
        config.setMaxBufferLimit(67108864);
        config.setSendThreadCount(1);
        config.setDropDelayLog(0);
        config.setTopic("android");
        //接入持久化设置
        config.setPersistent(1);//必须SetPersistent(1)，该接口才能生效。

        // Each log store gets its own directory under the app's external files dir, holding
        // aliLog.dat. Ten files of 10485760 bytes (10 MiB) each come to 100 MiB per store.
        File f = AppGlobal.application.getExternalFilesDir(logStore);
        if (f != null) {
            FileUtil.createOrExistsDir(f);
            String logfilePath = f.getPath() + File.separator + "aliLog.dat";
            FileUtil.create(logfilePath);
            config.setPersistentFilePath(logfilePath);
            config.setPersistentForceFlush(0);//如果需要最高性能，可以配置为0，但可靠性会有损失，可能出现丢日志的情况
            config.setPersistentMaxFileCount(10);//日志最多文件数，计算方式：MaxFileCount * MaxFileSize > 磁盘预留空间
            config.setPersistentMaxFileSize(10485760);
            config.setPersistentMaxLogCount(65536);
            return config;
        } else {
            AliyunLogManager.logger().addMainModule(TAG).addSubModule("createLogProducerConfig").addObjContent("getExternalFilesDir() 为空").log();
            return null;
        }
    }

    /**
     * Collects the common fields under short keys, serializes them with nulls kept, and stores the
     * result of XesSafeSystemUtils.getAesStr as the single "content" field. Each call draws a new
     * log id, even if no client is available afterwards.
     */
    private void setBaseParams(Log log, FullLinkModel fullLinkModel) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("bl", nullWrapper(LogConfig.BUSINESS_LINE));
        map.put("bt", nullWrapper(fullLinkModel.getBusiness_type() + ""));
        map.put("ft", nullWrapper(fullLinkModel.getFirst_log_type()));
        map.put("st", nullWrapper(fullLinkModel.getSecond_log_type()));
        // A record without a trace id gets a freshly generated one, so every record carries a tid.
        map.put("tid", tIDWrapper(fullLinkModel.getTrace_id()));
        map.put("lid", nullWrapper(getLogId(fullLinkModel) + ""));
        // uid falls back to the stored "uid" preference when no user is loaded. pid prefers the
        // model's liveId over the global live info, and nullWrapper turns an empty result into
        // "-".
        map.put("uid", nullWrapper(AppGlobal.getInstance().getUserInfo() != null ? AppGlobal.getInstance().getUserInfo().stuId + "" : PreferenceUtil.getStr("uid")));
        map.put("pid", nullWrapper(fullLinkModel != null && !TextUtils.isEmpty(fullLinkModel.getLiveId()) ? fullLinkModel.getLiveId() : (AppGlobal.getInstance().getmLiveInfo() != null ? AppGlobal.getInstance().getmLiveInfo().liveId : "")));
        map.put("guid", nullWrapper(AppGlobal.getInstance().getUUID()));
        map.put("stime", nullWrapper(LogTimeManager.getInstance().getCurrentMillSecondTimeStamp() + ""));
        map.put("log_ver", LogConfig.LOG_VERSION);
        if (fullLinkModel.getContentObject() != null) {
            //优先使用内容对象
            map.put("lc", fullLinkModel.getContentObject());
        } else {
            map.put("lc", fullLinkModel.getContentMap());
        }
        log.putContent("content", XesSafeSystemUtils.getAesStr(GsonUtils.toJsonWithSerializeNulls(map)));
    }

    private void onTokenSuccess(StsTokenModel.DataBean dataBean) {
        if (StsTokenManager.isTokenLegal(dataBean)) {
            mDataBean = dataBean;
            resetConfigSecurityToken();
        }
    }

    /**
     * Updates the configs in place, so existing clients, including those built with "-"
     * credentials, send with the new token without being rebuilt.
     */
    private void resetConfigSecurityToken() {
        if (StsTokenManager.isTokenLegal(mDataBean) && mProducerConfigMap != null && mProducerConfigMap.size() > 0) {
            for (LogProducerConfig config : mProducerConfigMap.values()) {
                if (config != null) {
                    config.resetSecurityToken(mDataBean.getAccess_key_id(), mDataBean.getAccess_key_secret(), mDataBean.getSecurity_token());
                }
            }
        }
    }

    private String nullWrapper(String str) {
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        return "-";
    }

    private String tIDWrapper(String traceId) {
        if (!TextUtils.isEmpty(traceId)) {
            return traceId;
        }
        return TraceIdHelper.generateTraceId();
    }

    /**
     * Type 0 counts from 0 and every other type from 1. Example: the first two records of type 0
     * get 0 and then 1; the first two records of type 2 get 1 and then 2.
     */
    private synchronized long getLogId(FullLinkModel fullLinkModel) {
        Long curId = mLogIdMap.get(fullLinkModel.getBusiness_type());
        if (curId == null) {
            curId = fullLinkModel.getBusiness_type() == 0 ? -1L : 0L;
        }
        Long newId = curId + 1;
        mLogIdMap.put(fullLinkModel.getBusiness_type(), newId);
        return newId;
    }

    /**
     * Null models are dropped here. Everything else, including id assignment and client creation,
     * happens on the log task thread.
     */
    public void log(final FullLinkModel fullLinkModel) {
        if (fullLinkModel == null) return;
        AppTaskServiceMan.getInstance().getLogTaskService().execute(new RunnableTask("fullLinkLogTask") {
            @Override
            public void runTask() {
                logInner(fullLinkModel);
            }
        });
    }

    private void logInner(final FullLinkModel fullLinkModel) {
        Log log = new Log();
        setBaseParams(log, fullLinkModel);
        LogProducerClient client = getLogClient(fullLinkModel);
        // When config or client creation failed, there is no client and the record is dropped.
        if (client != null) {
            client.addLog(log, 0);
        }
    }

    /**
     * Builder over a new FullLinkModel; each logger() call gives a fresh one, and log() queues
     * that model object itself rather than a copy.
     */
    public static class FullLinkLogger {
        private final FullLinkModel model;

        public FullLinkLogger() {
            model = new FullLinkModel();
        }

        public FullLinkLogger setBusinessType(int businessType) {
            model.setBusiness_type(businessType);
            return this;
        }

        public FullLinkLogger setFirstLogType(String firstLogType) {
            model.setFirst_log_type(firstLogType);
            return this;
        }

        public FullLinkLogger setSecondLogType(String secondLogType) {
            model.setSecond_log_type(secondLogType);
            return this;
        }

        public FullLinkLogger setliveId(String liveId) {
            model.setLiveId(liveId);
            return this;
        }

        public FullLinkLogger setTraceId(String traceId) {
            model.setTrace_id(traceId);
            return this;
        }

        public FullLinkLogger setContent(Object contentObject) {
            model.setContent(contentObject);
            return this;
        }

        public FullLinkLogger addContentProperty(String key, Object contentObject) {
            model.addContentProperty(key, contentObject);
            return this;
        }

        public void log() {
            FullLinkLogManager.getInstance().log(model);
        }
    }
}
