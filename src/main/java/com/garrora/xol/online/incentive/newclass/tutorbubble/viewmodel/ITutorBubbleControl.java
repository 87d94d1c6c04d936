package com.garrora.xol.online.incentive.newclass.tutorbubble.viewmodel;

import android.content.Context;
import android.view.View;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleShowBean;

/** The screen that shows the tutor bubble for TutorBubbleManager. */
public interface ITutorBubbleControl {
    Context getContext();

    View getTutorBubbleRootView();

    void showTutorBubble(TutorBubbleShowBean tutorBubbleShowBean, TutorBubbleManager.Gender gender);

    /** Hides the bubble; mode says why (for example "AUTO"). */
    void hideTutorBubble(String mode);

    void setOnTutorBubbleDismissListener(TutorBubbleManager.OnTutorBubbleListener tutorBubbleListener);
}
