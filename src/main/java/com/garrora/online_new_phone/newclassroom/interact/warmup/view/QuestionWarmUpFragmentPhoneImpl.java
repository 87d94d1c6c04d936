/*
 * Phone fragment for a warm-up question paper. It picks the single-question or the multi-question
 * paper view by bundle count and fills it. On a restore it starts the paper at once; otherwise it
 * first shows an animation image for mAnimTime. The chosen type is kept in mPaperType, and stop,
 * finish and destroy go only to the view that type names. Both paper views report hiding through
 * hideView.
 */
package com.garrora.online_new_phone.newclassroom.interact.warmup.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneFragmentQuestionWarmupBinding;
import com.garrora.online_new_phone.newclassroom.interact.warmup.view.subview.MultiPaperPhoneView;
import com.garrora.online_new_phone.newclassroom.interact.warmup.view.subview.SinglePaperPhoneView;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.track.QuestionTrackLogic;
import com.garrora.xol.newclass.interact.questionwarmup.mode.PaperQuestionType;
import com.garrora.xol.newclass.interact.questionwarmup.view.AbstractQuestionWarmUpFragment;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;

import java.util.List;
import java.util.Map;

public class QuestionWarmUpFragmentPhoneImpl extends AbstractQuestionWarmUpFragment<OnlineXolscPhoneFragmentQuestionWarmupBinding> {

    //lottie 动画图片
    private ImageView mImgLottie;
    private MultiPaperPhoneView mMultiPaperView;
    private SinglePaperPhoneView mSinglePaperView;

    @Override
    protected void startWarmInteract(
            Map map,
            int answerTime,
            List<BaseQuestionBundle> data,
            boolean isRevert) {
        // Null data, empty data or a detached fragment is logged and dropped. The root stays as it
        // was and mPaperType keeps its previous value.
        if (getContext() == null || data == null || data.size() == 0) {
            AliyunLogManager.logger()
                    .addMainModule("QuestionWarmUpFragment")
                    .addSubModule("startWarmInteract")
                    .addContent("data->exception")
                    .log();
            return;
        }

        viewModel.processCommitBtn(data);

        // Two or more bundles make a multi paper and exactly one makes a single paper. For
        // example, 3 bundles go to mMultiPaperView.
        if (data.size() > 1) {
            mPaperType = PaperQuestionType.MULTI;
            mMultiPaperView.setData(data, answerTime, viewModel);
        } else {
            mPaperType = PaperQuestionType.SINGLE;
            mSinglePaperView.setData(data, answerTime, viewModel);
        }
        // Tracking uses the time read from map by getAnswerTime, not the answerTime argument.
        QuestionTrackLogic.receiveInteraction(QuestionTrackLogic.QuestionType.WARMUP
                , viewModel.getActId()
                , getAnswerTime(map));
        mRootView.setVisibility(View.VISIBLE);

        // On a restore the paper starts at once and the animation image is never shown.
        if (isRevert) {
            switch (mPaperType) {
                case MULTI:
                    mMultiPaperView.start();
                    break;
                case SINGLE:
                    mSinglePaperView.start();
                    break;
                default:
            }
            return;
        }

        //lottie 动画
        mImgLottie.setVisibility(View.VISIBLE);
        //动画结束时，消除动画图片,展示试卷
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The paper type is read when the delayed task fires, not when it is posted.
                mImgLottie.setVisibility(View.GONE);
                switch (mPaperType) {
                    case MULTI:
                        mMultiPaperView.start();
                        break;
                    case SINGLE:
                        mSinglePaperView.start();
                        break;
                    default:
                }
            }
        },mAnimTime);
    }

    @Override
    protected void onIsShowScore(boolean isShowScore) {
        // Only the multi paper takes the score flag. The null check covers calls made before
        // initView has found the view.
        if(mMultiPaperView != null){
            mMultiPaperView.setShowScore(isShowScore);
        }
    }

    @Override
    protected void onRevertQuestionSuccess(Map map, int answerTime, List<BaseQuestionBundle> data) {
        // A restored question takes the normal start path with isRevert set, which skips the
        // animation delay.
        startWarmInteract(map, answerTime, data, true);
    }

    @Override
    protected void onRevertAnswer(Map map, int answerTime, int position, List<BaseQuestionBundle> data) {
        // map is not used. position reaches only the multi paper's setData.
        revertWarmInteract(answerTime, position, data);
    }

    @Override
    protected void onRevertAnswerEnd(int answerTime, List<BaseQuestionBundle> bundles) {
        mRootView.setVisibility(View.VISIBLE);
        // The paper is restored from position 0. For a multi paper, the report card is then shown
        // with -1 as its argument.
        revertWarmInteract(answerTime, 0, bundles);
        if (mPaperType == PaperQuestionType.MULTI) {
            mMultiPaperView.showReportCardView(-1);
        }
    }

    /**
     * Unlike startWarmInteract, this has no null or empty check and no animation. data must not be
     * null, and an empty list falls into the single branch.
     */
    private void revertWarmInteract(int answerTime, int position, List<BaseQuestionBundle> data) {
        mRootView.setVisibility(View.VISIBLE);
        viewModel.processCommitBtn(data);
        if (data.size() > 1) {
            mPaperType = PaperQuestionType.MULTI;
            mMultiPaperView.setData(data, answerTime, position, viewModel);
            mMultiPaperView.start();
        } else {
            mPaperType = PaperQuestionType.SINGLE;
            mSinglePaperView.setData(data, answerTime, viewModel);
            mSinglePaperView.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        switch (mPaperType) {
            case MULTI:
                mMultiPaperView.destroy();
                break;
            case SINGLE:
                mSinglePaperView.destroy();
                break;
            default:
        }
    }

    @Override
    protected void initView() {
        mRootView = binding.getRoot();
        //单题试卷
        mSinglePaperView = (SinglePaperPhoneView) mRootView.findViewById(R.id.single_view);
        mImgLottie = (ImageView) mRootView.findViewById(R.id.img);
        // Either paper hiding itself routes here, so the root is hidden and the interaction is
        // finished in one place.
        mSinglePaperView.setCallBack(new SinglePaperPhoneView.CallBack() {
            @Override
            public void paperHide() {
                hideView();
            }
        });

        //多题试卷
        mMultiPaperView = (MultiPaperPhoneView) mRootView.findViewById(R.id.multi_view);
        mMultiPaperView.setCallBack(new MultiPaperPhoneView.CallBack() {
            @Override
            public void paperHide() {
                hideView();
            }
        });
    }

    @Override
    protected void hideView() {
        // The visibility check turns repeated calls into no-ops, so interactFinish runs once each
        // time the root is shown.
        if (mRootView.getVisibility() == View.VISIBLE) {
            mRootView.setVisibility(View.GONE);
            interactFinish();
        }
    }

    @Override
    protected void interactStop() {
        switch (mPaperType) {
            case MULTI:
                mMultiPaperView.stop();
                break;
            case SINGLE:
                mSinglePaperView.stop();
                break;
            default:
        }
    }

    @Override
    protected void interactFinish() {
        switch (mPaperType) {
            case MULTI:
                mMultiPaperView.finish();
                break;
            case SINGLE:
                mSinglePaperView.finish();
                break;
            default:
        }
    }

    @Override
    protected int setLayout() {
        return  R.layout.online_xolsc_phone_small_fragment_question_warmup;
    }

    @Override
    protected OnlineXolscPhoneFragmentQuestionWarmupBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // The binding is inflated without a parent, so container is not used.
        return OnlineXolscPhoneFragmentQuestionWarmupBinding.inflate(inflater);
    }

}
