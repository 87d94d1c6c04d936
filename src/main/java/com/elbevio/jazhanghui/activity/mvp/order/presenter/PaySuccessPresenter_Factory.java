/*
 * Produces PaySuccessPresenter instances for Dagger. get() obtains an API from its provider,
 * passes it to the constructor, and then applies the members injector to the new object. Field
 * injection therefore always follows construction. create() is the static way to build the
 * factory.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaySuccessPresenter_Factory implements Factory<PaySuccessPresenter> {
  private final MembersInjector<PaySuccessPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public PaySuccessPresenter_Factory(
      MembersInjector<PaySuccessPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public PaySuccessPresenter get() {
    // Every get() call yields a separate presenter.
    PaySuccessPresenter instance = new PaySuccessPresenter(APIProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PaySuccessPresenter> create(
      MembersInjector<PaySuccessPresenter> membersInjector, Provider<API> APIProvider) {
    return new PaySuccessPresenter_Factory(membersInjector, APIProvider);
  }
}
