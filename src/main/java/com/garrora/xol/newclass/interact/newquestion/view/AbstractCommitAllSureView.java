/*
 * Base view for the confirm-before-submit screen: it tells how many questions are still
 * unanswered, shows a grid of answered and unanswered cells, and offers close, check and commit
 * actions. Subclasses supply the layout id and bind the protected widgets in initView, which the
 * constructor calls before initListener wires the buttons. setData counts answered questions at
 * the top level and sets the tip and button text. It then flattens compound questions into
 * mFrameViewList for the grid. Every action goes to the CallBack from setCallBack and is dropped
 * while that is null.
 */
package com.garrora.xol.newclass.interact.newquestion.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.interact.newquestion.adapter.FrameViewAdapter;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.ChildQuestionBundle;
import com.tormetra.lele.interact.base.bundle.UserAnswerBundle;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractCommitAllSureView extends FrameLayout {

    protected Context mContext;
    protected View mRootView;
    protected TextView txt_tips;
    protected TextView txt_check;
    protected TextView txt_commit;
    protected ImageView img_close;
    protected RecyclerView recyclerView;
    protected FrameViewAdapter.GridItemDecoration gridItemDecoration;
    protected int cloum = 6;

    /**
     * 回调
     */
    protected CallBack callBack;

    public interface CallBack {
        void onClose();

        void onCommit();

        void onItemClick(int index);

        void onItemCompoundClick(int parentIndex, int currentIndex, String queId);

    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    public AbstractCommitAllSureView(Context context) {
        this(context, null);
    }

    public AbstractCommitAllSureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractCommitAllSureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // setLayout is called from the superclass constructor, before subclass fields are
        // initialised, so its result must not depend on subclass instance fields.
        mRootView = LayoutInflater.from(context).inflate(setLayout(), this, false);
        addView(mRootView);
        // initView must assign txt_check, img_close and txt_commit, because initListener
        // dereferences them next.
        initView();
        initListener();
    }

    protected abstract int setLayout();

    protected abstract void initView();

    private void initListener() {
        // The check button and the close icon both report onClose; only txt_commit reports
        // onCommit.
        txt_check.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                if (callBack != null) {
                    callBack.onClose();
                }
            }
        });
        img_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                if (callBack != null) {
                    callBack.onClose();
                }
            }
        });
        txt_commit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                if (callBack != null) {
                    callBack.onCommit();
                }
            }
        });
    }

    /**
     * Counts top-level questions that are fully answered. An entry whose queType equals "compound"
     * counts only when every child has a non-empty answer, so a compound of three children with
     * one blank child adds nothing. Other entries count when isAnswer is true. A null or empty
     * list gives 0, and queType must not be null, nor, for compounds, childTasks.
     */
    public int getAllAnswerCount(List<BaseQuestionBundle> mCommitListPaper) {
        int answerCount = 0;
        if(mCommitListPaper!=null&&!mCommitListPaper.isEmpty()){
            for (int i = 0; i < mCommitListPaper.size(); i++) {
                BaseQuestionBundle bundle = mCommitListPaper.get(i);
                if (bundle.queType.equals("compound")) {
                    // 复合题的所有小题都作答才算已作答
                    boolean allChildAnswered = true;
                    for (int j = 0; j < bundle.childTasks.size(); j++) {
                        if (TextUtils.isEmpty(bundle.childTasks.get(j).answer)) {
                            allChildAnswered = false;
                        }
                    }
                    if (allChildAnswered) {
                        answerCount++;
                    }
                } else if (bundle.isAnswer()) {
                    answerCount++;
                }
            }
        }
        return answerCount;
    }

    public void setData(List<BaseQuestionBundle> mCommitListPaper) {
        // A null list leaves the tip, the button text and the grid as they were.
        if (mCommitListPaper == null) {
            return;
        }
        int listSize = mCommitListPaper.size();
        int listAnswerSize = getAllAnswerCount(mCommitListPaper);
        // listSize counts top-level entries, so a compound question counts once. With 10 entries
        // and 7 answered, the tip reports 3 unanswered and the check button reads as cancel.
        if (listAnswerSize == listSize) {
            txt_tips.setText("太棒了，你已经完成了所有题目！");
            txt_check.setText("再检查一下");
        } else {
            txt_tips.setText("注意哦！还有" + (listSize - listAnswerSize) + "道题未作答！");
            txt_check.setText("取消");
        }

        processRecyclerView(mCommitListPaper);
    }

    private void processRecyclerView(List<BaseQuestionBundle> list) {
        addToFrameViewList(list);
        // The decoration is added only once, so repeated setData calls do not stack spacing.
        if (gridItemDecoration == null) {
            gridItemDecoration = new FrameViewAdapter.GridItemDecoration(DensityUtil.dip2px(getContext(), 0), DensityUtil.dip2px(getContext(), 8), cloum);
            recyclerView.addItemDecoration(gridItemDecoration);
        }
        // Unlike the count above, the grid shows the flattened list, with one cell per child of a
        // compound question, and marks each cell as answered or not.
        FrameViewAdapter frameViewAdapter = new FrameViewAdapter(mContext, mFrameViewList, -1, FrameViewAdapter.Type.ANSWER_OR_NOANSWER, null);
        FrameViewAdapter.MyGridLayoutManager layoutManager = new FrameViewAdapter.MyGridLayoutManager(mContext, cloum);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(frameViewAdapter);
        frameViewAdapter.setListener(new FrameViewAdapter.ItemClickListener() {
            @Override
            public void itemClick(int index) {
                if (callBack != null) {
                    callBack.onItemClick(index);
                }
            }

            @Override
            public void itemCompoundClick(int parentIndex, int currentIndex, String queId) {
                if (callBack != null) {
                    callBack.onItemCompoundClick(parentIndex, currentIndex, queId);
                }
            }
        });
    }

    // 开平均分布的表格
    List<BaseQuestionBundle> mFrameViewList = new ArrayList<BaseQuestionBundle>();

    /**
     * Flattens compound questions: each child becomes a new bundle with parentIndex set to its
     * parent's list position and currIndex copied from the child. Other entries are added as the
     * same objects with currIndex set to their list position, which changes the caller's bundles.
     * The list must not be null.
     */
    public void addToFrameViewList(List<BaseQuestionBundle> list) {
        mFrameViewList.clear();//一开始清空，之前存储未完成的
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).childTasks != null && list.get(i).childTasks.size() > 0) {
                for (int j = 0; j < list.get(i).childTasks.size(); j++) {
                    ChildQuestionBundle childQuestionBundle = list.get(i).childTasks.get(j);
                    BaseQuestionBundle baseQuestionBundle = new BaseQuestionBundle();
                    baseQuestionBundle.queId = childQuestionBundle.queId;
                    baseQuestionBundle.queType = childQuestionBundle.queType;
                    baseQuestionBundle.point = childQuestionBundle.point;
                    baseQuestionBundle.isRight = childQuestionBundle.isRight;
                    baseQuestionBundle.answer = childQuestionBundle.answer;
                    baseQuestionBundle.isShowAnalysis = childQuestionBundle.isShowAnalysis;

                    baseQuestionBundle.parentIndex = i;
                    baseQuestionBundle.currIndex = childQuestionBundle.currIndex;

                    baseQuestionBundle.userAnswerBundle = new UserAnswerBundle();
                    // isRight is recomputed from the child's score, so only exactly 100 counts as
                    // right. The score, including -1, is copied unchanged.
                    baseQuestionBundle.isRight = childQuestionBundle.score == 100 ? true : false;
                    baseQuestionBundle.userAnswerBundle.queId = childQuestionBundle.queId;
                    baseQuestionBundle.userAnswerBundle.score = childQuestionBundle.score;

                    mFrameViewList.add(baseQuestionBundle);
                }
            } else {
                list.get(i).currIndex = i;
                mFrameViewList.add(list.get(i));
            }
        }

    }
}
