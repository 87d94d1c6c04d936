/*
 * A filter panel for picking time slots grouped under parent categories, built on the inherited
 * site-selection view with its list switched to time mode and location hidden. setTimeData stores
 * the parent groups and builds default selections from request beans: each bean's time_type is
 * matched to a parent id and each of its time strings to a child id. It then pushes the data and
 * selection into the list and result views. Left click resets the selection and sends null to the
 * callback; right click sends the current selection and then fires the view's own click listener.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.elbevio.cloudlearning.bcmpt.utils.Logger;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.MultipleItemParentBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TimeConditionRequestBean;

import java.util.ArrayList;
import java.util.List;

public class TimeView<T extends MultipleItemParentBean<H>, H extends MultipleItemParentBean.MultipleItemChildBean> extends SiteView<T, H> {
    private OnTimeSelectCallback<H> onTimeSelectCallback;

    public TimeView(Context context) {
        this(context, null);
    }

    public TimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Switch the inherited list into time mode without a location column; this must run after
        // the super constructor has set up selectListView.
        selectListView.setTime(true);
        selectListView.setShowLocation(false);
    }

    @Override
    public void onLeftClick() {//重置选中
        clearAllSelect();
        // Push the now-cleared selection into the list view and pass it outward before the
        // callback is told about the reset.
        onResultChange(selectItemList);
        onChoiceChange(selectItemList);//傳出去
        // On reset the callback receives null rather than an empty list, so implementations must
        // handle null.
        if (onTimeSelectCallback != null)
            onTimeSelectCallback.onTimeSelect(null);
    }

    @Override
    public void onRightClick() {//确定
        if (onTimeSelectCallback != null) {
            if (selectListView != null) {
                // Hands over the view's own selection list, not a separate list built for the
                // callback.
                onTimeSelectCallback.onTimeSelect(selectItemList);
            }
        }
        // Fires any OnClickListener set on this view, even when no time callback is registered.
        callOnClick();
    }

    public List<H> setTimeData(List<T> dataList, List<TimeConditionRequestBean> mDefaultTimeList, boolean isChoice) {
        // The parent beans are kept by reference, so setSelect calls made on their children below
        // change the caller's data.
        this.viewDataList = dataList;
        clearAllSelect();
        if (mDefaultTimeList != null)
            selectItemList = getDefaultSelectList(dataList, mDefaultTimeList);
        // With isChoice false, the defaults found above are dropped by clearing again, but the
        // list view still receives the same data list.
        if (!isChoice)
            clearAllSelect();
        if (selectListView != null) {
            selectListView.setDataList(viewDataList);
            selectListView.setSelectList(selectItemList);
        }
        if (selectResultListView != null)
            selectResultListView.setResultList(selectItemList);
        // Returns the same list the view holds, so later changes to the selection show up in it.
        return selectItemList;
    }

    //获取默认选中时间节点
    public List<H> getDefaultSelectList(List<T> dataList, List<TimeConditionRequestBean> mDefaultTimeList) {
        if (mDefaultTimeList == null || mDefaultTimeList.isEmpty()) return new ArrayList<>();
        if (dataList == null || dataList.isEmpty()) return new ArrayList<>();
        List<H> items = new ArrayList<>();
        for (TimeConditionRequestBean rtcrb : mDefaultTimeList) {
            if (rtcrb == null || rtcrb.getTime() == null) continue;
            // Example: a bean with time_type "2" and time ["a","b"] finds the parent whose id is
            // "2". It then marks that parent's children with ids "a" and "b" as selected. A
            // time_type with no matching parent skips the whole bean.
            int parentIdPos = getParentIdPos(dataList, rtcrb.getTime_type());
            if (parentIdPos == -1) continue;
            for (String timeId : rtcrb.getTime()) {
                if (timeId == null || parentIdPos < 0 || parentIdPos >= dataList.size())
                    continue;
                T parent = dataList.get(parentIdPos);
                if (parent == null || parent.getChildItemList() == null) continue;
                int childIdPos = getIdPos(parent.getChildItemList(), timeId);
                if (childIdPos < 0 || childIdPos >= parent.getChildItemList().size()) continue;
                // The matched child is flagged and added directly; an id listed twice adds the
                // same child twice.
                parent.getChildItemList().get(childIdPos).setSelect(true);
                items.add(parent.getChildItemList().get(childIdPos));
            }
        }
        return items;
    }

    //根据id获取pos
    public int getIdPos(List<H> list, String id) {
        // A linear scan returning the index of the first child whose id equals the given one, or
        // -1 for a null id, an empty list or no match.
        if (id == null || list == null || list.isEmpty()) return -1;
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(list.get(i).getId())) return i;
        }
        return -1;
    }

    public int getParentIdPos(List<T> dataList, String id) {
        // Same first-match scan as getIdPos, but over the parent groups.
        if (id == null || dataList == null || dataList.isEmpty()) return -1;
        for (int i = 0; i < dataList.size(); i++) {
            if (id.equals(dataList.get(i).getId())) return i;
        }
        return -1;
    }

    @Override
    public void onResultChange(List<H> items) {
        Logger.json(items);
        if (selectListView != null)
            selectListView.setSelectList(items);
    }

    @Override
    public void onChoiceFull(int maxChoice) {
        // maxChoice is formatted into the resource string, so the limit shown comes from the
        // caller, not from the text.
        ToastUtil.show(getContext(), String.format(getResources().getString(R.string.at_most_select_seven_time), maxChoice));
    }

    public void setOnTimeSelectCallback(OnTimeSelectCallback<H> onTimeSelectCallback) {
        this.onTimeSelectCallback = onTimeSelectCallback;
    }

    public interface OnTimeSelectCallback<H> {
        void onTimeSelect(List<H> choiceList);
    }
}
