/*
 * Shows a phone-sized answer sheet: a grid of question cells, eight per row, with commit and close
 * buttons, and reports taps through ClickListener. setData copies the bundles into mList, builds
 * the adapter and layout manager on the first call and refreshes them after that, and records
 * whether every question is answered. Tapping commit opens a confirmation dialog whose title and
 * button order depend on that flag, and confirming runs processCommit, which locks the sheet in a
 * submitting state and calls onCommit. The host must then call setCommitStatus with the result,
 * which either hides the sheet or turns the button into a retry that skips the dialog.
 */
package com.garrora.xol.newclass.interact.ui.challenge.view.phone;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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

public class AnswerSheetLoadingPhoneView extends FrameLayout implements View.OnClickListener {
    private RecyclerView mRecyclerView;
    private AnswerSheetAdapter mAdapter;

    private Context mContext;
    private TextView mTxtCommit;
    private ImageView mTxtClose;

    /**
     * True only when every bundle from the last non-empty setData reports isAnswer; onClick uses
     * it to choose which confirmation dialog to show.
     */
    private boolean mIsFinish = true;
    private DialogManager dialogManager;

    private ClickListener mListener;

    /**
     * Grid column count. Both the item decoration and the layout manager built in setData read it,
     * so they agree on which cells form the first row.
     */
    private int cloum = 8;
    private List<BaseQuestionBundle> mList = new ArrayList<BaseQuestionBundle>();

    public void setListener(ClickListener listener) {
        this.mListener = listener;
    }

    public AnswerSheetLoadingPhoneView(Context context) {
        this(context, null);
    }

    public AnswerSheetLoadingPhoneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerSheetLoadingPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Inflated with attachToRoot true, so the layout's views become children of this
        // FrameLayout and are looked up through contentView.
        View contentView = LayoutInflater.from(context).inflate(R.layout.online_xolsc_view_answer_sheet_phone, this, true);

        mTxtCommit = contentView.findViewById(R.id.txt_commit);
        mTxtClose = contentView.findViewById(R.id.txt_close);
        mRecyclerView = contentView.findViewById(R.id.recyclerView_answer_sheet);

        // Right gap 0 and top gap 8dp, both converted to pixels; with cloum 8, cells at adapter
        // positions 0 to 7 get no top gap.
        GridItemDecoration gridItemDecoration = new GridItemDecoration(DensityUtil.dip2px(getContext(), 0), DensityUtil.dip2px(getContext(), 8), cloum);

        mRecyclerView.addItemDecoration(gridItemDecoration);
        mTxtClose.setOnClickListener(this);
        mTxtCommit.setOnClickListener(this);

        // Setting a listener makes the sheet clickable, so touches on its background stop here
        // instead of reaching views behind it; the handler only reports the click to MethodAgent.
        setOnClickListener(v -> MethodAgent.onViewClicked(v));
    }

    public void setData(List<BaseQuestionBundle> list, int currentIndex) {
        // A null or empty list returns early, leaving the previous items, adapter and mIsFinish
        // unchanged.
        if (list == null || list.size() == 0) {
            return;
        }
        // The bundles are copied into this view's own list, and that list, not the caller's, is
        // what the adapter receives here and on refresh.
        mList.clear();
        mList.addAll(list);

        // The adapter, the layout manager and the item listener are built only on the first call;
        // later calls just refresh the items and the current index.
        if (mAdapter == null) {
            mAdapter = new AnswerSheetAdapter(mContext, mList, currentIndex);

            MyGridLayoutManager mgr = new MyGridLayoutManager(mContext, cloum);
            mgr.setOrientation(GridLayoutManager.VERTICAL);

            mRecyclerView.setLayoutManager(mgr);
            mRecyclerView.setAdapter(mAdapter);

            // Item taps are ignored once a submit has started, that is while the commit label
            // holds the submitting text set by processCommit or the retry text set by
            // setCommitStatus(false). Otherwise the sheet hides before the position is passed on.
            mAdapter.setListener(position -> {
                if (!TextUtils.equals("交卷中...", mTxtCommit.getText()) &&
                        !TextUtils.equals("重新交卷", mTxtCommit.getText())) {
                    setVisibility(GONE);
                    if (mListener != null) {
                        mListener.onClick(position);
                    }
                }
            });
        } else {
            mAdapter.refresh(mList, currentIndex);
        }

        // Recomputed on each call: it stays true only if no bundle reports isAnswer false, so one
        // unanswered question out of ten makes it false.
        mIsFinish = true;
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
    public void onClick(View view) {
        // Every tap is reported to MethodAgent first; when its trackSwitch is set, the click is
        // not acted on.
        MethodAgent.onViewClicked(view);
        MethodAgent.visualizedOnViewClicked(view);
        if (MethodAgent.trackSwitch) {
            return;
        }

        if (view.getId() == R.id.txt_commit) {
            // After a failed submit the button shows the retry text, and tapping it resubmits at
            // once without asking again.
            if (TextUtils.equals("重新交卷", mTxtCommit.getText())) {
                processCommit();
                return;
            }

            String dialogMessage = mContext.getResources().getString(R.string.online_message_answer_sheet3);
            // Created on the first commit tap and reused after that, so close can dismiss
            // whichever dialog is open.
            if (dialogManager == null)
                dialogManager = new DialogManager(mContext);
            // All answered: the think-again text is paired with hiding the sheet, and the commit
            // text with dismissing the dialog and then submitting.
            if (mIsFinish) {
                String title = mContext.getResources().getString(R.string.online_message_answer_sheet1);
                String cancelText = mContext.getResources().getString(R.string.online_message_answer_sheet_think);
                String commitText = mContext.getResources().getString(R.string.online_message_answer_sheet_commit);
                dialogManager.show(title, dialogMessage, cancelText, view1 -> {
                    MethodAgent.onViewClicked(view1);
                    dialogManager.dismiss();
                    setVisibility(GONE);
                }, commitText, view1 -> {
                    MethodAgent.onViewClicked(view1);
                    dialogManager.dismiss();
                    processCommit();
                });
            } else {
                // Some unanswered: a different title, with the commit pair passed before the
                // think-again pair; in this branch the commit action starts the submit before it
                // dismisses the dialog.
                String title = mContext.getResources().getString(R.string.online_message_answer_sheet2);
                String commitText = mContext.getResources().getString(R.string.online_message_answer_sheet_commit);
                String cancelText = mContext.getResources().getString(R.string.online_message_answer_sheet_think);
                dialogManager.show(title, dialogMessage, commitText, view1 -> {
                    MethodAgent.onViewClicked(view1);
                    processCommit();
                    dialogManager.dismiss();
                }, cancelText, view1 -> {
                    MethodAgent.onViewClicked(view1);
                    dialogManager.dismiss();
                    setVisibility(GONE);
                });
            }
        } else if (view.getId() == R.id.txt_close) {
            setVisibility(GONE);
        }
    }

    /**
     * 处理提交
     */
    public void processCommit() {
        // Blocks a second submit while one is in progress; the retry label does not block, so a
        // resubmit passes through.
        if (TextUtils.equals("交卷中...", mTxtCommit.getText()))
            return;
        // The close button is hidden and the commit button is disabled until setCommitStatus
        // reports back. The close button stays hidden even after a failure, so the user can only
        // resubmit.
        mTxtClose.setVisibility(View.GONE);
        mTxtCommit.setText("交卷中...");
        mTxtCommit.setClickable(false);
        if (mListener != null) {
            mListener.onCommit();
        }
    }

    /**
     * Called by the host with the submit result: true hides the sheet, and false re-enables the
     * commit button under the retry text and shows a failure toast.
     */
    public void setCommitStatus(boolean status) {
        if (status) {
            setVisibility(GONE);
        } else {
            //结果提交失败
            mTxtCommit.setText("重新交卷");
            mTxtCommit.setClickable(true);
            Toasty.showToast(OnlineApplication.APPLICATION, "作答结果提交失败，请重新提交");
        }
    }

    /**
     * Dismisses the dialog if one was ever created and empties mList; the sheet's visibility is
     * not changed.
     */
    public void close() {
        if (dialogManager != null) {
            dialogManager.dismiss();
        }
        if (mList != null) {
            mList.clear();
        }
    }

    /**
     * onClick receives the adapter position of a tapped question, and onCommit is called for each
     * submit that processCommit starts while a listener is set.
     */
    public interface ClickListener {
        void onClick(int position);

        void onCommit();
    }

    /**
     * Adds a fixed top and right gap to each cell but drops the top gap for positions below the
     * column count, which form the first row when each cell takes one column.
     */
    public class GridItemDecoration extends RecyclerView.ItemDecoration {

        int top, right;

        int mCloum;

        public GridItemDecoration(int right, int top, int cloum) {
            this.right = right;
            this.top = top;
            this.mCloum = cloum;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            outRect.top = top;
            outRect.right = right;
            if (parent.getChildAdapterPosition(view) < mCloum) {
                outRect.top = 0;
            }
        }
    }

    /**
     * A grid layout manager whose layout pass catches any exception from the parent's
     * onLayoutChildren and prints its stack trace instead of letting it propagate.
     */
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
