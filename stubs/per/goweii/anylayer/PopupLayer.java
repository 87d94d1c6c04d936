// Stand-in for AnyLayer (per.goweii.anylayer; not on Maven Central): a popup placed against an anchor view
// on the anchor's Activity window. Only the members the app calls.
package per.goweii.anylayer;

import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PopupLayer extends DecorLayer {

    private final View mAnchor;
    private Align.Direction mDirection = Align.Direction.VERTICAL;
    private Align.Horizontal mHorizontal = Align.Horizontal.CENTER;
    private Align.Vertical mVertical = Align.Vertical.BELOW;
    private int mOffsetX;
    private int mOffsetY;
    private boolean mInside = true;
    private boolean mOutsideInterceptTouchEvent = true;
    private boolean mInterceptKeyEvent;

    public PopupLayer(View anchor) {
        super(anchor.getContext());
        mAnchor = anchor;
    }

    public View getAnchor() {
        return mAnchor;
    }

    @Override
    protected Level getLevel() {
        return Level.POPUP;
    }

    public PopupLayer contentView(View contentView) {
        setContent(contentView);
        return this;
    }

    public PopupLayer contentAnimator(AnimatorCreator creator) {
        setAnimator(creator);
        return this;
    }

    public PopupLayer direction(Align.Direction direction) {
        mDirection = direction;
        return this;
    }

    public PopupLayer horizontal(Align.Horizontal horizontal) {
        mHorizontal = horizontal;
        return this;
    }

    public PopupLayer vertical(Align.Vertical vertical) {
        mVertical = vertical;
        return this;
    }

    public PopupLayer offsetXpx(int px) {
        mOffsetX = px;
        return this;
    }

    public PopupLayer offsetYpx(int px) {
        mOffsetY = px;
        return this;
    }

    /** The same as {@link #offsetYpx(int)}, under the name part of the app calls. */
    public PopupLayer offsetYpY(int px) {
        return offsetYpx(px);
    }

    /** True keeps the popup within the window; false lets it reach past the window's edges. */
    public PopupLayer inside(boolean inside) {
        mInside = inside;
        return this;
    }

    /** True: a touch outside the popup is taken and closes it; false: it goes on to the views below. */
    public PopupLayer outsideInterceptTouchEvent(boolean intercept) {
        mOutsideInterceptTouchEvent = intercept;
        return this;
    }

    /** True: the back key closes the popup. */
    public PopupLayer interceptKeyEvent(boolean intercept) {
        mInterceptKeyEvent = intercept;
        return this;
    }

    @Override
    protected ViewGroup createContainer(View content) {
        Container container = new Container(content.getContext());
        container.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (mInterceptKeyEvent) {
            container.setFocusableInTouchMode(true);
            container.requestFocus();
        }
        return leveled(container);
    }

    /** Where the popup's top-left corner goes, in the container's coordinates. */
    int[] position(View container, int width, int height) {
        int[] at = new int[2];
        mAnchor.getLocationInWindow(at);
        int[] base = new int[2];
        container.getLocationInWindow(base);
        Rect anchor = new Rect(at[0] - base[0], at[1] - base[1],
                at[0] - base[0] + mAnchor.getWidth(), at[1] - base[1] + mAnchor.getHeight());
        int parentW = container.getWidth();
        int parentH = container.getHeight();
        int x = x(anchor, width, mHorizontal);
        int y = y(anchor, height, mVertical);
        // Along the direction, a popup that leaves the window goes to the anchor's other side.
        if (mDirection == Align.Direction.HORIZONTAL) {
            if (mHorizontal == Align.Horizontal.TO_LEFT && x < 0) {
                x = x(anchor, width, Align.Horizontal.TO_RIGHT);
            } else if (mHorizontal == Align.Horizontal.TO_RIGHT && x + width > parentW) {
                x = x(anchor, width, Align.Horizontal.TO_LEFT);
            }
        } else {
            if (mVertical == Align.Vertical.ABOVE && y < 0) {
                y = y(anchor, height, Align.Vertical.BELOW);
            } else if (mVertical == Align.Vertical.BELOW && y + height > parentH) {
                y = y(anchor, height, Align.Vertical.ABOVE);
            }
        }
        x += mOffsetX;
        y += mOffsetY;
        if (mInside) {
            x = Math.max(0, Math.min(x, parentW - width));
            y = Math.max(0, Math.min(y, parentH - height));
        }
        return new int[]{x, y};
    }

    private static int x(Rect anchor, int width, Align.Horizontal horizontal) {
        switch (horizontal) {
            case TO_LEFT:
                return anchor.left - width;
            case TO_RIGHT:
                return anchor.right;
            case ALIGN_LEFT:
                return anchor.left;
            case ALIGN_RIGHT:
                return anchor.right - width;
            default:
                return anchor.centerX() - width / 2;
        }
    }

    private static int y(Rect anchor, int height, Align.Vertical vertical) {
        switch (vertical) {
            case ABOVE:
                return anchor.top - height;
            case BELOW:
                return anchor.bottom;
            case ALIGN_TOP:
                return anchor.top;
            case ALIGN_BOTTOM:
                return anchor.bottom - height;
            default:
                return anchor.centerY() - height / 2;
        }
    }

    private final class Container extends FrameLayout {
        Container(Context context) {
            super(context);
        }

        /**
         * The popup's place is worked out only when this container is laid out, so it does not
         * follow an anchor that scrolls or moves afterwards; AnyLayer's own popup moves with its
         * anchor on scroll and layout changes.
         */
        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int[] xy = position(this, child.getMeasuredWidth(), child.getMeasuredHeight());
                child.layout(xy[0], xy[1], xy[0] + child.getMeasuredWidth(), xy[1] + child.getMeasuredHeight());
            }
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            View content = getContentView();
            boolean inside = content != null && ev.getX() >= content.getLeft() && ev.getX() < content.getRight()
                    && ev.getY() >= content.getTop() && ev.getY() < content.getBottom();
            if (inside) {
                return super.dispatchTouchEvent(ev);
            }
            if (!mOutsideInterceptTouchEvent) {
                return false;
            }
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                dismiss();
            }
            return true;
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (mInterceptKeyEvent && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
    }
}
