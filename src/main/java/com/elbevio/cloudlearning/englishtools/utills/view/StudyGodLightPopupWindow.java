/*
 * Shows a full-screen, focusable popup inflated from ent_popup_study_god_light over a tinted
 * background, with the image ent_iv_study_god_light turning endlessly. The constructor does all
 * the work: it inflates the layout, starts the rotation, and makes a tap on the content dismiss
 * the popup. The dismiss listener then stops the animation.
 */
package com.elbevio.cloudlearning.englishtools.utills.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.PopupWindow;

import com.elbevio.cloudlearning.englishtools.R;

/**
 * The "study god" badge shown over the screen with a light turning behind it; a tap anywhere closes it.
 */
public class StudyGodLightPopupWindow extends PopupWindow {

    public StudyGodLightPopupWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.ent_popup_study_god_light, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
        setOutsideTouchable(true);
        View content = getContentView();
        // The pivot is at 0.5 of the image's own width and height, so it turns about its centre;
        // one full turn takes 3000 ms at constant speed and repeats forever.
        RotateAnimation turn = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        turn.setDuration(3000);
        turn.setRepeatCount(Animation.INFINITE);
        turn.setInterpolator(new LinearInterpolator());
        content.findViewById(R.id.ent_iv_study_god_light).startAnimation(turn);
        content.setOnClickListener(v -> dismiss());
        // Clearing the animation on dismiss stops the infinite rotation however the popup closes,
        // by a tap on the content or by a touch outside it.
        setOnDismissListener(() -> content.findViewById(R.id.ent_iv_study_god_light).clearAnimation());
    }
}
