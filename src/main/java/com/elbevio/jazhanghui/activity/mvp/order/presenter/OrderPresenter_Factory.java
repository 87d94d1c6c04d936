/*
 * Creates OrderPresenter for Dagger by taking an API from its provider, calling the injected
 * constructor and then running the members injector on the new object.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  private final MembersInjector<OrderPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public OrderPresenter_Factory(
      MembersInjector<OrderPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  /**
   * Each call builds a separate presenter; nothing is cached here.
   */
  @Override
  public OrderPresenter get() {
    OrderPresenter instance = new OrderPresenter(APIProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only stores the providers; the API is not fetched until get().
   */
  public static Factory<OrderPresenter> create(
      MembersInjector<OrderPresenter> membersInjector, Provider<API> APIProvider) {
    return new OrderPresenter_Factory(membersInjector, APIProvider);
  }
}
