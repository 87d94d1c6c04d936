/*
 * A horizontal icon strip: a LinearLayout that inflates live_icon_group_layout and binds a
 * LiveIconListAdapter to its RecyclerView, which it lays out horizontally. Data reaches the
 * adapter only through setIconList, which hands the list to setNewData. Taps on items go to the
 * listener registered with setIconListClickListener.
 */
package com.elbevio.jazhanghui.activity.mvp.live.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.live.model.IconListBean;
import com.elbevio.jazhanghui.activity.mvp.live.view.dialog.adapter.LiveIconListAdapter;

import java.util.List;

/** 左侧下方区域，横向图标列表
 *
 */
public class LeftBottomLayout extends LinearLayout
{

    private List<IconListBean.IconListCorner> iconList;
    private LiveIconListAdapter iconListAdapter;
    private int dividerHeight;
    private OnIconListClickListener iconListClickListener;


    public LeftBottomLayout(Context context) {
        this(context, null);
    }

    public LeftBottomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Returns early when there is no context, which leaves iconListAdapter null; setIconList
     * checks for that case.
     */
    private void initView() {
        if (getContext() == null) return;
        inflate(getContext(), R.layout.live_icon_group_layout, this);
        RecyclerView iconListView = findViewById(R.id.iconListView);
        LinearLayoutManager iconListLinearLayoutManager = new LinearLayoutManager(getContext());
        iconListLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        iconListView.setLayoutManager(iconListLinearLayoutManager);

        // iconList is still null here because the constructor runs before any setter, so the
        // adapter starts empty until setIconList supplies data.
        iconListAdapter = new LiveIconListAdapter(iconList);
        iconListAdapter.setOrientation(RecyclerView.HORIZONTAL);
        iconListView.setAdapter(iconListAdapter);

        // The lambda reads iconListClickListener when a click happens, not when it is created, so
        // a listener set after construction still receives clicks. A null item or a missing
        // listener makes the click do nothing.
        iconListAdapter.setOnIconItemClickListener(object -> {
            if (object != null && iconListClickListener != null) {
                iconListClickListener.onIconListClick(object);
            }
        });
    }

    private int dp2px(Resources resources, float dp) {
        final float scale = resources.getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public void setIconList(List<IconListBean.IconListCorner> iconList) {
        this.iconList = iconList;
        // The list is kept in the field even when there is no adapter, but it is then never shown.
        if (iconListAdapter != null) {
            iconListAdapter.setNewData(iconList);
        }
    }

    public void setIconListClickListener(OnIconListClickListener iconListClickListener) {
        this.iconListClickListener = iconListClickListener;
    }


    public interface OnIconListClickListener {
        void onIconListClick(IconListBean.IconListCorner object);
    }
}
