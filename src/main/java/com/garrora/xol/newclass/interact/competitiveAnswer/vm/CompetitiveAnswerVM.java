/*
 * Sends a student's buzz-in for one interaction and reports the server's verdict through two
 * LiveData streams. start stores the interaction id, rushToAnswer builds the answer body with that
 * id and a synced timestamp, and sendMessage commits it over the Pomelo channel. Both the response
 * callback and the connection-error callback end in dealPostAnswerResult, which fires exactly one
 * of the two streams on the main thread.
 */
package com.garrora.xol.newclass.interact.competitiveAnswer.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.newclass.interact.base.vm.BaseInteractFragmentVM;
import com.garrora.xol.newclass.interact.utility.InteractAnswerPomeloLogic;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.tormetra.lele.interact.base.utility.LiveDataManager;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 抢答 vm
 */
public class CompetitiveAnswerVM extends BaseInteractFragmentVM {
    private static final String TAG = "CompetitiveAnswerVM";

    /**
     * Carries no payload; observers react to the emission itself, since dealPostAnswerResult
     * always posts an empty string.
     */
    private final MutableLiveData<String> onPostAnswerSuccess = new MutableLiveData<>();//抢答成功
    private final MutableLiveData<String> onPostAnswerErr = new MutableLiveData<>();//抢答失败
    /**
     * Set by start and read by rushToAnswer, so start must run first or actId goes out without a
     * value.
     */
    private String mActionId;

    public CompetitiveAnswerVM(Application application) {
        super(application);
    }

    public MutableLiveData<String> getOnAnswerSuccess() {
        return onPostAnswerSuccess;
    }

    public MutableLiveData<String> getOnAnswerErr() {
        return onPostAnswerErr;
    }

    public void start(String actionId) {
        mActionId = actionId;
        InteractUtility.alLog(TAG, "start", actionId);
    }

    /**
     * Builds a body holding one answer entry marked as a competitive answer with answer "up" and
     * zero scores. It is timestamped with the server-synced clock rather than the device clock.
     */
    public void rushToAnswer() {
        JsonObject bodyObject = new JsonObject();
        bodyObject.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        bodyObject.addProperty("actId", mActionId);

        JsonArray answerListObj = new JsonArray();
        JsonObject answer = new JsonObject();
        answer.addProperty("queId",10030);//固定值
        answer.addProperty("queType","competitiveAnswer");
        answer.addProperty("answer","up");
        answer.addProperty("score", 0);
        answer.addProperty("realScore",0);
        answerListObj.add(answer);
        bodyObject.add("answerList",answerListObj );
        sendMessage(bodyObject);
    }

    private void sendMessage(JsonObject bodyObject) {
        InteractUtility.alLog(TAG, "sendMessage", bodyObject.toString());
        InteractAnswerPomeloLogic.commit(bodyObject, InteractEventType.COMPETITIVEANSWER.getType(), new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                JSONObject jsonObject = message.getBodyJson();
                try {
                    // A body without an integer "code" throws here, and the catch below treats
                    // that as a failure.
                    int code = jsonObject.getInt("code");
                    dealPostAnswerResult(code);

                } catch (JSONException e) {
                    // 400 is just a non-200 value that routes the failure to onPostAnswerErr.
                    dealPostAnswerResult(400);
                    e.printStackTrace();
                }

            }

            @Override
            public void connectError(EPomeloConnectError code) {
                // Connection failures reach observers the same way as a rejected answer.
                dealPostAnswerResult(400);
            }
        });
    }

    private void dealPostAnswerResult(int code) {
        // Only code 200 counts as success; a server code of 500 or the synthetic 400 both post to
        // onPostAnswerErr.
        if (code == 200) {
            LiveDataManager.getInstance().setLiveDataValueInMainThread(onPostAnswerSuccess, "");
        } else {
            LiveDataManager.getInstance().setLiveDataValueInMainThread(onPostAnswerErr, "");
        }
    }
}
