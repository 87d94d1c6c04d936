/*
 * Turns stage-game signalling messages into LiveData for the classroom UI and builds the JSON that
 * starts or restores the game view. Live messages go through handleMessage and reconnect snapshots
 * through recoverMessage. Both can call startGameWithRetry, which looks up the game resource,
 * fetching the resource list if it is not cached, and publishes it through startGame. startGame
 * also stores the ability id that sendAnswer later sends with each answer. A recovered snapshot is
 * published as a StageGameModel, and getRecoveryParams turns it into the payload the game expects.
 * mRectF, the courseware area in pixels, supplies the screen size sent in the init params.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.viewmodel;

import android.app.Application;
import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xol.base.business.OnlineInit;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.http.GsonManager;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.base.business.utility.ComponentsSizeAdapterUtil;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.load.StageGameMessageLogic;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.load.StageGameResManager;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.model.StageGameMessageModel;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.model.StageGameModel;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.model.StageGameRes;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.utility.StageGameUtility;
import com.garrora.xol.newclass.online.functionlist.WhiteListManager;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class StageGameViewModel extends BaseViewModel {

    private static final String TAG = "StageGameViewModel";

    /**
     * Set by recoverMessage, and set to null by startGameError, so observers can read a null value
     * as a failed start.
     */
    private MutableLiveData<StageGameModel> mStageGameRecoverModel = new MutableLiveData<>();
    /**
     * Per-question and settlement updates from live messages; startGame resets it to null so a new
     * game does not show the previous question.
     */
    private MutableLiveData<StageGameModel> mStageGameModel = new MutableLiveData<>();
    /**
     * Published only when startGame accepts a game resource.
     */
    private MutableLiveData<StageGameRes.Game> mStageGame = new MutableLiveData<>();

    /**
     * first is true when the current student's id is a key in the seat map; second is that
     * student's seat id, or null when not seated.
     */
    private MutableLiveData<Pair<Boolean, String>> mSelfSeat = new MutableLiveData<>();

    private Context context;

    /**
     * Written only by a successful startGame; sendAnswer reads it, so answers sent before any game
     * start carry null.
     */
    private String mStageGameAbilityId;

    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private String mStageGameSdkState;

    private RectF mRectF;

    public StageGameViewModel(Application application) {
        super(application);

        context = application.getApplicationContext();

        // Initial area comes from the size adapter; setRectF can replace it later, and
        // getScreenSizePair reads the current value.
        mRectF = ComponentsSizeAdapterUtil.getInstance().getCouesewareRectF();
    }

    public MutableLiveData<Pair<Boolean, String>> getSelfSeat() {
        return mSelfSeat;
    }

    public MutableLiveData<StageGameModel> getStageGameRecoverModel() {
        return mStageGameRecoverModel;
    }

    public MutableLiveData<StageGameModel> getStageGameModel() {
        return mStageGameModel;
    }

    public MutableLiveData<StageGameRes.Game> getStageGame() {
        return mStageGame;
    }

    public String getStageGameAbilityId() {
        return mStageGameAbilityId;
    }

    public RectF getRectF() {
        return mRectF;
    }

    public void setRectF(RectF rectF) {
        this.mRectF = rectF;
    }

    public void setStageGameSdkState(String sdkState) {
        this.mStageGameSdkState = sdkState;
    }

    public String getStageGameSdkState() {
        return mStageGameSdkState;
    }

    /**
     * Wraps everything in {"data": {...}}; teamList always comes from teamSumList, and the
     * game-state fields depend on the recovered state. States outside the four cases keep only
     * teamList and the seat data. Because "data" is attached last, an exception anywhere earlier
     * returns an empty object.
     */
    public Object getRecoveryParams(StageGameModel model) {
        JSONObject params = new JSONObject();
        try {
            JSONObject recoveredData = new JSONObject();
            recoveredData.put("teamList", new JSONArray(model.teamSumList));

            //自己位置
            if(!TextUtils.isEmpty(model.posMap)){
                // In recovery, posMap is a JSON string, so it is parsed into a map before the
                // student id is looked up.
                Pair<Boolean, String> pair = getSelfSeatPair(GsonManager.getModel(HashMap.class, model.posMap));
                JSONObject selfSeat = new JSONObject();
                selfSeat.put("selected", pair.first);
                // posId is written only when the student has a seat, so the game gets {"selected":
                // false} alone otherwise.
                if(pair.first){
                    selfSeat.put("posId", pair.second);
                }
                recoveredData.put("selfSelectedData", selfSeat);
            }

            switch (model.mStageGameState){
                case START:
                    recoveredData.put("gameState", "start");
                    break;
                case QUESTION_SEND:
                    recoveredData.put("gameState", "answer");
                    recoveredData.put("curQueId", model.queId);
                    // A negative elapsed time, such as -300 when sendTime is later than the
                    // reference time, is sent as 0.
                    recoveredData.put("curTime", model.answerTime > 0 ? model.answerTime : 0);
                    recoveredData.put("answer", model.myAnswer);
                    break;
                case QUESTION_RECEIVE:
                    recoveredData.put("gameState", "result");
                    recoveredData.put("curQueId", model.queId);
                    recoveredData.put("curTime", model.answerTime > 0 ? model.answerTime : 0);
                    recoveredData.put("answer", model.myAnswer);

                    //按题目更新
                    JSONObject resultData = new JSONObject();
                    resultData.put("queId", model.queId);
                    resultData.put("teamList", new JSONArray(model.teamList));
                    recoveredData.put("resultData", resultData);
                    break;
                case SETTLEMENT:
                    recoveredData.put("gameState", "over");
                    JSONObject overData = new JSONObject();
                    overData.put("teamList", new JSONArray(model.teamList));
                    recoveredData.put("overData", overData);
                    break;
            }
            params.put("data", recoveredData);
        } catch (Exception e) {
            StageGameUtility.alLog(TAG, "getRecoveryParams", e.getMessage());
        }
        return params;
    }

    /**
     * Builds the flat init object for the game container. Any field that throws stops the filling;
     * the object is still returned with the fields set before the failure.
     */
    public Object getInitParams(StageGameRes.Game game) {
        JSONObject params = new JSONObject();
        try {
            params.put("localUrl", StageGameResManager.getInstance().getStageLocalUrl(game));
            params.put("remoteUrl", StageGameResManager.getInstance().getStageRemoteUrl(game));
            // Falls back to an empty user id when no user info is loaded.
            params.put("userId", AppGlobal.getInstance().getUserInfo()!=null? AppGlobal.getInstance().getUserInfo().stuId :"");
            params.put("role", "student");
            params.put("env", getGameEnv(game));
            params.put("gameId", game.getGameId());
            params.put("isDebug", false);
            // Width and height are left out when the size could not be computed.
            Pair<Integer, Integer> pair = getScreenSizePair();
            if (pair != null) {
                params.put("screenWidth", pair.first);
                params.put("screenHeight", pair.second);
            }
        } catch (Exception e) {
            StageGameUtility.alLog(TAG, "getInitParam", "Exception " + Log.getStackTraceString(e));
        }
        return params;
    }

    /**
     * Converts the courseware area from pixels to density-independent units, rounding up. Example:
     * 1001 px wide at density 2.0 gives 500.5, which becomes 501. Returns null when any step
     * throws, for example when no area is set.
     */
    public Pair<Integer, Integer> getScreenSizePair() {
        try {
            float density = DensityUtil.getDeviceDensity(context);
            int screenWidth = (int) Math.ceil(mRectF.width() / density);
            int screenHeight = (int) Math.ceil(mRectF.height() / density);
            return new Pair<>(screenWidth, screenHeight);
        } catch (Exception e) {
            StageGameUtility.alLog(TAG, "getScreenSizePair", "Exception " + Log.getStackTraceString(e));
        }
        return null;
    }

    /**
     * Parses the answer JSON and commits it under the stored ability id. Both callbacks only log,
     * so a failed send is not retried. A parse or send exception is logged and swallowed.
     */
    public void sendAnswer(String answerBody) {
        try {
            String abilityId = getStageGameAbilityId();
            StageGameUtility.alLog(TAG, "sendAnswer", "作答：" + abilityId + " " + answerBody);
            StageGameMessageLogic.commitStageGameAnswer(abilityId, GsonUtils.parseJsonWithGson(answerBody, JsonObject.class), new PomeloConnectManager.IPostMessageCallback() {
                @Override
                public void haveResponseMessage(PomeloMessage.Message message) {
                    Log.e(TAG,message.toString());
                    StageGameUtility.alLog(TAG, "sendAnswer", "作答上报成功");
                }

                @Override
                public void connectError(EPomeloConnectError ePomeloConnectError) {
                    StageGameUtility.alLog(TAG, "sendAnswer", "connectError " + ePomeloConnectError);
                }
            });
        } catch (Exception e) {
            StageGameUtility.alLog(TAG, "sendAnswer", "Exception " + Log.getStackTraceString(e));
        }
    }

    /**
     * Dispatches a live message by state; other states are ignored, and any exception in a branch
     * is logged rather than thrown.
     */
    public void handleMessage(StageGameMessageModel model) {
        if (model == null) {
            StageGameUtility.alLog(TAG, "handleMessage", "stageGameMessageModel == null");
            return;
        }
        StageGameUtility.alLog(TAG, "handleMessage", model.toString());
        try {
            switch (model.stageGameState){
                case START:
                    // START only resolves and shows the game; question data arrives in later
                    // messages.
                    startGameWithRetry(model.abilityId, model.actTempId);
                    break;
                case QUESTION_SEND:
                case QUESTION_RECEIVE:
                {
                    StageGameModel stageGameModel = new StageGameModel();
                    stageGameModel.mStageGameState = model.stageGameState;
                    // Publishes only when queId is a non-empty string. Otherwise
                    // isStringQuestionId shows the unsupported toast and nothing is published.
                    if(model.body != null && isStringQuestionId(model.body)){
                        stageGameModel.queId = (String) model.body.get("queId");
                        stageGameModel.teamList = (List) model.body.get("teamList");
                        mStageGameModel.setValue(stageGameModel);
                    }
                }
                    break;
                case SETTLEMENT:
                {
                    StageGameModel stageGameModel = new StageGameModel();
                    stageGameModel.mStageGameState = model.stageGameState;
                    if(model.body != null){
                        Object queId = model.body.get("queId");
                        // Unlike the question states, settlement accepts a missing or non-string
                        // queId and stores null, so the result is still published.
                        stageGameModel.queId = queId instanceof String ? (String) queId : null;
                        stageGameModel.teamList = (List) model.body.get("teamList");
                        mStageGameModel.setValue(stageGameModel);
                    }
                }
                    break;
                case QUESTION_TEAM:
                    if(model.body != null){
                        // Live team messages carry posMap as a map already, whereas recovery
                        // carries it as a JSON string under "upload".
                        Map posMap = (Map) model.body.get("posMap");
                        if(posMap != null){
                            Pair<Boolean, String> pair = getSelfSeatPair(posMap);
                            mSelfSeat.setValue(pair);
                        }
                    }
                    break;
            }
        }catch (Exception e){
            StageGameUtility.alLog(TAG,"handleMessage", "Exception:" + Log.getStackTraceString(e));
        }
    }

    /**
     * Restores a game after reconnect. The game start may finish later if the resource list has to
     * be fetched, while the recovery model is published right away. A later startGameError can
     * then overwrite it with null.
     */
    public void recoverMessage(StageGameMessageModel messageModel) {
        LogUtil.e(TAG, () -> "恢复消息：" + messageModel.toString());
        // A true result from the whitelist check means this state is not supported, so nothing is
        // started or restored.
        if (WhiteListManager.getInstance().dealInteractWhiteList("stageGame", messageModel.stageGameState.getState())) {
            LogUtil.e(TAG, () -> "不支持上台模版" + messageModel.toString());
            return;
        }

        startGameWithRetry(messageModel.abilityId, messageModel.actTempId);

        try{
            StageGameModel stageGameModel = new StageGameModel();
            stageGameModel.mStageGameState = messageModel.stageGameState;
            // A null body makes the next map.get throw, which lands in the catch, so no recovery
            // model is published.
            Map map = messageModel.body;
            stageGameModel.teamSumList = (List) map.get("teamList");

            /**
             * QUESTION_TEAM:组队
             */
            stageGameModel.posMap = (String) map.get("upload");

            switch (messageModel.stageGameState){
                case QUESTION_SEND:
                    if (isStringQuestionId(map)) {
                        stageGameModel.queId = (String) map.get("queId");
                        stageGameModel.myAnswer = (String) map.get("answer"); //作答结果
                        // Elapsed answer time is currentTime minus sendTime. Example: sendTime
                        // 1000 and currentTime 4500 give 3500. A missing key reads as 0.
                        long sendTime = getMapTime(map,"sendTime");
                        stageGameModel.answerTime = getMapTime(map, "currentTime") - sendTime; //作答进度
                    }
                    break;
                case QUESTION_RECEIVE:
                    if (isStringQuestionId(map)) {
                        stageGameModel.queId = (String) map.get("queId");
                        stageGameModel.myAnswer = (String) map.get("answer"); //作答结果
                        long sendTime = getMapTime(map,"sendTime");
                        // Once answers are closed, elapsed time is measured to receiveTime instead
                        // of the current time.
                        stageGameModel.answerTime = getMapTime(map, "receiveTime") - sendTime; //作答进度

                        //按题回复
                        String RECEIVE = (String) map.get("RECEIVE");
                        if (!TextUtils.isEmpty(RECEIVE)) {
                            HashMap resultMap = GsonManager.getModel(HashMap.class, RECEIVE);
                            stageGameModel.teamList = (List) resultMap.get("teamList");
                        }
                    }
                    break;
                case SETTLEMENT:
                    /**
                     * teamList:结算积分queId:题号SETTLEMENT:结算信息
                     */
                    String SETTLEMENT = (String) map.get("SETTLEMENT");
                    if (!TextUtils.isEmpty(SETTLEMENT)) {
                        HashMap settlementMap = GsonManager.getModel(HashMap.class, SETTLEMENT);
                        stageGameModel.teamList = (List) settlementMap.get("teamList");
                    }
                    break;
            }

            // Published for every state that reaches here, including START and QUESTION_TEAM,
            // which carry only teamSumList and posMap.
            mStageGameRecoverModel.setValue(stageGameModel);
        }catch (Exception e){
            StageGameUtility.alLog(TAG, "recoverMessage","Exception:" + Log.getStackTraceString(e));
        }
    }

    /**
     * Builds the student id key by string concatenation and looks it up in the map; the seat value
     * is stringified the same way.
     */
    private Pair<Boolean, String> getSelfSeatPair(Map posMap){
        String studentId = "" + AppGlobal.getInstance().getUserInfo().stuId;
        boolean selected = false;
        String posId = null;

        if(posMap != null){
            if(posMap.containsKey(studentId)){
                posId = "" + posMap.get(studentId);
                selected = true;
            }
        }
        return new Pair<>(selected, posId);
    }

    /**
     * Tries the cached resource first. On a miss it fetches the resource list once and looks the
     * game up again. Every failure path ends in startGameError, which clears the recovery model.
     */
    private void startGameWithRetry(final String abilityId, final String actTempId) {
        StageGameRes.Game game = StageGameResManager.getInstance().getStageGameByID(actTempId);
        if (game == null) {
            StageGameResManager.getInstance().getStageGameResList(new StageGameResManager.StageGameResCallBack<List<StageGameRes>>() {


                @Override
                public void onSuccess(List<StageGameRes> stageGameRes) {
                    StageGameRes.Game bean = StageGameResManager.getInstance().getStageGameByID(actTempId);
                    // The lookup is repeated after the fetch because the callback gets the whole
                    // list, not the requested game.
                    if (bean == null || !startGame(abilityId, bean)) {
                        startGameError("retry start err " + bean);
                    }
                }

                @Override
                public void onError(final String str) {
                    startGameError("retry err " + str);
                }
            });
        } else if (!startGame(abilityId, game)) {
            startGameError("start game err " + game);
        }
    }

    /**
     * Returns false for a null game, after posting "stage_game_err" on the bus, and for a game
     * whose supported version is above 1, after a toast. Otherwise it stores the ability id and
     * clears the question model before publishing the game, so the game's observers never see a
     * stale question.
     */
    private boolean startGame(String abilityId, StageGameRes.Game model) {
        if (model == null) {
            LogUtil.e(TAG, () -> "game == null");
            LiveDataBus.get().with("stage_game_err").setValue("game==null");
            return false;
        }

        if (model.getSupportGameVersion() > 1) {
            showGameNoSupportToast();
            return false;
        }
        LogUtil.e(TAG, () -> "startGame=====" + model.getSupportGameVersion());

        mStageGameAbilityId = abilityId;
        mStageGameModel.setValue(null);
        mStageGame.setValue(model);
        return true;
    }

    /**
     * Logs the reason and publishes null on the recovery model so the UI can drop the restore.
     */
    private void startGameError(String err) {
        StageGameUtility.alLog(TAG, "startGameError", err);
        mStageGameRecoverModel.setValue(null);
    }

    public void initStageGame(){

    }

    @Override
    protected void onCleared() {
        super.onCleared();

    }

    /**
     * Parses through String.valueOf and Double so both numbers and numeric strings work: "1500"
     * becomes 1500, and 12.9 is truncated to 12. A missing or unparsable value yields 0, with the
     * parse error logged.
     */
    private long getMapTime(Map map, String key) {
        long result = 0;
        Object value = map.get(key);
        if (value != null) {
            try {
                Double temp = Double.parseDouble(String.valueOf(value));
                if (temp != null) {
                    result = temp.longValue();
                }
            } catch (Exception e) {
                StageGameUtility.alLog(TAG, "getMapTime", key + " Exception:" + Log.getStackTraceString(e));
            }
        }
        return result;
    }

    /**
     * Prefers the environment set on the game resource and uses the global online environment when
     * it is empty.
     */
    private String getGameEnv(StageGameRes.Game game) {
        if (game != null && !TextUtils.isEmpty(game.getEnv())) {
            return game.getEnv();
        }
        return OnlineInit.getENV();
    }

    /**
     * False when queId is a list, is missing or is empty; the list check runs first so a list
     * never reaches the String cast. Every false result also shows the unsupported toast.
     */
    private boolean isStringQuestionId(Map map) {
        boolean isString = true;
        if (map.get("queId") instanceof List) { // 需要过滤List
            isString = false;
        } else if (!map.containsKey("queId") || TextUtils.isEmpty((String) map.get("queId"))) {
            isString = false;
        }
        if (!isString) {
            showGameNoSupportToast();
        }
        return isString;
    }


    /**
     * Shared by startGame for unsupported versions and by isStringQuestionId for unusable question
     * ids.
     */
    private void showGameNoSupportToast() {
        Toasty.showToast(context, context.getString(R.string.state_game_nonsupport_tips));
    }

}
