/*
 * Lays out SelectMultiItemBean items in a 12-column vertical grid whose height is capped.
 * setItemBeanList stores the list; the first call builds the layout manager, adapter and spacing
 * decoration, and later calls refresh them. Span sizes depend on the item type and on showClose.
 * setOnItemClickListener has an effect only after the adapter exists.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.elbevio.cloudlearning.bcmpt.utils.DisplayUtil;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter.CourseMultiListAdapter;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.SelectMultiItemBean;

import java.util.List;

public class SelectGroupView<T extends SelectMultiItemBean> extends RecyclerView {
    private CourseMultiListAdapter<T> courseMultiListAdapter;
    private List<T> itemBeanList;
    /**
     * Twelve columns, so a span of 3 puts four items on a row and a span of 4 puts three.
     */
    private int spanCount = 12;
    private GridSpaceItemDecoration<T> itemDecoration;
    /**
     * In dp, converted to pixels in the layout manager below.
     */
    private float maxHeightList = 317;
    private boolean showClose = false;

    public SelectGroupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SelectGroupView(@NonNull Context context) {
        this(context, null);
    }

    public SelectGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        if (getContext() == null) {
            return;
        }
        // The horizontal and top spacing for the decoration, converted from sp.
        int spacing = DisplayUtil.sp2px(getContext(), 12);
        int itemSpacingTop = DisplayUtil.sp2px(getContext(), 8);
        if (courseMultiListAdapter == null) {
            // This override replaces the height spec with AT_MOST 317dp, so the list grows with
            // its content up to that height and scrolls beyond it.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount, RecyclerView.VERTICAL, false) {
                @Override
                public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                    // 限制列表最大高度
                    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(ScreenUtil.dip2px(getContext(), maxHeightList), View.MeasureSpec.AT_MOST);
                    super.setMeasuredDimension(childrenBounds, wSpec, heightMeasureSpec);
                }
            };
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Positions outside the list, or calls made before the adapter exists, fall
                    // back to a span of 3.
                    if (courseMultiListAdapter == null || position < 0 || position >= itemBeanList.size()) {
                        return 3;
                    }
                    SelectMultiItemBean item = itemBeanList.get(position);
                    if (item == null) {
                        return 3;
                    } else if (1 == item.getItemType()) {
                        return spanCount;
                    } else if (3 == item.getItemType()) {
                        return showClose ? 4 : 3;
                    } else if (4 == item.getItemType()) {
                        return showClose ? 4 : 3;
                    } else if (5 == item.getItemType()) {
                        return showClose ? 4 : 3;
                    } else if (6 == item.getItemType()) {
                        return showClose ? 4 : 3;
                    }
                    return 3;
                }
            });
            this.setLayoutManager(gridLayoutManager);
            // The adapter can be created with a null list.
            courseMultiListAdapter = new CourseMultiListAdapter<>(itemBeanList);
            // The decoration is added only when the list is non-empty. A later non-empty list adds
            // it if it is missing.
            if (itemBeanList != null && !itemBeanList.isEmpty()) {
                itemDecoration = new GridSpaceItemDecoration<T>(spanCount, spacing, itemBeanList, itemSpacingTop, showClose);
                addItemDecoration(itemDecoration);
            }
            this.setAdapter(courseMultiListAdapter);
        } else {
            if (itemBeanList != null && !itemBeanList.isEmpty()) {
                if (itemDecoration != null) {
                    // An existing decoration gets the new list but keeps the showClose value it
                    // was built with.
                    itemDecoration.setDataList(itemBeanList);
                } else {
                    itemDecoration = new GridSpaceItemDecoration<T>(spanCount, spacing, itemBeanList, itemSpacingTop, showClose);
                    addItemDecoration(itemDecoration);

                }
            }
            courseMultiListAdapter.setNewData(itemBeanList);
        }
    }

    /**
     * This does nothing before the first setItemBeanList, because the adapter doesn't exist yet.
     */
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        if (courseMultiListAdapter != null) {
            courseMultiListAdapter.setOnItemClickListener(onItemClickListener);
        }
    }

    public void notifyDataSetChanged() {
        if (courseMultiListAdapter != null) {
            courseMultiListAdapter.notifyDataSetChanged();
        }
    }

    public void setItemBeanList(List<T> itemBeanList) {
        this.itemBeanList = itemBeanList;

        initView();
    }

    /**
     * The span lookup reads this on every layout, but a decoration that already exists keeps its
     * old value. Set it before setItemBeanList.
     */
    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }
}
