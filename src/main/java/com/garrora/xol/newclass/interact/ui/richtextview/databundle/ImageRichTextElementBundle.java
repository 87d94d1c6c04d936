package com.garrora.xol.newclass.interact.ui.richtextview.databundle;

/**
 * An image in the text, loaded from imageUrl; a tap previews it.
 */
public class ImageRichTextElementBundle extends RichTextElementBundle {
    public String imageUrl;

    @Override
    public RichTextElementType getElementType() {
        return RichTextElementType.RICHTEXT_ELEMNET_TYPE_IMAGE;
    }
}
