/*
 * Creates AreaPresenter on request. get builds a new presenter from the API the provider returns
 * and then runs the members injector on it, so no instance is reused between calls.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AreaPresenter_Factory implements Factory<AreaPresenter> {
  private final MembersInjector<AreaPresenter> membersInjector;

  /**
   * Queried once per get call, so each presenter takes whatever API the provider returns at that
   * time.
   */
  private final Provider<API> APIProvider;

  public AreaPresenter_Factory(
      MembersInjector<AreaPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public AreaPresenter get() {
    AreaPresenter instance = new AreaPresenter(APIProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AreaPresenter> create(
      MembersInjector<AreaPresenter> membersInjector, Provider<API> APIProvider) {
    return new AreaPresenter_Factory(membersInjector, APIProvider);
  }
}
