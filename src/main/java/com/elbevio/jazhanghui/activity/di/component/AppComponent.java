package com.elbevio.jazhanghui.activity.di.component;

import android.app.Application;

import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.di.module.AppModule;
import com.elbevio.jazhanghui.activity.di.module.HttpModule;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * The app-wide graph (the application, the HTTP client and the API helper) that the activity and fragment
 * components depend on; DaggerAppComponent is its generated implementation.
 */
@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {

    Application getContext();

    API retrofitHelper();

    OkHttpClient okHttpClient();
}
