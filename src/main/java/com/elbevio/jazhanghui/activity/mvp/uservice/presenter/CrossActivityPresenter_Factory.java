/*
 * Dagger factory that builds CrossActivityPresenter. It takes an API from its provider, calls the
 * constructor, then runs member injection on the new object. Each get() call creates a new
 * presenter.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrossActivityPresenter_Factory implements Factory<CrossActivityPresenter> {
  private final MembersInjector<CrossActivityPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public CrossActivityPresenter_Factory(
      MembersInjector<CrossActivityPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public CrossActivityPresenter get() {
    // Constructor injection happens before member injection, so injected members are not yet set
    // while the constructor runs.
    CrossActivityPresenter instance = new CrossActivityPresenter(APIProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<CrossActivityPresenter> create(
      MembersInjector<CrossActivityPresenter> membersInjector, Provider<API> APIProvider) {
    return new CrossActivityPresenter_Factory(membersInjector, APIProvider);
  }
}
