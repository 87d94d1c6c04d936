/*
 * Dagger module that supplies app-wide singletons: the application object given to its
 * constructor, and the API, served by a RetrofitAPI that Dagger builds and injects.
 */
package com.elbevio.jazhanghui.activity.di.module;

import com.elbevio.jazhanghui.activity.app.XesAPP;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.common.http.api.RetrofitAPI;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    private final XesAPP application;

    public AppModule(XesAPP application) {
        this.application = application;
    }

    @Provides
    @Singleton
    XesAPP provideApplicationContext() {
        return this.application;
    }

    /**
     * Binds API to its RetrofitAPI implementation.
     */
    @Provides
    @Singleton
    API provideHttpHelper(RetrofitAPI httpHelper) {
        return httpHelper;
    }
}
