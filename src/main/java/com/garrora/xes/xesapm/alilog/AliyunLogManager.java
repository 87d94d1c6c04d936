package com.garrora.xes.xesapm.alilog;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerException;
import com.garrora.xes.xesapm.ApmInstance;
import com.garrora.xes.xesapm.config.ApmConfiguration;
import com.garrora.xes.xesapm.utils.LogUtil;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Sends the APM's records to the Aliyun log service (project and log store of
 * ApmConfiguration.aliyunLogConfig). Records made before init, or without a configured project,
 * are not sent.
 */
public class AliyunLogManager {
    public static final String END_POINT = "https://cn-beijing.log.aliyuncs.com";
    private static final AliyunLogManager INSTANCE = new AliyunLogManager();
    private LogProducerClient client;

    public static AliyunLogManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        ApmConfiguration.AliyunLogConfig config = ApmInstance.INSTANCE.getConfiguration().getAliyunLogConfig();
        if (TextUtils.isEmpty(config.getProject()) || TextUtils.isEmpty(config.getLogStore())) {
            LogUtil.e("aliyun log: no project/logStore configured");
            return;
        }
        try {
            LogProducerConfig producerConfig = new LogProducerConfig(END_POINT, config.getProject(), config.getLogStore(),
                    config.getAccessKeyId(), config.getAccessKeySecret());
            client = new LogProducerClient(producerConfig, (resultCode, reqId, errorMessage, logBytes, compressedBytes) ->
                    LogUtil.i("aliyun log: result=" + resultCode + " bytes=" + logBytes + (errorMessage == null ? "" : " " + errorMessage)));
        } catch (LogProducerException e) {
            LogUtil.e("aliyun log: " + e.getMessage());
        }
    }

    synchronized boolean send(Log log) {
        return client != null && client.addLog(log) == 0;
    }

    public static AliyunLogLogger logger() {
        return new AliyunLogLogger();
    }

    /** One record: its sub module and the fields of a JSON object (values as text). */
    public static class AliyunLogLogger {
        private final Log log = new Log();

        public AliyunLogLogger addSubModule(String subModule) {
            log.putContent("subModule", subModule);
            return this;
        }

        public AliyunLogLogger addJsonObject(JSONObject object) {
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                log.putContent(key, String.valueOf(object.opt(key)));
            }
            return this;
        }

        /** Hands the record to the log service; false when it is not sent. */
        public boolean log() {
            return INSTANCE.send(log);
        }
    }
}
