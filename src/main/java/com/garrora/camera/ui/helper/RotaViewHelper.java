/*
 * Rotates a group of camera overlay views between portrait and the two side orientations with
 * property animations, and shifts the alert text so it keeps to a screen edge after it turns. Both
 * overloads of rota branch the same six ways on the from/to pair. Each branch builds one rotation
 * animator per view and translation animators for the alert text. It then plays them all together
 * in a new AnimatorSet and returns an angle code. The start angle of every animation is written
 * into each branch, not read from the views, so a call assumes the views already sit where an
 * earlier branch left them.
 */
package com.garrora.camera.ui.helper;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.camera.util.CommonUtil;
import com.garrora.photo.util.Utils;

/**
 * Has no fields; every input comes from the arguments and from the screen sizes that Utils
 * reports.
 */
public class RotaViewHelper {



    /**
     * Animates the views from one rotation angle to another.
     * @return the resulting rotation, or 0 if any argument is null
     */
    public int rota(int from, int to, Context context, ImageView cameraNf, ImageView imageNf,
            ImageView cameraLed, ImageView imageLed,
            TextView alertText, LinearLayout alertLayout) {

        // Returns 0 before any animator is built. 0 is also what the 90→0 and 270→0 branches
        // return, so the caller cannot tell a rejected call from a return to portrait.
        if (context == null || cameraNf == null || imageNf == null || cameraLed == null
                || imageLed == null || alertText == null || alertLayout == null) {
            return 0;
        }

        ObjectAnimator layoutRotaAnim;
        ObjectAnimator textRotaAnim;
        ObjectAnimator cameraNfAnim;
        ObjectAnimator imageNfAnim;
        ObjectAnimator cameraLedAnim;
        ObjectAnimator imageLedAnim;

        ObjectAnimator transAnimX;
        ObjectAnimator transAnimY;

        // The returned code is not simply the 'to' argument. 0→90 returns 270 and 0→270 returns
        // 90, matching the sign of the rotation given to the views, where -90 is the same pose as
        // 270.
        int rota = 0;
        // Turns every view to -90, a quarter turn counterclockwise, because positive View rotation
        // is clockwise.
        if (from == 0 && to == 90) {
            layoutRotaAnim = ObjectAnimator.ofFloat(alertLayout, "rotation", 0, -90);
            textRotaAnim = ObjectAnimator.ofFloat(alertText, "rotation", 0, -90);
            cameraNfAnim = ObjectAnimator.ofFloat(cameraNf, "rotation", 0, -90);
            imageNfAnim = ObjectAnimator.ofFloat(imageNf, "rotation", 0, -90);
            cameraLedAnim = ObjectAnimator.ofFloat(cameraLed, "rotation", 0, -90);
            imageLedAnim = ObjectAnimator.ofFloat(imageLed, "rotation", 0, -90);

            // Once the text is turned sideways, its measured height is its on-screen width, so h
            // is used for X and w for Y. For example, with screen width W=1080, h=60 and
            // dpToPx(39) giving 100, the result is 1080 - (1080-60)/2 - 60 - 100 = 410. This
            // equals (W-h)/2 - 100 written the long way. Measured sizes are 0 until the text has
            // been laid out.
            transAnimX = ObjectAnimator.ofFloat(alertText, "translationX",
                    0,
                    Utils.getWidthInPx(context)
                            - (Utils.getWidthInPx(
                                    context) - alertText.getMeasuredHeight()) / 2.0F - alertText
                            .getMeasuredHeight()
                            - CommonUtil.dpToPx(39)
            );
            // Moves the text up by half the spare height. With screen height 1920 and measured
            // width 400, the target is -(1920-400)/2 = -760. Both side orientations use this same
            // Y target.
            transAnimY = ObjectAnimator
                    .ofFloat(alertText, "translationY", 0,
                            -(Utils.getHeightInPx(context) - alertText
                                    .getMeasuredWidth()) / 2);
            rota = 270;
        }

        else if (from == 90 && to == 0) {
            // Plays the 0→90 animations backward from -90 and the same X and Y offsets, returning
            // all views to 0.
            layoutRotaAnim = ObjectAnimator.ofFloat(alertLayout, "rotation", -90, 0);
            textRotaAnim = ObjectAnimator.ofFloat(alertText, "rotation", -90, 0);
            cameraNfAnim = ObjectAnimator.ofFloat(cameraNf, "rotation", -90, 0);
            imageNfAnim = ObjectAnimator.ofFloat(imageNf, "rotation", -90, 0);
            cameraLedAnim = ObjectAnimator.ofFloat(cameraLed, "rotation", -90, 0);
            imageLedAnim = ObjectAnimator.ofFloat(imageLed, "rotation", -90, 0);

            transAnimX = ObjectAnimator.ofFloat(alertText, "translationX",
                    Utils.getWidthInPx(context) - (Utils.getWidthInPx(context) - alertText
                            .getMeasuredHeight()) / 2.0F - alertText.getMeasuredHeight()
                            - CommonUtil.dpToPx(39), 0);
            transAnimY = ObjectAnimator
                    .ofFloat(alertText, "translationY", -(Utils.getHeightInPx(context) - alertText
                            .getMeasuredWidth()) / 2, 0);
            rota = 0;
        }
        else if (from == 0 && to == 270) {
            // Turns every view to +90, a quarter turn clockwise.
            layoutRotaAnim = ObjectAnimator.ofFloat(alertLayout, "rotation", 0, 90);
            textRotaAnim = ObjectAnimator.ofFloat(alertText, "rotation", 0, 90);
            cameraNfAnim = ObjectAnimator.ofFloat(cameraNf, "rotation", 0, 90);
            imageNfAnim = ObjectAnimator.ofFloat(imageNf, "rotation", 0, 90);
            cameraLedAnim = ObjectAnimator.ofFloat(cameraLed, "rotation", 0, 90);
            imageLedAnim = ObjectAnimator.ofFloat(imageLed, "rotation", 0, 90);

            // The double negation reduces to (W-h)/2 - dpToPx(39), the same X target as the 0→90
            // branch. With the numbers above it is 1020/2 - 100 = 410, so the text ends in the
            // same spot in both side orientations.
            transAnimX = ObjectAnimator.ofFloat(alertText, "translationX", 0,
                    -(-(Utils.getWidthInPx(context) - alertText.getMeasuredHeight()) / 2.0F
                            + CommonUtil.dpToPx(39)));
            transAnimY = ObjectAnimator.ofFloat(alertText, "translationY", 0,
                    -(Utils.getHeightInPx(context) - alertText.getMeasuredWidth()) / 2);
            rota = 90;

        }
        else if (from == 270 && to == 0) {
            // Plays the 0→270 animations backward from +90 to 0, bringing the text from the
            // offsets above back to 0.
            layoutRotaAnim = ObjectAnimator.ofFloat(alertLayout, "rotation", 90, 0);
            textRotaAnim = ObjectAnimator.ofFloat(alertText, "rotation", 90, 0);
            cameraNfAnim = ObjectAnimator.ofFloat(cameraNf, "rotation", 90, 0);
            imageNfAnim = ObjectAnimator.ofFloat(imageNf, "rotation", 90, 0);
            cameraLedAnim = ObjectAnimator.ofFloat(cameraLed, "rotation", 90, 0);
            imageLedAnim = ObjectAnimator.ofFloat(imageLed, "rotation", 90, 0);

            transAnimX = ObjectAnimator.ofFloat(alertText, "translationX",
                    -(-(Utils.getWidthInPx(context) - alertText.getMeasuredHeight()) / 2.0F
                            + CommonUtil.dpToPx(39)), 0);
            transAnimY = ObjectAnimator.ofFloat(alertText, "translationY",
                    -(Utils.getHeightInPx(context) - alertText.getMeasuredWidth()) / 2, 0);
            rota = 0;
        }
        else if (from == 90 && to == 270) {
            // Swings the views from 270, the same pose as the -90 left by 0→90, to 90. This is a
            // half turn that passes through 180 on the way.
            layoutRotaAnim = ObjectAnimator.ofFloat(alertLayout, "rotation", 270, 90);
            textRotaAnim = ObjectAnimator.ofFloat(alertText, "rotation", 270, 90);
            cameraNfAnim = ObjectAnimator.ofFloat(cameraNf, "rotation", 270, 90);
            imageNfAnim = ObjectAnimator.ofFloat(imageNf, "rotation", 270, 90);
            cameraLedAnim = ObjectAnimator.ofFloat(cameraLed, "rotation", 270, 90);
            imageLedAnim = ObjectAnimator.ofFloat(imageLed, "rotation", 270, 90);

            // Start and end are the same value, so X only holds still. Y gets no animator because
            // both side branches share one Y target, so the text keeps the offset it already has.
            transAnimX = ObjectAnimator.ofFloat(alertText, "translationX",
                    Utils.getWidthInPx(context) - (Utils.getWidthInPx(context) - alertText
                            .getMeasuredHeight()) / 2.0F - alertText.getMeasuredHeight()
                            - CommonUtil.dpToPx(39),
                    Utils.getWidthInPx(context) - (Utils.getWidthInPx(context) - alertText
                            .getMeasuredHeight()) / 2.0F - alertText.getMeasuredHeight()
                            - CommonUtil.dpToPx(39));
            rota = 90;
            // A null here selects the shorter playTogether list below.
            transAnimY = null;

        } else {
            // Reached by every pair not matched above, not only 270→90. For example, 0→0 or 180→0
            // also lands here and turns the views from 90 to 270, which is the -90 pose.
            layoutRotaAnim = ObjectAnimator.ofFloat(alertLayout, "rotation", 90, 270);
            textRotaAnim = ObjectAnimator.ofFloat(alertText, "rotation", 90, 270);
            cameraNfAnim = ObjectAnimator.ofFloat(cameraNf, "rotation", 90, 270);
            imageNfAnim = ObjectAnimator.ofFloat(imageNf, "rotation", 90, 270);
            cameraLedAnim = ObjectAnimator.ofFloat(cameraLed, "rotation", 90, 270);
            imageLedAnim = ObjectAnimator.ofFloat(imageLed, "rotation", 90, 270);

            // (W-h)/2 - dpToPx(39) equals the end value written the long way, so X stays put here
            // as well.
            transAnimX = ObjectAnimator.ofFloat(alertText, "translationX",
                    (Utils.getWidthInPx(context) - alertText.getMeasuredHeight()) / 2.0F
                            - CommonUtil.dpToPx(39),
                    Utils.getWidthInPx(context) - (Utils.getWidthInPx(context) - alertText
                            .getMeasuredHeight()) / 2.0F - alertText.getMeasuredHeight()
                            - CommonUtil.dpToPx(39));
            rota = 270;
            transAnimY = null;

        }

        // playTogether starts all animators at once. Each uses the ObjectAnimator default duration
        // of 300 ms because none is set.
        AnimatorSet animatorSet = new AnimatorSet();
        // transAnimY is null only in the two branches that swap between the side orientations.
        if (transAnimY != null) {
            animatorSet
                    .playTogether(transAnimX, transAnimY, layoutRotaAnim, textRotaAnim, cameraNfAnim,
                            imageNfAnim, cameraLedAnim, imageLedAnim);
        } else {
            animatorSet
                    .playTogether(transAnimX, layoutRotaAnim, textRotaAnim, cameraNfAnim,
                            imageNfAnim, cameraLedAnim, imageLedAnim);
        }

        // start() returns at once, so the views are still moving when the angle code is returned.
        animatorSet.start();
        return rota;
    }

    /**
     * Animates the views from one rotation angle to another.
     * @return the resulting rotation, or 0 if any argument is null
     */
    public int rota(int from, int to, Context context, ImageView cameraNf, ImageView imageNf,
            ImageView cameraLed,
            TextView alertText) {

        // Mirrors the first overload branch for branch but has no alertLayout or imageLed. Only
        // the context, the three images and the text must be non-null; otherwise it returns 0.
        if (context == null || cameraNf == null || imageNf == null || cameraLed == null
                || alertText == null) {
            return 0;
        }

        ObjectAnimator textRotaAnim;
        ObjectAnimator cameraNfAnim;
        ObjectAnimator imageNfAnim;
        ObjectAnimator cameraLedAnim;

        ObjectAnimator transAnimX;
        ObjectAnimator transAnimY;

        // Uses the same code mapping as the first overload: 0→90 gives 270, 0→270 gives 90, and
        // either return to portrait gives 0.
        int rota = 0;
        if (from == 0 && to == 90) {

            textRotaAnim = ObjectAnimator.ofFloat(alertText, "rotation", 0, -90);
            cameraNfAnim = ObjectAnimator.ofFloat(cameraNf, "rotation", 0, -90);
            imageNfAnim = ObjectAnimator.ofFloat(imageNf, "rotation", 0, -90);
            cameraLedAnim = ObjectAnimator.ofFloat(cameraLed, "rotation", 0, -90);

            // Uses the same X target as the first overload, (W-h)/2 - dpToPx(39), because the
            // turned text's measured height is its on-screen width. The example above gives 410.
            transAnimX = ObjectAnimator.ofFloat(alertText, "translationX",
                    0,
                    Utils.getWidthInPx(context)
                            - (Utils.getWidthInPx(
                                    context) - alertText.getMeasuredHeight()) / 2.0F - alertText
                            .getMeasuredHeight()
                            - CommonUtil.dpToPx(39)
            );
            // Raises the text by half the spare height, -760 for a 1920 screen and a 400-wide
            // text.
            transAnimY = ObjectAnimator
                    .ofFloat(alertText, "translationY", 0,
                            -(Utils.getHeightInPx(context) - alertText
                                    .getMeasuredWidth()) / 2);
            rota = 270;

        }

        else if (from == 90 && to == 0) {

            // Reverses the 0→90 branch, bringing rotation and both offsets back to 0.
            textRotaAnim = ObjectAnimator.ofFloat(alertText, "rotation", -90, 0);
            cameraNfAnim = ObjectAnimator.ofFloat(cameraNf, "rotation", -90, 0);
            imageNfAnim = ObjectAnimator.ofFloat(imageNf, "rotation", -90, 0);
            cameraLedAnim = ObjectAnimator.ofFloat(cameraLed, "rotation", -90, 0);

            transAnimX = ObjectAnimator.ofFloat(alertText, "translationX",
                    Utils.getWidthInPx(context) - (Utils.getWidthInPx(context) - alertText
                            .getMeasuredHeight()) / 2.0F - alertText.getMeasuredHeight()
                            - CommonUtil.dpToPx(39), 0);
            transAnimY = ObjectAnimator
                    .ofFloat(alertText, "translationY", -(Utils.getHeightInPx(context) - alertText
                            .getMeasuredWidth()) / 2, 0);
            rota = 0;
        }
        else if (from == 0 && to == 270) {

            textRotaAnim = ObjectAnimator.ofFloat(alertText, "rotation", 0, 90);
            cameraNfAnim = ObjectAnimator.ofFloat(cameraNf, "rotation", 0, 90);
            imageNfAnim = ObjectAnimator.ofFloat(imageNf, "rotation", 0, 90);
            cameraLedAnim = ObjectAnimator.ofFloat(cameraLed, "rotation", 0, 90);

            // Reduces to the same 410 as the 0→90 branch in the example, so both sides place the
            // text alike.
            transAnimX = ObjectAnimator.ofFloat(alertText, "translationX", 0,
                    -(-(Utils.getWidthInPx(context) - alertText.getMeasuredHeight()) / 2.0F
                            + CommonUtil.dpToPx(39)));
            transAnimY = ObjectAnimator.ofFloat(alertText, "translationY", 0,
                    -(Utils.getHeightInPx(context) - alertText.getMeasuredWidth()) / 2);
            rota = 90;

        }
        else if (from == 270 && to == 0) {

            // Reverses the 0→270 branch from +90 back to 0.
            textRotaAnim = ObjectAnimator.ofFloat(alertText, "rotation", 90, 0);
            cameraNfAnim = ObjectAnimator.ofFloat(cameraNf, "rotation", 90, 0);
            imageNfAnim = ObjectAnimator.ofFloat(imageNf, "rotation", 90, 0);
            cameraLedAnim = ObjectAnimator.ofFloat(cameraLed, "rotation", 90, 0);

            transAnimX = ObjectAnimator.ofFloat(alertText, "translationX",
                    -(-(Utils.getWidthInPx(context) - alertText.getMeasuredHeight()) / 2.0F
                            + CommonUtil.dpToPx(39)), 0);
            transAnimY = ObjectAnimator.ofFloat(alertText, "translationY",
                    -(Utils.getHeightInPx(context) - alertText.getMeasuredWidth()) / 2, 0);
            rota = 0;
        }
        else if (from == 90 && to == 270) {

            // Makes a half turn from 270 to 90 while X is pinned at its side value; Y is left as
            // it is.
            textRotaAnim = ObjectAnimator.ofFloat(alertText, "rotation", 270, 90);
            cameraNfAnim = ObjectAnimator.ofFloat(cameraNf, "rotation", 270, 90);
            imageNfAnim = ObjectAnimator.ofFloat(imageNf, "rotation", 270, 90);
            cameraLedAnim = ObjectAnimator.ofFloat(cameraLed, "rotation", 270, 90);

            transAnimX = ObjectAnimator.ofFloat(alertText, "translationX",
                    Utils.getWidthInPx(context) - (Utils.getWidthInPx(context) - alertText
                            .getMeasuredHeight()) / 2.0F - alertText.getMeasuredHeight()
                            - CommonUtil.dpToPx(39),
                    Utils.getWidthInPx(context) - (Utils.getWidthInPx(context) - alertText
                            .getMeasuredHeight()) / 2.0F - alertText.getMeasuredHeight()
                            - CommonUtil.dpToPx(39));
            rota = 90;
            transAnimY = null;

        } else {

            // Fallback for every unmatched pair; it turns the views from 90 to 270 while X stays
            // fixed, since both ends are equal.
            textRotaAnim = ObjectAnimator.ofFloat(alertText, "rotation", 90, 270);
            cameraNfAnim = ObjectAnimator.ofFloat(cameraNf, "rotation", 90, 270);
            imageNfAnim = ObjectAnimator.ofFloat(imageNf, "rotation", 90, 270);
            cameraLedAnim = ObjectAnimator.ofFloat(cameraLed, "rotation", 90, 270);

            transAnimX = ObjectAnimator.ofFloat(alertText, "translationX",
                    (Utils.getWidthInPx(context) - alertText.getMeasuredHeight()) / 2.0F
                            - CommonUtil.dpToPx(39),
                    Utils.getWidthInPx(context) - (Utils.getWidthInPx(context) - alertText
                            .getMeasuredHeight()) / 2.0F - alertText.getMeasuredHeight()
                            - CommonUtil.dpToPx(39));
            rota = 270;
            transAnimY = null;

        }

        // Plays four rotations with one or two translations, all started together.
        AnimatorSet animatorSet = new AnimatorSet();
        if (transAnimY != null) {
            animatorSet
                    .playTogether(transAnimX, transAnimY, textRotaAnim, cameraNfAnim, imageNfAnim,
                            cameraLedAnim);
        } else {
            animatorSet
                    .playTogether(transAnimX, textRotaAnim, cameraNfAnim, imageNfAnim,
                            cameraLedAnim);
        }

        // Returns without waiting for the animations to end.
        animatorSet.start();
        return rota;
    }
}
