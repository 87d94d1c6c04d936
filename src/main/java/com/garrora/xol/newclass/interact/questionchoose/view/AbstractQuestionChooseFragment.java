/*
 * Runs a single-choice question panel in an interactive class. Teacher events reach it through the
 * start, revert, answer, stop and finish overrides, and the view model does the network work: it
 * fetches the question and posts the chosen answer. The view model's results return through the
 * observers registered in initLiveData. A ChooseAnswerState field moves from INIT to SUBMITTING on
 * submit, then to SUCCESS when the post succeeds, then to ISRIGHTENCOURAGE or ENCOURAGE once
 * feedback or a reward is handled, and most methods check it so they do not act twice. Rewards
 * come from an ARouter incentive service and are committed at most once, guarded by isSubmit.
 * initView dereferences the protected views, so they must be assigned before it runs.
 */
package com.garrora.xol.newclass.interact.questionchoose.view;

import android.animation.ObjectAnimator;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.base.business.utility.UIHandler;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.model.logic.InteractEventAliLogLogic;
import com.garrora.xol.newclass.interact.base.view.BaseInteractFragment;
import com.garrora.xol.newclass.interact.questionchoose.model.ChooseQuestionBundle;
import com.garrora.xol.newclass.interact.questionchoose.model.QuestionChooseItemBundle;
import com.garrora.xol.newclass.interact.questionchoose.model.logics.QuestionChooseTrackLogic;
import com.garrora.xol.newclass.interact.questionchoose.vm.QuestionChooseVM;
import com.garrora.xol.newclass.interact.ui.ShowAnswerToast;
import com.garrora.xol.newclass.interact.ui.feedback.FeedbackView;
import com.tormetra.lele.interact.base.bundle.UserAnswerBundle;
import com.tormetra.lele.interact.interact.yesorno.view.ChooseAnswerState;
import com.garrora.xol.newclass.interact.ui.samescreen.bean.HistogramBean;
import com.garrora.xol.newclass.interact.ui.samescreen.logic.GetSameScreenInfoLogic;
import com.garrora.xol.newclass.interact.ui.samescreen.view.AbstractSameScreenView;
import com.garrora.xol.newclass.interact.ui.studentarea.VideoSizeAdapterUtil;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.newclassroom.incentive.AnswerFeedbackBundle;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.online.ui.bubbles.BubbleView;
import com.garrora.xol.newclass.online.ui.bubbles.model.BubbleBean;
import com.garrora.xol.newclass.online.ui.widget.GridItemTRDecoration;
import com.garrora.xol.newclass.online.utility.SystemHintManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * T is the subclass's view binding, and the view model type is fixed to QuestionChooseVM, which
 * initViewModel obtains from ViewModelProviders.
 */
public abstract class AbstractQuestionChooseFragment<T extends ViewBinding>
        extends BaseInteractFragment<T, QuestionChooseVM> {
    private static final String TAG = "QuestionChooseFragment";
    protected ViewGroup mRootView;
    /**
     * setChoice clears and refills this instance in place rather than replacing it; the same
     * instance is handed to the adapter in initView.
     */
    private final List<QuestionChooseItemBundle> mItemBundles = new ArrayList<>();
    private QuestionChooseAdapter adapter;
    protected QuestionChooseView mQuestionChooseView;
    /**
     * Starts at INIT, which is the only state from which submitSingleAnswer will post and from
     * which showNoAnswerView posts not-joined feedback.
     */
    private ChooseAnswerState mChooseAnswerState = ChooseAnswerState.INIT;
    protected RecyclerView recyclerView;
    protected ImageView ivChooseSubmit;
    /**
     * Set by onChoiceQuestion from the view model, or rebuilt by recoverAnswer from history when
     * still null; submitSingleAnswer writes the chosen key into it, so it must be set before a
     * submit.
     */
    private ChooseQuestionBundle mChoiceQuestionBundle;
    /**
     * The last item the user turned on; deselecting does not clear it, which is why
     * submitSingleAnswer also checks isSelected.
     */
    private QuestionChooseItemBundle mQuestionChooseItemBundle;
    protected ShowAnswerToast show_answer;
    protected AbstractSameScreenView sameScreenView;
    /**
     * Bubbles are on and the same-screen histogram is off unless initData finds the question type
     * in the server config lists.
     */
    private boolean isOpenBubbleView = true;
    private boolean isOpenSameScreenView = false;
    protected BubbleView bubbleView;
    private FeedbackView feedbackView;
    protected ViewStub viewStub_feedback;
    /**
     * True while the question view is treated as slid away; initView and dealViewAnim(false) set
     * it, dealShowBoard clears it, and dealHideBoard only animates while it is false.
     */
    private boolean isHide = false;
    /**
     * Holds only "func_id", taken from the event data's actId; it stays null if that value is not
     * a String.
     */
    private HashMap<String, String> mTrackMap;

    private String actId;
    private String queId;
    /**
     * Cached after the first successful fetch; showSameScreen fetches again only while it is null
     * or empty.
     */
    private List<HistogramBean> histogramBeanList;
    /**
     * Set once a teacher "afterAnswer" arrives; together with isAnswerRight it decides which
     * reward path dealFinishEvent takes.
     */
    private boolean isSetRightAnswer = false;
    private boolean isAnswerRight = false;
    /**
     * Guards the reward commit so dealEncourage and dealNoSetAnswerEncourage report at most once
     * between them.
     */
    private boolean isSubmit = false;

    @Override
    protected void initView() {
        /*气泡区域高度为主视频与学生区域的高度差*/
        VideoSizeAdapterUtil videoSizeAdapterUtil = VideoSizeAdapterUtil.getInstance(false);
        // Example: with a main video 600 px high and a student area 450 px high, the bubble area
        // becomes 100 dp wide and 150 px high, pinned to the bottom-end of choose_parent; if the
        // difference is 0 or less, the existing layout params are kept.
        int videoHeight = videoSizeAdapterUtil.getMainVideoHeight(getContext()) - videoSizeAdapterUtil.getStudentAreaHeight(getContext());
        if(videoHeight > 0){
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(DensityUtil.dip2px(getContext(),100),videoHeight);
            layoutParams.endToEnd = R.id.choose_parent;
            layoutParams.bottomToBottom = R.id.choose_parent;
            bubbleView.setLayoutParams(layoutParams);
        }
        adapter = new QuestionChooseAdapter(getContext(), mItemBundles);
        recyclerView.setAdapter(adapter);
        // Option taps go to answerItemClick, which keeps at most one option selected.
        adapter.setOnItemClickListener(this::answerItemClick);
        ivChooseSubmit.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            MethodAgent.visualizedOnViewClicked(v);
            // The submit goes ahead only when MethodAgent.trackSwitch is false.
            if (MethodAgent.trackSwitch) {
                return;
            }
            LogUtil.e(TAG, () -> "选一选提交点击：" + (mQuestionChooseItemBundle != null ? mQuestionChooseItemBundle.item : "") + "，actId = " + actId);
            AliyunLogManager.logger().addMainModule(TAG).addSubModule("bindclik").addContent("选一选提交点击:" + (mQuestionChooseItemBundle != null ? mQuestionChooseItemBundle.item : "") + "，actId = " + actId).log();
            // Passes the last selected item, which may be null or already deselected;
            // submitSingleAnswer toasts in both cases.
            submitSingleAnswer(mQuestionChooseItemBundle);
        });
        // The panel starts hidden and only becomes visible once onChoiceQuestion receives a
        // question with choices.
        mRootView.setVisibility(View.GONE);
        isHide = true;
    }

    @Override
    protected void start(InteractModel model) {
        setTrackMap(model.getData());
        actId = model.getActId();
        // Only the first question id is used.
        queId = model.getQuestionIds().get(0);
        // The view model replies through getOnChoiceQuestion or getOnChoiceQuestionErr, which
        // initLiveData routes to onChoiceQuestion and onChoiceQuestionErr.
        getBaseVM().start(actId, queId);
        Log.d(TAG, "start消息");
    }

    @Override
    protected void revert(InteractModel interactModel) {
        RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
        if (revertInteractMessage == null) {
            InteractUtility.alLog(TAG, "revert", "revertInteractMessage == null");
            return;
        }
        // The last entry of interaction is taken as the teacher's most recent event, and its
        // module decides whether the panel is restored as started or stopped.
        RevertInteractMessage.InteractMessage interactMessage = revertInteractMessage.interaction.get(revertInteractMessage.interaction.size() - 1);
        InteractUtility.alLog(TAG, "revert", revertInteractMessage.toString());
        setTrackMap(interactMessage.bodyMessage);
        actId = interactModel.getActId();
        List<String> ids = interactModel.getQuestionIds();
        if (ids == null || ids.size() == 0) {
            return;
        }
        queId = ids.get(0);
        // isAnswer looks for the student's answer in upMessage, while recoverAnswer reads the
        // answer body from downMessage.
        boolean isAnswer = isAnswer(revertInteractMessage);//是否已经回答
        // Setting SUCCESS before the view model start makes onChoiceQuestion skip rebuilding the
        // options and slide the question view away instead, so an answered student cannot submit
        // again.
        if (interactMessage.module.equals(InteractEventState.START.getState())) {
            if (isAnswer) {
                //已回答 恢复历史答案
                mChooseAnswerState = ChooseAnswerState.SUCCESS;
                recoverAnswer(revertInteractMessage.downMessage);
            }
            getBaseVM().start(actId, queId);
        } else if (interactMessage.module.equals(InteractEventState.STOP.getState())) {
            if (isAnswer) {
                //已回答 结束之后弹出展示互动器
                mChooseAnswerState = ChooseAnswerState.SUCCESS;
                recoverAnswer(revertInteractMessage.downMessage);
            }
            String finishType = (String) interactMessage.bodyMessage.get("finishType");
            // With a manual finish and same-screen on, the histogram is fetched without delay and
            // the panel shown; otherwise bubbles are cleared and the panel returns only if the
            // student had answered.
            if (isOpenSameScreenView && TextUtils.equals(finishType, "manual")) {
                showSameScreen("", false);
                mRootView.setVisibility(View.VISIBLE);
            } else {
                removeBubbleView();
                // Evaluates the same message as isAnswer above, so it gives the same result.
                if (isAnswer(revertInteractMessage)) {
                    //展示互动器
                    mRootView.setVisibility(View.VISIBLE);
                    getBaseVM().start(actId, queId);//获取选择题根据actId
                }
            }
            Log.d(TAG, "恢复stop消息");
        }
    }

    /**
     * 选择题信息
     */
    private void onChoiceQuestion(ChooseQuestionBundle bundle) {
        // A null bundle or an empty choice list is logged and the panel stays hidden.
        if (bundle == null || bundle.choices == null || bundle.choices.size() == 0) {
            InteractUtility.alLog(TAG, "onChoiceQuestion", "choiceQuestionBundle.choices is null or zero of size");
            return;
        }
        mRootView.setVisibility(View.VISIBLE);
        // When the state is already SUCCESS (restored by revert), the options are not rebuilt and
        // the question view slides down instead of playing the show animation.
        if (mChooseAnswerState != ChooseAnswerState.SUCCESS) {
            mChooseAnswerState = ChooseAnswerState.INIT;
            mChoiceQuestionBundle = bundle;
            //组装选项
            setChoice(bundle.choices);
            //处理弹出动画
            dealViewAnim(true);
        } else {
            dealViewAnim(false);
        }
        //数据打点
        InteractEventAliLogLogic.logShowInteractEvent(TAG);
    }


    /**
     * 动态组装选项
     *
     * @param choiceBundles
     */
    private void setChoice(List<ChooseQuestionBundle.ChoiceModel> choiceBundles) {
        //打点
        QuestionChooseTrackLogic.chooseReceive(mTrackMap);

        mItemBundles.clear();
        final int size = choiceBundles.size();
        if (size <= 0) {
            return;
        }
        // The span count equals the option count, so all options share one row; for example 4
        // options give 4 columns. A phone with more than 6 options gets 10 dp for the second
        // spacing instead of 19 dp.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), size);
        GridItemTRDecoration decoration;
        if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE && size > 6) {
            decoration = new GridItemTRDecoration(DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 10), size);
        } else {
            decoration = new GridItemTRDecoration(DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 19), size);
        }
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(layoutManager);

        for (int i = 0; i < size; i++) {
            ChooseQuestionBundle.ChoiceModel choiceModel = choiceBundles.get(i);
            // Null choices are skipped, so mItemBundles can end up shorter than size while the
            // span count still equals size.
            if (choiceModel == null) {
                continue;
            }
            QuestionChooseItemBundle itemBundle = new QuestionChooseItemBundle();
            itemBundle.item = choiceModel.key;
            // Selection comes from the server's choice, so a restored selection shows as soon as
            // the options are built.
            itemBundle.isSelected = choiceModel.isSelected;
            mItemBundles.add(itemBundle);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 提交选项正常回调
     */
    private void onPostChoiceAnswerSuccess() {
        // Callbacks that arrive outside SUBMITTING are ignored, so a late success cannot overwrite
        // a state set by another event.
        if (mChooseAnswerState != ChooseAnswerState.SUBMITTING) {
            return;
        }
        mChooseAnswerState = ChooseAnswerState.SUCCESS;
        // Must run before resetChooseLoad, because it finds the submitted item through isLoading,
        // which resetChooseLoad clears.
        setChooseAnswerState();
        //清除提交按钮状态
        resetChooseLoad();
        //隐藏版面
        dealHideBoard();
        removeBubbleView();
        InteractUtility.alLog(TAG, "onPostChooseAnswerSuccess", "");
    }

    /**
     * 选项提交错误回调
     */
    private void onPostChoiceAnswerErr(String msg) {
        // Only a failure during SUBMITTING returns the state to INIT, so the user can submit
        // again; the 2000 ms network toast is shown in every case.
        if (mChooseAnswerState == ChooseAnswerState.SUBMITTING) {
            mChooseAnswerState = ChooseAnswerState.INIT;
            //清除提交按钮状态
            resetChooseLoad();
        }
        //没有网络  Toast提示
        new SystemHintManager(getActivity().getWindow().getDecorView().findViewById(android.R.id.content)).showToast(getString(R.string.online_business_question_once_submit_net_err), 2000);
        InteractUtility.alLog(TAG, "onPostChooseAnswerErr", "");
    }

    /**
     * 隐藏功能版面
     */
    private void dealHideBoard() {
        // Skipped when already hidden; otherwise dealViewAnim(false) marks it hidden and slides
        // the question view 500 px down, while the root itself stays visible.
        if (isHide) {
            return;
        }
        dealViewAnim(false);
        mRootView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示功能版面
     */
    private void dealShowBoard(boolean animation) {
        // Acts only when the panel is hidden. It moves the question view and the option list back
        // to translation 0 over 300 ms. The animation argument is not read.
        if (!isHide) {
            return;
        }
        isHide = false;
        if (mQuestionChooseView != null) {
            mQuestionChooseView.animate().setDuration(300).translationY(0);
        }
        if (recyclerView != null) {
            recyclerView.animate().setDuration(300).translationY(0);
        }
    }

    /***
     *@Description: 处理老师发送的事件
     * @Param: [data]
     * @return: void
     */
    private void dealAnswerEvent(Map data) {
        // Data without a "command" string is dropped, and commands other than the two handled
        // cases are ignored.
        String command = (String) data.get("command");
        if (command == null) {
            return;
        }
        LogUtil.e(TAG, () -> "dealAnswerEvent=====" + data.toString());
        switch (command) {
            // "afterAnswer" carries the teacher's correct answer; with same-screen on it marks the
            // histogram, otherwise it grades the student's own answer.
            case "afterAnswer":
                Log.d(TAG, "正解消息");
                if (isOpenSameScreenView) {
                    showSameScreen((String) data.get("answer"), false);
                } else {
                    showAnswerResult(data);
                }
                // Runs after the display so the flags reflect the answer just shown; with
                // same-screen on it also triggers the reward.
                setFlag(data);
                break;
            // "ANSWER" carries a student's name and avatar under "stuInfo" for the bubble area.
            case "ANSWER":
                addBubbleView(data);
                break;
        }
    }

    private void setFlag(Map data) {
        String answer = (String) data.get("answer");
        isSetRightAnswer = true;
        if (mChoiceQuestionBundle == null) {
            isAnswerRight = false;
        } else {
            // Compares the teacher's answer with the user's answer from the bundle; with no bundle
            // the student is counted wrong.
            isAnswerRight = TextUtils.equals(answer, mChoiceQuestionBundle.getUserAnswer());
        }
        LogUtil.e(TAG, () -> "setFlagcontent====" + data.toString());
        if (isOpenSameScreenView) {
            // Same-screen mode rewards here without removing the fragment; finish later calls
            // dealFinishEvent(true), and the isSubmit guard stops a second reward.
            dealFinishEvent(false);
        }
    }

    private void showSameScreen(String answer, boolean isDelay) {
        // With no cached histogram it fetches one; isDelay (the stop path) waits 1000 ms on the
        // handler first, and onDestroy clears that pending post.
        if (histogramBeanList == null || histogramBeanList.size() == 0) {
            if (isDelay) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // actId must parse as a long here, and the fetch's callback caches the
                        // list and lets GetSameScreenInfoLogic decide whether a right answer is
                        // marked.
                        GetSameScreenInfoLogic.getInfo(Long.parseLong(actId), queId, new GetSameScreenInfoLogic.CallBack() {
                            @Override
                            public void onSuccess(List<HistogramBean> data) {
                                histogramBeanList = data;
                                //展示
                                sameScreenView.setData(histogramBeanList, GetSameScreenInfoLogic.isSetRightAnswer(histogramBeanList), true);
                                sameScreenView.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }, 1000);
            } else {
                GetSameScreenInfoLogic.getInfo(Long.parseLong(actId), queId, new GetSameScreenInfoLogic.CallBack() {
                    @Override
                    public void onSuccess(List<HistogramBean> data) {
                        histogramBeanList = data;
                        //展示
                        sameScreenView.setData(histogramBeanList, GetSameScreenInfoLogic.isSetRightAnswer(histogramBeanList), true);
                        sameScreenView.setVisibility(View.VISIBLE);
                    }
                });
            }

        } else {
            // On the cached path each bar is compared with the answer until the first match; for
            // options A, B, C and answer "B", A is set false, B true and C keeps its previous
            // flag. An empty answer marks nothing.
            boolean hasAnswer = !TextUtils.isEmpty(answer);
            if (hasAnswer) {
                for (HistogramBean histogramBean : histogramBeanList) {
                    boolean isRight = TextUtils.equals(histogramBean.option, answer);
                    histogramBean.isRight = isRight;
                    if (isRight) {
                        break;
                    }
                }
            }
            sameScreenView.setData(histogramBeanList, hasAnswer, true);
            sameScreenView.setVisibility(View.VISIBLE);
        }

        // A student still in INIT at this point never submitted, so they get the not-joined
        // feedback.
        if (mChooseAnswerState == ChooseAnswerState.INIT) {
            showNoAnswerView();
        }
        // Posts "1" on the live_answer_commit_msg channel whenever the histogram is requested or
        // shown.
        LiveDataBus.get().with("live_answer_commit_msg").postValue("1");
    }

    private void showAnswerResult(Map data) {
        String content = (String) data.get("answer");
        // Grades only a student whose submit succeeded; the teacher's answer is appended to the
        // bundle's answer list before the comparison.
        if (mChooseAnswerState == ChooseAnswerState.SUCCESS && mChoiceQuestionBundle != null) {
            mChoiceQuestionBundle.answer.add(content);
            boolean isRight = TextUtils.equals(content, mChoiceQuestionBundle.getUserAnswer());
            setChooseRightAnswerState(isRight);
            // dealEncourage runs while the state is still SUCCESS, so its right or wrong feedback
            // is posted before the state moves to ISRIGHTENCOURAGE, which also blocks a second
            // grading.
            dealShowBoard(true);
            dealEncourage(isRight);
            mChooseAnswerState = ChooseAnswerState.ISRIGHTENCOURAGE;
        }
    }

    /**
     * 老师发送的结束答题事件
     */
    private void dealStopEvent(InteractModel stop_model) {
        //打点
        QuestionChooseTrackLogic.chooseEnd(mTrackMap);
        dealHideBoard();
        if (isOpenSameScreenView) {
            String finishType = (String) stop_model.getData().get("finishType");
            // With same-screen on, only a manual finish shows the histogram (after the 1 s delay);
            // any other finish type falls back to the not-joined path used when same-screen is
            // off.
            if (TextUtils.equals(finishType, "manual")) {
                showSameScreen("", true);
            } else {
                removeBubbleView();
                showNoAnswerView();
            }
        } else {
            removeBubbleView();
            showNoAnswerView();
        }
    }

    /***
     *@Description: 处理老师的finish事件
     * @Param: [isRemoveFragment]
     * @return: void
     */
    private void dealFinishEvent(boolean isRemoveFragment) {
        removeBubbleView();
        // The right/wrong reward is used only in same-screen mode after the teacher gave the
        // answer; otherwise the completion reward applies, which pays only a student in SUCCESS.
        if (isOpenSameScreenView && isSetRightAnswer) {
            dealEncourage(isAnswerRight);
        } else {
            dealNoSetAnswerEncourage();
        }
        // finish passes true: the root is hidden, unanswered students get not-joined feedback, and
        // the fragment is removed.
        if (isRemoveFragment) {
            if (mRootView.getVisibility() == View.VISIBLE) {
                mRootView.setVisibility(View.GONE);
            }
            showNoAnswerView();
            removeFragment();
        }
    }

    private void showNoAnswerView() {
        // Posts only from INIT and moves to ISRIGHTENCOURAGE, so the not-joined feedback is sent
        // once and dealEncourage later skips its own feedback.
        if (mChooseAnswerState == ChooseAnswerState.INIT) {
            mChooseAnswerState = ChooseAnswerState.ISRIGHTENCOURAGE;
        } else {
            return;
        }
        AnswerFeedbackBundle answerFeedbackBundle = new AnswerFeedbackBundle();
        answerFeedbackBundle.actionType = InteractEventType.QUESTION_CHOICE.getType();
        answerFeedbackBundle.answerPatternResultType = AnswerFeedbackBundle.AnswerPatternResultType.ANSWER_PATTERN_RESULT_TYPE_NOT_JOIN;
        answerFeedbackBundle.answerPatternType = AnswerFeedbackBundle.AnswerPatternType.ANSWER_PATTERN_TYPE_RIGHT_WRONG;
        answerFeedbackBundle.winEnergy = true;
        LiveDataBus.get().with("common_answer_result_feedback", AnswerFeedbackBundle.class).postValue(answerFeedbackBundle);
    }

    private void dealNoSetAnswerEncourage() {
        // Only a student whose submit succeeded and who has no reward yet is paid; the state
        // becomes ENCOURAGE.
        if (mChooseAnswerState == ChooseAnswerState.SUCCESS) {
            if (isSubmit) {
                return;
            } else {
                LogUtil.e(TAG, () -> "上报激励");
                mChooseAnswerState = ChooseAnswerState.ENCOURAGE;
            }
            IIncentiveManagerService service = (IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation();
            // The service's finish-model result decides the reward; isPoint picks points or likes,
            // and result.num goes both to the local display and to commitExt.
            Result result = service.getFinishModelResult(true);
            String itemName;
            IncentiveBundle incentiveBundle = new IncentiveBundle();
            incentiveBundle.answerResult = IncentiveBundle.AnswerResult.Complete;
            if (result.isPoint) {
                incentiveBundle.pointNum = result.num;
                itemName = "point";
            } else {
                incentiveBundle.likeNum = result.num;
                itemName = "like";
            }
            //添加增加数本地加图
            ((IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation())
                    .addIncentiveNumDirect(incentiveBundle, InteractEventType.QUESTION_CHOICE);
            //上报
            getBaseVM().commitExt(itemName, result.num, actId, incentiveBundle.answerResult);
            isSubmit = true;
        }
    }

    private void dealEncourage(boolean isRight) {
        // Skipped after any earlier reward, so repeated teacher events cannot pay twice.
        if (isSubmit) {
            return;
        }
        LogUtil.e(TAG, () -> "dealEncourage==" + isRight);
        boolean isSelected = false;
        if (mChoiceQuestionBundle != null) {
            // Counts as selected when the bundle holds a non-empty user answer; a missing bundle
            // is logged and counts as not selected.
            isSelected = !TextUtils.isEmpty(mChoiceQuestionBundle.getUserAnswer());
        } else {
            AliyunLogManager.logger().addMainModule("AbstractQuestionChooseFragment").addSubModule("dealEncourage").addObjContent("mChoiceQuestionBundle is null").addObjContent("actId", actId).log();
        }
        //学生是否有选择  学生正确与否
        IIncentiveManagerService service = (IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation();
        Result result = service.getRightModelResult(isSelected, isRight);
        //组装激励
        IncentiveBundle incentiveBundle = new IncentiveBundle();
        incentiveBundle.answerResult = isRight ? IncentiveBundle.AnswerResult.Correct : IncentiveBundle.AnswerResult.Error;
        // Feedback is posted only outside INIT and ISRIGHTENCOURAGE, i.e. for a student who
        // submitted and has not already had not-joined or graded feedback; for example SUCCESS
        // with isRight true posts RIGHT.
        if (mChooseAnswerState == ChooseAnswerState.INIT || mChooseAnswerState == ChooseAnswerState.ISRIGHTENCOURAGE) {
        } else {
            AnswerFeedbackBundle answerFeedbackBundle = new AnswerFeedbackBundle();
            answerFeedbackBundle.actionType = InteractEventType.QUESTION_CHOICE.getType();
            answerFeedbackBundle.answerPatternResultType = isRight ? AnswerFeedbackBundle.AnswerPatternResultType.ANSWER_PATTERN_RESULT_TYPE_RIGHT : AnswerFeedbackBundle.AnswerPatternResultType.ANSWER_PATTERN_RESULT_TYPE_WRONG;
            answerFeedbackBundle.answerPatternType = AnswerFeedbackBundle.AnswerPatternType.ANSWER_PATTERN_TYPE_RIGHT_WRONG;
            answerFeedbackBundle.winEnergy = true;
            LiveDataBus.get().with("common_answer_result_feedback", AnswerFeedbackBundle.class).postValue(answerFeedbackBundle);
        }

        String itemName;
        if (result.isPoint) {
            incentiveBundle.pointNum = result.num;
            itemName = "point";
        } else {
            incentiveBundle.likeNum = result.num;
            itemName = "like";
        }
        //添加增加数本地加图
        ((IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation())
                .addIncentiveNumDirect(incentiveBundle, InteractEventType.QUESTION_CHOICE);
        //上报
        getBaseVM().commitExt(itemName, result.num, actId, incentiveBundle.answerResult);
        isSubmit = true;
    }

    /**
     * @Description:答题点击得到对应选项后  修改数据源
     * @Param: [choiceBundle]
     * @return: void
     */
    private void answerItemClick(QuestionChooseItemBundle choiceBundle) {
        // Taps are ignored while a submit is in flight, which keeps the isLoading item stable for
        // the success and error handlers.
        if (mChooseAnswerState == ChooseAnswerState.SUBMITTING) {
            return;
        }
        choiceBundle.isSelected = !choiceBundle.isSelected;
        //打点
        LogUtil.e(TAG, () -> "选一选选项点击：" + choiceBundle.item + "，selected = " + choiceBundle.isSelected + "，actId = " + actId);
        AliyunLogManager.logger().addMainModule(TAG).addSubModule("bindclik").addContent("选一选选项点击:" + choiceBundle.item + "，selected = " + choiceBundle.isSelected + "，actId = " + actId).log();
        // Turning one option on turns every other option off, so at most one is selected.
        for (QuestionChooseItemBundle item : mItemBundles) {
            if (item != choiceBundle) {
                item.isSelected = false;
            }
        }
        if (choiceBundle.isSelected) {
            this.mQuestionChooseItemBundle = choiceBundle;
            // The submit image lights only while an option is selected.
            ivChooseSubmit.setImageResource(R.drawable.online_xolsc_answer_panel_choice_submit_light);
        } else {
            ivChooseSubmit.setImageResource(R.drawable.online_xolsc_answer_panel_choice_submit_dark);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * @Description:最终提交
     * @Param: [itemBundle]
     * @return: void
     */
    private void submitSingleAnswer(QuestionChooseItemBundle itemBundle) {
        // Example: if the user picked "B" then tapped it again, the item is deselected and this
        // toast is shown instead of a submit.
        if (itemBundle == null || !itemBundle.isSelected) {
            Toasty.showToast(OnlineApplication.APPLICATION, "请您先做出选择，再提交!");
            return;
        }
        // Any state other than INIT (already submitting, answered or graded) is logged and
        // ignored.
        if (mChooseAnswerState != ChooseAnswerState.INIT) {
            InteractUtility.alLog(TAG, "submitSingleAnswer", "【当前提交按钮状态：】" + mChooseAnswerState);
            return;
        }
        mChooseAnswerState = ChooseAnswerState.SUBMITTING;
        //正在加载中
        itemBundle.isLoading = true;
        adapter.notifyDataSetChanged();
        //设置提交答案
        List<String> answers = new ArrayList<>();
        answers.add(itemBundle.item);
        // The user answer is a list of lists; it is replaced with one inner list holding the
        // single key, e.g. [["B"]].
        mChoiceQuestionBundle.userAnswerBundle.answer.clear();
        mChoiceQuestionBundle.userAnswerBundle.answer.add(answers);
        //提交内容
        getBaseVM().postChoiceAnswer(mChoiceQuestionBundle, actId);
        //打点
        QuestionChooseTrackLogic.chooseSubmit(mTrackMap);
    }

    /**
     * 清除提交按钮的状态
     */
    private void resetChooseLoad() {
        // At most one item is loading, so the scan stops at the first one found.
        for (QuestionChooseItemBundle item : mItemBundles) {
            if (item.isLoading) {
                item.isLoading = false;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }


    /**
     * 将提交中的选项标记为选中
     */
    private void setChooseAnswerState() {
        for (QuestionChooseItemBundle item : mItemBundles) {
            if (item.isLoading) {
                item.isSelected = true;
                break;
            }
        }
    }

    /**
     * 设置选择答案正误后，的选中行为展示
     */
    private void setChooseRightAnswerState(boolean isRight) {
        // Marks the first selected item as "right" or "wrong" for the adapter; with nothing
        // selected no item changes.
        for (QuestionChooseItemBundle item : mItemBundles) {
            if (!item.isSelected) {
                continue;
            }
            if (isRight) {
                item.isRightAnswer = "right";
            } else {
                item.isRightAnswer = "wrong";
            }
            adapter.notifyDataSetChanged();
            break;
        }
    }

    @Override
    protected void initLiveData() {
        super.initLiveData();
        // The observers are bound to this fragment's lifecycle and forward each view model result
        // to its handler.
        getBaseVM().getOnChoiceQuestion().observe(this, bundle -> {
            onChoiceQuestion(bundle);
        });
        getBaseVM().getOnChoiceQuestionErr().observe(this, msg -> {
            onChoiceQuestionErr();
        });
        getBaseVM().getOnPostChoiceAnswerErr().observe(this, msg -> onPostChoiceAnswerErr(msg));
        getBaseVM().getOnPostChoiceAnswerSuccess().observe(this, msg -> onPostChoiceAnswerSuccess());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mRootView.setVisibility(View.GONE);
        // Moving to ISRIGHTENCOURAGE stops showNoAnswerView and the submit path from acting after
        // destruction.
        mChooseAnswerState = ChooseAnswerState.ISRIGHTENCOURAGE;
        removeBubbleView();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void dealViewAnim(boolean isAnswering) {
        // isHide is kept as the inverse of isAnswering so dealShowBoard and dealHideBoard know
        // which way the view last moved.
        isHide = !isAnswering;
        if (isAnswering) {
            if (mQuestionChooseView != null) {
                mQuestionChooseView.startAnimHolderShowAnim();
            }
        } else {
            // Slides the question view 500 px down over 300 ms; dealShowBoard moves it back to 0.
            ObjectAnimator animator = ObjectAnimator.ofFloat(mQuestionChooseView, "TranslationY", 500);
            animator.setDuration(300);
            animator.start();
        }
    }

    private boolean isAnswer(RevertInteractMessage revertInteractMessage) {
        try {
            // An answer counts as given when upMessage holds a non-empty list at ANSWER then
            // ANSWER; any cast failure is caught and reported as not answered.
            if (revertInteractMessage.upMessage != null) {
                Map map = (Map) revertInteractMessage.upMessage.get("ANSWER");
                if (map != null) {
                    List<Map> list = (List<Map>) map.get("ANSWER");
                    if (list != null && list.size() > 0) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void recoverAnswer(Map downMessage) {
        if (downMessage == null) {
            return;
        }
        try {
            Map map = (Map) downMessage.get("ANSWER");
            if (map != null) {
                List<Map> list = (List<Map>) map.get("ANSWER");
                if (list != null && list.size() > 0) {
                    // Only the first entry's "body" is read, a JSON string whose "answer" field is
                    // the student's choice; for example {"answer":"B"} yields a user answer of
                    // [["B"]].
                    Map map1 = list.get(0);
                    String body = (String) map1.get("body");
                    if (body != null) {
                        JSONObject object = new JSONObject(body);
                        // The bundle is built only when none exists, so data already fetched from
                        // the view model is not overwritten.
                        if (mChoiceQuestionBundle == null) {
                            mChoiceQuestionBundle = new ChooseQuestionBundle();
                            List<String> strings1 = new ArrayList<>();
                            mChoiceQuestionBundle.answer = new ArrayList<>();
                            strings1.add(object.getString("answer"));
                            mChoiceQuestionBundle.userAnswerBundle = new UserAnswerBundle();
                            mChoiceQuestionBundle.userAnswerBundle.answer = new ArrayList<>();
                            mChoiceQuestionBundle.userAnswerBundle.answer.add(strings1);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addBubbleView(Map data) {
        // Bubbles start only when enabled by config and the data has a "stuInfo" map with the name
        // and avatar.
        if (isOpenBubbleView && data != null) {
            Map stuInfo = (Map) data.get("stuInfo");
            if (stuInfo != null) {
                BubbleBean bubbleBean = new BubbleBean();
                bubbleBean.name = (String) stuInfo.get("stuName");
                bubbleBean.pathUrl = (String) stuInfo.get("avatar");
                bubbleView.startBubble(bubbleBean);
            }
        }
    }

    private void removeBubbleView() {
        // Stopping depends on the config flag, but the view is hidden in every case.
        if (isOpenBubbleView) {
            if (bubbleView != null) {
                bubbleView.stopBubble();
            }
        }
        if (bubbleView != null) {
            bubbleView.setVisibility(View.GONE);
        }
    }

    private void setTrackMap(Map data) {
        if (data == null) {
            return;
        }
        mTrackMap = new HashMap<>();
        try {
            // This local actId is read from the event data, not the field; a non-String value
            // throws and leaves the track map null.
            String actId = (String) data.get("actId");
            mTrackMap.put("func_id", actId);
        } catch (Exception e) {
            e.printStackTrace();
            mTrackMap = null;
        }
        // sameScreenView receives the map even when it is null.
        sameScreenView.setTrackMap(mTrackMap);
    }

    private void onChoiceQuestionErr() {
        Toasty.showToast(getActivity(), "互动异常");
        InteractUtility.alLog(TAG, "onChooseQuestionErr", "");
    }


    @Override
    protected void answer(InteractModel interactModel) {
        dealAnswerEvent(interactModel.getData());
    }

    @Override
    protected void initData() {
        try {
            // Any missing level in the server config chain throws, is caught and leaves the
            // defaults: bubbles on and same-screen off.
            if (AppGlobal.getInstance().getServerConfig().mInteactionConfig.interactStateConfig.classroomBubble.mForbidenInteract.contains(InteractEventType.QUESTION_CHOICE.getType())) {
                isOpenBubbleView = false;
            }
            if (AppGlobal.getInstance().getServerConfig().mInteactionConfig.interactStateConfig.classroomComment.mStartInteract.contains(InteractEventType.QUESTION_CHOICE.getType())) {
                isOpenSameScreenView = true;
            }
            InteractUtility.alLog(TAG, "initData", "isOpenBubbleChoice:" + isOpenBubbleView + ",isOpenSameScreenView:" + isOpenSameScreenView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The handler is created here; showSameScreen posts its delayed fetch to it and onDestroy
        // clears it.
        handler = new UIMyHandler(this);
    }

    @Override
    protected void stop(InteractModel interactModel) {
        Log.d(TAG, "stop消息");
        dealStopEvent(interactModel);
    }

    @Override
    protected void finish(InteractModel interactModel) {
        LogUtil.e(TAG, () -> "finish====");
        dealFinishEvent(true);
    }

    @Override
    protected void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(QuestionChooseVM.class);
    }

    /**
     * Created in initData, so showSameScreen's delayed fetch needs initData to have run first.
     */
    private UIMyHandler handler;

    /**
     * Reaches the fragment through UIHandler's getRef, and does nothing if the fragment is gone or
     * being removed.
     */
    private static class UIMyHandler extends UIHandler<AbstractQuestionChooseFragment> {

        UIMyHandler(AbstractQuestionChooseFragment ref) {
            super(ref);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final AbstractQuestionChooseFragment choiceFragment = getRef();
            if (choiceFragment == null || choiceFragment.isRemoving()) {
                return;
            }
            switch (msg.what) {
                // Message 1 hides the board and clears the answer text on show_answer.
                case 1:
                    //隐藏功能栏
                    choiceFragment.dealHideBoard();
                    if (choiceFragment.show_answer != null) {
                        choiceFragment.show_answer.setRightTextViewDisplay(false, "", "", false);
                    }
                    break;
            }
        }
    }

}
