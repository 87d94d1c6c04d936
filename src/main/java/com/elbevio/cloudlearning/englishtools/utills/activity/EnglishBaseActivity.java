/*
 * Base activity for the English-tool screens that adds status-bar styling, a touch hook for
 * scrollable views, dialog teardown and start/end tracing around lifecycle callbacks. Each
 * setContentView overload calls the parent first and then initStatusBar, so styling happens once
 * content is set, whichever overload a subclass uses. Subclasses that want the default status bar
 * must clear isShowTransParent before calling setContentView, since it is only read then.
 */
package com.elbevio.cloudlearning.englishtools.utills.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity;
import com.elbevio.cloudlearning.bcmpt.utils.DestroyDialogNewUtils;
import com.elbevio.cloudlearning.viewtools.util.StatusBarUtil;

public class EnglishBaseActivity extends BaseActivity {

    /**
     * Read by initStatusBar at each setContentView call; changing it afterwards has no effect
     * until content is set again.
     */
    public boolean isShowTransParent = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each traced callback is bracketed by an onTrace with true before the super call and
        // false after it, so the trace span covers the framework work.
        ActivityAgent.onTrace("com.elbevio.cloudlearning.englishtools.utills.activity.EnglishBaseActivity", "onCreate",
                true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.elbevio.cloudlearning.englishtools.utills.activity.EnglishBaseActivity", "onCreate",
                false);
    }

    /**
     * Makes the status bar transparent and then asks for light mode; when that request reports
     * false, a translucent view is added with 255 as its argument instead. Does nothing while
     * isShowTransParent is false.
     */
    private void initStatusBar() {
        if (isShowTransParent) {
            StatusBarUtil.setTransparent(this);
            boolean setLightmode = StatusBarUtil.setLightMode(this);
            if (!setLightmode) {
                StatusBarUtil.addTranslucentView(this, 255);
            }
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initStatusBar();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initStatusBar();
    }


    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initStatusBar();
    }

    /**
     * Activity-level fields, so every scroll view registered through showTitleBarShadow shares the
     * same start and current Y values.
     */
    private float mOriginPosY;
    private float mCurrentPosY;

    /**
     * Returning false leaves every event to scrollableView's own onTouchEvent, so it still
     * scrolls. hideView is hidden on each finger lift.
     */
    public void showTitleBarShadow(final View hideView, View scrollableView){
        scrollableView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Records the Y where the gesture began, relative to the touched view.
                        mOriginPosY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurrentPosY = motionEvent.getY();
                        if (mCurrentPosY - mOriginPosY > 0 && (Math.abs(mCurrentPosY - mOriginPosY) > 25)) {
                            // 向下滑動
                        } else if (mCurrentPosY - mOriginPosY < 0 && (Math.abs(mCurrentPosY - mOriginPosY) > 25)) {
                            // 向上滑动
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        hideView.setVisibility(View.INVISIBLE);
                        break;
                }
                return false;
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Dialog cleanup runs before super.onDestroy, while the activity is still alive.
        DestroyDialogNewUtils.destroyDialpgUtils();
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.englishtools.utills.activity.EnglishBaseActivity", "onRestart",
                true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.englishtools.utills.activity.EnglishBaseActivity", "onRestart",
                false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.englishtools.utills.activity.EnglishBaseActivity", "onResume",
                true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.englishtools.utills.activity.EnglishBaseActivity", "onResume",
                false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.englishtools.utills.activity.EnglishBaseActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.englishtools.utills.activity.EnglishBaseActivity", "onStart",
                false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.englishtools.utills.activity.EnglishBaseActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
