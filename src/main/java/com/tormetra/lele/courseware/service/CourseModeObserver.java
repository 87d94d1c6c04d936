/*
 * Re-renders the course mode label whenever the player URL live data changes; the new value itself
 * is ignored, since the label is rebuilt from the view model.
 */
package com.tormetra.lele.courseware.service;

import androidx.lifecycle.Observer;

class CourseModeObserver implements Observer<String> {
    final CourseModeRunnable owner;

    CourseModeObserver(final CourseModeRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(String mccUrl) {
        owner.handleMode();
    }
}
