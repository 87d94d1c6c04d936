/*
 * Draws a 100 by 100 parent holding a CornerForTexture onto a bitmap-backed canvas that counts
 * drawPath calls, and expects exactly four, one per corner. Measure and layout run first with
 * exact sizes, so the child has its full size when drawn.
 */
package com.garrora.xol.newclass.online.ui.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The corner view paints its four corners when its parent draws it. */
@RunWith(RobolectricTestRunner.class)
public class CornerForTextureTest {

    @Test
    public void theFourCornersArePaintedWhenTheParentDraws() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        parent.addView(new CornerForTexture(RuntimeEnvironment.getApplication()), new FrameLayout.LayoutParams(100, 100));
        parent.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 100, 100);
        // A one-element array, so the anonymous canvas can change the count.
        int[] paths = {0};
        // The subclass counts each path and still calls super, so drawing itself is unchanged.
        parent.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                paths[0]++;
                super.drawPath(path, paint);
            }
        });
        assertEquals(4, paths[0]);
    }
}
