/*
 * Dagger factory that builds a new NavigatorPresenter on each get(). It takes an API from the
 * provider, passes it to the constructor, and then runs the members injector on the instance
 * before returning it.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigatorPresenter_Factory implements Factory<NavigatorPresenter> {
  private final MembersInjector<NavigatorPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public NavigatorPresenter_Factory(
      MembersInjector<NavigatorPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public NavigatorPresenter get() {
    NavigatorPresenter instance = new NavigatorPresenter(APIProvider.get());
    // Runs after the constructor, so injected members are set on a fully built presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps both arguments in a new factory.
   */
  public static Factory<NavigatorPresenter> create(
      MembersInjector<NavigatorPresenter> membersInjector, Provider<API> APIProvider) {
    return new NavigatorPresenter_Factory(membersInjector, APIProvider);
  }
}
