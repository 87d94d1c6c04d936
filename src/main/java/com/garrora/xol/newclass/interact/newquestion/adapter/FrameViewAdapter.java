/*
 * Renders a grid of numbered cells, one per question bundle, and lets the user pick a question
 * from it. Each bind builds the label from the bundle's indexes, sizes the text by label length,
 * and styles the cell according to the current Type mode and whether it is the selected position.
 * A tap either shows a hint toast in online-test rooms, or moves the selection with refresh and
 * reports the chosen question to ItemClickListener. mList and currentPosition are the shared state
 * that every bind reads. GridItemDecoration supplies vertical gaps, and MyGridLayoutManager
 * catches and prints exceptions thrown during layout.
 */
package com.garrora.xol.newclass.interact.newquestion.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.newquestion.util.ClickUtils;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.utility.DelayedOnClickListener;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.List;

public class FrameViewAdapter extends RecyclerView.Adapter<FrameViewAdapter.ViewHolder> {

    /**
     * Bundles shown in the grid; refresh can replace this list, and a null list yields zero items.
     */
    private List<BaseQuestionBundle> mList;
    private Context mContext;
    private ItemClickListener mListener;
    /**
     * Adapter position drawn with the selected style; ANSWER_OR_NOANSWER and RIGHT_OR_WRONG read
     * it, INIT ignores it.
     */
    private int currentPosition;
    /**
     * Chooses which styling routine onBindViewHolder runs, and in INIT mode taps are ignored.
     */
    private Type type;
    /**
     * Only QUESTION_ONLINE_TEST changes click handling: the toast is shown instead of selecting.
     */
    private InteractEventType interactEventType;

    public void setListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    public FrameViewAdapter(Context context, List<BaseQuestionBundle> list, int currentPosition, Type type, InteractEventType interactEventType) {
        this.mContext = context;
        this.mList = list;
        this.currentPosition = currentPosition;
        this.type = type;
        this.interactEventType = interactEventType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the parent's layout params while
        // leaving the attach to RecyclerView.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.online_xolsc_item_frame_view, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String itemValue;
        // A negative parentIndex marks a top-level question labelled by currIndex alone; otherwise
        // the label is "parent-child", both shifted to start at 1. For example, parentIndex 2 and
        // currIndex 0 give "3-1", and parentIndex -1 with currIndex 9 gives "10".
        if(mList.get(position).parentIndex < 0){
            itemValue = mList.get(position).currIndex+1+"";
        }else {
            itemValue = mList.get(position).parentIndex+1+"-"+(mList.get(position).currIndex+1);
        }
        holder.txt.setText(itemValue);
        // Longer labels get smaller text so they fit the cell: "10" gets 15, "3-1" gets 13, and
        // five or more characters get 11.
        if (itemValue.length() == 1) {
            holder.txt.setTextSize(16);
        } else if (itemValue.length() == 2) {
            holder.txt.setTextSize(15);
        } else if (itemValue.length() == 3) {
            holder.txt.setTextSize(13);
        } else if (itemValue.length() == 4) {
            holder.txt.setTextSize(12);
        } else {
            holder.txt.setTextSize(11);
        }

        // Each branch sets both text color and background, so a recycled holder never keeps the
        // previous item's style.
        switch (type) {
            case ANSWER_OR_NOANSWER:
                processAnswerOrNoAnswer(holder, position);
                break;
            case RIGHT_OR_WRONG:
                processRightOrWrong(holder, position);
                break;
            case INIT:
                processInit(holder, position);
                break;
            default:
                break;
        }

        holder.itemView.setOnClickListener(new DelayedOnClickListener() {

            @Override
            public void doOnClick(View view) {
                // Returns early when ClickUtils.isFastClick reports a rapid repeat tap.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // In online-test rooms a tap never changes the selection or notifies the listener;
                // it only shows the centered hint toast, and any exception while building it is
                // caught.
                if (interactEventType == InteractEventType.QUESTION_ONLINE_TEST) {
                    //房间性质 测独立的操作提示框
                    try {
                        Toast toast = new Toast(OnlineApplication.APPLICATION);
                        View toastView = View.inflate(OnlineApplication.APPLICATION, R.layout.online_xolsc_interact_timer_item_click_view_toast, null);
                        toastView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        toast.setView(toastView);
                        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.show();
                    } catch (Exception e) {
                    }
                } else {
                    // INIT cells are display-only, so the tap ends before selection changes.
                    if (type == Type.INIT) {
                        return;
                    }
                    // Moves the highlight to the tapped position and rebinds every cell through
                    // notifyDataSetChanged.
                    refresh(mList, position);
                    if (mListener != null) {
                        // The first argument is parentIndex for a sub-question and currIndex for a
                        // top-level one, and the second is always currIndex. A sub-question with
                        // parentIndex 1 and currIndex 2 sends (1, 2, queId); a top-level one with
                        // currIndex 4 sends (4, 4, queId).
                        mListener.itemCompoundClick(mList.get(position).parentIndex < 0?mList.get(position).currIndex:mList.get(position).parentIndex, mList.get(position).currIndex, mList.get(position).queId);
                    }
                }
            }
        });
    }

    /**
     *做过 未做过的逻辑
     */
    private void processAnswerOrNoAnswer(ViewHolder holder, int position) {
        BaseQuestionBundle questionBundle = mList.get(position);
        // The selected cell gets the select style whatever its answer state; only other cells show
        // answered or unanswered.
        if (currentPosition == position) {
            holder.txt.setTextColor(Color.parseColor("#ffffff"));
            holder.txt.setBackgroundResource(R.drawable.online_shape_frame_item_select);
        } else {
            // Sub-questions count as answered when their answer text is neither null nor empty;
            // top-level ones use isAnswer instead.
            if(questionBundle.parentIndex > -1) {
                if (!TextUtils.isEmpty(questionBundle.answer)) {
                    holder.txt.setTextColor(Color.parseColor("#262626"));
                    holder.txt.setBackgroundResource(R.drawable.online_shape_frame_item_answer);
                } else {
                    holder.txt.setTextColor(Color.parseColor("#99262626"));
                    holder.txt.setBackgroundResource(R.drawable.online_shape_frame_item_no_answer);
                }
            }else {
                if (questionBundle.isAnswer()) {
                    holder.txt.setTextColor(Color.parseColor("#262626"));
                    holder.txt.setBackgroundResource(R.drawable.online_shape_frame_item_answer);
                } else {
                    holder.txt.setTextColor(Color.parseColor("#99262626"));
                    holder.txt.setBackgroundResource(R.drawable.online_shape_frame_item_no_answer);
                }
            }
        }

    }

    private void processRightOrWrong(ViewHolder holder, int position) {
        BaseQuestionBundle questionBundle = mList.get(position);
        // For a sub-question, a missing userAnswerBundle or a score of -1 means not answered;
        // otherwise isRight picks right or wrong. Each state has a separate select drawable for
        // currentPosition.
        if(questionBundle.parentIndex > -1) {
            if (questionBundle.userAnswerBundle == null || questionBundle.userAnswerBundle.score == -1) {
                holder.txt.setTextColor(Color.parseColor("#99262626"));
                if (currentPosition == position) {
                    holder.txt.setBackgroundResource(R.drawable.online_shape_analysis_item_no_answer_select);
                } else {
                    holder.txt.setBackgroundResource(R.drawable.online_shape_analysis_item_no_answer);
                }
            } else {
                if (questionBundle.isRight) {
                    holder.txt.setTextColor(Color.parseColor("#FFFFFF"));
                    if (currentPosition == position) {
                        holder.txt.setBackgroundResource(R.drawable.online_shape_analysis_item_right_select);
                    } else {
                        holder.txt.setBackgroundResource(R.drawable.online_shape_analysis_item_right);
                    }
                } else {
                    holder.txt.setTextColor(Color.parseColor("#FFFFFF"));
                    if (currentPosition == position) {
                        holder.txt.setBackgroundResource(R.drawable.online_shape_analysis_item_wrong_select);
                    } else {
                        holder.txt.setBackgroundResource(R.drawable.online_shape_analysis_item_wrong);
                    }
                }
            }
        }else {
            // Top-level questions decide answered state with isAnswer before checking isRight.
            if (questionBundle.isAnswer()) {
                if (questionBundle.isRight) {
                    holder.txt.setTextColor(Color.parseColor("#FFFFFF"));
                    if (currentPosition == position) {
                        holder.txt.setBackgroundResource(R.drawable.online_shape_analysis_item_right_select);
                    } else {
                        holder.txt.setBackgroundResource(R.drawable.online_shape_analysis_item_right);
                    }
                } else {
                    holder.txt.setTextColor(Color.parseColor("#FFFFFF"));
                    if (currentPosition == position) {
                        holder.txt.setBackgroundResource(R.drawable.online_shape_analysis_item_wrong_select);
                    } else {
                        holder.txt.setBackgroundResource(R.drawable.online_shape_analysis_item_wrong);
                    }
                }
            } else {
                holder.txt.setTextColor(Color.parseColor("#99262626"));
                if (currentPosition == position) {
                    holder.txt.setBackgroundResource(R.drawable.online_shape_analysis_item_no_answer_select);
                } else {
                    holder.txt.setBackgroundResource(R.drawable.online_shape_analysis_item_no_answer);
                }
            }
        }
    }

    /**
     * Every cell gets the same unanswered look, with no selected variant.
     */
    private void processInit(ViewHolder holder, int position) {
        holder.txt.setTextColor(Color.parseColor("#99262626"));
        holder.txt.setBackgroundResource(R.drawable.online_shape_analysis_item_no_answer);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so the grid stays empty instead of failing.
        return mList == null ? 0 : mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txt;

        public ViewHolder(View view) {
            super(view);
            // The layout must contain a TextView with id tv_content, as every bind writes to txt.
            txt = (TextView) view.findViewById(R.id.tv_content);
        }
    }


    /**
     * Replaces both the list and the selection, then redraws all cells; the caller's list is
     * stored as given.
     */
    public void refresh(List<BaseQuestionBundle> list, int currentPosition) {
        this.mList = list;
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    public interface ItemClickListener {
        void itemClick(int position);
        /**
         * index and sub follow the rule used in the click handler, and queId comes from the tapped
         * bundle.
         */
        void itemCompoundClick(int index, int sub, String queId);
    }

    /**
     * Takes effect on the next bind, because this setter does not call notifyDataSetChanged.
     */
    public void setType(Type type) {
        this.type = type;
    }

    public enum Type {
        ANSWER_OR_NOANSWER,    //做过 未做过
        RIGHT_OR_WRONG,    //做对 做错 未做
        INIT
    }

    /**
     * Adds a fixed top gap to each cell except those in the first row.
     */
    public static class GridItemDecoration extends RecyclerView.ItemDecoration {
        int right;
        int top;
        int mCloum;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Positions below mCloum are the first row, so with 5 columns positions 0 to 4 get no
            // top gap. A view with no adapter position reports -1, which also lands below mCloum.
            outRect.top = top;//设置item之间上下间隔
            //第一排上面间隔去除
            if (parent.getChildAdapterPosition(view) < mCloum) {
                outRect.top = 0;
            }
        }

        public GridItemDecoration(int right, int top, int cloum) {
            this.right = right;
            this.top = top;
            this.mCloum = cloum;
        }
    }

    /**
     * Takes the same constructor arguments as GridLayoutManager and differs only in how
     * onLayoutChildren handles exceptions.
     */
    public static class MyGridLayoutManager extends GridLayoutManager {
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
            // Any exception from the normal layout pass is printed instead of propagating, leaving
            // that pass incomplete.
            try {
                super.onLayoutChildren(recycler, state);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
