/*
 * Feeds a RecyclerView with one page of question-number tiles, at most perPageNum (5), taken from
 * a list of BaseQuestionBundle. refreshDataList cuts the full list down to the requested page and
 * keeps selectedPosition as an index within that page. onBindViewHolder numbers each tile by its
 * page offset and picks its background from currentState: answered or unanswered in ANSWER, right,
 * wrong or unanswered in ANALYSIS. Clicks are throttled through ClickUtil. They then either show a
 * toast only, or pass the in-page position to ItemClickListener and move the highlight. Once the
 * full list holds at least one whole page, five slots are always shown and the unused ones are
 * blank.
 */
package com.garrora.xol.newclass.interact.questiontopbar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.newquestion.util.ClickUtil;
import com.garrora.xol.newclass.interact.questiontopbar.view.AbstractTopBarView;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;

import java.util.ArrayList;
import java.util.List;

public class AnswerTopBarAdapter extends RecyclerView.Adapter<AnswerTopBarAdapter.ViewHolder> {

    /**
     * Layout inflated for each tile; it must contain a TextView with id tv_content, which
     * ViewHolder looks up.
     */
    private int layout_2 = -1;
    private Context mContext;
    public static final int perPageNum = 5;

    /**
     * 是否只显示toast
     */
    private boolean clickOnlyShowToast = false;

    public AnswerTopBarAdapter setClickOnlyShowToast(boolean clickOnlyShowToast) {
        this.clickOnlyShowToast = clickOnlyShowToast;
        return this;
    }

    private List<BaseQuestionBundle> mList = new ArrayList<>();

    /**
     * An index within the current page (0 to 4), not into the full list.
     */
    private int selectedPosition = 0;

    private int mCurrentPageNum = 0;
    /**
     * Whole pages in the full list: 12 items give 2, and 4 items give 0. getItemCount uses it to
     * choose between five fixed slots and the real count.
     */
    private int countPage = 0;
    private AbstractTopBarView.State currentState = AbstractTopBarView.State.ANSWER;
    private Type type;

    private ItemClickListener mListener;

    public AnswerTopBarAdapter(int layout_2, Context mContext, List<BaseQuestionBundle> mList, int selectedPosition, int mCurrentPageNum, AbstractTopBarView.State currentState) {
        this.layout_2 = layout_2;
        this.mContext = mContext;
        this.currentState = currentState;

        refreshDataList(mList, selectedPosition, mCurrentPageNum);
    }

    public void setListener(ItemClickListener listener) {
        mListener = listener;
    }

    private void refreshDataList(List<BaseQuestionBundle> list, int selectedPosition, int mCurrentPageNum) {
        this.mCurrentPageNum = mCurrentPageNum;
        // The modulo turns a global index into a page index, so 7 becomes 2.
        this.selectedPosition = selectedPosition % perPageNum;
        int start = mCurrentPageNum * perPageNum;
        int end = start + perPageNum;
        // For 12 items on page 2, start is 10 and end is 15, so the page is subList(10, 12) with
        // two items. A page past the end falls back to page 0 when the list has more than five
        // items. Otherwise the whole list is used and mCurrentPageNum stays as passed. mList is a
        // subList view backed by the caller's list.
        if (start <= list.size() - 1) {
            mList = list.subList(start, Math.min(end, list.size()));
        } else if (list.size() > perPageNum) {
            this.mCurrentPageNum = 0;
            mList = list.subList(0, perPageNum);
        } else {
            this.mList = list;
        }
        countPage = list.size() / perPageNum;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(layout_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Padding slots on a short last page, such as positions 2 to 4 for 12 items on page 2.
        // They are reset fully because holders are recycled, and they are disabled so clicks on
        // them do nothing.
        if (position >= mList.size()) {
            holder.txt.setBackgroundResource(R.color.online_transparent);
            holder.txt.setText("");
            holder.itemView.setEnabled(false);
            holder.itemView.setSelected(false);
        } else {
            holder.itemView.setEnabled(true);
            // The label is the 1-based global index: page 2, position 1 gives 12.
            String text = String.valueOf(mCurrentPageNum * perPageNum + position + 1);
            holder.txt.setText(text);
            BaseQuestionBundle bundle = mList.get(position);
            switch (currentState) {
                case ANSWER:
                    // Compound questions use their own answered check instead of isAnswer.
                    if ("compound".equals(bundle.queType)) {
                        if (bundle.isCompoundAnswer()) {
                            holder.txt.setBackgroundResource(R.drawable.online_xolsc_selector_answered_bg);
                        } else {
                            holder.txt.setBackgroundResource(R.drawable.online_xolsc_selector_no_answer_bg);
                        }
                    } else {
                        if (bundle.isAnswer()) {
                            holder.txt.setBackgroundResource(R.drawable.online_xolsc_selector_answered_bg);
                        } else {
                            holder.txt.setBackgroundResource(R.drawable.online_xolsc_selector_no_answer_bg);
                        }
                    }
                    break;
                case ANALYSIS:
                    // For compound questions, an undone one gets the unanswered look. A missing
                    // user answer counts as wrong, and only a score of exactly 100 counts as
                    // right.
                    if ("compound".equals(bundle.queType)) {
                        holder.txt.setTextColor(Color.BLACK);
                        if (bundle.isCompoundNoDoing()) {
                            holder.txt.setBackgroundResource(R.drawable.online_xolsc_selector_no_answer_bg);

                        } else if (bundle.userAnswerBundle == null) {
                            holder.txt.setBackgroundResource(R.drawable.online_xolsc_selector_answer_wrong_bg);

                        } else if (bundle.userAnswerBundle.score == 100) {
                            holder.txt.setBackgroundResource(R.drawable.online_xolsc_selector_answer_right_bg);

                        } else {
                            holder.txt.setBackgroundResource(R.drawable.online_xolsc_selector_answer_wrong_bg);
                        }
                    } else {
                        if (bundle.isAnswer()) {
                            // The handwriting flag switches to the handwriting drawable set, with
                            // white text on answered tiles.
                            if (AppGlobal.getInstance().isHandwritingEnable()) {
                                holder.txt.setTextColor(Color.WHITE);
                                holder.txt.setBackgroundResource(bundle.isRight ? R.drawable.online_xolsc_selector_handwriting_answer_right_bg : R.drawable.online_xolsc_selector_handwriting_answer_wrong_bg);
                            } else {
                                holder.txt.setTextColor(Color.BLACK);
                                holder.txt.setBackgroundResource(bundle.isRight ? R.drawable.online_xolsc_selector_answer_right_bg : R.drawable.online_xolsc_selector_answer_wrong_bg);
                            }
                        } else {
                            if (AppGlobal.getInstance().isHandwritingEnable()) {
                                holder.txt.setTextColor(Color.BLACK);
                                holder.txt.setBackgroundResource(R.drawable.online_xolsc_selector_handwriting_no_answer_bg);
                            } else {
                                holder.txt.setBackgroundResource(R.drawable.online_xolsc_selector_no_answer_bg);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            // The selected state drives the selector backgrounds, marking the current question.
            holder.itemView.setSelected(position == selectedPosition);
            holder.itemView.setOnClickListener(v -> {
                // Rapid taps only show a warning toast and stop here, before the toast-only or
                // listener path.
                if (ClickUtil.isFastClick()) {
                    Toasty.showToast(
                        OnlineApplication.APPLICATION, "\u70B9\u51FB\u8FC7\u4E8E\u9891\u7E41\uFF0C\u8BF7\u6162\u4E00\u4E9B\u64CD\u4F5C\u54E6~");
                    return;
                }
                if (clickOnlyShowToast) {
                    // Any failure while building the custom toast is swallowed; the click ends
                    // here either way.
                    try {
                        Toast toast = new Toast(OnlineApplication.APPLICATION);
                        View toastView = View.inflate(
                            OnlineApplication.APPLICATION, R.layout.online_xolsc_interact_timer_item_click_view_toast, null);
                        toastView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        toast.setView(toastView);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.show();
                    } catch (Exception ignored) {
                    }
                    return;
                }
                // Without a listener the click does nothing and the highlight stays put. With one,
                // the listener gets the in-page position first, then a full rebind moves the
                // highlight.
                if (mListener != null) {
                    mListener.itemClick(position);
                    this.selectedPosition = position;
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Updates the state before slicing, then rebinds every tile. selectedPosition may be a global
     * index, since refreshDataList reduces it modulo 5.
     */
    public void refresh(List<BaseQuestionBundle> list, int selectedPosition, int mCurrentPageNum, AbstractTopBarView.State currentState) {
        this.currentState = currentState;
        this.mList = list;
        refreshDataList(list, selectedPosition, mCurrentPageNum);
        notifyDataSetChanged();
    }

    public enum Type {
        /**
         * 回答或未回答
         */
        ANSWER_OR_NOANSWER,

        /**
         * 正确或者错误
         */
        RIGHT_OR_WRONG,

        /**
         * 初始化
         */
        INIT
    }

    @Override
    public int getItemCount() {
        // With at least one whole page, there are always five slots, even on a short last page;
        // with fewer than five items, there is one per item. So 12 items give 5 and 3 items give
        // 3.
        return mList == null ? 0 : countPage > 0 ? perPageNum : mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txt;

        public ViewHolder(View rootView) {
            super(rootView);
            this.txt = (TextView)rootView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Receives the position within the current page (0 to 4), not the global question index.
     */
    public interface ItemClickListener {
        void itemClick(int position);
    }

}
