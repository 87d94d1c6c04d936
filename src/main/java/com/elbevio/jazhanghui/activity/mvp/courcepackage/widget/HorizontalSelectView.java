/*
 * Four-column selectable grid of SelectItemBean items that keeps each item's select flag and a
 * separate list of selected items in step. setViewDataList loads new items, clears their flags and
 * reselects those whose ids appear in the previous selection, optionally narrowing this to one
 * default pick. Taps then toggle items; in single mode every other selection is cleared first. The
 * adapter shares the same item list, so flag changes show after notifyDataSetChanged or
 * setNewData.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.business.course.widget.GridSpacingItemDecoration;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter.HorizontalSelectAdapter;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.SelectItemBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HorizontalSelectView<T extends SelectItemBean> extends RecyclerView implements BaseQuickAdapter.OnItemClickListener {
    //界面上展示数据
    private List<T> viewDataList;
    private HorizontalSelectAdapter<T> selectAdapter;
    /**
     * Holds the selected items themselves, in the order they were added; getSelectDataList hands
     * out this same list.
     */
    private List<T> selectDataList = new ArrayList<>();
    /**
     * Single-select by default; setOnlyOne does not touch existing selections, so they change only
     * on the next tap or load.
     */
    private boolean isOnlyOne = true;

    public HorizontalSelectView(Context context) {
        this(context, null);
    }

    public HorizontalSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        if (getContext() == null) {
            return;
        }
        setMotionEventSplittingEnabled(false);
        setNestedScrollingEnabled(false);
        setHasFixedSize(true);
        setFocusable(false);
        setLayoutManager(new GridLayoutManager(getContext(), 4));
        addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtil.dip2px(getContext(), 10), false));
        // viewDataList has no initializer and is still null here, so the adapter starts empty and
        // the first setViewDataList counts as a first load.
        selectAdapter = new HorizontalSelectAdapter<>(viewDataList);
        selectAdapter.setOnItemClickListener(this);
        setAdapter(selectAdapter);
    }

    /** 设置展示数据
     * @param viewDataList: 数据list
     * @param prePageSelectIds ： 上一次的选择，有默认选择id
     * */
    public void setViewDataList(List<T> viewDataList, List<String> prePageSelectIds, boolean isDefault) {
        // The list is handed to the adapter on the first load or when it is a new instance.
        // Otherwise the adapter is just notified.
        boolean isFirstLoad = (this.viewDataList == null);
        this.viewDataList = viewDataList;
        // Runs after the assignment, so it clears flags on the incoming items, dropping any that
        // were set before the list arrived.
        clearAllSelect();
        selectDataList = getNewSelectByOldSelect(this.viewDataList, prePageSelectIds);
        if(isDefault){
            // Example: for items a, b, c, d with previous ids [b, c], b and c are selected first;
            // getDefaultSelectPos returns 1, and defaultSelect keeps only b.
            defaultSelect(getDefaultSelectPos());
        }
        if (selectAdapter != null) {
            if (isFirstLoad || this.viewDataList != selectAdapter.getData())
                selectAdapter.setNewData(this.viewDataList);
            else
                selectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取单选时候默认选择的位置
     * @return 单选时候默认选择的位置
     */
    private int getDefaultSelectPos(){
        // Uses the first entry of selectDataList, which comes from the earliest previous id that
        // matched; -1 means nothing matched or a list is empty.
        if (selectDataList != null && !selectDataList.isEmpty()&&viewDataList != null && !viewDataList.isEmpty()) {
            for (int i = 0;i<viewDataList.size();i++){
                if (viewDataList.get(i) != null && viewDataList.get(i).getId() != null
                        && viewDataList.get(i).getId().equals(selectDataList.get(0).getId())){
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 根据之前选择的id，在新数据中选中对应项
     */
    private List<T> getNewSelectByOldSelect(List<T> viewDataList, List<String> prePageSelectIds) {
        List<T> newSelectList = new ArrayList<>();
        if(viewDataList == null || prePageSelectIds==null){
            return newSelectList;
        }
        // Result order follows prePageSelectIds; each id marks only the first item with that id,
        // and a repeated id adds that item again.
        for (String oldSelectId: prePageSelectIds) {
            if(oldSelectId == null){
                continue;
            }
            for(T newData: viewDataList) {
                if(oldSelectId.equals(newData.getId())){
                    newData.setSelect(true);
                    newSelectList.add(newData);
                    break;
                }
            }
        }
        return newSelectList;
    }

    //默认-单选
    public void defaultSelect(int selectPosition) {
        if(viewDataList != null){
            // An out-of-range position such as -1 changes no selection, but the adapter is still
            // refreshed.
            if (selectPosition >= 0 && selectPosition < viewDataList.size()) {
                clearAllSelect();
                viewDataList.get(selectPosition).setSelect(true);
                selectDataList.clear();
                selectDataList.add(viewDataList.get(selectPosition));
            }
            if (selectAdapter != null) {
                selectAdapter.notifyDataSetChanged();
                //自动滚动到指定位置
                scrollToPosition(selectPosition);
            }
        }

    }

    /**
     * 列表点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (viewDataList == null || position < 0 || position >= viewDataList.size()) {
            return;
        }
        //isOnlyOne 单选-item之间互斥
        T itemBean = viewDataList.get(position);
        if(itemBean != null){
            if (isOnlyOne) {
                // Clearing first means the tapped item's flag is false before the toggle, so in
                // single mode a tap always selects and never deselects.
                clearAllSelect();
                selectDataList.clear();
            }
            itemBean.setSelect(!itemBean.isSelect());
            if (itemBean.isSelect()) {
                selectDataList.add(itemBean);
            } else {
                // Removes by id rather than by identity, and takes out only the first entry with
                // the same id.
                removeById(selectDataList, itemBean);
            }
        }

        if (selectAdapter == null) {
            return;
        }
        if (viewDataList == selectAdapter.getData()) {//数据未变，直接刷新
            selectAdapter.notifyDataSetChanged();
        } else {
            selectAdapter.setNewData(viewDataList);
        }
    }

    //清空所有选中
    private void clearAllSelect() {
        if (viewDataList == null) {
            return;
        }
        for (T r : viewDataList) {
            if (r != null) {
                r.setSelect(false);
            }
        }
    }

    //用于取消和删除所选对象
    private void removeById(List<T> originalList, T delItem) {
        if (originalList == null || delItem == null) {
            return;
        }
        Iterator<T> it = originalList.iterator();
        while (it.hasNext()) {
            T r = it.next();
            if (r != null && delItem.getId() != null && delItem.getId().equals(r.getId())) {
                it.remove();
                return;
            }
        }
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
        // size it can hold; with AT_MOST the grid asks for the full height of its content.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    public List<T> getSelectDataList() {
        return selectDataList;
    }

    //是否只可以单选
    public void setOnlyOne(boolean onlyOne) {
        isOnlyOne = onlyOne;
    }
}
