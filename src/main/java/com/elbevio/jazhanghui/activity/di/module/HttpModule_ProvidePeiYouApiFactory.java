/*
 * A Dagger Factory for PeiYouApis. Each get() takes a Retrofit from the injected provider and
 * passes it to HttpModule.providePeiYouApi, which turns the interface into a Retrofit-backed
 * implementation.
 */
package com.elbevio.jazhanghui.activity.di.module;

import com.elbevio.jazhanghui.activity.common.http.api.PeiYouApis;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvidePeiYouApiFactory implements Factory<PeiYouApis> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvidePeiYouApiFactory(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PeiYouApis get() {
    // The Retrofit is fetched before the module call, so any failure while building the client or
    // the Retrofit shows up here first.
    return Objects.requireNonNull(
        module.providePeiYouApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PeiYouApis> create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvidePeiYouApiFactory(module, retrofitProvider);
  }
}
