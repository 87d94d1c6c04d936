/*
 * Provides a multi-choice picker built from an inflated layout that holds a SelectGroupView and
 * two buttons. viewDataList holds the items and their select flags, and selectList holds the
 * picked items. Both lists are shared with the group view and updated together by item clicks,
 * clearAllSelect and setDiffData. Only items of type 2 toggle when clicked, and setOld(true) turns
 * this into single choice. The left button clears everything and reports null, while the right
 * button reports the live selectList and then fires this view's own click listener.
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

public class CourseDiffView<T extends SelectMultiItemBean> extends LinearLayout implements BaseQuickAdapter.OnItemClickListener {
    public List<T> viewDataList;
    public List<T> selectList = new ArrayList<>();
    public SelectGroupView<T> viewGroup;
    public TextView btnLeft;
    public TextView btnRight;
    private OnDiffSelectCallback<T> onDiffSelectCallback;
    private boolean isOld;

    public CourseDiffView(Context context) {
        this(context, null);
    }

    public CourseDiffView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseDiffView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // This is called from the constructor, where viewDataList is still null, so the group
        // starts empty until setDiffData supplies items.
        inflate(getContext(), R.layout.course_select_term_layout, this);
        viewGroup = findViewById(R.id.view_group);
        btnLeft = findViewById(R.id.btn_left);
        btnRight = findViewById(R.id.btn_right);
        viewGroup.setItemBeanList(viewDataList);
        initClick();
    }

    public void initClick() {
        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap cannot report twice.
        RxView.clicks(btnLeft).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> onLeftClick());
        RxView.clicks(btnRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> onRightClick());
    }

    public void onLeftClick() {
        clearAllSelect();
        notifyAllList();
        if (onDiffSelectCallback != null) {
            onDiffSelectCallback.onDiffSelect(null);
        }
    }

    public void onRightClick() {
        if (onDiffSelectCallback != null) {
            onDiffSelectCallback.onDiffSelect(selectList);
        }
        // Triggers any OnClickListener attached to this view after the callback, for example so a
        // container can close. The callback gets the list object itself, not a copy.
        callOnClick();
    }

    public void clearAllSelect() {
        // With no items it returns before clearing selectList, so an old selection survives when
        // the data list is null or empty.
        if (viewDataList == null || viewDataList.isEmpty()) {
            return;
        }
        for (T diffItem : viewDataList) {
            diffItem.setSelect(false);
        }
        if (selectList != null) {
            selectList.clear();
        }
    }

    public void notifyAllList() {
        if (viewGroup != null) {
            viewGroup.notifyDataSetChanged();
        }
    }


    /**
     * The order matters here. Old flags are cleared first, then defaults are marked and collected
     * into a new selectList, and when isAllCouldSelect is false a second clear wipes those flags
     * and empties that new list. With defaults ["7"] and isAllCouldSelect false, the call returns
     * an empty list. The returned list is selectList itself.
     */
    public List<T> setDiffData(List<T> viewDataList, List<String> defaultSelectIdList, boolean isAllCouldSelect) {
        this.viewDataList = viewDataList;
        clearAllSelect();
        if (defaultSelectIdList != null) {
            // When defaultSelectIdList is null, selectList keeps its old object, which has just
            // been cleared.
            selectList = getDefaultSelectList(viewDataList, defaultSelectIdList);
        }
        if (!isAllCouldSelect) {
            clearAllSelect();
        }

        if (viewGroup != null) {
            viewGroup.setItemBeanList(this.viewDataList);
            // The click listener is registered only when the layout inflated, so without viewGroup
            // no item can be toggled.
            viewGroup.setOnItemClickListener(this);
        }
        return selectList;
    }

    private <H extends SelectMultiItemBean> List<H> getDefaultSelectList(List<H> viewDataList, List<String> defaultSelectIdList) {
        if (defaultSelectIdList == null || defaultSelectIdList.isEmpty()) {
            return new ArrayList<>();
        }
        if (viewDataList == null || viewDataList.isEmpty()) {
            return new ArrayList<>();
        }

        List<H> listSelect = new ArrayList<>();
        for (String selectId : defaultSelectIdList) {
            if (selectId == null) {
                continue;
            }

            // Each id matches only its first occurrence, and repeated ids add the same item again.
            // With data ids ["-1","7","9"] and defaults ["9","x","9"], the result is [item9,
            // item9]. "x" is skipped, and an item whose id is "-1" is never preselected.
            int pos = getIdPos(viewDataList, selectId);
            if (pos >= 0 && pos < viewDataList.size()) {
                if (!"-1".equals(viewDataList.get(pos).getId())) {
                    viewDataList.get(pos).setName(viewDataList.get(pos).getName());
                    viewDataList.get(pos).setSelect(true);
                    listSelect.add(viewDataList.get(pos));
                }
            }
        }
        return listSelect;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (viewGroup == null || viewDataList == null || viewDataList.isEmpty()) {
            return;
        }

        // position indexes viewDataList directly, so adapter positions must line up with this
        // list.
        if (position < 0 || position >= viewDataList.size()) {
            return;
        }
        T itemBean = viewDataList.get(position);

        if (itemBean == null) {
            return;
        }
        if (2 == itemBean.getItemType()) {
            // In single-choice mode every flag is cleared first. A selected item then reads as
            // unselected and gets selected again, so clicking it keeps it chosen instead of
            // toggling it off.
            if (isOld) {
                clearAllSelect();
            }
            if (itemBean.isSelect()) {
                itemBean.setSelect(false);
                // This removes every entry with the same id and type, which also drops duplicates
                // that came from default ids.
                deleteById(selectList, itemBean.getId(), itemBean.getItemType());
            } else {
                itemBean.setSelect(true);
                selectList.add(itemBean);
            }
            viewGroup.notifyDataSetChanged();
        }
    }

    /**
     * Returns the index of the first item whose id equals id, or -1 when the id is null, the list
     * is empty or no item matches.
     */
    public <H extends SelectMultiItemBean> int getIdPos(List<H> dataList, String id) {
        int selcetPos = -1;
        if (id == null || dataList == null || dataList.isEmpty()) {
            return selcetPos;
        }

        for (int i = 0; i < dataList.size(); i++) {
            if (id.equals(dataList.get(i).getId())) {
                selcetPos = i;
                break;
            }
        }

        return selcetPos;
    }

    public <H extends SelectMultiItemBean> void deleteById(List<H> dataList, String id, int itemType) {
        if (id == null || dataList == null || dataList.isEmpty()) {
            return;
        }
        // Removal goes through the iterator so the list can shrink during the loop without a
        // ConcurrentModificationException.
        Iterator<H> itemBeanIterator = dataList.iterator();
        while (itemBeanIterator.hasNext()) {
            SelectMultiItemBean itemBean = itemBeanIterator.next();
            if (itemBean == null) {
                continue;
            }
            if (id.equals(itemBean.getId()) && itemType == itemBean.getItemType()) {
                itemBeanIterator.remove();
            }
        }
    }

    /**
     * Returns the live list, which later clicks and clears will change.
     */
    public List<T> getSelectDiffList() {
        return selectList;
    }


    public void setOnDiffSelectCallback(OnDiffSelectCallback<T> onDiffSelectCallback) {
        this.onDiffSelectCallback = onDiffSelectCallback;
    }

    public void setOld(boolean old) {
        isOld = old;
    }

    public interface OnDiffSelectCallback<T> {
        void onDiffSelect(List<T> selectList);
    }
}
