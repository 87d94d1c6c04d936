/*
 * Runs as a WorkManager job that marks the end of a countdown: it logs the moment and then
 * finishes successfully, handing back output data whose "key_result" entry is "timeout" to whoever
 * observes this work.
 */
package com.tormetra.lele.ai.expression.courseinfo;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.tormetra.lele.lib_base.business.utility.LogUtil;

/**
 * 倒计时完成，发送消息
 *
 */
public class SimpleTipWorker extends Worker {

    public SimpleTipWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        LogUtil.d("WorkManager", "倒计时结束");
        Data data = new Data.Builder()
                .putString("key_result", "timeout")
                .build();
        return Result.success(data);
    }
}
