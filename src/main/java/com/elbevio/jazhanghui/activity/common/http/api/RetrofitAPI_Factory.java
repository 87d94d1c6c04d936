package com.elbevio.jazhanghui.activity.common.http.api;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new RetrofitAPI over the PeiYouApis the provider gives (its @Inject constructor).
 */
public final class RetrofitAPI_Factory implements Factory<RetrofitAPI> {
  private final Provider<PeiYouApis> mServiceProvider;

  public RetrofitAPI_Factory(Provider<PeiYouApis> mServiceProvider) {
    this.mServiceProvider = mServiceProvider;
  }

  @Override
  public RetrofitAPI get() {
    return new RetrofitAPI(mServiceProvider.get());
  }

  public static Factory<RetrofitAPI> create(Provider<PeiYouApis> mServiceProvider) {
    return new RetrofitAPI_Factory(mServiceProvider);
  }
}
