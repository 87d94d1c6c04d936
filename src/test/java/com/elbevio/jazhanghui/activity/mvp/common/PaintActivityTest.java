/*
 * Drives the signature screen under Robolectric. It builds PaintActivity with width, height and
 * format extras and checks that the board starts empty. It then feeds one synthetic touch gesture
 * and expects the hint hidden and the board holding the stroke. Last, it taps the re-sign button
 * and expects the board empty again.
 */
package com.elbevio.jazhanghui.activity.mvp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.king.signature.view.PaintView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.common.activity.PaintActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The signature board: a stroke hides the hint and stays on the board; "re-sign" clears it. */
@RunWith(RobolectricTestRunner.class)
public class PaintActivityTest {

    @Test
    public void aStrokeStaysOnTheBoardUntilReSigned() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaintActivity.class)
                .putExtra("width", 1f).putExtra("height", 0.5f).putExtra("format", "PNG");
        // setup() runs the activity through create, start and resume, so the board and the hint
        // view exist before the lookups below.
        Activity screen = Robolectric.buildActivity(PaintActivity.class, intent).setup().get();
        PaintView board = screen.findViewById(R.id.paint_view);
        assertTrue(board.isEmpty());

        long t = SystemClock.uptimeMillis();
        // The down, move and up events share downTime t, so the view reads them as one gesture
        // from (20,20) to (120,90), with event times 20 ms apart.
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 120, 90, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 120, 90, 0));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_hint).getVisibility());
        assertFalse(board.isEmpty());

        // The board object is the same instance as before the tap, so isEmpty() below reads the
        // cleared state of that view.
        screen.findViewById(R.id.re_paint).performClick();
        assertTrue(board.isEmpty());
    }
}
