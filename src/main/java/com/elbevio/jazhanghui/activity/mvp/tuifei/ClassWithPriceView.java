/*
 * Inflates its layout into this LinearLayout and shows one line of text: a course name, a fixed
 * refund label, and a price. The price part is tinted, and the first character of the currency
 * label is shrunk. Callers create the view and then pass the course and price strings to setText.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;

public class ClassWithPriceView extends LinearLayout {

    View rootView;
    TextView setting_title;


    public ClassWithPriceView(Context context) {
        super(context);
        init();
    }

    public ClassWithPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors call this. Inflating class_with_money with this view as the root attaches
     * it as this view's children, so setting_title is looked up inside those children.
     */
    public void init() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.class_with_money, this);
        setting_title = rootView.findViewById(R.id.setting_title);
    }

    public void setText(String course, String price) {

        String allStrs = course + "  \u5b9e\u9000\u91d1\u989d:  " + InternationalizeUtils.priceLabel() + price ;

        // indexOf finds the first place the currency label appears anywhere in the combined
        // string. Everything from there to the end is tinted. For example, with a one-character
        // label L and price "99", "L99" is tinted and only L is scaled to 0.8.
        int start = allStrs.indexOf(InternationalizeUtils.priceLabel());
        int end = allStrs.length();
        SpannableStringBuilder ssb = new SpannableStringBuilder(allStrs);

        // 价格部分着色，价格符号缩小
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.COLOR_FA4250)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new RelativeSizeSpan(0.8f), start, start+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置TextView可点击
        setting_title.setText(ssb);
        setting_title.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
