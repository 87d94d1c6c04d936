/*
 * Runs one round of a timed choice question inside a live class. The interaction framework calls
 * start, stop, finish, clear, revert and answer; these forward question loading and answer
 * submission to QuestionOnceChoiceVM, and the fragment reacts to the ViewModel's LiveData
 * outcomes. start builds tracking parameters from the event map, asks the ViewModel to load the
 * first question, then shows the avatar bubbles and raises the live area. A right or wrong result
 * posts a shared feedback bundle on the LiveDataBus and replaces the question view with a panel
 * that shows the correct answer and the student's answer. After a successful submit, a handler
 * message hides that panel 2200 ms later, lowers the live area and notifies the answer listener.
 * start, stop and revert dereference mRootView and its child views, so they rely on initView
 * having run first; initData creates the handler.
 */
package com.garrora.xol.newclass.interact.questiononcechoice.view;

import android.graphics.Color;
import android.graphics.RectF;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.UIHandler;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.base.manager.InteractAnswerListener;
import com.garrora.xol.newclass.interact.base.manager.InteractLisenter;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.model.logic.InteractEventAliLogLogic;
import com.garrora.xol.newclass.interact.base.view.BaseInteractFragment;
import com.garrora.xol.newclass.interact.databinding.OnlineXolscInteractFragmentQuestionOnceChoiceBinding;
import com.garrora.xol.newclass.interact.questiononcechoice.model.logics.QuestionOnceChoiceTrackLogic;
import com.garrora.xol.newclass.interact.questiononcechoice.view.subview.QuestionChoiceViewNew;
import com.garrora.xol.newclass.interact.questiononcechoice.vm.QuestionOnceChoiceVM;
import com.garrora.xol.newclass.interact.ui.ShowAnswerToast;
import com.garrora.xol.newclass.interact.ui.feedback.FeedbackView;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.ChoiceQuestionBundle;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.newclassroom.incentive.AnswerFeedbackBundle;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.online.ui.bubbles.BubbleView;
import com.garrora.xol.newclass.online.ui.bubbles.model.BubbleBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新互动-限时答题（单轮选择题）
 */
public class QuestionOnceChoiceFragment extends BaseInteractFragment<OnlineXolscInteractFragmentQuestionOnceChoiceBinding,QuestionOnceChoiceVM> implements InteractAnswerListener {


    private static final String TAG = "QuestionOnceChoiceFragment";
    /**
     * Subview that shows the options and the countdown and submits answers; its events come back
     * through the listener set in initListener.
     */
    private QuestionChoiceViewNew mQuestionChoiceView;
    // 互动类型
    private InteractEventType mInteractType;
    //互动事件类型
    private InteractEventType interactEventType;
    /**
     * Root of the inflated binding. finish uses its visibility to tell whether the question is
     * still on screen.
     */
    private ViewGroup mRootView;

    /**
     * Called with onAnswer(false) when the result panel is dismissed and when the student did not
     * take part; cleared in onDestroyView.
     */
    private OnAnswerListener mOnAnswerListener;

    /**
     * Shows avatar bubbles for students who answered, fed by answer(); hidden on stop, countdown
     * end, submit success and clear.
     */
    private BubbleView mBubbleView;
    //是否开启头像提交
    private boolean isOpenBubbleChoice=true;
    //埋点用参数
    private HashMap<String, String> mTrackMap;

    /**
     * Width in pixels of the live picture, taken from the sticky "live_position" RectF. It stays 0
     * until the first value arrives and is read only by setMargin.
     */
    private int vWidth;

    /**
     * Created in initData; delays hiding the result panel after a successful submit.
     */
    private UIMyHandler handler;

    private ShowAnswerToast showAnswerToast;//学生答案、结果弹窗

    /**
     * Starts 500 px below its resting place; slides to 0 when a result is shown and is reset to
     * 500 when hidden.
     */
    private ConstraintLayout clAnswers;//答案结果

    private FeedbackView showNoAnswerFeedback;

    private String myAnswer;//我的答案

    @Override
    public int setLayout() {
        return R.layout.online_xolsc_interact_fragment_question_once_choice;
    }

    /**
     * 公共方法开始
     * @param interactModel
     */
    @Override
    public void start(InteractModel interactModel){//开始互动
        // Built before the question starts so that later tracking calls (receive, select, submit,
        // end) carry func_id and func_source.
        setTrackMap(interactModel.getData());
        //开始
        startPresenter(interactModel.getData(),interactModel.getInteractEventType());
        // false only when the server config lists this interaction type as forbidden for bubbles
        // (see initData).
        if(isOpenBubbleChoice){
            showBubbleView();
        }
        // finish later checks this visibility to decide whether to hide the root and record the
        // question end.
        mRootView.setVisibility(View.VISIBLE);
        //上移直播画面
        moveUpLive();
    }

    @Override
    public void stop(InteractModel interactModel) {//结束互动
        // Hides the subview and the bubbles but leaves mRootView visible; hiding the root is done
        // in finish.
        QuestionOnceChoiceTrackLogic.questionEnd(getTrackMap());
        mQuestionChoiceView.hideView();
        hideBubbleView();
    }

    @Override
    public void finish(InteractModel interactModel) {//销毁
        // The root is hidden and the end event recorded only while the root is still visible, so a
        // root already hidden by a reconnect STOP skips the event.
        if(mRootView.getVisibility()==View.VISIBLE){
            mRootView.setVisibility(View.GONE);
            QuestionOnceChoiceTrackLogic.questionEnd(getTrackMap());
        }
        // The subview is destroyed before the fragment removes itself.
        mQuestionChoiceView.destroy();
        removeFragment();
    }

    @Override
    public void clear(InteractModel interactModel) {//清除互动数据
        hideBubbleView();
        // Only the choice-question type clears the subview; other types only hide bubbles before
        // removal.
        switch (interactModel.getInteractEventType()) {
            case QUESTION_ONCE_CHOICE: {
                mQuestionChoiceView.clear();
                break;
            }
            default: {
                break;
            }
        }
        removeFragment();
    }
    @Override
    protected void revert(InteractModel interactModel) {//断线重连 互动数据复原
        // The first stored interaction decides the type. revertChoiceInteract then reads the last
        // entry for the state. An empty list throws at get(0).
        RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
        RevertInteractMessage.InteractMessage interactMessge = revertInteractMessage.interaction.get(0);
        if(InteractEventType.QUESTION_ONCE_CHOICE.getType().equals(interactMessge.type)) {
            // mInteractType is set only here, so onDestroyView destroys the subview only for
            // fragments restored through this path.
            mInteractType=InteractEventType.QUESTION_ONCE_CHOICE;
            //选择题
            revertChoiceInteract(revertInteractMessage);
        }
    }

    @Override
    public void answer(InteractModel interactModel) {//回显学生回答信息
        // Each answer event echoes one student's avatar and name as a bubble, unless bubbles are
        // turned off.
        if(isOpenBubbleChoice){
            addBubbleView(interactModel.getData());
        }
    }

    @Override
    public void finishInteractPlayBack() {
        // Playback paths reuse the model already held by the ViewModel instead of receiving one.
        finish(getBaseVM().getInteractModel());
    }

    @Override
    public void stopInteractPlayBack() {
        stop(getBaseVM().getInteractModel());
    }

    /**
     * *********************初始化 ViewModel  视图*******************************************
     */
    @Override
    protected void initViewModel() {
        // The ViewModel is scoped to this fragment, so it lives as long as the fragment does.
        viewModel = ViewModelProviders.of(this).get(QuestionOnceChoiceVM.class);
    }

    @Override
    protected OnlineXolscInteractFragmentQuestionOnceChoiceBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent container; the framework attaches the root.
        return OnlineXolscInteractFragmentQuestionOnceChoiceBinding.inflate(inflater);
    }


    @Override
    public void initLiveData() {
        super.initLiveData();
        // Each ViewModel LiveData is mapped to one private handler below; observers are tied to
        // this fragment's lifecycle.
        getBaseVM().getOnChoiceQuestion().observe(this, new Observer<ChoiceQuestionBundle>() {
            @Override
            public void onChanged(ChoiceQuestionBundle choiceQuestionBundle) {
                onChoiceQuestion(choiceQuestionBundle);
            }
        });
        //获取限时答题题目错误
        getBaseVM().getOnChoiceQuestionErr().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                onChoiceQuestionErr();
            }
        });
        //限时答题提交成功
        getBaseVM().getOnPostChoiceAnswerSuccess().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                onPostChoiceAnswerSuccess();
            }
        });
        //限时答题提交失败
        getBaseVM().getOnPostChoiceAnswerErr().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                onPostChoiceAnswerErr(s);
            }
        });
        // Fires when the student did not answer; leads to a shared "not joined" feedback.
        getBaseVM().getOnNoAnswer().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                onNoAnswer();
            }
        });
        // The string payload is the correct answer, passed on as answerPic and shown after "正确答案:
        // ".
        getBaseVM().getOnChoiceAnswerRight().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                onChoiceAnswerRight(s);
            }
        });
        //回答错误
        getBaseVM().getOnChoiceAnswerErr().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                onChoiceAnswerErr(s);
            }
        });
    }


    public void setInteractlisenter(InteractLisenter interactlisenter) {
        // Stored in the field inherited from the base fragment.
        this.interactlisenter = interactlisenter;
    }



    @Override
    public void initData() {
        try{
            // Any null link in this config chain throws and is caught below, leaving
            // isOpenBubbleChoice at its default true.
            if(AppGlobal.getInstance().getServerConfig().mInteactionConfig.interactStateConfig.classroomBubble.mForbidenInteract
                    .contains(InteractEventType.QUESTION_ONCE_CHOICE.getType())){
                isOpenBubbleChoice = false;
            }
            // Logs the chosen bubble setting once per initData.
            AliyunLogManager.logger().addMainModule("QuestionOnceChoiceFragment")
                    .addSubModule("initData")
                    .addContent("isOpenBubbleChoice:"+isOpenBubbleChoice)
                    .log();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Sticky observation delivers the latest live position even if it was posted before this
        // fragment subscribed.
        LiveDataBus.get()
                .withSticky("live_position", RectF.class)
                .observe(this, new Observer<RectF>() {
                    @Override
                    public void onChanged(RectF value) {
                        // The float width is truncated toward zero, e.g. 810.6 becomes 810.
                        vWidth = (int) value.width();
                    }
                });

        // onPostChoiceAnswerSuccess checks this for null before sending the delayed message.
        handler = new UIMyHandler(this);

    }

    @Override
    public void initView() {
        mRootView = binding.getRoot();
        mQuestionChoiceView = mRootView.findViewById(R.id.view_choice_question);
        mBubbleView=mRootView.findViewById(R.id.bubbles);
        showAnswerToast = mRootView.findViewById(R.id.show_answer);
        clAnswers = mRootView.findViewById(R.id.cl_answers);
        // The answer panel is pushed 500 px down so that showing it can animate it up to 0.
        clAnswers.setTranslationY(500f);
        //下移直播画面
        moveDownLive(500);
        // The listener must be set after mQuestionChoiceView is found above.
        initListener();


    }
    private void initListener(){
        // Single and multi submit go to the same ViewModel call; the bundle already carries the
        // selection.
        mQuestionChoiceView.setQuestionEventListener(new QuestionChoiceViewNew.QuestionOnceChoiceListener() {

            @Override
            public void onMultiSubmit(ChoiceQuestionBundle choiceQuestionBundle) {
                getBaseVM().postChoiceAnswer(choiceQuestionBundle);
            }

            @Override
            public void onSingleSubmit(ChoiceQuestionBundle choiceQuestionBundle) {
                getBaseVM().postChoiceAnswer(choiceQuestionBundle);
            }

            @Override
            public void onCountDownFinish() {
                // Countdown end only hides bubbles; the result or no-answer events come from the
                // ViewModel.
                hideBubbleView();
            }

            @Override
            public void onMultiSelect() {
                // Each select and unselect in a multi-choice question is tracked with the current
                // tracking map, which may be null.
                QuestionOnceChoiceTrackLogic.questionSelect(getTrackMap());
            }

            @Override
            public void onMultiUnselect() {
                QuestionOnceChoiceTrackLogic.questionUnselect(getTrackMap());
            }
        });


    }
    private void setTrackMap(Map mapData){
        // A null map keeps the previous tracking map unchanged.
        if(mapData==null){
            return;
        }
        mTrackMap = new HashMap<>();
        try{
            // A non-String value throws ClassCastException, and the whole map is reset to null.
            // Missing keys simply store null values.
            mTrackMap.put("func_id",(String)mapData.get("actId"));
            mTrackMap.put("func_source",(String)mapData.get("online_client_tutor"));
        }catch (Exception e){
            e.printStackTrace();
            mTrackMap = null;
        }
    }

    private HashMap<String, String> getTrackMap() {
        return mTrackMap;
    }
    private String getActId(){
        // Returns an empty string when no tracking map exists, otherwise the stored "actId" value,
        // which may itself be null.
        if(mTrackMap==null){
            return "";
        }
        return mTrackMap.get("func_id");
    }
    //显示用户头像泡泡
    private void addBubbleView(Map mapData){
        // Needs a nested "stuInfo" map holding "stuName" and "avatar"; without it no bubble is
        // shown.
        if(mapData==null){
            return;
        }
        Map stuInfo=(Map)mapData.get("stuInfo");
        if(stuInfo==null){
            return;
        }
        BubbleBean bubbleBean=new BubbleBean();
        bubbleBean.name=(String)stuInfo.get("stuName");
        bubbleBean.pathUrl=(String)stuInfo.get("avatar");
        // Each call starts one bubble for one student.
        mBubbleView.startBubble(bubbleBean);
    }

    private void showBubbleView(){
        mBubbleView.setVisibility(View.VISIBLE);
    }
    private void hideBubbleView(){
        // The bubble animation is stopped before the view is hidden.
        mBubbleView.stopBubble();
        mBubbleView.setVisibility(View.GONE);
    }
    /**
     * *********************限时答题 开始*******************************************
     */
    /**
     * 开始限时答题
     */
    private void startPresenter(Map mapData,InteractEventType interactEventType) {
        // Only the first id of "queIds" is used. A missing, non-list or empty value aborts without
        // starting the question.
        List<String> questionList = getQuestionList(mapData);
        if (questionList == null || questionList.size() == 0) {
            return;
        }
        // The first question id is sent as actId, while the map's "actId" becomes cardId.
        String actId = questionList.get(0);
        String actTempId = (String) mapData.get("actTempId");
        String cardId = (String) mapData.get("actId");
        boolean isUnlimited = isUnlimitedPauseInteract(mapData);
        // The first argument is always 0 here and on reconnect.
        getBaseVM().start(0, cardId, actTempId, actId,interactEventType,isUnlimited);
        // The lambda builds the string only when the log call evaluates it.
        LogUtil.d("haom", () -> {
            return "startPresenter model " + mapData.toString();
        });

    }
    /**
     * 互动答题是否开启暂停功能且暂停时间为无限暂停
     * @param mapData
     * @return
     */
    private boolean isUnlimitedPauseInteract(Map mapData){
        boolean isUnlimited=false;
        boolean unLinmited=false;
        boolean isPauseInteract=false;
        if(mapData!=null){
            try {
                // Unboxing a missing key throws NullPointerException, which is caught. A value
                // read before the failure keeps its result, e.g. {unlimited:true} with no "pause"
                // leaves unLinmited true and isPauseInteract false.
                unLinmited=(boolean)mapData.get("unlimited");
                isPauseInteract=(boolean)mapData.get("pause");
            }catch (Exception e){
                InteractUtility.alLog("QuestionOnceChoiceFragment",
                        "isUnlimitedPauseInteract",InteractUtility.getLogString(e));
            }
        }
        // Both flags must be true, e.g. {pause:true, unlimited:true} gives true, while
        // {pause:true, unlimited:false} gives false.
        if(isPauseInteract&&unLinmited){
            isUnlimited=true;
        }
        return isUnlimited;
    }
    /**
     * *********************限时答题 断线重连*******************************************
     */
    private void revertChoiceInteract(RevertInteractMessage revertInteractMessage){
        // The last stored interaction holds the current state (START or STOP) of the question.
        int lastIndex = revertInteractMessage.interaction.size()-1;
        RevertInteractMessage.InteractMessage interactMessage = revertInteractMessage.interaction.get(lastIndex);
        if (interactMessage.module.equals(InteractEventState.START.getState())) {
            mRootView.setVisibility(View.VISIBLE);
            // If the stored upstream message already has an "ANSWER" entry, the root is shown but
            // the question is not loaded again.
            if(isAnswer(revertInteractMessage)){
                return;
            }
            // Same first-question rule as startPresenter, read from the stored body message.
            List<String> questionList = getQuestionList(interactMessage.bodyMessage);
            if (questionList == null || questionList.size() == 0) {
                return;
            }
            String  actId =questionList.get(0);
            String cardId=(String) interactMessage.bodyMessage.get("actId");
            String actTempId = (String) interactMessage.bodyMessage.get("actTempId");
            if(isOpenBubbleChoice){
                showBubbleView();
            }
            //上移直播画面
            moveUpLive();
            // Tracking parameters are rebuilt from the stored body because start() was not called
            // for this question.
            setTrackMap(interactMessage.bodyMessage);
            // A restored question always passes false for unlimited pause, unlike start, which
            // reads the flags from the map.
            getBaseVM().start(0, cardId, actTempId, actId, InteractEventType.QUESTION_ONCE_CHOICE,false);
            AliyunLogManager.logger().addMainModule("QuestionOnceChoiceFragment").addSubModule("revertChoiceInteract").addObjContent(interactMessage.bodyMessage).log();
        } else if (interactMessage.module.equals(InteractEventState.STOP.getState())) {
            // A stopped question is torn down and the root hidden, so a later finish skips its end
            // event.
            mQuestionChoiceView.destroy();
            mRootView.setVisibility(View.GONE);
            hideBubbleView();
            AliyunLogManager.logger().addMainModule("QuestionOnceChoiceFragment").addSubModule("revertChoiceInteract").addObjContent(interactMessage.module).log();
        }
    }
    /**
     * 获取QuestionList数据
     * @param data
     * @return
     */
    private List<String> getQuestionList(Map data) {
        List<String>  questionList = null;
        try{
            // The cast checks only that the value is a List; element types are not checked. A null
            // data map throws NullPointerException, which is caught, and null is returned.
            questionList = (List<String>)data.get("queIds");
        }catch (Exception e){
            e.printStackTrace();
        }
        return questionList;
    }

    /**
     * 判断是否答题
     * @param revertInteractMessage
     * @return
     */
    private boolean isAnswer(RevertInteractMessage revertInteractMessage){
        // Any non-null "ANSWER" entry counts as already answered; its content is not inspected.
        if(revertInteractMessage.upMessage==null){
            return false;
        }
        Object choiceAnswer = revertInteractMessage.upMessage.get("ANSWER");
        if(choiceAnswer!=null){
            return true;
        }
        return false;
    }
    //显示限时答题数据列表
    private void onChoiceQuestion(ChoiceQuestionBundle data) {
        // Receipt is tracked with status "1" only once the question has actually been shown.
        mQuestionChoiceView.showChoiceQuestion(data);
        // 领取成功埋点
        QuestionOnceChoiceTrackLogic.questionReceive("1",getTrackMap());
        //阿里云日志
        InteractEventAliLogLogic.logShowInteractEvent("QuestionOnceChoiceFragment");
    }

    //限时答题题目错误
    private void onChoiceQuestionErr() {
        // Only logs; the question view is left as it is.
        LogUtil.d(() -> {
            return "没有获取到题目信息";
        });
        AliyunLogManager.logger().addMainModule("QuestionOnceChoiceFragment").addSubModule("onChoiceQuestionErr").log();
    }
    //限时答题提交成功
    private void onPostChoiceAnswerSuccess() {
        hideBubbleView();
        LogUtil.d(() -> {
            return "onPostChoiceAnswerSuccess";
        });
        AliyunLogManager.logger().addMainModule("QuestionOnceChoiceFragment").addSubModule("onPostChoiceAnswerSuccess").log();
        // Bubbles are hidden and the submit controls removed right away. The result panel appears
        // through the right or wrong LiveData.
        if(mQuestionChoiceView!=null){
            mQuestionChoiceView.hideSubmitView();
        }
        if(handler!=null){
            LogUtil.d("haom",() -> {
                return "dealAnswerEvent sendMessageDelayed ";
            });
            // what = 1 is the only case UIMyHandler handles. After 2200 ms it hides the result
            // panel and lowers the live area.
            Message message = new Message();
            message.what =1;
            handler.sendMessageDelayed(message,2200);
        }
    }
    //限时答题提交失败
    private void onPostChoiceAnswerErr(String errMsg) {
        // The error text is passed to the subview, which handles the retry state.
        mQuestionChoiceView.onSubmitErr(errMsg);
        AliyunLogManager.logger().addMainModule("QuestionOnceChoiceFragment").addSubModule("onPostChoiceAnswerErr").log();
    }
    //回答正确
    private void onChoiceAnswerRight(String  answerPic) {
        // Right and wrong answers run the same steps and differ only in the isRight flag and the
        // tracking status "1" or "0".
        mQuestionChoiceView.setChooseAnswerState();
        mQuestionChoiceView.resetSingleChoice();
        setRightTextViewDisplay(true,answerPic,true);
        //提交答案埋点action_status: 1-回答正确、0-回答错误
        QuestionOnceChoiceTrackLogic.questionSubmit("1",getTrackMap());
    }
    //回答错误
    private void onChoiceAnswerErr(String  answerPic) {
        mQuestionChoiceView.setChooseAnswerState();
        mQuestionChoiceView.resetSingleChoice();
        setRightTextViewDisplay(true,answerPic,false);
        QuestionOnceChoiceTrackLogic.questionSubmit("0",getTrackMap());
    }

    //未参与选择题
    private void onNoAnswer() {
        // No result panel is shown for a missed question, only the shared feedback.
        showNoAnswer();
    }

    @Override
    public void setOnAnswerListener(OnAnswerListener listener) {
        this.mOnAnswerListener = listener;
    }

    public OnAnswerListener getOnAnswerListener() {
        return mOnAnswerListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only set by revert, so fragments started normally rely on finish or clear to destroy the
        // subview.
        if (mInteractType != null) {
            switch (mInteractType) {
                case QUESTION_ONCE_CHOICE: {
                    mQuestionChoiceView.destroy();
                    break;
                }
                default: {
                    break;
                }
            }
        }
        // Bubbles are stopped whatever the interaction type; the listener is dropped so no
        // callback reaches a destroyed view.
        mBubbleView.stopBubble();
        mOnAnswerListener = null;
    }

    /**
     * 显示正确答案与学生答案
     * @param isShow 是否显示
     * @param answer 正确答案
     * @param isRight 是否回答正确
     */
    public void setRightTextViewDisplay(boolean isShow, String answer, boolean isRight) {
        // Showing posts the feedback first, then swaps the question view for the answer panel.
        if (isShow) {
            showRightWrongFeedback(isRight);
            if(mQuestionChoiceView!=null){
                mQuestionChoiceView.setVisibility(View.GONE);
            }
            if (clAnswers != null) {
                clAnswers.setVisibility(View.VISIBLE);
                //动画效果
                clAnswers.animate().setDuration(200).translationY(0);

                //学生答案
                setAnswersDisplay(answer, isRight);
            }
        } else {
            // Hiding resets the panel to 500 px down so the next show animates up again.
            if (clAnswers != null) {
                clAnswers.setVisibility(View.GONE);
                clAnswers.setTranslationY(500f);
            }
            if (mQuestionChoiceView != null) {
                mQuestionChoiceView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 显示正确答案与学生答案
     * @param answer
     * @param isRight
     */
    private void setAnswersDisplay(String answer, boolean isRight){
        // Builds the student's answer from the subview's current selection, joined by single
        // spaces, e.g. ["A","B","C"] gives "A B C"; no selection gives an empty string.
        String myAnswersValue = "";
        if (mQuestionChoiceView != null) {
            List<String> myAnswers = mQuestionChoiceView.getAnswer();
            if (myAnswers == null || myAnswers.isEmpty()) {
                myAnswersValue = "";
            } else {
                //我的答案，以空格分隔
                for (String item : myAnswers) {
                    if (item.equals(myAnswers.get(myAnswers.size() - 1))) {
                        myAnswersValue += item;
                    } else {
                        myAnswersValue += item + " ";
                    }
                }

            }
        }
        // The correct answer arrives comma separated and is shown with spaces, e.g. "A,C" becomes
        // "A C".
        if(clAnswers != null){
            //正确答案
            ((TextView)clAnswers.findViewById(R.id.tv_right_answers)).setText("正确答案: " + answer.replace(",", " "));
            //我的答案
            SpannableString myAnswersSpan = new SpannableString("我的答案: " + myAnswersValue);
            // Green for a right answer, red for a wrong one.
            int color = Color.parseColor(isRight ? "#41CF6F" : "#F2555F");
            // Index 6 is the length of the prefix "我的答案: " (four characters, a colon and a space),
            // so only the student's answer is colored.
            myAnswersSpan.setSpan(new ForegroundColorSpan(color), 6, myAnswersSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            ((TextView)clAnswers.findViewById(R.id.tv_my_answers)).setText(myAnswersSpan);
        }
    }
    //回答对错反馈
    private void showRightWrongFeedback(boolean isRight){
        // Posts to the shared "common_answer_result_feedback" channel that other views observe;
        // winEnergy is always true here.
        AnswerFeedbackBundle answerFeedbackBundle=new AnswerFeedbackBundle();
        answerFeedbackBundle.actionType=InteractEventType.QUESTION_ONCE_CHOICE.getType();
        //对错
        answerFeedbackBundle.answerPatternResultType=isRight?AnswerFeedbackBundle.AnswerPatternResultType.ANSWER_PATTERN_RESULT_TYPE_RIGHT:AnswerFeedbackBundle.AnswerPatternResultType.ANSWER_PATTERN_RESULT_TYPE_WRONG;
        answerFeedbackBundle.answerPatternType=AnswerFeedbackBundle.AnswerPatternType.ANSWER_PATTERN_TYPE_RIGHT_WRONG;
        //是否可加能量
        answerFeedbackBundle.winEnergy=true;
        LiveDataBus.get()
                .with("common_answer_result_feedback",AnswerFeedbackBundle.class).postValue(answerFeedbackBundle);
    }
    //未参与选择题
    private void showNoAnswer(){
         // Same channel as showRightWrongFeedback but with the NOT_JOIN result type.
         AnswerFeedbackBundle answerFeedbackBundle=new AnswerFeedbackBundle();
         answerFeedbackBundle.actionType=InteractEventType.QUESTION_ONCE_CHOICE.getType();
         //类型
         answerFeedbackBundle.answerPatternResultType= AnswerFeedbackBundle.AnswerPatternResultType.ANSWER_PATTERN_RESULT_TYPE_NOT_JOIN;
         answerFeedbackBundle.answerPatternType= AnswerFeedbackBundle.AnswerPatternType.ANSWER_PATTERN_TYPE_RIGHT_WRONG;
         //是否可加能量
         answerFeedbackBundle.winEnergy=true;
         LiveDataBus.get().with("common_answer_result_feedback",AnswerFeedbackBundle.class).postValue(answerFeedbackBundle);
         // The listener is told the student did not answer, as after the result panel closes.
         if(getOnAnswerListener()!=null){
             getOnAnswerListener().onAnswer(false);
         }
    }

    /**
     * 下移直播画面
     * @param height
     */
    private void moveDownLive(int height){
        // Passes the offset to the subview, which moves the board back; does nothing before
        // initView.
        if (mQuestionChoiceView != null) {
            mQuestionChoiceView.hideBoardBack(height);
        }
    }

    /**
     * 上移直播画面
     */
    private void moveUpLive(){
        // Animates the root back to translation 0 over 200 ms and restores the board back, but
        // only once mRootView exists.
        if (mRootView != null) {
            mRootView.animate().setDuration(200).translationY(0);
            if (mQuestionChoiceView != null) {
                mQuestionChoiceView.showBoardBack();
            }
        }
    }

    //按直播画面宽度设置左右边距
    private void setMargin(){
        // Centers the root under the live picture, e.g. a 1080 px screen and vWidth 810 give 135
        // px margins on each side.
        int margin =( DensityUtil.getScreenWidth(getContext()) - vWidth ) / 2;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(margin,0,margin,0);
        mRootView.setLayoutParams(params);
    }

    /**
     * Delayed messages reach the fragment through getRef(). A null reference or a fragment being
     * removed makes the message a no-op.
     */
    private static class UIMyHandler extends UIHandler<QuestionOnceChoiceFragment> {

        UIMyHandler(QuestionOnceChoiceFragment ref) {
            super(ref);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            QuestionOnceChoiceFragment super_act = getRef();
            if (super_act == null) {
                return;
            }
            if (super_act.isRemoving()) {
                return;
            }
            if (msg == null) {
                return;
            }
            switch (msg.what){
                case 1:
                    // Hides the result panel with an empty answer, lowers the live area by 500 px
                    // and reports onAnswer(false).
                    super_act.setRightTextViewDisplay(false, "" ,false);
                    super_act.moveDownLive(500);
                    if(super_act.getOnAnswerListener()!=null){
                        super_act.getOnAnswerListener().onAnswer(false);
                    }
                    break;
            }
        }
    }

    /**
     * Callback contract for an input box being shown at a position and hidden again.
     */
    public interface OnInputShowListener{
        /**
         * 输入框弹出
         * @param position 当前位置
         */
        void onInputShow(int position);

        /**
         * 输入隐藏
         */
        void onInputHide();

    }

}
