/*
 * Builds Retrofit converters from a single Gson instance. String-typed response bodies bypass Gson
 * and are returned raw. Every other response or request type is converted through a Gson
 * TypeAdapter.
 */
package com.garrora.xes.app.net.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class XesConverterFactory extends Converter.Factory{
    public static XesConverterFactory create() {
        return create(new Gson());
    }

    public static XesConverterFactory create(Gson gson) {
        return new XesConverterFactory(gson);
    }

    private final Gson gson;

    private XesConverterFactory(Gson gson) {
        // Fails fast, so a null Gson never reaches adapter lookup.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Type stringType = new TypeToken<String>(){}.getType();
        // The TypeToken for String yields String.class, so only an exact String return type takes
        // the raw path. A generic type containing String does not.
        if(type==stringType) //字符串类型直接返回原始内容
            return new StringResponseBodyConverter();
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // The wildcard adapter is cast to Object so one converter class serves every type.
        return new GsonResponseBodyConverter<>(gson, (TypeAdapter<Object>) adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, (TypeAdapter<Object>) adapter);
    }
}
