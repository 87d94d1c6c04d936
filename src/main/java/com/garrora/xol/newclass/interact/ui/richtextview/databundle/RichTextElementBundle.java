package com.garrora.xol.newclass.interact.ui.richtextview.databundle;

/**
 * One element of a rich text (text, image, audio, video or blank); the subclass tells its kind.
 */
public abstract class RichTextElementBundle {
    public abstract RichTextElementType getElementType();
}
