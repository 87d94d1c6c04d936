/*
 * Base class for per-service API holders: the constructor builds a Retrofit for getHost() with
 * okHttpDnsListener(), and getApi creates the service proxy once, from the type argument. Both
 * hooks run inside the base constructor, before any subclass field is set.
 */
package com.garrora.saas.corebusiness.network;

import com.garrora.xes.app.common.utils.httpdns.OkHttpDns;
import com.garrora.xes.app.netbusiness.env.LeduEnvConfigManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Retrofit;

public abstract class NetManager<T> {
    private T api;
    protected Retrofit retrofit;

    protected void init() {
        retrofit = RetrofitUtil.getInstance().getRetrofit(getHost(), okHttpDnsListener());
    }

    protected NetManager() {
        init();
    }

    public String getHost() {
        return LeduEnvConfigManager.getInstance().getCurrentConfig().getMainHost();
    }


    public final T getApi() {
        if (api == null) {
            // If the direct superclass is not parameterized, as in a subclass of a subclass, api
            // stays null and null is returned.
            Type superclass = getClass().getGenericSuperclass();
            if (superclass instanceof ParameterizedType) {
                Type userApi = ((ParameterizedType) superclass).getActualTypeArguments()[0];
                api = (T) retrofit.create((Class<?>) userApi);
            }
        }
        return api;
    }

    protected OkHttpDns.OkHttpDnsListener okHttpDnsListener() {
        return null;
    }

}
