package com.elbevio.jazhanghui.activity.common.http;

import com.elbevio.jazhanghui.activity.common.BaseBean;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 公共请求参数: the request beans that extend it carry the paging size besides their own fields; getSign() signs
 * the bean's fields together with the common parameters (RequestParamUtils: client_type, v, lat, lng, token).
 */
public class CommonRequestParam extends BaseBean {

    public int pageSize;
    /** The user's token and the client type, carried on beans whose requests send them as fields. */
    private String token;
    private String client_type;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getClient_type() {
        return client_type;
    }

    public void setClient_type(String client_type) {
        this.client_type = client_type;
    }

    /**
     * The sign of this bean: its non-static, non-transient, non-null fields (its own class's and its parents') merged with the
     * common parameters and signed as RequestParamUtils signs a request.
     */
    public String getSign() {
        Map<String, String> params = new HashMap<>();
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())
                        || field.isSynthetic() || params.containsKey(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(this);
                    if (value != null) {
                        params.put(field.getName(), String.valueOf(value));
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return RequestParamUtils.getCombineParamsMap(params).get("sign");
    }
}
