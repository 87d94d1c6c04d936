/*
 * Dagger factory for UserNamePresenter. Each get() call asks the provider for an API, constructs a
 * new presenter with it, then runs the members injector on that instance, so field injection
 * happens after the constructor has run. create() only wraps its two arguments in a new factory.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserNamePresenter_Factory implements Factory<UserNamePresenter> {
  private final MembersInjector<UserNamePresenter> membersInjector;

  private final Provider<API> APIProvider;

  public UserNamePresenter_Factory(
      MembersInjector<UserNamePresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public UserNamePresenter get() {
    UserNamePresenter instance = new UserNamePresenter(APIProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserNamePresenter> create(
      MembersInjector<UserNamePresenter> membersInjector, Provider<API> APIProvider) {
    return new UserNamePresenter_Factory(membersInjector, APIProvider);
  }
}
