/*
 * Wires the application-wide object graph by hand in Dagger's generated style. initialize builds a
 * chain of providers: NetOptions feeds the OkHttpClient, which feeds Retrofit, then PeiYouApis,
 * then RetrofitAPI, and finally the API exposed as retrofitHelper. Every provider is wrapped in
 * ScopedProvider except RetrofitAPI's, and a ScopedProvider caches the first object it creates, so
 * those objects are shared for the component's life. The Builder must be given an AppModule; a
 * missing HttpModule is replaced by a default one.
 */
package com.elbevio.jazhanghui.activity.di.component;

import android.app.Application;

import com.garrora.xes.app.net.NetOptions;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.common.http.api.PeiYouApis;
import com.elbevio.jazhanghui.activity.common.http.api.RetrofitAPI;
import com.elbevio.jazhanghui.activity.common.http.api.RetrofitAPI_Factory;
import com.elbevio.jazhanghui.activity.di.module.AppModule;
import com.elbevio.jazhanghui.activity.di.module.AppModule_ProvideApplicationContextFactory;
import com.elbevio.jazhanghui.activity.di.module.AppModule_ProvideHttpHelperFactory;
import com.elbevio.jazhanghui.activity.di.module.HttpModule;
import com.elbevio.jazhanghui.activity.di.module.HttpModule_ProvideNetOptionsFactory;
import com.elbevio.jazhanghui.activity.di.module.HttpModule_ProvideOkHttpClientFactory;
import com.elbevio.jazhanghui.activity.di.module.HttpModule_ProvidePeiYouApiFactory;
import com.elbevio.jazhanghui.activity.di.module.HttpModule_ProvideRetrofitFactory;

import dagger.internal.ScopedProvider;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field is assigned once in initialize and read by the accessors below.
   */
  private Provider<Application> provideApplicationContextProvider;

  private Provider<NetOptions> provideNetOptionsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<PeiYouApis> providePeiYouApiProvider;

  private Provider<RetrofitAPI> retrofitAPIProvider;

  private Provider<API> provideHttpHelperProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory receives the provider built just before it. Moving a
   * line above its upstream provider would pass null into the factory.
   */
  private void initialize(final Builder builder) {

    this.provideApplicationContextProvider =
        ScopedProvider.create(AppModule_ProvideApplicationContextFactory.create(builder.appModule));

    this.provideNetOptionsProvider =
        ScopedProvider.create(
            HttpModule_ProvideNetOptionsFactory.create(builder.httpModule));

    this.provideOkHttpClientProvider =
        ScopedProvider.create(
            HttpModule_ProvideOkHttpClientFactory.create(
                builder.httpModule, provideNetOptionsProvider));

    this.provideRetrofitProvider =
        ScopedProvider.create(
            HttpModule_ProvideRetrofitFactory.create(
                builder.httpModule, provideOkHttpClientProvider));

    this.providePeiYouApiProvider =
        ScopedProvider.create(
            HttpModule_ProvidePeiYouApiFactory.create(
                builder.httpModule, provideRetrofitProvider));

    // Not wrapped in ScopedProvider, so each get creates a new RetrofitAPI. The API provider below
    // is scoped and calls it only on its first get, so in practice one instance backs
    // retrofitHelper.
    this.retrofitAPIProvider = RetrofitAPI_Factory.create(providePeiYouApiProvider);

    this.provideHttpHelperProvider =
        ScopedProvider.create(
            AppModule_ProvideHttpHelperFactory.create(builder.appModule, retrofitAPIProvider));
  }

  @Override
  public Application getContext() {
    // The first call creates the Application through AppModule; later calls return the cached
    // instance.
    return provideApplicationContextProvider.get();
  }

  @Override
  public API retrofitHelper() {
    return provideHttpHelperProvider.get();
  }

  @Override
  public OkHttpClient okHttpClient() {
    // Returns the same client that Retrofit was built with, because both read the one scoped
    // provider.
    return provideOkHttpClientProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder() {}

    /**
     * Requires appModule and throws IllegalStateException without it. httpModule is optional: when
     * it is absent a new HttpModule is created here, before the component reads it.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null at once with a NullPointerException naming the parameter, rather than failing
      // later in build.
      this.appModule = Objects.requireNonNull(appModule, "appModule");
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Objects.requireNonNull(httpModule, "httpModule");
      return this;
    }
  }
}
