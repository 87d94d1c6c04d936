/*
 * A filter panel that lists selectable items in a SelectGroupView, with a left and a right button.
 * setTermData supplies the items and preselects them by id. Tapping an item of type 2 toggles its
 * select flag and keeps selectList in step with the flags. The left button clears all selections
 * and reports null; the right button reports selectList. Both buttons ignore repeat taps within
 * one second.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.SelectMultiItemBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CourseTermView<T extends SelectMultiItemBean> extends LinearLayout implements BaseQuickAdapter.OnItemClickListener {
    public SelectGroupView<T> viewGroup;
    public TextView btnLeft;
    public TextView btnRight;
    public List<T> viewDataList;
    /**
     * Holds the same item objects as viewDataList, so an item's select flag and its presence here
     * are changed together.
     */
    public List<T> selectList = new ArrayList<>();
    private OnTermSelectCallback<T> onTermSelectCallback;
    /**
     * When true, every tap first clears all selections, so only the tapped item stays selected,
     * even if it was already selected.
     */
    private boolean isOld;

    public CourseTermView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CourseTermView(Context context) {
        this(context, null);
    }

    public CourseTermView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void initView() {
        if (getContext() == null) {
            return;
        }
        inflate(getContext(), R.layout.course_select_term_layout, this);
        viewGroup = findViewById(R.id.view_group);
        btnLeft = findViewById(R.id.btn_left);
        btnRight = findViewById(R.id.btn_right);
        // viewDataList is still null during construction; setTermData supplies the real list
        // later.
        viewGroup.setItemBeanList(viewDataList);
        initClick();
    }

    public void initClick() {
        // throttleFirst passes the first click and drops any others within the following second.
        RxView.clicks(btnLeft).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            onLeftClick();
        });
        RxView.clicks(btnRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            onRightClick();
        });
    }

    public void onLeftClick() {
        clearAllSelect();
        notifyAllList();
        if (onTermSelectCallback != null) {
            onTermSelectCallback.onTermSelect(null);
        }

    }

    /**
     * Passes the live selectList rather than a copy, then callOnClick fires this view's own click
     * listener if one is set.
     */
    public void onRightClick() {
        if (onTermSelectCallback != null) {
            onTermSelectCallback.onTermSelect(selectList);
        }
        callOnClick();
    }

    /**
     * A linear search that returns the first item whose id matches, or -1 for a null id, an empty
     * list or no match.
     */
    public <H extends SelectMultiItemBean> int getIdPos(List<H> dataList, String id) {
        if (id == null) {
            return -1;
        }
        if (dataList == null || dataList.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (id.equals(dataList.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    public void notifyAllList() {
        if (viewGroup != null) {
            viewGroup.notifyDataSetChanged();
        }
    }

    //根据传入的初始值 确定初始值和列表显示的情况
    public List<T> setTermData(List<T> selectGroupList, List<String> idList, boolean clearAllSelect) {
        // Old selections on the new list are cleared first. If clearAllSelect is false, any
        // preselection made from idList is cleared again, so preselected items survive only when
        // clearAllSelect is true.
        this.viewDataList = selectGroupList;
        clearAllSelect();
        if (idList != null) {
            selectList = getDefaultSelectList(selectGroupList, idList);
        }
        if (!clearAllSelect) {
            clearAllSelect();
        }

        if (viewGroup != null) {
            viewGroup.setItemBeanList(viewDataList);
            viewGroup.setOnItemClickListener(this);
        }

        return selectList;
    }

    /**
     * 根据传入的 id 列表 初始化列表选中的内容
     */
    private <H extends SelectMultiItemBean> List<H> getDefaultSelectList(List<H> groupViewDataList, List<String> sourceDefaultSelectList) {
        // Any empty input gives a new empty list, and nothing in the group is marked as selected.
        if (sourceDefaultSelectList == null || sourceDefaultSelectList.isEmpty()) {
            return new ArrayList<>();
        }
        if (groupViewDataList == null || groupViewDataList.isEmpty()) {
            return new ArrayList<>();
        }
        List<H> resultList = new ArrayList<>();
        for (String id : sourceDefaultSelectList) {
            if (id == null)
                continue;

            int idPos = getIdPos(groupViewDataList, id);

            if (idPos < 0 || idPos >= groupViewDataList.size()) {
                continue;
            }

            // Items whose id is "-1" are never preselected.
            if ("-1".equals(groupViewDataList.get(idPos).getId())) {
                continue;
            }

            groupViewDataList.get(idPos).setName(groupViewDataList.get(idPos).getName());
            // Sets the flag on the item itself, so the adapter shows it as selected.
            groupViewDataList.get(idPos).setSelect(true);
            resultList.add(groupViewDataList.get(idPos));
        }
        return resultList;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions outside viewDataList and null items are ignored without any change.
        if (this.viewGroup != null) {
            if (this.viewDataList != null && !this.viewDataList.isEmpty()) {
                if (position >= 0 && position < this.viewDataList.size()) {
                    SelectMultiItemBean itemBean = this.viewDataList.get(position);
                    if (itemBean == null) {
                        return;
                    }
                    // Only items of type 2 can be toggled; taps on any other type are ignored.
                    if (2 != itemBean.getItemType()) {
                        return;
                    } else {
                        if (isOld) {
                            clearAllSelect();
                        }
                        if (itemBean.isSelect()) {
                            itemBean.setSelect(false);
                            this.deleteById(selectList, itemBean.getId(), itemBean.getItemType());
                        } else {
                            itemBean.setSelect(true);
                            this.selectList.add((T) itemBean);
                        }
                        //保留的点了还留着，取消的就去掉
                        this.viewGroup.notifyDataSetChanged();
                        return;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        }
    }

    /**
     * Removes every entry that matches both id and type, and skips null entries. Iterator.remove
     * avoids a ConcurrentModificationException during the loop.
     */
    public <H extends SelectMultiItemBean> void deleteById(List<H> dataList, String id, int type) {
        if (id == null) {
            return;
        }
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        Iterator<H> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            H selectGroupViewData = iterator.next();
            if (selectGroupViewData == null)
                continue;

            if (id.equals(selectGroupViewData.getId())) {
                if (type == selectGroupViewData.getItemType()) {
                    iterator.remove();
                }
            }
        }
    }

    public void clearAllSelect() {
        // With no items, this returns before selectList is cleared, so a stale selection can
        // remain.
        if (this.viewDataList == null || this.viewDataList.isEmpty()) {
            return;
        }
        for (T data : viewDataList) {
            data.setSelect(false);
        }
        if (selectList != null) {
            selectList.clear();
        }
    }

    /**
     * Returns the live list, so later taps change what the caller holds.
     */
    public List<T> getSelectList() {
        return selectList;
    }

    public void setOnTermSelectCallback(OnTermSelectCallback<T> onTermSelectCallback) {
        this.onTermSelectCallback = onTermSelectCallback;
    }

    public void setOld(boolean isOld){
        this.isOld = isOld;
    }

    public interface OnTermSelectCallback<T> {
        void onTermSelect(List<T> selectDataList);
    }
}
