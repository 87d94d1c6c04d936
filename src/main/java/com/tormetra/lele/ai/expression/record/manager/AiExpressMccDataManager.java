/*
 * Collects game messages during a recording and replays them during playback, through one shared
 * instance. After setStartRecordTime, the JSONObject-taking update methods stamp each message with
 * its millisecond offset from the start and an id from one counter. They then append it to an
 * event list or a sync list. createJsonFile writes both lists to a file on an IO worker, and
 * downJsonFile rebuilds them from a downloaded file. On a seek, resetSyncDataToGame sends the
 * latest sync snapshot and builds a merged playback queue. onProgressUpdate then drains that queue
 * as time advances, forwarding data through the registered MccDataHandleListener.
 */
package com.tormetra.lele.ai.expression.record.manager;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.apm.agent.instrumentation.OkHttp3Instrumentation;
import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.ai.expression.record.AIMediaStorageManager;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AiExpressMccDataManager {
    private static final String     TAG                         = "AiExpressMccDataManager";
    /**
     * Static counter shared by event and sync entries, giving them one common ascending order;
     * resetMccData sets it to zero, so the first entry after a reset gets 1.
     */
    private static       AtomicInteger mccDctID                    = new AtomicInteger(0);
    /**
     * Event entries, filled either while recording or from a parsed file.
     */
    private              List<GameCommandModel> mccGameServerEventDataList = new ArrayList<>();
    /**
     * Sync snapshots; resetSyncDataToGame picks the seek state from these.
     */
    private              List<GameCommandModel> mccGameServerSyncDataList  = new ArrayList<>();
    /**
     * Playback queue, built by resetSyncDataToGame and drained by onProgressUpdate.
     */
    private              List<GameCommandModel> mccGameAllDataList         = new ArrayList<>();
    /**
     * Wall-clock start of recording in milliseconds; every recorded time is an offset from it.
     */
    private              long            currentTime                 = 0;
    private              long            recordTime                  = 0;
    private              MccDataHandleListener mccDataHandleListener;
    /**
     * Gates only the JSONObject-taking update methods; the model-taking ones add entries
     * regardless of this flag.
     */
    public               boolean         isStartRecord               = false;

    private              AiExpressMccDataManager() {

    }


    public static AiExpressMccDataManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    // 静态内部类，JVM保证类初始化阶段的线程安全
    private static class InstanceHolder {
        private static final AiExpressMccDataManager INSTANCE = new AiExpressMccDataManager();
    }

    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public void setStartRecordTime(long startRecordTime) {
        this.currentTime = startRecordTime;
        isStartRecord = true;
    }

    public void setStopRecordTime() {
        // Example: a start at 10,000 ms and a stop at 25,500 ms give a recordTime of 15,500.
        recordTime = System.currentTimeMillis() - currentTime;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public  synchronized int atomicIncrement() {
        return mccDctID.incrementAndGet();
    }

    //游戏信令数据本地缓存
    public void updateMccEventData(GameCommandModel mccGameServerModel) {
        mccGameServerEventDataList.add(mccGameServerModel);
    }

    public void updateMccSyncData(GameCommandModel mccGameServerModel) {
        mccGameServerSyncDataList.add(mccGameServerModel);
    }

    //游戏信令数据本地缓存
    public void updateMccEventData(JSONObject mccData, String type) {
        if (!isStartRecord) {
            AiExpressionLog.logD(TAG, "updateMccEventData 未开始录制");
            return;
        }
        // Example: if recording started at 10,000 ms, a message at 10,450 ms is stored with time
        // 450.
        long time2 = System.currentTimeMillis() - currentTime;
        GameCommandModel gameModel = new GameCommandModel();
        gameModel.actionGid = atomicIncrement();
        gameModel.time = time2;
        gameModel.data = mccData;
        gameModel.type = type;
        mccGameServerEventDataList.add(gameModel);
        AiExpressionLog.logD(TAG, "updateMccEventData " + GsonUtils.toJsonWithSerializeNulls(gameModel));
    }

    public void updateMccSyncData(JSONObject mccData, String type) {
        if (!isStartRecord) {
            AiExpressionLog.logD(TAG, "updateMccSyncData 未开始录制");
            return;
        }
        // Sync times are narrowed to int before being stored in the long field, unlike event
        // times.
        int time2 = (int) (System.currentTimeMillis() - currentTime);
        GameCommandModel gameModel = new GameCommandModel();
        gameModel.actionGid = atomicIncrement();
        gameModel.time = time2;
        gameModel.data = mccData;
        gameModel.type = type;
        mccGameServerSyncDataList.add(gameModel);
        AiExpressionLog.logD(TAG,"updateMccSyncData " + GsonUtils.toJsonWithSerializeNulls(gameModel));
    }

    /**
     * 数据重置
     */
    public void resetMccData() {
        AiExpressionLog.logI(TAG, "resetMccData 重置");
        mccGameServerSyncDataList.clear();
        mccGameServerEventDataList.clear();
        mccGameAllDataList.clear();
        currentTime = 0;
        mccDctID.set(0);
        isStartRecord = false;
        recordTime = 0L;
    }

    /**
     * 创建json
     */
    public void createJsonFile(Context context, ICreateJsonFileCallBack callBack) {
        // The file is built and written on an IO worker, so both callbacks are invoked from that
        // task rather than from the caller's thread.
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("createJsonFile") {
            @Override
            public void runTask() {
                String jsonPath = createJsonFileInternal(context);
                if (jsonPath != null) {
                    if (callBack != null) {
                        callBack.createJsonFileSuccess(jsonPath);
                    }
                } else {
                    if (callBack != null) {
                        callBack.createJsonFileFailed("创建JSON文件失败");
                    }
                }
            }
        });
    }

    /**
     * Synchronized, so concurrent requests run their directory checks and writes one after
     * another.
     */
    private synchronized String createJsonFileInternal(Context context) {
        // 3. 创建文件
        String root = new AIMediaStorageManager(context).createTextFile();
        File rootDir = new File(root);
        // This covers the case where the directory still does not exist after the storage
        // manager's attempt; failing here reports failure without writing.
        if (!rootDir.exists()) {
            if (!rootDir.mkdirs()) {
                AiExpressionLog.logE(TAG, "创建目录失败: " + root);
                return null;
            }
        }

        // 4. 构建 JSON 数据
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArrayEventData = new JSONArray();
        JSONArray jsonArraySyncData = new JSONArray();

        try {
            // Each event becomes an object with time, data and actionGid, plus type only when it
            // is non-empty; parseUserAnsJson reads these keys back.
            for (GameCommandModel data : mccGameServerEventDataList) {
                JSONObject obj = new JSONObject();
                obj.put("time", data.time);
                obj.put("data", data.data);
                obj.put("actionGid", data.actionGid);
                if (!TextUtils.isEmpty(data.type)) {
                    obj.put("type", data.type);
                }
                jsonArrayEventData.put(obj);
            }

            // Sync entries are written without a type; parsing marks them as sync.
            for (GameCommandModel data : mccGameServerSyncDataList) {
                JSONObject obj = new JSONObject();
                obj.put("time", data.time);
                obj.put("data", data.data);
                obj.put("actionGid", data.actionGid);
                jsonArraySyncData.put(obj);
            }

            jsonObject.put("gameRecordEventData", jsonArrayEventData);
            jsonObject.put("gameRecordSyncData", jsonArraySyncData);

        } catch (JSONException e) {
            AiExpressionLog.logE(TAG, "构建 JSON 数据失败: " + e.getMessage());
            return null;
        }

        // Each call writes a new file named by the current time in milliseconds, inside the
        // student's folder.
        String fileName = System.currentTimeMillis() + ".json";
        File file = new File(rootDir, fileName);

        // 5. 写入文件
        try (FileWriter fileWriter = new FileWriter(file); BufferedWriter writer = new BufferedWriter(fileWriter)) {
            writer.write(jsonObject.toString());
            writer.flush();
            AiExpressionLog.logD(TAG, "JSON 文件创建成功: " + file.getAbsolutePath());
            return file.getAbsolutePath();
        } catch (IOException e) {
            AiExpressionLog.logE(TAG, "写入 JSON 文件失败: " + e.getMessage());
        }

        // Reached only after a write failure, which createJsonFile reports through
        // createJsonFileFailed.
        return null;
    }

    /**
     * 恢复游戏数据
     *
     * @param startTime 进度条的时间,进度条，时间是上一个时间点，实际找到的时间点的数据在下一个的第0个
     *                  <p>
     *                  mccGameServerSyncDataList ,需要用到的是这个变量，进度条，时间是上一个时间点，实际找到的时间点的数据在下一个的第0个
     */
    public void resetSyncDataToGame(int startTime) {
        // Example: sync times 0, 500 and 1200 with startTime 800 select the 0 and 500 entries; the
        // 500 entry's data is sent as the seek state, and currentTime becomes 500.
        int currentTime = startTime;
        List<GameCommandModel> latestObjects = new ArrayList<>();
        for (int i = 0; i < mccGameServerSyncDataList.size(); i++) {
            GameCommandModel obj = mccGameServerSyncDataList.get(i);
            // The last match is taken as the latest snapshot, which holds while the list stays in
            // recording order.
            if (obj.time <= currentTime) {
                latestObjects.add(obj);
            }
        }

        //发送给usdk，重置数据到游戏中
        if (!latestObjects.isEmpty()) {
            seekDataToGame(latestObjects.get(latestObjects.size() - 1).data);
        } else {
            // With no snapshot at or before startTime, an empty object is sent as the seek state
            // instead.
            seekDataToGame(new JSONObject());
        }

        if (!latestObjects.isEmpty()) {
            // Without a match, currentTime stays at startTime, so the queue keeps only entries
            // from the seek point on.
            currentTime = (int) (latestObjects.get(latestObjects.size() - 1).time);
        }

        //mccGameServerEventDataList,mccGameServerSyncDataList 剩余数据重置
        mccGameAllDataList.clear();
        // 清空 mccGameAllDataList，并添加筛选后的数据
        for (int i = 0; i < mccGameServerSyncDataList.size(); i++) {
            GameCommandModel obj = mccGameServerSyncDataList.get(i);
            // Using >= keeps the chosen snapshot itself in the queue, so the next progress update
            // sends it again through the sync path.
            if (obj.time >= currentTime) {
                mccGameAllDataList.add(obj);
            }
        }

        for (int i = 0; i < mccGameServerEventDataList.size(); i++) {
            GameCommandModel obj = mccGameServerEventDataList.get(i);
            // Events are filtered against the snapshot time, not startTime; in the example, events
            // from 500 ms onward are queued, including ones before the 800 ms seek point.
            if (obj.time >= currentTime) {
                mccGameAllDataList.add(obj);
            }
        }
        if (mccGameAllDataList.isEmpty()) {
            return;
        }

        // Ordering by actionGid restores the recording order across both lists, since all ids come
        // from one counter; time only breaks ties.
        Collections.sort(mccGameAllDataList, new Comparator<GameCommandModel>() {
            @Override
            public int compare(GameCommandModel o1, GameCommandModel o2) {
                //先根据键名 `actionGid` 升序排序，再根据键名 `time` 升序排序。
                int actionGidComparison = Integer.compare(o1.actionGid, o2.actionGid);
                if (actionGidComparison != 0) {
                    // 如果 actionGid 不相等，按 actionGid 排序
                    return actionGidComparison;
                } else {
                    // 如果 actionGid 相等，按 time 排序
                    return Long.compare(o1.time, o2.time);
                }
            }
        });

        AiExpressionLog.logD(TAG, "mccGameAllDataListAllSize " + mccGameAllDataList.size());
        for (int i = 0; i < mccGameAllDataList.size(); i++) {
            AiExpressionLog.logD(TAG, "mccGameAllDataList" + i + "====time===" + mccGameAllDataList.get(i).time + "====actID===" + mccGameAllDataList.get(i).actionGid);
        }

    }

    /**
     * 实时进度更新处理
     */
    public void onProgressUpdate(long currentTime) {
        // Nothing is queued until resetSyncDataToGame has run.
        if (mccGameAllDataList.isEmpty()) {
            return;
        }
        // 遍历list，时间戳不大于currentTime的发送给游戏，并remove
        Iterator<GameCommandModel> iterator = mccGameAllDataList.iterator();
        while (iterator.hasNext()) {
            GameCommandModel obj = iterator.next();
            // Example: queued times 300, 700 and 900 with currentTime 750 send the first two and
            // stop at 900, which waits for a later update.
            if (obj.time <= currentTime) {
                AiExpressionLog.logE(TAG, "onProgressUpdate" + obj.time + "=====currentTime=== " + currentTime +"====actID "+ obj.actionGid+ " ==type== "+ obj.type);
                // A refresh entry sends an empty seek object instead of its own data.
                if ("refresh".equals(obj.type)) {
                    seekDataToGame(new JSONObject());
                    AiExpressionLog.logD(TAG, "mccGameAllDataListAllSize " + mccGameAllDataList.size());
                } else {
                    setAllSyncData(obj.data);
                }
                iterator.remove();
            } else {
                // The loop stops at the first entry still in the future, so entries after it wait
                // even if their time has passed; the sort order decides what goes first.
                break;
            }
        }

    }

    /**
     * 发送给usdk，重置数据到游戏中
     */
    private void seekDataToGame(JSONObject data) {
        // Without a listener, seek and sync messages are dropped without any log.
        if (mccDataHandleListener != null) {
            mccDataHandleListener.sendSeekDataMsgToJS(data);
        }
    }

    /**
     * 发送给usdk，同步数据到游戏中
     */
    private void setAllSyncData(JSONObject data) {
        if (mccDataHandleListener != null) {
            mccDataHandleListener.sendAllSyncDataMsgToJS(data);
        }
    }

    /**
     * 这个回调需要在游戏不同渠道实现
     */
    public interface MccDataHandleListener {
        /**
         * Implemented by the game side: seek receives the snapshot chosen on a seek, or an empty
         * object, and all-sync receives each queued entry's data during playback.
         */
        void sendSeekDataMsgToJS(JSONObject data);

        void sendAllSyncDataMsgToJS(JSONObject data);
    }

    /**
     * 这个回调需要在游戏不同渠道实现
     */
    public void setMccDataHandleListener(MccDataHandleListener mccDataHandleListener) {
        this.mccDataHandleListener = mccDataHandleListener;
    }

    /**
     * 下载json文件并解析
     */
    public void downJsonFile(String url) {

        // Download and parse run on an IO worker, and the lists are replaced there without any
        // callback to the caller.
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("downJsonFile") {
            @Override
            public void runTask() {
                try {
                    OkHttpClient client = OkHttp3Instrumentation.init();
                    Request request = new Request.Builder().url(url).get().build();
                    Response response = client.newCall(request).execute();

                    // Only a successful response with a body is parsed; string() reads the whole
                    // body into memory.
                    if (response.isSuccessful() && response.body() != null) {
                        final String jsonString = response.body().string();
                        parseUserAnsJson(jsonString);
                    } else {
                        AiExpressionLog.logE(TAG, "json文件失败 downJsonFile: = jsonString is null" + response.toString());
                        response.close();
                    }
                } catch (Exception e) {
                    // Network and read errors are logged and the current data stays as it was,
                    // since clearing happens only inside parseUserAnsJson.
                    AiExpressionLog.logE(TAG, "下载json" + url + "解析异常: = exception==" + e.toString());
                }

            }
        });
    }

    /**
     * 解析作答结果
     */
    private void parseUserAnsJson(String jsonString) {
        // All recorded data and the id counter are cleared before parsing, so a file that fails
        // midway leaves only the entries read before the error.
        getInstance().resetMccData();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray eventArray = jsonObject.optJSONArray("gameRecordEventData");

            if (eventArray != null && eventArray.length() > 0) {
                for (int i = 0; i < eventArray.length(); i++) {
                    GameCommandModel model = new GameCommandModel();
                    JSONObject object = eventArray.optJSONObject(i);
                    // The file's actionGid values are kept as they are, so the playback sort
                    // follows the order the entries were recorded in.
                    model.actionGid = object.optInt("actionGid");
                    // Time is read as an int even though the field is a long.
                    model.time = object.optInt("time");
                    model.data = object.optJSONObject("data");
                    // Type is taken from the file when present, otherwise set by array.
                    model.type = object.optString("type", "event");
                    getInstance().updateMccEventData(model);
                }

            }


            JSONArray syncArray = jsonObject.optJSONArray("gameRecordSyncData");

            if (syncArray != null && syncArray.length() > 0) {
                for (int i = 0; i < syncArray.length(); i++) {
                    GameCommandModel model = new GameCommandModel();
                    JSONObject object = syncArray.optJSONObject(i);
                    model.actionGid = object.optInt("actionGid");
                    model.time = object.optInt("time");
                    model.data = object.optJSONObject("data");
                    // Sync entries get a fixed type, because the file stores none for them.
                    model.type = "sync";
                    getInstance().updateMccSyncData(model);
                }

            }

        } catch (Exception e) {
            AiExpressionLog.logE(TAG, "解析作答结果失败 ====parseUserAnsJson===" + e.getMessage());
        }
    }



}
