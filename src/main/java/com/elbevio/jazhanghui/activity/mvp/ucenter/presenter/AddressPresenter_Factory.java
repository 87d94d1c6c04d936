/*
 * Supplies AddressPresenter instances. get takes an API from the provider, builds a new presenter
 * with it, and runs the members injector on it before returning, so each call yields a separate
 * presenter.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressPresenter_Factory implements Factory<AddressPresenter> {
  private final MembersInjector<AddressPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public AddressPresenter_Factory(
      MembersInjector<AddressPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public AddressPresenter get() {
    AddressPresenter instance = new AddressPresenter(APIProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor and returns the factory under its
   * Factory interface.
   */
  public static Factory<AddressPresenter> create(
      MembersInjector<AddressPresenter> membersInjector, Provider<API> APIProvider) {
    return new AddressPresenter_Factory(membersInjector, APIProvider);
  }
}
