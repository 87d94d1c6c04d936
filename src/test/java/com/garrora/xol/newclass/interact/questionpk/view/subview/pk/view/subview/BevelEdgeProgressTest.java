/*
 * Measures the bevel-edge progress bar once with AT_MOST limits of 400 by 40 and no earlier
 * layout. It expects the bar to take the full offered width and height.
 */
package com.garrora.xol.newclass.interact.questionpk.view.subview.pk.view.subview;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The PK score bar's size under wrap_content. */
@RunWith(RobolectricTestRunner.class)
public class BevelEdgeProgressTest {

    @Test
    public void wrapContentTakesTheRoomOfferedBeforeTheFirstLayout() {
        BevelEdgeProgress bar = new BevelEdgeProgress(RuntimeEnvironment.getApplication());
        // AT_MOST is the spec a parent gives a wrap_content child, and at this point the bar has
        // no size from an earlier layout.
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.AT_MOST));
        assertEquals(400, bar.getMeasuredWidth());
        assertEquals(40, bar.getMeasuredHeight());
    }
}
