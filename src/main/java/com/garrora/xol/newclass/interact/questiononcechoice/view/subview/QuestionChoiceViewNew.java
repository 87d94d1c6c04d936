/*
 * Shows a single- or multiple-choice question as a grid of options and sends the chosen keys to a
 * listener. showChoiceQuestion resets the state to INIT and rebuilds one OnceChoiceBundle per
 * non-null choice. It picks single or multi mode from queType and starts a countdown unless the
 * question is unlimited. Taps toggle selection; in single mode they also clear every other option.
 * The submit button, hideView and the timer's finish all call submitMultiAnswer, which moves
 * mAnswerState from INIT to SUBMITTING once; onSubmitErr returns it to INIT and clear sets END.
 * getSubLayout must set mContentView before initSubView reads it.
 */
package com.garrora.xol.newclass.interact.questiononcechoice.view.subview;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.NetworkUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.base.view.BaseAnswerPanelView;
import com.tormetra.lele.interact.interact.abcchoice.model.AnswerState;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.ChoiceQuestionBundle;
import com.tormetra.lele.interact.base.bundle.UserAnswerBundle;
import com.garrora.xol.newclass.online.ui.widget.GridItemTRDecoration;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * <p>描述：题板-单选多选</P>
 */

public class QuestionChoiceViewNew extends BaseAnswerPanelView implements QuestionChoiceViewable {
    public static final String TAG = "QuestionChoiceViewNew";
    /**
     * 选择题倒计时计数器
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Countdown length in milliseconds; setDuration overwrites it for each timed question, and the
     * timer and progress bar both read it.
     */
    private int mTimeDuration = 10 * 1000;
    /**
     * setChoice changes this only when queType is one of two known strings, so any other queType
     * keeps the previous question's mode.
     */
    private ChoiceType mChoiceType = ChoiceType.CHOICE_TYPE_SINGLE;

    private View mContentView;
    private RecyclerView mRvChoiceItem;
    private GridItemTRDecoration mGridItemDecoration;
    /**
     * One entry per shown option. It is created and given to the adapter in initSubView, then only
     * cleared and refilled in place, never reassigned.
     */
    private List<OnceChoiceBundle> mItemBundles;
    private ChoiceItemAdapter mChoiceItemAdapter;
    private QuestionOnceChoiceListener mQuestionOnceChoiceListener;
    private ChoiceQuestionBundle mChoiceQuestionBundle;
    /**
     * 提交答案状态
     */
    private AnswerState mAnswerState;
    private ImageView mIvSubmit;
    private ProgressBar mMultiLoadingView;

    /**
     * Elapsed milliseconds, counted up by 100 on each timer tick. stopCountDown resets it to 0 so
     * that each new countdown starts full.
     */
    private int currentProgress; // 当前进度

    /**
     * Lets hideBoard and showBoard act only when the hidden state actually changes, so repeated
     * calls do nothing.
     */
    private boolean isHide = false; // 面板是否已隐藏


    public QuestionChoiceViewNew(Context context) {
        super(context);
    }

    public QuestionChoiceViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionChoiceViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 展示题目
     *
     * @param questionBundle choiceQuestion数据
     */
    @Override
    public void showChoiceQuestion(ChoiceQuestionBundle questionBundle) {
        // Back to INIT so the new question can be submitted once, even after clear set END.
        mAnswerState = AnswerState.INIT;
        isHide = false;
        setVisibility(VISIBLE);
        mMultiLoadingView.setVisibility(GONE);
        mChoiceQuestionBundle = questionBundle;
        // With null or empty choices setChoice returns early, leaving the option list and mode as
        // they were.
        setChoice(questionBundle);
        if (questionBundle.unlimited) {
            // An untimed question cancels any timer still running from the previous question and
            // hides the bar.
            stopCountDown();
            seekDurationBar.setVisibility(View.GONE);
        } else {
            setDuration();
        }
        // JSONObject.put can throw, so the log call is wrapped and a failure only prints the
        // trace.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("questionId", mChoiceQuestionBundle.queId);
            jsonObject.put("questionType", mChoiceQuestionBundle.queType);
            jsonObject.put("questionSource", mChoiceQuestionBundle.queSource);
            AliyunLogManager.logger().addMainModule(TAG).addSubModule("showChoiceQuestion").addObjContent(jsonObject).log();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏面板，未提交时直接提交当前选择
     */
    @Override
    public void hideView() {
        // After clear nothing is submitted; a hide while SUBMITTING also does nothing, because a
        // submission is already in flight.
        if(mAnswerState == AnswerState.END){
            return;
        }
        //未提交而收起时直接提交
        if (mAnswerState == AnswerState.INIT) {
            // Both modes submit through submitMultiAnswer, so even a single choice reaches the
            // listener via onMultiSubmit. An empty selection is sent with a null userAnswerBundle.
            switch (mChoiceType) {
                case CHOICE_TYPE_SINGLE:
                case CHOICE_TYPE_MULTI:
                    submitMultiAnswer(getAnswer());
                    break;
            }
        }
    }

    @Override
    public View getSubLayout() {
        // Inflated with no parent, so the layout params are set by hand to fill the parent.
        mContentView = inflate(getContext(), R.layout.online_xolsc_business_view_small_class_question_once_choice_new, null);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        mContentView.setLayoutParams(layoutParams);
        return mContentView;
    }

    @Override
    public float setSubLayoutHeightDP() {
        return 0;
    }

    @Override
    public void initSubView() {

        // mContentView is null here unless getSubLayout has already run.
        mIvSubmit = (ImageView) mContentView.findViewById(R.id.iv_choice_submit);
        mMultiLoadingView = (ProgressBar) mContentView.findViewById(R.id.pb_submit_progress);
        mRvChoiceItem = mContentView.findViewById(R.id.rv_choice);
        mChoiceItemAdapter = new ChoiceItemAdapter(getContext());
        mItemBundles = new ArrayList<>();
        mChoiceItemAdapter.setItems(mItemBundles);
        mRvChoiceItem.setAdapter(mChoiceItemAdapter);
    }

    @Override
    public void initSubListener() {
        // An empty selection only shows a toast. Otherwise the click is logged and submitted, and
        // submitMultiAnswer still ignores it unless the state is INIT.
        mIvSubmit.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            List<String> answer = getAnswer();
            if (answer.size() < 1) {
                Toasty.showToast(OnlineApplication.APPLICATION, "请您先做出选择，再提交!");
                return;
            }
            LogUtil.e(TAG, () -> {
                return "选择题提交点击：" + answer + "，queId = " + (mChoiceQuestionBundle != null ? mChoiceQuestionBundle.queId : "");
            });
            AliyunLogManager.logger().addMainModule(TAG)
                .addSubModule(mChoiceType == ChoiceType.CHOICE_TYPE_SINGLE?"single_choices_click":"multi_choices_click")
                .addContent("选择题提交点击:" + answer + "，queId = " + (mChoiceQuestionBundle != null ? mChoiceQuestionBundle.queId : ""))
                .log();
            submitMultiAnswer(answer);
        });
        mChoiceItemAdapter.setOnItemClickListener(choiceItemBundle -> {
            //有网络才能点击
            if (!NetworkUtil.isNetAvailable(getContext())) {
                Toasty.showToast(OnlineApplication.APPLICATION, "提交失败，请稍后重试！");
                return;
            }
            switch (mChoiceType) {
                case CHOICE_TYPE_MULTI:
                case CHOICE_TYPE_SINGLE:
                    //正在答题中不做响应
                    if (mAnswerState == AnswerState.SUBMITTING) {
                        return;
                    } else {
                        if (choiceItemBundle.isSelected) {
                            choiceItemBundle.isSelected = false;
                        } else {
                            choiceItemBundle.isSelected = true;
                        }
                        LogUtil.e(TAG, () -> {
                            return "选择题选项点击：" + choiceItemBundle.item + "，selected = " + choiceItemBundle.isSelected + "，queId = " + (mChoiceQuestionBundle != null ? mChoiceQuestionBundle.queId : "");
                        });
                        AliyunLogManager.logger().addMainModule(TAG).addSubModule("bindclik")
                            .addContent("选择题选项点击:" + choiceItemBundle.item + "，selected = " + choiceItemBundle.isSelected + "，queId = " + (mChoiceQuestionBundle != null ? mChoiceQuestionBundle.queId : ""))
                            .log();
                        // In single mode every other option is cleared after the toggle, so at
                        // most one stays selected. Tapping the selected option leaves none
                        // selected.
                        if (mChoiceType == ChoiceType.CHOICE_TYPE_SINGLE) {
                            for (OnceChoiceBundle bundle : mItemBundles) {
                                if (bundle != choiceItemBundle) {
                                    bundle.isSelected = false;
                                }
                            }
                        }
                        // The listener hears the tapped option's new state in both modes, not only
                        // in multi mode.
                        if (choiceItemBundle.isSelected) {
                            if (mQuestionOnceChoiceListener != null) {
                                mQuestionOnceChoiceListener.onMultiSelect();
                            }
                        } else {
                            if (mQuestionOnceChoiceListener != null) {
                                mQuestionOnceChoiceListener.onMultiUnselect();
                            }
                        }
                        mChoiceItemAdapter.notifyDataSetChanged();
                        List<String> multiAnswer = getAnswer();
                        // The submit button is lit when at least one option is selected and dark
                        // when none is.
                        if (multiAnswer.size() > 0) {
                            mIvSubmit.setBackgroundResource(R.drawable.online_xolsc_answer_panel_choice_submit_light);
                        } else {
                            mIvSubmit.setBackgroundResource(R.drawable.online_xolsc_answer_panel_choice_submit_dark);
                        }
                    }
                    break;
            }
        });
    }


    /**
     * 选择题请求错误
     */
    @Override
    public void onSubmitErr(String msg) {
        // Acts only on a pending submission. Returning to INIT lets the user submit again, and the
        // current selection is kept.
        if (mAnswerState == AnswerState.SUBMITTING) {
            mAnswerState = AnswerState.INIT;
            Toasty.showToast(OnlineApplication.APPLICATION, "提交失败，请稍后重试！");
            switch (mChoiceType) {
                case CHOICE_TYPE_SINGLE:
                    resetSingleChoice();
                    break;
                case CHOICE_TYPE_MULTI:
                    mIvSubmit.setBackgroundResource(R.drawable.online_xolsc_answer_panel_choice_submit_light);
                    break;
            }
        }
    }

    /**
     * 设置事件监听器监听
     *
     * @param eventListener 监听器
     */
    @Override
    public void setQuestionEventListener(QuestionOnceChoiceListener eventListener) {
        mQuestionOnceChoiceListener = eventListener;
    }

    /**
     * 重置单选选择题的提交中状态
     */
    @Override
    public void resetSingleChoice() {
        // Only single mode uses the isLoading marker. Just the first loading option is cleared
        // before the loop stops.
        if (mChoiceType == ChoiceType.CHOICE_TYPE_MULTI) {
            return;
        }
        for (OnceChoiceBundle bundle : mItemBundles) {
            if (bundle.isLoading) {
                bundle.isLoading = false;
                mChoiceItemAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void setChooseAnswerState() {
        if (mChoiceType == ChoiceType.CHOICE_TYPE_MULTI) {
            return;
        }
        // Marks the first loading option as selected and stops; options that are not loading are
        // left as they are.
        for (OnceChoiceBundle bundle : mItemBundles) {
            if (bundle.isLoading) {
                bundle.isSelected = true;
                mChoiceItemAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 单选/多选
     *
     * @param questionBundle choiceQuestion内容
     */
    private void setChoice(ChoiceQuestionBundle questionBundle) {
        if (questionBundle.choices == null) {
            return;
        }
        // The choice count sets both the grid's span count and the item decoration.
        int length = questionBundle.choices.size();
        if (length <= 0) {
            return;
        }
        if (TextUtils.equals(questionBundle.queType, "multipleChoice")) {
            mChoiceType = ChoiceType.CHOICE_TYPE_MULTI;
            mIvSubmit.setVisibility(VISIBLE);
            // A new multiple-choice question starts with nothing selected, so the button starts
            // dark; the single-choice branch leaves the background unchanged.
            mIvSubmit.setBackgroundResource(R.drawable.online_xolsc_answer_panel_choice_submit_dark);
            if (mChoiceItemAdapter != null) {
                mChoiceItemAdapter.setMultiChoice(true);
            }
        } else if (TextUtils.equals(questionBundle.queType, "singleChoice")) {
            mChoiceType = ChoiceType.CHOICE_TYPE_SINGLE;
            mIvSubmit.setVisibility(VISIBLE);
            if (mChoiceItemAdapter != null) {
                mChoiceItemAdapter.setMultiChoice(false);
            }
        }
        mItemBundles.clear();
        LogUtil.d("haom", () -> {
            return "mChoiceType " + mChoiceType;
        });
        // The span count equals the number of choices, so every option sits in one row; for
        // example, 4 choices give 4 columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), length);
        // 上一题的间距先移除，避免重复叠加
        if (mGridItemDecoration != null) {
            mRvChoiceItem.removeItemDecoration(mGridItemDecoration);
        }
        //手机上选项多于6个时缩小间距
        if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE && length > 6) {
            mGridItemDecoration = new GridItemTRDecoration(DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 10), length);
        } else {
            mGridItemDecoration = new GridItemTRDecoration(DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 19), length);
        }
        mRvChoiceItem.addItemDecoration(mGridItemDecoration);
        mRvChoiceItem.setLayoutManager(gridLayoutManager);
        // Null choices are skipped, so the list can hold fewer options than the grid has columns.
        for (int i = 0; i < length; i++) {
            ChoiceQuestionBundle.ChoiceModel bundle = questionBundle.choices.get(i);
            if (bundle != null) {
                OnceChoiceBundle choiceBundle = new OnceChoiceBundle();
                choiceBundle.item = bundle.key;
                mItemBundles.add(choiceBundle);
            }
        }
        mChoiceItemAdapter.notifyDataSetChanged();
    }

    /**
     * 倒计时
     */
    private void setDuration() {
        // answerTime is in seconds and 0 falls back to 10 s; for example, answerTime 30 gives
        // 30000 ms, which also becomes the bar's maximum.
        mTimeDuration = 0 == mChoiceQuestionBundle.answerTime ? 10 * 1000 : mChoiceQuestionBundle.answerTime * 1000;//ms
        seekDurationBar.setMax(mTimeDuration);
        seekDurationBar.setVisibility(View.VISIBLE);
        startCountDown();
    }

    /**
     * 开始定时，先停止再开始，防止重复开始定时器问题
     */
    private void startCountDown() {
        stopCountDown();
        // Ticks every 100 ms, to match the step added to currentProgress on each tick.
        mCountDownTimer = new CountDownTimer(mTimeDuration, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining time is taken from the tick count rather than from
                // millisUntilFinished; for example, after 50 ticks on a 30000 ms timer the bar
                // shows 30000 - 5000 = 25000.
                currentProgress += 100;

                // Once less than 4 s remain, the warning drawable is set again on every tick.
                if (millisUntilFinished < 4 * 1000 && getResources() != null) {
                    seekDurationBar.setProgressDrawable(getResources().getDrawable(R.drawable.online_business_layer_voice_barrage_seek_warning));
                }

                seekDurationBar.setProgress(mTimeDuration - currentProgress);
            }

            @Override
            public void onFinish() {
                switch (mChoiceType) {
                    case CHOICE_TYPE_SINGLE:
                    case CHOICE_TYPE_MULTI:
                        // With no selection the board is hidden first, and the empty answer is
                        // still submitted with a null userAnswerBundle if the state is INIT.
                        if(getAnswer().size() <= 0) {
                            hideBoard();
                        }
                        submitMultiAnswer(getAnswer());
                        break;
                }
                seekDurationBar.setProgress(0);
                // Runs after the submit attempt, whether or not submitMultiAnswer actually sent
                // anything.
                mQuestionOnceChoiceListener.onCountDownFinish();
            }
        };
        mCountDownTimer.start();
    }

    private void stopCountDown() {
        currentProgress = 0;

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * 选择题提交
     *
     * @param answerList 结果
     */
    private void submitMultiAnswer(List<String> answerList) {
        // Only one submission per INIT; later calls are ignored until onSubmitErr or
        // showChoiceQuestion sets INIT again.
        if (mAnswerState != AnswerState.INIT) {
            return;
        }
        mAnswerState = AnswerState.SUBMITTING;
        // The keys are wrapped as a list inside a list; for example, ["A","C"] is stored as
        // [["A","C"]].
        if (answerList.size() > 0) {
            mChoiceQuestionBundle.userAnswerBundle = new UserAnswerBundle();
            mChoiceQuestionBundle.userAnswerBundle.answer = new ArrayList<>();
            mChoiceQuestionBundle.userAnswerBundle.answer.add(answerList);
        } else {
            mChoiceQuestionBundle.userAnswerBundle = null;
        }
        if (mQuestionOnceChoiceListener != null) {
            mQuestionOnceChoiceListener.onMultiSubmit(mChoiceQuestionBundle);
        }
    }


    /**
     * Returns the keys of the selected options in display order, or an empty list when none are
     * selected.
     */
    public List<String> getAnswer() {
        List<String> answer = new ArrayList<>();
        for (int i = 0; i < mItemBundles.size(); i++) {
            if (mItemBundles.get(i).isSelected) {
                answer.add(mItemBundles.get(i).item);
            }
        }
        return answer;
    }

    /**
     * 提交答案
     *
     * @param bundle 选中的选项资料
     */
    private void submitSingleAnswer(OnceChoiceBundle bundle) {
        // Unlike submitMultiAnswer, this marks the option as loading, stores its single key as
        // [[key]] and reports through onSingleSubmit.
        if (mAnswerState != AnswerState.INIT) {
            LogUtil.d(() -> {
                return "答题中！";
            });
            return;
        }
        mAnswerState = AnswerState.SUBMITTING;
        if (bundle != null) {
            bundle.isLoading = true;
            mChoiceItemAdapter.notifyDataSetChanged();
            mChoiceQuestionBundle.userAnswerBundle = new UserAnswerBundle();
            mChoiceQuestionBundle.userAnswerBundle.answer = new ArrayList<>();
            List<String> answerItem = new ArrayList<>();
            answerItem.add(bundle.item);
            mChoiceQuestionBundle.userAnswerBundle.answer.add(answerItem);
        } else {
            mChoiceQuestionBundle.userAnswerBundle = null;
        }
        if (mQuestionOnceChoiceListener != null) {
            mQuestionOnceChoiceListener.onSingleSubmit(mChoiceQuestionBundle);
        }
    }

    @Override
    public void clear() {
        // END makes hideView do nothing until the next showChoiceQuestion resets the state.
        setVisibility(GONE);
        recycleItemView();
        stopCountDown();
        mAnswerState = AnswerState.END;
    }

    /**
     * 回收adpterView
     */
    private void recycleItemView() {
        if (mItemBundles != null) {
            mItemBundles.clear();
        }
        if (mChoiceItemAdapter != null) {
            mChoiceItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void destroy() {
        // Only the timer is stopped; the views and options are left as they are.
        stopCountDown();
    }

    /**
     * 设置正确答案状态
     */
    @Override
    public void setChooseRightAnswerState() {

        // An option counts as right when its key occurs anywhere in this string; for example, with
        // "AC" a selected A is right and a selected B is wrong. Unselected options keep their
        // current value.
        String rightAnswer = mChoiceQuestionBundle.getRightAnswer();
        if (rightAnswer == null) {
            return;
        }
        for (OnceChoiceBundle bundle : mItemBundles) {
            if (bundle.isSelected) {
                if (rightAnswer.contains(bundle.item)) {
                    bundle.isRightAnswer = "right";
                } else {
                    bundle.isRightAnswer = "wrong";
                }

            }
        }
        mChoiceItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideSubmitView() {
        if (mIvSubmit != null) {
            mIvSubmit.setVisibility(View.GONE);
        }
    }


    @Override
    public void hideBoardBack(int type) {
        // The type argument is ignored.
        hideBoard();
    }

    @Override
    public void showBoardBack() {
        showBoard();
    }

    private void hideBoard() {
        // isHide is set before the view checks, so a hide counts as done even when those views are
        // missing.
        if(isHide) {
            return;
        }
        isHide = true;
        if (mIvPanelArrow == null
            || mSubRootView == null
            || seekDurationBar == null) {
            return;
        }
        // Hides the panel at once, while showBoard brings it back through startAnimHolderShowAnim.
        setVisibility(GONE);
        seekDurationBar.setVisibility(GONE);
    }

    private void showBoard() {
        if(!isHide) {
            return;
        }
        isHide = false;

        if (mIvPanelArrow == null
            || mSubRootView == null
            || seekDurationBar == null) {
            return;
        }
        startAnimHolderShowAnim();
        seekDurationBar.setVisibility(VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        LogUtil.e(TAG, () -> {
            return "onDetachedFromWindow";
        });
        super.onDetachedFromWindow();
        // Cancels the timer directly and leaves currentProgress unchanged; startCountDown resets
        // it through stopCountDown before any new timer starts.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    public enum ChoiceType {
        /**
         * 单选
         */
        CHOICE_TYPE_SINGLE,
        /**
         * 多选
         */
        CHOICE_TYPE_MULTI

    }

    /**
     * 选择题监听器，包括单选，多选
     */
    public interface QuestionOnceChoiceListener {
        /**
         * 单选提交
         *
         * @param bundle 选择题对象
         */
        void onSingleSubmit(ChoiceQuestionBundle bundle);

        /**
         * 多选提交
         *
         * @param bundle 选择题对象
         */
        void onMultiSubmit(ChoiceQuestionBundle bundle);

        /**
         * Called on every tap that selects an option, in single mode as well.
         */
        void onMultiSelect();

        void onMultiUnselect();

        /**
         * Called when the countdown ends, after the automatic submit attempt.
         */
        void onCountDownFinish();
    }
}
