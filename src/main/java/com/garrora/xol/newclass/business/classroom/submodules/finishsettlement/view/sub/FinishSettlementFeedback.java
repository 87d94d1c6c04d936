/*
 * Embeds a feedback fragment in this frame and shows it only after the user has asked for it and
 * the fragment reports that it is displayed. showFeedbackFragment reads feedbackStatus to decide
 * what to do: reveal the frame, start loading through cacheFeedbackFragment, or go straight to the
 * view holder's pending gold claim. The fragment's listener callbacks move feedbackStatus forward
 * and call hideFeedbackFragment. isShowFeedback records the user's request, so a fragment that
 * finishes loading later becomes visible only if it is still wanted.
 */
package com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view.sub;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.viewholder.FinishSettlementItemViewHolder;
import com.garrora.xol.newclass.newclassroom.feedback.view.FeedbackFragment;

public class FinishSettlementFeedback extends FrameLayout {

    private static final String TAG = "FinishSettlementFeedback";
    private FeedbackFragment mFeedbackFragment;
    private int feedbackStatus = 0;//0 未加载 1 加载中 2 显示成功 3领取成功
    private boolean isShowFeedback;//是否点击了显示反馈
    /**
     * Only the fragment's timeout callback sets this, and nothing here resets it, so once true
     * every later tap while the status is still 1 grants the reward without the page.
     */
    private boolean feedBackLoadTimeout = false;//评价页是否加载超时

    public FinishSettlementFeedback(@NonNull Context context) {
        super(context);
    }

    public FinishSettlementFeedback(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FinishSettlementFeedback(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showFeedbackFragment(FragmentActivity mActivity,
                                     FinishSettlementItemViewHolder finishSettlementItemViewHolder) {
        // Logged before the flag changes, so the entry records the state as it was when the tap
        // arrived.
        aliYunLog("showFeedbackFragment", "isShowFeedback: " + isShowFeedback + ", feedbackStatus: " + feedbackStatus);
        // Set before branching so that an onFeedBackShowed that arrives later still reveals the
        // frame.
        isShowFeedback = true;
        if (feedbackStatus == 2) {
            setVisibility(View.VISIBLE);
        } else if (feedbackStatus == 0) {
            // Starts loading; visibility then comes from onFeedBackShowed, which sees
            // isShowFeedback already true.
            cacheFeedbackFragment(mActivity, finishSettlementItemViewHolder);
        } else if (feedbackStatus == 3) {
            // Feedback was already submitted, so no page is needed; the request flag is dropped
            // and the holder claims its pending item.
            isShowFeedback = false;
            finishSettlementItemViewHolder.getAsyncReceiveGold();
        } else if (feedbackStatus == 1 && feedBackLoadTimeout) {
            aliYunLog("showFeedbackFragment", "评价页8秒内未加载成功，直接给用户加评价积分");
            LogUtil.e(TAG, () -> "评价页8秒内未加载成功，直接给用户加评价积分");
            finishSettlementItemViewHolder.getAsyncReceiveGold();
        }
    }

    /**
     * May be called before any tap to preload; the page then stays hidden until
     * showFeedbackFragment sets isShowFeedback.
     */
    public void cacheFeedbackFragment(FragmentActivity mActivity,
                                      FinishSettlementItemViewHolder finishSettlementItemViewHolder) {
        //需要缓存
        if (mFeedbackFragment != null) {
            // A fragment is already loading or attached, so a second one must not be added.
            return;
        }
        // Moving to 1 before the fragment is added keeps a tap during loading from reaching the
        // status 0 branch again.
        feedbackStatus = 1;
        mFeedbackFragment = new FeedbackFragment();
        mFeedbackFragment.setFeedbackStatusListener(new FeedbackFragment.OnFeedbackStatusListener() {
            @Override
            public void onFeedBackReady() {
                // The field is nulled by a successful hide, which can happen before this callback
                // runs.
                if (mFeedbackFragment != null) {
                    mFeedbackFragment.showFeedBackFragment();
                }
            }

            @Override
            public void onFeedBackShowed() {//显示
                aliYunLog("onFeedBackShowed", "feedbackStatus:" + feedbackStatus + " isShowFeedback:" + isShowFeedback);
                feedbackStatus = 2;
                if (isShowFeedback) {
                    setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFeedBackClose() {//关闭
                // Closing keeps the fragment attached and the status unchanged, so a later tap at
                // status 2 only makes the frame visible again.
                hideFeedbackFragment(mActivity, false);
            }

            @Override
            public void onFeedBackSuccess() {//提交成功
                // The reward is requested first; hiding with true then moves the status to 3 and
                // removes the fragment.
                finishSettlementItemViewHolder.getAsyncReceiveGold();
                hideFeedbackFragment(mActivity, true);
            }

            @Override
            public void onFeedBackFail() {//提交失败
                aliYunLog("onFeedBackFail", "");
                // A failed submit keeps the fragment, so the user can open it again and retry.
                hideFeedbackFragment(mActivity, false);
            }

            @Override
            public void onFeedBackError(String error) {//错误
                // Errors are only logged; status and visibility stay as they were.
                aliYunLog("onFeedBackError", "error:" + error);
            }

            @Override
            public void onFeedBackLoadTimeOut() {//评价页8秒内未加载成功
                feedBackLoadTimeout = true;
            }
        });
        addFeedbackFragment(mActivity);
    }

    /**
     * 添加Fragment
     */
    private void addFeedbackFragment(FragmentActivity mActivity) {
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // The container id must exist in the activity's current layout; commit schedules the add
        // rather than running it at once.
        beginTransaction.add(R.id.finish_fragment_feedback, mFeedbackFragment);
        beginTransaction.commit();
    }

    /**
     * Returns false only when no fragment exists; otherwise it hides the frame and returns true.
     * Only a successful submit removes the fragment and sets status 3.
     */
    public boolean hideFeedbackFragment(FragmentActivity mActivity, boolean isSuccess) {
        if (mFeedbackFragment == null) {
            return false;
        }
        aliYunLog("hideFeedbackFragment", "isSuccess:" + isSuccess + " feedbackStatus:" + feedbackStatus);
        isShowFeedback = false;
        if (isSuccess) {
            try {
                feedbackStatus = 3;
                if (mFeedbackFragment != null && !mActivity.isDestroyed()) {
                    FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
                    FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                    beginTransaction.remove(mFeedbackFragment);
                    beginTransaction.commit();
                    // Clearing the field makes later listener callbacks skip showing the fragment.
                    mFeedbackFragment = null;
                }
            } catch (Exception e) {
            }
        }
        setVisibility(View.GONE);
        return true;
    }

    /**
     * Every entry is tagged with the main module "FinishSettlementView".
     */
    private void aliYunLog(String subModule, String content) {
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = "FinishSettlementView";
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = content;
        AliyunLogManager.log(aliyunLogModel);
    }
}
