/*
 * Error overlay that inflates its own layout with top and bottom messages, a center image and a
 * back button, paints a black background, and is clickable so touches do not fall through to views
 * beneath. Each setter touches its child view only after checking it was found. Touch dispatch
 * keeps the parent from intercepting a tap but hands the gesture back once the finger has moved
 * far enough to count as a scroll.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;

public class ErrorView extends LinearLayout {

    private TextView topTv;
    private TextView bottomTv;
    private ImageView goBackIv;
    private ImageView centerIv;

    private float downX;
    private float downY;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflating with this view as root attaches the layout's children to it and returns this
        // view, so the lookups below search its own children.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.xesplayer_home_error_view, this);
        topTv = inflate.findViewById(R.id.topTv);
        bottomTv = inflate.findViewById(R.id.bottomTv);
        centerIv = inflate.findViewById(R.id.centerIv);
        goBackIv = inflate.findViewById(R.id.goBackIv);

        setBackgroundResource(android.R.color.black);
        // Being clickable makes the view consume taps, so content under the overlay cannot be
        // pressed while it shows.
        setClickable(true);
    }

    public void setTopMessage(String topMessage) {
        if (topTv != null) {
            topTv.setText(topMessage);
        }
    }

    public void setBottomMessage(String bottomMessage) {
        if (bottomTv != null) {
            bottomTv.setText(bottomMessage);
        }
    }


    public void setCenterClick(OnClickListener listener) {
        if (centerIv != null) {
            centerIv.setOnClickListener(listener);
        }
    }

    public void setCenterImage(int imageRes) {
        if (centerIv != null) {
            centerIv.setImageResource(imageRes);
        }
    }

    public void setGoBackVisible(boolean visible) {
        if (goBackIv != null) {
            goBackIv.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setGoBackClick(OnClickListener listener) {
        if (goBackIv != null) {
            goBackIv.setOnClickListener(listener);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getParent() must be non-null, so the view has to be attached when touched. Once
        // intercepting is allowed again during a move, it stays allowed until the next down.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:

                //记录第一次按下的坐标
                downX = ev.getX();
                downY = ev.getY();
                //不允许父控件拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);

                break;
            case MotionEvent.ACTION_MOVE:

                //计算移动的坐标
                float moveX = ev.getX();
                float moveY = ev.getY();

                //计算偏移量
                float offsetX = Math.abs(moveX - downX);
                float offsetY = Math.abs(moveY - downY);

                //判断是否发生滑动
                if (offsetX > ViewConfiguration.get(getContext()).getScaledTouchSlop() || offsetY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // Movement past the system touch slop on either axis counts as a scroll. With
                    // a slop of 24px, a 30px horizontal drag lets a scrolling parent take the
                    // gesture, while a 10px jitter stays with this view.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                break;
        }

        return super.dispatchTouchEvent(ev);
    }
}
