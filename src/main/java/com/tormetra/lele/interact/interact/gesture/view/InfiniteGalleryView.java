/*
 * Looping image gallery. setItems copies the given ImageViews three times into one horizontal row
 * and, after layout, scrolls to the start of the middle copy. When a touch ends, the gallery snaps
 * to the nearest slot. 300 ms later, if that slot lies in the first or last copy, it jumps by one
 * copy's width into the middle copy, so the user never reaches either end. Children are scaled by
 * their distance from the center during any scroll.
 */
package com.tormetra.lele.interact.interact.gesture.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

public class InfiniteGalleryView extends HorizontalScrollView {

    private LinearLayout container;
    private int itemWidth;
    private int itemMargin;
    private int dataSize;
    private int totalCount;

    public InfiniteGalleryView(Context context) {
        super(context);
        init();
    }

    public InfiniteGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // The margin is a fixed 20dp on both sides of each item.
        itemMargin = dp2px(20);
    }

    /**
     * 设置数据，自动生成三倍数据
     */
    public void setItems(List<View> views) {
        // Old children are dropped, and dataSize is replaced by the new list size.
        container.removeAllViews();
        dataSize = views.size();
        totalCount = dataSize * 3;

        // 复制3倍数据用于无限滚动
        for (int i = 0; i < 3; i++) {
            for (View v : views) {
                // Each original must be an ImageView with LinearLayout.LayoutParams. Every copy of
                // one original shares its drawable and its LayoutParams object.
                addItemInternal(cloneView(v));
            }
        }

        post(() -> {
            // 滚动到中间那一组数据开始处
            View firstItem = container.getChildAt(0);
            // An empty list leaves no child, so itemWidth keeps its previous value.
            if (firstItem == null) {
                return;
            }
            // For example, with an item 300 wide and a margin of 40px, the slot is 380. With 4
            // items, the view starts at 1520, which is slot 4, the first item of the middle copy.
            itemWidth = firstItem.getWidth() + itemMargin * 2;
            scrollTo(itemWidth * dataSize, 0);
        });
    }

    private void addItemInternal(View view) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(itemMargin, 0, itemMargin, 0);
        container.addView(view, params);
    }

    private View cloneView(View original) {
        // 这里可使用工厂深拷贝，简化起见直接复用 ImageView 的 drawable
        ImageView copy = new ImageView(getContext());
        copy.setImageDrawable(((ImageView) original).getDrawable());
        copy.setScaleType(ImageView.ScaleType.CENTER_CROP);
        copy.setLayoutParams(original.getLayoutParams());
        return copy;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            post(this::autoCenter);
        }
        return super.onTouchEvent(ev);
    }

    private void autoCenter() {
        // Snapping is skipped until setItems has measured a slot.
        if (itemWidth == 0) {
            return;
        }
        int scrollX = getScrollX();
        // For example, scrollX 900 with a slot of 380 gives 2.37, which rounds to slot 2 and a
        // target of 760.
        int index = Math.round((float) scrollX / itemWidth);
        int scrollTo = index * itemWidth;
        smoothScrollTo(scrollTo, 0);

        // 动画完成后检测是否需要转场
        adjustIfNeeded(scrollTo);
    }

    private void adjustIfNeeded(int scrollX) {
        // The check uses the snap target, not the current position. For example, with 4 items and
        // a slot of 380, a target of 760 (slot 2) jumps to 2280 (slot 6), the same image in the
        // middle copy. A target of 3420 (slot 9) jumps back to 1900 (slot 5).
        postDelayed(() -> {
            if (scrollX / itemWidth < dataSize) {
                // 前一组，跳到中间组
                scrollTo(scrollX + itemWidth * dataSize, 0);
            } else if (scrollX / itemWidth >= dataSize * 2) {
                // 后一组，跳回中间
                scrollTo(scrollX - itemWidth * dataSize, 0);
            }
        }, 300); // 动画 duration 时间
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // 位移过程中缩放
        int center = l + getWidth() / 2;
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            int childCenter = child.getLeft() + child.getWidth() / 2;
            float distance = Math.abs(center - childCenter);
            // This uses the same falloff as the centered gallery, with a floor of 0.75, but alpha
            // is left unchanged.
            float scale = Math.max(0.75f, 1f - distance / getWidth());
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    private int dp2px(int dp) {
        // The result is truncated toward zero.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }
}
