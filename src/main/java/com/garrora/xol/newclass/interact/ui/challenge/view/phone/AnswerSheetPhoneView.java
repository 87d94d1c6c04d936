/*
 * Shows a phone-sized answer sheet grid with commit and close buttons, fits the number of columns
 * to the courseware area, and reports taps through ClickListener. setData copies the bundles into
 * mList, creates the adapter and layout manager once and refreshes them after that, and records
 * whether every question is answered. Tapping commit does not open a dialog here. It builds the
 * title, the message and the button texts from that flag and hands them, with their callbacks, to
 * an IAnswerDialogListener. A confirm calls onCommit and hides the sheet, and close asks that
 * listener to close its dialog.
 */
package com.garrora.xol.newclass.interact.ui.challenge.view.phone;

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
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.challenge.view.IAnswerDialogListener;
import com.garrora.xol.newclass.interact.ui.challenge.view.adapter.AnswerSheetAdapter;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.online.ui.prompt.dialog.DialogManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public class AnswerSheetPhoneView extends FrameLayout implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private AnswerSheetAdapter mAdapter;

    private Context mContext;
    private TextView mTxtCommit;
    private ImageView mTxtClose;

    /**
     * True only when every bundle from the last non-empty setData reports isAnswer; it decides the
     * title and the order of the text and callback pairs for the commit dialog.
     */
    private boolean mIsFinish = true;
    private DialogManager dialogManager;
    /**
     * Receives the dialog texts and callbacks in onClick and the close request in close; if none
     * is set, tapping commit opens no dialog.
     */
    private IAnswerDialogListener answerDialogListener;

    private ClickListener mListener;

    /**
     * Column count. initView replaces it with a value derived from the courseware width, and both
     * the decoration and the layout manager in setData read it.
     */
    private int cloum = 8;
    private List<BaseQuestionBundle> mList = new ArrayList<>();

    public void setAnswerDialogListener(IAnswerDialogListener answerDialogListener) {
        this.answerDialogListener = answerDialogListener;
    }

    public void setListener(ClickListener listener) {
        this.mListener = listener;
    }

    public AnswerSheetPhoneView(Context context) {
        this(context, null);
    }

    public AnswerSheetPhoneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerSheetPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The layout inflated into this view by initView; it must contain txt_commit, txt_close and
     * recyclerView_answer_sheet, because initView uses all three without checks.
     */
    public int getLayout() {
        return R.layout.online_xolsc_view_answer_sheet_phone;
    }

    private void initView(Context context) {
        mContext = context;
        View contentView = LayoutInflater.from(context).inflate(getLayout(), this, true);

        mTxtCommit = contentView.findViewById(R.id.txt_commit);
        mTxtClose = contentView.findViewById(R.id.txt_close);
        mRecyclerView = contentView.findViewById(R.id.recyclerView_answer_sheet);

        // The room for the grid is ninety percent of the width of the courseware rectangle
        // reported by LayerSizeAdapterUtil.
        float width = (float) (LayerSizeAdapterUtil.getInstance().getCourseWareRectF().width() * 0.9);

        // Columns are about 60dp wide and the result is truncated: a width of 1000 gives 900, and
        // at 2 pixels per dp 60dp is 120, so 900 / 120 = 7.5 becomes 7 columns.
        int max = (int) (width / DensityUtil.dip2px(getContext(), 60));
        // A width narrower than one column gives zero, and zero or less falls back to 8 columns.
        if (max <= 0) {
            max = 8;
        }

        // Capped at 8, so a wide area such as 1200 / 120 = 10 still gives 8. cloum is set here,
        // before setData reads it for the layout manager.
        max = Math.min(max, 8);
        cloum = max;

        GridLayoutManager mgr = new GridLayoutManager(mContext, max);
        // Right gap 0 and top gap 8dp, in pixels; cells whose position is below the column count,
        // the first row, get no top gap.
        GridItemDecoration gridItemDecoration = new GridItemDecoration(DensityUtil.dip2px(getContext(), 0), DensityUtil.dip2px(getContext(), 8), cloum);
        mRecyclerView.addItemDecoration(gridItemDecoration);

        mTxtClose.setOnClickListener(this);
        mTxtCommit.setOnClickListener(this);

        // Setting a listener makes the sheet clickable, so touches on its background stop here;
        // the handler only reports the click to MethodAgent.
        setOnClickListener(v -> MethodAgent.onViewClicked(v));
    }

    public void setData(List<BaseQuestionBundle> list, int currentIndex) {
        // A null or empty list returns early and leaves the previous items, adapter and mIsFinish
        // unchanged.
        if (list == null || list.size() == 0) {
            return;
        }
        // The bundles are copied into this view's own list, which is what the adapter receives
        // here and on refresh.
        mList.clear();
        mList.addAll(list);

        // The adapter, the layout manager and the item listener are built only on the first call,
        // using the column count from initView; later calls refresh the items and the current
        // index.
        if (mAdapter == null) {
            mAdapter = new AnswerSheetAdapter(mContext, mList, currentIndex);


            MyGridLayoutManager mgr = new MyGridLayoutManager(mContext, cloum);
            mgr.setOrientation(GridLayoutManager.VERTICAL);

            mRecyclerView.setLayoutManager(mgr);
            mRecyclerView.setAdapter(mAdapter);

            // Any item tap hides the sheet, then passes the tapped position on.
            mAdapter.setListener(position -> {
                setVisibility(GONE);
                if (mListener != null) {
                    mListener.onClick(position);
                }
            });
        } else {
            mAdapter.refresh(mList, currentIndex);
        }

        // Recomputed on each call: one bundle with isAnswer false is enough to make it false.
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
        // Each tap is reported to MethodAgent first; when its trackSwitch is set, the click goes
        // no further.
        MethodAgent.onViewClicked(view);
        MethodAgent.visualizedOnViewClicked(view);
        if (MethodAgent.trackSwitch) {
            return;
        }

        if (view.getId() == R.id.txt_commit) {
            String dialogMessage = mContext.getResources().getString(R.string.online_message_answer_sheet3);
            // Created on the first commit tap and dismissed by close; the dialog shown to the user
            // comes from answerDialogListener.
            if (dialogManager == null) {
                dialogManager = new DialogManager(mContext);
            }

            // All answered: the think-again text is paired with only hiding the sheet, and the
            // commit text with calling onCommit and then hiding it.
            if (mIsFinish) {
                String title = mContext.getResources().getString(R.string.online_message_answer_sheet1);
                String cancelText = mContext.getResources().getString(R.string.online_message_answer_sheet_think);
                String commitText = mContext.getResources().getString(R.string.online_message_answer_sheet_commit);

                if (answerDialogListener != null) {
                    answerDialogListener.onOpenDialog(title, dialogMessage, cancelText, (dialog, which) -> {
                        setVisibility(View.GONE);
                    }, commitText, (dialog, which) -> {
                        if (mListener != null) {
                            mListener.onCommit();
                        }
                        setVisibility(View.GONE);
                    });
                }
            } else {
                // Some unanswered: a different title, with the commit pair passed before the
                // think-again pair; in this branch commit hides the sheet before calling onCommit.
                String title = mContext.getResources().getString(R.string.online_message_answer_sheet2);
                String commitText = mContext.getResources().getString(R.string.online_message_answer_sheet_commit);
                String cancelText = mContext.getResources().getString(R.string.online_message_answer_sheet_think);
                if (answerDialogListener != null) {
                    answerDialogListener.onOpenDialog(title, dialogMessage, commitText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setVisibility(View.GONE);
                            if (mListener != null) {
                                mListener.onCommit();
                            }
                        }
                    }, cancelText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setVisibility(View.GONE);
                        }
                    });
                }
            }
        } else if (view.getId() == R.id.txt_close) {
            // Close hides the sheet without touching the list, the adapter or any dialog.
            setVisibility(GONE);
        }
    }

    /**
     * Dismisses the dialog manager if it was created, empties mList and asks answerDialogListener
     * to close its dialog; visibility is left as it is.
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

    /**
     * onClick receives the adapter position of a tapped question, and onCommit runs when the user
     * confirms the submit in the dialog.
     */
    public interface ClickListener {
        void onClick(int position);

        void onCommit();
    }

    /**
     * Adds a fixed top and right gap to each cell but drops the top gap for positions below
     * mCloum, the first row when each cell takes one column.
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
