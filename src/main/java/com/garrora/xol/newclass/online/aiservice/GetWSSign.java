/*
 * Thin wrapper that calls SignatureSDK.getSignature with the caller's key pair, params map and the
 * current time.
 */
package com.garrora.xol.newclass.online.aiservice;

import java.util.Date;
import java.util.Map;

public class GetWSSign {

    public static void getSign(String access_key_id, String access_key_secret, Map<String, Object> urlParams) throws Exception {
        SignatureSDK.getSignature(access_key_id, access_key_secret, getCurrentDate(), urlParams);
    }

    public static Date getCurrentDate() {
        return  new Date();
    }



}
