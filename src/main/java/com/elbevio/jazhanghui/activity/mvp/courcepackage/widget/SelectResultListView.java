/*
 * Shows the selected child beans in a horizontally scrolling strip. The list handed to
 * setResultList is kept by reference. Tapping an entry clears its select flag, removes it from
 * that same list, refreshes the adapter and passes the shortened list to OnResultChangeListener.
 * The caller's own list therefore shrinks as well.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.cloudlearning.bcmpt.utils.DisplayUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter.SelectResultAdapter;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.MultipleItemParentBean;
import com.garrora.xes.app.common.ktx.widget.SpaceItemDecoration;

import java.util.List;

/**
 * @desc : 选中的item集合
 */

public class SelectResultListView<T extends MultipleItemParentBean.MultipleItemChildBean> extends ConstraintLayout {

    private RecyclerView selectResult;
    private SelectResultAdapter<T> selectResultAdapter;
    /**
     * Holds the object the caller passed to setResultList, not a copy; it is null until that call.
     */
    private List<T> resultList;
    private OnResultChangeListener<T> onResultChangeListener;
    private OnDeleteListener onDeleteListener;

    public SelectResultListView(Context context) {
        this(context, null);
    }

    public SelectResultListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectResultListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        if (getContext() == null) {
            return;
        }
        inflate(getContext(), R.layout.select_result_layout, this);
        selectResult = this.findViewById(R.id.result_list);

        if (selectResultAdapter == null) {
            // resultList is still null at this point; the real data arrives through setNewData in
            // setResultList.
            selectResultAdapter = new SelectResultAdapter<>(resultList);
            selectResultAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The bounds check ignores clicks whose position no longer fits the list, for
                // example position 3 when only 3 items remain.
                if (resultList != null && (position >= 0 && position < resultList.size())) {
                    // The flag is cleared before removal so the bean itself no longer reads as
                    // selected once it leaves the list.
                    resultList.get(position).setSelect(false);
                    resultList.remove(position);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    if (onResultChangeListener != null) {
                        onResultChangeListener.onResultChange(resultList);
                    }
                }

            });
            selectResult.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            // The gap between entries is 10, converted to pixels for this context by sp2px.
            selectResult.addItemDecoration(new SpaceItemDecoration(DisplayUtil.sp2px(getContext(), 10)));
            selectResult.setAdapter(selectResultAdapter);
        }
    }

    public void setResultList(List<T> results) {

        this.resultList = results;
        if (selectResultAdapter != null) {
            selectResultAdapter.setNewData(results);
        }

        // Scrolls to the last entry so the newest addition is in view; with 4 items it scrolls to
        // index 3, and an empty or null list skips the scroll.
        if (selectResult != null && results != null && results.size() >= 1) {
            selectResult.scrollToPosition(results.size() - 1);
        }
    }

    public void setOnResultChangeListener(OnResultChangeListener<T> onResultChangeListener) {
        this.onResultChangeListener = onResultChangeListener;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public void notifyDataSetChanged() {
        if (selectResultAdapter != null) {
            selectResultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives the list after an in-place removal; SiteView uses it to resync its choice list.
     */
    public interface OnResultChangeListener<T> {
        void onResultChange(List<T> resultList);
    }

    public interface OnDeleteListener {
        void onDelete(String itemId);
    }


}
