/*
 * Phone answer-card exam fragment. It drives one of two exam views, chosen by mExamType: the paper
 * view for PAPER and the config view for CONFIG. openExamView shows a start image, then after
 * mAnimTime shows the notes view. Closing the notes clears isNoteShow and loads mList into the
 * active exam view. When an exam view reports it is done, closeFragment shows the end image and
 * the number of answered questions, then removes the fragment. Timer ticks, stop, finish, onStop
 * and onDestroy are each forwarded to the active view. interactStop uses isNoteShow to decide
 * whether to remove the fragment at once.
 */
package com.garrora.online_new_phone.newclassroom.interact.exam.view;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallFragmentQuestionExamBinding;
import com.garrora.online_new_phone.newclassroom.interact.exam.view.subview.exam.ExamPaperSmallPhoneView;
import com.garrora.online_new_phone.newclassroom.interact.exam.view.subview.exam.ExamSmallPhoneView;
import com.garrora.online_new_phone.newclassroom.interact.exam.view.subview.notes.NotesPhoneView;
import com.garrora.xol.newclass.interact.question.model.logic.QuestionUtils;
import com.garrora.xol.newclass.interact.questionexam.view.AbstractQuestionExamFragment;
import com.garrora.xol.newclass.interact.questionwarmup.mode.RevertAnswerStateMode;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;

import java.util.List;
import java.util.Map;

/**
 * description ：小 答题卡
 */
public class QuestionExamFragmentPhoneImpl extends AbstractQuestionExamFragment<OnlineXolscPhoneSmallFragmentQuestionExamBinding> {

    /**
     * Only one of these two exam views is used at a time, matching mExamType. Any other type
     * leaves both untouched.
     */
    private ExamPaperSmallPhoneView mExamPaperView;
    private ExamSmallPhoneView mExamView;
    private NotesPhoneView mNotesView;

    /**
     * This ImageView shows static drawables: the start image when the exam opens and the end image
     * when it closes.
     */
    private ImageView mImgLottie;
    /**
     * This row and its count text are shown only on the animated close path.
     */
    private LinearLayout ll_num;
    private TextView txt_num;

    @Override
    protected int setLayout() {
        return R.layout.online_xolsc_phone_small_fragment_question_exam;
    }

    @Override
    protected OnlineXolscPhoneSmallFragmentQuestionExamBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return OnlineXolscPhoneSmallFragmentQuestionExamBinding.inflate(inflater);
    }

    @Override
    protected void openExamView(final Map extMap, final List<BaseQuestionBundle> list) {
        // 展示开始动画
        mImgLottie.setImageResource(R.drawable.online_image_question_challenge_many_start);
        mImgLottie.setVisibility(View.VISIBLE);

        // The runnable runs on mHandler after mAnimTime. It hides the start image and shows the
        // notes with the question count and the answer time.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mImgLottie.setVisibility(View.GONE);
                // Reads mList when the delay ends, so mList must be non-null at that point.
                mNotesView.show(true, mList.size(), mAnswerTime);
            }
        }, mAnimTime);

        // Registered at once, before the notes appear, so the callback is in place before the
        // notes view can fire it.
        mNotesView.setCallBack(() -> {
            // Clearing this flag switches interactStop from removing the fragment to stopping the
            // active exam view.
            isNoteShow = false;
            switch (mExamType) {
                case PAPER:
                    // The title string is the same for both exam types.
                    mExamPaperView.setData(extMap, mList, "能力测评");
                    break;
                case CONFIG:
                    mExamView.setData(extMap, mList, "能力测评");
                    break;
                default:
                    break;
            }
        });
    }


    // 恢复答题
    @Override
    protected void revertExam(RevertAnswerStateMode revertMode, Map extMap, List<BaseQuestionBundle> list, long answerTime) {
        // Restores progress in the active view with the revert state and the answer time passed
        // in. This path skips the start image and the notes.
        switch (mExamType) {
            case PAPER:
                mExamPaperView.revert(revertMode, mList, extMap, answerTime);
                break;
            case CONFIG:
                mExamView.revert(revertMode, mList, extMap, answerTime);
                break;
            default:
                break;
        }
    }


    @Override
    protected void initView() {
        mRootView = binding.getRoot();
        mExamPaperView = mRootView.findViewById(R.id.examPaperView);
        mExamView = mRootView.findViewById(R.id.examView);
        mNotesView = mRootView.findViewById(R.id.notesView);
        mImgLottie = mRootView.findViewById(R.id.img);

        ll_num = mRootView.findViewById(R.id.fragment_ll_num);
        txt_num = mRootView.findViewById(R.id.txt_num);

        // 答题结束时
        mExamPaperView.setCallBack(new ExamPaperSmallPhoneView.CallBack() {
            @Override
            public void close(List<BaseQuestionBundle> mList,boolean isAnim) {
                closeFragment(QuestionUtils.getAnswerNum(mList), isAnim);
            }
        });
        mExamView.setCallBack(new ExamSmallPhoneView.CallBack() {
            @Override
            public void close(List<BaseQuestionBundle> mList,boolean isAnim) {
                closeFragment(QuestionUtils.getAnswerNum(mList), isAnim);
            }
        });
    }

    /**
     * 关闭答题卡
     */
    @Override
    protected void closeFragment(String answerNum, boolean showAnim) {
        Log.d("HB", "closeFragment:" + answerNum + ",," + showAnim);
        // With animation, the end image and count stay visible for mAnimTime before everything is
        // hidden and removed. Without it, the root is hidden and the fragment is removed at once.
        if (showAnim) {
            mImgLottie.setImageResource(R.drawable.online_image_question_exam_end);
            mImgLottie.setVisibility(View.VISIBLE);
            ll_num.setVisibility(View.VISIBLE);
            txt_num.setText(answerNum);
            mHandler.postDelayed(() -> {
                Log.d("HB", "postDelayed:");
                mRootView.setVisibility(View.GONE);
                mImgLottie.setVisibility(View.GONE);
                ll_num.setVisibility(View.GONE);
                // Removal happens only after the delayed hide, so the count stays on screen for
                // the full animation time.
                removeFragment();
            }, mAnimTime);
        } else {
            mRootView.setVisibility(View.GONE);
            removeFragment();
        }
    }


    @Override
    protected void normal(int time) {
        // Runs the base timer handling first, then passes the same time to the active view.
        super.normal(time);
        switch (mExamType) {
            case PAPER:
                mExamPaperView.updateExamTime(time);
                break;
            case CONFIG:
                mExamView.updateExamTime(time);
                break;
            default:
                break;
        }
    }


    @Override
    protected void interactStop() {
        Log.d("HB", "exam interactStop");
        // While the notes are still showing, no exam view has been given data yet. In that case
        // stopping hides and removes the whole fragment instead of calling stop on an exam view.
        if (isNoteShow) {
            mRootView.setVisibility(View.GONE);
            mNotesView.hide();
            removeFragment();
        } else {
            switch (mExamType) {
                case PAPER:
                    mExamPaperView.stop();
                    break;
                case CONFIG:
                    mExamView.stop();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void interactFinish() {
        Log.d("HB", "exam interactClose");
        // Finishes the active view before super.interactFinish runs.
        switch (mExamType) {
            case PAPER:
                mExamPaperView.finish();
                break;
            case CONFIG:
                mExamView.finish();
                break;
            default:
                break;
        }
        super.interactFinish();
    }

    @Override
    public void onStop() {
        // Runs after super.onStop and calls processRes on the view for the current type.
        super.onStop();
        switch (mExamType) {
            case PAPER:
                mExamPaperView.processRes();
                break;
            case CONFIG:
                mExamView.processRes();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the active view after super.onDestroy, so the view is released last.
        super.onDestroy();
        switch (mExamType) {
            case PAPER:
                mExamPaperView.destroy();
                break;
            case CONFIG:
                mExamView.destroy();
                break;
            default:
                break;
        }
    }
}
