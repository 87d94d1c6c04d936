/*
 * A clickable text span that draws its text fully transparent and without an underline, and passes
 * each click to MethodAgent's two click handlers.
 */
package com.garrora.xol.newclass.interact.ui.richtextview.textview;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elbevio.basedatasupport.asm.MethodAgent;

public class RichTextClickSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Alpha 0 makes the span's text invisible whatever the RGB values are.
        ds.setColor(Color.argb(00, 0x01, 0x01, 0x01));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        MethodAgent.onViewClicked(widget);
        MethodAgent.visualizedOnViewClicked(widget);
        boolean trackSwitch = MethodAgent.trackSwitch;
    }

}
