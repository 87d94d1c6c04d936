/*
 * A Dagger Factory for OkHttpClient. Each get() first takes NetOptions from its provider, then
 * hands them to HttpModule.provideOkHttpClient. create() only wraps the constructor.
 */
package com.elbevio.jazhanghui.activity.di.module;

import com.garrora.xes.app.net.NetOptions;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  /**
   * Supplies the NetOptions that provideOkHttpClient receives and adds an interceptor to before it
   * builds the client.
   */
  private final Provider<NetOptions> optionsProvider;

  public HttpModule_ProvideOkHttpClientFactory(HttpModule module,
      Provider<NetOptions> optionsProvider) {
    this.module = module;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public OkHttpClient get() {
    // provideOkHttpClient rethrows a failure to create the client; requireNonNull guards a null
    // return with this message.
    return Objects.requireNonNull(
        module.provideOkHttpClient(optionsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(HttpModule module,
      Provider<NetOptions> optionsProvider) {
    return new HttpModule_ProvideOkHttpClientFactory(module, optionsProvider);
  }
}
