/*
 * Factory that builds DtDetailPresenter by passing an API from its provider to the constructor and
 * then applying member injection. Each get call yields a new presenter; create only wraps the two
 * arguments in a new factory.
 */
package com.elbevio.jazhanghui.activity.mvp.homeworkdt.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DtDetailPresenter_Factory implements Factory<DtDetailPresenter> {
  private final MembersInjector<DtDetailPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public DtDetailPresenter_Factory(
      MembersInjector<DtDetailPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public DtDetailPresenter get() {
    // Construction comes before injectMembers so member injection works on a fully built
    // presenter.
    DtDetailPresenter instance = new DtDetailPresenter(APIProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DtDetailPresenter> create(
      MembersInjector<DtDetailPresenter> membersInjector, Provider<API> APIProvider) {
    return new DtDetailPresenter_Factory(membersInjector, APIProvider);
  }
}
