/*
 * Eager singleton that builds the Retrofit API used by the hotfix code. init creates an OkHttp
 * client with a 10-second connect timeout and 60-second read and write timeouts, passing
 * TinkerManager's debug flag. It then points Retrofit at the base address chosen by
 * getServerByBuildType. getApi returns null until init has run.
 */
package com.garrora.xes.app.hotfix.net;

import android.content.Context;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.hotfix.TinkerManager;
import com.garrora.xes.app.hotfix.ValueMap;
import com.garrora.xes.app.net.NetOptions;
import com.garrora.xes.app.netbusiness.NetBusinessHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetManager {

    private static NetManager instance = new NetManager();

    private API api;
    private NetManager() {
    }

    public static NetManager getInstance() {
        return instance;
    }

    public void init(final Context context,String buildType){
        OkHttpClient client = NetBusinessHelper.createClient(context, new NetOptions()
                        .setConnectTimeout(10)
                        .setReadTimeout(60)
                        .setWriteTimeout(60)
                        .setTimeUnit(TimeUnit.SECONDS), TinkerManager.getIsDebug()
        );

        // If TinkerManager.initTinker has not run yet, the debug flag passed above is still its
        // default of false.
        api = NetBusinessHelper.createRetrofit(getServerByBuildType(buildType),client).create(API.class);
    }

    public API getApi() {
        return api;
    }

    public String getServerByBuildType(String buildType){
        // The regular app has separate debug, gamma and release servers. The SaaS variant has only
        // release and gamma, so there "debug" and any unknown type go to gamma. For example,
        // buildType "beta" in the regular app returns SERVER_APP.GAMMA.
        if(!PreferenceUtil.isSaasApp()){
            if(ValueMap.BUILDTYPE.RELEASE.equals(buildType)){
                return  ValueMap.SERVER_MODE.SERVER_APP.RELEASE;
            }else if(ValueMap.BUILDTYPE.GAMMA.equals(buildType)){
                return  ValueMap.SERVER_MODE.SERVER_APP.GAMMA;
            }else if(ValueMap.BUILDTYPE.DEBUG.equals(buildType)){
                return  ValueMap.SERVER_MODE.SERVER_APP.DEBUG;
            }else {
                return ValueMap.SERVER_MODE.SERVER_APP.GAMMA;
            }
        }else {
            if(ValueMap.BUILDTYPE.RELEASE.equals(buildType)){
                return  ValueMap.SERVER_MODE.SERVER_SASS.RELEASE;
            }else if(ValueMap.BUILDTYPE.GAMMA.equals(buildType)){
                return  ValueMap.SERVER_MODE.SERVER_SASS.GAMMA;
            }else if(ValueMap.BUILDTYPE.DEBUG.equals(buildType)){
                return  ValueMap.SERVER_MODE.SERVER_SASS.GAMMA;
            }else {
                return ValueMap.SERVER_MODE.SERVER_SASS.GAMMA;
            }
        }
    }
}
