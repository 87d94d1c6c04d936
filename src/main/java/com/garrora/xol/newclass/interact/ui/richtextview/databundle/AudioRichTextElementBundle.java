package com.garrora.xol.newclass.interact.ui.richtextview.databundle;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * An audio clip in the text, shown as the icon of its status (0 stopped, 1 playing) from statusImages.
 */
public class AudioRichTextElementBundle extends RichTextElementBundle {
    public String audioUrl;
    public int status;
    public List<Drawable> statusImages = new ArrayList<>();

    @Override
    public RichTextElementType getElementType() {
        return RichTextElementType.RICHTEXT_ELEMNET_TYPE_AUDIO;
    }
}
