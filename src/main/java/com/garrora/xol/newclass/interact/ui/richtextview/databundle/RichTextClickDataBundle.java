package com.garrora.xol.newclass.interact.ui.richtextview.databundle;

/**
 * What a tap on the rich text hit: the element tapped.
 */
public class RichTextClickDataBundle {
    public RichTextElementBundle mRichTextElementBundle;
}
