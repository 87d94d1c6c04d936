package com.garrora.xes.app.web;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opens a WeChat mini program (userName: its original id, path: the page in it, miniprogramType: "0" release,
 * "1" test, "2" preview) through the WeChat open SDK under the app's WeChat app id.
 */
public class WXLaunchMiniUtil {
    /** The app's WeChat app id, set at start. */
    public static String appId;

    private final Context context;
    public String userName;
    public String path;
    public String miniprogramType;

    public WXLaunchMiniUtil(Context context) {
        this.context = context;
    }

    public boolean sendReq(String userName, String path, String miniprogramType) {
        this.userName = userName;
        this.path = path;
        this.miniprogramType = miniprogramType;
        return sendReq();
    }

    /** Hands the request to WeChat; false when WeChat did not take it (not installed, or no app id). */
    public boolean sendReq() {
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = programType(miniprogramType);
        return api.sendReq(req);
    }

    /** The mini-program type code a page gave ("0" release, "1" test, "2" preview), release when it gives none or no number. */
    public String getMiniptogramType(String type) {
        return String.valueOf(programType(type));
    }

    private static int programType(String type) {
        try {
            return TextUtils.isEmpty(type) ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : Integer.parseInt(type.trim());
        } catch (NumberFormatException e) {
            return WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        }
    }
}
