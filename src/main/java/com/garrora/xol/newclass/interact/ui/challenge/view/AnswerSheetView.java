/*
 * A bottom answer-sheet panel that shows question bundles as an eight-column grid, lets the user
 * jump to a question, and asks for confirmation before committing answers. setData copies the
 * caller's list into mList, builds the adapter and layout manager on the first call and refreshes
 * them afterwards, then records whether every bundle is answered. That flag decides which
 * confirmation dialog the commit button requests through IAnswerDialogListener. Selections and
 * commits are reported to ClickListener. close() releases the dialog, empties the list and tells
 * the dialog listener.
 */
package com.garrora.xol.newclass.interact.ui.challenge.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.challenge.view.adapter.AnswerSheetAdapter;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.online.ui.prompt.dialog.DialogManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public class AnswerSheetView extends FrameLayout implements View.OnClickListener {
    private TextView mTxtCommit;
    private ImageView mTxtClose;
    private Context mContext;
    private RecyclerView mRecyclerView;
    private ClickListener mListener;
    private AnswerSheetAdapter mAdapter;
    private DialogManager dialogManager;
    private IAnswerDialogListener answerDialogListener;
    /**
     * Starts true and is recomputed by each non-empty setData; an empty or null list leaves the
     * previous value in place.
     */
    private boolean mIsFinish = true;
    /**
     * Column count shared by the grid layout manager and the item decoration, so row-boundary
     * logic matches the layout.
     */
    private int cloum = 8;//列数
    /**
     * A private copy of the shown bundles, so clearing it in close() does not touch the caller's
     * list.
     */
    private List<BaseQuestionBundle> mList = new ArrayList<>();

    public AnswerSheetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setAnswerDialogListener(IAnswerDialogListener answerDialogListener) {
        this.answerDialogListener = answerDialogListener;
    }

    public void setListener(ClickListener listener) {
        mListener = listener;
    }

    public AnswerSheetView(Context context) {
        this(context, null);
    }

    public AnswerSheetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void initView(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.online_xolsc_view_answer_sheet, this, true);
        mTxtCommit = view.findViewById(R.id.txt_commit);
        mTxtClose = view.findViewById(R.id.txt_close);
        mRecyclerView = view.findViewById(R.id.recyclerView_answer_sheet);

        // Right spacing is 0dp and top spacing 8dp, converted to pixels for the current screen
        // density.
        mRecyclerView.addItemDecoration(new GridItemDecoration(DensityUtil.dip2px(getContext(), 0.0F), DensityUtil.dip2px(getContext(), 8.0F),cloum));

        mTxtClose.setOnClickListener(this);
        mTxtCommit.setOnClickListener(this);
    }


    /**
     * @param currentPosition 当前做题位置
     */
    public void setData(List<BaseQuestionBundle> list, int currentPosition) {
        // Null or empty input is ignored entirely, leaving the previous grid, current position and
        // mIsFinish unchanged.
        if (list == null || list.size() == 0) {
            return;
        }
        mList.clear();
        mList.addAll(list);
        // The adapter and layout manager are created only once; later calls reuse them through
        // refresh so the RecyclerView keeps its adapter.
        if (mAdapter == null) {
            mAdapter = new AnswerSheetAdapter(mContext, mList, currentPosition);

            MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(mContext, cloum);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            mRecyclerView.setAdapter(mAdapter);
            // Tapping a cell hides the sheet first and then reports the tapped position to
            // mListener, if one is set.
            mAdapter.setListener(position -> {
                AnswerSheetView.this.setVisibility(GONE);
                if (mListener != null) {
                    mListener.onClick(position);
                }
            });
        } else {
            mAdapter.refresh(mList, currentPosition);
        }
        // mIsFinish ends true only when every bundle reports isAnswer; the loop stops at the first
        // unanswered one, so five answered bundles followed by one unanswered give false.
        mIsFinish = true;
        for (BaseQuestionBundle bundle : mList) {
            if (!bundle.isAnswer()) {
                mIsFinish = false;
                break;
            }
        }

    }

    public boolean isShow() {
        return AnswerSheetView.this.getVisibility() == VISIBLE;
    }

    @Override
    public void onClick(View v) {
        // Both calls report the click to MethodAgent; when its trackSwitch is on, the click is
        // only reported and none of the handling below runs.
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        if (MethodAgent.trackSwitch) {
            return;
        }
        if (v.getId() == R.id.txt_commit) {
            // Both dialog variants share this message text; only the title and the button order
            // differ.
            String content = mContext.getResources().getString(R.string.online_answer_sheet3);
            // The DialogManager is created lazily on the first commit click and is dismissed later
            // in close().
            if (dialogManager == null) {
                dialogManager = new DialogManager(mContext);
            }
            // All answered: the left button hides the sheet and the right one commits. Some
            // unanswered: the buttons swap, so commit is on the left and the 'think' choice on the
            // right. Without an answerDialogListener no dialog is requested.
            if (mIsFinish) {
                String title = mContext.getResources().getString(R.string.online_answer_sheet1);
                String left = mContext.getResources().getString(R.string.online_answer_sheet_think);
                String right = mContext.getResources().getString(R.string.online_answer_sheet_commit);
                if (answerDialogListener != null) {
                    answerDialogListener.onOpenDialog(title, content, left, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            AnswerSheetView.this.setVisibility(GONE);
                        }
                    }, right, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (mListener != null) {
                                // Here onCommit runs before the sheet is hidden; in the unanswered
                                // branch below, the sheet is hidden first.
                                mListener.onCommit();
                            }
                            AnswerSheetView.this.setVisibility(GONE);
                        }
                    });
                }
            } else {
                String title = mContext.getResources().getString(R.string.online_answer_sheet2);
                String left = mContext.getResources().getString(R.string.online_answer_sheet_commit);
                String right = mContext.getResources().getString(R.string.online_answer_sheet_think);
                if (answerDialogListener != null) {
                    answerDialogListener.onOpenDialog(title, content, left, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            AnswerSheetView.this.setVisibility(GONE);
                            if (mListener != null) {
                                mListener.onCommit();
                            }
                        }
                    }, right, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            AnswerSheetView.this.setVisibility(GONE);
                        }
                    });
                }
            }
        } else if (v.getId() == R.id.txt_close) {
            AnswerSheetView.this.setVisibility(GONE);
        }
    }

    /**
     * Receives the grid position chosen from the sheet and the user's confirmed commit.
     */
    public interface ClickListener {
        void onClick(int position);

        public void onCommit();
    }

    /**
     * Adds a fixed top gap to every cell except those in the first row, and a fixed right gap to
     * every cell.
     */
    public class GridItemDecoration extends RecyclerView.ItemDecoration {

        int right;
        int top;
        int mCloum;

        public GridItemDecoration(int rightSpace, int topSpace, int cloum) {
            right = rightSpace;
            top = topSpace;
            mCloum = cloum;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            outRect.top = top;
            outRect.right = right;

            // Adapter positions below the column count form the first row; with 8 columns,
            // positions 0 to 7 get no top gap and position 8 gets the full 8dp.
            if (parent.getChildAdapterPosition(view) < mCloum) {
                outRect.top = 0;
            }
        }
    }

    /**
     * GridLayoutManager whose layout pass catches any Exception and prints it instead of letting
     * it propagate, so a failed pass does not crash the view.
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


    /**
     * Dismisses any dialog, empties the local list and notifies the dialog listener; it does not
     * change the view's visibility.
     */
    public void close() {
        if (dialogManager != null) {
            dialogManager.dismiss();
        }
        if (mList != null) {
            mList.clear();
        }
        if (answerDialogListener != null) {
            answerDialogListener.onCloseDialog();
        }
    }
}
