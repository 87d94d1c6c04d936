/*
 * Retrofit call-adapter factory that accepts only service methods returning LiveData<T>, where T
 * must itself be parameterized. It passes T, and whether T's raw type is ApiResponse, to
 * LiveDataCallAdapter.
 */
package com.garrora.xol.base.business.retrofit;

import android.util.Log;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    private static final String TAG = LiveDataCallAdapterFactory.class.getSimpleName();

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit try the next registered factory for any other return type.
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        ParameterizedType observableType = (ParameterizedType) returnType;
        // For example, LiveData<ApiResponse<User>> gives ApiResponse<User>, so isApiResponse is
        // true, while LiveData<String> is rejected by the check below.
        Type responseType = getParameterUpperBound(0, observableType);
        Class<?> rawObservableType = getRawType(responseType);
        Log.d(TAG, "rawType = " + rawObservableType.getSimpleName());
        boolean isApiResponse = rawObservableType == ApiResponse.class;//返回参数封装对象
        if (!(responseType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("resource must be parameterized");
        }
        return new LiveDataCallAdapter<>(responseType, isApiResponse);
    }
}
