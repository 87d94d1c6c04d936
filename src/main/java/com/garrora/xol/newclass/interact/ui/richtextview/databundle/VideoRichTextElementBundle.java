package com.garrora.xol.newclass.interact.ui.richtextview.databundle;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * A video in the text, shown as the icon of its status from statusImages; a tap plays videoUrl.
 */
public class VideoRichTextElementBundle extends RichTextElementBundle {
    public String videoUrl;
    public int status;
    public List<Drawable> statusImages = new ArrayList<>();

    @Override
    public RichTextElementType getElementType() {
        return RichTextElementType.RICHTEXT_ELEMNET_TYPE_VIDEO;
    }
}
