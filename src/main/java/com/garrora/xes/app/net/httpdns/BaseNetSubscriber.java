package com.garrora.xes.app.net.httpdns;

import com.garrora.xes.app.common.utils.GsonUtil;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Receives a request's result; when DnsSubscriber sent the request again over DNS, the raw answer
 * comes to onHttpResponse, which reads it (JSON) into the subscriber's type T and hands it to onNext.
 */
public abstract class BaseNetSubscriber<T> {

    public abstract void onNext(T t);

    public abstract void onError(Throwable t);

    public abstract void onComplete();

    public void onHttpResponse(Response response) {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            if (body != null) {
                body.close();
            }
            onError(new IOException("HTTP " + response.code()));
            return;
        }
        try {
            String text = body.string();
            Type type = resultType();
            @SuppressWarnings("unchecked")
            T t = (T) (type == String.class ? text : GsonUtil.gson().fromJson(text, type));
            onNext(t);
            onComplete();
        } catch (Exception e) {
            onError(e);
        } finally {
            body.close();
        }
    }

    /** T as the subclass declares it (the first concrete type argument up the class chain). */
    Type resultType() {
        Class<?> c = getClass();
        while (c != null && c != Object.class) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
                if (!(arg instanceof TypeVariable)) {
                    return arg;
                }
            }
            c = c.getSuperclass();
        }
        return Object.class;
    }
}
