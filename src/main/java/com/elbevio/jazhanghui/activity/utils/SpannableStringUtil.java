/*
 * Builds styled text for TextViews. It can highlight keywords without regard to case, indent an
 * address by the width of a prefix, color the part before an '&', and compose refund-info segments
 * with their own link, color, bold and size. The first two methods return a SpannableString for
 * the caller to set. The last two set the text on the given TextView themselves and make it
 * visible.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;

import java.util.List;

public class SpannableStringUtil {

    /**
     * @param text:   包含关键字的文本
     * @param hitword: 关键字
     */
    public static SpannableString getAddColorHitWord(Context context, String text, List<String> hitword) {
        // Returns null, not an empty span, for null or empty text. A null keyword list returns the
        // text unstyled.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // Matching runs on lowercased copies, while spans go on the original text, so keyword
        // "java" colors "Java".
        String lowerText = text.toLowerCase();
        SpannableString spanableInfo = new SpannableString(text);
        if (hitword == null) {
            return spanableInfo;
        }
        for (String s : hitword) {
            String temp = s.toLowerCase();
            // An empty keyword is skipped because indexOf("") matches at every position, and an
            // end of fromInex + 0 would never move the search forward.
            int fromInex = temp.isEmpty() ? -1 : lowerText.indexOf(temp);
            while (fromInex >= 0) {
                ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.COLOR_FF7D0C));
                spanableInfo.setSpan(span, fromInex, fromInex + s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // The next search starts after the current match, so overlapping occurrences are
                // skipped, e.g. "aa" in "aaa" is colored only at 0–2.
                fromInex = lowerText.indexOf(temp, fromInex + s.length());
            }
        }
        return spanableInfo;
    }

    /**
     * 按前缀宽度给文字加首行缩进
     *
     * @param city
     * @param detail
     */
    public static SpannableString getSpannableString(String city, String detail) {
        Application application = XesApplicationUtil.application;
        SpannableString spannableString = new SpannableString(detail);
        // 标记前缀，前缀是省份和地级市（为了控制自动换行）
        int paddingLength = city.length() * ScreenUtil.dip2px(application, 11) + ScreenUtil.dip2px(application, 12);

        // 前缀中每个逗号额外加一点宽度
        if (!TextUtils.isEmpty(city)) {
            char[] cs = city.toCharArray();
            for (char c : cs) {
                if (',' == c) {
                    paddingLength += ScreenUtil.dip2px(application, 1);
                }
            }
        }

        // The margin applies only to the first line (the rest margin is 0). The first line starts
        // after the prefix width and later lines start at the left edge.
        LeadingMarginSpan.Standard spanLeading = new LeadingMarginSpan.Standard(paddingLength, 0);
        spannableString.setSpan(spanLeading, 0, detail.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 改变支持&字符串中&左边的字的颜色
     *
     * @param text
     * @param tv
     */
    public static void getSpannableStringToColor(String text, TextView tv) {
        // Empty text returns before the view's visibility or content is changed.
        if (TextUtils.isEmpty(text)) return;
        tv.setVisibility(View.VISIBLE);
        // Only the text before the first '&' is colored, and every '&' is then removed, e.g.
        // "50%&off" shows "50%off" with "50%" colored. Text with no '&', or "abc&" (split gives
        // one element), is shown as-is, '&' included.
        String[] ss = text.split("&");
        if (ss.length > 1) {
            String text2 = text.replace("&", "");
            SpannableString spannableString = new SpannableString(text2);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF6F0C"));
            spannableString.setSpan(colorSpan, 0, ss[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannableString);
        } else {
            tv.setText(text);
        }

    }

    /**
     * 文字超链接   只需传一个link  color 即可变换颜色，加超链接
     *
     * @param refundinfolist
     * @param tv
     */
    public static void getSpannableStringToColorList(final Context context, List<CreateOrderResult.RefundInfoBean> refundinfolist, TextView tv) {
        // A null or empty list returns before the view is touched.
        if (null == refundinfolist || refundinfolist.size() == 0)
            return;

        tv.setVisibility(View.VISIBLE);
        // start and end track each segment's range in the builder, e.g. segments "ab" and "cde"
        // give 0–2 and then 2–5.
        int start = 0, end = 0;
        SpannableStringBuilder style = new SpannableStringBuilder();

        for (final CreateOrderResult.RefundInfoBean it : refundinfolist) {
            if (end == 0) {
                end = it.getText().length();
            } else {
                start = end;
                end += it.getText().length();
            }

            style.append(it.getText());
            if (!TextUtils.isEmpty(it.getLink())) {
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        MethodAgent.onViewClicked(widget);
                        MethodAgent.visualizedOnViewClicked(widget);
                        // The click is first reported to MethodAgent, and while its trackSwitch
                        // flag is set the link is not opened.
                        if (MethodAgent.trackSwitch) return;
                        SchemeManagerActivity.startScheme(context, it.getLink());
                    }

                    //取消下划线
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                };
                style.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (!TextUtils.isEmpty(it.getColor())) {
                // Color.parseColor throws IllegalArgumentException for a color string it cannot
                // parse.
                style.setSpan(new ForegroundColorSpan(Color.parseColor(it.getColor())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置颜色
            }
            if (it.getBlod() != 0) {
                style.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // getFont is treated as a size in dp because AbsoluteSizeSpan's second argument is
            // true.
            if (it.getFont() != 0) {
                style.setSpan(new AbsoluteSizeSpan(it.getFont(), true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        //使链接可点击
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        //防止控件子字符串设置可点击后控件整体出现背景颜色
        tv.setHighlightColor(Color.parseColor("#000000"));
        tv.setText(style);
    }
}
