/*
 * Shows a course title preceded by one or two inline image labels, built by replacing placeholder
 * tokens in the text with centered image spans. setCourseTitleInfo picks the images from the
 * enabled flag and the label strings, and the three-argument overload treats the title as enabled.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.utils.CourseLableUtils;
import com.garrora.xol.newclass.online.ui.widget.CenterAlignImageSpan;

public class PtCourseTitlTextView extends AppCompatTextView {

    public PtCourseTitlTextView(Context context) {
        super(context);

    }

    public PtCourseTitlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtCourseTitlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Builds the text with one token per image, then for each index i finds "[image" + i + "]" and
     * spans exactly its characters; with a sub-label the text is "[image1]\t[image2]\t" plus the
     * title, so token 2 starts at index 9 (8 characters plus a tab) and its span covers 9 to 17.
     */
    public void setCourseTitleInfo(String mainLabel, String subLabel, String title, boolean isEnabled) {

        int subIndex = 2;
        String content = "[image1]" + "\t[image2]\t" + title;

        // An empty or null sub-label drops the second token and limits the loop to one image.
        if (TextUtils.isEmpty(subLabel)) {
            content = "[image1]" + "\t" + title;
            subIndex = 1;
        }
        SpannableString spannableString = new SpannableString(content);
        for (int i = 1; i <= subIndex; i++) {
            Drawable imgDrawable = null;
            if (i == 1) {
                imgDrawable = getResources().getDrawable(isEnabled ? R.mipmap.xesapp_icon_label_tuan : R.mipmap.xesapp_icon_lable_tuan_gray);
                imgDrawable.setBounds(0, 0, imgDrawable.getIntrinsicWidth(), imgDrawable.getIntrinsicHeight());
            } else {
                imgDrawable = CourseLableUtils.getLableDrable(getContext(), mainLabel, subLabel, isEnabled);
                // Only the second image is scaled: its bounds are its intrinsic size times screen
                // density, so 20 by 10 at density 3 becomes 60 by 30.
                float scale = getResources().getDisplayMetrics().density;
                imgDrawable.setBounds(0, 0, (int) (imgDrawable.getIntrinsicWidth() * scale), (int) (imgDrawable.getIntrinsicHeight() * scale));
            }
            CenterAlignImageSpan span = new CenterAlignImageSpan(imgDrawable);
            int start = content.indexOf("[image" + i + "]");
            spannableString.setSpan(span, start, start + ("[image" + i + "]").length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            this.setText(spannableString);
        }
    }

    public void setCourseTitleInfo(String mainLabel, String subLabel, String title) {
        setCourseTitleInfo(mainLabel, subLabel, title, true);
    }
}
