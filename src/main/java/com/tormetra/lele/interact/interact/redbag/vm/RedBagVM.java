/*
 * View model behind the red-bag view. It receives the interaction data, records the first question
 * id and publishes the theme title through LiveData. When the bag is opened, it builds the answer
 * payload and commits it over the Pomelo channel. The recorded queId and the base class's
 * interactStartTimestamp link these steps, so processRedBag must run before openRedBag for the
 * payload to carry a question id. It also owns one looping background MediaPlayer; creating and
 * releasing it runs on RxJava's single scheduler and is tied to the base class's composite
 * disposable.
 */
package com.tormetra.lele.interact.interact.redbag.vm;

import android.app.Application;
import android.media.MediaPlayer;

import androidx.annotation.NonNull;
import androidx.annotation.RawRes;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tormetra.lele.interact.base.manager.InteractMessageUtil;
import com.tormetra.lele.interact.base.model.AnswerHttpModel;
import com.tormetra.lele.interact.base.utility.InteractAnswerPomeloLogic;
import com.tormetra.lele.interact.base.utility.InteractUtility;
import com.tormetra.lele.interact.base.utility.LiveDataManager;
import com.tormetra.lele.interact.interact.base.countdown.BaseCountDownVM;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class RedBagVM extends BaseCountDownVM implements RedBagPresenterable {

    private static final String TAG = "RedBagVM";
    /**
     * Set from the first question id in processRedBag and sent back in openRedBag; it is null
     * until then.
     */
    private String queId;
    /**
     * Fixed question type sent with every open.
     */
    private String queType="special";

    private HashMap<String,String> trackMap = new HashMap<>();
    /**
     * Read and written only inside lambdas run on Schedulers.single(), so create and release do
     * not touch it concurrently.
     */
    private MediaPlayer backgroundMusic;

    /**
     * Receives the theme title posted by getRedBagTheme.
     */
    private MutableLiveData<String> redBagThemeLD = new MutableLiveData<>();
    private MutableLiveData<AnswerHttpModel> commitSuccess = new MutableLiveData<>();

    public RedBagVM(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<AnswerHttpModel> getCommitSuccess() {
        return commitSuccess;
    }

    public MutableLiveData<String> getRedBagThemeLD() {
        return redBagThemeLD;
    }

    /**
     *  点击红包调用的接口
     */
    @Override
    public void openRedBag(String actId) {
        // Payload shape: timestamp as a string of synced milliseconds, actId, an answerList with
        // one entry for the recorded question with an empty answer and zero scores, and
        // ext.totalAnswerTime.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("timestamp", "" + SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        jsonObject.addProperty("actId", actId);
        JsonArray jsonArray = new JsonArray();
        JsonObject answerInfo = new JsonObject();
        answerInfo.addProperty("queId", queId);
        answerInfo.addProperty("queType", queType);
        answerInfo.addProperty("answer","");
        answerInfo.addProperty("score",0);
        answerInfo.addProperty("realScore",0);
        jsonArray.add(answerInfo);
        jsonObject.add("answerList",jsonArray);
        JsonObject ext = new JsonObject();
        // Gives elapsed whole seconds since the interaction started, or 0 when no start time was
        // recorded. For example, a start of 1,000,000 ms and a current time of 1,012,345 ms give
        // 12,345 / 1000 = 12.
        long totalAnswerTime = interactStartTimestamp == 0 ? interactStartTimestamp
                : (SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() - interactStartTimestamp) / 1000;
        ext.addProperty("totalAnswerTime", totalAnswerTime);
        jsonObject.add("ext", ext);
        InteractUtility.alLog("openRedBag","interactStartTimestamp == " + interactStartTimestamp + " ext == " + ext);
        //上行消息 红包上行调用pomelo接口
        InteractAnswerPomeloLogic.commit(jsonObject, InteractEventType.RED_BAG.getType(), new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message data) {
                InteractUtility.alLog(TAG,"openRedBag", "红包上行消息成功：" + (data != null ? data.toString() : ""));
            }

            @Override
            public void connectError(EPomeloConnectError error) {
                //上行消息失败
                InteractUtility.alLog(TAG, "openRedBag","红包上行消息失败：" + (error != null ? error.toString() : ""));
            }
        });
        InteractUtility.alLog(TAG, "openRedBag",jsonObject.toString());
    }


    /**
     *  处理红包数据
     */
    @Override
    public void processRedBag(JSONObject data, String type) {

        if (data == null) {
            return;
        }

        InteractUtility.alLog(TAG, "processRedBag",data.toString());
        // Nothing is recorded or published unless at least one question id is present, so the
        // theme changes only for data that carries ids.
        List<String> ids = InteractMessageUtil.getQueIds(data);
        String themeTitle = InteractMessageUtil.getThemeTitle(data);
        if (ids != null && !ids.isEmpty()) {
            getRedBagTheme(ids,themeTitle);
        }
    }

    /**
     * 关闭
     */
    @Override
    public void close() {
        InteractUtility.alLog(TAG, "close","");
    }

    /**
     *  展示积分
     */
    @Override
    public void showPoint(int score) {

    }

    /**
     * 记录题目id并设置红包皮肤
     *
     * @param ids 题目id列表
     * @param themeTitle 皮肤，为空时使用normal
     */
    private void getRedBagTheme(List<String> ids, String themeTitle) {
        String title = themeTitle;
        // A missing title becomes "normal", the key of RedBagTheme.NORMAL.
        if (title == null){
            title = "normal";
        }
        // Only the first id is kept. The list is non-empty here because processRedBag checks it
        // before calling.
        queId = ids.get(0);
        LiveDataManager.getInstance().setLiveDataValueInMainThread(redBagThemeLD, title);
    }

    @Override
    public void requestBackAnswerResult(String actId) {
        requestBackInteractAnswer(actId);
    }

    /**
     * 开始播放背景音乐/音效
     *
     * @param resID
     */
    @Override
    public void createBackgroundMusic(@RawRes int resID) {
        // Without a composite disposable nothing is played. On the single scheduler, any earlier
        // player is released first so only one looping player is held. MediaPlayer.create returns
        // null on failure; the exception that follows is caught and logged, so the subscribe error
        // branch does not see it.
        if (getCompositeDisposable() != null){
            getCompositeDisposable().add(Completable.fromAction(()->{
                        try {
                            if(backgroundMusic!=null){
                                backgroundMusic.release();
                            }
                            // getApplication() builds the player with the application context
                            // rather than a view's or activity's context.
                            backgroundMusic =  MediaPlayer.create(getApplication(), resID);
                            // Looping keeps the sound going until releaseBackgroundMusic stops it.
                            backgroundMusic.setLooping(true);
                            backgroundMusic.start();
                        }catch (Exception e){
                            LogUtil.d(TAG,"Background music creation failed");
                        }
            }).subscribeOn(Schedulers.single())
                    .subscribe(()->{
                                LogUtil.d(TAG,"backgroundMusic 播放成功");
                            },
                            e->{
                                LogUtil.e(TAG,"backgroundMusic 播放失败");
                            }) );
        }
    }

    @Override
    public void releaseBackgroundMusic() {
        // Also runs on the single scheduler, in call order, and is skipped without a composite disposable. Stopping,
        // releasing and clearing the field happen together so a later create starts fresh.
        if (getCompositeDisposable() != null){
            getCompositeDisposable().add(Completable.fromAction(()->{
                try {
                    if(backgroundMusic!=null){
                        // 停止播放音乐和音效
                        backgroundMusic.stop();
                        // 释放资源
                        backgroundMusic.release();
                        // 置为空
                        backgroundMusic = null;
                    }
                }catch (Exception e){
                    LogUtil.d(TAG,"backgroundMusic 释放失败");
                }
            }).subscribeOn(Schedulers.single())
                    .subscribe(()->{
                                LogUtil.d(TAG,"backgroundMusic 释放成功");
                            },
                            e->{
                                LogUtil.e(TAG,"backgroundMusic 释放失败");
                            }) );
        }
    }

    @Override
    public void releaseMusic(int resID) {
        // Releases a player that MediaPlayUtil holds for that resource. It does not touch
        // backgroundMusic, which only releaseBackgroundMusic clears.
        MediaPlayUtil.getInstance().releasePlayer(resID);
    }
}
