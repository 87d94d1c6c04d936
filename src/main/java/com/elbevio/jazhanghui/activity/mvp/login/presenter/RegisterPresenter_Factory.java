/*
 * Supplies registration presenters for dependency injection. get() constructs a new presenter from
 * the provided API each time, then runs members injection on it before returning.
 */
package com.elbevio.jazhanghui.activity.mvp.login.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> membersInjector;
  private final Provider<API> APIProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public RegisterPresenter get() {
    RegisterPresenter instance = new RegisterPresenter(APIProvider.get());
    // Injection fills fields on the constructed object, so this order is required; otherwise
    // field-injected members of the presenter would stay unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> membersInjector, Provider<API> APIProvider) {
    return new RegisterPresenter_Factory(membersInjector, APIProvider);
  }
}
