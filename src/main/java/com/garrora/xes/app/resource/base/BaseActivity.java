package com.garrora.xes.app.resource.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.garrora.xes.app.resource.base.queue.ActionQueue;
import com.garrora.xes.app.resource.statusbar.StatusBarCompat;

/**
 * The app's base screen: its full-screen sibling (a toolbar above the content inflated from getLayout(), a loading
 * dialog, the hooks run from onCreate), with an optional setListener, toolbar switches and the plain status-bar colour.
 */
public abstract class BaseActivity extends BaseFullScreenActivity {

    /** Where this screen was opened from (the screens that are opened from several places set it). */
    protected String pageFrom = "";
    /** The screen's fragment transactions, run in order (the app shell's XesBaseActivity queues them). */
    protected final ActionQueue mActionQueue = new ActionQueue(new Handler(Looper.getMainLooper()));
    private View toolbarLeftView;

    /** This screen (the form fragments and views share with it). */
    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    /** Puts a view at the toolbar's start, after the back arrow, in place of the one put before; null removes it. */
    public void setToolbarLeftView(View view) {
        if (toolbarLeftView != null) {
            mToolbar.removeView(toolbarLeftView);
        }
        toolbarLeftView = view;
        if (view != null) {
            mToolbar.addView(view, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                    Toolbar.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        }
    }

    /** Where a screen sets its listeners, after initEventAndData. */
    @Override
    protected void setListener() {
    }

    /** Shows or hides the toolbar above the content. */
    public void setHasToolBar(boolean hasToolBar) {
        if (hasToolBar) {
            showToolBar();
        } else {
            hideToolBar();
        }
    }

    /** Shows or hides the line under the toolbar, as a View visibility (VISIBLE shows it). */
    public void setToolbarLineVisibly(int visibility) {
        setHasCutline(visibility == View.VISIBLE);
    }

    /** Shows or hides the line under the toolbar. */
    public void setToolbarLineVisibly(boolean visible) {
        setHasCutline(visible);
    }

    @Override
    public void setStatusBarColor(int color) {
        StatusBarCompat.setStatusBarColor(this, color);
    }
}
