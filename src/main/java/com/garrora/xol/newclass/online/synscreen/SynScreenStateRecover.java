/*
 * Re-fetches the current synced-screen state over the tutor Pomelo channel and fans the reply out
 * to registered listeners on the main thread. A single lazily created instance registers an
 * observer in init so that each Pomelo message triggers a recovery; onRelease unregisters that
 * observer and drops all listeners. recoverSynScreenState allows roughly one sent request per five
 * seconds, remembers throttled calls in extRequest and replays them through a delayed task, and
 * sends only once the Pomelo manager reports started. For a 200 reply, listeners get the raw
 * result first, then the parsed SynScreenStateMessage if parsing succeeds.
 */
package com.garrora.xol.newclass.online.synscreen;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonObject;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.pomelo.ITeacherPomeloManagerCallback;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SynScreenStateRecover  {
    private static final String TAG = "SynScreenStateRecover";
    /**
     * Minimum spacing in milliseconds between sent requests, and also the delay of requestTask.
     * The throttle check compares against 10 ms less than this.
     */
    private static final long INTERNAL_TIME = 5000;
    /**
     * A plain ArrayList iterated inside main-looper posts. A listener added twice is called twice,
     * and removeListener removes one occurrence.
     */
    private List<ISynScreenStateListener> mCallBacks = new ArrayList<>();

    private ITeacherPomeloManagerCallback pomeloManagerCallback;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True while a throttled call is waiting to be replayed by requestTask. It is cleared only
     * when a request is actually sent.
     */
    private boolean extRequest = false;

    /**
     * Updated only when a request is sent, not when an attempt waits for Pomelo to start.
     */
    private long lastRequestTime = 0L;


    /**
     * Runs INTERNAL_TIME after an attempt. It replays a recovery only if some call was throttled
     * in the meantime, so a burst of calls collapses into one trailing request.
     */
    private Runnable requestTask = () -> {
        if (extRequest) {
            recoverSynScreenState();
        }
    };

    private SynScreenStateRecover() {

    }

    public static SynScreenStateRecover getInstance() {
        return Holder.INSTANCE;
    }

    public void init() {
        if(pomeloManagerCallback == null) {
            pomeloManagerCallback =  new ITeacherPomeloManagerCallback() {
                @Override
                public void getPomeloMessage(JSONObject jsonObject) {
                    try{
                        AliyunLogManager.logger().addMainModule(TAG).addSubModule("try_pomelo_recover")
                                .addContent("")
                                .log();
                    }catch (Exception e){

                    }
                    Log.d(TAG,"getPomeloMessage");
                    // Any incoming Pomelo message triggers a recovery attempt, whatever its
                    // content, subject to the throttle.
                    recoverSynScreenState();
                }

                @Override
                public void haveChatMessage(TeacherPomeloManager.ChatMessage message) {

                }

                @Override
                public void connectErrorPomelo() {

                }

                @Override
                public void kickPomelo() {

                }

                @Override
                public void closeGatePomelo() {

                }

                @Override
                public void gateErrorPomelo() {

                }

                @Override
                public void connectClosePomelo() {

                }
            };

        }

        TutorPomeloManager.getInstance().addObserver(pomeloManagerCallback);
        if (TutorPomeloManager.getInstance().isStarted()) {
            recoverSynScreenState();
        }
    }

    public void onRelease() {
        if(pomeloManagerCallback != null) {
            TutorPomeloManager.getInstance().removeObserve(pomeloManagerCallback);
        }
        pomeloManagerCallback = null;
        // Also drops every listener, so owners must register again after the next init.
        mCallBacks.clear();
    }

    public void setSynScreenStateListener(ISynScreenStateListener callBack) {
        mCallBacks.add(callBack);
    }

    public void removeListener(ISynScreenStateListener callBack) {
        mCallBacks.remove(callBack);
    }

    public void clearListener() {
        mCallBacks.clear();
    }


    public void recoverSynScreenState() {

        long currentTimeMillis = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
        // Calls within 4990 ms of the last sent request only set extRequest. Example: a request
        // sent at t=0 and a call at t=2000 sets the flag. The task posted at t=0 runs near t=5000,
        // and 5000 minus 0 passes the check, so one trailing request goes out. The 10 ms margin
        // lets that task through if it fires slightly early by SyncTimerManager's clock.
        if (currentTimeMillis - lastRequestTime < INTERNAL_TIME-10L) {
            extRequest = true;
            LogUtil.d("recoverClassState", () -> "recoverClassState return");
            return;
        }
        // Posted before the started check, so every attempt that is not throttled queues a
        // follow-up check, including one that ends up waiting for Pomelo.
        mHandler.postDelayed(requestTask, INTERNAL_TIME);
        // When Pomelo is not started, lastRequestTime stays unchanged, so the next call is not
        // throttled. The queued task retries only if extRequest is already true.
        if (!TutorPomeloManager.getInstance().isStarted()) {
            LogUtil.d(TAG, () -> "DelayRecoverInteract return");
            AliyunLogManager.logger().addMainModule(TAG).addSubModule("recoverSynScreenState_wait")
                    .addContent("recoverDelay:" + "->stuId:" + AppGlobal.getInstance().getUserInfo().stuId)
                    .log();
            return;
        }
        extRequest = false;
        lastRequestTime = currentTimeMillis;


        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        jsonObject.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
        jsonObject.addProperty("userId", Integer.valueOf(AppGlobal.getInstance().getUserInfo().stuId));
        jsonObject.addProperty("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);
        jsonObject.addProperty("syncScreenVersion", "v2");
        AliyunLogManager.logger().addMainModule(TAG).addSubModule("recoverSynScreenState")
                .addContent(jsonObject.toString())
                .log();

        LogUtil.d(TAG, () -> "recoverSynScreenState jsonObject " + jsonObject.toString());
        TutorPomeloManager.getInstance().postSynScreenInfoRecover(jsonObject, new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                try {
                    JSONObject result = message.getBodyJson();
                    LogUtil.d(TAG, () -> "同屏数据：" + result.toString());
                    AliyunLogManager.logger().addMainModule(TAG).addSubModule("haveResponseMessage")
                            .addObjContent(result.toString())
                            .log();
                    // Replies with any code other than 200 are logged above and otherwise ignored.
                    // A missing code, result or syncScreen key throws JSONException, which is
                    // caught at the end.
                    int code = result.getInt("code");
                    // 200 return current synscreenstate
                    if (code == 200) {
                        JSONObject resultJson = result.getJSONObject("result");

                        // The raw result is queued for listeners even if syncScreen below turns
                        // out to be missing or fails to parse.
                        mHandler.post(() -> {
                            for (ISynScreenStateListener listener : mCallBacks) {
                                Log.d("flag", "信息回调");
                                listener.onReceiveSynScreenRecoverResult(resultJson);
                            }
                        });


                        JSONObject synScreen = resultJson.getJSONObject("syncScreen");
                        SynScreenStateMessage synScreenStateMessage = null;
                        try {
                            // Parse failures are swallowed and leave the message null, so for this
                            // reply listeners get only the raw result.
                            synScreenStateMessage = GsonUtils.parseJsonWithGson(synScreen.toString(), SynScreenStateMessage.class);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        if(synScreenStateMessage == null){
                            return;
                        }

                        SynScreenStateMessage finalSynScreenStateMessage = synScreenStateMessage;
                        // Posted after the raw-result post on the same main-looper Handler, so
                        // listeners receive onReceiveSynScreenRecoverResult before
                        // onReceiveNewState for the same reply.
                        mHandler.post(() -> {
                            for (ISynScreenStateListener listener : mCallBacks) {
                                Log.d("flag", "信息回调");
                                listener.onReceiveNewState(finalSynScreenStateMessage);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void connectError(EPomeloConnectError code){
                AliyunLogManager.logger().addMainModule(TAG).addSubModule("connectError")
                        .addContent("recoverError")
                        .log();
                LogUtil.d(TAG, () -> "connectError");
            }
        });
    }



    static class Holder {
        public static final SynScreenStateRecover INSTANCE = new SynScreenStateRecover();
    }
}
