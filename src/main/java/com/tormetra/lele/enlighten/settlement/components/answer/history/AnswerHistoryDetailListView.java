/*
 * Shows graded answer pages as a horizontal scrolling row, backed by a RecyclerView with a
 * CenterItemDecoration and an AnswerPagerAdapter. Every change to the list goes through
 * updateData. It numbers the pages from 1 and passes a fresh copy to the adapter. Page taps come
 * in through the adapter's listener and are forwarded to the caller's OnActionListener.
 */
package com.tormetra.lele.enlighten.settlement.components.answer.history;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.enlighten.init.logics.model.GradedSettlementEntity;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

import java.util.ArrayList;
import java.util.List;

public class AnswerHistoryDetailListView extends ConstraintLayout {
    private RecyclerView recyclerView;
    private AnswerPagerAdapter adapter;
    /**
     * The list that addItem, removeItem and clearData edit. Each updateData call replaces it with
     * a new copy, so the list a caller passes in is never kept here.
     */
    private List<GradedSettlementEntity.PageListDTO> data = new ArrayList<>();
    private OnActionListener actionListener;

    public AnswerHistoryDetailListView(Context context) {
        super(context);
        init(context);
    }

    public AnswerHistoryDetailListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnswerHistoryDetailListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.lele_settlement_answer_history_view, this, true);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // 设置间距
        float spacingPercentage = AppGlobal.getInstance().isPhoneDevice() ? 0.0322f : 0.0947f;
        recyclerView.addItemDecoration(new CenterItemDecoration(context, spacingPercentage));
        // 布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new AnswerPagerAdapter(data);
        // The adapter's listener is set once, here, and reads actionListener only when a tap
        // happens, so setActionListener can be called or changed at any time.
        adapter.setListener((item, showAnalysis) -> {
            if (actionListener != null) {
                actionListener.onButtonClick(item, showAnalysis);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    public void updateData(List<GradedSettlementEntity.PageListDTO> data) {
        updateData(data, true);
    }

    public void updateData(List<GradedSettlementEntity.PageListDTO> data, boolean needAnimate) {
        // The numbers are written into the caller's own items, starting at 1 in list order. For
        // example, three pages get 1, 2 and 3, and after the first is removed the other two become
        // 1 and 2.
        for (int i = 0; i < data.size(); i++) {
            GradedSettlementEntity.PageListDTO item = data.get(i);
            item.index = i + 1;
        }
        this.data = new ArrayList<>(data);
        adapter.updateData(data);
    }

    public void addItem(GradedSettlementEntity.PageListDTO item) {
        this.data.add(item);
        updateData(this.data);
    }

    public void removeItem(int position) {
        // An out-of-range position does nothing.
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            updateData(this.data);
        }
    }

    public void clearData() {
        this.data.clear();
        updateData(this.data);
    }

    public List<GradedSettlementEntity.PageListDTO> getData() {
        return new ArrayList<>(this.data);
    }

    /**
     * Only the layout manager is swapped; the item decoration added in init stays attached.
     */
    public void setOrientation(boolean isHorizontal) {
        if (isHorizontal) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        }
    }

    public void setActionListener(OnActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After the view is detached and attached again, taps reach nobody until setActionListener
        // is called again.
        if (this.actionListener != null) {
            this.actionListener = null;
        }
    }

    public interface OnActionListener {
        void onButtonClick(GradedSettlementEntity.PageListDTO item, boolean videoAnalysis);
    }
}
