/*
 * A Dagger Factory for the API binding. Each get() takes a RetrofitAPI from the injected provider,
 * passes it to AppModule.provideHttpHelper, and rejects a null result with NullPointerException.
 */
package com.elbevio.jazhanghui.activity.di.module;

import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.common.http.api.RetrofitAPI;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AppModule_ProvideHttpHelperFactory implements Factory<API> {
  private final AppModule module;

  private final Provider<RetrofitAPI> retrofitAPIProvider;

  public AppModule_ProvideHttpHelperFactory(AppModule module,
      Provider<RetrofitAPI> retrofitAPIProvider) {
    this.module = module;
    this.retrofitAPIProvider = retrofitAPIProvider;
  }

  @Override
  public API get() {
    // The provider is asked for its RetrofitAPI on every get() call before the module method runs,
    // so whether callers share one instance depends on the provider passed in.
    return Objects.requireNonNull(
        module.provideHttpHelper(retrofitAPIProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<API> create(AppModule module,
      Provider<RetrofitAPI> retrofitAPIProvider) {
    return new AppModule_ProvideHttpHelperFactory(module, retrofitAPIProvider);
  }
}
