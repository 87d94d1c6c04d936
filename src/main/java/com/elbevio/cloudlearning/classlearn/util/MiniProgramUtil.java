package com.elbevio.cloudlearning.classlearn.util;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 打开微信小程序（企业微信群的入口）
 */
public class MiniProgramUtil {

    /**
     * Opens page path of mini program userName under the app's WeChat app id; miniProgramType 0 release, 1 test,
     * 2 preview. False when WeChat did not take the request.
     */
    public static boolean openMiniProgram(Context context, String appId, String userName, String path, int miniProgramType) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = miniProgramType;
        return api.sendReq(req);
    }
}
