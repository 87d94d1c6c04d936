package com.garrora.xol.newclass.interact.ui.richtextview.blanksubview;

/**
 * The state of one cell of a blank: its content, its colour ("#rrggbb") and whether the answer is wrong.
 */
public class GapFillingViewStateInfo {
    public int index;
    public String content;
    public String color;
    public boolean isError;
}
