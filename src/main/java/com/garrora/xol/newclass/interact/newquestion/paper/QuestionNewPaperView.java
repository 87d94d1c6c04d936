/*
 * Hosts a templated question that a PaperWebView renders, and keeps its PaperNewQuestionBundle in
 * step with what the page reports. initPaperData stores the bundle, pushes the question JSON, the
 * analysis flag and any cached answer into the web proxy, and forwards page events to a
 * PaperViewListener. getUserData later pulls the student's judged answer back, writes it into the
 * same bundle, scores it through judgeAnswer or judgeChildTasksAnswer, and hands the bundle to a
 * callback. setInfo supplies the activity ids that every log and tracking call reads, so calling
 * it first lets those records carry them. In PK mode submission comes from the commit button;
 * otherwise it comes from the page's finish event.
 */
package com.garrora.xol.newclass.interact.newquestion.paper;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.newquestion.util.QuestionTrackUtils;
import com.garrora.xol.newclass.interact.ui.question.view.BaseQuestionView;
import com.garrora.xol.newclass.interact.ui.question.view.GetUserDataCallBack;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.ChildQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.PaperQuestionBundle;
import com.tormetra.lele.interact.base.bundle.UserAnswerBundle;
import com.elbevio.basedatasupport.asm.MethodAgent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 模板题容器
 */
public class QuestionNewPaperView extends BaseQuestionView {
    /**
     * Found in initView; most methods below skip their proxy call while it is null.
     */
    private PaperWebView mPaperWebView;
    /**
     * Current question, set in initPaperData and rewritten in place by getUserData and the judging
     * methods; listeners and callbacks receive this same object.
     */
    private PaperNewQuestionBundle mPaperQuestionBundle;

    private TextView btnCommit;
    private LinearLayout LlCommit;
    /**
     * In PK mode submission comes from btnCommit instead of the page's onFinish event, and the
     * commit bar follows the analysis flag.
     */
    private boolean isPk;

    public QuestionNewPaperView(Context context) {
        super(context);
    }

    public QuestionNewPaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionNewPaperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public interface PaperViewListener {
        void onLoadFinish();

        void onTakePhoto(String url);

        void onPreviewPhoto(String src);

        void switchSubQues(String id);

        void onSubmit(PaperNewQuestionBundle baseQuestionBundle);
    }

    private PaperViewListener mPaperViewListener;

    public void setPaperViewListener(PaperViewListener paperViewListener) {
        mPaperViewListener = paperViewListener;
    }
    /**
     * Activity identity copied into every log record and tracking event; null until setInfo runs.
     */
    private String actId;
    private String actType;
    private String actVersion;

    /**
     * Read from the paper map's "queId" entry, not from the bundle's queId; getUserData uses it to
     * reject judge data for another question, and while it is null every reply is discarded.
     */
    String queId;


    /**
     * Reloads the page with the stored question data, the given analysis flag and the cached
     * answer; the bundle argument is not read, and any failure, including a missing stored bundle,
     * is only printed.
     */
    @Override
    public void setAnalysis(boolean isAnalysis, BaseQuestionBundle baseQuestionBundle) {
        if (mPaperWebView != null) {
            try {
                String userAnswerData = getUserAnswerFromBundle();
                String queData = GsonUtils.toJsonWithSerializeNulls(mPaperQuestionBundle.paper);
                mPaperWebView.getProxy().setQuestionData(queData)
                        .setAnalysis(isAnalysis)
                        .setCacheData(userAnswerData).load();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Refreshes only the page's cached answer, and only when the given bundle reports it was
     * answered; the answer text comes from the stored bundle, not from the argument.
     */
    public void setWebUserAnswerData(PaperQuestionBundle paperQuestionBundle) {
        if (!paperQuestionBundle.isAnswer()) {
            return;
        }
        if (mPaperWebView != null) {
            String userAnswerData = getUserAnswerFromBundle();
            mPaperWebView.getProxy().setCacheData(userAnswerData).load();
        }
    }

    /**
     * Turns the stored answer JSON into page cache text: a userData array becomes its JSON text,
     * an empty array or a missing answer gives "", and a userData object gives its "data" string.
     * Example: {"userData":{"data":"x"}} yields "x"; a userData that is neither array nor object
     * makes getJSONObject throw, and "" is returned.
     */
    private String getUserAnswerFromBundle() {
        JSONObject jsonObject = mPaperQuestionBundle.getPaperAnswer();
        String answerStr = "";
        if (jsonObject != null) {
            if (jsonObject != null && jsonObject.has("userData")) {
                Object object = jsonObject.opt("userData");
                if (object instanceof JSONArray) {
                    JSONArray jsonArray = (JSONArray)object;
                    if (jsonArray.length() == 0) {
                        answerStr = "";
                    } else {
                        answerStr = jsonArray.toString();
                    }
                } else {
                    try {
                        JSONObject object1 = jsonObject.getJSONObject("userData");
                        if (object1 != null && object1.has("data")) {
                            answerStr = object1.getString("data");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return answerStr;
    }

    /**
     * 模板题初始化数据
     */
    public void initPaperData(PaperNewQuestionBundle paperQuestionBundle, boolean isPk) {
        this.mPaperQuestionBundle = paperQuestionBundle;
        this.isPk = isPk;
        if (paperQuestionBundle != null && paperQuestionBundle.paper != null) {
            // The map entry must be a String or the cast throws.
            queId = (String) paperQuestionBundle.paper.get("queId");
        }
        aLiYunLog("initPaperData",paperQuestionBundle.queId,paperQuestionBundle.toString());
        QuestionTrackUtils.paperBeginLoad(actId,actType,paperQuestionBundle.queId);
        // The answer parsed from getPaperAnswer wins; the bundle's answer is only a fallback, and
        // for compound questions judgeChildTasksAnswer fills it with {"userData": judgeResult}.
        String userAnswerData = getUserAnswerFromBundle();
        String queData = GsonUtils.toJsonWithSerializeNulls(mPaperQuestionBundle.paper);
        //当前答案为空，但是存在答案，就用该答案
        if (TextUtils.isEmpty(userAnswerData) && !TextUtils.isEmpty(mPaperQuestionBundle.answer)) {
            userAnswerData = mPaperQuestionBundle.answer;
        }

        // The commit bar is only toggled in PK mode: hidden while analysis is shown, visible
        // otherwise; outside PK it keeps its layout state.
        if (isPk && LlCommit != null) {
            if (mPaperQuestionBundle.isShowAnalysis) {
                LlCommit.setVisibility(GONE);
            } else {
                LlCommit.setVisibility(VISIBLE);
            }
        }
        // Question data is serialized with nulls kept; the analysis flag and cache are set through
        // the proxy before load() is called last.
        mPaperWebView.getProxy().setQuestionData(queData).setAnalysis(mPaperQuestionBundle.isShowAnalysis)
                .setCacheData(userAnswerData).load();

        // The listener is attached after load() is started; its events read ids from the bundle
        // passed in here, while onFinish submits the field mPaperQuestionBundle.
        mPaperWebView.setListener(new IPaperRequestListener() {
            @Override
            public void onPaperFinish() {
                aLiYunLog("onPaperFinish",paperQuestionBundle.queId,"load完成");
                QuestionTrackUtils.paperRenderFinish(actId,actType,paperQuestionBundle.queId);
                if (mPaperViewListener != null) {
                    mPaperViewListener.onLoadFinish();
                }
            }

            @Override
            public void onFinish() {
                // Outside PK mode the page finishing is the submit trigger; in PK mode this event
                // is ignored and btnCommit submits instead.
                if (!isPk) {
                    if (mPaperViewListener != null) {
                        mPaperViewListener.onSubmit(mPaperQuestionBundle);
                    }
                }
            }

            @Override
            public void onPageFinish() {
                QuestionTrackUtils.pageLoadFinish(actId,actType,paperQuestionBundle.queId);
            }

            @Override
            public void onTakePhoto(String src) {
                if (mPaperViewListener != null) {
                    mPaperViewListener.onTakePhoto(src);
                }
            }

            @Override
            public void onPreviewPhoto(String src) {
                if (mPaperViewListener != null) {
                    mPaperViewListener.onPreviewPhoto(src);
                }
            }

            @Override
            public void onDeletePhoto() {

            }

            // A sub-question switch made on the page is logged and forwarded by id only.
            @Override
            public void switchSubQues(String questionId) {
                LogUtil.e("QuestionNewPaperView", () -> "switchSubQues:" + questionId);
                if (mPaperViewListener != null) {
                    mPaperViewListener.switchSubQues(questionId);
                }
            }
        });
    }

    public void uploadImage(JSONObject serverIds) {
        if (mPaperWebView != null) {
            mPaperWebView.getProxy().uploadImage(serverIds);
        }
    }

    //跟前端交互的接口、拿questionid、学生答案、学生作答数据
    public void getUserData(final boolean checkAll, final int position,final GetUserDataCallBack callBack) {
        // Without a page or bundle the request is only logged and callBack is never called;
        // position is not used for lookup, it is only handed back to callBack with the result.
        if (mPaperWebView == null || mPaperQuestionBundle == null) {
            aLiYunLog("getUserData","","mPaperWebView == " + mPaperWebView + " mPaperQuestionBundle == " + mPaperQuestionBundle);
            return;
        }
        Log.d("PAPER", "获取用户作答数据：" + position);
        QuestionTrackUtils.startJudge(actId,actType,mPaperQuestionBundle.queId);
        aLiYunLog("getUserData",mPaperQuestionBundle.queId,"获取用户作答数据：" + position);
        // checkAll goes through to the page unchanged; the page's reply comes back in onJudgeData.
        mPaperWebView.getProxy().getUserData(checkAll, new IProxy.CallBack() {
            @Override
            public void onJudgeData(final String judge) {
                Log.d("PAPER", "返回用户作答数据:" + position + "----" + judge);
                QuestionTrackUtils.judgeSuccess(actId,actType,mPaperQuestionBundle.queId);
                aLiYunLog("getUserData",mPaperQuestionBundle.queId,"返回的元数据：" + judge);
                try {

                    // Rejects replies for another question: with queId "q1", judge text lacking
                    // "q1" returns here, while null, the text "null" or text containing "q1" go
                    // on. No callback fires on a rejected reply.
                    if (queId == null || (judge != null && !TextUtils.equals("null",judge) && !judge.contains(queId))) {
                        aLiYunLog("getUserData",mPaperQuestionBundle.queId,"返回的答题数据和当前题号不一致：" + judge + " queId" + queId);
                        return;
                    }
                    // Non-empty judge JSON replaces the stored answer and is then scored; compound
                    // questions are scored per child, the others from the top-level judgeResult.
                    if (!TextUtils.isEmpty(judge) && !TextUtils.equals("null",judge)) {
                        JSONObject jsonObject = new JSONObject(judge);
                        mPaperQuestionBundle.setPaperAnswer(jsonObject);


                        // queType must be non-null, or equals throws and the outer catch logs it
                        // without calling back.
                        if (mPaperQuestionBundle.queType.equals("compound")) {
                            judgeChildTasksAnswer();
                        } else {
                            judgeAnswer();
                        }

                    } else {
                        try {
                            // An empty reply clears the stored answer, except that a subjective
                            // question that already had one keeps a non-null answer whose userData
                            // holds an empty data array and isAnwserData false.
                            if (mPaperQuestionBundle.queType.equals("subjective") && mPaperQuestionBundle.getPaperAnswer()
                                    != null) {
                                JSONObject jsonObject = new JSONObject();
                                JSONObject jsonObject1 = new JSONObject();
                                JsonArray jsonArray = new JsonArray();
                                jsonObject1.put("data", jsonArray);
                                jsonObject1.put("isAnwserData", false);
                                jsonObject.put("userData", jsonObject1);
                                mPaperQuestionBundle.setPaperAnswer(jsonObject);
                            } else {
                                mPaperQuestionBundle.setPaperAnswer(null);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    // The callback gets the same, now updated bundle; a failure anywhere above
                    // skips it and is only logged.
                    if (callBack != null) {
                        callBack.userData(mPaperQuestionBundle, position);
                    }
                    aLiYunLog("getUserData",mPaperQuestionBundle.queId,"端上处理完：" + mPaperQuestionBundle.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    aLiYunLog("getUserData",mPaperQuestionBundle.queId,"数据异常：" + e.toString());
                }
            }
        });
    }

    /**
     * 添加是否作答过
     */
    private void judgeAnswer() {
        // Scores a non-compound answer from judgeResult[0].judge, where -2 is unanswered, 1 right
        // and anything else wrong. All right gives score 100 and isRight true; any wrong mark
        // gives 0; all unanswered or an empty judge list gives -1; right mixed with unanswered
        // gives 0. Example [1,-2]: rightCount 1, unansweredCount 1, so maybeRight takes
        // noWrongJudge (true) and the final check sets the score to 0, leaving isRight false.
        if (mPaperQuestionBundle == null || mPaperQuestionBundle.getPaperAnswer() == null) {
            return;
        }
        boolean result = false;
        try {
            JSONArray judgeResults = mPaperQuestionBundle.getPaperAnswer().getJSONArray("judgeResult");
            int judgeResultCount = judgeResults.length();
            // An empty judgeResult makes getJSONObject(0) throw right after, so the catch sets the
            // score to -1.
            boolean noWrongJudge = judgeResultCount >= 1;
            JSONArray judges = judgeResults.getJSONObject(0).getJSONArray("judge");
            int judgeCount = judges.length();
            if (judgeCount < 1) {
                noWrongJudge = false;
            }
            int rightCount = 0;
            int unansweredCount = 0;

            // -2 表示未作答，1 表示正确，其他值表示错误
            for (int j = 0; j < judgeCount; ++j) {
                int judge = (int) judges.get(j);
                if (judge == -2) {
                    ++unansweredCount;
                } else if (judge == 1) {
                    ++rightCount;
                } else {
                    // The first wrong mark ends the scan, so later marks are not counted.
                    mPaperQuestionBundle.userAnswerBundle.score = 0;
                    noWrongJudge = false;
                    break;
                }
            }

            boolean maybeRight = true;
            // With an empty judge list rightCount equals judgeCount (0 == 0), so 100 is set here
            // and then overwritten with -1 below.
            if (rightCount == judgeCount) {
                mPaperQuestionBundle.userAnswerBundle.score = 100;
            } else {
                maybeRight = noWrongJudge;
            }
            if (unansweredCount == judgeCount) {
                mPaperQuestionBundle.userAnswerBundle.score = -1;
                maybeRight = false;
            }
            // maybeRight reaches here true only when no mark was wrong; unanswered parts then cap
            // the score at 0 and keep result false, so isRight is true only when every mark is 1.
            if (maybeRight && unansweredCount > 0) {
                mPaperQuestionBundle.userAnswerBundle.score = 0;
            } else {
                result = maybeRight;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mPaperQuestionBundle.userAnswerBundle.score = -1;
            aLiYunLog("getUserData",mPaperQuestionBundle.queId,"数据异常：" + e.toString());
        }
        mPaperQuestionBundle.isRight = result;
    }

    /**
     * 添加是否作答过（子题）
     */
    public void judgeChildTasksAnswer() {
        // Without child tasks nothing changes, isRight included.
        if (mPaperQuestionBundle.childTasks == null) {
            return;
        }

        JSONObject paperUserDataJson = mPaperQuestionBundle.getPaperAnswer();
        if (paperUserDataJson != null) {
            try {

                Object userData = paperUserDataJson.opt("userData");
                // Only an array-shaped userData is scored; otherwise scoring is skipped and
                // isRight is still recomputed below from the children's existing flags.
                if (userData != null && userData instanceof JSONArray) {

                    JSONArray array = paperUserDataJson.optJSONArray("userData");
                    JSONArray result = paperUserDataJson.getJSONArray("judgeResult");
                    // These returns leave the whole method, so isRight is not recomputed; userData
                    // must have at least as many entries as judgeResult to go on.
                    if (array == null || array.length() == 0) {
                        return;
                    }
                    if (result == null || result.length() == 0) {
                        return;
                    }
                    if (array.length() < result.length()) {
                        return;
                    }
                    // Stores the judge results as the bundle's answer, which initPaperData falls
                    // back to when no cached answer is parsed.
                    JSONObject correctJson = new JSONObject();
                    correctJson.put("userData", result);
                    mPaperQuestionBundle.answer = correctJson.toString();

                    // Entry i of userData is paired with entry i of judgeResult; each child whose
                    // queId matches gets that entry's "data" as its answer and is judged with the
                    // paired result, and unmatched children keep their previous score.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject itemJson = array.optJSONObject(i);
                        JSONObject resultJson = result.optJSONObject(i);
                        String queId = itemJson.optString("queId");
                        for (int j = 0; j < mPaperQuestionBundle.childTasks.size(); j++) {
                            if (mPaperQuestionBundle.childTasks.get(j).queId.equals(queId)) {
                                mPaperQuestionBundle.childTasks.get(j).answer = itemJson.optString("data", "");
                                judgeChildAnswer(mPaperQuestionBundle.childTasks.get(j), resultJson);
                            }

                        }
                    }
                    if (mPaperQuestionBundle.userAnswerBundle == null) {
                        mPaperQuestionBundle.userAnswerBundle = new UserAnswerBundle();
                        mPaperQuestionBundle.userAnswerBundle.queId = mPaperQuestionBundle.queId;
                    }
                    // Parent score is -1 if any child is -1, 100 only when the sum is 100 per
                    // child, else 0. Example with three children at 100, 100 and 0: sum 200
                    // against 300 gives 0; an empty child list gives 0 against 0 and so 100.
                    boolean hasUnscoredChild = false;
                    int scoreSum = 0;
                    for (int i = 0; i < mPaperQuestionBundle.childTasks.size(); i++) {
                        if (mPaperQuestionBundle.childTasks.get(i).score == -1) {
                            hasUnscoredChild = true;
                        }
                        scoreSum = scoreSum + mPaperQuestionBundle.childTasks.get(i).score;
                    }
                    if (hasUnscoredChild) {
                        mPaperQuestionBundle.userAnswerBundle.score = -1;
                    } else {
                        boolean allFullMarks = scoreSum == mPaperQuestionBundle.childTasks.size() * 100;
                        if (allFullMarks) {
                            mPaperQuestionBundle.userAnswerBundle.score = 100;
                        } else {
                            mPaperQuestionBundle.userAnswerBundle.score = 0;
                        }
                    }
                }

            } catch (Exception e) {
                // A missing judgeResult or any other failure is only logged; isRight is still
                // recomputed below.
                LogUtil.d(() -> " 填充子题答案 userData   Exception " + e);
            }
        }

        // The parent isRight is true only when every child isRight; an empty child list counts as
        // true.
        int rightNum = 0;
        for (int i = 0; i < mPaperQuestionBundle.childTasks.size(); i++) {
            if (mPaperQuestionBundle.childTasks.get(i).isRight) {
                rightNum++;
            }
        }
        mPaperQuestionBundle.isRight = rightNum == mPaperQuestionBundle.childTasks.size();
    }

    /**
     * Uses the same marks as judgeAnswer, but childScore starts at -1: all 1 gives 100 and isRight
     * true, any wrong mark gives 0, all -2 or an empty list gives -1. Right mixed with unanswered,
     * e.g. [1,-2], matches no branch and keeps -1, which then makes the parent score -1 too. A
     * missing judge array leaves the child untouched.
     */
    private void judgeChildAnswer(ChildQuestionBundle childQuestionBundle, JSONObject resultJson) {
        try {
            JSONArray judges = resultJson.getJSONArray("judge");
            int judgeCount = judges.length();
            boolean isRight;
            int rightCount = 0;
            int unansweredCount = 0;
            int childScore = -1;

            // -2 表示未作答，1 表示正确，其他值表示错误
            for (int j = 0; j < judgeCount; ++j) {
                int judge = (int) judges.get(j);
                if (judge == -2) {
                    ++unansweredCount;
                } else if (judge == 1) {
                    ++rightCount;
                } else {
                    childScore = 0;
                    break;
                }
            }

            boolean allRight = rightCount == judgeCount;
            if (allRight) {
                childScore = 100;
                isRight = true;
            } else {
                isRight = false;
            }
            if (unansweredCount == judgeCount) {
                childScore = -1;
                isRight = false;
            }
            if (isRight && unansweredCount > 0) {
                childScore = 0;
                isRight = false;
            }
            childQuestionBundle.isRight = isRight;
            childQuestionBundle.score = childScore;
            // A missing answer bundle is created, keyed by the child's queId, so the score can be
            // stored.
            if (childQuestionBundle.userAnswerBundle == null) {
                childQuestionBundle.userAnswerBundle = new UserAnswerBundle();
                childQuestionBundle.userAnswerBundle.queId = childQuestionBundle.queId;
            }
            childQuestionBundle.userAnswerBundle.score = childScore;
        } catch (JSONException e) {

        }
    }


    /**
     * Releases the web view itself, while shutdownAudioAndVideo and clearPaper only act on its
     * proxy.
     */
    @Override
    public void release(){
        mPaperWebView.release();
    }

    @Override
    public void shutdownAudioAndVideo(){
        if(mPaperWebView != null){
            mPaperWebView.getProxy().dispose();
        }
    }

    /**
     * QuestionPaperRecycleManager calls this before putting the view back in its pool.
     */
    public void clearPaper(){
        if(mPaperWebView != null){
            mPaperWebView.getProxy().clear();
        }
    }

    @Override
    public void start() {
    }

    @Override
    public int getLayout() {
        return R.layout.online_xolsc_new_paper;
    }

    @Override
    public void initView() {
        // initPaperData and the click handler rely on these fields being bound here.
        mPaperWebView = (PaperWebView) findViewById(R.id.paper_web);
        LlCommit = (LinearLayout) findViewById(R.id.ll_commit);
        btnCommit = (TextView) findViewById(R.id.btn_commit);
        btnCommit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // While the tracking switch is on, a click is only recorded and nothing is
                // submitted.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // Button submission is limited to PK mode; other modes submit from the page's
                // onFinish.
                if (isPk) {
                    if (mPaperViewListener != null) {
                        mPaperViewListener.onSubmit(mPaperQuestionBundle);
                    }
                }
            }
        });
    }


    public void setInfo(String actId, String actType, String actVersion){
        this.actId = actId;
        this.actType = actType;
        this.actVersion = actVersion;
    }

    /**
     * Every record carries the current actId, actType and actVersion, so records written before
     * setInfo have null ids.
     */
    private void aLiYunLog(String subModule,String queId,String content){
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = "QuestionNewPaperView";
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = content;
        aliyunLogModel.actId = actId;
        aliyunLogModel.actType = actType;
        aliyunLogModel.actVersion = actVersion;
        aliyunLogModel.queId = queId;

        AliyunLogManager.log(aliyunLogModel);
    }

    public void scrollToQuestion(String queId) {
        if (mPaperWebView != null) {
            mPaperWebView.getProxy().scrollToQuestion(queId);
        }
    }
}
