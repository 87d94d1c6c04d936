/*
 * WebView that negotiates touch interception with its parents: on touch down it asks them not to
 * intercept, so the page gets the gesture, and it hands control back after 100 px of vertical
 * travel or when a horizontal scroll hits an edge. On SDK versions below 23 it is built on a
 * context from createConfigurationContext with a new, empty Configuration.
 */
package com.garrora.photo.logic.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class TalWebView extends WebView {
    public TalWebView(Context context) {
        this(context,null);
    }

    public TalWebView(Context context, AttributeSet attrs) {
        // Both constructors pass through getFixedContext, so WebView is initialised with the
        // adjusted context.
        super(getFixedContext(context), attrs);
    }

    private boolean isScrollX = false;

    float startX =0;
    float startY=0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // ViewGroup forwards requestDisallowInterceptTouchEvent up through its own ancestors, so
        // asking the direct parent also holds off enclosing pagers and lists.
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            startX = event.getX();//获取手指按下时的坐标
            startY = event.getY();//获取手指按下时的坐标
            ViewParent viewParent = findViewParentIfNeeds(this);
            if ( viewParent!=null){
                viewParent.requestDisallowInterceptTouchEvent(true);
            }
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float moveY = event.getY();
            float offsetY =Math.abs(startY -moveY) ;

            // Vertical travel over 100 px from the down point gives interception back; e.g. down
            // at y=300 and a move to y=190 (110 px) lets an enclosing scroll view take over.
            if (offsetY>100){
                ViewParent viewParent = findViewParentIfNeeds(this);
                if ( viewParent!=null){
                    viewParent.requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY,
                                  boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (clampedX) {
            //当向左或向右滑动到边缘时,将触摸事件交给下层view
            findViewParentIfNeeds(this).requestDisallowInterceptTouchEvent(false);
        }
    }

    public static Context getFixedContext(Context context) {
        return Build.VERSION.SDK_INT < 23 ? context.createConfigurationContext(new Configuration()) : context;
    }


    /**
     * Returns v's direct parent, or null when detached; the recursive call for non-scrolling View
     * parents does not change what is returned.
     */
    private ViewParent findViewParentIfNeeds(View v) {
        ViewParent viewParent = v.getParent();
        if (viewParent == null) {
            return null;
        }else if (!(viewParent instanceof ViewPager)
                && !(viewParent instanceof RecyclerView)
                && !(viewParent instanceof ScrollView)
                && (viewParent instanceof View)) {
            findViewParentIfNeeds((View) viewParent);
        }

        return viewParent;
    }
}
