/*
 * Builds price text by prefixing the currency label from InternationalizeUtils and shrinking the
 * first character. getPriceSymbol chooses between two currency string resources by comparing the
 * user's city code with "00852".
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;

public class HKPriceHelper {

    public static SpannableString resizePrice(String price) {
        // Uses the larger 12 sp size for the leading character.
        return resizePrice(price, false);
    }

    //显示 $ 或 ￥
    public static SpannableString resizePrice(String price, boolean isSmallText) {
        // Only the range 0 to 1 is resized, so only the first character of the label shrinks, e.g.
        // a one-character label plus "99" gives three characters with just the first at 12 sp.
        SpannableString spannableString = new SpannableString(InternationalizeUtils.priceLabel() + price);
        if (isSmallText) {
            // The true argument makes the size device-independent, so the symbol is 10 dp here and
            // 12 dp in the other branch.
            spannableString.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }
    public static SpannableString getPrice(String price) {
        SpannableString spannableString = new SpannableString(InternationalizeUtils.priceLabel() + price);
        // The first character is drawn at 0.8 times the surrounding text size, so it scales with
        // the TextView rather than being fixed.
        spannableString.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    //显示 $ 或 ￥ (string)
    public static String getPriceSymbol() {

        // The user city and its code must be non-null, since equals is called on the returned
        // code.
        return XesCityUtils.getUserCity().getCityCode().equals("00852") ? XesApplicationUtil.application.getString(R.string.money_hk) : XesApplicationUtil.application.getString(R.string.money);
    }


}
