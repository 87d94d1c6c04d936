/*
 * Phone host for the question challenge. It holds three challenge subviews from one layout:
 * single, multi-paper and multi. processCurrentType, which comes from the base class, sets
 * mCurrentType from the question list. Every later call (stop, finish, timer update, onStop,
 * onDestroy) is then routed to the one subview of that type. openChallengeView starts a new
 * challenge and revertChallenge restores one already in progress. Both need initView to have run
 * first, because it assigns the subview fields. Each subview's close callback hides the root and
 * removes the fragment.
 */
package com.garrora.online_new_phone.newclassroom.interact.challenge.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallFragmentQuestionChallengeBinding;
import com.garrora.online_new_phone.newclassroom.interact.challenge.view.subview.ManyChallengePhoneView;
import com.garrora.online_new_phone.newclassroom.interact.challenge.view.subview.ManyPaperChallengePhoneView;
import com.garrora.online_new_phone.newclassroom.interact.challenge.view.subview.SingleChallengePhoneView;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.utility.CommonUtils;
import com.garrora.xol.base.business.utility.MediaPlayUtil;
import com.garrora.xol.newclass.interact.questionchallenge.view.AbstractQuestionChallengeFragment;
import com.garrora.xol.newclass.interact.questionchallenge.view.subview.single.view.AbstractBaseSingleChallengeView;
import com.garrora.xol.newclass.interact.questionwarmup.mode.RevertAnswerStateMode;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;

import java.util.List;
import java.util.Map;

public class QuestionChallengeFragmentPhoneImpl extends AbstractQuestionChallengeFragment<OnlineXolscPhoneSmallFragmentQuestionChallengeBinding> {
    private ImageView mImgLottie;
    private SingleChallengePhoneView mSinglePaperView;
    private ManyPaperChallengePhoneView mManyPaperView;
    private ManyChallengePhoneView mManyView;

    @Override
    protected int setLayout() {
        return R.layout.online_xolsc_phone_small_fragment_question_challenge;
    }

    @Override
    protected OnlineXolscPhoneSmallFragmentQuestionChallengeBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return OnlineXolscPhoneSmallFragmentQuestionChallengeBinding.inflate(inflater);
    }

    @Override
    protected void openChallengeView(Map map, List<BaseQuestionBundle> list) {
        // The inputs are logged before validation, so an empty list still leaves a trace in the
        // log.
        aLiYunLog("openChallengeView", " Map :" + CommonUtils.nullableToString(map) + " list :" + CommonUtils.nullableToString(list));

        // With no questions the fragment stays as it is. Nothing is shown and mCurrentType is not
        // updated.
        if (list == null || list.size() == 0) {
            return;
        }

        processCurrentType(list);

        mRootView.setVisibility(View.VISIBLE);
        // The start image is shown by default, and the Single case hides it again at once.
        mImgLottie.setVisibility(View.VISIBLE);
        switch (mCurrentType) {
            case Single:
                mImgLottie.setVisibility(View.GONE);
                mSinglePaperView.setData(map, list, "单题闯关");
                break;
            case ManyPaper:
                // Both multi-question types play the start audio and show the start image. After
                // mAnimTime they hide the image and hand the data to their subview, so the
                // questions appear only once the intro has finished.
                MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.challenge_many_audio);
                mImgLottie.setImageResource(R.drawable.online_image_question_challenge_many_start);
                mHandler.postDelayed(() -> {
                    mImgLottie.setVisibility(View.GONE);
                    mManyPaperView.setData(map, list, "多题闯关");
                }, mAnimTime );
                break;
            case Many:
                MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.challenge_many_audio);
                mImgLottie.setImageResource(R.drawable.online_image_question_challenge_many_start);
                mHandler.postDelayed(() -> {
                    mImgLottie.setVisibility(View.GONE);
                    mManyView.setData(map, list, "多题闯关");
                }, mAnimTime );
                break;
        }
    }

    @Override
    protected void interactStop() {
        switch (mCurrentType) {
            case Single:
                mSinglePaperView.stop();
                break;
            case ManyPaper:
                mManyPaperView.stop();
                break;
            case Many:
                mManyView.stop();
                break;
        }
    }

    @Override
    protected void interactFinish() {
        switch (mCurrentType) {
            case Single:
                mSinglePaperView.finish();
                break;
            case ManyPaper:
                mManyPaperView.finish();
                break;
            case Many:
                mManyView.finish();
                break;
        }
        // The subview finishes before the base class finish runs.
        super.interactFinish();

    }

    @Override
    protected void updateTime(int answerTime) {
        switch (mCurrentType) {
            case Single:
                mSinglePaperView.updateAnswerTime(answerTime);
                break;
            case ManyPaper:
                mManyPaperView.updateAnswerTime(answerTime);
                break;
            case Many:
                mManyView.updateAnswerTime(answerTime);
                break;
        }
    }

    @Override
    protected void initView() {
        mRootView = binding.getRoot();
        mSinglePaperView = mRootView.findViewById(R.id.singleView);
        mManyPaperView = mRootView.findViewById(R.id.manyPaperView);
        mManyView = mRootView.findViewById(R.id.manyView);
        mImgLottie = mRootView.findViewById(R.id.img);
        // All three callbacks behave the same way: hide the root first, then remove the fragment.
        mSinglePaperView.setCallBack(new AbstractBaseSingleChallengeView.CallBack() {

            @Override
            public void close() {
                mRootView.setVisibility(View.GONE);
                removeFragment();
            }
        });
        mManyPaperView.setCallBack(new ManyPaperChallengePhoneView.CallBack() {

            @Override
            public void close() {
                mRootView.setVisibility(View.GONE);
                removeFragment();
            }
        });
        mManyView.setCallBack(new ManyChallengePhoneView.CallBack() {
            @Override
            public void close() {

                mRootView.setVisibility(View.GONE);
                removeFragment();
            }
        });
    }


    @Override
    protected void revertChallenge(RevertAnswerStateMode mode, Map extMap, List<BaseQuestionBundle> list) {
        // A restore with no questions cannot show anything, so the fragment is removed at once.
        if (list == null || list.size() == 0) {
            removeFragment();

            return;
        }
        // The total answer time is mode.answerTime plus any extension in extMap under
        // "updateInteractionTime"."answerTime". That value must be a Double, and it is truncated
        // with longValue().
        long newAnswerTime = mode.answerTime;
        if (extMap != null) {
            Map updateMap = (Map) extMap.get("updateInteractionTime");
            if (updateMap != null) {
                newAnswerTime = newAnswerTime + ((Double) updateMap.get("answerTime")).longValue();
            }
        }

        // Example: answerTime 60 plus an extension of 30.0 gives 90. If curTime - actStartTime is
        // 45000 ms, that is 45 s elapsed, so time = 45 and the challenge is restored. With 95000
        // ms elapsed, time = -5 and the fragment is removed.
        long curTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
        // remaining answer time in seconds
        long time = (newAnswerTime) - ((curTime - mode.actStartTime) / 1000);
        if (time <= 0) {
            removeFragment();

            return;
        }

        // mCurrentType is set here, after the time check has passed, and before the switch below
        // relies on it.
        processCurrentType(list);

        switch (mCurrentType) {
            case Single:
                mRootView.setVisibility(View.VISIBLE);
                mSinglePaperView.revert(mode, extMap, list);
                break;
            case ManyPaper:
            // Both multi-question types restore through processAnim. Unlike openChallengeView, no
            // intro delay is applied.
            case Many:
                mRootView.setVisibility(View.VISIBLE);
                processAnim(mode, extMap, list);
                break;
        }
    }

    /**
     * Only the multi-question types are handled here, and the Single case does nothing. Each
     * restores its subview with the flag false.
     */
    private void processAnim(RevertAnswerStateMode mode, Map extMap, List<BaseQuestionBundle> list) {
        switch (mCurrentType) {
            case ManyPaper:
                mRootView.setVisibility(View.VISIBLE);
                mManyPaperView.revert(mode, list, extMap, false);
                break;

            case Many:
                mRootView.setVisibility(View.VISIBLE);
                mManyView.revert(mode, list, extMap, false);
                break;
        }
    }

    @Override
    public void onStop() {
        // The base onStop runs first, then only the active subview gets processRes.
        super.onStop();
        switch (mCurrentType) {
            case Single:
                mSinglePaperView.processRes();
                break;
            case ManyPaper:
                mManyPaperView.processRes();
                break;
            case Many:
                mManyView.processRes();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This stops the start audio that openChallengeView may still be playing. Only the subview
        // for mCurrentType is destroyed, and the null checks cover destruction before initView.
        MediaPlayUtil.getInstance().stopMediaPlayer();
        switch (mCurrentType) {
            case Single:
                if (mSinglePaperView != null) {
                    mSinglePaperView.destroy();
                }
                break;
            case ManyPaper:
                if (mManyPaperView != null) {
                    mManyPaperView.destroy();
                }
                break;
            case Many:
                if (mManyView != null) {
                    mManyView.destroy();
                }
                break;
        }
    }

    @Override
    protected void aLiYunLog(String subModule, String content) {
        // Every entry is filed under the fixed main module "QuestionChallengeFragment". The caller
        // supplies only the sub-module and the content.
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = "QuestionChallengeFragment";
        model.subModule = subModule;
        model.content = content;
        AliyunLogManager.log(model);
    }
}
