/*
 * Phone view for a single-question challenge: initView binds the timer, name, pager and top bar,
 * then lets the base class finish setup. When questions come from a paper source, setData and
 * revert register a soft-keyboard listener that tells the pager holder to update its buttons. A
 * show event passes true at once, and a hide event passes false after a 10 ms debounce through the
 * shared handler. destroy clears pending posts, drops the handler and removes the keyboard
 * listener, and hideTimeLayout hides both timer views together.
 */
package com.garrora.online_new_phone.newclassroom.interact.challenge.view.subview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.interact.questionchallenge.view.subview.single.presenter.SingleChallengePresenterable;
import com.garrora.xol.newclass.interact.questionchallenge.view.subview.single.view.AbstractBaseSingleChallengeView;
import com.garrora.xol.newclass.interact.questionchallenge.view.subview.single.view.SingleChallengeViewable;
import com.garrora.xol.newclass.interact.questionwarmup.mode.RevertAnswerStateMode;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.online.softkeyboardlistener.SoftKeyBoardListener;

import java.util.List;
import java.util.Map;

public class SingleChallengePhoneView extends AbstractBaseSingleChallengeView implements SingleChallengeViewable {
    private TextView mImgTimer;
    /**
     * Debounces keyboard-hide work; removeListener sets it to null, after which hide events post
     * nothing.
     */
    private Handler handler = new Handler();

    public SingleChallengePhoneView(Context context) {
        super(context);
    }

    public SingleChallengePhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleChallengePhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int setLayout() {
        return R.layout.online_xolsc_phone_small_view_question_challenge_single;
    }

    @Override
    public void initView() {
        mPresenter = (SingleChallengePresenterable) getPresenter();
        mImgTimer = mRootView.findViewById(R.id.img_timer);
        mTxtTimer = mRootView.findViewById(R.id.txt_timer);
        mTxtName = mRootView.findViewById(R.id.txt_name);
        mViewPager = mRootView.findViewById(R.id.viewPager);
        topBarView = mRootView.findViewById(R.id.topBarView);
        // Called last so the fields bound above are already set when the base initialization runs.
        super.initView();
    }

    @Override
    public void setData(Map dataMap, List<BaseQuestionBundle> actionList, String name) {
        super.setData(dataMap, actionList, name);
        if (mQueSource == BaseQuestionBundle.QueSource.PAPER) {
            setKeyBoardListener();
        }
    }


    @Override
    public void revert(RevertAnswerStateMode revertMode, Map qData, List<BaseQuestionBundle> baseQuestionBundleList) {
        super.revert(revertMode, qData, baseQuestionBundleList);
        // On revert the listener is only set up when isCommitAll is non-zero; a zero value leaves
        // any existing listener as it is.
        if (mQueSource == BaseQuestionBundle.QueSource.PAPER && revertMode.isCommitAll != 0) {
            setKeyBoardListener();
        }
    }

    private void setKeyBoardListener() {
        Activity activity = (Activity) getContext();
        if (activity == null) {
            return;
        }
        // Clears any previously registered listener before setting the new one.
        SoftKeyBoardListener.removeListener();
        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if (mQuestionViewPagerHolder != null) {
                    mQuestionViewPagerHolder.processBtnStatus(true, 0);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                if (mQuestionViewPagerHolder != null && SingleChallengePhoneView.this.handler != null) {
                    // Dropping earlier posts means a burst of hide events runs
                    // processBtnStatus(false, 0) only once, 10 ms after the last one.
                    SingleChallengePhoneView.this.handler.removeCallbacksAndMessages(null);
                    SingleChallengePhoneView.this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mQuestionViewPagerHolder.processBtnStatus(false, 0);
                        }
                    }, 10);
                }
            }
        });

    }

    @Override
    public void destroy() {
        super.destroy();
        // Base teardown runs first, then pending hide posts are cancelled so none reaches the
        // holder after destroy.
        removeListener();
    }

    @Override
    protected void hideTimeLayout() {
        mImgTimer.setVisibility(GONE);
        mTxtTimer.setVisibility(GONE);
    }


    @Override
    protected void showTimeUpdateToast(int time) {

    }

    private void removeListener() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        SoftKeyBoardListener.removeListener();
    }
}
