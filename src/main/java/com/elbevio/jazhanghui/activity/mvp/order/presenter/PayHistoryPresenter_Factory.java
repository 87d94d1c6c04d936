/*
 * Creates PayHistoryPresenter instances for Dagger. get() pulls an API from the provider,
 * constructs the presenter with it, and then runs the members injector, so injected fields are set
 * only after the constructor has run. create() wraps both dependencies in a new factory.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayHistoryPresenter_Factory implements Factory<PayHistoryPresenter> {
  private final MembersInjector<PayHistoryPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public PayHistoryPresenter_Factory(
      MembersInjector<PayHistoryPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public PayHistoryPresenter get() {
    // A new presenter is built on every get() call.
    PayHistoryPresenter instance = new PayHistoryPresenter(APIProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PayHistoryPresenter> create(
      MembersInjector<PayHistoryPresenter> membersInjector, Provider<API> APIProvider) {
    return new PayHistoryPresenter_Factory(membersInjector, APIProvider);
  }
}
