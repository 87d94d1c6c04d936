package com.garrora.xes.app.message.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

/** A link in a message's text: drawn in the given colour without underline; a tap opens it in a browser. */
public class MyURLSpan extends URLSpan {

    private final Context context;
    private final int color;

    public MyURLSpan(Context context, String url, int colorId) {
        super(url);
        this.context = context;
        this.color = context.getResources().getColor(colorId);
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getURL()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app opens this link
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(color);
        paint.setUnderlineText(false);
    }
}
