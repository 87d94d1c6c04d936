/*
 * Draws the paper's title bar: a current/total question counter, previous and next arrows, an
 * answer-card button and an elapsed-time clock. The counter is 1-based and guarded by the total,
 * so setQuestionSize must come before setCurrentQuestionNum. Arrow clicks turn that counter into
 * 0-based page indices for the listener. The clock uses a 24-hour CountDownTimer as a count-up,
 * adding elapsed milliseconds to a starting offset.
 */
package com.garrora.online_new_phone.newclassroom.interact.warmup.view.subview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.utility.DateUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class MultiTitleSmallPhoneView extends FrameLayout {
    private TextView mTextCurrentQuestionNum;
    private TextView mTextQuestionNum;
    private ImageView mViewQuestionPre;
    private ImageView mViewQuestionNext;
    private PaperTitleListener mPaperTitleListener;
    private LinearLayout mQuestionCardView;
    /**
     * Stays 0 until setQuestionSize runs, so any current number set before that is rejected.
     */
    private int mMaxQuestionNum = 0;
    private int mCurrentQuestionNum = 0;
    private CountDownTimer mCountDownTimer;
    private TextView mTvTime;
    /**
     * The starting offset plus elapsed milliseconds, refreshed once a second while the timer runs.
     */
    private long mCurrentTime = 0L;

    public MultiTitleSmallPhoneView(Context context) {
        this(context, null);
    }

    public MultiTitleSmallPhoneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiTitleSmallPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.online_xolsc_phone_small_view_question_warmup_title, this, true);
        initView();
    }

    public void setPaperTitleListener(PaperTitleListener paperTitleListener) {
        mPaperTitleListener = paperTitleListener;
    }

    public void setCurrentQuestionNum(int currentQuestionNum) {
        // Numbers outside 1..max are ignored, leaving both the text and the arrows unchanged.
        if (currentQuestionNum > mMaxQuestionNum || currentQuestionNum < 1) {
            return;
        }
        mCurrentQuestionNum = currentQuestionNum;
        mTextCurrentQuestionNum.setText(currentQuestionNum + "");
        dealNextImageResource();
    }

    public void setQuestionSize(int questionSize) {
        mMaxQuestionNum = questionSize;
        mTextQuestionNum.setText(mMaxQuestionNum + "");
    }


    private void initView() {
        mQuestionCardView = findViewById(R.id.ll_answer_sheet);
        mTextQuestionNum = findViewById(R.id.txt3);
        mViewQuestionPre = findViewById(R.id.img_left);
        mViewQuestionNext = findViewById(R.id.img_right);
        mTvTime = findViewById(R.id.txt_timer);
        mTextCurrentQuestionNum = findViewById(R.id.txt1);
        mQuestionCardView.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (mPaperTitleListener != null) {
                mPaperTitleListener.answerCardClick();
            }
        });

        mViewQuestionNext.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (mPaperTitleListener != null) {
                // On the last question the next arrow does nothing.
                if (mCurrentQuestionNum == mMaxQuestionNum) {
                    return;
                }
                // the 1-based current number is the 0-based index of the next page
                mPaperTitleListener.slideNext(mCurrentQuestionNum);
            }
        });
        mViewQuestionPre.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (mPaperTitleListener != null) {
                // On the first question the previous arrow does nothing. Otherwise, for example, a
                // current number of 3 passes 3-1-1 = 1, the 0-based index of question 2.
                if (mCurrentQuestionNum <= 1) {
                    return;
                }
                mPaperTitleListener.slidePre(mCurrentQuestionNum - 1 - 1);
            }
        });
    }


    private void dealNextImageResource() {
        // The first-question case is checked first, so with a single question it wins over the
        // last-question case.
        if (mCurrentQuestionNum == 1) {
            mViewQuestionPre.setImageResource(R.drawable.online_phone_image_question_challenge_left);
            mViewQuestionNext.setImageResource(R.drawable.online_phone_image_question_challenge_right_normal);
        } else if (mCurrentQuestionNum == mMaxQuestionNum) {
            mViewQuestionPre.setImageResource(R.drawable.online_phone_image_question_challenge_left_normal);
            mViewQuestionNext.setImageResource(R.drawable.online_phone_image_question_challenge_right);
        } else {
            mViewQuestionPre.setImageResource(R.drawable.online_phone_image_question_challenge_left_normal);
            mViewQuestionNext.setImageResource(R.drawable.online_phone_image_question_challenge_right_normal);
        }
    }

    public void startCountDown(int currentTime) {
        mCurrentTime = currentTime;
        // The old timer is stopped and nulled first, so each call builds a fresh timer capturing
        // the new offset.
        setTimeContent("00:00");
        stopTimer();
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(24 * 60 * 60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // For example, with an offset of 30000, the first tick reports about
                    // 86,399,000 left, giving 86,400,000 - 86,399,000 + 30,000 = 31,000.
                    mCurrentTime = 24 * 60 * 60 * 1000 - millisUntilFinished + currentTime;
                    setTimeContent(DateUtil.timeFormat(mCurrentTime));
                }

                @Override
                public void onFinish() {
                }
            };
        }
        mCountDownTimer.start();
    }

    /**
     * Returns the starting offset until the first tick, and the last value after stopTimer.
     */
    public long getCurrentTime() {
        return mCurrentTime;
    }

    private void setTimeContent(String time) {
        if (mTvTime != null) {
            mTvTime.setText(time);
        }
    }

    /**
     * Nulling the timer lets startCountDown always create a new one.
     */
    public void stopTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    public interface PaperTitleListener {
        void slideNext(int position);

        void slidePre(int position);

        void answerCardClick();
    }

}
