/*
 * Shows a LoadingViewPad that fills a container while courseware loads, and removes it again.
 * loadStart has to come first, because the other calls do nothing until a pad exists. On success
 * the pad is taken out in a posted task. On error it stays visible with the stored listener
 * attached.
 */
package com.tormetra.lele.courseware.components;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tormetra.lele.courseware.components.teachingframe.its.LoadingViewPad;
import com.tormetra.lele.courseware.components.view.LoadingView;

public class CoursewareLoadingStateMgr {
    private ViewGroup container;

    private LoadingViewPad loadingViewPad;
    private LoadingView.listener listener;

    public CoursewareLoadingStateMgr(ViewGroup container) {
        this.container = container;
    }

    public void setListener(LoadingView.listener listener) {
        this.listener = listener;
    }

    public void loadStart() {
        // Every existing child of the container is removed, not just an earlier pad.
        container.removeAllViews();
        this.loadingViewPad = new LoadingViewPad(container.getContext());
        container.addView(loadingViewPad,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
        loadingViewPad.loadStart();
    }

    public void loadSuccess() {
        if (loadingViewPad != null) {
            // Progress is forced to 100 before removal so the pad shows completion.
            setProgress(100);
            final LoadingViewPad pad = loadingViewPad;
            pad.post(()->{
                // The listener is detached before removal, so error handlers set by loadErr cannot
                // fire on a pad that has gone.
                pad.setListener(null);
                pad.loadSuccess();
                container.removeView(pad);
                // If loadStart created a new pad before this posted task ran, the field already
                // points to that new pad and must not be cleared.
                if (loadingViewPad == pad) {
                    loadingViewPad = null;
                }
                try {
                    Runtime.getRuntime().gc();
                } catch (Exception e){

                }
            });

        }
    }

    public void setProgress(int progress) {
        if (loadingViewPad != null) {
            loadingViewPad.setProgress(progress);
        }
    }

    public void loadErr() {
        if (loadingViewPad != null) {
            // The listener is attached only on error, which lets the pad report user actions on
            // its error state.
            loadingViewPad.setListener(listener);
            loadingViewPad.loadErr();
            try {
                Runtime.getRuntime().gc();
            } catch (Exception e){

            }
        }
    }
}
