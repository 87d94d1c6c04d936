/*
 * Acts as the red bag presenter and view model. processRedBag records tracking fields, takes the
 * first question id, and looks up its type and theme in the interaction template, publishing the
 * theme through redBagThemeLD. openRedBag then sends a zero-score answer for that question: over
 * HTTP in playback and over the Pomelo channel otherwise. Only the HTTP success result is
 * published, through commitSuccess. Both steps share queId, queType and trackMap, so processRedBag
 * must run first.
 */
package com.garrora.xol.newclass.interact.redbag.vm;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.global.InteractionTemplateInfo;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.tormetra.lele.lib_base.business.global.StemModel;
import com.tormetra.lele.lib_base.business.global.StemTypeModel;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.model.AnswerHttpModel;
import com.garrora.xol.newclass.interact.base.vm.BaseInteractFragmentVM;
import com.garrora.xol.newclass.interact.redbag.model.logics.RedBagTrackLogic;
import com.garrora.xol.newclass.interact.utility.InteractAnswerHttpLogic;
import com.garrora.xol.newclass.interact.utility.InteractAnswerPomeloLogic;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.tormetra.lele.interact.base.utility.LiveDataManager;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedBagVM extends BaseInteractFragmentVM implements RedBagPresenterable {
    private static final String TAG = "RedBagVM";
    /**
     * Set by getRedBagTheme; until then null, which Gson writes into the request as JSON null.
     */
    private String queId;
    private String queType;
    /**
     * Holds the tracking fields func_id and func_source. They are overwritten on each
     * processRedBag and passed to every RedBagTrackLogic call.
     */
    private HashMap<String, String> trackMap = new HashMap<>();
    private MutableLiveData<String> redBagThemeLD = new MutableLiveData<>();
    private MutableLiveData<AnswerHttpModel> commitSuccess = new MutableLiveData<>();
    /**
     * mp plays effects through playMedia and mp1 plays the background track; each is released and
     * nulled when stopped.
     */
    private MediaPlayer mp;
    private MediaPlayer mp1;

    public MutableLiveData<AnswerHttpModel> getCommitSuccess() {
        return commitSuccess;
    }

    public MutableLiveData<String> getRedBagThemeLD() {
        return redBagThemeLD;
    }

    public RedBagVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void openRedBag(String actId) {
        JsonObject json = new JsonObject();
        json.addProperty("timestamp", "" + SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        json.addProperty("actId", actId);

        // A single answer entry for the current question, with an empty answer and zero score and
        // realScore.
        JsonArray array = new JsonArray();
        JsonObject object = new JsonObject();
        object.addProperty("queId", queId);
        object.addProperty("queType", queType);
        object.addProperty("answer", "");
        object.addProperty("score", 0);
        object.addProperty("realScore", 0);
        array.add(object);

        json.add("answerList", array);

        if (isPlayBack) {
            // 重播直接走http请求上行
            InteractAnswerHttpLogic.commit(json, InteractEventType.RED_BAG.getType(),
                    new InteractAnswerHttpLogic.CallBackAdapter() {
                @Override
                public void onExcitation(IncentiveBundle incentiveBundle) {
                    super.onExcitation(incentiveBundle);
                }

                @Override
                public void onSuccess(AnswerHttpModel answerHttpModel) {
                    super.onSuccess(answerHttpModel);
                    // Posted on the main thread so the fragment's observer can hand the result to
                    // the view. The error and incentive callbacks only call the adapter's
                    // defaults.
                    LiveDataManager.getInstance().setLiveDataValueInMainThread(commitSuccess, answerHttpModel);
                }

                @Override
                public void onError(String errMsg) {
                    super.onError(errMsg);
                }
            });
        } else {
            // The live path only logs the Pomelo response or connection error; nothing is
            // published to the view.
            InteractAnswerPomeloLogic.commit(json, InteractEventType.RED_BAG.getType(), new PomeloConnectManager.IPostMessageCallback() {
                @Override
                public void haveResponseMessage(PomeloMessage.Message message) {
                    LogUtil.e(TAG, () -> "openRedBag haveResponseMessage:" + message.toString());
                    InteractUtility.alLog(TAG, "openRedBag", "红包上行消息成功：" + (message != null ? message.toString() : ""));
                }

                @Override
                public void connectError(EPomeloConnectError eError) {
                    LogUtil.e(TAG, () -> "openRedBag connectError:" + eError.toString());
                    InteractUtility.alLog(TAG, "openRedBag", "红包上行消息失败：" + (eError != null ? eError.toString() : ""));
                }
            });
        }

        // add track
        InteractUtility.alLog(TAG, "openRedBag", json.toString());
        RedBagTrackLogic.openRedBag(trackMap);
    }

    @Override
    public void processRedBag(Map data, String type) {
        if (data == null) {
            return;
        }
        InteractUtility.alLog(TAG, "processRedBag", data.toString());
        // Tracking fields are updated before the queIds check, so they change even when the
        // message carries no questions.
        processTrackMap(data);
        String actId = (String) data.get("actId");
        List queIds = (List) data.get("queIds");

        String actTempId = (String) data.get("actTempId");

        // A missing or empty queIds list ends processing with no theme published.
        if (queIds == null || queIds.size() == 0) {
            return;
        }
        getInteractModel();
        getRedBagTheme(getTemplateMapInfo(), queIds);
    }

    private void processTrackMap(Map data) {
        String actId = (String) data.get("actId");
        Object tutorObj = data.get("online_client_tutor");
        // func_source falls back to "0" when the message has no online_client_tutor value; a
        // present value must be a String.
        String tutor = "0";
        if (tutorObj != null)  {
            tutor = (String) tutorObj;
        }

        trackMap.put("func_id", actId);
        trackMap.put("func_source", tutor);
    }

    @Override
    public void close() {
        // Records the close for tracking and silences both players; the view and fragment are not
        // touched here.
        InteractUtility.alLog(TAG, "close", null);
        RedBagTrackLogic.closeRedBag(trackMap);
        stopMediaPlayer();
        stopBackGroundMediaPlayer();
    }

    @Override
    public void showPoint(int point) {
        RedBagTrackLogic.showRedBag(point, trackMap);
    }

    private void getRedBagTheme(InteractionTemplateMapInfo templateMapInfo, List<String> queIds) {
        // Only the first question id is used. The template task must be stored under that id and
        // carry the same queId.
        queId = queIds.get(0);
        // Example: for queIds ["q1"], a task "q1" with queId "q1" whose first example content is
        // "gold" publishes "gold". If the task's queId differs, "normal" is published instead. A
        // missing task, stem or example returns without publishing or tracking, though queType may
        // already be set.
        String tips = "normal";
        InteractionTemplateInfo.QueBodyModel queBodyModel = templateMapInfo.tasks.get(queId);
        if (queBodyModel == null) {
            return;
        }
        if (TextUtils.equals(queId, queBodyModel.queId)) {
            StemModel stemModel = queBodyModel.stem;
            queType = queBodyModel.queType;
            if (stemModel == null) {
                return;
            }
            List<StemTypeModel> example = stemModel.example;
            if (example == null || example.size() == 0) {
                return;
            }

            StemTypeModel stemTypeModel = example.get(0);
            tips = stemTypeModel.content;
        }
        // Posted on the main thread for the fragment's theme observer, then tracked with the same
        // value.
        LiveDataManager.getInstance().setLiveDataValueInMainThread(redBagThemeLD, tips);
        RedBagTrackLogic.receiveRedBag(tips, trackMap);
    }

    @Override
    public void playMedia(Context context, int id, boolean repeat) {
        // The effect player is reused after reset while it is alive. After completion or
        // stopMediaPlayer it is released, so the next call builds a new one.
        if (mp == null) mp = new MediaPlayer();
        mp.reset();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                stopMediaPlayer();
            }
        });
        // Returning false makes MediaPlayer call the completion listener after an error, and that
        // listener releases the player.
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                return false;
            }
        });
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // prepareAsync below returns at once, and playback starts here once preparation
                // finishes. With repeat true, completion never fires and the sound loops until it
                // is stopped.
                mediaPlayer.start();
            }
        });
        AssetFileDescriptor file = context.getResources().openRawResourceFd(
                id);
        try {
            mp.setDataSource(file.getFileDescriptor(), file.getStartOffset(),
                    file.getLength());
            mp.setLooping(repeat);
            mp.prepareAsync();
            file.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopMediaPlayer() {
        try {
            if (mp != null) {
                // stop() is called only while playing, and release() always follows. An
                // IllegalStateException from a player in a bad state is caught and printed.
                if (mp.isPlaying()) {
                    mp.stop();
                }
                mp.release();
                mp = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void playBackGroundMedia(Context context, int id, boolean repeat) {
        // Starting background audio first stops any effect and any earlier background track, and
        // always builds a fresh player.
        stopMediaPlayer();
        stopBackGroundMediaPlayer();

        mp1 = new MediaPlayer();
        mp1.reset();
        mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
            }
        });
        mp1.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                return false;
            }
        });
        mp1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
            }
        });
        AssetFileDescriptor file = context.getResources().openRawResourceFd(
                id);

        try {
            mp1.setDataSource(file.getFileDescriptor(), file.getStartOffset(),
                    file.getLength());
            mp1.setLooping(repeat);
            // prepare() is synchronous and blocks the calling thread until the resource is ready;
            // playback then starts immediately.
            mp1.prepare();
            mp1.start();
            file.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopBackGroundMediaPlayer() {
        try {
            // Uses the same stop, release and null sequence as stopMediaPlayer, but an
            // IllegalStateException is swallowed silently.
            if (mp1 != null) {
                if (mp1.isPlaying()) {
                    mp1.stop();
                }
                mp1.release();
                mp1 = null;
            }
        } catch (IllegalStateException e) {
        }
    }
}
