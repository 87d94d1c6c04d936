/*
 * Dagger factory for UserRefreshPresenter. get() takes an API from the provider, passes it to the
 * constructor, then lets the members injector fill fields on the new instance before returning it.
 * Every call builds a fresh presenter. create() just wraps the injector and provider in a new
 * factory.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRefreshPresenter_Factory implements Factory<UserRefreshPresenter> {
  private final MembersInjector<UserRefreshPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public UserRefreshPresenter_Factory(
      MembersInjector<UserRefreshPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public UserRefreshPresenter get() {
    UserRefreshPresenter instance = new UserRefreshPresenter(APIProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserRefreshPresenter> create(
      MembersInjector<UserRefreshPresenter> membersInjector, Provider<API> APIProvider) {
    return new UserRefreshPresenter_Factory(membersInjector, APIProvider);
  }
}
