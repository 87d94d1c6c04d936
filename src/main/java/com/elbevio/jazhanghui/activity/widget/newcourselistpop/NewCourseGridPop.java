/*
 * A popup that shows CheckStatus items as a three-column grid and lets the user pick one. The
 * constructor inflates the layout, sets dimming and outside-touch dismissal, and builds the popup
 * before initList looks up its views, so the later setters can use rlRootDark, llPop and line_v.
 * The items' checkStatus flags are the shared selection state. A tap clears all of them, marks the
 * tapped item, refreshes the grid and passes the item to the registered listener. notifyList swaps
 * in a new list and marks an earlier choice by id.
 */
package com.elbevio.jazhanghui.activity.widget.newcourselistpop;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.player.util.WindowUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.MaxHeightRecycleView;
import com.elbevio.jazhanghui.activity.widget.popupwindow.EasyPopup;

import java.util.ArrayList;

/**
 * 网格选择PopupWindow
 */
public class NewCourseGridPop extends EasyPopup {

    private ArrayList<CheckStatus> arrayList;

    private Context context;
    private SelectCourseOneLineAdapter selectCourseOneLineAdapter;
    private SelectCourseClickListener selectCourseClickListener;

    private RelativeLayout rlRootDark, llPop;
    private View line_v;

    /**
     * Dims the given view group while the popup is showing.
     */
    public NewCourseGridPop(Context context, ViewGroup dimView, ArrayList<CheckStatus> arrayList) {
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
     * Keeps background dimming enabled but with a transparent colour, so nothing behind the popup
     * visibly darkens.
     */
    public NewCourseGridPop(Context context, ArrayList<CheckStatus> arrayList) {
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

        // The cast needs the list's parent in the layout to be a RelativeLayout; each margin is
        // 15dp converted to pixels for the screen's density.
        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) rvSelectCourseOneLine.getLayoutParams();
        layoutParam.leftMargin = ScreenUtil.dip2px(context, 15);  //设置距左侧多少dp单位
        layoutParam.rightMargin = ScreenUtil.dip2px(context, 15);
        layoutParam.topMargin = ScreenUtil.dip2px(context, 15);
        layoutParam.bottomMargin = ScreenUtil.dip2px(context, 15);
        rvSelectCourseOneLine.setLayoutParams(layoutParam);

        // Three cells per row; for example, seven items fill two full rows and put one item on a
        // third.
        rvSelectCourseOneLine.setLayoutManager(new GridLayoutManager(context, 3));
        rvSelectCourseOneLine.setAdapter(selectCourseOneLineAdapter = new SelectCourseOneLineAdapter());
    }

    /**
     * Used before marking a tapped item, so that afterwards only that item in the current list is
     * marked.
     */
    private void setAllNotCheck() {
        for (CheckStatus checkStatus : arrayList) {
            checkStatus.checkStatus = false;
        }
    }

    public class SelectCourseOneLineAdapter extends RecyclerView.Adapter<SelectCourseOneLineAdapter.SelectCourseOneLineViewHolder> {

        @Override
        public SelectCourseOneLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_courselist_grid, parent, false);
            return new SelectCourseOneLineViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SelectCourseOneLineViewHolder holder, int position) {
            // Holders are recycled, so the selected state, text and click listener are all set
            // again on each bind. The listener captures this position's item, not the holder.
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
                    // When MethodAgent.trackSwitch is true, the tap is only reported to
                    // MethodAgent and the selection stays as it was.
                    MethodAgent.onViewClicked(view);MethodAgent.visualizedOnViewClicked(view);
                    if (MethodAgent.trackSwitch) {return;}
                    // Clearing has to come before marking, or the new choice would be wiped as
                    // well. The full refresh also redraws the cell that was selected before.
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
            // Reads the field each time, so after notifyList the count follows the new list.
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
     * Replaces the backing list, marks the first item whose id equals beforeId, then refreshes;
     * flags on other items are not changed here. For example, with ids "a", "b", "c" and beforeId
     * "b", only "b" is set and the loop stops there.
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
     * On API 18 and above, shows the dark root layer, and a tap on it dismisses the popup and
     * hides the layer again. On older versions the call does nothing.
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
        // Gives ll_pop fresh params with full width and a fixed height of 300dp. Because the
        // params are new, any margins or layout rules it had before are not kept.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                WindowUtil.dp2px(context, 300));
        llPop.setLayoutParams(params);
    }

    public void setViewlineGone() {
        // Hides the divider view found in initList.
        line_v.setVisibility(View.GONE);
    }
}
