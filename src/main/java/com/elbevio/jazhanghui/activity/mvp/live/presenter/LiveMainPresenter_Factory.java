/*
 * Dagger factory that builds a LiveMainPresenter. It passes the API from its provider to the
 * constructor, then runs member injection on the new instance. Each get() returns a new presenter.
 */
package com.elbevio.jazhanghui.activity.mvp.live.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveMainPresenter_Factory implements Factory<LiveMainPresenter> {
  private final MembersInjector<LiveMainPresenter> membersInjector;
  private final Provider<API> apiProvider;

  public LiveMainPresenter_Factory(
      MembersInjector<LiveMainPresenter> membersInjector, Provider<API> apiProvider) {

    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public LiveMainPresenter get() {
    LiveMainPresenter instance = new LiveMainPresenter(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the two dependencies in a new factory.
   */
  public static Factory<LiveMainPresenter> create(
      MembersInjector<LiveMainPresenter> membersInjector, Provider<API> apiProvider) {
    return new LiveMainPresenter_Factory(membersInjector, apiProvider);
  }
}
