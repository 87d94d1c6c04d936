package com.garrora.xol.newclass.interact.ui.richtextview.databundle;

import com.garrora.xol.newclass.interact.ui.richtextview.blanksubview.GapFillingViewStateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer shown on one blank: one state a cell (a plain blank uses the first), the blank's title colour, and
 * whether it is a fill blank.
 */
public class RichTextAnswerBundle {
    public List<GapFillingViewStateInfo> answerInfoList = new ArrayList<>();
    public boolean isFilling;
    public String titleColor;
}
