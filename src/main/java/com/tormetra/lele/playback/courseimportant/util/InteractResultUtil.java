/*
 * Maps an interaction status string to result icons: a small mark and a larger detail image. The
 * same status constants are compared by the signal consumer and the detail view.
 */
package com.tormetra.lele.playback.courseimportant.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.tormetra.lele.playback.R;

public class InteractResultUtil {

    public static final String RIGHT = "RIGHT";
    public static final String WRONG = "WRONG";
    public static final String BLANK = "BLANK";
    public static final String ANSWER = "ANSWER";

    /**
     * ANSWER hides the mark with INVISIBLE, so the space stays reserved. RIGHT and WRONG get their
     * own drawables, and any other value, null or BLANK included, gets the blank mark. Visibility
     * is set back to VISIBLE so a view hidden for ANSWER shows again when rebound.
     */
    public static void bindResultMarkImageView(ImageView imageView, String status) {
        if (TextUtils.equals(status, InteractResultUtil.ANSWER)) {
            imageView.setVisibility(View.INVISIBLE);
            return;
        }
        int imageRes = R.drawable.lele_playback_course_important_interact_blank_mark;
        if (TextUtils.equals(status, InteractResultUtil.RIGHT)) {
            imageRes = R.drawable.lele_playback_course_important_interact_right_mark;
        } else if (TextUtils.equals(status, InteractResultUtil.WRONG)) {
            imageRes = R.drawable.lele_playback_course_important_interact_error_mark;
        }
        imageView.setImageResource(imageRes);
        imageView.setVisibility(View.VISIBLE);
    }


    /**
     * ANSWER shares the RIGHT image and any other unknown value gets the blank one. Unlike the
     * mark binder, this one never changes visibility.
     */
    public static void bindResultDetailImageView(ImageView imageView, String status) {
        int imageRes = R.drawable.lele_playback_course_important_interact_blank;
        if (TextUtils.equals(status, InteractResultUtil.RIGHT) || TextUtils.equals(status, InteractResultUtil.ANSWER)) {
            imageRes = R.drawable.lele_playback_course_important_interact_right;
        } else if (TextUtils.equals(status, InteractResultUtil.WRONG)) {
            imageRes = R.drawable.lele_playback_course_important_interact_error;
        }
        imageView.setImageResource(imageRes);
    }

}
