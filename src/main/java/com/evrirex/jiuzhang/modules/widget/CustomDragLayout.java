/*
 * Lays out its first child as a floating draggable view and stretches every other child over the
 * whole layout. A ViewDragHelper lets the first child be dragged within padding- and
 * margin-adjusted bounds. On release the child snaps to the left or right edge, and computeScroll
 * drives that settle animation. mViewLeft and mViewTop hold the spot where onLayout places the
 * child, so the drag callbacks, initPosition, updateViewPosition, resetViewPosition and
 * setDraggedMarginBottom all move the child through those two fields. Every layout pass and every
 * release reports the position to the registered listener.
 */
package com.evrirex.jiuzhang.modules.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.customview.widget.ViewDragHelper;

import com.evrirex.ubiqask.sdk.R;

public class CustomDragLayout extends ConstraintLayout {

    /**
     * When false, tryCaptureView refuses the child and onViewReleased returns early.
     */
    private boolean isDragEnable = true;
    /**
     * 当前视图拖拽的坐标（以控件左上角为原点）
     */
    private int mViewLeft = 0;
    private int mViewTop = 0;

    /**
     * 折叠后的位置
     */
    private int mLastLeft = -1;
    /**
     * A value of -1 in either field means no position is saved. updateViewPosition fills both, and
     * resetViewPosition restores them and sets them back to -1.
     */
    private int mLastTop = -1;

    /**
     * 可以拖动边距
     */
    private int mDraggedMarginTop = 0;
    /**
     * mDraggedMarginTop lowers the top clamp bound below the top padding. mDraggedMarginBottom
     * raises both the bottom clamp bound and the initial position.
     */
    private int mDraggedMarginBottom = 0;

    /**
     * Strips, in pixels, that isDraggingAllowed excludes from the child's hit area: mTouchSpaceTop
     * from its top edge and mTouchSpaceRight from its right edge.
     */
    private float mTouchSpaceTop = 0f;
    private float mTouchSpaceRight = 0f;

    private ViewDragHelper viewDragHelper;

  /**
   * Taken from the child on its first release and reused for every later snap; a later change in
   * the child's width does not update it.
   */
  private int childWidth = 0;

    private onPositionChangeListener mListener;

    /**
     * False until onLayout has given the child its default bottom-right spot or initPosition has
     * supplied one.
     */
    private boolean isInited = false;

    public CustomDragLayout(Context context) {
        this(context,null);
    }

    public CustomDragLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
        initViewDragHelper();
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // Dimensions are read as floats and truncated to whole pixels, including the two touch
            // spaces kept in float fields.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CustomDragView);
            mDraggedMarginTop = (int) ta.getDimension(R.styleable.CustomDragView_draggedMarginTop, 0);
            mDraggedMarginBottom = (int) ta.getDimension(R.styleable.CustomDragView_draggedMarginBottom, 0);

            mTouchSpaceTop = (int) ta.getDimension(R.styleable.CustomDragView_touchSpaceTop, 0);
            mTouchSpaceRight = (int) ta.getDimension(R.styleable.CustomDragView_touchSpaceRight, 0);
            ta.recycle();
        }
    }

    private void initViewDragHelper() {
        // A sensitivity of 1.0 keeps ViewDragHelper's default touch slop.
        viewDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            /**
             * 自动吸附布局边界
             * @param child
             * @param left
             * @param dx
             * @return
             */
            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps the child within the horizontal padding. For example, width 1080, child
                // 200 and no padding allow 0 to 880.
                final int leftBound = getPaddingLeft();
                final int rightBound = getWidth() - child.getWidth() - getPaddingRight();

                return Math.min(Math.max(left, leftBound), rightBound);
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // The top bound goes negative when mDraggedMarginTop exceeds the top padding. For
                // example, padding 0, top margin 20, height 1920, child 300 and bottom margin 100
                // allow -20 to 1520.
                final int topBound = getPaddingTop() - mDraggedMarginTop;
                final int bottomBound = getHeight() - child.getHeight()-getPaddingBottom()-mDraggedMarginBottom;

                return Math.min(Math.max(top, topBound), bottomBound);
            }

            // A positive range on an axis lets ViewDragHelper treat a move on that axis as passing
            // the touch slop.
            @Override
            public int getViewHorizontalDragRange(View child) {
                return getWidth()-child.getWidth();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return getHeight()-child.getHeight();
            }

            @Override
            public void onViewDragStateChanged(int state) {
                super.onViewDragStateChanged(state);
                // Kept for isMoving and setDragEnable.
                mDragState = state;
            }

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the first child can be captured, and only while dragging is enabled.
                return   isDragEnable && child == getChildAt(0);
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                if(!isDragEnable){
                    return;
                }
                mViewLeft = releasedChild.getLeft();
                mViewTop = releasedChild.getTop();
                if(childWidth ==0){
                    childWidth = releasedChild.getWidth();
                }
                // Compares the left edge with half the layout width minus half the child width.
                // For example, layout 1080 and child 200 give a threshold of 440, so a left of 500
                // settles at 880 and a left of 300 settles at 0.
                if (mViewLeft > getWidth()/2-childWidth/2) {
                    viewDragHelper.settleCapturedViewAt(getWidth()-childWidth, mViewTop);
                    // mViewLeft takes the target at once, before the settle animation ends, so the
                    // listener and the next layout see the final spot.
                    mViewLeft = getWidth()-childWidth;
                } else {
                    viewDragHelper.settleCapturedViewAt(0, mViewTop);
                    mViewLeft = 0;
                }
                onPositionChanged();
                invalidate();
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Once the helper starts a drag this returns true, and the rest of the gesture comes to
        // onTouchEvent.
        return viewDragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        viewDragHelper.processTouchEvent(event);
        // Every event goes to the helper. The layout claims an event only while a drag or settle
        // is under way and the touch falls inside the child minus the excluded strips.
        return isMoving() && isDraggingAllowed(event);
    }


    private boolean isDraggingAllowed(MotionEvent event) {
        // Bounds come from the child's current layout position, which is in this layout's
        // coordinates like event.getX and getY.
        int[] location = new int[2];
        View childView = getChildAt(0);
        location[0] = childView.getLeft();
        location[1] = childView.getTop();
        float left = location[0];
        float right = location[0] + childView.getWidth();
        float top = location[1];
        float bottom = location[1] + childView.getHeight();

        float eventX = event.getX();
        float eventY = event.getY();

        // For example, a child at 880,1520 sized 200x300 with mTouchSpaceTop 40 and
        // mTouchSpaceRight 30 accepts x from 880 to 1050 and y from 1560 to 1820.
        if(eventX >= left && eventX <= right - mTouchSpaceRight && eventY >= top +mTouchSpaceTop && eventY <= bottom) {
            return true;
        }
        return false;
    }
    private int mDragState = 0;
    private boolean isMoving() {
        // Idle is ViewDragHelper's only other state, so this is false only while idle.
        if (mDragState == ViewDragHelper.STATE_DRAGGING || mDragState == ViewDragHelper.STATE_SETTLING) {
            return true;
        } else {
            return false;
        }
    }

    private void onPositionChanged() {
        if (mListener != null) {
            mListener.onPositionChanged(mViewLeft, mViewTop);
        }
    }

    @Override
    public void computeScroll() {
        // Advances the settle started in onViewReleased and redraws until it ends. Passing true
        // defers the final state change to a later frame.
        if (viewDragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    public Pair<Integer, Integer> getCurrentPosition() {
        return new Pair<>(mViewLeft, mViewTop);
    }

    //记录初始布局位置
    public void initPosition(int left,int top) {
       // Setting isInited stops onLayout from replacing these with the bottom-right default. No
       // layout is requested here, so the new spot shows on the next layout pass.
       mViewLeft = left;
       mViewTop = top;
        isInited = true;
    }

    public boolean isDragEnable() {
        return isDragEnable;
    }

    /**
     * ConstraintLayout constraints are bypassed. Child 0 is placed at mViewLeft/mViewTop with its
     * measured size, and the others fill the layout.
     */
    @Override
    public void onLayout(boolean changed,int l,int t,int r,int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i ++) {
            // Child 0 is placed at the stored spot with its measured size; its constraints are not
            // used.
            if (i == 0) {
                View childView = getChildAt(0);
                if(isInited){
                    int childLeft = mViewLeft;
                    childView.layout(childLeft,mViewTop,
                            childLeft+childView.getMeasuredWidth(),
                            mViewTop+childView.getMeasuredHeight());
                }else{
                    // First pass: bottom-right corner, raised by mDraggedMarginBottom. For
                    // example, 1080x1920, child 200x300 and margin 100 give 880,1520. The right
                    // and bottom edges come from the layout size, not the child's size.
                    mViewLeft = getWidth()-childView.getMeasuredWidth();
                    mViewTop = getHeight()-childView.getMeasuredHeight()-mDraggedMarginBottom;
                    childView.layout(mViewLeft,mViewTop,
                            getWidth(),
                            getHeight()-mDraggedMarginBottom);
                    isInited = true;
                }
                // The listener is told the position on every layout pass, not only after drags.
                onPositionChanged();
            } else {
                // Other children fill the whole layout; r - l and b - t turn the parent bounds
                // into a size.
                getChildAt(i).layout(0, 0, r - l, b - t);
            }
        }
    }

    /**
     * 重置隐藏前的位置
     */
    public void resetViewPosition() {
        // Restores only a position that updateViewPosition saved. Clearing the saved values lets
        // the next updateViewPosition save a fresh one.
        if (mLastLeft != -1 && mLastTop != -1) {
            mViewLeft = mLastLeft;
            mViewTop = mLastTop;
            mLastLeft = -1;
            mLastTop = -1;
            requestLayout();
        }
    }

    public void setDragEnable(boolean dragEnable) {
        isDragEnable = dragEnable;
        // Only an active drag is aborted; a settle already under way keeps running.
        if (!isDragEnable && mDragState == ViewDragHelper.STATE_DRAGGING) {
            viewDragHelper.abort();
        }
    }

    public void setDraggedMarginBottom(int draggedMarginBottom) {
        mDraggedMarginBottom = draggedMarginBottom;
        // Reads child 0, so at least one child must exist. If its bottom now lies below the new
        // limit, mViewTop moves it up to sit just on the limit.
        int bottom = getChildAt(0).getBottom();
        if (getHeight()- mDraggedMarginBottom < bottom) {
            mViewTop = getHeight()  -getChildAt(0).getMeasuredHeight()- mDraggedMarginBottom;
            requestLayout();
        }
    }

    public void setDraggedMarginTop(int draggedMarginTop) {
        mDraggedMarginTop = draggedMarginTop;
    }

    public void setListener(onPositionChangeListener l) {
        mListener = l;
    }

    public void setTouchSpaceTop(float touchSpace) {
        mTouchSpaceTop = touchSpace;
    }

    public void updateViewPosition(int left,int top) {
        // Only the first call since a reset saves the old spot, so after several updates
        // resetViewPosition still returns to the spot from before all of them.
        if (mLastLeft == -1 || mLastTop == -1) {
            mLastLeft = mViewLeft;
            mLastTop = mViewTop;
        }
        mViewLeft = left;
        mViewTop = top;
        requestLayout();
    }

    /**
     * Receives the left and top of the first child in this layout's coordinates.
     */
    public interface onPositionChangeListener {
        void onPositionChanged(int x,int y);
    }

}
