/*
 * Checks the aligners that move the four static Edge positions of a box to a point inside a 400 by
 * 400 content rect. Edge positions are shared static state, so each case first sets all four with
 * box. The aligner then reads and rewrites them, and each assert traces the expected numbers.
 */
package app.layout.align;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import app.layout.core.Edge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlignersTest {
    /**
     * Content bounds 0 to 400 on both axes, which every layout call keeps the edges inside.
     */
    private static final Rect CONTENT = new Rect(0, 0, 400, 400);

    /**
     * Has to run before each aligner call, because an earlier case leaves its own edge values
     * behind.
     */
    private static void box(float left, float top, float right, float bottom) {
        Edge.LEFT.position = left;
        Edge.TOP.position = top;
        Edge.RIGHT.position = right;
        Edge.BOTTOM.position = bottom;
    }

    @Test
    public void centerAlignerCentersTheBoxOnThePointAndKeepsItInside() {
        box(10, 10, 50, 30);
        // The box is 40 wide and 20 tall. Centered on (60, 40) it gives left 40, right 80, top 30
        // and bottom 50.
        new CenterAligner().layout(60, 40, CONTENT, 0);
        assertEquals(40, Edge.LEFT.position, 0.01);
        assertEquals(80, Edge.RIGHT.position, 0.01);
        assertEquals(30, Edge.TOP.position, 0.01);
        assertEquals(50, Edge.BOTTOM.position, 0.01);

        // Centering on x = 5 would give left -15 and right 25. The box is instead shifted to left
        // 0 and right 40, so its width of 40 is kept.
        new CenterAligner().layout(5, 40, CONTENT, 0);   // would put the left edge at -15
        assertEquals(0, Edge.LEFT.position, 0.01);
        assertEquals(40, Edge.RIGHT.position, 0.01);
    }

    @Test
    public void spreadersWidenSymmetricallyToTheRatio() {
        box(150, 50, 250, 100);
        // Bottom moves to 150, so the height is 100 and ratio 2 makes the width 200. That width is
        // spread around the old center 200, giving left 100 and right 300.
        new LeftRightSpreader(Edge.BOTTOM).layoutScaled(0, 150, 2f, CONTENT, 0);
        assertEquals(150, Edge.BOTTOM.position, 0.01);
        assertEquals(100, Edge.LEFT.position, 0.01);
        assertEquals(300, Edge.RIGHT.position, 0.01);

        box(100, 150, 250, 230);
        // Right moves to 300, so the width is 200 and the height is 200 / 1.5 ≈ 133.3. That height
        // is spread around the old vertical center (150 + 230) / 2 = 190.
        new TopBottomSpreader(Edge.RIGHT).layoutScaled(300, 0, 1.5f, CONTENT, 0);
        assertEquals(300, Edge.RIGHT.position, 0.01);
        assertEquals(200f / 1.5f, Edge.BOTTOM.position - Edge.TOP.position, 0.01);
        assertEquals(190, (Edge.TOP.position + Edge.BOTTOM.position) / 2, 0.01);
    }

    @Test
    public void spreaderOverTheBorderShiftsTheOtherSideAndRescalesTheAnchor() {
        box(20, 50, 120, 100);
        // Bottom 300 at ratio 1 would need a width of 250 around center 70, which reaches -55.
        // Left stops at 0, and the anchored bottom is then set again so that the height equals the
        // resulting width.
        new LeftRightSpreader(Edge.BOTTOM).layoutScaled(0, 300, 1f, CONTENT, 0);
        assertEquals(0, Edge.LEFT.position, 0.01);
        float width = Edge.RIGHT.position - Edge.LEFT.position;
        assertEquals(width, Edge.BOTTOM.position - Edge.TOP.position, 0.01);
    }

    @Test
    public void smartAlignerLaysOutTheWiderSideFirstAndScalesTheOther() {
        box(0, 0, 200, 100);
        SmartAligner aligner = new SmartAligner(Edge.BOTTOM, Edge.RIGHT);
        // The 200 by 100 box is wider than tall, so RIGHT goes first and is set to 300. Bottom
        // then follows as 300 / 1.5 = 200, with top at 0.
        aligner.layoutScaled(300, 100, 1.5f, CONTENT, 0);
        assertEquals(Edge.RIGHT, aligner.pair.first);
        assertEquals(300, Edge.RIGHT.position, 0.01);
        assertEquals(200, Edge.BOTTOM.position, 0.01);   // 300 / 1.5

        box(10, 10, 50, 50);
        // With no ratio, each edge follows the point and is clamped to the content: top -20
        // becomes 0, and left 500 becomes 400.
        new SmartAligner(Edge.TOP, Edge.LEFT).layout(500, -20, CONTENT, 0);   // free layout, kept in the content
        assertEquals(0, Edge.TOP.position, 0.01);
        assertEquals(400, Edge.LEFT.position, 0.01);
    }
}
