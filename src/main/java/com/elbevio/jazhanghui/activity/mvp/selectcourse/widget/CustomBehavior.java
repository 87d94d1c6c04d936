/*
 * An AppBarLayout behavior that, when inflated from XML, installs its own OverScroller in place of
 * the parent's fling scroller by reflection. Owning that scroller lets it stop a running fling as
 * soon as a nested pre-scroll arrives, so a new drag is not fought by leftover fling motion. The
 * no-argument constructor skips this setup, and the behavior then acts like the stock one.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class CustomBehavior extends AppBarLayout.Behavior {
    private OverScroller mScroller;

    public CustomBehavior() {
        super();
    }
    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        getParentScroller(context);
    }
    /**
     * Looks up a field named mScroller two superclass levels above the runtime class and points it
     * at this instance's scroller; any reflection failure is swallowed, and the parent keeps its
     * own scroller.
     */
    private void getParentScroller(Context context){
        if(mScroller!=null)return;
        mScroller=new OverScroller(context);
        //通过反射把父类的 mScroller 替换为本类持有的实例
        try {
            Field headerScroller =getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
            headerScroller.setAccessible(true);
            headerScroller.set(this, mScroller);
        }catch (Exception e){

        }
    }
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
        //先停止未结束的滚动动画，再交给父类处理
        if(mScroller!=null)
            if(mScroller.computeScrollOffset()){
                mScroller.abortAnimation();
            }
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed,type);

    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout coordinatorLayout, AppBarLayout abl, MotionEvent ev) {
        ev.getActionMasked();
        return super.onTouchEvent(coordinatorLayout,abl,ev);
    }

}
