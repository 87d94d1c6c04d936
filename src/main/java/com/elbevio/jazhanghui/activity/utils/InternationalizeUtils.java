/*
 * Maps the current user city's code to a price label and a Hong Kong flag, reading the city again
 * on each call.
 */
package com.elbevio.jazhanghui.activity.utils;

import com.garrora.xes.app.common.utils.XesCityUtils;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.app.XesAPP;

/**
 * 国际化，根据用户城市区号返回对应的价格标签
 */

public class InternationalizeUtils {

    public InternationalizeUtils(){

    }

    // 利用国际区号判断是否为香港
    public static String priceLabel() {
        // Only an exact "00852" match selects money_hk; every other code gets the default money
        // label.
        if (XesCityUtils.getUserCity().getCityCode().equals("00852")) {
            return XesAPP.getApplicationInstance().getApplicationContext().getString(R.string.money_hk);
        } else {
            return XesAPP.getApplicationInstance().getApplicationContext().getString(R.string.money);
        }
    }

    public static boolean isHK() {
        // Same test as priceLabel, so the flag and label agree.
        if(XesCityUtils.getUserCity().getCityCode().equals("00852")) {
            return true;
        }else{
            return false;
        }
    }
}
