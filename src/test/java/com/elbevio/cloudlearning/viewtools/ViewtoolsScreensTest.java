/*
 * Drives two tool screens under Robolectric and checks what they show and keep. The video test
 * starts the player activity with a URL and a title extra, then reads back the title view and the
 * requested orientation. The scratch paper test draws two strokes through touch events, undoes one
 * and leaves the page. It then checks the strokes kept under the question's id in the
 * MathScratchPaperData singleton. A second activity for the same question starts from that kept
 * state, redoes the stroke, then clears it.
 */
package com.elbevio.cloudlearning.viewtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.elbevio.cloudlearning.viewtools.video.VideoActivity;
import com.elbevio.cloudlearning.viewtools.view.scratchpaper.MathPaletteView;
import com.elbevio.cloudlearning.viewtools.view.scratchpaper.MathScratchPaperActivity;
import com.elbevio.cloudlearning.viewtools.view.scratchpaper.MathScratchPaperData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cloud tools' screens: the video player plays the given video full screen under its title; the math scratch
 * paper keeps a question's strokes, undoes and redoes them.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewtoolsScreensTest {

    @Test
    public void theVideoPlaysFullScreenUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("VIDEO_URL", "https://example.test/lesson.mp4").putExtra("VIDEO_TITLE", "第一课");
        // setup() takes the activity through create, start and resume, so the title and
        // orientation are read from a fully started screen.
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        TextView title = activity.findViewById(com.garrora.xes.app.player.R.id.tv_definition_title);
        assertEquals("第一课", title.getText().toString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
    }

    /**
     * Feeds one stroke as a down, move and up sequence that shares one down time, with events 10
     * ms apart. x runs from x0 through the midpoint to x1 while y goes 50, 60, 70. For example,
     * stroke(paper, 10, 100) passes (10,50), (55,60) and (100,70).
     */
    private static void stroke(MathPaletteView paper, float x0, float x1) {
        long t = SystemClock.uptimeMillis();
        paper.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, 50, 0));
        paper.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, 60, 0));
        paper.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, 70, 0));
    }

    @Test
    public void strokesUndoRedoAndStayWithTheirQuestion() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MathScratchPaperActivity.class)
                .putExtra("studentId", "s1").putExtra("questionId", "q1");
        MathScratchPaperActivity activity = Robolectric.buildActivity(MathScratchPaperActivity.class, intent).setup().get();
        MathPaletteView paper = activity.findViewById(R.id.palette);
        stroke(paper, 10, 100);
        stroke(paper, 20, 120);
        // After two strokes nothing has been undone yet, so the undo button is on and redo is off.
        assertTrue(activity.findViewById(R.id.btn_back).isEnabled());
        assertFalse(activity.findViewById(R.id.btn_next).isEnabled());

        activity.findViewById(R.id.btn_back).performClick();
        assertTrue("an undone stroke can come back", activity.findViewById(R.id.btn_next).isEnabled());
        // Leaving the page stores the paper under questionId q1: one stroke drawn and one undone,
        // the two counts asserted next.
        activity.onBackPressed();
        assertEquals(1, MathScratchPaperData.getInstance().getDrawingMap().get("q1").size());
        assertEquals(1, MathScratchPaperData.getInstance().getRemovedMap().get("q1").size());

        // Same intent, same question: the new page starts from the stored lists, so redo brings
        // back the undone stroke for a count of 2, and delete then leaves nothing to undo.
        MathScratchPaperActivity again = Robolectric.buildActivity(MathScratchPaperActivity.class, intent).setup().get();
        again.findViewById(R.id.btn_next).performClick();
        assertEquals(2, ((MathPaletteView) again.findViewById(R.id.palette)).getDrawingList().size());
        again.findViewById(R.id.btn_delete).performClick();
        assertFalse(again.findViewById(R.id.btn_back).isEnabled());
    }
}
