package com.garrora.xol.newclass.interact.ui.richtextview.databundle;

import com.garrora.xol.newclass.interact.ui.richtextview.blanksubview.GapFillingViewStateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A blank to answer in the text. A plain blank keeps its answer in editContent (defualtContent shows while it is
 * empty); a fill blank (isFillBlank) has one cell a letter in fillList, blankIndex being the selected cell.
 * keyboardType 0 is the system keyboard, 1 the app's own. start and end are the blank's span in the laid-out text,
 * index its place among the text's blanks.
 */
public class BlanksRichTextElementBundle extends RichTextElementBundle {
    public String headStr = "";
    public String defualtContent = "";
    public String editContent = "";
    public boolean isFillBlank;
    public int keyboardType;
    public int start = -1;
    public int end = -1;
    public int index;
    public int blankIndex;
    public boolean isDelete;
    public List<GapFillingViewStateInfo> fillList = new ArrayList<>();
    /** The answer state shown on the blank (set with the answers). */
    public GapFillingViewStateInfo spellStateInfo;

    /** The content of the selected cell of a fill blank, or null when no cell is selected. */
    public String getFillSelectedContent() {
        if (fillList == null || blankIndex < 0 || blankIndex >= fillList.size()) {
            return null;
        }
        return fillList.get(blankIndex).content;
    }

    @Override
    public RichTextElementType getElementType() {
        return RichTextElementType.RICHTEXT_ELEMENT_TYPE_BLANKS;
    }
}
