/*
 * Shows SelectItemBean items in a grid where at most one item carries the click flag.
 * setSelectItemBeanList hides the view for a null or empty list; otherwise it sets the column
 * count and creates the adapter once. Tapping an unclicked item clears the others, marks it and
 * calls the outer listener. Tapping the marked item only clears it. setItemSize and setCenter take
 * effect on the next setSelectItemBeanList.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter.SelectItemAdapter;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.SelectItemBean;

import java.util.List;

public class SelectItemListView extends RecyclerView {
    private SelectItemAdapter selectItemAdapter;
    /**
     * The adapter shares this list, so click flags are changed in place on the beans.
     */
    private List<SelectItemBean> selectItemList;
    private BaseQuickAdapter.OnItemClickListener listener;
    /**
     * Zero means a single row with one column per item. For example, 5 items and 0 give 5 columns,
     * while itemSize 3 gives rows of three.
     */
    private int itemSize = 0;
    private boolean isCenter;
    public SelectItemListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SelectItemListView(@NonNull Context context) {
        this(context, null);
    }

    public SelectItemListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setSelectItemBeanList(List<SelectItemBean> selectItemList) {
        // A null or empty list hides the view but keeps the previous list and adapter.
        if (selectItemList == null || selectItemList.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        this.selectItemList = selectItemList;
        if (selectItemAdapter == null) {
            this.setLayoutManager(new GridLayoutManager(getContext(), itemSize == 0 ? this.selectItemList.size() : itemSize, RecyclerView.VERTICAL, false));
            selectItemAdapter = new SelectItemAdapter(this.selectItemList, isCenter);
            // This handler is installed once. It reads the outer listener at tap time, so
            // setOnItemClickListener works before or after the data is set.
            selectItemAdapter.setOnItemClickListener(((adapter, view, position) -> {
                if (SelectItemListView.this.selectItemList == null || position < 0 || position >= SelectItemListView.this.selectItemList.size()) {
                    return;
                }
                if (!SelectItemListView.this.selectItemList.get(position).isClick()) {
                    clearAllClick();
                    // After clearAllClick the flag is false, so this always sets it to true.
                    SelectItemListView.this.selectItemList.get(position).setClick(!SelectItemListView.this.selectItemList.get(position).isClick());
                    if (listener != null) {
                        listener.onItemClick(adapter, view, position);
                    }
                } else {
                    clearAllClick();
                }
                // A full refresh also redraws the item that was marked before.
                adapter.notifyDataSetChanged();
            }));
            this.setAdapter(selectItemAdapter);
        } else {
            // The layout manager is recreated so that the column count follows the new size or
            // itemSize.
            this.setLayoutManager(new GridLayoutManager(getContext(), itemSize == 0 ? this.selectItemList.size() : itemSize, RecyclerView.VERTICAL, false));
            selectItemAdapter.setCenter(isCenter);
            selectItemAdapter.setNewData(this.selectItemList);
        }
    }

    public void notifyAllView() {
        if (selectItemAdapter != null) {
            // The refresh runs 300 ms later, on the view's message queue.
            postDelayed(() -> selectItemAdapter.notifyDataSetChanged(), 300);
        }
    }
    public void notifyAllViewImmediately() {
        if (selectItemAdapter != null) {
            selectItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This changes only the flags and doesn't redraw; call one of the notify methods afterwards.
     */
    public void clearAllClick() {
        if (selectItemList != null && !selectItemList.isEmpty()) {
            for (SelectItemBean itemBean : selectItemList) {
                itemBean.setClick(false);
            }
        }
    }

    /**
     * The select flag is separate from the click flag, and taps in this view never change it.
     */
    public void clearAllSelect() {
        if (selectItemList != null && !selectItemList.isEmpty()) {
            for (SelectItemBean itemBean : selectItemList) {
                itemBean.setSelect(false);
            }
        }
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    public void setCenter(boolean center) {
        isCenter = center;
    }
}
