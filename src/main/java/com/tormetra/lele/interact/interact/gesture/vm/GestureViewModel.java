/*
 * Drives one gesture-recognition interaction. handleGestureStart parses the start payload into a
 * GestureEventBodyModel, records the gesture type, posts the payload's ext to the LiveData
 * matching that type, and asks the recognition service to start through requestGestureStart.
 * Recognition results come back through handleGestureAnswer, which keeps only the current
 * student's results for the current question and commits them as an answer over Pomelo. The
 * methods share mGestureEventBodyModel, mGestureIdentityType and mQueId, so handleGestureStart
 * must run before requestGestureStart sends anything or results are matched by type.
 * handleGestureStop and requestGestureStop end recognition.
 */
package com.tormetra.lele.interact.interact.gesture.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tormetra.lele.interact.base.model.GameAnswerModel;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.base.utility.InteractAnswerPomeloLogic;
import com.tormetra.lele.interact.interact.base.game.BaseGameVM;
import com.tormetra.lele.interact.interact.gesture.GestureLog;
import com.tormetra.lele.interact.interact.gesture.enums.GestureTypeEnum;
import com.tormetra.lele.interact.interact.gesture.logics.GestureRecognitionLogic;
import com.tormetra.lele.interact.interact.gesture.model.GestureEventBodyModel;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 猜手势游戏VM
 */
public class GestureViewModel extends BaseGameVM {

    /**
     * Tag passed to every GestureLog call in this class, so local and server logs can be filtered
     * by it.
     */
    private static final String TAG = "GestureViewModel";

    /**
     * 手势互动类型
     */
    private String mGestureIdentityType;

    /**
     * 当前题ID
     */
    private String mQueId;

    /**
     * The three LiveData below each receive the start payload's ext for one gesture type. They are
     * filled with setValue, so handleGestureStart must be called on the main thread.
     */
    public MutableLiveData<GestureEventBodyModel.ExtDTO> singleGestureStartEvent = new MutableLiveData<>();
    public MutableLiveData<GestureEventBodyModel.ExtDTO> multiGestureOrderStartEvent = new MutableLiveData<>();
    public MutableLiveData<GestureEventBodyModel.ExtDTO> multiGestureDisorderStartEvent = new MutableLiveData<>();

    /**
     * Replaced on every handleGestureStart, even in playback. While it or its ext is null,
     * requestGestureStart sends nothing.
     */
    private GestureEventBodyModel mGestureEventBodyModel;

    public String getGestureIdentityType() {
        return mGestureIdentityType;
    }

    public GestureEventBodyModel getGestureEventBodyModel() {
        return mGestureEventBodyModel;
    }

    /**
     * Question id that results are matched against for every type but the unordered multi-gesture
     * one. requestGestureStart and handleGestureAnswer can also overwrite it.
     */
    public void setQueId(String queId) {
        this.mQueId = queId;
    }

    public String getQueId() {
        return mQueId;
    }

    public GestureViewModel(Application application) {
        super(application);
    }

    /**
     * 提交答案
     *
     * @param gameAnswerModel
     */
    @Override
    protected void handleCommitAnswerData(GameAnswerModel gameAnswerModel) {

    }

    /**
     * 处理手势识别结果
     * 是当前题的结果就上报答案
     *
     * @param messageType
     * @param interactModel
     */
    public void handleGestureAnswer(String messageType, InteractModel interactModel) {
        // Only "GESTURE_RESULT" messages that carry data are handled. Anything else returns
        // without logging.
        if (interactModel == null || interactModel.getData() == null || !TextUtils.equals(messageType, "GESTURE_RESULT"))
            return;
        try {
            // 是本人的则处理，非本人的不处理
            JSONObject stuInfoObj = interactModel.getData().getJSONObject("stuInfo");
            // A missing stuInfo or stuId throws JSONException. The catch below logs it and drops
            // the result.
            int stuId = stuInfoObj.getInt("stuId");
            int currentStuId = AppGlobal.getInstance().getUserInfo().stuId;
            if (stuId != currentStuId) {
                return;
            }

            // 非无序多个手势时，是当前题的结果就上报，非当前题的结果不处理
            boolean findTargetQueId = false;
            JSONArray queIdsArray = interactModel.getData().getJSONArray("queIds");
            // For any type but unordered multi-gesture, the result counts only if queIds contains
            // mQueId. For example, queIds ["q1","q2"] with mQueId "q2" is kept, while mQueId "q3"
            // returns here.
            if (!TextUtils.equals(mGestureIdentityType, GestureTypeEnum.MULTIGESTUREDISORDER.getCode())) {
                for (int i = 0; i < queIdsArray.length(); i++) {
                    String queId = queIdsArray.getString(i);
                    if (TextUtils.equals(queId, mQueId)) {
                        findTargetQueId = true;
                        break;
                    }
                }
                if (!findTargetQueId) {
                    return;
                }
            } else {
                // 无序多个手势，上报当前识别的手势即可
                this.mQueId = queIdsArray.getString(0);
            }
        } catch (JSONException e) {
            GestureLog.serverLog(TAG, "[handleGestureAnswer] JSONException: " + e.getMessage());
            return;
        }

        // The committed body holds timestamp, actId and an answerList with exactly one item for
        // mQueId.
        JsonObject bodyObject = new JsonObject();
        long timestamp = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
        bodyObject.addProperty("timestamp", timestamp);
        bodyObject.addProperty("actId", interactModel.getActId());
        JsonArray answerListArray = new JsonArray();
        JsonObject answerListItemObject = new JsonObject();
        answerListItemObject.addProperty("queId", mQueId);
        answerListItemObject.addProperty("queType", InteractEventType.GESTURE_IDENTIFICATION.getType());
        JsonObject extObject = new JsonObject();
        // If a field here is missing, the exception is only logged. The answer is still committed
        // with the fields added before the throw. Score is always 100.
        try {
            answerListItemObject.addProperty("answerTime", interactModel.getData().getInt("answerTime"));
            answerListItemObject.addProperty("score", 100);
            answerListItemObject.addProperty("answer", interactModel.getData().getString("answer"));
            extObject.addProperty("gestureIdentity", interactModel.getData().getString("gestureIdentity"));
            extObject.addProperty("gestureIdentityUrl", interactModel.getData().getString("gestureIdentityUrl"));
        } catch (JSONException e) {
            GestureLog.serverLog(TAG, "[handleGestureAnswer] JSONException: " + e.getMessage());
        }
        // interactStartTimestamp comes from BaseGameVM. When it is 0, 0 is sent; otherwise elapsed
        // whole seconds by integer division. For example, start 1000000 and now 1045500 gives 45.
        long totalAnswerTime = interactStartTimestamp == 0 ? interactStartTimestamp : (SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() - interactStartTimestamp) / 1000;
        extObject.addProperty("totalAnswerTime", totalAnswerTime);
        answerListItemObject.add("ext", extObject);
        answerListArray.add(answerListItemObject);
        bodyObject.add("answerList", answerListArray);
        GestureLog.logD(TAG, "handleGestureAnswer bodyObject: " + bodyObject);
        // 上报当前题的答案
        InteractAnswerPomeloLogic.commit(bodyObject, interactModel.getInteractEventType().getType(), new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                try {
                    int code = message.getBodyJson().getInt("code");
                    // Only code 200 is logged. Other codes pass silently, and a missing code or
                    // body is printed as a stack trace.
                    if (code == 200) {
                        GestureLog.serverLog("handleGestureAnswer", "上报成功");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void connectError(EPomeloConnectError ePomeloConnectError) {
                GestureLog.serverLog("handleGestureAnswer", "上报失败 " + ePomeloConnectError.name());
            }
        });
    }

    /**
     * 处理手势识别开始
     *
     * @param jsonObject
     */
    public void handleGestureStart(JSONObject jsonObject) {
        if (jsonObject == null) return;
        // A payload that fails to parse leaves mGestureEventBodyModel null, which also disables
        // requestGestureStart.
        mGestureEventBodyModel = GsonUtils.parseJsonWithGson(jsonObject.toString(), GestureEventBodyModel.class);
        if (mGestureEventBodyModel == null) {
            GestureLog.serverLog(TAG, "handleGestureStart mGestureEventBodyModel is null !!! return");
            return;
        }
        GestureEventBodyModel.ExtDTO extDTO = mGestureEventBodyModel.getExt();
        if (extDTO == null) {
            GestureLog.serverLog(TAG, "handleGestureStart extDTO is null !!! return");
            return;
        }
        // The type is stored before the playback check, so it is up to date even when nothing else
        // happens.
        mGestureIdentityType = extDTO.getGestureIdentityType();

        //回放不处理
        if (AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()) {
            return;
        }
        // A null type maps to "" so the switch cannot throw. Unknown types post no UI event but
        // still reach requestGestureStart.
        switch (mGestureIdentityType == null ? "" : mGestureIdentityType) {
            case "singleGesture":
                this.handleSingleGestureStart(extDTO);
                break;
            case "multiGestureOrder":
                this.handleOrderedMultipleGestureStart(extDTO);
                break;
            case "multiGestureDisorder":
                this.handleDisorderMultipleGestureStart(extDTO);
                break;
            default:
                break;
        }
        // 调用Pomelo接口，请求开始/切换手势识别
        this.requestGestureStart(mGestureIdentityType, "");
    }

    /**
     * 请求开始/切换手势识别
     * 有序多个手势只传当前题的手势信息（currQueId为空时传第一个），其他类型传全部手势信息
     *
     * @param gestureIdentityType
     * @param currQueId
     */
    public void requestGestureStart(String gestureIdentityType, String currQueId) {
        // Returns until handleGestureStart has stored a model with an ext.
        if (mGestureEventBodyModel == null || mGestureEventBodyModel.getExt() == null)
            return;
        JsonObject bodyObj = new JsonObject();
        bodyObj.addProperty("gestureIdentityType", gestureIdentityType);
        int roomId = AppGlobal.getInstance().getRtcInfo().getRoomInfo().getRoomId();
        bodyObj.addProperty("roomId", roomId);
        bodyObj.addProperty("interactionId", mGestureEventBodyModel.getActId());
        try {
            String gestureIdentityList = mGestureEventBodyModel.getExt().getGestureIdentityList();
            GestureLog.logD(TAG, "[requestGestureStart] gestureIdentityList: " + gestureIdentityList);
            GestureLog.logD(TAG, "[requestGestureStart] currQueId: " + currQueId);
            // gestureIdentityList arrives as a JSON string. If it is malformed, the exception is
            // logged and the start request goes out without a gestureIdentityList field.
            JSONArray gestureIdentityJSONArray = new JSONArray(gestureIdentityList);
            JsonArray gestureIdentityArray = new JsonArray();
            for (int i = 0; i < gestureIdentityJSONArray.length(); i++) {
                JsonObject object = new JsonObject();
                // The ordered type sends exactly one entry. With an empty currQueId it takes index
                // 0 and stops. Otherwise it sends the entry whose queId equals currQueId: for list
                // [a, b] and currQueId "b", only b is sent, and if nothing matches the list is
                // empty.
                if (TextUtils.equals(gestureIdentityType, GestureTypeEnum.MULTIGESTUREORDER.getCode())) {
                    if (TextUtils.isEmpty(currQueId)) {
                        String gestureTypeText = gestureIdentityJSONArray.getJSONObject(0).optString("gestureIdentity");
                        mQueId = gestureIdentityJSONArray.getJSONObject(0).optString("queId");
                        String gestureTypeImageUrl = gestureIdentityJSONArray.getJSONObject(0).optString("gestureIdentityUrl");
                        object.addProperty("gestureIdentity", gestureTypeText);
                        object.addProperty("gestureIdentityUrl", gestureTypeImageUrl);
                        object.addProperty("queId", mQueId);
                        gestureIdentityArray.add(object);
                        break;
                    }
                    if (TextUtils.equals(gestureIdentityJSONArray.getJSONObject(i).optString("queId"), currQueId)) {
                        String gestureTypeText = gestureIdentityJSONArray.getJSONObject(i).optString("gestureIdentity");
                        String gestureTypeImageUrl = gestureIdentityJSONArray.getJSONObject(i).optString("gestureIdentityUrl");
                        String queId = gestureIdentityJSONArray.getJSONObject(i).optString("queId");
                        object.addProperty("gestureIdentity", gestureTypeText);
                        object.addProperty("gestureIdentityUrl", gestureTypeImageUrl);
                        object.addProperty("queId", queId);
                        gestureIdentityArray.add(object);
                        break;
                    }
                    continue;
                }
                // Other types copy every entry in order. optString yields "" for missing keys
                // rather than throwing.
                String gestureTypeText = gestureIdentityJSONArray.getJSONObject(i).optString("gestureIdentity");
                String gestureTypeImageUrl = gestureIdentityJSONArray.getJSONObject(i).optString("gestureIdentityUrl");
                String queId = gestureIdentityJSONArray.getJSONObject(i).optString("queId");
                object.addProperty("gestureIdentity", gestureTypeText);
                object.addProperty("gestureIdentityUrl", gestureTypeImageUrl);
                object.addProperty("queId", queId);
                gestureIdentityArray.add(object);
            }
            bodyObj.add("gestureIdentityList", gestureIdentityArray);
        } catch (JSONException e) {
            GestureLog.serverLog(TAG, "[requestGestureStart] JSONException: " + e.getMessage());
        }
        // The start request is sent even if building the list failed, and no callback observes its
        // outcome.
        GestureRecognitionLogic.start(bodyObj, null);
    }

    /**
     * 处理有序多个手势识别开始
     *
     * @param extDTO
     */
    private void handleOrderedMultipleGestureStart(GestureEventBodyModel.ExtDTO extDTO) {
        multiGestureOrderStartEvent.setValue(extDTO);
    }

    /**
     * 处理无序多个手势识别开始
     *
     * @param extDTO
     */
    private void handleDisorderMultipleGestureStart(GestureEventBodyModel.ExtDTO extDTO) {
        multiGestureDisorderStartEvent.setValue(extDTO);
    }

    /**
     * 处理单个手势识别开始
     *
     * @param extDTO
     */
    private void handleSingleGestureStart(GestureEventBodyModel.ExtDTO extDTO) {
        singleGestureStartEvent.setValue(extDTO);
    }

    /**
     * 处理手势识别结束
     *
     * @param jsonObject
     */
    public void handleGestureStop(JSONObject jsonObject) {
        // A null payload is ignored. Otherwise its contents are not read, and the stop request is
        // sent.
        if (jsonObject == null) return;
        requestGestureStop();
    }

    /**
     * 请求停止手势识别
     */
    public void requestGestureStop() {
        // Playback and recorded lessons never started recognition, so no stop request is sent for
        // them.
        if (AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()) {
            return;
        }
        JsonObject bodyObj = new JsonObject();
        int roomId = AppGlobal.getInstance().getRtcInfo().getRoomInfo().getRoomId();
        bodyObj.addProperty("roomId", roomId);
        // The stop request carries only roomId, not the interaction id.
        GestureRecognitionLogic.stop(bodyObj, null);
    }

    /**
     * Returns true only when upMessage holds a map under "ANSWER" whose own "ANSWER" entry is a
     * non-empty list. A null message or an unexpected value type throws inside the try, is logged,
     * and gives false.
     */
    public boolean isAnswer(RevertInteractMessage revertInteractMessage) {
        try {
            Map paramsMap = revertInteractMessage.upMessage;
            if (paramsMap != null) {
                Map anMap = (Map) paramsMap.get("ANSWER");
                if (anMap != null) {
                    List message = (List) anMap.get("ANSWER");
                    if (message != null && message.size() > 0) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            GestureLog.serverLog(TAG, "isAnswer Exception == " + e);
        }
        return false;
    }
}
