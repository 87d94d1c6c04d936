package com.garrora.xol.newclass.interact.ui.richtextview.databundle;

/**
 * The kinds of element a rich text is made of; RichTextView lays each out by its kind.
 */
public enum RichTextElementType {
    RICHTEXT_ELEMNET_TYPE_TEXT,
    RICHTEXT_ELEMNET_TYPE_AUDIO,
    RICHTEXT_ELEMNET_TYPE_IMAGE,
    RICHTEXT_ELEMNET_TYPE_VIDEO,
    RICHTEXT_ELEMENT_TYPE_BLANKS
}
