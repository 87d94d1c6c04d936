/*
 * Horizontal gallery that snaps items to the center. addItem puts views into an inner horizontal
 * row. Once the first item has been laid out, its width plus both margins becomes the slot width
 * used by every snap and every switchToItem. Each scroll rescales and fades the children by their
 * distance from the view center, and the item at the target index is hidden. reset clears the slot
 * width and the entry flag, so the next addItem measures again and replays the entry slide.
 */
package com.tormetra.lele.interact.interact.gesture.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.tormetra.lele.interact.interact.gesture.GestureLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 通用型 CenterGallery ，支持任意 View + 居中动画 + 渐隐渐变
 */
public class CenterGalleryView extends HorizontalScrollView {


    private LinearLayout container;
    private int itemWidth;
    private int itemMargin;
    private boolean firstLayout = true;

    public CenterGalleryView(Context context) {
        super(context);
        init();
    }

    public CenterGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        // The margin is 5dp on phones and 10dp otherwise, applied on both sides of each item.
        itemMargin = dp2px(AppGlobal.getInstance().isPhoneDevice() ? 5 : 10);

        // This is posted because the width and height are still 0 before layout. For example, with
        // a width of 1000, height 200 and margin 10, the padding is 390. An item 200 wide then
        // starts at 400 and its center sits at 500, the middle of the view.
        post(() -> {
            int paddingH = getWidth() / 2 - itemMargin - getHeight() / 2;
            container.setPadding(paddingH, 0, paddingH, 0);
        });
    }

    // 外部添加 item
    public void addItem(View view) {
        // The view must already carry LinearLayout.LayoutParams. Otherwise the cast throws, and
        // null params make setMargins throw.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(itemMargin, 0, itemMargin, 0);
        container.addView(view, params);

        // addView 后测量宽度
        view.post(() -> {
            MethodAgent.onViewClicked(view);
            GestureLog.logD("CenterGalleryView","addItem view.getWidth() = "+view.getWidth());
            // Only the first measured item sets the slot width, so all items are treated as
            // equally wide. For example, a width of 200 plus 2 × 10 margin gives 220.
            if (itemWidth == 0) {
                itemWidth = view.getWidth() + itemMargin * 2;
                startEnterAnimation();
            }
        });
    }

    private void startEnterAnimation() {
        // The slide plays once until reset sets firstLayout back to true.
        if (!firstLayout) return;
        // The view jumps 40dp right, then after 60 ms smooth-scrolls back to 0, so the row slides
        // in and item 0 is hidden.
        scrollTo(dp2px(40), 0);     // 初始右边
        postDelayed(() -> {
            handleSmoothScroll(0, 0, 0);
        }, 60);
        firstLayout = false;
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The snap is posted so it runs after the scroll view has handled the release.
        if (ev.getAction() == MotionEvent.ACTION_UP) post(this::autoCenter);
        return super.onTouchEvent(ev);
    }

    private void autoCenter() {
        // The nearest slot is found by rounding. For example, scrollX 330 with a slot of 220 gives
        // 1.5, which rounds to index 2 and a target of 440.
        int index = Math.round((float)getScrollX()/itemWidth);
        int scrollTo = index * itemWidth;
        handleSmoothScroll(scrollTo, 0, index);
    }

    /**
     * 程序动态滚动
     */
    public void switchToItem(int index) {
        GestureLog.logD("CenterGalleryView","switchToItem index = "+index+" , itemWidth = "+itemWidth+" , childCount = "+container.getChildCount());
        // Calls are ignored until an item has been measured or while the row is empty. The index
        // is not range-checked here.
        if (itemWidth == 0 || container.getChildCount() == 0) return;
        int scrollTo = index * itemWidth;
        handleSmoothScroll(scrollTo, 0, index);
    }

    /**
     * 平滑滚动处理
     */
    private void handleSmoothScroll(int scrollTo, int i, int index) {
        smoothScrollTo(scrollTo, i);
        // The selected child is made INVISIBLE rather than GONE, so it keeps its space and the
        // slot positions do not shift.
        for (int i1 = 0; i1 < container.getChildCount(); i1++) {
            if (i1 == index){
                container.getChildAt(i1).setVisibility(View.INVISIBLE);
            } else {
                container.getChildAt(i1).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int center = l + getWidth() / 2;
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            int childCenter = child.getLeft() + child.getWidth() / 2;
            float distance = Math.abs(center - childCenter);
            // The scale falls from 1 at the center to a floor of 0.75, and alpha is 0.25 lower.
            // For example, with a width of 1000 and a distance of 100, the scale is 0.9 and alpha
            // is 0.65.
            float scale = Math.max(0.75f, 1f - distance / getWidth());
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(scale - 0.25f);
        }
    }

    private int dp2px(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public void clearItemViews() {
        // This does not clear the slot width; call reset as well before adding items of a
        // different width.
        container.removeAllViews();
    }

    public void reset() {
        itemWidth = 0;
        firstLayout = true;
    }
}
