/*
 * Shows an answer sheet: a grid of question cells, ten per row, with commit and close controls.
 * setData fills the grid and records whether every question has been answered. Tapping a cell
 * hides the sheet and reports the position through ClickListener.onClick. The commit button opens
 * a confirmation dialog whose wording depends on that answered state, and confirming runs
 * processCommit, which calls onCommit. The button's label doubles as the submission state, and the
 * host reports the outcome through setCommitStatus, which either hides the sheet or sets the retry
 * label.
 */
package com.garrora.xol.newclass.interact.ui.challenge.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.challenge.view.adapter.AnswerSheetAdapter;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.online.ui.prompt.dialog.DialogManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 题目回顾动画视图
 */
public class AnswerSheetLoadingView extends FrameLayout implements View.OnClickListener {

    /**
     * Created on the first commit tap and reused for later dialogs.
     */
    private DialogManager dialogManager;

    /**
     * Holds this view's own copy of the data; the adapter is given this same list instance.
     */
    private List<BaseQuestionBundle> mList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private AnswerSheetAdapter mAdapter;
    private ClickListener mListener;
    /**
     * True only when every bundle reports isAnswer. It is also true before any data arrives, and
     * it is left unchanged when setData ignores empty input.
     */
    private boolean mIsFinish = true;
    private Context mContext;
    private TextView mTxtCommit;
    private ImageView mTxtClose;

    public AnswerSheetLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public void setListener(ClickListener mListener) {
        this.mListener = mListener;
    }

    public AnswerSheetLoadingView(@NonNull Context context) {
        this(context, null);
    }

    public AnswerSheetLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        mContext = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.online_xolsc_view_answer_sheet_loading, this, true);
        mTxtCommit = rootView.findViewById(R.id.txt_commit);
        mTxtClose = rootView.findViewById(R.id.txt_close);
        mRecyclerView = rootView.findViewById(R.id.recyclerView_answer_sheet);
        // Field initializers run before the constructor body calls initView, so cloum is already
        // 10 here. Rows get 8dp of top spacing and no right spacing.
        mRecyclerView.addItemDecoration(new GridItemDecoration(DensityUtil.dip2px(getContext(), 0),
                DensityUtil.dip2px(getContext(), 8), cloum));
        mTxtClose.setOnClickListener(this);
        mTxtCommit.setOnClickListener(this);
    }

    //列数
    private int cloum = 10;


    public void setData(List<BaseQuestionBundle> list, int point) {
        // Null or empty input is ignored, leaving the previous cells and mIsFinish as they were.
        if (list == null || list.size() == 0) {
            return;
        }

        mList.clear();
        mList.addAll(list);
        // The first call builds the adapter, the grid manager and the cell listener. Later calls
        // only refresh the adapter with the new list and point.
        if (mAdapter == null) {
            mAdapter = new AnswerSheetAdapter(mContext, mList, point);
            MyGridLayoutManager mLayoutManager = new MyGridLayoutManager(mContext, cloum);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setListener(position -> {
                // Cell taps are ignored while the button shows the in-progress label or the retry
                // label. So a question tap cannot leave the sheet during a submission or after a
                // failed one.
                if (TextUtils.equals("交卷中...", mTxtCommit.getText())
                        || TextUtils.equals("重新交卷", mTxtCommit.getText())) {
                    return;
                }
                // The sheet hides itself before the host is told which position was tapped.
                setVisibility(GONE);
                if (mListener != null) {
                    mListener.onClick(position);
                }
            });
        } else {
            mAdapter.refresh(mList, point);
        }

        mIsFinish = true;
        // Stops at the first unanswered bundle; for example, with answers true, false, true it
        // becomes false at the second bundle.
        for (BaseQuestionBundle bundle : mList) {
            if (!bundle.isAnswer()) {
                mIsFinish = false;
                break;
            }
        }
    }

    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // The click is handled only when trackSwitch is false.
        if (MethodAgent.trackSwitch) return;
        if (v.getId() == R.id.txt_commit) {

            // In the retry state a tap resubmits at once, without the dialog.
            if (TextUtils.equals("重新交卷", mTxtCommit.getText())) {
                processCommit();
                return;
            }
            String btnLeftText = mContext.getResources().getString(R.string.online_answer_sheet3);
            if (dialogManager == null) {
                dialogManager = new DialogManager(mContext);
            }
            // In both branches the listener that follows the online_answer_sheet_commit text is
            // the one that commits. The listener that follows the think text dismisses the dialog
            // and hides the sheet, so the listener order swaps along with the texts.
            if (mIsFinish) {
                String tips = mContext.getResources().getString(R.string.online_answer_sheet1);
                String btnRightText = mContext.getResources().getString(R.string.online_answer_sheet_think);
                String btnExitText = mContext.getResources().getString(R.string.online_answer_sheet_commit);
                dialogManager.show(tips, btnLeftText, btnRightText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodAgent.onViewClicked(v);
                        dialogManager.dismiss();
                        setVisibility(GONE);
                    }
                }, btnExitText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodAgent.onViewClicked(v);
                        dialogManager.dismiss();
                        processCommit();
                    }
                });
            } else {
                String tips = mContext.getResources().getString(R.string.online_answer_sheet2);
                String btnRightText = mContext.getResources().getString(R.string.online_answer_sheet_commit);
                String btnExitText = mContext.getResources().getString(R.string.online_answer_sheet_think);
                dialogManager.show(tips, btnLeftText, btnRightText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodAgent.onViewClicked(v);
                        processCommit();
                        dialogManager.dismiss();
                    }
                }, btnExitText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodAgent.onViewClicked(v);
                        dialogManager.dismiss();
                    setVisibility(GONE);

                    }
                });
            }

        } else if (v.getId() == R.id.txt_close) {
            // Close only hides the sheet; the data stays for the next display.
            setVisibility(GONE);
        }
    }

    /**
     * 提交
     */
    public void processCommit() {
        // Guards against a second submission while one is in progress.
        if (TextUtils.equals("交卷中...", mTxtCommit.getText())) {
            return;
        }
        // Close is hidden for the submission, and setCommitStatus does not show it again.
        mTxtClose.setVisibility(View.GONE);

        mTxtCommit.setText("交卷中...");

        // setCommitStatus(false) makes the button clickable again for a retry.
        mTxtCommit.setClickable(false);
        if (mListener != null) {
            mListener.onCommit();
        }
    }

    /**
     * 设置提交结果
     */
    public void setCommitStatus(boolean isSuc) {
        // Success only hides the sheet and leaves the button text as processCommit set it.
        if (isSuc) {
            setVisibility(GONE);
        } else {
            //提交失败，可重新提交
            mTxtCommit.setText("重新交卷");
            // With the retry label set, a button tap goes straight to processCommit, while cell
            // taps stay ignored.
            mTxtCommit.setClickable(true);
            Toasty.showToast(OnlineApplication.APPLICATION, "作答结果提交失败，请重新提交");
        }
    }


    /**
     * Dismisses any open dialog, empties the data list and hides the sheet; the next setData
     * refills the list.
     */
    public void close() {
        if (dialogManager != null) {
            dialogManager.dismiss();
        }
        if (mList != null) {
            mList.clear();
        }
        setVisibility(GONE);
    }

    /**
     * onClick gets the tapped cell's adapter position, and onCommit fires when a submission
     * starts.
     */
    public interface ClickListener {
        void onClick(int position);

        void onCommit();
    }

    public class GridItemDecoration extends RecyclerView.ItemDecoration {
        int top;
        int right;
        int mCloum;

        public GridItemDecoration(int right, int top, int cloum) {
            this.right = right;
            this.top = top;
            mCloum = cloum;
        }


        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = top; //每项上边的偏移量，相当于分割线的高度
            outRect.right = right; //每项右边的偏移量，相当于下划线的宽度
            // Items in the first row get no top offset. With 10 columns, positions 0 to 9 get 0
            // and position 10 gets 8dp.
            if (parent.getChildAdapterPosition(view) < mCloum) {
                outRect.top = 0;
            }
        }


    }

    public class MyGridLayoutManager extends GridLayoutManager {

        public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        public MyGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }

        /**
         * Any Exception thrown while laying out children is printed and swallowed instead of
         * escaping the layout pass.
         */
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
