/*
 * Holds one lazily built instance, typed to the LoginApis endpoints, and sends every HTTP DNS
 * lookup result to the tracker.
 */
package com.garrora.xes.xeslogin.net;

import com.garrora.saas.corebusiness.network.NetManager;
import com.garrora.xes.app.common.utils.httpdns.OkHttpDns;
import com.garrora.xes.xeslogin.XesLogin;
import com.garrora.xes.xeslogin.net.api.LoginApis;

import java.util.HashMap;

public class LoginNetManager extends NetManager<LoginApis> {


    public static LoginNetManager getInstance() {
        return Inner.mInstance;
    }

    private static class Inner {
        /**
         * Created once, the first time getInstance loads Inner.
         */
        private static final LoginNetManager mInstance = new LoginNetManager();
    }

    @Override
    protected OkHttpDns.OkHttpDnsListener okHttpDnsListener() {
        return (host, ip, isDefaultIp) -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("host", host);
            map.put("ip", ip);
            // success is true only when the lookup did not fall back to the default IP.
            map.put("success", !isDefaultIp);
            XesLogin.getInstance().getiTracker().sensorTrackMap("xesApp_httpdns_getIp", map);
        };
    }

}
