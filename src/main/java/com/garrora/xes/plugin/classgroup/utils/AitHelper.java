package com.garrora.xes.plugin.classgroup.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.text.style.ImageSpan;

/**
 * The @-mention in the input box: the name a member is mentioned by, and the span that shows "@name" as one
 * block (the text drawn as a picture, so it is deleted and moved as a whole).
 */
public class AitHelper {

    /** The member's nick name, or the account id when it has none. */
    public static String getAitName(String nickName, String account) {
        return TextUtils.isEmpty(nickName) ? account : nickName;
    }

    /** "@name" drawn at the input's text size, in the input's text colour. */
    public static ImageSpan getInputAitSpan(String text, float textSize) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(Color.BLACK);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
        int height = Math.max(1, metrics.bottom - metrics.top);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawText(text, 0, -metrics.top, paint);
        BitmapDrawable drawable = new BitmapDrawable(Resources.getSystem(), bitmap);
        drawable.setBounds(0, 0, width, height);
        return new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
    }
}
