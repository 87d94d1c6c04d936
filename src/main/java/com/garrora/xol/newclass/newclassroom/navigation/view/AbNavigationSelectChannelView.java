/*
 * A horizontal row for picking a line: the constructor inflates the subclass's layout into this
 * frame and takes the RecyclerView the subclass finds in that layout. It then gives the list a
 * left-to-right linear layout manager and calls initView. The rows appear only once setAdapter
 * hands over an adapter.
 */
package com.garrora.xol.newclass.newclassroom.navigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.newclass.newclassroom.navigation.adapter.AbLineRecyclerAdapter;

/**
 * The more-settings panel's line picker (线路一、线路二): a row of the lines its adapter lists. The device's
 * subclass gives the layout and its list.
 */
public abstract class AbNavigationSelectChannelView extends FrameLayout {
    protected RecyclerView mRecyclerView;

    public AbNavigationSelectChannelView(Context context) {
        this(context, null);
    }

    public AbNavigationSelectChannelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbNavigationSelectChannelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getLayoutId and getRecyclerView run inside the super constructor chain, before a
        // subclass's own field initialisers, so they must not read the subclass's fields.
        View root = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        mRecyclerView = getRecyclerView(root);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        initView(root);
    }

    protected abstract int getLayoutId();

    protected abstract RecyclerView getRecyclerView(View root);

    protected void initView(View root) {
    }

    public void setAdapter(AbLineRecyclerAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }
}
