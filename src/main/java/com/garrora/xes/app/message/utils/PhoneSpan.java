/*
 * A clickable span for a phone number: tapping it opens a VIEW intent with a tel: URI, and the
 * text is drawn in a fixed color with no underline. The text color is resolved once in the
 * constructor, while the background color resource is resolved on every draw.
 */
package com.garrora.xes.app.message.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * Func : Span
 */
public class PhoneSpan extends ClickableSpan {

    private String phone;
    private int color,bgColor;
    private Context context;

    public PhoneSpan(Context context, String phone, int colorId) {
       this(context,phone,colorId,0);
    }

    /**
     * colorId is turned into a color here; bgColorId stays a resource id, and 0 means no
     * background.
     */
    public PhoneSpan(Context context, String phone, int colorId,int bgColorId) {
        super();
        this.phone = phone;
        color = context.getResources().getColor(colorId);
        this.context = context;
        this.bgColor=bgColorId;
    }


    @Override
    public void onClick(View widget) {
        MethodAgent.onViewClicked(widget);
        MethodAgent.visualizedOnViewClicked(widget);
        // When trackSwitch is true, the method returns after the two MethodAgent calls and no
        // intent is started.
        if (MethodAgent.trackSwitch) return;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint p) {
        p.setColor(color);
        if(bgColor!=0) {
            p.bgColor = context.getResources().getColor(bgColor);
        }else{
            // A background resource of 0 gives a fully transparent background.
            p.bgColor = Color.parseColor("#00000000");
        }
        p.setUnderlineText(false);
    }

}
