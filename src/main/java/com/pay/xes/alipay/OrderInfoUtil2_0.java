/*
 * Builds Alipay key=value request strings from order fields and signs them. buildOrderParamMap
 * fills an insertion-ordered map from an AlipayConfig plus fixed service values. buildOrderParam
 * joins that map, URL-encoded, in put order. getSign joins the same map in sorted key order
 * without encoding, signs the text through SignUtils and returns a URL-encoded sign= pair.
 * buildKeyValue formats each single pair for both joiners.
 */
package com.pay.xes.alipay;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class OrderInfoUtil2_0 {

    /**
     * 构造授权参数列表
     */
    public static Map<String, String> buildAuthInfoMap(String pid, String app_id, String target_id, boolean rsa2) {
        // A HashMap gives no key order, so buildOrderParam would emit these pairs in hash order.
        // getSign sorts the keys itself and does not depend on it.
        Map<String, String> keyValues = new HashMap<String, String>();
        // 商户签约拿到的app_id
        keyValues.put("app_id", app_id);
        // 商户签约拿到的pid
        keyValues.put("pid", pid);
        // 服务接口名称， 固定值
        keyValues.put("apiname", "com.alipay.account.auth");
        // 商户类型标识， 固定值
        keyValues.put("app_name", "mc");
        // 业务类型， 固定值
        keyValues.put("biz_type", "openservice");
        // 产品码， 固定值
        keyValues.put("product_id", "APP_FAST_LOGIN");
        // 授权范围， 固定值
        keyValues.put("scope", "kuaijie");
        // 商户唯一标识
        keyValues.put("target_id", target_id);
        // 授权类型， 固定值
        keyValues.put("auth_type", "AUTHACCOUNT");
        // 签名类型
        keyValues.put("sign_type", rsa2 ? "RSA2" : "RSA");
        return keyValues;
    }

    /**
     * 构造支付订单参数列表
     */
    public static Map<String, String> buildOrderParamMap(AlipayConfig config) {
        // A LinkedHashMap keeps put order, so buildOrderParam emits partner first and it_b_pay
        // last, matching the order of these puts.
        Map<String, String> keyValues = new LinkedHashMap<String, String>();
        // 签约合作者身份ID
        keyValues.put("partner", config.getPartnerID());
        // 签约卖家支付宝账号
        keyValues.put("seller_id", config.getSellerID());
        // 商户网站唯一订单号
        keyValues.put("out_trade_no", config.getOut_trade_no());
        // 商品名称
        keyValues.put("subject", config.getSubject());

        //描述，选填
        keyValues.put("body", config.getBody());
        // 商品金额
        keyValues.put("total_fee", config.getTotal_fee() + "");
        // 服务器异步通知页面路径
        keyValues.put("notify_url", config.getNotifyURL());

        // 服务接口名称， 固定值
        keyValues.put("service", "mobile.securitypay.pay");
        // 支付类型， 固定值
        keyValues.put("payment_type", "1");
        //参数编码 固定值
        keyValues.put("_input_charset", "utf-8");

        // 订单超时时间
        keyValues.put("it_b_pay", config.getExpiredTime() + "");

        return keyValues;
    }

    /**
     * 拼接键值对
     */
    public static String buildKeyValue(String key, String value, boolean isEncode) {
        StringBuilder sb = new StringBuilder();
        sb.append(key);
        sb.append("=");
        // With isEncode, the value goes through URLEncoder as UTF-8 form encoding. For example,
        // key k and value a b&c give k=a+b%26c.
        if (isEncode) {
            try {
                sb.append(URLEncoder.encode(value, "UTF-8"));
            } catch (Exception e) {
                // If encoding throws, the raw value is appended, so the pair is still produced.
                sb.append(value);
            }
        } else {
            sb.append(value);
        }
        return sb.toString();
    }

    /**
     * 拼接键值对
     */
    public static String buildOrderParam(Map<String, String> params) {
        List<String> keys = new ArrayList<String>(params.keySet());

        StringBuilder sb = new StringBuilder();
        // Looping to size - 1 and appending the last pair separately avoids a trailing &. An empty
        // map fails at keys.get(-1) with IndexOutOfBoundsException.
        for (int i = 0; i < keys.size() - 1; i++) {
            String key = keys.get(i);
            String value = params.get(key);
            sb.append(buildKeyValue(key, value, true));
            sb.append("&");
        }

        String tailKey = keys.get(keys.size() - 1);
        String tailValue = params.get(tailKey);
        sb.append(buildKeyValue(tailKey, tailValue, true));

        return sb.toString();
    }


    /**
     * 对支付参数信息进行签名
     *
     * @param params 待签名授权信息
     */
    public static String getSign(Map<String, String> params, String rsa_private, boolean rsa2) {
        // Keys are sorted in String order, where underscore comes before lowercase letters. The
        // order map is therefore signed as _input_charset, body, it_b_pay, notify_url,
        // out_trade_no, partner, payment_type, seller_id, service, subject, total_fee.
        List<String> keys = new ArrayList<String>(params.keySet());
        // key排序
        Collections.sort(keys);

        StringBuilder authInfo = new StringBuilder();
        for (int i = 0; i < keys.size() - 1; i++) {
            String key = keys.get(i);
            String value = params.get(key);
            // Values are signed raw, not URL-encoded, unlike the request string from
            // buildOrderParam.
            authInfo.append(buildKeyValue(key, value, false));
            authInfo.append("&");
        }

        String tailKey = keys.get(keys.size() - 1);
        String tailValue = params.get(tailKey);
        authInfo.append(buildKeyValue(tailKey, tailValue, false));

        // The signed text is the sorted, unencoded form, while the request carries the put-order,
        // encoded form, so both must come from the same map.
        String oriSign = SignUtils.sign(authInfo.toString(), rsa_private, rsa2);
        // If URL-encoding the signature throws, the stack trace is printed and the method returns
        // just sign= with an empty value.
        String encodedSign = "";

        try {
            encodedSign = URLEncoder.encode(oriSign, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "sign=" + encodedSign;
    }

    /**
     * 要求外部订单号必须唯一。
     */
    private static String getOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        key = key + r.nextInt();
        key = key.substring(0, 15);
        return key;
    }

}
