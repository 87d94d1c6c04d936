/*
 * Thin wrappers over ConstraintSet. The margin setters apply a value to one side of a view. The
 * connect helpers anchor one side of a source view to one side of a target, and each is named
 * source side first, then target side.
 */
package com.tormetra.lele.lib_base.business.utility;

import androidx.constraintlayout.widget.ConstraintSet;

public class ConstrainUtils {

    public static void setMarginLeft(ConstraintSet obj, int id, int marginDP) {
        // No conversion happens here: ConstraintSet.setMargin takes pixels, so the caller must
        // convert a dp value first.
        obj.setMargin(id, ConstraintSet.LEFT, marginDP);

    }

    public static void setMarginRight(ConstraintSet obj, int id, int marginDP) {
        obj.setMargin(id, ConstraintSet.RIGHT, marginDP);
    }

    public static void setMarginTop(ConstraintSet obj, int id, int marginDP) {
        obj.setMargin(id, ConstraintSet.TOP, marginDP);

    }

    public static void setMarginBottom(ConstraintSet obj, int id, int marginDP) {
        obj.setMargin(id, ConstraintSet.BOTTOM, marginDP);

    }

    /**
     * Changes take effect only when the ConstraintSet is applied to a layout, for example with
     * applyTo.
     */
    public static void Left_toLeftOf(ConstraintSet obj, int sourceId, int targetID) {
        obj.connect(sourceId, ConstraintSet.LEFT, targetID, ConstraintSet.LEFT);
    }

    /**
     * Places the source just to the right of the target, with the source's left edge on the
     * target's right edge.
     */
    public static void Left_toRightOf(ConstraintSet obj, int sourceId, int targetID) {
        obj.connect(sourceId, ConstraintSet.LEFT, targetID, ConstraintSet.RIGHT);
    }

    public static void Top_toTopOf(ConstraintSet obj, int sourceId, int targetID) {
        obj.connect(sourceId, ConstraintSet.TOP, targetID, ConstraintSet.TOP);
    }

    public static void Top_toBottomOf(ConstraintSet obj, int sourceId, int targetID) {
        obj.connect(sourceId, ConstraintSet.TOP, targetID, ConstraintSet.BOTTOM);
    }

    public static void Right_toLeftOf(ConstraintSet obj, int sourceId, int targetID) {
        obj.connect(sourceId, ConstraintSet.RIGHT, targetID, ConstraintSet.LEFT);
    }

    public static void Right_toRightOf(ConstraintSet obj, int sourceId, int targetID) {
        obj.connect(sourceId, ConstraintSet.RIGHT, targetID, ConstraintSet.RIGHT);
    }

    public static void Bottom_toBottomOf(ConstraintSet obj, int sourceId, int targetID) {
        obj.connect(sourceId, ConstraintSet.BOTTOM, targetID, ConstraintSet.BOTTOM);
    }

    /**
     * Places the source above the target, with the source's bottom edge on the target's top edge.
     */
    public static void Bottom_toTopOf(ConstraintSet obj, int sourceId, int targetID) {
        obj.connect(sourceId, ConstraintSet.BOTTOM, targetID, ConstraintSet.TOP);
    }
}
