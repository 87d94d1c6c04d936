package com.garrora.xes.app.resource.base;

import com.garrora.xes.app.resource.statusbar.StatusBarCompat;

/**
 * The app's base screen: its full-screen sibling (a toolbar above the content inflated from getLayout(), a loading
 * dialog, the hooks run from onCreate), with an optional setListener, toolbar switches and the plain status-bar colour.
 */
public abstract class BaseActivity extends BaseFullScreenActivity {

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

    /** Shows or hides the line under the toolbar. */
    public void setToolbarLineVisibly(boolean visible) {
        setHasCutline(visible);
    }

    @Override
    public void setStatusBarColor(int color) {
        StatusBarCompat.setStatusBarColor(this, color);
    }
}
