/*
 * Builds signed request parameters. A common set (client type, version, encrypted coordinates,
 * token) is merged with the caller's parameters. An MD5 signature over the sorted key-value pairs
 * is then added under "sign". getCombineParamsMap runs both steps in order, while generateSignIno
 * signs whatever the map holds when it is called. main prints a parameter bean's own signature and
 * a combined map.
 */
package com.elbevio.jazhanghui.activity.common.http;

import com.garrora.xes.app.common.ktx.utils.LatLngEncryptUtil;
import com.garrora.xes.app.common.utils.ecryption.MD5Utils;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求参数组装
 */

public class RequestParamUtils {

    /**
     * 组装请求参数Map: 公共参数+实际的请求参数
     * @param paramsMap 需要请求的service参数
     */
    public static Map<String, String> getCombineParamsMap(Map<String, String> paramsMap){
        Map<String, String> combineParamsMap = new HashMap<>();
        Map<String, String> commonParamsMap = buildCommonParamsMap();
        combineParamsMap.putAll(commonParamsMap);
        // Caller parameters are put last, so a caller key equal to a common one, such as token,
        // overrides it and is the value that gets signed.
        combineParamsMap.putAll(paramsMap);

        // Signing must follow the merge so the signature covers both common and caller parameters;
        // the map is changed in place.
        generateSignIno(combineParamsMap);
        return combineParamsMap;
    }

    /**
     * 生成签名信息
     */
    public static void generateSignIno(Map<String, String> combineParams) {
        List<String> keyList = new ArrayList<>();
        for (String key : combineParams.keySet()) {
            keyList.add(key);
        }
        // Keys are sorted in natural String order, which is case-sensitive with uppercase first,
        // so the signature does not depend on HashMap iteration order.
        Collections.sort(keyList);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keyList.size(); i++) {
            // Every pair, including the first, is prefixed with "&": {age=12, v=1.0} becomes
            // "&age=12&v=1.0" before hashing, and a null value appears as "null".
            sb.append("&");
            sb.append(keyList.get(i));
            sb.append("=");
            sb.append(combineParams.get(keyList.get(i)));
        }
        String sign = MD5Utils.encodeMD5(sb.toString());
        // Any sign entry already in the map is included in the hashed string and then overwritten
        // here.
        combineParams.put("sign", sign);
    }

    /**
     * 构建公共的请求参数Map
     */
    public static Map<String, String> buildCommonParamsMap() {
        Map<String, String> paramsMap = new HashMap<>();
        // Sent as the string "2".
        paramsMap.put("client_type", String.valueOf(2));
        paramsMap.put("v", "1.0");
        LatLngEncryptUtil latLngEncryptUtil =  LatLngEncryptUtil.INSTANCE;
        paramsMap.put("lat", latLngEncryptUtil.getLat());
        paramsMap.put("lng", latLngEncryptUtil.getLng());

        paramsMap.put("token", PrefKey.getToken());
        return paramsMap;
    }

    // 示例参数实体：继承 CommonRequestParam，通过 getSign() 获取签名
    static class UserBean extends CommonRequestParam {
        private String userName;
        private String age;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Demo only: prints a bean's signature, then the combined map built from the same two fields.
     */
    public static void main(String[] args) {
        UserBean userBean = new UserBean();
        userBean.setUserName("demo_user");
        userBean.setAge("12");
        System.out.println(userBean.getSign());

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userName", "demo_user");
        paramsMap.put("age", "12");

        Map<String, String> combineParamsMap = getCombineParamsMap(paramsMap);

        System.out.println(combineParamsMap);
    }
}
