/*
 * Fetches log-retrieval tasks for this user and device from the backend, uploads the logs for each
 * task's date, and reports each task as finished. requestWhite parses the response into TaskBean
 * and hands its tasks to uploadTask, which runs them one at a time through
 * LogProcessor.reportFileLog and calls completeTask with the resulting URLs. requestWhite also
 * reads a comma-separated list of "date&taskId" entries stored under the "apmTask" key and reports
 * each through completeTask with no URLs. onTaskSuccess and onTaskFailed remove entries from that
 * stored list and append entries to it.
 */
package com.garrora.xes.xesapm.whitelist;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrora.xes.xesapm.ApmInstance;
import com.garrora.xes.xesapm.config.ApmConstants;
import com.garrora.xes.xesapm.logreport.IFileCallback;
import com.garrora.xes.xesapm.logreport.LogProcessor;
import com.garrora.xes.xesapm.model.TaskBean;
import com.garrora.xes.xesapm.network.ApmNetCallback;
import com.garrora.xes.xesapm.network.ApmNetManager;
import com.garrora.xes.xesapm.utils.LogUtil;
import com.garrora.xes.xesapm.utils.PrivacyUtils;
import com.elbevio.basedatasupport.utils.SPUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import okhttp3.Response;

/**
 * 白名单 主要从后台获取命中日志白名单，并将命中文件回传到后台
 */
public class WhiteList {
    /**
     * Shared by every task in a run and reset after a success or when a run gives up, so it counts
     * consecutive upload failures.
     */
    private static int failedCount;

    /**
     * 从后台获取名单，只要名单列表里面有，就去获取命中文件命中的日志，再逐一回传
     */
    public static void requestWhite() {
        LogUtil.i("apm====正在开始请求日志白名单接口=====");
        HashMap<String, String> params = new HashMap<>();
        params.put("platform", ApmInstance.INSTANCE.getConfiguration().getPlatform());
        params.put("userId", ApmInstance.INSTANCE.getConfiguration().getUserId());
        params.put("clientIdentifier", ApmInstance.INSTANCE.getConfiguration().getDeviceId());

        ApmNetManager.getInstance().requestGet(ApmConstants.WHITE_LIST, params, new ApmNetCallback() {

            @Override
            public void onDataSuccess(Response response) {
                super.onDataSuccess(response);
                try {
                    // The body is read line by line and the lines are joined without separators,
                    // which keeps JSON parseable because line breaks in JSON can only be
                    // whitespace. Any failure here, including a malformed body, is caught and only
                    // printed.
                    InputStream inputStream = response.body().byteStream();
                    StringBuilder sb = new StringBuilder();
                    String line;
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    TaskBean taskBean = new Gson().fromJson(sb.toString(), TaskBean.class);
                    LogUtil.i("apm====获取配置的回捞日志命中信息成功-数据如下：" + taskBean.toString());
                    if (taskBean.data != null && taskBean.data.size() > 0) {
                        List<TaskBean.Data> taskList = taskBean.data;
                        // Capacity equals the task count, so the slot freed by take leaves room
                        // for a failed task to be added back.
                        BlockingQueue<TaskBean.Data> blockingQueue = new ArrayBlockingQueue<>(taskList.size());
                        blockingQueue.addAll(taskList);
                        uploadTask(blockingQueue);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDataFailed() {
                super.onDataFailed();
                LogUtil.i("apm====获取配置的回捞日志命中信息失败");
            }
        });
        // Entries are expected in the form "date&taskId", as onTaskFailed writes them; spaces are
        // stripped and duplicates dropped first, so " d1&7, d1&7" leads to a single
        // completeTask("d1", "7", null, "").
        String taskId = SPUtil.getString(ApmInstance.application, "apmTask");
        if (!TextUtils.isEmpty(taskId)) {
            String[] sourceStrArray = taskId.replace(" ", "").split(",");
            HashSet<String> valueHashSet = new HashSet<>(Arrays.asList(sourceStrArray));
            for (String value : valueHashSet) {
                String targetLogDate = value.split("&")[0];
                String taskIdHttp = value.split("&")[1];
                completeTask(targetLogDate, taskIdHttp, null, "");
            }
        }

    }

    private static void uploadTask(BlockingQueue<TaskBean.Data> taskList) {
        LogUtil.i("从队列中获取当前命中用户需要上传的日志");

        // take would block on an empty queue, so the size check comes first; once the queue is
        // empty the chain simply ends.
        if (taskList != null && taskList.size() > 0) {
            try {
                final TaskBean.Data task = taskList.take();
                LogProcessor.getInstance().reportFileLog(task.targetLogDate, new IFileCallback() {
                    @Override
                    public void onSuccess(String urls) {
                        LogUtil.i("apm====COS上传文件成功 准备结束任务--地址" + urls);
                        // The taskId is turned into text by concatenation; the next task starts
                        // from inside this callback, which keeps tasks running in sequence.
                        completeTask(task.targetLogDate, task.taskId + "", urls, "");
                        uploadTask(taskList);
                        failedCount = 0;
                    }

                    @Override
                    public void onFailed(String content) {
                        LogUtil.i("apm====COS上传文件失败--文件名称" + content);
                        failedCount++;
                        // The failed task goes to the back of the queue. Once failedCount reaches
                        // 3, the remaining tasks are dropped and the counter is reset, ending the
                        // run without calling completeTask.
                        taskList.add(task);
                        if (failedCount >= 3) {
                            taskList.clear();
                            failedCount = 0;
                        } else {
                            uploadTask(taskList);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 向后台回传任务完成状态
     *
     * @param filePath 链接地址
     */
    public static void completeTask(String targetLogDate, String taskIdHttp, final String filePath, final String source) {
        // Builds the JSON body for the status report. finishStatus is always "1", urlList is null
        // for tasks replayed from storage, and source is "1" only when the call comes from
        // APMLogFileUploadAgent.
        HashMap<String, String> map = new HashMap<>();
        map.put("platform", ApmInstance.INSTANCE.getConfiguration().getPlatform());
        map.put("userId", ApmInstance.INSTANCE.getConfiguration().getUserId());
        map.put("clientIdentifier", PrivacyUtils.getDeviceId());
        map.put("taskId", taskIdHttp);
        map.put("targetLogDate", targetLogDate);
        map.put("urlList", filePath);
        map.put("finishStatus", "1");
        map.put("source", source);

        // The outcome is only logged; a failed report is neither retried nor stored here.
        ApmNetManager.getInstance().requestPostJson(ApmConstants.UPDATE_TASK_STATUS, map, new ApmNetCallback() {
            @Override
            public void onDataSuccess(Response response) {
                super.onDataSuccess(response);
                LogUtil.i("Xlog=========================================>");
                LogUtil.i("回传任务成功，日志回捞成功\n 日志地址：\n" + filePath);
                LogUtil.i("Xlog=========================================<");
            }

            @Override
            public void onDataFailed() {
                super.onDataFailed();
            }
        });
    }

    private static synchronized void onTaskSuccess(String targetLogDate, String taskIdHttp) {
        // Removes every entry equal to "date&taskId" and writes the rest back joined by commas, so
        // "a&1,b&2,a&1" minus a&1 becomes "b&2". Both this method and onTaskFailed are static
        // synchronized, so their read-modify-write of the stored string cannot interleave.
        String sourceTask = SPUtil.getString(ApmInstance.application, "apmTask");
        if (!TextUtils.isEmpty(sourceTask)) {
            String[] sourceStrArray = sourceTask.replace(" ", "").split(",");
            List<String> splitList = new ArrayList<>();
            StringBuilder sb = new StringBuilder();
            sb.append(targetLogDate).append("&").append(taskIdHttp);
            for (String value : sourceStrArray) {
                if (!TextUtils.isEmpty(value)) {
                    if (!value.equals(sb.toString())) {
                        splitList.add(value);
                    }
                }
            }
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < splitList.size(); i++) {
                if (!TextUtils.isEmpty(splitList.get(i))) {
                    result.append(splitList.get(i));
                    if (i != splitList.size() - 1) {
                        result.append(",");
                    }
                }
            }
            SPUtil.putString(ApmInstance.application, "apmTask", result.toString());
        }
    }

    private static synchronized void onTaskFailed(String targetLogDate, String taskIdHttp) {
        // An empty store gets the new entry alone. Otherwise the existing entries are deduplicated
        // through a HashSet, so their order may change, and each is followed by a comma before the
        // new entry is appended; for example "b&2,b&2" plus a&1 becomes "b&2,a&1".
        StringBuilder sb = new StringBuilder();
        sb.append(targetLogDate).append("&").append(taskIdHttp);
        String sourceTask = SPUtil.getString(ApmInstance.application, "apmTask");
        if (TextUtils.isEmpty(sourceTask)) {
            SPUtil.putString(ApmInstance.application, "apmTask", sb.toString());
        } else {
            String[] sourceStrArray = sourceTask.replace(" ", "").split(",");
            HashSet<String> valueHashSet = new HashSet<>(Arrays.asList(sourceStrArray));
            StringBuilder result = new StringBuilder();
            for (String value : valueHashSet) {
                if (!TextUtils.isEmpty(value)) {
                    result.append(value);
                    result.append(",");
                }
            }
            result.append(sb.toString());
            SPUtil.putString(ApmInstance.application, "apmTask", result.toString());
        }
    }
}
