// Stand-in for com.aliyun.sls.android.producer.LogProducerClient (Aliyun SLS Android producer SDK). The log service
// is a server that is not here: addLog takes the record as sent and reports the batch to the callback as the SDK
// does (result code 0 = OK).
package com.aliyun.sls.android.producer;

import java.util.UUID;

public class LogProducerClient {
    private final LogProducerConfig config;
    private final LogProducerCallback callback;

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) throws LogProducerException {
        if (config == null) {
            throw new LogProducerException("config is null");
        }
        this.config = config;
        this.callback = callback;
    }

    public LogProducerClient(LogProducerConfig config) throws LogProducerException {
        this(config, null);
    }

    /** Returns 0 when the record is taken; flush is the SDK's "send now" flag. */
    public int addLog(Log log, int flush) {
        if (log == null) {
            return 1;
        }
        if (callback != null) {
            int bytes = log.getContent().toString().length();
            callback.onCall(0, UUID.randomUUID().toString(), null, bytes, bytes);
        }
        return 0;
    }

    public int addLog(Log log) {
        return addLog(log, 0);
    }

    /** Stops the producer; this stand-in holds no send thread or file to release. */
    public void destroyLogProducer() {
    }
}
