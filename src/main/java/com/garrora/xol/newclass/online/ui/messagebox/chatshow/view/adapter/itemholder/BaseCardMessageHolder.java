/*
 * Builds the styled text for card-style chat rows from SpannableStringBuilder pieces: a name
 * prefix tinted blue, then optional icons that each occupy one character inside a short run of
 * spaces through CenterAlignImageSpan. Subclasses start from formatNameAndContent and chain the
 * mark helpers, each of which changes the builder it is given in place and returns that same
 * builder. The win, group and tutor marks insert at position 0, so whichever of them is called
 * last ends up leftmost, while the loading and fail marks append at the end.
 */
package com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter.itemholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.widget.CenterAlignImageSpan;

public abstract class BaseCardMessageHolder extends MessageHolder {
    /**
     * Indexed by continuousWinCount - 2, so its six entries cover streaks of 2 through 7;
     * appendWinMark clamps the count to keep the index within 0..5.
     */
    private static int[] WIN_FLAGS = new int[]{
            R.drawable.online_image_card_win_list_2_continuous_normal,
            R.drawable.online_image_card_win_list_3_continuous_normal,
            R.drawable.online_image_card_win_list_4_continuous_normal,
            R.drawable.online_image_card_win_list_5_continuous_normal,
            R.drawable.online_image_card_win_list_6_continuous_normal,
            R.drawable.online_image_card_win_list_legendary_normal};

    public BaseCardMessageHolder(@NonNull View itemView) {
        super(itemView);
    }


    SpannableString getDrawableSpan(int iconRes, int width, int height) {
        return getDrawableSpan(iconRes, 0, 0, width, height);
    }

    private SpannableString getDrawableSpan(int iconRes, float left, float top, float width, float height) {
        return getDrawableSpan(iconRes, left, top, width, height, 0, 1);
    }

    /**
     * Returns beforeSpaceLength + afterSpaceLength + 1 spaces with the image on the character at
     * index beforeSpaceLength; for example, 2 before and 1 after gives four spaces with the icon
     * on the third. setBounds takes right and bottom rather than sizes, so width and height act as
     * the icon's dp size only because every caller passes 0 for left and top.
     */
    private SpannableString getDrawableSpan(int iconRes, float left, float top, float width, float height, int beforeSpaceLength, int afterSpaceLength) {
        Context context = itemView.getContext();
        Drawable drawable = context.getResources().getDrawable(iconRes);
        SpannableString spannableString = new SpannableString(getSpaceString(beforeSpaceLength + afterSpaceLength + 1));
        drawable.setBounds(DensityUtil.dip2px(context, left), DensityUtil.dip2px(context, top), DensityUtil.dip2px(context, width), DensityUtil.dip2px(context, height));
        spannableString.setSpan(new CenterAlignImageSpan(drawable), beforeSpaceLength, beforeSpaceLength + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    SpannableStringBuilder formatNameAndContent(String name, String content) {
        // Names longer than 8 characters are cut to 8 plus "...", so a 10-character name becomes 8
        // characters, "..." and the ": " separator; a null name comes back from ellipsizeEnd as
        // null and string concatenation turns it into "null: ".
        name = ellipsizeEnd(name, 8) + ": ";
        String all = name + content;
        SpannableStringBuilder span = new SpannableStringBuilder(all);
        // The blue span covers the name and its ": " separator but not the content.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#6C8DFF")), 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    SpannableStringBuilder appendTutorMark(SpannableStringBuilder spanBuilder) {
        spanBuilder.insert(0, getDrawableSpan(R.drawable.online_image_message_tutor_tag, 0, 0, 19, 9.5f));
        return spanBuilder;
    }


    SpannableStringBuilder appendStateFail(SpannableStringBuilder spanBuilder, ClickableSpan clickableSpan) {
        spanBuilder.append(getDrawableSpan(R.drawable.online_icon_message_box_resend, 0, 0, 12, 10, 2, 1));
        // The click span covers only the last of the four characters just appended, so only that
        // character reacts to clickableSpan.
        spanBuilder.setSpan(clickableSpan, spanBuilder.length() - 1, spanBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanBuilder;
    }


    SpannableStringBuilder appendStateLoading(SpannableStringBuilder spanBuilder) {
        spanBuilder.append(getDrawableSpan(R.drawable.online_icon_message_loading_anim, 0, 0, 12, 12, 2, 1));
        return spanBuilder;
    }


    SpannableStringBuilder appendWinMark(SpannableStringBuilder spanBuilder, int continuousWinCount) {
        if (continuousWinCount < 2) {
            return spanBuilder;
        }
        // Streaks above 7 all share the last flag: a count of 3 uses WIN_FLAGS[1], while 10 is
        // clamped to 7 and uses WIN_FLAGS[5].
        if (continuousWinCount > 7) {
            continuousWinCount = 7;
        }
        spanBuilder.insert(0, getDrawableSpan(WIN_FLAGS[continuousWinCount - 2], 0, 0, 20, 11, 1, 2));
        return spanBuilder;
    }


    /**
     * group is 1-based and maps to team flag index group - 1. The builder comes back unchanged for
     * group < 1, for group > array length, for a zero resource, or when the lookup throws.
     */
    SpannableStringBuilder appendGroupFlagMark(SpannableStringBuilder spanBuilder, int group) {

        if (group < 1) {
            return spanBuilder;
        }

        int flagRes;

        // The catch returns the builder unchanged if reading the team flag array throws, for
        // example when the array is null and its length is read.
        try {
            if (group > AppGlobal.getInstance().getTeamFlag().length) {
                return spanBuilder;
            }
            flagRes = AppGlobal.getInstance().getTeamFlag()[group - 1];
            if (flagRes == 0) {
                return spanBuilder;
            }
        } catch (Exception e) {
            return spanBuilder;
        }
        spanBuilder.insert(0, getDrawableSpan(flagRes, 0, 0, 10, 12.5f, 0, 2));

        return spanBuilder;
    }

    /**
     * A count of 0 yields an empty string; a negative count makes the array allocation throw
     * NegativeArraySizeException.
     */
    String getSpaceString(int count) {
        char[] spaceArray = new char[count];
        for (int i = 0; i < count; i++) {
            spaceArray[i] = ' ';
        }
        return new String(spaceArray);
    }


}
