/*
 * Builds styled text for TextViews in which part of the string becomes a tappable link. The first
 * two methods take text shaped like prefix<link>, drop the angle brackets and make the link part
 * open a web page titled by R.string.tuifei_notice. The third finds a given substring and hands
 * inviteCode to UiUtil.callPhone when it is tapped. Each click first reports to MethodAgent and
 * stops there when MethodAgent.trackSwitch is true; the spans only react to taps when the TextView
 * has a movement method such as LinkMovementMethod.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.helper.UiUtil;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;

public class FontUtils {

    public static SpannableStringBuilder getHighLightFont(final Context context, String content, final String returnUrl) {

        SpannableStringBuilder styledText;

        if (content.contains("<")) {

            // Only the text before the first '<' and the segment right after it are kept, and all
            // of that segment becomes the link. Example: 'See <terms> now' gives s[0]='See ' and
            // linkText='terms now', so the span covers 4..13.
            String[] s = content.split("<");
            String linkText = s[1].replace(">", "");
            int length = s[0].length() + linkText.length();
            styledText = new SpannableStringBuilder(s[0] + linkText);

            // This blue span covers the same range as the clickable span set below.
            final ForegroundColorSpan colorspan = new ForegroundColorSpan(Color.BLUE);
            styledText.setSpan(colorspan, s[0].length(), length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // No underline and a white background make the link look like plain coloured
                    // text.
                    ds.setColor(Color.parseColor("#4caffd"));
                    ds.setUnderlineText(false);
                    ds.bgColor = Color.parseColor("#FFFFFF");
                }

                @Override
                public void onClick(View widget) {
                    MethodAgent.onViewClicked(widget);
                    MethodAgent.visualizedOnViewClicked(widget);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    AppWebViewActivity.startWebView(context, context.getString(R.string.tuifei_notice), returnUrl);
                }
            };
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the link out of the
            // link.
            styledText.setSpan(clickableSpan, s[0].length(), length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            styledText = new SpannableStringBuilder(content);
        }

        return styledText;

    }

    /**
     * Works like the overload above, but without the blue span, and the link colour comes from the
     * caller as a string that Color.parseColor accepts, such as #RRGGBB.
     */
    public static SpannableStringBuilder getHighLightFont(Context context, String content, String highLightStrColor, String returnUrl) {
        SpannableStringBuilder styledText;

        if (content.contains("<")) {

            String[] s = content.split("<");
            String linkText = s[1].replace(">", "");
            int length = s[0].length() + linkText.length();
            styledText = new SpannableStringBuilder(s[0] + linkText);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor(highLightStrColor));
                    ds.setUnderlineText(false);
                    ds.bgColor = Color.parseColor("#FFFFFF");
                }

                @Override
                public void onClick(View widget) {
                    MethodAgent.onViewClicked(widget);
                    MethodAgent.visualizedOnViewClicked(widget);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    AppWebViewActivity.startWebView(context, context.getString(R.string.tuifei_notice), returnUrl);
                }
            };
            styledText.setSpan(clickableSpan, s[0].length(), length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            styledText = new SpannableStringBuilder(content);
        }

        return styledText;

    }

    /**
     * Links only the first occurrence of highLightStr and returns null, not plain text, when it
     * does not occur. Example: content 'Call 400' with highLightStr '400' gives start 5 and end 8.
     */
    public static SpannableStringBuilder getHighLightFont(final Context context, String content, String highLightStr, String highLightStrColor, String inviteCode) {
        SpannableStringBuilder styledText = null;

        boolean hasSecialGoal;
        hasSecialGoal = content.contains(highLightStr);
        if (hasSecialGoal) {

            int startPosition = content.indexOf(highLightStr);
            int endPosition = startPosition + highLightStr.length();
            styledText = new SpannableStringBuilder(content);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor(highLightStrColor));
                    ds.setUnderlineText(false);
                    ds.bgColor = Color.parseColor("#FFFFFF");
                }

                @Override
                public void onClick(View widget) {
                    MethodAgent.onViewClicked(widget);
                    MethodAgent.visualizedOnViewClicked(widget);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    // Tapping hands inviteCode to UiUtil.callPhone along with the context.
                    UiUtil.callPhone(context, inviteCode);
                }
            };
            // SPAN_INCLUSIVE_INCLUSIVE:该Span前后的端点都会被包含在内
            styledText.setSpan(clickableSpan, startPosition, endPosition, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return styledText;
    }


}
