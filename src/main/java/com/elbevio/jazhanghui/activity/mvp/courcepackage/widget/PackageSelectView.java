/*
 * A filter bar with up to four fixed entries (term, difficulty, time and site) in a list view,
 * plus a separate filter button. Callers set the show flags and then call initSelectItemView,
 * which rebuilds the list and sets all visibility; the setters alone change nothing on screen.
 * Taps on list entries are mapped back to the four fixed beans and sent to
 * OnSelectItemClickListener. The filter button's click is throttled, and its long-click goes to
 * OnFliterLongClickListener.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.SelectItemBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PackageSelectView extends ConstraintLayout implements BaseQuickAdapter.OnItemClickListener {

    private SelectItemListView selectItemListView;
    private SelectItemView otherSelectItem;
    private OnSelectItemClickListener onSelectItemClickListener;
    /**
     * initView hands this field to the list view while it is still null. initSelectItemView
     * creates and fills it.
     */
    private List<SelectItemBean> selectListData;

    /**
     * The four beans, with ids "1" to "4", are built once, and the same instances are reused by
     * every rebuild and by onItemClick.
     */
    private SelectItemBean termSelectItem;
    private SelectItemBean diffSelectItem;
    private SelectItemBean timeSelectItem;
    private SelectItemBean siteSelectItem;

    /**
     * All flags default to true and are read only by initSelectItemView and
     * initOtherSelectItemView.
     */
    protected boolean showTermItem = true;
    protected boolean showDiffItem = true;
    protected boolean showTimeItem = true;
    protected boolean showSiteItem = true;
    protected boolean showOtherItem = true;

    private OnFliterLongClickListener mOnFliterLongClickListener;

    public PackageSelectView(Context context) {
        this(context, null);
    }

    public PackageSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PackageSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        if (getContext() == null) {
            return;
        }
        // The beans are created before anything can be clicked, so onItemClick always has them to
        // compare against.
        initSelectItemData();
        View.inflate(getContext(), R.layout.course_package_select_layout, this);
        selectItemListView = findViewById(R.id.item_list);
        selectItemListView.setItemSize(4);
        selectItemListView.setSelectItemBeanList(selectListData);
        selectItemListView.setOnItemClickListener(this);
        otherSelectItem = findViewById(R.id.btn_screen);
        otherSelectItem.setItemName(getResources().getString(R.string.hk_filter));
        otherSelectItem.setImage(R.mipmap.xesapp_ic_home_filter_icon);
        otherSelectItem.setItemNameColor(R.color.COLOR_333333);
        // The button starts hidden until initOtherSelectItemView decides its visibility.
        otherSelectItem.setVisibility(GONE);
        // The first click is handled and further clicks within one second are dropped.
        RxView.clicks(otherSelectItem).throttleFirst(1, TimeUnit.SECONDS).subscribe(x -> {
            if (onSelectItemClickListener != null) {
                onSelectItemClickListener.onOtherItemClick();
            }
        });
        otherSelectItem.setOnLongClickListener(view -> {
            if (mOnFliterLongClickListener != null) {
                mOnFliterLongClickListener.onFliterLongClicked();
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        });
    }

    private void initSelectItemData() {
        termSelectItem = new SelectItemBean("1",
                getContext().getResources().getString(R.string.select_item_1));
        diffSelectItem = new SelectItemBean("2",
                getContext().getResources().getString(R.string.select_course_best_star));
        timeSelectItem = new SelectItemBean("3",
                getContext().getResources().getString(R.string.select_item_3));
        siteSelectItem = new SelectItemBean("4",
                getContext().getResources().getString(R.string.select_item_2));
    }


    /**
     * The list is rebuilt in the fixed order term, difficulty, time, site, leaving out disabled
     * entries, and the same list instance is reused. For example, with showDiffItem false the list
     * is [term, time, site].
     */
    public void initSelectItemView() {
        if (selectListData == null) {
            selectListData = new ArrayList<>();
        } else {
            selectListData.clear();
        }
        if (showTermItem) {
            selectListData.add(termSelectItem);
        }
        if (showDiffItem) {
            selectListData.add(diffSelectItem);
        }
        if (showTimeItem) {
            selectListData.add(timeSelectItem);
        }
        if (showSiteItem) {
            selectListData.add(siteSelectItem);
        }
        if (selectItemListView != null) {
            selectItemListView.setSelectItemBeanList(selectListData);
            // An empty list hides the list view. The whole bar is hidden only when the filter
            // button is off too.
            if (selectListData == null || selectListData.isEmpty()) {
                selectItemListView.setVisibility(GONE);
                if (!showOtherItem) {
                    setVisibility(GONE);
                }
            } else {
                selectItemListView.setVisibility(VISIBLE);
                setVisibility(VISIBLE);
            }
        }
        // This runs last, so when showOtherItem is true it makes the bar visible again after an
        // empty list.
        initOtherSelectItemView();
    }

    public void initOtherSelectItemView() {
        // The filter button has three outcomes. If showOtherItem is true, the bar and button are
        // shown. If it is false and all four items are off, the button is GONE. If it is false and
        // some items are on, the button is INVISIBLE and keeps its space.
        if (showOtherItem) {
            setVisibility(VISIBLE);
            otherSelectItem.setVisibility(VISIBLE);
        } else if (!showTermItem && !showDiffItem
                && !showTimeItem && !showSiteItem) {
            otherSelectItem.setVisibility(GONE);
        } else {
            otherSelectItem.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Out-of-range positions and an empty list are ignored.
        if (selectListData == null || selectListData.isEmpty() || position < 0 || position >= selectListData.size()) {
            return;
        }
        if (onSelectItemClickListener == null) {
            return;
        }
        // The list holds the fixed bean instances, so a position maps back to its filter kind
        // whatever is hidden. For example, with term hidden, position 0 is diffSelectItem and
        // calls onDiffItemClick.
        if (termSelectItem.equals(selectListData.get(position))) {
            onSelectItemClickListener.onTermItemClick();
        } else if (diffSelectItem.equals(selectListData.get(position))) {
            onSelectItemClickListener.onDiffItemClick();
        } else if (timeSelectItem.equals(selectListData.get(position))) {
            onSelectItemClickListener.onTimeItemClick();
        } else if (siteSelectItem.equals(selectListData.get(position))) {
            onSelectItemClickListener.onSiteItemClick();
        }
    }

    /**
     * Call initSelectItemView after changing any show flag to apply it.
     */
    public void setShowTermItem(boolean showTermItem) {
        this.showTermItem = showTermItem;
    }

    public void setShowDiffItem(boolean showDiffItem) {
        this.showDiffItem = showDiffItem;
    }

    public void setShowTimeItem(boolean showTimeItem) {
        this.showTimeItem = showTimeItem;
    }

    public void setShowSiteItem(boolean showSiteItem) {
        this.showSiteItem = showSiteItem;
    }

    public SelectItemListView getSelectItemListView() {
        return selectItemListView;
    }

    public SelectItemBean getTermSelectItem() {
        return termSelectItem;
    }

    public SelectItemBean getDiffSelectItem() {
        return diffSelectItem;
    }

    public SelectItemBean getTimeSelectItem() {
        return timeSelectItem;
    }

    public SelectItemBean getSiteSelectItem() {
        return siteSelectItem;
    }

    public SelectItemView getOtherSelectItem() {
        return otherSelectItem;
    }

    public void setOnSelectItemClickListener(OnSelectItemClickListener onSelectItemClickListener) {
        this.onSelectItemClickListener = onSelectItemClickListener;
    }

    public void setShowOtherItem(boolean showOtherItem) {
        this.showOtherItem = showOtherItem;
    }

    public void setOnFliterLongClickListener(OnFliterLongClickListener mOnFliterLongClickListener) {
        this.mOnFliterLongClickListener = mOnFliterLongClickListener;
    }

    public interface OnSelectItemClickListener {
        void onTermItemClick();

        void onDiffItemClick();

        void onTimeItemClick();

        void onSiteItemClick();

        void onOtherItemClick();
    }

    public interface OnFliterLongClickListener {
        void onFliterLongClicked();
    }
}
