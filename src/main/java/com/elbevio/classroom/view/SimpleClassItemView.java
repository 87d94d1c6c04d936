/*
 * Shows a vertical list of simple class items with an optional height cap, backed by one adapter
 * that every constructor creates. setData swaps the list and remeasures, and the other setters
 * pass click handling, item background and margins on to the adapter. onMeasure applies the cap.
 */
package com.elbevio.classroom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.classroom.R;
import com.elbevio.classroom.view.adapter.NewClassItemSimpleAdapter;
import com.elbevio.classroom.view.inter.IItemSimple;
import com.elbevio.classroom.view.model.ClassSimpleChildModel;

import java.util.List;

/**
 * 单班级 简单的选择
 */
public class SimpleClassItemView extends RecyclerView {

    private NewClassItemSimpleAdapter newClassItemSimpleAdapter;
    private IItemSimple iItemSimple;
    private int mMaxHeight;

    public SimpleClassItemView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SimpleClassItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The one-argument constructor skips this step, so there the cap stays 0 until
        // setMaxHeight is called.
        initAttrs(context, attrs);
        init(context);
    }

    public SimpleClassItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        init(context);
    }

    private void init(Context context) {

        this.setLayoutManager(new LinearLayoutManager(context));
        newClassItemSimpleAdapter = new NewClassItemSimpleAdapter(getContext());
        this.setAdapter(newClassItemSimpleAdapter);
        newClassItemSimpleAdapter.notifyDataSetChanged();
    }

    private void initAttrs(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SimpleClassItemView);
        // getLayoutDimension also accepts match_parent or wrap_content and returns -1 or -2 for
        // them. Those values, like the default 0 for an absent attribute, leave the list uncapped.
        mMaxHeight = typedArray.getLayoutDimension(R.styleable.SimpleClassItemView_maxHeight, 0);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // A positive cap replaces the parent's height spec with AT_MOST. With a cap of 600 px, 900
        // px of content is limited to 600 and scrolls, while 400 px of content stays 400.
        final int heightMeasureSpec = 0 < mMaxHeight ? MeasureSpec.makeMeasureSpec(mMaxHeight,  MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, heightMeasureSpec);
    }

    public void setMaxHeight(int maxHeight) {
        // No relayout is requested, so the new cap takes effect at the next measure pass.
        this.mMaxHeight = maxHeight;
    }

    //*********************非事件 ************************

    public void setData(List<ClassSimpleChildModel> list) {
        if (newClassItemSimpleAdapter != null) {
            newClassItemSimpleAdapter.setList(list);
            newClassItemSimpleAdapter.notifyDataSetChanged();
            // requestLayout makes the new item count get measured again against the cap.
            requestLayout();
        }
    }

    public void setItemSimple(IItemSimple iItemSimple) {
        this.iItemSimple = iItemSimple;
        if (newClassItemSimpleAdapter != null) {
            // The method reference is evaluated at once, so a null iItemSimple throws
            // NullPointerException here.
            newClassItemSimpleAdapter.setItemSimple(iItemSimple::click);
        }
    }

    public void setItemBackgroundResource(@DrawableRes int resId) {
        // Every constructor creates the adapter, so it is never null here.
        newClassItemSimpleAdapter.setItemBackgroundResource(resId);
    }

    public void setItemMargin(int left, int top, int right, int bottom) {
        newClassItemSimpleAdapter.setItemMargin(left, top, right, bottom);
    }
}
