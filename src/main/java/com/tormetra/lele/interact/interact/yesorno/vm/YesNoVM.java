/*
 * Drives a yes-or-no question. start stores the interaction model and builds a QuestionYesNoBundle
 * whose choices come from the model's data, then publishes it through startView. The view later
 * hands the answered bundle to postChoiceAnswer, which sends one answer entry over Pomelo and
 * reports the outcome through postAnswerResultLiveData. Both halves use the stored interactModel,
 * and posting reads its activity id and event type, so start must run before any answer is posted.
 */
package com.tormetra.lele.interact.interact.yesorno.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tormetra.lele.interact.base.bundle.UserAnswerBundle;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.utility.InteractAnswerPomeloLogic;
import com.tormetra.lele.interact.base.utility.InteractUtility;
import com.tormetra.lele.interact.base.utility.LiveDataManager;
import com.tormetra.lele.interact.base.utils.InteractLog;
import com.tormetra.lele.interact.interact.base.countdown.BaseCountDownVM;
import com.tormetra.lele.interact.interact.yesorno.model.QuestionYesNoBundle;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class YesNoVM extends BaseCountDownVM {
    private final String TAG = "YesNoVM";
    /**
     * Set by start and read both when committing and when handling the reply; null until start
     * runs.
     */
    private InteractModel interactModel;

    private MutableLiveData<QuestionYesNoBundle> startView = new MutableLiveData<>();
    private MutableLiveData<Object> showErrorView = new MutableLiveData<>();

    public YesNoVM(Application application) {
        super(application);
    }

    public MutableLiveData<QuestionYesNoBundle> getStartView(){
        return startView;
    }
    public MutableLiveData<Object> getShowErrorView(){
        return showErrorView;
    }

    /**
     * getQuestion publishes with LiveData.setValue, so start must be called on the main thread.
     */
    public void start(InteractModel interactModel){
        this.interactModel = interactModel;
        getQuestion();
        InteractUtility.alLog(TAG,"start",interactModel.toString());
    }

    /**
     * Builds a fresh bundle with an empty answer list that is marked not right and shows no
     * analysis, then fills in the question id and choices. The finally block publishes a bundle
     * whatever happens while parsing, so the view always receives one.
     */
    private void getQuestion(){

        QuestionYesNoBundle questionBundle = new QuestionYesNoBundle();
        questionBundle.userAnswerBundle = new UserAnswerBundle();
        questionBundle.userAnswerBundle.answer = new ArrayList<>();
        questionBundle.isRight = false;
        questionBundle.isShowAnalysis = false;
        questionBundle.answer = null;

        // Only the first question id is used; with a null or empty id list, queId stays unset.
        if (interactModel.getQuestionIds() != null){
            List<String> questionIds = interactModel.getQuestionIds();
            if (questionIds != null && questionIds.size() > 0) {
                questionBundle.queId = questionIds.get(0);
            }
        }

        questionBundle.queType = "yesNo";

        List<QuestionYesNoBundle.ChoiceModel> choices = new ArrayList<>();
        List<QuestionYesNoBundle.ChoiceModel> choiceModelList = null;

        try{

            // Choices are read from data.ext.choiceList. If ext is not a JSONObject, the cast
            // throws and the catch logs it, leaving choiceModelList null so the defaults are used.
            if (interactModel.getData() != null && interactModel.getData().has("ext")){
                JSONObject ext = (JSONObject) interactModel.getData().opt("ext");
                if (ext != null && ext.has("choiceList")){
                    String choice = ext.opt("choiceList").toString();
                    choiceModelList = GsonUtils.parseJsonArrayWithGson(choice,QuestionYesNoBundle.ChoiceModel.class);
                }
            }

        }catch (Exception e){
            InteractLog.log(TAG,"getQuestion"+e.toString());
        }finally {
            // Only each parsed choice's key is copied, with isSelected reset to false; for
            // example, a choiceList of three entries gives three unselected choices in the same
            // order.
            if (choiceModelList != null && choiceModelList.size() > 0){

                for (int i=0 ; i<choiceModelList.size(); i++ ){

                    QuestionYesNoBundle.ChoiceModel yesTemp = new QuestionYesNoBundle.ChoiceModel();
                    yesTemp.isSelected = false;
                    yesTemp.key = choiceModelList.get(i).key;
                    choices.add(yesTemp);

                }

            }else {
                // default choices when none are configured
                for (int i=0 ; i<2; i++){

                    QuestionYesNoBundle.ChoiceModel yesTemp = new QuestionYesNoBundle.ChoiceModel();
                    yesTemp.isSelected = false;
                    if (i==0){
                        yesTemp.key = "yes";
                    }else {
                        yesTemp.key = "no";
                    }

                    choices.add(yesTemp);
                }
            }

            questionBundle.choices = choices;

            startView.setValue(questionBundle);
        }

    }

    public void postChoiceAnswer(QuestionYesNoBundle yesNoQuestionBundle){
        commitAnswer(yesNoQuestionBundle);
    }

    // 提交答案
    private void commitAnswer(QuestionYesNoBundle yesNoQuestionBundle){
        // Wraps the single answer in answerList and adds a sync-timer timestamp, the actId and
        // ext.totalAnswerTime before committing as a QUESTION_YES_NO event. Both the reply and a
        // connection error are turned into a status code for dealPostAnswerResult.
        JsonArray jsonArray = new JsonArray();
        JsonObject answer = new JsonObject();
        answer.addProperty("queId", yesNoQuestionBundle.queId);
        answer.addProperty("queType", yesNoQuestionBundle.queType);
        answer.addProperty("score", yesNoQuestionBundle.userAnswerBundle.score);
        answer.addProperty("realScore", yesNoQuestionBundle.userAnswerBundle.realScore);
        answer.addProperty("answer", yesNoQuestionBundle.getUserAnswer());

        JsonObject postAnswerData = new JsonObject();
        postAnswerData.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        postAnswerData.addProperty("actId", interactModel.getActId());
        jsonArray.add(answer);
        postAnswerData.add("answerList", jsonArray);

        // totalAnswerTime is 0 when the inherited interactStartTimestamp is 0. Otherwise it is the
        // elapsed milliseconds divided by 1000 with truncation, so 125,900 ms elapsed gives 125.
        JsonObject ext = new JsonObject();
        //总答题时间 单位秒
        ext.addProperty("totalAnswerTime", interactStartTimestamp == 0 ? interactStartTimestamp : (SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() - interactStartTimestamp) / 1000);
        postAnswerData.add("ext", ext);
        InteractUtility.alLog(TAG,"sendMessage",postAnswerData.toString());

        InteractAnswerPomeloLogic.commit(postAnswerData, InteractEventType.QUESTION_YES_NO.getType(), new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                InteractUtility.alLog(TAG, "haveResponseMessage", message.toString());
                // A reply whose body has no readable integer code is treated as 400, the same code
                // used for a connection error.
                int code;
                try {
                    code = message.getBodyJson().getInt("code");
                } catch (Exception e) {
                    e.printStackTrace();
                    code = 400;
                }
                dealPostAnswerResult(code);
            }

            @Override
            public void connectError(EPomeloConnectError error) {
                dealPostAnswerResult(400);
            }
        });

    }

    private static final String POST_ANSWER_EXCEPTION = "提交答案错误！";
    private MutableLiveData<PostAnswerResult> postAnswerResultLiveData = new MutableLiveData<>();

    public MutableLiveData<PostAnswerResult> getPostAnswerResultLiveData() {
        return postAnswerResultLiveData;
    }

    /**
     * Publishes only while the stored model's event type is QUESTION_YES_NO; otherwise the reply
     * is dropped. Only code 200 counts as success, with an empty message, and any other code
     * carries POST_ANSWER_EXCEPTION. The value goes through LiveDataManager's main-thread setter
     * rather than setValue, because this runs from the Pomelo callback.
     */
    private void dealPostAnswerResult(int code) {
        if (interactModel.getInteractEventType() == InteractEventType.QUESTION_YES_NO) {
            PostAnswerResult answerResult = new PostAnswerResult();
            answerResult.isSuccess = code == 200;
            answerResult.message = code == 200 ? "" : POST_ANSWER_EXCEPTION;
            LiveDataManager.getInstance().setLiveDataValueInMainThread(postAnswerResultLiveData, answerResult);
        }
    }

    /**
     * Result posted after each answer commit; message is empty on success.
     */
    public static class PostAnswerResult {
        public boolean isSuccess;
        public String message;
    }
}
