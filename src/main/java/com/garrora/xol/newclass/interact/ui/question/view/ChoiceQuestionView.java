/*
 * Renders a single- or multiple-choice question as a stem header, a grid of choices, an optional
 * analysis panel and a submit button. setData is the entry point. It sets the type label, shows or
 * hides the analysis and submit row, builds the choice grid, and installs a listener that records
 * each tap into mAnswerList, which is also stored as slot 0 of mUserAnswerBundle.answer. Each tap
 * enables or disables submit and reports onDataChange through mCallBack. Tapping submit reports
 * onCommit and hides the submit row.
 */
package com.garrora.xol.newclass.interact.ui.question.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.question.view.adapter.ChoiceItemAdapter;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.ChoiceQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.subview.ChooseSubmitTextView;
import com.garrora.xol.newclass.online.keyboard.SubmitButtonType;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public class ChoiceQuestionView extends BaseQuestionView {

    private RecyclerView mRecyclerView; //答案列表
    private QuestionStemView mQuestionStemView; //stem头部
    private QuestionAnalysisView mQuestionAnalysisView;//题目解析
    private RelativeLayout mRlCommit;//提交答案的按钮布局
    private TextView mTxtName; //单选题或者多选题
    private ChooseSubmitTextView mTxtCommit; //提交按钮
    private ChoiceItemAdapter mAdapter;
    /**
     * Chosen in setData from queType; a type that is neither choice string leaves the previous
     * value, which is true before any call.
     */
    private boolean isSingle = true;  //判断是单选还是多选
    /**
     * Null until setData supplies one; setSubmitButtonResStatus then falls back to the Tick
     * drawables.
     */
    private SubmitButtonType mSubmitButtonType;
    /**
     * The same list object is put in slot 0 of mUserAnswerBundle.answer, so every later edit here
     * is what the user answer holds.
     */
    private List<String> mAnswerList = new ArrayList<>(); //为了保存答案

    public ChoiceQuestionView(@NonNull Context context) {
        super(context);
    }

    public ChoiceQuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChoiceQuestionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.online_xolsc_view_question_choice;
    }

    @Override
    public void initView() {
        mRecyclerView = mRootView.findViewById(R.id.recyclerView_choice);
        mQuestionStemView = mRootView.findViewById(R.id.questionStemView);
        mQuestionAnalysisView = mRootView.findViewById(R.id.questionAnalysisView);
        mRlCommit = mRootView.findViewById(R.id.rl_commit);
        mTxtName = mRootView.findViewById(R.id.txt_name);
        mTxtCommit = mRootView.findViewById(R.id.tv_submit);
        // The click acts only when a callback is set; after onCommit the submit row stays hidden
        // until setCommitStatus shows it again.
        mTxtCommit.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (mCallBack != null) {
                mCallBack.onCommit();
                mRlCommit.setVisibility(GONE);
                mTxtCommit.setVisibility(GONE);
            }
        });
    }

    @Override
    public void setData(BaseQuestionBundle bundle) {
        super.setData(bundle);
        if (bundle instanceof ChoiceQuestionBundle) {
            if (TextUtils.equals(bundle.queType, "singleChoice")) {
                isSingle = true;
                mTxtName.setText("单选题");
            } else if (TextUtils.equals(bundle.queType, "multipleChoice")) {
                isSingle = false;
                mTxtName.setText("多选题");
            }
            // setAnalysis always hides the submit row, so it must run before setCommitStatus,
            // which shows the row again when isShowCommit is set.
            setAnalysis(bundle.isShowAnalysis, bundle);
            // Stored before setCommitStatus because the drawable choice in
            // setSubmitButtonResStatus reads this type.
            setSubmitButtonType(bundle.submitButtonType);
            // The button starts enabled only when the bundle already holds an answer; otherwise it
            // stays disabled until the first tap.
            setCommitStatus(bundle.isShowCommit, bundle.isAnswer());
            mAdapter = new ChoiceItemAdapter(mContext, ((ChoiceQuestionBundle) bundle).choices, isSingle);
            final GridLayoutManager manager = new GridLayoutManager(mContext, getListColumns(bundle));
            manager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.setAdapter(mAdapter);
            // Before the list handles a gesture, asks the touched item's holder, through
            // isTouchNsv at raw screen coordinates, whether the point lies in its inner region. If
            // it does, the item's ancestors are told not to intercept, so that inner view keeps
            // the gesture; false lifts the request. Returning false means this listener never
            // takes the event itself. The item root is cast to ViewGroup, so item layouts must
            // have one as root.
            mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    if (e != null) {
                        View view = rv.findChildViewUnder(e.getX(), e.getY());
                        if (view != null) {
                            RecyclerView.ViewHolder childViewHolder = rv.getChildViewHolder(view);
                            if (childViewHolder instanceof ChoiceItemAdapter.ViewHolder1) {
                                boolean touchNsv = ((ChoiceItemAdapter.ViewHolder1) childViewHolder).isTouchNsv(e.getRawX(), e.getRawY());
                                ((ViewGroup) view).requestDisallowInterceptTouchEvent(touchNsv);
                            } else if (childViewHolder instanceof ChoiceItemAdapter.ViewHolder2) {
                                boolean touchNsv = ((ChoiceItemAdapter.ViewHolder2) childViewHolder).isTouchNsv(e.getRawX(), e.getRawY());
                                ((ViewGroup) view).requestDisallowInterceptTouchEvent(touchNsv);
                            }
                        }
                    }
                    return false;
                }

                @Override
                public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
            // Offsets are raw pixels: 32 below every item and 33 to the right of the items picked
            // by the decoration. A repeated setData replaces the earlier decoration.
            while (mRecyclerView.getItemDecorationCount() > 0) {
                mRecyclerView.removeItemDecorationAt(0);
            }
            // The column count from getListColumns picks the decoration: two columns use
            // SpaceItemDecoration1, three use SpaceItemDecoration.
            if (getListColumns(bundle) == 2) {
                mRecyclerView.addItemDecoration(new SpaceItemDecoration1(32, 33));
            } else {
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(32, 33));
            }
            mAdapter.setIsShowAnalysis(bundle.isShowAnalysis);
            // Nothing is recorded while mUserAnswerBundle is null; otherwise every tap first
            // re-enables submit.
            mAdapter.setListener(choice -> {
                if (mUserAnswerBundle == null) {
                    return;
                }
                mTxtCommit.setClickable(true);
                setSubmitButtonResStatus(ChooseSubmitTextView.ResourceStatus.Normal);
                // Single choice keeps exactly one entry: picking A then C leaves [C].
                if (isSingle) {
                    if (mAnswerList.size() == 0) {
                        mAnswerList.add(choice);
                    } else {
                        mAnswerList.set(0, choice);
                    }
                    if (mUserAnswerBundle.answer.size() == 0) {
                        mUserAnswerBundle.answer.add(mAnswerList);
                    } else {
                        mUserAnswerBundle.answer.set(0, mAnswerList);
                    }
                } else {
                    // Multiple choice toggles: taps A, B, A give [B]; tapping B then empties the
                    // list and disables submit again.
                    if (mAnswerList.contains(choice)) {
                        mAnswerList.remove(choice);
                        if (mAnswerList.size() == 0) {
                            mTxtCommit.setClickable(false);
                            setSubmitButtonResStatus(ChooseSubmitTextView.ResourceStatus.Disable);
                        }
                    } else {
                        mAnswerList.add(choice);
                    }
                    // Slot 0 is filled once and then set to the same list, so the answer holds one
                    // entry for this question.
                    if (mUserAnswerBundle.answer.size() == 0) {
                        mUserAnswerBundle.answer.add(mAnswerList);
                    } else {
                        mUserAnswerBundle.answer.set(0, mAnswerList);
                    }
                }
                if (mCallBack != null) {
                    mCallBack.onDataChange();
                }
            });
            mQuestionStemView.setData(bundle.stem, "");
        }
    }

    /**
     * Pads show three columns, or two when the analysis is shown; every other device type gets
     * two.
     */
    private int getListColumns(BaseQuestionBundle bundle) {
        switch (AppGlobal.getInstance().getmDeviceType()) {
            case PAD:
                return bundle.isShowAnalysis ? 2 : 3;
            default:
                return 2;
        }
    }

    /**
     * Spacing for the three-column grid: positions with index % 3 of 0 or 1 get the right gap and
     * the third column none, e.g. position 4 gets 33 and position 5 none; every item gets the
     * bottom gap.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int bottom;
        private int right;

        public SpaceItemDecoration(int bottom, int right) {
            this.bottom = bottom;
            this.right = right;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // getChildAdapterPosition gives -1 for a view without a position, and in Java -1 % 3
            // is -1, so such a view gets no right gap.
            if (parent.getChildAdapterPosition(view) % 3 == 0 || parent.getChildAdapterPosition(view) % 3 == 1) {
                outRect.right = right;
            }
            outRect.bottom = bottom; // item bottom
        }
    }

    /**
     * Spacing for the two-column grid: even positions (the left column) get the right gap, e.g.
     * position 2 gets 33 and position 3 none.
     */
    public class SpaceItemDecoration1 extends RecyclerView.ItemDecoration {
        private int bottom;
        private int right;

        public SpaceItemDecoration1(int bottom, int right) {
            this.bottom = bottom;
            this.right = right;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.right = right;
            }
            outRect.bottom = bottom; // item bottom
        }
    }

    private void setSubmitButtonType(SubmitButtonType submitButtonType) {
        mSubmitButtonType = submitButtonType;
    }

    /**
     * A null status is ignored; a null button type uses the Tick drawable set.
     */
    private void setSubmitButtonResStatus(ChooseSubmitTextView.ResourceStatus resourceStatus) {
        if (resourceStatus == null) return;
        if (mSubmitButtonType != null) {
            switch (mSubmitButtonType) {
                case Tick:
                    mTxtCommit.setBackgroundResource(ChooseSubmitTextView.ResourceType.Tick, resourceStatus);
                    break;
                case Hand_in_question:
                    mTxtCommit.setBackgroundResource(ChooseSubmitTextView.ResourceType.Hand_In_Question, resourceStatus);
                    break;
            }
        } else {
            mTxtCommit.setBackgroundResource(ChooseSubmitTextView.ResourceType.Tick, resourceStatus);
        }
    }

    /**
     * Shows or hides the row and button together; when shown, isAnswer decides both clickability
     * and the state drawable.
     */
    private void setCommitStatus(boolean isShow, boolean isAnswer) {
        if (isShow) {
            mRlCommit.setVisibility(VISIBLE);
            mTxtCommit.setVisibility(VISIBLE);
            if (isAnswer) {
                mTxtCommit.setClickable(true);
                setSubmitButtonResStatus(ChooseSubmitTextView.ResourceStatus.Normal);
            } else {
                mTxtCommit.setClickable(false);
                setSubmitButtonResStatus(ChooseSubmitTextView.ResourceStatus.Disable);
            }
        } else {
            mRlCommit.setVisibility(GONE);
            mTxtCommit.setVisibility(GONE);
        }
    }

    /**
     * Besides toggling the analysis panel, this always hides the submit row, even when no analysis
     * is shown.
     */
    @Override
    public void setAnalysis(boolean isShow, BaseQuestionBundle bundle) {
        if (isShow) {
            mQuestionAnalysisView.setVisibility(VISIBLE);
            mQuestionAnalysisView.setData(bundle);
        } else {
            mQuestionAnalysisView.setVisibility(GONE);
        }
        mRlCommit.setVisibility(GONE);
        mTxtCommit.setVisibility(GONE);
    }

    /**
     * The null checks cover calls before initView or before a choice bundle has built the adapter.
     */
    @Override
    public void release() {
        if (mQuestionStemView != null) {
            mQuestionStemView.release();
        }
        if (mAdapter != null) {
            mAdapter.release();
        }
    }

    @Override
    public void shutdownAudioAndVideo() {
        if(mQuestionStemView != null){
            mQuestionStemView.shutdownAudioAndVideo();
        }
    }

    @Override
    public void start() {
        if(mQuestionStemView != null){
            mQuestionStemView.start();
        }
    }
}
