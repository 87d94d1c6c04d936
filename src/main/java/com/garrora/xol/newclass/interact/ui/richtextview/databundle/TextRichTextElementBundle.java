package com.garrora.xol.newclass.interact.ui.richtextview.databundle;

/**
 * A run of text; contentStr is HTML (RichTextView renders it with Html.fromHtml).
 */
public class TextRichTextElementBundle extends RichTextElementBundle {
    public String contentStr;

    @Override
    public RichTextElementType getElementType() {
        return RichTextElementType.RICHTEXT_ELEMNET_TYPE_TEXT;
    }
}
