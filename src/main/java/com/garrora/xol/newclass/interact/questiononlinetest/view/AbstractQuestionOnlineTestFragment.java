/*
 * Base fragment for a timed online test inside a live class: start() or revert() loads the
 * question list, and the subclass opens or restores the screen and drives the timer through the
 * abstract hooks. The first question's source picks one of two renderers, QuestionGameAdapter for
 * CONFIG or QuestionPaperViewHolder for PAPER, and every later branch switches on that same value.
 * mCurrentPosition is shared by the counter, paging and commit logic. Committing a question
 * advances to the next one, and committing the last calls commitAll, which the commit-status
 * LiveData guards through isCommitSuccess. Live and playback stop or finish events both route to
 * interactStop and interactFinish.
 */
package com.garrora.xol.newclass.interact.questiononlinetest.view;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garrora.xol.base.business.track.QuestionTrackLogic;
import com.tormetra.lele.lib_base.business.utility.KeyBoardUtils;
import com.garrora.xol.newclass.interact.base.manager.StopInteractPlayBackListener;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.view.BaseQuestionFragment;
import com.garrora.xol.newclass.interact.question.model.logic.GetAnswerLogic;
import com.garrora.xol.newclass.interact.questiononlinetest.model.RevertQuesBean;
import com.garrora.xol.newclass.interact.questiononlinetest.vm.QuestionOnlineTestVM;
import com.garrora.xol.newclass.interact.questionwarmup.mode.RevertAnswerStateMode;
import com.garrora.xol.newclass.interact.questionwarmup.mode.logic.QuestionPaperRevertAnswerLogic;
import com.garrora.xol.newclass.interact.ui.challenge.view.adapter.QuestionGameAdapter;
import com.garrora.xol.newclass.interact.ui.question.paper.IQuestionPagerViewHolder;
import com.garrora.xol.newclass.interact.ui.question.paper.QuestionPaperViewHolder;
import com.garrora.xol.newclass.interact.ui.question.view.CustomViewPager;
import com.garrora.xol.newclass.interact.ui.question.view.GetUserDataCallBack;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.PaperQuestionBundle;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description: 在线测试fragment
 */
public abstract class AbstractQuestionOnlineTestFragment<T extends ViewBinding> extends BaseQuestionFragment<T,QuestionOnlineTestVM>
        implements StopInteractPlayBackListener {
    protected CountDownTimer mTimer;
    protected long mAnimTime = 3000;
    protected CustomViewPager mViewPager;
    /**
     * Zero-based index of the question on screen; processSeekBar shows it one-based.
     */
    protected int mCurrentPosition = 0;
    protected QuestionGameAdapter mAdapter;
    protected IQuestionPagerViewHolder mIQuestionPagerViewHolder;
    protected List<BaseQuestionBundle> mListQuestions = new ArrayList<>();
    protected TextView mTxtCurrent,mTxtAll,mTxtTimer;
    /**
     * Set from the first question in start(); decides which renderer branch every switch below
     * takes.
     */
    protected BaseQuestionBundle.QueSource mQueSource = BaseQuestionBundle.QueSource.CONFIG;
    protected boolean isClose = false;
    protected boolean isCommitSuccess;//是否提交成功 结束互动时用于判断是否已经提交了
    protected static final String SUBMIT_TEXT = "提交";
    /**
     * Starts at 1 and becomes 2 once commitAll submits; closeFragmentEvent reports it.
     */
    protected int departureTime = 1;//离开--结束答题--方式
    protected ViewGroup mRootView;
    protected String mActId;
    protected String mActTempId;
    protected Map<String, String> mExt;
    protected long mAnswerTime;
    protected long mActStartTime;

    protected Handler handler = new Handler();

    @Override
    protected void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(QuestionOnlineTestVM.class);
    }

    @Override
    protected void initData() {

    }

    protected abstract void openOnlineTest();

    protected abstract void revertOnlineTest(RevertAnswerStateMode revertAnswerStateMode, List<BaseQuestionBundle> questions);

    protected abstract void openReportCardView();

    /**
     * Expects a non-empty list, because questions.get(0) decides the source. It fills the shared
     * state before openOnlineTest so the subclass sees the new list and position 0.
     */
    @Override
    protected void start(InteractModel interactModel, List<BaseQuestionBundle> questions) {
        mExt = (Map<String, String>) interactModel.getData().get("ext");
        mActId = interactModel.getActId();
        mActTempId = interactModel.getActTempId();
        // The timestamp entry is stored as a Double and is truncated to a long here.
        mActStartTime = ((Double) (interactModel.getData().get(
                "timestamp"))).longValue();
        // The ext map must hold a numeric "answerTime", or parseLong throws NumberFormatException.
        mAnswerTime = Long.parseLong(mExt.get("answerTime"));
        viewModel.setInfo(mActId,mActTempId,mExt);
        mRootView.setVisibility(View.VISIBLE);
        // Clear then addAll keeps the same list instance, which the adapter and holder were given.
        mListQuestions.clear();
        mListQuestions.addAll(questions);
        mCurrentPosition = 0;
        mQueSource = questions.get(0).queSource;
        openOnlineTest();
    }

    /**
     * 断网重连
     * @param interactModel
     * @param noRevertQuestions 断网重连之前的题目列表
     */
    @Override
    protected void revert(InteractModel interactModel, List<BaseQuestionBundle> noRevertQuestions) {
        if (interactModel == null) {
            return;
        }
        Map<String, Object> preInteractionMap = interactModel.getRevertInteractMessage().curInteraction;
        if (preInteractionMap == null) {
            return;
        }
        String actModuleValue = (String) preInteractionMap.get("actModule");
        String actTypeValue = (String) preInteractionMap.get("actType");
        String actIdValue = (String) preInteractionMap.get("actId");
        if (TextUtils.equals(actModuleValue, InteractEventState.START.getState())) {//互动开始
            // 解析服务器返回的断网重连数据并设置给当前题目
            RevertAnswerStateMode revertAnswerStateMode = QuestionPaperRevertAnswerLogic.getRevertAnswerStateMode(preInteractionMap);
            // Fills the recovered answers into the pre-reconnect question list before the subclass
            // restores the view from it.
            GetAnswerLogic.getAnswerList(revertAnswerStateMode, noRevertQuestions);
            revertOnlineTest(revertAnswerStateMode,noRevertQuestions);
        } else {
            removeFragment();
        }
    }

    protected abstract void startTimer(long limitTime);

    /**
     * Example: with 5 questions and mCurrentPosition 2, the labels read "3" and "5".
     */
    protected void processSeekBar(){
        String position = (mCurrentPosition + 1) + "";
        String count = mListQuestions.size() + "";
        mTxtCurrent.setText(position);
        mTxtAll.setText(count);
    }

    /**
     * Stops the current CONFIG item or resets the current PAPER page, then hides the keyboard. The
     * cast requires the fragment to be attached to an Activity.
     */
    protected void processRes(){
        switch (mQueSource) {
            case CONFIG:
                if (null != mAdapter) {
                    mAdapter.stop(mCurrentPosition);
                }
                break;
            case PAPER:
                if (null != mIQuestionPagerViewHolder) {
                    mIQuestionPagerViewHolder.resetPaper(mIQuestionPagerViewHolder.getCurrentPosition());
                }
                break;
            default:
                break;
        }
        KeyBoardUtils.hintKeyBoard((Activity) getContext());
    }

    protected abstract void interactStop();

    /**
     * isClose is set and commitAll runs before the list is cleared, because commitAll reads
     * mListQuestions and the current position.
     */
    protected void interactFinish(){
        isClose = true;
        commitAll();
        mCurrentPosition = 0;
        mRootView.setVisibility(View.GONE);
        mListQuestions.clear();
        if (interactlisenter != null) {
            interactlisenter.stop(InteractEventType.QUESTION_ONLINE_TEST);
        }
        removeFragment();
    }

    /**
     * Swiping is turned off, so pages only move through commits. The timer gets the time left on
     * the current question: answerTime 60 with curQuesPassTime 20 gives startTimer(40).
     */
    protected void setRevertStatus(RevertQuesBean answerStateMode){
        processSeekBar();
        mViewPager.setSlide(false);
        switch (mQueSource) {
            case CONFIG:
                initAdapter();
                break;
            case PAPER:
                initHolder();
                break;
            default:
                break;
        }
        startTimer(mListQuestions.get(mCurrentPosition).answerTime - answerStateMode.curQuesPassTime);
        QuestionTrackLogic.receiveInteraction(QuestionTrackLogic.QuestionType.ONLINETEST, mActId, mAnswerTime);
    }

    /**
     * Each CONFIG commit callback goes to processCommit.
     */
    protected void initAdapter(){
        mAdapter = new QuestionGameAdapter(mListQuestions, getContext());
        mAdapter.setCallBack(new QuestionGameAdapter.CallBack() {
            @Override
            public void onCommit() {
                super.onCommit();
                processCommit();
            }
        });
        mViewPager.setAdapter(mAdapter);
        // The item is selected before start() so the restored position, not page 0, is the one
        // started.
        mViewPager.setCurrentItem(mCurrentPosition);
        mAdapter.start(mCurrentPosition);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MethodAgent.onViewPagerPageSelected(position);
                mCurrentPosition = position;
                mAdapter.start(mCurrentPosition);
                processSeekBar();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds the PAPER renderer on the same pager with the submit label.
     */
    protected void initHolder(){
        mIQuestionPagerViewHolder = new QuestionPaperViewHolder(mViewPager);
        mIQuestionPagerViewHolder.setData(mListQuestions, getContext(), SUBMIT_TEXT,false);
        // Only indexes from 1 to size-1 are passed on; 0 and out-of-range values leave the holder
        // at the page setData chose.
        if (mCurrentPosition > 0 && mCurrentPosition < mListQuestions.size()) {
            mIQuestionPagerViewHolder.setPosition(mCurrentPosition);
        }

        mIQuestionPagerViewHolder.setQuestionPagerListener(new QuestionPaperViewHolder.QuestionPagerListener() {
            @Override
            public void onPageSlide(int position, PaperQuestionBundle questionBundle) {
                // Paper slides update the shared index so later commits target the visible page.
                mCurrentPosition = position;
                processSeekBar();
            }

            @Override
            public void onLoadFinish(int position) {
                QuestionTrackLogic.questionLoadSuccess(QuestionTrackLogic.QuestionType.ONLINETEST, mActId, position);
            }

            @Override
            public void onClickSubmit(PaperQuestionBundle paperQuestionBundle) {

            }
        });
    }

    /**
     * With 5 questions, position 4 calls commitAll, positions 0 to 3 submit the current question
     * and move to the next, and any other value does nothing. processRes runs first so the
     * outgoing item is stopped before the page changes.
     */
    protected void processCommit(){
        if (mCurrentPosition == mListQuestions.size() - 1) {
            commitAll();
        } else if (mCurrentPosition >= 0 && mCurrentPosition < mListQuestions.size() - 1) {
            processRes();
            switch (mQueSource) {
                case CONFIG:
                    viewModel.commit(mListQuestions.get(mCurrentPosition),mCurrentPosition);
                    // The timer restarts with the next question's own answerTime before the pager
                    // moves there.
                    startTimer(mListQuestions.get(mCurrentPosition+1).answerTime);
                    mViewPager.setCurrentItem(mCurrentPosition + 1);
                    break;
                case PAPER:
                    if (null != mIQuestionPagerViewHolder) {
                        // PAPER answers are read from the holder through a callback. The commit
                        // and judge-tracking call happen inside it with the position the holder
                        // reports.
                        mIQuestionPagerViewHolder.getUserData(mCurrentPosition, new GetUserDataCallBack() {
                            @Override
                            public void userData(BaseQuestionBundle baseQuestionBundle, int position) {
                                viewModel.commit(baseQuestionBundle,position);
                                QuestionTrackLogic.testJudge(QuestionTrackLogic.QuestionType.ONLINETEST, mActId, position);
                            }
                        });
                        // These run right after getUserData is called, not from inside its
                        // callback.
                        startTimer(mListQuestions.get(mCurrentPosition+1).answerTime);
                        mViewPager.setCurrentItem(mCurrentPosition + 1);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Skipped once isCommitSuccess is true, which the commit-status observer sets, so a test
     * already submitted is not sent again when the interaction ends.
     */
    protected void commitAll() {
        processRes();
        if (!isCommitSuccess) {
            departureTime = 2;
            switch (mQueSource) {
                case CONFIG:
                    viewModel.commitAll(mListQuestions,mCurrentPosition);
                    break;
                case PAPER:
                    if (null != mIQuestionPagerViewHolder) {
                        mIQuestionPagerViewHolder.getUserData(mCurrentPosition, new GetUserDataCallBack() {
                            @Override
                            public void userData(BaseQuestionBundle baseQuestionBundle, int position) {
                                // Submits the whole list with the current position; the callback's
                                // own arguments are not passed on.
                                viewModel.commitAll(mListQuestions,mCurrentPosition);
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Nulling the field lets a later call see that no timer is running.
     */
    protected void stopTimer(){
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        processRes();
    }

    @Override
    public void onDestroy() {
        // The view model is destroyed before the superclass teardown, and the timer is cancelled
        // after it.
        viewModel.destroy();
        super.onDestroy();
        stopTimer();
        // Clears the audio-record callback on the shared live publisher.
        GroupLiveManager.getInstance().liveManager().publisher().setAudioRecordCallback(null);
        switch (mQueSource) {
            case CONFIG:
                if (null != mAdapter) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case PAPER:
                // The PAPER holder needs a context to release, so it is skipped once the fragment
                // is detached.
                if (null != mIQuestionPagerViewHolder && getContext() != null) {
                    mIQuestionPagerViewHolder.destroy(getContext());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initLiveData() {
        super.initLiveData();

        // Observers are bound to this fragment's lifecycle and keep the commit flag that commitAll
        // checks.
        viewModel.getCommitStatusLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                isCommitSuccess = s;
            }
        });

        viewModel.getShowReportCardView().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String entity) {
                // The string payload is ignored; any emission opens the report card.
                openReportCardView();//展示报告卡
            }
        });
    }

    @Override
    protected void stop(InteractModel interactModel) {
        interactStop();
    }
    @Override
    protected void finish(InteractModel interactModel) {
        interactFinish();
    }

    @Override
    public void finishInteractPlayBack() {
        interactFinish();
    }

    @Override
    public void stopInteractPlayBack() {
        interactStop();
    }

    @Override
    public void closeFragmentEvent() {
        super.closeFragmentEvent();
        QuestionTrackLogic.testDeparture(QuestionTrackLogic.QuestionType.ONLINETEST, mActId, 1, departureTime);
    }
}
