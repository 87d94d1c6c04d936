/*
 * Hosts a horizontal strip of icons. Construction inflates the shared icon-group layout and binds
 * its RecyclerView to a LiveIconListAdapter with a horizontal LinearLayoutManager. Taps on an item
 * are forwarded to an optional OnIconListClickListener. The icons arrive later through
 * setIconList, which stores the list and hands it to the adapter. The class matches RightTopLayout
 * except for the orientation it passes to the layout manager and the adapter.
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

public class RightBottomLayout extends LinearLayout {
    public RightBottomLayout(Context context) {
        this(context, null);
    }

    public RightBottomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so initView runs once per instance whichever
     * constructor the inflater picks.
     */
    public RightBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private int dividerHeight;

    private void initView() {
        // Without a context nothing is inflated and iconListAdapter stays null, a case that
        // setIconList checks for.
        if (getContext() == null) {
            return;
        }

        View.inflate(getContext(), R.layout.live_icon_group_layout, this);
        RecyclerView iconListView = (RecyclerView) findViewById(R.id.iconListView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        iconListView.setLayoutManager(layoutManager);
        // During construction the iconList field is still null, so the adapter starts empty and
        // only gets rows once setIconList calls setNewData.
        iconListAdapter = new LiveIconListAdapter(iconList);
        // 0: horizontal
        iconListAdapter.setOrientation(0);
        iconListView.setAdapter(iconListAdapter);
        // The outer listener is read at tap time, not captured here, so setIconListClickListener
        // may be called at any point; taps on a null item or with no listener set do nothing.
        iconListAdapter.setOnIconItemClickListener(iconListCorner -> {
            if (iconListCorner != null) {
                if(iconListClickListener!=null){
                    iconListClickListener.onIconListClick(iconListCorner);
                }
            }
        });

    }

    private int dp2px(Resources resources, float dp) {
        final float scale = resources.getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private LiveIconListAdapter iconListAdapter;

    private List<IconListBean.IconListCorner> iconList;

    /**
     * The list is kept in the field in every case and pushed to the adapter only when inflation
     * created one; passing the same list again just refreshes the adapter.
     */
    public void setIconList(List<IconListBean.IconListCorner> iconList) {
        this.iconList = iconList;
        if(iconListAdapter!=null){
            iconListAdapter.setNewData(iconList);
        }
    }

    private OnIconListClickListener iconListClickListener;

    public void setIconListClickListener(OnIconListClickListener iconListClickListener) {
        this.iconListClickListener = iconListClickListener;
    }

    /**
     * Receives the tapped item, which the click wiring above guarantees is non-null.
     */
    public interface OnIconListClickListener {
        void onIconListClick(IconListBean.IconListCorner iconListCorner);
    }

}
