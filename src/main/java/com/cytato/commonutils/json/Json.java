package com.cytato.commonutils.json;

/**
 * The shared JSON reader of the live SDK's message handling.
 */
public class Json {
    private static final Json INSTANCE = new Json();

    public static Json get() {
        return INSTANCE;
    }

    public <T> T toObject(String json, Class<T> clazz) {
        return JSONUtils.toObject(json, clazz);
    }
}
