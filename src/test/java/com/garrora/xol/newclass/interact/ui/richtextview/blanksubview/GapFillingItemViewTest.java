/*
 * Builds a fill-blank item from a pattern and writes a letter into each cell by index. It checks
 * that getAnswers returns one entry per cell, in cell order, each holding that cell's index and
 * letter.
 */
package com.garrora.xol.newclass.interact.ui.richtextview.blanksubview;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The fill blank's cells: the letters written into them are what the blank answers.
 */
@RunWith(RobolectricTestRunner.class)
public class GapFillingItemViewTest {

    @Test
    public void theAnswersHoldEachCellsLetter() {
        GapFillingItemView view = new GapFillingItemView(RuntimeEnvironment.getApplication());
        view.setOriginText("c#t#"); // two cells
        // Indices 0 and 1 address the two cells, and the answers must come back under the same
        // indices.
        view.setRightText(0, "a");
        view.setRightText(1, "s");

        List<GapFillingViewStateInfo> answers = view.getAnswers();

        assertEquals(2, answers.size());
        assertEquals(0, answers.get(0).index);
        assertEquals("a", answers.get(0).content);
        assertEquals(1, answers.get(1).index);
        assertEquals("s", answers.get(1).content);
    }
}
