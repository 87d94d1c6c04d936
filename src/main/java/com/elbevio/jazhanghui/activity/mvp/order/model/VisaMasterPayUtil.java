/*
 * Builds a card payment page link by appending an order number and query parameters to a
 * configured url.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import android.net.Uri;
import android.text.TextUtils;

public class VisaMasterPayUtil {

    /**
     * Mutates config.url and returns it; if url or orderNo is empty, url comes back unchanged, and
     * calling it twice on one config appends the parameters again.
     */
    public static String getVMPayUrl(VisaMasterCardConfig config) {
        String param = "";

        if (!TextUtils.isEmpty(config.orderInfo)) {
            param += "&orderInfo=" + Uri.encode(config.orderInfo);
        }
        if (!TextUtils.isEmpty(config.studentId)) {
            param += "&studentId=" + Uri.encode(config.studentId);
        }
        if (!TextUtils.isEmpty(config.areaCode)) {
            param += "&areaCode=" + Uri.encode(config.areaCode);
        }
        // These values are appended without Uri.encode, unlike the three optional fields above;
        // orderAmount prints as a Java double, so 100 becomes "100.0".
        param += "&payType=108&businessUnitCode=BU1000&clientType=CS1000&platform=PF1000&PayChannel=PC1300&orderAmount=" + config.orderAmount + "&returnUrl=https://cashier.example&currency=HKD&token=" + config.token;
        // Uses & when url already holds a "?" and ? otherwise; param always starts with &, so it
        // follows orderNo directly, e.g. url "a" and orderNo "1" give "a?orderNo=1&...".
        if (!TextUtils.isEmpty(config.url) && !TextUtils.isEmpty(config.orderNo)) {
            if (config.url.contains("?")) {
                config.url = config.url + "&orderNo=" + config.orderNo + param;
            } else {
                config.url = config.url + "?orderNo=" + config.orderNo + param;
            }
        }
        return config.url;
    }
}
