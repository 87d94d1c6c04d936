/*
 * Measures a FlowLayout 100 px wide, with unbounded height, holding three 40 by 20 children, and
 * checks where layout places them.
 */
package com.garrora.xes.app.common.ktx.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Labels in a FlowLayout go on to the next line when the line is full. */
@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {

    @Test
    public void aLabelThatNoLongerFitsStartsANewLine() {
        FlowLayout layout = new FlowLayout(RuntimeEnvironment.getApplication());
        View[] labels = new View[3];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = new View(RuntimeEnvironment.getApplication());
            layout.addView(labels[i], new ViewGroup.MarginLayoutParams(40, 20));
        }
        // Two children fill 80 of the 100 px. The third would end at 120, so it wraps to x 0, y
        // 20. The measured height covers both rows: 20 + 20 = 40. An UNSPECIFIED height lets the
        // layout report that content height.
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 100, layout.getMeasuredHeight());

        assertEquals(40, labels[1].getLeft());
        assertEquals(0, labels[1].getTop());
        assertEquals(0, labels[2].getLeft());
        assertEquals(20, labels[2].getTop());
        assertEquals(40, layout.getMeasuredHeight());
    }
}
