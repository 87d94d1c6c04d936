/*
 * Dagger factory for DynamicPresenter. get() constructs a presenter with the API from its
 * provider, then runs the members injector on it before returning it.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicPresenter_Factory implements Factory<DynamicPresenter> {
  private final MembersInjector<DynamicPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public DynamicPresenter_Factory(
      MembersInjector<DynamicPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public DynamicPresenter get() {
    DynamicPresenter presenter = new DynamicPresenter(APIProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static creator that wraps the two dependencies in a new factory.
   */
  public static Factory<DynamicPresenter> create(
      MembersInjector<DynamicPresenter> membersInjector, Provider<API> APIProvider) {
    return new DynamicPresenter_Factory(membersInjector, APIProvider);
  }
}
