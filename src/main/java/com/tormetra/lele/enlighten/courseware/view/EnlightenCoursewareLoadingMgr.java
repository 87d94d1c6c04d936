/*
 * Places one fresh loading view in a given container for each load and forwards progress to it.
 * After success it removes the view; after an error it leaves the view showing its failure
 * section.
 */
package com.tormetra.lele.enlighten.courseware.view;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public class EnlightenCoursewareLoadingMgr {
    private ViewGroup container;
    private EnlightenCourseLoadingView loadingViewPad;

    private EnlightenBaseLoadingView.listener listener;

    public EnlightenCoursewareLoadingMgr(ViewGroup container) {
        this.container = container;
    }

    public void setListener(EnlightenBaseLoadingView.listener listener) {
        this.listener = listener;
    }

    public void loadStart() {
        // Drops every child of the container, including an earlier loading view, before adding the
        // new one.
        container.removeAllViews();
        loadingViewPad = new EnlightenCourseLoadingView(container.getContext());
        container.addView(loadingViewPad, new FrameLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        loadingViewPad.loadStart();
    }

    public void loadSuccess() {
        if (loadingViewPad != null) {
            setProgress(100);
            // Captures the current view so that the posted removal, which runs later on the UI
            // thread, still acts on it even if loadStart has replaced the field meanwhile.
            final EnlightenCourseLoadingView view = loadingViewPad;
            view.post(() -> {
                view.setListener(null);
                view.loadSuccess();
                container.removeView(view);
                if (loadingViewPad == view) {
                    loadingViewPad = null;
                }
                try {
                    Runtime.getRuntime().gc();
                } catch (Exception e) {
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
            // The reload listener is attached only on error, and loadSuccess clears it, so reload
            // clicks reach the callback only while the failure section is showing.
            loadingViewPad.setListener(listener);
            loadingViewPad.loadErr();
            try {
                Runtime.getRuntime().gc();
            } catch (Exception e) {
            }
        }
    }
}
