/*
 * Holds a fixed horizontal and vertical spacing and writes it into a Rect the caller supplies.
 */
package com.garrora.xol.newclass.newclassroom.seat.view;

import android.graphics.Rect;

public class SpacesItemDecoration {
    private final int spaceWidth;
    private final int spaceHeight;

    public SpacesItemDecoration(int spaceWidth, int spaceHeight) {
        this.spaceWidth = spaceWidth;
        this.spaceHeight = spaceHeight;
    }

    /**
     * Overwrites all four sides. With width 8 and height 4, an item gets 8 on the left and right
     * and 4 on the top and bottom, so the gap between neighbours is twice each value.
     */
    public void getItemOffsets(Rect outRect) {
        outRect.left = spaceWidth;
        outRect.right = spaceWidth;
        outRect.top = spaceHeight;
        outRect.bottom = spaceHeight;
    }
}
