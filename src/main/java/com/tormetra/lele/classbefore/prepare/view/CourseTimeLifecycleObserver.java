/*
 * Passes an owner's resume and pause on to CourseTimeView, so its time helper subscribes while the
 * screen is resumed and stops while it is paused.
 */
package com.tormetra.lele.classbefore.prepare.view;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class CourseTimeLifecycleObserver implements DefaultLifecycleObserver {

    private CourseTimeView courseTimeView;

    public CourseTimeLifecycleObserver(CourseTimeView courseTimeView) {
        this.courseTimeView = courseTimeView;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        // The null check lets the observer be built with a null view without failing at lifecycle
        // events.
        if (null != courseTimeView) {
            courseTimeView.dealResumeClassDate();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        if (null != courseTimeView) {
            courseTimeView.dealPauseClassDate();
        }
    }
}
