/*
 * Dagger factory for LiveSubscribePresenter, built the same way as the other presenter factories.
 * It constructs the presenter with an API from mAPIProvider, then lets the members injector fill
 * in the remaining dependencies.
 */
package com.elbevio.jazhanghui.activity.mvp.live.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveSubscribePresenter_Factory implements Factory<LiveSubscribePresenter> {
  private final MembersInjector<LiveSubscribePresenter> membersInjector;
  private final Provider<API> mAPIProvider;

  public LiveSubscribePresenter_Factory(
      MembersInjector<LiveSubscribePresenter> membersInjector, Provider<API> mAPIProvider) {

    this.membersInjector = membersInjector;
    this.mAPIProvider = mAPIProvider;
  }

  @Override
  public LiveSubscribePresenter get() {
    LiveSubscribePresenter instance = new LiveSubscribePresenter(mAPIProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator that wraps the injector and the API provider in a new
   * LiveSubscribePresenter_Factory.
   */
  public static Factory<LiveSubscribePresenter> create(
      MembersInjector<LiveSubscribePresenter> membersInjector, Provider<API> mAPIProvider) {
    return new LiveSubscribePresenter_Factory(membersInjector, mAPIProvider);
  }
}
