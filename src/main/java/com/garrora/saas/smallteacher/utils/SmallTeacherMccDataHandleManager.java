/*
 * Records timestamped event and sync snapshots from a game while recording is on, replays them
 * against a playback position, and exports them as a JSON file. Data enters through
 * updateMccEventData and updateMccSyncData, which stamp each entry with an id from one shared
 * counter and with milliseconds since setStartRecordTime. resetSyncDataToGame seeks the game to a
 * snapshot and builds a merged, sorted queue that onProgressUpdate drains as playback advances.
 * Each outbound command is built by ToJsMessageComposer and passed to the registered listener;
 * with no listener it is dropped. One shared instance holds all lists and counters, and setting
 * the START status clears them.
 */
package com.garrora.saas.smallteacher.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.garrora.saas.smallteacher.bean.SmallTeacherGameServerModel;
import com.garrora.saas.smallteacher.callback.SmallTeacherCreateJsonFileCallBack;
import com.garrora.saas.smallteacher.log.SmallTeacherLog;
import com.garrora.saas.smallteacher.record.SmallTeacherMediaStorageManager;
import com.garrora.saas.smallteacher.record.SmallTeacherRecordStatus;
import com.garrora.saas.smallteacher.webview.api.ToJsMessageComposer;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmallTeacherMccDataHandleManager {
    private static final String TAG = "SmallTeacherMccDataHandleManager";
    private MccDataHandleListener mccDataHandleListener;
    private SmallTeacherMediaStorageManager mediaStorageManager;

    public interface MccDataHandleListener {
        void sendMsgToJS(JSONObject json);
    }

    /**
     * Recording gate checked by both data-taking updateMcc* overloads; resetMccData sets it false,
     * and nothing in this class sets it true, so callers must.
     */
    public boolean isStartRecord = false;//录制开始的标识
    /**
     * Sent as gameInfo in seek messages and as the payload of changeGamePage; it starts as an
     * empty object and the setter replaces it.
     */
    private JSONObject mccGameData = new JSONObject();
    private List<SmallTeacherGameServerModel> mccGameServerEventDataList = new ArrayList<>();
    private List<SmallTeacherGameServerModel> mccGameServerSyncDataList = new ArrayList<>();
    /**
     * Playback queue rebuilt by resetSyncDataToGame and consumed entry by entry by
     * onProgressUpdate.
     */
    private List<SmallTeacherGameServerModel> mccGameAllDataList = new ArrayList<>();
    /**
     * Shared by the event and sync lists, so actionGid gives one recording order across both;
     * after a reset the first entry gets 1.
     */
    private int mccDctID = 0;
    /**
     * Base for entry timestamps; after resetMccData it is 0, so entries recorded before a new
     * start time would carry absolute epoch milliseconds.
     */
    private long currentTime = 0;//开始录制的时间
    //默认是初始状态
    public SmallTeacherRecordStatus smallTeacherRecordStatus = SmallTeacherRecordStatus.INIT;

    // 私有构造函数，防止外部实例化
    private SmallTeacherMccDataHandleManager() {
    }


    // 静态内部类，负责持有唯一的实例
    private static final class InstanceHolder {
        /**
         * Created on the first getInstance call; class initialisation makes that creation happen
         * once.
         */
        private static final SmallTeacherMccDataHandleManager INSTANCE = new SmallTeacherMccDataHandleManager();
    }

    public void setMccGameData(JSONObject mccGameData) {
        this.mccGameData = mccGameData;
    }

    // 提供统一的获取实例方法
    public static SmallTeacherMccDataHandleManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void setStartRecordTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * 原子性自增 ID
     */
    public synchronized int atomicIncrement() {
        return ++mccDctID;
    }
    //==============记录数据==================

    /**
     * 记录事件类的数据
     */
    public void updateMccEventData(JSONObject data, String type) {
        if (smallTeacherRecordStatus == null) {
            return;
        }
        // Only START and STOP accept data, so entries keep being recorded after STOP while
        // isStartRecord stays true.
        if (!smallTeacherRecordStatus.equals(SmallTeacherRecordStatus.START) && !smallTeacherRecordStatus.equals(SmallTeacherRecordStatus.STOP)) {
            return;
        }
        if (!isStartRecord) {
            return;
        }
        try {
            // Elapsed time since the start mark, for example now 1,002,500 with start 1,000,000
            // gives 2500.
            long startTime = System.currentTimeMillis() - currentTime;
            SmallTeacherGameServerModel model = new SmallTeacherGameServerModel();
            model.actionGid = atomicIncrement();
            model.time = startTime;
            model.data = data;
            model.type = type;
            mccGameServerEventDataList.add(model);
            SmallTeacherLog.logE(TAG, "updateMccData++event=======time===" + startTime + "===type====" +
                    type + "==actIC===" + mccDctID + "updateMccEventData" + data);
        } catch (Exception e) {
            SmallTeacherLog.logE(TAG, "updateMccData error " + Log.getStackTraceString(e));
        }
    }

    /**
     * Adds the model as given, skipping the status and isStartRecord checks and assigning no id or
     * time.
     */
    public void updateMccEventData(SmallTeacherGameServerModel gameServerModel) {
        mccGameServerEventDataList.add(gameServerModel);
    }

    /**
     * 记录同步类的数据
     */
    public void updateMccSyncData(JSONObject data, String type) {
        if (smallTeacherRecordStatus == null) {
            return;
        }
        if (!smallTeacherRecordStatus.equals(SmallTeacherRecordStatus.START) && !smallTeacherRecordStatus.equals(SmallTeacherRecordStatus.STOP)) {
            return;
        }
        if (!isStartRecord) {
            return;
        }
        try {
            // Same elapsed time as for events, cast to int before it is stored.
            int startTime = (int) (System.currentTimeMillis() - currentTime);
            SmallTeacherGameServerModel model = new SmallTeacherGameServerModel();
            model.actionGid = atomicIncrement();
            model.time = startTime;
            model.data = data;
            model.type = type;
            mccGameServerSyncDataList.add(model);
            SmallTeacherLog.logE(TAG, "updateMccData++sync====time===" + startTime + "==actIC===" + mccDctID + "updateMccSyncData" + data);
        } catch (Exception e) {
            SmallTeacherLog.logE(TAG, "updateMccData error" + Log.getStackTraceString(e));
        }
    }


    /**
     * Adds the model as given, with no checks and no id or time assigned.
     */
    public void updateMccSyncData(SmallTeacherGameServerModel gameServerModel) {
        mccGameServerSyncDataList.add(gameServerModel);
    }

    //==============记录数据==================
    public void resetMccData() {
        // The playback queue and mccGameData are left as they are.
        SmallTeacherLog.logD(TAG, "resetMccData");
        mccGameServerSyncDataList.clear();
        mccGameServerEventDataList.clear();
        currentTime = 0;
        mccDctID = 0;
        isStartRecord = false;
    }

    public void setSmallTeacherRecordStatus(SmallTeacherRecordStatus recordStatus) {
        this.smallTeacherRecordStatus = recordStatus;
        // recordStatus must not be null, because equals is called on it; START clears the recorded
        // data so a new recording starts from id 0.
        if (smallTeacherRecordStatus.equals(SmallTeacherRecordStatus.START)) {
            resetMccData();
        }
    }

    //==============发送消息==================

    /**
     * 设置是否预览（主从）
     */
    public void setMasterToGame(boolean isMaster) {
        JSONObject json = ToJsMessageComposer.generateNativeMessageToJs("setIsMaster", "", isMaster);
        sendMsgToJS(json);
        // Only the master gets an immediate play command; a non-master gets neither play nor pause
        // here.
        if (isMaster) {//如果是主 马上执行播放的操作
            setGamePauseOrPlay(false);
        }
    }

    /**
     * 把数据在 恢复到游戏里
     */
    public void seekDataToGame(JSONObject data) {
        try {
            SmallTeacherLog.logD(TAG, "seekDataToGame " + data);
            JSONObject allData = new JSONObject();
            allData.put("gameInfo", mccGameData);
            // The seek payload carries the current game info, an empty nextGameInfo and the
            // snapshot data.
            allData.put("nextGameInfo", new JSONObject());
            allData.put("data", data);
            JSONObject json = ToJsMessageComposer.generateNativeMessageToJs("seek", "", allData);
            sendMsgToJS(json);
        } catch (Exception e) {
            // A failure while building the payload is logged and nothing is sent.
            SmallTeacherLog.logE(TAG, "seekDataToGame error " + e.toString());
        }
    }

    /**
     * 把全部同步数据发送给游戏
     */
    public void setAllSyncData(JSONObject data) {
        SmallTeacherLog.logD(TAG, "setAllSyncData " + data);
        JSONObject json = ToJsMessageComposer.generateNativeMessageToJs("setAllSyncData", "", data);
        sendMsgToJS(json);
    }

    public void reLoadGame() {
        JSONObject json = ToJsMessageComposer.generateNativeMessageToJs("changeGamePage", "", mccGameData);
        sendMsgToJS(json);
        // Records a "refresh" event with empty data (only when the recording gates pass), which
        // onProgressUpdate later replays as a seek with empty data.
        updateMccEventData(new JSONObject(), "refresh");
    }

    /**
     * 重置sync数据到游戏
     *
     */
    public void resetSyncDataToGame(int currentTime) {
        // The parameter currentTime hides the field of the same name; only the local value is
        // changed below.
        List<SmallTeacherGameServerModel> list = new ArrayList<>();
        for (int i = 0; i < mccGameServerSyncDataList.size(); i++) {
            SmallTeacherGameServerModel model = mccGameServerSyncDataList.get(i);
            if (model != null) {
                if (model.time <= currentTime) {//把时间小于当前的记录下来
                    list.add(model);
                }
            }
        }

        // Seeks to the last collected snapshot, e.g. sync times 100, 400, 900 and position 500
        // give [100, 400] and a seek with the data recorded at 400.
        if (!list.isEmpty()) {
            seekDataToGame(list.get(list.size() - 1).data);
        } else {//如果list里面没有小于时间的，就清空当前的sync数据
            seekDataToGame(new JSONObject());
        }

        //获取list的最大的时间，作为切片的第一帧，再取大于该时间的数据，
        // 如果list没有数据，就用currentTime
        if (!list.isEmpty()) {
            // Moves the cut to that snapshot's time: in the example the cut becomes 400, so the
            // queue gets sync 400 and 900 and events at 400 or later.
            currentTime = (int) list.get(list.size() - 1).time;
        }
        //先把当前的数据清空
        mccGameAllDataList.clear();
        for (int i = 0; i < mccGameServerSyncDataList.size(); i++) {
            SmallTeacherGameServerModel model = mccGameServerSyncDataList.get(i);
            if (model != null) {
                if (model.time >= currentTime) {//把大于最大值的都记录下来

                    mccGameAllDataList.add(model);
                }
            }
        }

        for (int i = 0; i < mccGameServerEventDataList.size(); i++) {
            SmallTeacherGameServerModel model = mccGameServerEventDataList.get(i);
            if (model != null) {
                if (model.time >= currentTime) {//把大于最大值的都记录下来
                    mccGameAllDataList.add(model);
                }
            }
        }



        if (mccGameAllDataList.isEmpty()) {
            return;
        }

        // Orders by actionGid, then time; onProgressUpdate stops at the first entry later than the
        // position, so it relies on this also being time order, as it is when ids and times come
        // from the recording methods in call order.
        Collections.sort(mccGameAllDataList, new Comparator<SmallTeacherGameServerModel>() {
            @Override
            public int compare(SmallTeacherGameServerModel o1, SmallTeacherGameServerModel o2) {
                // 先按 actionGid 排序
                int result = Integer.compare(o1.actionGid, o2.actionGid);
                if (result != 0) {
                    return result;
                }
                // 再按 time 排序
                return Long.compare(o1.time, o2.time);
            }
        });

        SmallTeacherLog.logD(TAG, "mccGameAllDataListAllSize " + mccGameAllDataList.size());

        for (int i = 0; i< mccGameAllDataList.size(); i++) {
            SmallTeacherGameServerModel model = mccGameAllDataList.get(i);
            SmallTeacherLog.logD(TAG, "mccGameAllDataList" + i + "====time===" + model.time+"====actID==="+model.actionGid);
        }
    }

    public void startPreviewGame() {
        setMasterToGame(false);
        // Rebuilds from position 0: seeks to sync snapshots at time 0 if any, else to empty data,
        // and queues everything from that point.
        resetSyncDataToGame(0);
    }

    /**
     * 设置播放或者暂停
     */
    public void setGamePauseOrPlay(boolean isPause) {
        String command = isPause ? "pause" : "play";
        // Play and pause carry no payload.
        JSONObject json = ToJsMessageComposer.generateNativeMessageToJs(command, "", null);
        sendMsgToJS(json);
    }

    /**
     * 设置游戏是否静音
     */
    public void setMccMute(boolean isMute) {
        JSONObject object = new JSONObject();
        JSONObject param = new JSONObject();
        try {
            // Mute is sent as volume 0, unmute as 1, inside a nested command that the
            // recvClientToGame message carries.
            param.put("volume", isMute ? 0 : 1);
            object.put("command", "setGameMuteTest");
            object.put("param", param);
            JSONObject json = ToJsMessageComposer.generateNativeMessageToJs("recvClientToGame", "", object);
            sendMsgToJS(json);
        } catch (Exception e) {
            SmallTeacherLog.logE(TAG, "setMccMute error " + e.toString());
        }
    }
    //==============发送消息==================


    //==============进度条的更新
    public void onProgressUpdate(int currentTime) {
        // Nothing queued, nothing to send.
        if (mccGameAllDataList.isEmpty()) {
            return;
        }
        //用迭代器进行删除操作
        Iterator<SmallTeacherGameServerModel> iterator = mccGameAllDataList.iterator();
        while (iterator.hasNext()) {
            SmallTeacherGameServerModel model = iterator.next();
            // Stops at the first future entry, e.g. queue times 400, 900 and progress 500 send
            // 400, remove it, and keep 900.
            if (model.time > currentTime) {
                break;
            }
            SmallTeacherLog.logE(TAG, "onProgressUpdate" + model.time + "=====currentTime===" + currentTime + "====actID" + model.actionGid + "==type==" + model.type);
            // A refresh event seeks with empty data; every other entry, sync or event, is sent
            // through setAllSyncData.
            if ("refresh".equals(model.type)) {
                seekDataToGame(new JSONObject());
            } else {
                setAllSyncData(model.data);
            }

            // Removing sent entries makes each one go out once; the source lists keep them.
            iterator.remove();
        }
    }

    private void sendMsgToJS(JSONObject json) {
        if (mccDataHandleListener != null) {
            mccDataHandleListener.sendMsgToJS(json);
        }
    }

    public void setMccDataHandleListener(MccDataHandleListener mccDataHandleListener) {
        this.mccDataHandleListener = mccDataHandleListener;
    }

    //============创建 Json 文件 start================= =================
    public void createJsonFile(Context context, SmallTeacherCreateJsonFileCallBack jsonFileCallBack) {
        // Created once with the first context passed in; later contexts are not used.
        if (mediaStorageManager == null) {
            mediaStorageManager = new SmallTeacherMediaStorageManager(context);
        }
        // 1. 获取目录路径
        String dirPath = mediaStorageManager.createTextFile();
        File dir = new File(dirPath);
        // An existing directory is reused; only a failed mkdirs reports failure.
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                SmallTeacherLog.logE(TAG, "创建目录失败: " + dirPath);
                // Reports the failure through the callback and returns.
                jsonFileCallBack.createJsonFileFailed("创建目录失败");
                return;
            }
        }



        // 2. 构建 JSON 数据
        JSONObject jsonData = new JSONObject();
        JSONArray eventDataArray = new JSONArray(); // gameRecordEventData
        JSONArray syncDataArray = new JSONArray(); // gameRecordSyncData


        try {
            // 添加事件数据
            for (SmallTeacherGameServerModel eventData : mccGameServerEventDataList) {
                JSONObject eventObj = new JSONObject();
                eventObj.put("time", eventData.time);
                eventObj.put("data", eventData.data);
                eventObj.put("actionGid", eventData.actionGid);
                // Events include type only when it is non-empty; sync entries never carry type.
                if (!TextUtils.isEmpty(eventData.type)) {
                    eventObj.put("type", eventData.type);
                }
                eventDataArray.put(eventObj);
            }

            // 添加同步数据
            for (SmallTeacherGameServerModel syncData : mccGameServerSyncDataList) {
                JSONObject syncObj = new JSONObject();
                syncObj.put("time", syncData.time);
                syncObj.put("data", syncData.data);
                syncObj.put("actionGid", syncData.actionGid);
                syncDataArray.put(syncObj);
            }

            jsonData.put("gameRecordEventData", eventDataArray);
            jsonData.put("gameRecordSyncData", syncDataArray);
        } catch (JSONException e) {
            // Building failed, so no file is written.
            jsonFileCallBack.createJsonFileFailed("构建 JSON 数据失败:");
            SmallTeacherLog.logE(TAG, "构建 JSON 数据失败: " + e.getMessage());
            return;
        }
        // 3. 创建 JSON 文件
        String fileName = System.currentTimeMillis() + ".json";
        File jsonFile = new File(dir, fileName);
        // Try-with-resources closes both writers; success reports the absolute path, and an
        // IOException reports failure instead.
        try (FileWriter fileWriter = new FileWriter(jsonFile);
             BufferedWriter writer = new BufferedWriter(fileWriter)) {
            writer.write(jsonData.toString());
            writer.flush();
            SmallTeacherLog.logD(TAG, "JSON 文件创建成功: " + jsonFile.getAbsolutePath());
            jsonFileCallBack.createJsonFileSuccess(jsonFile.getAbsolutePath());

        } catch (IOException e) {
            SmallTeacherLog.logE(TAG, "写入 JSON 文件失败: " + e.getMessage());
            jsonFileCallBack.createJsonFileFailed("写入文件失败");
        }
    }
    //============创建 Json 文件 end================= =================
}
