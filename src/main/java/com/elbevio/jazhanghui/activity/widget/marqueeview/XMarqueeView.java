/*
 * ViewFlipper that cycles through pages of adapter-supplied items. A page is either a single item
 * view or a vertical LinearLayout of itemCount items with separator lines between them. setAdapter
 * registers this view as the adapter's change listener and builds every page in setData. It also
 * records each bound view so that onChanged can rebind them in place without rebuilding.
 * setItemCount, setSingleLine and setFlippingLessCount only change fields, so they take effect at
 * the next setAdapter.
 */
package com.elbevio.jazhanghui.activity.widget.marqueeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.garrora.xes.plugin.classgroup.utils.DensityUtil;
import com.elbevio.jazhanghui.activity.R;

import java.util.ArrayList;
import java.util.List;

public class XMarqueeView extends ViewFlipper implements XMarqueeViewAdapter.OnDataChangedListener {
    private XMarqueeViewAdapter mMarqueeViewAdapter;
    private boolean isSetAnimDuration = false;  //是否设置动画时间
    private boolean isSingleLine = true;   //是否单行滚动
    private int interval = 3000;    //动画间隔
    private int animDuration = 1000;   //动画时长
    private int textSize = 14;
    private int textColor = Color.parseColor("#888888");
    /**
     * Items per page. It must be positive, because setData divides by it.
     */
    private int itemCount = 1;
    private boolean isFlippingLessCount = true; //为true时总是滚动；为false时条目数超过每页显示数量才滚动

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * One entry per bound item view, holding its parent and position, so onChanged can rebind
     * without recreating views.
     */
    private List<Marquee> mTempMarquees = new ArrayList<>();

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.XMarqueeView,
                defStyleAttr,
                0);
        if (null != typedArray) {
            isSetAnimDuration = typedArray.getBoolean(R.styleable.XMarqueeView_isSetAnimDuration, false);
            isSingleLine = typedArray.getBoolean(R.styleable.XMarqueeView_isSingleLine, true);
            isFlippingLessCount = typedArray.getBoolean(R.styleable.XMarqueeView_isFlippingLessCount, true);
            interval = typedArray.getInteger(R.styleable.XMarqueeView_marquee_interval, interval);
            animDuration = typedArray.getInteger(R.styleable.XMarqueeView_marquee_animDuration, animDuration);
            // The dimension arrives in pixels and is converted to sp; without the attribute,
            // textSize stays 14.
            if (typedArray.hasValue(R.styleable.XMarqueeView_marquee_textSize)) {
                textSize = (int) typedArray.getDimension(R.styleable.XMarqueeView_marquee_textSize, textSize);
                textSize = DensityUtil.px2sp(textSize);
            }
            textColor = typedArray.getColor(R.styleable.XMarqueeView_marquee_textColor, textColor);
            itemCount = typedArray.getInt(R.styleable.XMarqueeView_marquee_count, itemCount);
            typedArray.recycle();
        }
        // Overrides the isSingleLine attribute. For example, a count of 2 forces the multi-item
        // page layout.
        isSingleLine = itemCount == 1;
        Animation animIn = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in);
        Animation animOut = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_out);
        // Without this flag, animDuration is ignored and the durations come from the anim
        // resources.
        if (isSetAnimDuration) {
            animIn.setDuration(animDuration);
            animOut.setDuration(animDuration);
        }
        setInAnimation(animIn);
        setOutAnimation(animOut);
        setFlipInterval(interval);
        // Children that are GONE are skipped when measuring, so hidden pages don't size the
        // flipper.
        this.setMeasureAllChildren(false);
    }

    /**
     * Rejects null so that setData can use the adapter without checks. The listener is registered
     * before the pages are built.
     */
    public void setAdapter(XMarqueeViewAdapter adapter) {
        if (adapter == null) {
            throw new RuntimeException("adapter must not be null");
        }
        this.mMarqueeViewAdapter = adapter;
        adapter.setOnDataChangedListener(this);
        setData();
    }

    private void setData() {
        // Pages are rebuilt from scratch, and the old records are dropped so onChanged never
        // rebinds removed views.
        this.removeAllViews();
        mTempMarquees.clear();
        // This is ceiling division: 5 items with itemCount 2 give 3 pages, and 0 items give no
        // pages.
        int totalCount = mMarqueeViewAdapter.getItemCount() % itemCount == 0 ?
                mMarqueeViewAdapter.getItemCount() / itemCount :
                mMarqueeViewAdapter.getItemCount() / itemCount + 1;
        int p = 0;
        for (int i = 0; i < totalCount; i++) {
            // In single-line mode, each page is one view, and positions run 0, 1, 2 and so on in
            // page order.
            if (isSingleLine) {
                View view = mMarqueeViewAdapter.onCreateView(this);
                if (p < mMarqueeViewAdapter.getItemCount()) {
                    mMarqueeViewAdapter.onBindView(view, view, p);
                    mTempMarquees.add(new Marquee(view, view, p));
                }
                p++;
                this.addView(view);
            } else {
                LinearLayout layout = new LinearLayout(getContext());
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setGravity(Gravity.CENTER);
                layout.removeAllViews();
                for (int m = 0; m < itemCount; m++) {
                    View subView = mMarqueeViewAdapter.onCreateView(this);
                    layout.addView(subView);

                    // Positions wrap on the last page. With 5 items and 2 per page, the pages hold
                    // 0,1 / 2,3 / 4,0.
                    p = getRealPosition(m, p);
                    if (p < mMarqueeViewAdapter.getItemCount()) {
                        mMarqueeViewAdapter.onBindView(layout, subView, p);
                        mTempMarquees.add(new Marquee(layout, subView, p));
                    }
                    // Separators go only between items, so a page of itemCount items gets
                    // itemCount - 1 lines.
                    if (m != itemCount - 1) {
                        // 每条分隔线单独创建，同一个View不能添加两次
                        View rootLine = View.inflate(getContext(), R.layout.view_pt_detail_square_line, null);
                        layout.addView(rootLine);
                    }
                }
                this.addView(layout);
            }
        }

        // With isFlippingLessCount false, 2 items and itemCount 3, flipping is not started.
        if (isFlippingLessCount || mMarqueeViewAdapter.getItemCount() > itemCount) {
            this.startFlipping();
        }
    }

    /**
     * Does not rebuild the pages; call setAdapter again to apply it.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * Can override the value that init derived from itemCount, and is read only when setData runs.
     */
    public void setSingleLine(boolean singleLine) {
        isSingleLine = singleLine;
    }

    public void setFlippingLessCount(boolean flippingLessCount) {
        isFlippingLessCount = flippingLessCount;
    }

    /**
     * Returns 0 for the very first slot, or after the last item, which wraps around. Otherwise it
     * returns the next position. The trace for 5 items and 2 per page is (m0,p0)→0, then →1, →2,
     * →3, →4, and finally (m1,p4)→0.
     */
    private int getRealPosition(int itemPosition, int position) {
        if ((itemPosition == 0 && position == 0) || position == mMarqueeViewAdapter.getItemCount() - 1) {
            return 0;
        }

        return ++position;
    }

    /**
     * Only existing views are rebound to their recorded positions. The page count and positions
     * stay as built, so a change in item count needs setAdapter again.
     */
    @Override
    public void onChanged() {
        if (mTempMarquees != null && mTempMarquees.size() > 0) {
            for (Marquee marquee : mTempMarquees) {
                mMarqueeViewAdapter.onBindView(marquee.parent, marquee.view, marquee.position);
            }
        }
    }

    /**
     * Record of one bound view. For a multi-item page, parent is the page layout; in single-line
     * mode, parent and view are the same view.
     */
    class Marquee {
        public Marquee(View parent, View view, int position) {
            this.parent = parent;
            this.view = view;
            this.position = position;
        }

        View parent;
        View view;
        int position;

    }
}
