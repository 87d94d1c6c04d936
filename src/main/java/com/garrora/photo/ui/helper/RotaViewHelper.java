/*
 * Animates a camera screen's control icons when the device orientation changes: six views turn by
 * a quarter or half turn, and the volume label also slides to a new spot. The one static method
 * picks a case from the old and new orientation. It builds one rotation animator per view plus
 * translation animators for the volume label, and starts them all together in one AnimatorSet. It
 * returns the angle the icons end at, written between 0 and 359.
 */
package com.garrora.photo.ui.helper;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.photo.util.CommonUtil;
import com.garrora.photo.util.Utils;

/**
 * Holds no state; all the work is in the static method.
 */
public class RotaViewHelper {


    /**
     * view旋转
     *
     * @return 旋转后的方向，参数为空时返回0
     */
    public static int rota(int currentOrientation, int orientation, Context context, ImageView shutter, ImageView flashImg, ImageView lenght, ImageView gridImg, TextView volumeImg, ImageView gearImg) {
        // Each animator stays null unless a branch sets it; trans2 is left null by the 90-to-270
        // branch and the fallback branch, which the play step below checks.
        ObjectAnimator animatorShutter = null;
        ObjectAnimator animatorFlash = null;
        ObjectAnimator animatorLenght = null;
        ObjectAnimator animatorGrid = null;
        ObjectAnimator animatorVolume = null;
        ObjectAnimator animatorGear = null;
        ObjectAnimator trans2 = null;
        ObjectAnimator trans1 = null;
        if (context == null || shutter == null || flashImg == null || lenght == null || gridImg == null || volumeImg == null || gearImg == null) {
            return 0;
        }

        // Final icon rotation written between 0 and 359: a rotation to -90 is reported as 270 and
        // one to 90 as 90, while the 90-to-0 and 270-to-0 branches leave it at 0.
        int backOrient = 0;
        // View rotation is in degrees with clockwise positive, so going from 0 to 90 turns every
        // icon a quarter turn counter-clockwise.
        if (currentOrientation == 0 && orientation == 90) {
            animatorVolume = ObjectAnimator.ofFloat(volumeImg, "rotation",
                    new float[] { 0, -90 });
            animatorShutter = ObjectAnimator.ofFloat(shutter, "rotation",
                    new float[] { 0, -90 });
            animatorFlash = ObjectAnimator.ofFloat(flashImg, "rotation",
                    new float[] { 0, -90 });
            animatorLenght = ObjectAnimator.ofFloat(lenght, "rotation",
                    new float[] { 0, -90 });
            animatorGrid = ObjectAnimator.ofFloat(gridImg, "rotation",
                    new float[] { 0, -90 });
            animatorGear = ObjectAnimator.ofFloat(gearImg, "rotation",
                    new float[] { 0, -90 });
            // A quarter turn lays the label's height along the X axis, hence measured height here
            // and measured width for Y. The target simplifies to (W - h) / 2 - 39dp, with W the
            // screen width: for W = 1080, h = 120 and 39dp converting to 117 px, it is 1080 - 480
            // - 120 - 117 = 363. Every branch's X target is this same value, however it is
            // written.
            trans1 = ObjectAnimator.ofFloat(volumeImg, "translationX",
                new float[] {
                    0,
                    Utils.getWidthInPx(context)
                            - (Utils.getWidthInPx(context) - volumeImg.getMeasuredHeight()) / 2.0F
                            - volumeImg.getMeasuredHeight() - CommonUtil.dpToPx(39)});
            // Moves the label up by half the height left over beside its width: screen height 1920
            // and width 400 give -760.
            trans2 = ObjectAnimator.ofFloat(volumeImg, "translationY",
                    new float[] { 0, -((Utils.getHeightInPx(context) - volumeImg.getMeasuredWidth()) / 2) });
            backOrient = 270;
        } else if (currentOrientation == 90 && orientation == 0) {
            animatorVolume = ObjectAnimator.ofFloat(volumeImg, "rotation",
                    new float[] { -90, 0 });
            animatorShutter = ObjectAnimator.ofFloat(shutter, "rotation",
                    new float[] { -90, 0 });
            animatorFlash = ObjectAnimator.ofFloat(flashImg, "rotation",
                    new float[] { -90, 0 });
            animatorLenght = ObjectAnimator.ofFloat(lenght, "rotation",
                    new float[] { -90, 0 });
            animatorGrid = ObjectAnimator.ofFloat(gridImg, "rotation",
                    new float[] { -90, 0 });
            animatorGear = ObjectAnimator.ofFloat(gearImg, "rotation",
                    new float[] { -90, 0 });
            trans1 = ObjectAnimator.ofFloat(volumeImg, "translationX",
                new float[] {
                    Utils.getWidthInPx(context)
                            - (Utils.getWidthInPx(context) - volumeImg.getMeasuredHeight()) / 2.0F
                            - volumeImg.getMeasuredHeight() - CommonUtil.dpToPx(39),
                    0 });
            trans2 = ObjectAnimator.ofFloat(volumeImg, "translationY",
                    new float[] { -((Utils.getHeightInPx(context) - volumeImg.getMeasuredWidth()) / 2), 0 });

        } else if (currentOrientation == 0 && orientation == 270) {
            animatorVolume = ObjectAnimator.ofFloat(volumeImg, "rotation",
                    new float[] { 0, 90 });
            animatorShutter = ObjectAnimator.ofFloat(shutter, "rotation",
                    new float[] { 0, 90 });
            animatorFlash = ObjectAnimator.ofFloat(flashImg, "rotation",
                    new float[] { 0, 90 });
            animatorLenght = ObjectAnimator.ofFloat(lenght, "rotation",
                    new float[] { 0, 90 });
            animatorGrid = ObjectAnimator.ofFloat(gridImg, "rotation",
                    new float[] { 0, 90 });
            animatorGear = ObjectAnimator.ofFloat(gearImg, "rotation",
                    new float[] { 0, 90 });
            // Unary minus applies before the division, so -(-(W - h) / 2 + d) equals (W - h) / 2 -
            // d, the same target as the 0-to-90 case.
            trans1 = ObjectAnimator.ofFloat(volumeImg, "translationX",
                    new float[] { 0, -(-(Utils.getWidthInPx(context) - volumeImg.getMeasuredHeight()) / 2.0F + CommonUtil.dpToPx(39)) });
            trans2 = ObjectAnimator.ofFloat(volumeImg, "translationY",
                    new float[] { 0, -((Utils.getHeightInPx(context) - volumeImg.getMeasuredWidth()) / 2) });
            backOrient = 90;
        }else if(currentOrientation == 270 && orientation == 0){
            animatorVolume = ObjectAnimator.ofFloat(volumeImg, "rotation",
                new float[] { 90, 0 });
            animatorShutter = ObjectAnimator.ofFloat(shutter, "rotation",
                new float[] { 90, 0 });
            animatorFlash = ObjectAnimator.ofFloat(flashImg, "rotation",
                new float[] { 90, 0 });
            animatorLenght = ObjectAnimator.ofFloat(lenght, "rotation",
                new float[] { 90, 0 });
            animatorGrid = ObjectAnimator.ofFloat(gridImg, "rotation",
                new float[] { 90, 0 });
            animatorGear = ObjectAnimator.ofFloat(gearImg, "rotation",
                new float[] { 90, 0 });
            trans1 = ObjectAnimator.ofFloat(volumeImg, "translationX",
                new float[] { -(-(Utils.getWidthInPx(context) - volumeImg.getMeasuredHeight()) / 2.0F + CommonUtil.dpToPx(39)), 0 });
            trans2 = ObjectAnimator.ofFloat(volumeImg, "translationY",
                new float[] { -((Utils.getHeightInPx(context) - volumeImg.getMeasuredWidth()) / 2), 0 });


        }else if(currentOrientation == 90 && orientation == 270){
            animatorVolume = ObjectAnimator.ofFloat(volumeImg, "rotation",
                new float[] { 270, 90 });
            animatorShutter = ObjectAnimator.ofFloat(shutter, "rotation",
                new float[] { 270, 90 });
            animatorFlash = ObjectAnimator.ofFloat(flashImg, "rotation",
                new float[] { 270, 90 });
            animatorLenght = ObjectAnimator.ofFloat(lenght, "rotation",
                new float[] { 270, 90 });
            animatorGrid = ObjectAnimator.ofFloat(gridImg, "rotation",
                new float[] { 270, 90 });
            animatorGear = ObjectAnimator.ofFloat(gearImg, "rotation",
                new float[] { 270, 90 });
            trans1 = ObjectAnimator.ofFloat(volumeImg, "translationX",
                new float[] {
                    Utils.getWidthInPx(context)
                        - (Utils.getWidthInPx(context) - volumeImg.getMeasuredHeight()) / 2.0F
                        - volumeImg.getMeasuredHeight() - CommonUtil.dpToPx(39),
                    Utils.getWidthInPx(context)
                        - (Utils.getWidthInPx(context) - volumeImg.getMeasuredHeight()) / 2.0F
                        - volumeImg.getMeasuredHeight() - CommonUtil.dpToPx(39)
                });
            backOrient = 90;

        }else{
            animatorVolume = ObjectAnimator.ofFloat(volumeImg, "rotation",
                new float[] { 90, 270 });
            animatorShutter = ObjectAnimator.ofFloat(shutter, "rotation",
                new float[] { 90, 270 });
            animatorFlash = ObjectAnimator.ofFloat(flashImg, "rotation",
                new float[] { 90, 270});
            animatorLenght = ObjectAnimator.ofFloat(lenght, "rotation",
                new float[] { 90, 270 });
            animatorGrid = ObjectAnimator.ofFloat(gridImg, "rotation",
                new float[] { 90, 270});
            animatorGear = ObjectAnimator.ofFloat(gearImg, "rotation",
                new float[] { 90, 270 });
            // The start and end are the same value written two ways, both (W - h) / 2 - 39dp, so X
            // does not move.
            trans1 = ObjectAnimator.ofFloat(volumeImg, "translationX",
                new float[] {
                    (Utils.getWidthInPx(context) - volumeImg.getMeasuredHeight()) / 2.0F
                        - CommonUtil.dpToPx(39),
                    Utils.getWidthInPx(context)
                        - (Utils.getWidthInPx(context) - volumeImg.getMeasuredHeight()) / 2.0F
                        - volumeImg.getMeasuredHeight() - CommonUtil.dpToPx(39)
                });

            backOrient = 270;
        }

        // No duration is set on the set or its children, so each animator keeps its own default
        // length.
        AnimatorSet sets = new AnimatorSet();
        // Only the four branches that touch orientation 0 create trans2; when it is null, the
        // shorter list is used.
        if (trans2 != null) {
            sets.playTogether(trans1, trans2, animatorVolume, animatorShutter,
                    animatorFlash, animatorLenght, animatorGrid, animatorGear);
        } else {
            sets.playTogether(trans1, animatorVolume, animatorShutter,
                    animatorFlash, animatorLenght, animatorGrid, animatorGear);
        }
        // start() returns at once and the animations run on later frames, so the returned angle is
        // where the icons will end, not where they are yet.
        sets.start();
        return backOrient;

    }

}
