/*
 * A popup that shows CheckStatus items as one vertical list and lets the user pick a single item.
 * The constructor inflates the layout, sets dimming and outside-touch dismissal, and builds the
 * popup before initList looks up its views and attaches the adapter. Selection is kept in each
 * item's checkStatus flag. A tap clears every flag in the list, marks the tapped item, refreshes
 * the list and reports the item to the listener. notifyList replaces the list and marks an earlier
 * choice by id.
 */
package com.elbevio.jazhanghui.activity.widget.newcourselistpop;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.player.util.WindowUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.MaxHeightRecycleView;
import com.elbevio.jazhanghui.activity.widget.popupwindow.EasyPopup;

import java.util.ArrayList;

/**
 * 单行选择PopupWindow
 */
public class NewCourseListOneLinePop extends EasyPopup {

    private ArrayList<CheckStatus> arrayList;

    private Context context;
    private SelectCourseOneLineAdapter selectCourseOneLineAdapter;
    private SelectCourseClickListener selectCourseClickListener;

    private RelativeLayout rlRootDark, llPop;
    private View line_v;

    /**
     * Dims the given view group behind the popup.
     */
    public NewCourseListOneLinePop(Context context,ViewGroup dimView, ArrayList<CheckStatus> arrayList) {
        super(context);
        this.context = context;
        this.arrayList = arrayList;
        setContentView(R.layout.pop_newselectcourse_line, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDimEnable(true);
        setDimView(dimView);
        setFocusAndOutsideEnable(true);
        createPopup();
        initList();
    }

    /**
     * Dimming stays enabled but uses a transparent colour, so the screen behind shows unchanged.
     */
    public NewCourseListOneLinePop(Context context, ArrayList<CheckStatus> arrayList) {
        super(context);
        this.context = context;
        this.arrayList = arrayList;
        setContentView(R.layout.pop_newselectcourse_line, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDimEnable(true);
        setDimColor(context.getResources().getColor(R.color.transparent));
        setFocusAndOutsideEnable(true);
        createPopup();
        initList();
    }

    private void initList() {
        MaxHeightRecycleView rvSelectCourseOneLine = getView(R.id.rv_selectcourse_oneline);
        rlRootDark = getView(R.id.rl_root_dark);
        llPop = getView(R.id.ll_pop);
        line_v = getView(R.id.line_v);

        // One item per row, with no margins set on the list here.
        rvSelectCourseOneLine.setLayoutManager(new LinearLayoutManager(context));
        rvSelectCourseOneLine.setAdapter(selectCourseOneLineAdapter = new SelectCourseOneLineAdapter());
    }

    /**
     * Runs before marking a tapped item, so afterwards the tapped item is the only marked one in
     * the current list.
     */
    private void setAllNotCheck() {
        for (CheckStatus checkStatus : arrayList) {
            checkStatus.checkStatus = false;
        }
    }

    public class SelectCourseOneLineAdapter extends RecyclerView.Adapter<SelectCourseOneLineAdapter.SelectCourseOneLineViewHolder> {

        @Override
        public SelectCourseOneLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_courselist_line, parent, false);
            return new SelectCourseOneLineViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SelectCourseOneLineViewHolder holder, int position) {
            // Recycled holders get their selected state, text and listener set again on every
            // bind, and the listener captures this row's item.
            final CheckStatus grade = arrayList.get(position);
            if (grade.checkStatus) {
                holder.textView.setSelected(true);
            } else {
                holder.textView.setSelected(false);
            }
            holder.textView.setText(grade.name);
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When MethodAgent.trackSwitch is true, the tap is only reported and nothing
                    // else happens.
                    MethodAgent.onViewClicked(view);MethodAgent.visualizedOnViewClicked(view);
                    if (MethodAgent.trackSwitch) {return;}
                    // The order matters: clearing after marking would also clear the new choice.
                    // The full refresh redraws both the old and the new selected rows.
                    setAllNotCheck();
                    grade.checkStatus = true;
                    notifyDataSetChanged();
                    if (selectCourseClickListener != null) {
                        selectCourseClickListener.onClick(grade);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the current field, so the count follows any list passed to notifyList.
            return arrayList.size();
        }

        public class SelectCourseOneLineViewHolder extends RecyclerView.ViewHolder {
            private final TextView textView;

            public SelectCourseOneLineViewHolder(View view) {
                super(view);
                textView = (TextView) view.findViewById(R.id.tv_oneline);
            }
        }

    }

    public interface SelectCourseClickListener {
        void onClick(CheckStatus checkStatus);
    }

    public void setOnSelectCourseClickListener(SelectCourseClickListener selectCourseClickListener) {
        this.selectCourseClickListener = selectCourseClickListener;
    }

    /**
     * Swaps in the new list and sets the flag on the first item whose id equals beforeId, leaving
     * every other item's flag as it is. For example, ids "x", "y" with beforeId "y" mark only "y".
     * The adapter is then refreshed.
     */
    public void notifyList(ArrayList<CheckStatus> arrayList, String beforeId) {
        this.arrayList = arrayList;
        for (CheckStatus status : arrayList) {
            if (status.getId().equals(beforeId)) {
                status.checkStatus = true;
                break;
            }
        }
        if (selectCourseOneLineAdapter != null) {
            selectCourseOneLineAdapter.notifyDataSetChanged();
        }
    }

    /**
     * On API 18 and above, makes the dark root layer visible; tapping it dismisses the popup and
     * hides the layer. On older versions nothing changes.
     */
    public void setBottomVim() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (rlRootDark == null) return;
            rlRootDark.setVisibility(View.VISIBLE);
            rlRootDark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodAgent.onViewClicked(view);MethodAgent.visualizedOnViewClicked(view);
                    if (MethodAgent.trackSwitch) {return;}
                    dismiss();
                    rlRootDark.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 设置列表超出之后高度
     */
    public void setHeightContent() {
        // ll_pop gets new params with full width and a fixed 300dp height, so margins or rules
        // from its earlier params are not kept.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                WindowUtil.dp2px(context, 300));
        llPop.setLayoutParams(params);
    }

    public void setViewlineGone() {
        // Hides the divider view looked up in initList.
        line_v.setVisibility(View.GONE);
    }
}
