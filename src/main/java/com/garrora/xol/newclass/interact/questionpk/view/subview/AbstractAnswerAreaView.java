/*
 * Runs the answering view of a head-to-head question match, then replaces it with a result grid. A
 * subclass supplies the view binding and fills the widget fields in initView during construction.
 * initStatus then picks one of two answering paths from the first question's source: a paper view
 * holder that drives the pager, or a QuestionGameAdapter set on the pager for config questions.
 * Both paths advance myCurrentAnswerPosition in the shared MyStatusBean and report single and
 * final submissions through OnStatusListener. replaceAnwser2Result later hides the pager and shows
 * the result cards, the rival's remaining count and my total time.
 */
package com.garrora.xol.newclass.interact.questionpk.view.subview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.classdispatch.model.logics.NewQuesSdkConfigUtil;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.track.QuestionTrackLogic;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.TimeUtil;
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.question.model.logic.QuestionUtils;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.adapter.AnswerResultAdapter;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.MyStatusBean;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.QuestionBean;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.RivalStatusBean;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.view.PKView;
import com.garrora.xol.newclass.interact.ui.challenge.view.adapter.QuestionGameAdapter;
import com.garrora.xol.newclass.interact.ui.question.paper.IQuestionPagerViewHolder;
import com.garrora.xol.newclass.interact.ui.question.paper.QuestionPaperViewHolder;
import com.garrora.xol.newclass.interact.ui.question.pknewpaper.QuestionNewPaperViewHolder;
import com.garrora.xol.newclass.interact.ui.question.view.CustomViewPager;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.PaperQuestionBundle;
import com.garrora.xol.newclass.online.utility.ScreenUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.HashMap;
import java.util.List;

/**
 * Generic over the binding type, so each subclass can inflate its own layout while sharing the
 * answering and result logic.
 */
public abstract class AbstractAnswerAreaView<T extends ViewBinding> extends FrameLayout {

    /*********************** PK数据模块 ***********************/
    protected MyStatusBean mMyStatusBean = new MyStatusBean();
    /**
     * Rival progress. Only rivalFinishQueList is read here, to count how many questions the rival
     * still has left.
     */
    protected RivalStatusBean mRivalStatusBean = new RivalStatusBean();
    /**
     * Question set and timing. initStatus replaces all three beans with the caller's instances, so
     * later changes made here, such as myCurrentAnswerPosition, isMyCommitAll and questionSource,
     * land in the caller's objects.
     */
    protected QuestionBean mQuestionBean = new QuestionBean();

    /***********************Constant***********************/
    protected static final String SUBMIT_TEXT = "交题";

    /*********************** Common ***********************/
    protected View mRootView;
    protected Context mContext;
    protected T mBinding;

    /**
     * Becomes 2 once a final submission is made, and closeFragmentEvent reports the current value.
     */
    protected int departureTime = 1;// 用于埋点的离开时间；默认值为1
    /**
     * Set through setHadToPkResultView. When true, setRivalRemainingNum shows the waiting label
     * with the remaining time instead of the rival's count.
     */
    protected boolean hadToPkResult;

    /*********************** PK主体功能区 ***********************/
    protected TextView mTotalPageNum;  // 总共页码
    protected TextView mCurPageNum;  // 当前页码
    protected ConstraintLayout mAnswerViewParent;
    protected CustomViewPager mQuestionViewPager; // 作答View区域
    /**
     * Created only on the paper path, and only while null, so later initStatus calls reuse the
     * same holder.
     */
    protected IQuestionPagerViewHolder mQuestionPaperViewHolder;
    /**
     * Built anew on each initStatus call for config questions. destroy releases it and sets it
     * back to null.
     */
    protected QuestionGameAdapter mAdapter;
    protected List<BaseQuestionBundle> mQueList;
    protected TextView mTvQuestionType;
    protected OnStatusListener mOnStatusListener;   //监听题目状态;

    // 结果显示区
    protected ConstraintLayout mAnswerResultParent;
    protected RecyclerView mRecyclerView; //题目显示区
    protected AnswerResultAdapter mResultAdapter; // 结果显示区
    protected TextView mTxtLeave;// 离开提示
    protected TextView mBottomResultStatus; // 底部题目完成情况
    protected RelativeLayout mPromptVoice;// 具有语音题提示
    protected RelativeLayout mPromptNoVoice;// 不具有语音题提示
    protected LinearLayout mPageNumParent; // 页码区域

    // 我的总时长
    protected TextView mMyTotalCostTime;

    public AbstractAnswerAreaView(Context context) {
        this(context, null);
    }

    public AbstractAnswerAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Creates the binding first and calls initView only when it is non-null. initStatus and the
     * result methods use mRootView, the pager and the other widget fields directly, so initView
     * must assign them.
     */
    public AbstractAnswerAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // This call runs inside the base constructor, before any subclass field initializers have
        // run, so initBinding cannot rely on subclass fields.
        mBinding = initBinding();
        if (mBinding != null) {
            addView(mBinding.getRoot());
            initView();
        }
    }

    protected abstract T initBinding();

    protected abstract void initView();

    /**
     * 作答区数据
     *
     * @param myStatusBean
     * @param rivalStatusBean
     * @param questionBean
     */
    public void initStatus(MyStatusBean myStatusBean, RivalStatusBean rivalStatusBean, QuestionBean questionBean) {
        // The three beans are stored before any checks, so even an empty question set replaces the
        // previous match data.
        this.mMyStatusBean = myStatusBean;
        this.mRivalStatusBean = rivalStatusBean;
        this.mQuestionBean = questionBean;
        mQueList = questionBean.mQuestionBundlesList;
        // Clamps the saved position into 0..size-1. For example, 7 with 5 questions becomes 4.
        // With an empty list the second check yields -1, and the early return below then skips all
        // view setup.
        if (mMyStatusBean.myCurrentAnswerPosition < 0) {
            mMyStatusBean.myCurrentAnswerPosition = 0;
        }
        if (mMyStatusBean.myCurrentAnswerPosition > mQuestionBean.mQuestionBundlesList.size() - 1) {
            mMyStatusBean.myCurrentAnswerPosition = mQuestionBean.mQuestionBundlesList.size() - 1;
        }

        if (questionBean.mQuestionBundlesList.size() == 0) {
            return;
        }

        // The first question's source picks the path for the whole set: PAPER goes to the paper
        // view holder, anything else to the config adapter. questionSource is then overwritten to
        // match that path.
        if (questionBean.mQuestionBundlesList.get(0).queSource == BaseQuestionBundle.QueSource.PAPER) {
            mRootView.setBackgroundColor(Color.WHITE);
            if (mQuestionPaperViewHolder == null) {
                // The new-SDK holder is chosen only if the incoming questionBean already has
                // questionSource PAPER, because that field is set to PAPER further down.
                if (NewQuesSdkConfigUtil.pkUseNewSDK && mQuestionBean.questionSource == QuestionBean.QuestionSource.PAPER) {
                    // 使用新题型的UI
                    mQuestionViewPager.setBackgroundColor(Color.WHITE);
                    mQuestionPaperViewHolder = new QuestionNewPaperViewHolder(mQuestionViewPager, true);
                } else {
                    // 使用老题型的UI
                    mQuestionViewPager.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.online_color_3D405A));
                    mQuestionPaperViewHolder = new QuestionPaperViewHolder(mQuestionViewPager);
                }
            }
            // The listener is attached on every call, including when an existing holder is reused.
            setPagerListener();
            mQuestionPaperViewHolder.setData(questionBean.mQuestionBundlesList, getContext(), SUBMIT_TEXT, true);
            // After setData, the holder jumps to the clamped saved position, so a resumed match
            // opens on the question that was in progress.
            mQuestionPaperViewHolder.setPosition(mMyStatusBean.myCurrentAnswerPosition);
            questionBean.questionSource = QuestionBean.QuestionSource.PAPER;
        } else {
            mQuestionViewPager.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.online_color_3D405A));
            questionBean.questionSource = QuestionBean.QuestionSource.CONFIG;
            mAdapter = new QuestionGameAdapter(mQueList, getContext());
            // The commit callback is attached before the adapter goes on the pager. The pager then
            // moves to the saved page before the adapter starts that question.
            dealConfigCommitCallback();
            mQuestionViewPager.setAdapter(mAdapter);
            mQuestionViewPager.setCurrentItem(mMyStatusBean.myCurrentAnswerPosition);
            mAdapter.start(mMyStatusBean.myCurrentAnswerPosition);
        }

        mQuestionViewPager.setVisibility(VISIBLE);
        // 新题型的题组题隐藏页码
        if (mQuestionBean.questionSource == QuestionBean.QuestionSource.PAPER && NewQuesSdkConfigUtil.pkUseNewSDK) {
            mPageNumParent.setVisibility(View.GONE);
        } else {
            mPageNumParent.setVisibility(VISIBLE);
        }
        // The result area, the bottom status and the grid are hidden, so the view always starts on
        // the answering side.
        mAnswerResultParent.setVisibility(GONE);

        mBottomResultStatus.setVisibility(GONE);
        mRecyclerView.setVisibility(GONE);

        this.setVisibility(View.VISIBLE);
    }

    /**************************  题组题 PaperVew start  *************************/
    private void setPagerListener() {
        mQuestionPaperViewHolder.setQuestionPagerListener(new QuestionPaperViewHolder.QuestionPagerListener() {

            @Override
            public void onClickSubmit(PaperQuestionBundle currentQuestionBundle) {
                // Both submit callbacks end in onBaseClickSubmit, so paper submissions share one
                // path.
                onBaseClickSubmit(currentQuestionBundle);
            }

            @Override
            public void onBaseClickSubmit(BaseQuestionBundle currentQuestionBundle) {

                // 交题
                int position = mQuestionPaperViewHolder.getCurrentPosition();
                // The position comes from the holder, not from mMyStatusBean. Before the last
                // page, the page is submitted and the view advances. On the last page, the
                // position is stored, the final click is tracked and everything is submitted. With
                // 5 questions, positions 0 to 3 advance and position 4 ends the match.
                if (position < mQueList.size() - 1) {
                    commitPaper(position);
                    toNextPage(position);

                } else if (position == mQueList.size() - 1) {
                    // 点击交卷
                    mMyStatusBean.myCurrentAnswerPosition = position;
                    trackClickCommitAllButton(mMyStatusBean.actId);
                    commitAllPaper(position);
                }
            }

            @Override
            public void onLoadFinish(int position) {
                QuestionTrackLogic.questionLoadSuccess(QuestionTrackLogic.QuestionType.BATTLE, mMyStatusBean.actId, position);
            }

            @Override
            public void onPageSelected(int position) {
                MethodAgent.onViewPagerPageSelected(position);

                // PK题页码发生改变时调用
                setPageNum(position + 1, mQueList.size());
            }
        });
    }

    /**
     * The final page's answer is collected through getUserData, and only inside that callback is
     * handleMyCommitAll called, so the final submission waits for the holder to return the data.
     * departureTime is set to 2 without waiting for the callback.
     */
    private void commitAllPaper(int mCurrentPaperPosition) {
        // 提交最后一题
        if (mQuestionPaperViewHolder != null) {
            // 交题
            mQuestionPaperViewHolder.getUserData(mCurrentPaperPosition, (queryBundle, offset) -> {
                // 上报判分埋点
                trackPaperJudge(mMyStatusBean.actId, offset);
                handleMyCommitAll();
            });
        }
        departureTime = 2;
    }

    /**
     * 翻页处理
     *
     * @param position
     */
    private void toNextPage(int position) {
        // Advances the stored position and the holder, then shows a 1-based page label. From
        // position 2, the holder moves to 3 and the label reads 4.
        mMyStatusBean.myCurrentAnswerPosition = position + 1;
        mQuestionPaperViewHolder.setPosition(mMyStatusBean.myCurrentAnswerPosition);
        setPageNum(mMyStatusBean.myCurrentAnswerPosition + 1, mQueList.size());
    }

    /**
     * Submits one page through the getUserData callback. Judge tracking is sent for any returned
     * offset, but the listener is told only when the offset is a valid index in mQueList.
     */
    private void commitPaper(int position) {
        if (mQuestionPaperViewHolder != null) {
            mQuestionPaperViewHolder.getUserData(position, (queryBundle, offset) -> {
                // 上报判分埋点
                trackPaperJudge(mMyStatusBean.actId, offset);
                if (offset >= 0 && offset < mQueList.size()) {
                    mOnStatusListener.commitSingle(queryBundle, offset);
                }
            });
        }
    }

    private void trackPaperJudge(String functionId, int position) {
        QuestionTrackLogic.testJudge(QuestionTrackLogic.QuestionType.BATTLE, functionId, position);
    }

    /**************************  题组题 PaperVew end  *************************/


    /**************************  content型新题 start  *************************/
    private void dealConfigCommitCallback() {
        mAdapter.setCallBack(new QuestionGameAdapter.CallBack() {

            @Override
            public void onCommit() {
                super.onCommit();
                // This path reads the position from mMyStatusBean rather than from the pager,
                // because handleMyConfigSingleCommit keeps that field in step with the pager.
                if (mMyStatusBean.myCurrentAnswerPosition < mQueList.size() - 1) {
                    handleMyConfigSingleCommit();
                } else if (mMyStatusBean.myCurrentAnswerPosition == mQueList.size() - 1) {
                    // 点击交卷
                    trackClickCommitAllButton(mMyStatusBean.actId);
                    handleMyCommitAll();
                }
            }

            @Override
            public void onStartRecordKeyDown() {
                super.onStartRecordKeyDown();
                // Each recording button click is both tracked and logged. The tracking map carries
                // the function id and the current 0-based question index from getTrackMap.
                TrackManager.track("146-52", getTrackMap(), null);
                AliyunLogManager.logger().addMainModule("PKModelStudentAnwserView").addSubModule("PK语音题").addContent("发起语音作答按钮点击").log();
            }

            @Override
            public void onRestartRecordKeyDown() {
                super.onRestartRecordKeyDown();
                AliyunLogManager.logger().addMainModule("PKModelStudentAnwserView").addSubModule("PK语音题").addContent("重新录音按钮点击").log();
                TrackManager.track("146-53", getTrackMap(), null);
            }

            @Override
            public void onPlayRecordKeyDown() {
                super.onPlayRecordKeyDown();
                AliyunLogManager.logger().addMainModule("PKModelStudentAnwserView").addSubModule("PK语音题").addContent("播放录音按钮点击").log();
                TrackManager.track("146-54", getTrackMap(), null);
            }
            
        });
    }

    /**
     * Built fresh on each call, so it always holds the position at the moment of the click.
     */
    private HashMap<String, String> getTrackMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("func_id", mMyStatusBean.actId);
        map.put("ques_index", "" + mMyStatusBean.myCurrentAnswerPosition);
        return map;
    }

    // 我个人单题处理
    public void handleMyConfigSingleCommit() {
        if (mQueList == null) {
            return;
        }
        // Advances first and then submits the previous index, so commitSingle gets the question
        // just answered. From position 1: the position becomes 2, the pager shows question 2,
        // question 1 is stopped, question 2 started, and question 1 submitted.
        mMyStatusBean.myCurrentAnswerPosition = mMyStatusBean.myCurrentAnswerPosition + 1;
        // The bound check keeps the pager and the adapter inside the list. The submission below
        // runs either way. The only caller here fires before the last question, so the index after
        // the increment stays in range.
        if (mMyStatusBean.myCurrentAnswerPosition < mQueList.size()) {
            mQuestionViewPager.setCurrentItem(mMyStatusBean.myCurrentAnswerPosition);
            mAdapter.stop(mMyStatusBean.myCurrentAnswerPosition - 1);
            mAdapter.start(mMyStatusBean.myCurrentAnswerPosition);
            setPageNum(mMyStatusBean.myCurrentAnswerPosition + 1, mQueList.size());
        }

        // 提交
        mOnStatusListener.commitSingle(mQueList.get(mMyStatusBean.myCurrentAnswerPosition - 1), mMyStatusBean.myCurrentAnswerPosition - 1);

        AliyunLogManager.logger().addMainModule("PKModelStudentAnwserView").addSubModule("PK").addContent("PK我的单题提交").log();
    }
    /**************************  content型新题 end  *************************/

    /**************************  我的总回调 Start *************************/
    public void handleMyCommitAll() {
        AliyunLogManager.logger().addMainModule("PKModelStudentAnwserView").addSubModule("handleMyCommitAll")
                .addObjContent("mMyStatusBean.isMyCommitAll", mMyStatusBean.isMyCommitAll).log();
        // 停止当前题目的作答
        if ((mQuestionBean != null) && (mQuestionBean.questionSource == QuestionBean.QuestionSource.CONFIG) && (mAdapter != null)) {
            mAdapter.stop(mMyStatusBean.myCurrentAnswerPosition);
        } else if ((mQuestionBean != null) && (mQuestionBean.questionSource == QuestionBean.QuestionSource.PAPER) && (mQuestionPaperViewHolder != null)) {
            mQuestionPaperViewHolder.resetPaper(mMyStatusBean.myCurrentAnswerPosition);
        }
        if (!mMyStatusBean.isMyCommitAll) {
            mMyStatusBean.isMyCommitAll = true;
            // 记录我提交交卷的时间
            mMyStatusBean.myCommitAllTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
            // Time used is answerTime minus mRemainingTimeSeconds. For example, 300 and 120 give
            // 180. trackClickCommitAllButton sends the same difference times 1000.
            mMyStatusBean.myAnswerTime = mMyStatusBean.answerTime - mQuestionBean.mRemainingTimeSeconds;
            mOnStatusListener.commitAll(mQuestionBean, mMyStatusBean.myCurrentAnswerPosition);
            departureTime = 2;
        }
    }
    /**************************  我的总回调 end *************************/

    public void setPageNum(int pageNum, int totalNum) {
        // pageNum is 1-based. The question type is looked up only for paper questions and only
        // when pageNum-1 is a valid index. Otherwise the listener gets an empty string. The
        // listener is called without a null check, so it must be set before any page change.
        mCurPageNum.setText(String.valueOf(pageNum));
        mTotalPageNum.setText(String.valueOf(totalNum));

        String queType = "";
        if (mQuestionBean.questionSource == QuestionBean.QuestionSource.PAPER) {
            if (pageNum - 1 >= 0 && pageNum - 1 < mQueList.size()) {
                queType = mQueList.get(pageNum - 1).queType;
            }
        }
        mOnStatusListener.setPageNum(pageNum, totalNum, queType);
    }

    private void trackClickCommitAllButton(String functionId) {
        // Computes the elapsed time the same way handleMyCommitAll does and scales it by 1000 for
        // the tracking call.
        long costTime = mMyStatusBean.answerTime - mQuestionBean.mRemainingTimeSeconds;
        QuestionTrackLogic.testSubmitForward(QuestionTrackLogic.QuestionType.BATTLE, functionId, costTime * 1000);
    }

    /**************************  答题区域替换结果区域 Start *************************/

    /**
     * 初始化结果
     */
    public void replaceAnwser2Result() {
        // Hides the whole answering side, then shows the result container, the bottom status and
        // the card grid before filling them.
        mTvQuestionType.setVisibility(View.GONE);
        mQuestionViewPager.setVisibility(GONE);

        mPageNumParent.setVisibility(View.GONE);

        mAnswerResultParent.setVisibility(View.VISIBLE);

        mBottomResultStatus.setVisibility(VISIBLE);
        mRecyclerView.setVisibility(VISIBLE);

        showAnwserResult();
    }

    /** 显示结果页面信息 */
    private void showAnwserResult() {
        AliyunLogManager.logger().addMainModule("PKModelStudentAnwserView").addSubModule("showAnwserResult").addObjContent(mQueList).log();
        if (mQueList == null) {
            return;
        }

        // Every question is switched to analysis mode with its submit button hidden before the
        // result adapter is built on this same list.
        for (BaseQuestionBundle question : mQueList) {
            question.isShowAnalysis = true;
            question.isShowCommit = false;
        }

        mResultAdapter = new AnswerResultAdapter(mContext, mQueList);
        // The starting value is always replaced below. The count fits 60dp cells into 90% of the
        // courseware width, falls back to 8 on phones or 10 otherwise when that gives zero, and is
        // capped at the same limits. A 1000px width at 2px per dp gives 900 / 120 = 7 columns.
        int columnCount = 5;
        boolean isPadHorizontal = !AppGlobal.getInstance().isPhoneDevice();
        RectF courseWareRectF = LayerSizeAdapterUtil.getInstance().getCourseWareRectF();
        float widthResultView = (float) (courseWareRectF.width() * 0.9);
        int colunms = (int) (widthResultView / ScreenUtils.INSTANCE.dp2px(60.0F));

        if (AppGlobal.getInstance().isPhoneDevice()) {
            columnCount = colunms > 0 ? colunms : 8;
            columnCount = Math.min(columnCount, 8);
        } else {
            // PAD
            columnCount = colunms > 0 ? colunms : 10;
            columnCount = Math.min(columnCount, 10);

        }
        GridLayoutManager layout = new GridLayoutManager(mContext, columnCount);
        layout.setOrientation(GridLayoutManager.VERTICAL);
        boolean canScrollVertically = layout.canScrollVertically();
        LogUtil.d("YH", () -> "canScrollVertically = " + canScrollVertically);
        mRecyclerView.setLayoutManager(layout);
        mRecyclerView.setAdapter(mResultAdapter);

        // Tapping a card does one of two things. With the new SDK and paper questions, the paper
        // holder reopens in analysis mode at that position. Otherwise the list and position go to
        // the listener for its own analysis view.
        mResultAdapter.setListener(position -> {
            // Xes新题中点击题卡跳转待分析页
            if (NewQuesSdkConfigUtil.pkUseNewSDK && mQuestionBean.questionSource == QuestionBean.QuestionSource.PAPER) {
                for (BaseQuestionBundle baseQuestionBundle : mQueList) {
                    baseQuestionBundle.isShowAnalysis = true;
                }
                mTvQuestionType.setVisibility(GONE);
                mQuestionViewPager.setVisibility(View.VISIBLE);

                // 新题型的题组题隐藏页码
                if (mQuestionBean.questionSource == QuestionBean.QuestionSource.PAPER && NewQuesSdkConfigUtil.pkUseNewSDK) {
                    mPageNumParent.setVisibility(View.GONE);
                } else {
                    mPageNumParent.setVisibility(VISIBLE);
                }
                mAnswerResultParent.setVisibility(GONE);
                mBottomResultStatus.setVisibility(VISIBLE);
                mRecyclerView.setVisibility(GONE);
                // The holder is reloaded with the analysis flags already set, then jumps to the
                // tapped card. The bottom status stays visible while the grid is hidden.
                mQuestionPaperViewHolder.updateData(mQueList, false);
                mQuestionPaperViewHolder.setPosition(position);
                setPageNum(position + 1, mQueList.size());
                if (mOnStatusListener != null) {
                    mOnStatusListener.setNewAnalysisView();
                }
                return;
            }

            if (mOnStatusListener != null) {
                mOnStatusListener.setAnalysisViewData(mQueList, position);
            }
        });

        // Runs after the grid is set up. It picks the prompt, writes my total time and fills the
        // bottom status through setRivalRemainingNum.
        dealResultViewStatusPrompt();
        // 上报作答完成埋点
        QuestionUtils.trackTestFinish(mQueList, mMyStatusBean.actId, QuestionTrackLogic.QuestionType.BATTLE);
    }


    private void dealResultViewStatusPrompt() {
        // Voice question sets show the voice prompt and all other sets show the other one. Exactly
        // one of the two is visible afterwards.
        if (mQuestionBean != null && mQuestionBean.questionType == QuestionBean.QuestionType.VOICEQUES) {
            mPromptNoVoice.setVisibility(GONE);
            mPromptVoice.setVisibility(View.VISIBLE);
        } else {
            mPromptVoice.setVisibility(GONE);
            mPromptNoVoice.setVisibility(View.VISIBLE);
        }
        // 展示我的总时长
        mMyTotalCostTime.setText(TimeUtil.formatKeepChineseType(mMyStatusBean.myAnswerTime));
        setRivalRemainingNum();
    }

    /**
     * 展示对方还有多少题没做完
     */
    public void setRivalRemainingNum() {
        // Remaining is the total number of questions minus the size of the rival's finished list,
        // and a null list counts as none. With 10 questions and 6 finished the label shows 4, and
        // the span draws only that number at 20dp.
        if (!hadToPkResult) {
            int rivalFinishSize = mRivalStatusBean.rivalFinishQueList == null ? 0 : mRivalStatusBean.rivalFinishQueList.size();
            String rivalRemaining = String.valueOf(mQuestionBean.mQuestionBundlesList.size() - rivalFinishSize);
            SpannableStringBuilder mRivalRemainingSb = new SpannableStringBuilder();
            mRivalRemainingSb.append("对手还剩余 ");
            // Marks where the number begins, so the size span covers only the digits and not the
            // surrounding text.
            int start = mRivalRemainingSb.length();
            mRivalRemainingSb.append(rivalRemaining);
            mRivalRemainingSb.setSpan(new AbsoluteSizeSpan(20, true), start, mRivalRemainingSb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mRivalRemainingSb.append(" 道题");
            mBottomResultStatus.setText(mRivalRemainingSb);
            // The completion title is set only once my own final submission has been recorded.
            if (mMyStatusBean.isMyCommitAll) {
                if (mOnStatusListener != null) {
                    mOnStatusListener.setTitleTotalTextView("作答完成");
                }
            }
            if (mOnStatusListener != null) {
                mOnStatusListener.setViewPage(PKView.ViewPage.AnswerResultView_RivalAnswering);
            }

        } else {
            // After the match result, the label shows the remaining time instead of the rival's
            // count, and the page state changes to the all-committed view.
            String labelStr = "等待老师结束互动 " + TimeUtil.formatKeepMinuteType(mQuestionBean.mRemainingTimeSeconds);
            mBottomResultStatus.setText(labelStr);
            if (mOnStatusListener != null) {
                mOnStatusListener.setTitleTotalTextView("对战结束");
            }
            if (mOnStatusListener != null) {
                mOnStatusListener.setViewPage(PKView.ViewPage.AnswerResultView_All_commited);
            }
        }
    }

    /**************************  答题区域替换结果区域 End *************************/


    public void setOnStatusListener(OnStatusListener mOnStatusListener) {
        this.mOnStatusListener = mOnStatusListener;
    }

    public void clearQuestionView() {
        // Stops every config question, not only the current one. Paper sets are left to destroy.
        if (mQuestionBean != null && mQuestionBean.questionSource == QuestionBean.QuestionSource.CONFIG) {
            for (int i = 0; i < mQueList.size(); i++) {
                if (mAdapter != null) {
                    mAdapter.stop(i);
                }
            }
        }
    }

    public void stopAdapter() {
        // Applies only to the config path: mAdapter is assigned only there and is null after
        // destroy.
        mAdapter.stop(mMyStatusBean.myCurrentAnswerPosition);
    }

    public void setHadToPkResultView(boolean hadToPkResult) {
        this.hadToPkResult = hadToPkResult;
    }

    /**
     * Hides both the answering and the result areas. Only initStatus or replaceAnwser2Result shows
     * either area again.
     */
    public void resetStatus() {
        mQuestionViewPager.setVisibility(GONE);
        mPageNumParent.setVisibility(GONE);
        mAnswerResultParent.setVisibility(GONE);
        mBottomResultStatus.setVisibility(GONE);
        mRecyclerView.setVisibility(GONE);
    }

    public void destroy() {
        // For paper sets with a holder, the method destroys the holder and returns, so the adapter
        // is released only when that branch does not apply.
        if (mQuestionBean != null && mQuestionBean.questionSource == QuestionBean.QuestionSource.PAPER
                && mQuestionPaperViewHolder != null) {
            mQuestionPaperViewHolder.destroy(mContext);
            return;
        }
        if (mAdapter != null) {
            mAdapter.release();
            mAdapter = null;
        }
    }

    public void closeFragmentEvent() {
        // Reports departureTime: 1 until a final submission, 2 after it.
        QuestionTrackLogic.testDeparture(QuestionTrackLogic.QuestionType.BATTLE, mMyStatusBean.actId, 1, departureTime);
    }

    // 切换到上一题
    public void pre() {
        // Acts only when a paper holder exists, and uses the holder's position as the reference.
        // The first page is the floor, so calling this on page 0 does nothing.
        if (mQuestionViewPager != null && mQuestionPaperViewHolder != null) {
            int currentPosition = mQuestionPaperViewHolder.getCurrentPosition();
            if (currentPosition > 0) {
                mQuestionViewPager.setCurrentItem(currentPosition - 1);
            }
        }
    }

    // 切换到下一题
    public void next() {
        if (mQuestionViewPager != null && mQuestionPaperViewHolder != null) {
            int currentPosition = mQuestionPaperViewHolder.getCurrentPosition();
            // The holder's paper size sets the ceiling, so calling this on the last page does
            // nothing.
            if (currentPosition < mQuestionPaperViewHolder.getPaperSize() - 1) {
                mQuestionViewPager.setCurrentItem(currentPosition + 1);
            }
        }
    }

    /**
     * Callbacks the host receives for page state, titles, submissions and analysis. setPageNum has
     * an empty default body, so a host may ignore page changes.
     */
    public interface OnStatusListener {
        void setViewPage(PKView.ViewPage viewPage);

        void setTitleTotalTextView(String content);

        // 点击题卡在结果区域显示对应分析正文区域
        void setAnalysisViewData(List<BaseQuestionBundle> queList, int currentPage);

        // 提交单题
        void commitSingle(BaseQuestionBundle singleQustioniBundle, int currentPosition);

        // 提交所有
        void commitAll(QuestionBean questionBean, int currentPosition);

        // 新题型点击题卡进行分析
        void setNewAnalysisView();

        // 顶部页码发生改变时回调
        default void setPageNum(int curPageNum, int totalNum, String queType) {

        }
    }

    /**
     * Gives every item the same top and right offset in pixels. The left and bottom offsets stay
     * at whatever the RecyclerView passes in.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int top, right;

        public SpaceItemDecoration(int top, int right) {
            this.top = top;
            this.right = right;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = top;
            outRect.right = right;
        }
    }
}
