/*
 * Runs a timed warm-up paper of several questions on a phone screen, combining a title bar with a
 * question counter and elapsed-time clock, a swipeable question pager, an answer sheet overlay, a
 * top bar and a report card. The pager holder is created in setData, so setData must run before
 * start, stop or any user action. Answers always travel the same way: the holder's getUserData
 * reads a page asynchronously, and its callback forwards the bundle to QuestionWarmUpVM. Single
 * answers go through submitAnswer, with true only for an explicit submit. The whole list goes
 * through submitAllAnswer on commit or stop, after which the report card is shown and the pager
 * holder destroyed.
 */
package com.garrora.online_new_phone.newclassroom.interact.warmup.view.subview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.challenge.view.subview.QuestionTopBarViewPhoneImpl;
import com.garrora.online_new_phone.newclassroom.wiget.AnswerDialogListenerAdapter;
import com.garrora.online_new_phone.newclassroom.wiget.PhoneCustomDialog;
import com.garrora.xol.base.business.track.QuestionTrackLogic;
import com.garrora.xol.newclass.interact.question.model.logic.QuestionUtils;
import com.garrora.xol.newclass.interact.questionwarmup.vm.QuestionWarmUpVM;
import com.garrora.xol.newclass.interact.ui.challenge.view.phone.AnswerSheetPhoneView;
import com.garrora.xol.newclass.interact.ui.question.paper.IQuestionPagerViewHolder;
import com.garrora.xol.newclass.interact.ui.question.paper.QuestionPaperViewHolder;
import com.garrora.xol.newclass.interact.ui.question.view.CustomViewPager;
import com.garrora.xol.newclass.interact.ui.question.view.GetUserDataCallBack;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.PaperQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.reportcard.AbstractReportCardView;
import com.garrora.xol.newclass.interact.ui.question.view.reportcard.ReportCardViewPhoneImpl;
import com.garrora.xol.newclass.online.softkeyboardlistener.SoftKeyBoardListener;

import java.util.List;

public class MultiPaperPhoneView extends FrameLayout {

    /**
     * Passed to the pager holder in setData as its submit label.
     */
    private static final String SUBMIT_TEXT = "完成";
    private CallBack mCallBack;
    private MultiTitleSmallPhoneView mPaperTitleView;
    private IQuestionPagerViewHolder mQuestionViewPagerHolder;
    private CustomViewPager mQuestionViewPager;
    private AnswerSheetPhoneView mAnswerSheetView;
    private ReportCardViewPhoneImpl mReportCardView;
    private QuestionWarmUpVM mQuestionWarmUpVM;
    /**
     * Forwarded to the report card in showReportCardView; false until setShowScore is called.
     */
    private boolean mIsShowScore = false;
    /**
     * Stored by setData and read by start, which hands the same value to both the title clock and
     * the top bar timer.
     */
    private int mAnswerTime;

    /**
     * Created with the view, so it posts to the looper of the constructing thread; removeListener
     * sets it to null for good.
     */
    private Handler handler = new Handler();
    private Context mContext;
    private QuestionTopBarViewPhoneImpl topBarView;
    /**
     * Last page index reported by the pager; it is still 0 when initListener passes it to the top
     * bar during construction.
     */
    private int mCurrentPosition;
    /**
     * Set by setData when it jumps to a later page, so that the next onPageSlide does not
     * auto-save an answer.
     */
    private boolean isFirstInit = false;

    public MultiPaperPhoneView(Context context) {
        this(context, null);
    }

    public MultiPaperPhoneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiPaperPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this view makes the child ids findable in initView.
        LayoutInflater.from(context).inflate(R.layout.online_xolsc_phone_small_view_question_warmup_multi, this, true);
        mContext = context;
        initView();
    }

    private void initView() {
        mReportCardView = findViewById(R.id.card_view);
        mAnswerSheetView = findViewById(R.id.sheet_view);
        mQuestionViewPager = findViewById(R.id.view_pager);
        mPaperTitleView = findViewById(R.id.multi_paper_title);
        topBarView = findViewById(R.id.topBarView);
        mQuestionViewPager.setSlide(true);
        initListener();
    }

    private void initListener() {
        // Closing the report card is forwarded to the owner as paperHide, if a callback was set.
        mReportCardView.setCallBack(() -> {
            if (mCallBack != null) {
                mCallBack.paperHide();
            }
        });
        mAnswerSheetView.setAnswerDialogListener(new AnswerDialogListenerAdapter() {

            @Override
            public void onOpenDialog(String title, String message, String negativeBtnTxt, DialogInterface.OnClickListener negativeBtnListener, String positiveBtnTxt, DialogInterface.OnClickListener positiveBtnListener) {
                // Builds a phone dialog from the texts and button listeners the answer sheet
                // supplies, and shows it at once.
                customDialog = new PhoneCustomDialog.Builder(mContext)
                        .setTitle(title).setMessage(message)
                        .setNegativeButton(negativeBtnTxt, negativeBtnListener)
                        .setPositiveButton(positiveBtnTxt, positiveBtnListener)
                        .create();
                customDialog.show();
            }
        });
        mAnswerSheetView.setListener(new AnswerSheetPhoneView.ClickListener() {
            @Override
            public void onClick(int position) {
                // The sheet's position goes straight to the pager; tracking needs the view model
                // set by setData.
                mQuestionViewPagerHolder.setPosition(position);
                QuestionTrackLogic.clickAnswerSheetIn(mQuestionWarmUpVM.getActId(), position);
            }

            @Override
            public void onCommit() {
                // The current page is reset before its data is read. The list is captured first
                // and is the one the callback later submits in full.
                mQuestionViewPagerHolder.resetPaper(mQuestionViewPagerHolder.getCurrentPosition());
                List<BaseQuestionBundle> copyList = mQuestionViewPagerHolder.getPagerData();
                mQuestionViewPagerHolder.getUserData(mQuestionViewPagerHolder.getCurrentPosition(), (bundle, position) -> {
                    QuestionTrackLogic.testJudge(QuestionTrackLogic.QuestionType.WARMUP, mQuestionWarmUpVM.getActId(), position);
                    mQuestionWarmUpVM.submitAllAnswer(copyList, position);
                    // Elapsed time is read from the title clock at submit time.
                    QuestionTrackLogic.testSubmitForward(QuestionTrackLogic.QuestionType.WARMUP, mQuestionWarmUpVM.getActId(), mPaperTitleView.getCurrentTime());
                    // -1 marks this report as a manual submit.
                    showReportCardView(-1);
                });
            }
        });

        mPaperTitleView.setPaperTitleListener(new MultiTitleSmallPhoneView.PaperTitleListener() {

            @Override
            public void answerCardClick() {
                preCommitDialog();
            }

            @Override
            public void slidePre(int position) {
                // The title view already turns its 1-based counter into this 0-based index.
                mQuestionViewPagerHolder.setPosition(position);
            }

            @Override
            public void slideNext(int position) {
                mQuestionViewPagerHolder.setPosition(position);
            }
        });
        // Runs from the constructor, so the top bar always starts at page 0 here.
        topBarView.updateView(mCurrentPosition, mQuestionViewPager);
        // The top bar's callback and the answer-card button share one path.
        topBarView.setCallBack(this::preCommitDialog);
    }

    /**
     * Saves the current page as a non-final answer (false), resets that page, then opens the
     * answer sheet. The tracking call runs even when no pager holder exists yet, once a view
     * model is set.
     */
    private void preCommitDialog() {
        if (mQuestionViewPagerHolder != null) {
            mQuestionViewPagerHolder.getUserData(mQuestionViewPagerHolder.getCurrentPosition(), new GetUserDataCallBack() {
                @Override
                public void userData(BaseQuestionBundle bundle, int position) {
                    QuestionTrackLogic.testJudge(QuestionTrackLogic.QuestionType.WARMUP, mQuestionWarmUpVM.getActId(), position);
                    mQuestionWarmUpVM.submitAnswer(bundle, false, position);
                    mQuestionViewPagerHolder.resetPaper(position);
                    showAnswerSheetView();
                }
            });
        }
        // Tracking depends only on the view model, so it runs even when no page was read.
        if (mQuestionWarmUpVM != null) {
            QuestionTrackLogic.clickAnswerSheet(mQuestionWarmUpVM.getActId());
        }
    }

    /**
     * Shows the sheet at once, then fills it with the holder's list and current page; the holder
     * must exist.
     */
    private void showAnswerSheetView() {
        mAnswerSheetView.setVisibility(View.VISIBLE);
        mAnswerSheetView.setData(mQuestionViewPagerHolder.getPagerData(), mQuestionViewPagerHolder.getCurrentPosition());
    }

    public void setData(List<BaseQuestionBundle> data, int answerTime, QuestionWarmUpVM questionWarmUpVM) {
        setData(data, answerTime, 0, questionWarmUpVM);
    }

    /**
     * Null or empty data returns before anything changes. An out-of-range position is clamped to
     * the first page: with 3 items and position 5, index becomes 6 > 3, so index resets to 1 and
     * position to 0. A position of -1 gives index 0 and resets the same way.
     */
    public void setData(List<BaseQuestionBundle> data, int answerTime, int position, QuestionWarmUpVM questionWarmUpVM) {
        if (data == null || data.size() == 0) {
            return;
        }
        int count = data.size();
        int index = position + 1;

        if (index > count || index < 1) {
            index = 1;
            position = 0;
        }
        // The holder is created once and reused by later setData calls; only its listener and data
        // are replaced.
        if (mQuestionViewPagerHolder == null) {
            mQuestionViewPagerHolder = new QuestionPaperViewHolder(mQuestionViewPager);
        }
        // Assigned before the pager listener is installed; every callback reads this field at call
        // time.
        mQuestionWarmUpVM = questionWarmUpVM;
        initQuestionPager();
        mQuestionViewPagerHolder.setData(data, getContext(), SUBMIT_TEXT, false);
        // Only a positive position jumps. The flag is set before setPosition, so the slide caused
        // by the jump is not saved as an answer.
        if (position > 0) {
            isFirstInit = true;
            mQuestionViewPagerHolder.setPosition(position);
        }

        // The size must be set first, because setCurrentQuestionNum ignores numbers above the
        // stored maximum.
        mPaperTitleView.setQuestionSize(count);
        mPaperTitleView.setCurrentQuestionNum(index);
        mAnswerTime = answerTime;
        // Re-registers the keyboard listener on every setData call.
        setKeyBoardListener();
        topBarView.updateList(data);
        topBarView.setNumArrowVisible();
        topBarView.setArrowEnableStatus();
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Brings the paper and title to the front, hides the report card and answer sheet, and starts
     * both clocks from mAnswerTime.
     */
    public void start() {
        setVisibility(View.VISIBLE);
        mPaperTitleView.setVisibility(View.VISIBLE);
        mQuestionViewPager.setVisibility(VISIBLE);
        mReportCardView.setVisibility(View.GONE);
        mAnswerSheetView.setVisibility(View.GONE);
        mPaperTitleView.startCountDown(mAnswerTime);
        topBarView.startTimer(-2L, mAnswerTime);
    }

    private void initQuestionPager() {
        // Installed on each setData call, replacing the previous listener on the reused holder.
        mQuestionViewPagerHolder.setQuestionPagerListener(new QuestionPaperViewHolder.QuestionPagerListener() {
            @Override
            public void onPageSlide(int i, PaperQuestionBundle bundle) {
                // Pager indices are 0-based and the title counter is 1-based; for example, page 2
                // shows as 3.
                mPaperTitleView.setCurrentQuestionNum(i + 1);
                mCurrentPosition = i;
                topBarView.updateTopBarView(mCurrentPosition);
                topBarView.setArrowEnableStatus();
                // Consumes the one-shot flag, skipping the save only for the slide caused by
                // setData's jump.
                if (isFirstInit) {
                    isFirstInit = false;
                    return;
                }
                // Saves the reported bundle as a non-final answer, locating it by its index in the
                // pager data.
                mQuestionViewPagerHolder.getUserData(mQuestionViewPagerHolder.getPagerData().indexOf(bundle), (data, position) -> {
                    QuestionTrackLogic.testJudge(QuestionTrackLogic.QuestionType.WARMUP, mQuestionWarmUpVM.getActId(), position);
                    mQuestionWarmUpVM.submitAnswer(data, false, position);
                });
            }

            @Override
            public void onPageSlideAndChangeSubmit(PaperQuestionBundle bundle) {

            }

            @Override
            public void onClickSubmit(PaperQuestionBundle bundle) {
                mQuestionViewPagerHolder.getUserData(mQuestionViewPagerHolder.getPagerData().indexOf(bundle), new GetUserDataCallBack() {
                    @Override
                    public void userData(BaseQuestionBundle data, int position) {
                        QuestionTrackLogic.testJudge(QuestionTrackLogic.QuestionType.WARMUP, mQuestionWarmUpVM.getActId(), position);
                        // A final answer (true) is recorded before any navigation.
                        mQuestionWarmUpVM.submitAnswer(data, true, position);
                        try {
                            // On the last page the sheet opens. Otherwise it opens only when every
                            // question is answered, and if not the pager moves one page forward.
                            // With 5 pages and index 2, an unanswered page moves the user to index
                            // 3.
                            if (mQuestionViewPagerHolder.getCurrentPosition() == mQuestionViewPagerHolder.getPaperSize() - 1) {
                                showAnswerSheetView();
                            } else {
                                if (isAllAnswer()) {
                                    showAnswerSheetView();

                                } else {
                                    mQuestionViewPagerHolder.setPosition(mQuestionViewPagerHolder.getCurrentPosition()+1);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onLoadFinish(int position) {
                // Load tracking is skipped until a view model has been set.
                super.onLoadFinish(position);
                if (mQuestionWarmUpVM != null) {
                    QuestionTrackLogic.questionLoadSuccess(QuestionTrackLogic.QuestionType.WARMUP, mQuestionWarmUpVM.getActId(), position);
                }
            }
        });
    }

    /**
     * Returns true for an empty list, since no bundle fails the check.
     */
    private boolean isAllAnswer() {
        for (BaseQuestionBundle bundle : mQuestionViewPagerHolder.getPagerData()) {
            if (!bundle.isAnswer()) {
                return false;
            }
        }
        return true;
    }

    public void setShowScore(boolean showScore) {
        mIsShowScore = showScore;
    }

    /**
     * @param type -1 手动提交 0 定时结束
     */
    public void showReportCardView(int type) {
        // Without a context nothing is shown or tracked. The pager data is read and passed to
        // tracking and the report card before the holder is destroyed, so destroy must stay last.
        Context context = getContext();
        if (context==null)return;
        mReportCardView.setVisibility(VISIBLE);
        List<BaseQuestionBundle> data = mQuestionViewPagerHolder.getPagerData();
        QuestionUtils.trackTestFinish(data, mQuestionWarmUpVM.getActId(), QuestionTrackLogic.QuestionType.WARMUP);
        mReportCardView.setDate(data, mPaperTitleView.getCurrentTime(), mIsShowScore, AbstractReportCardView.Type.Question_WarmUp);
        mReportCardView.setTimerData(type);
        mQuestionViewPagerHolder.destroy(context);
    }


    /**
     * While the paper is still open, the current page is read, reset and submitted with the full
     * list, and the report card opens with type 0. The answer sheet is hidden at once, not inside
     * the callback. If the report card is already showing, only the card is closed.
     */
    public void stop() {
        if (mReportCardView.getVisibility() != View.VISIBLE) {
            List<BaseQuestionBundle> copyList = mQuestionViewPagerHolder.getPagerData();
            mQuestionViewPagerHolder.getUserData(mQuestionViewPagerHolder.getCurrentPosition(), (data, position) -> {
                QuestionTrackLogic.testJudge(QuestionTrackLogic.QuestionType.WARMUP, mQuestionWarmUpVM.getActId(), position);
                mQuestionViewPagerHolder.resetPaper(position);
                mQuestionWarmUpVM.submitAllAnswer(copyList, position);
                showReportCardView(0);
            });
            mAnswerSheetView.setVisibility(View.GONE);
        } else {
            mReportCardView.close();
        }
    }

    /**
     * Tears down timers and listeners, hides the view, and then releases and empties the top bar.
     */
    public void finish() {
        destroy();
        hide();
        if (null != topBarView) {
            topBarView.release();
            topBarView.removeAllViews();
        }
    }

    /**
     * Each step is null-guarded, so it can run whether or not setData was ever called.
     */
    public void destroy() {
        if (mPaperTitleView != null) mPaperTitleView.stopTimer();
        if (mQuestionViewPagerHolder != null && getContext() != null)
            mQuestionViewPagerHolder.destroy(getContext());
        removeListener();
        if (mAnswerSheetView != null) {
            mAnswerSheetView.close();
        }
    }

    private void hide() {
        setVisibility(GONE);
    }

    /**
     * The view's context must be an Activity.
     */
    private void setKeyBoardListener() {
        Activity context = (Activity) getContext();
        if (context == null)return;
        // The listener is registered through a static API; removing it first keeps a single active
        // listener.
        SoftKeyBoardListener.removeListener();
        SoftKeyBoardListener.setListener(context, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            /**
             * 键盘显示
             *
             * @param keyboardHeight
             */
            @Override
            public void keyBoardShow(int keyboardHeight) {
                // A shown keyboard updates the current page's buttons at once.
                if (mQuestionViewPagerHolder != null) {
                    mQuestionViewPagerHolder.processBtnStatus(true, mQuestionViewPagerHolder.getCurrentPosition());
                }
            }

            /**
             * 键盘隐藏
             *
             * @param keyboardHeight
             */
            @Override
            public void keyBoardHide(int keyboardHeight) {
                // Pending posts are cleared so that quick hide events collapse into one update,
                // run 10 ms later. Once removeListener has nulled the handler, hide events do
                // nothing.
                if (mQuestionViewPagerHolder != null && handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mQuestionViewPagerHolder.processBtnStatus(false, mQuestionViewPagerHolder.getCurrentPosition());
                        }
                    }, 10);
                }
            }
        });
    }


    /**
     * The handler is not recreated, so after this the keyboard-hide path stays inactive for this
     * view.
     */
    private void removeListener() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        SoftKeyBoardListener.removeListener();
    }

    public interface CallBack {
        void paperHide();
    }

}
