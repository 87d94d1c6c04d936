package com.garrora.xes.app.message.session.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.tormetra.lele.seats.messagebox.CustomEmojiBean;
import com.tormetra.lele.seats.messagebox.CustomEmojiData;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoji in message text. An emoji travels as its tag ("[加油]"), the names of the app's emoji
 * catalog (CustomEmojiData's quick list); on screen each known tag is drawn as its picture, sized
 * to the text (scale times the text size).
 */
public class MoonUtil {

    private static final float DEF_SCALE = 0.6f;
    /** Size of an emoji in the input box, in sp. */
    private static final float EDIT_EMOJI_SP = 20f;
    private static final Pattern TAG = Pattern.compile("\\[[^\\[\\]]+\\]");

    /** The emoji the picker offers, in display order. */
    public static List<CustomEmojiBean> getEmojis() {
        return CustomEmojiData.QUICK_EMOTION_CUSTOM_EMOJI_LIST;
    }

    /** The picture of a tag, or 0 when the tag is no emoji of the catalog. */
    public static int getEmojiResId(String tag) {
        for (CustomEmojiBean bean : getEmojis()) {
            if (bean.getEmojiName().equals(tag)) {
                return bean.getEmojiResId();
            }
        }
        return 0;
    }

    /**
     * Shows value in textView with its emoji tags drawn as pictures. align is the ImageSpan's
     * vertical alignment; scale sizes the pictures against the text. The message's side (received
     * or sent) does not change how emoji are drawn.
     */
    public static void identifyFaceExpression(Context context, View textView, String value, int align, float scale, boolean isReceived) {
        if (!(textView instanceof TextView)) {
            return;
        }
        TextView tv = (TextView) textView;
        tv.setText(spanTags(context, value, tv.getTextSize() * scale, align, false));
    }

    public static void identifyFaceExpression(Context context, View textView, String value, int align) {
        identifyFaceExpression(context, textView, value, align, DEF_SCALE, false);
    }

    /**
     * value with each known tag spanned by its picture at scale times the picture's own size (a draft put back in
     * the input box).
     */
    public static SpannableString makeSpannableStringTags(Context context, String value, float scale, int align) {
        return spanTags(context, value, scale, align, true);
    }

    /**
     * value with each known tag spanned by its picture: size is the picture's side in px, or (ofPicture) the share
     * of the picture's own size.
     */
    private static SpannableString spanTags(Context context, String value, float size, int align, boolean ofPicture) {
        if (value == null) {
            value = "";
        }
        SpannableString spannable = new SpannableString(value);
        Matcher m = TAG.matcher(value);
        while (m.find()) {
            ImageSpan span = ofPicture ? makeScaledSpan(context, m.group(), size, align) : makeSpan(context, m.group(), size, align);
            if (span != null) {
                spannable.setSpan(span, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /**
     * Spans the known tags of an edited text that overlap the changed range [start, start+count)
     * with their pictures (EDIT_EMOJI_SP square). Spans already there are kept.
     */
    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
        if (count <= 0 || editable.length() < start + count) {
            return;
        }
        float size = context.getResources().getDisplayMetrics().scaledDensity * EDIT_EMOJI_SP;
        Matcher m = TAG.matcher(editable);
        while (m.find()) {
            if (m.end() <= start || m.start() >= start + count) {
                continue;
            }
            if (editable.getSpans(m.start(), m.end(), ImageSpan.class).length > 0) {
                continue;
            }
            ImageSpan span = makeSpan(context, m.group(), size, ImageSpan.ALIGN_BOTTOM);
            if (span != null) {
                editable.setSpan(span, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private static ImageSpan makeScaledSpan(Context context, String tag, float scale, int align) {
        int resId = getEmojiResId(tag);
        if (resId == 0) {
            return null;
        }
        Drawable drawable = context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, Math.max(1, Math.round(drawable.getIntrinsicWidth() * scale)),
                Math.max(1, Math.round(drawable.getIntrinsicHeight() * scale)));
        return new ImageSpan(drawable, align);
    }

    /**
     * Shows value in textView with its emoji tags drawn as pictures (DEF_SCALE of the text size) and its @-mentions
     * as they are written ("@name", plain text).
     */
    public static void identifyFaceExpressionAndATags(Context context, View textView, String value, int align) {
        identifyFaceExpression(context, textView, value, align);
    }

    private static ImageSpan makeSpan(Context context, String tag, float size, int align) {
        int resId = getEmojiResId(tag);
        if (resId == 0) {
            return null;
        }
        Drawable drawable = context.getResources().getDrawable(resId);
        int px = Math.max(1, Math.round(size));
        drawable.setBounds(0, 0, px, px);
        return new ImageSpan(drawable, align);
    }
}
