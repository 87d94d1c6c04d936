/*
 * Dagger factory that builds a new PkgHeadlinePresenter on each get(). It takes an API from the
 * provider, passes it to the constructor, and then runs the members injector on the instance
 * before returning it.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PkgHeadlinePresenter_Factory implements Factory<PkgHeadlinePresenter> {
  private final MembersInjector<PkgHeadlinePresenter> membersInjector;

  private final Provider<API> APIProvider;

  public PkgHeadlinePresenter_Factory(
      MembersInjector<PkgHeadlinePresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public PkgHeadlinePresenter get() {
    PkgHeadlinePresenter instance = new PkgHeadlinePresenter(APIProvider.get());
    // Members are injected only after construction, so injected fields are set before get returns.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps both arguments in a new factory.
   */
  public static Factory<PkgHeadlinePresenter> create(
      MembersInjector<PkgHeadlinePresenter> membersInjector, Provider<API> APIProvider) {
    return new PkgHeadlinePresenter_Factory(membersInjector, APIProvider);
  }
}
