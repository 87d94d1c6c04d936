/*
 * Builds OrderCoursePresenter instances for Dagger. Each get() takes an API from the provider,
 * passes it to the constructor and then applies the members injector to the new presenter.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCoursePresenter_Factory implements Factory<OrderCoursePresenter> {
  private final MembersInjector<OrderCoursePresenter> membersInjector;

  private final Provider<API> APIProvider;

  public OrderCoursePresenter_Factory(
      MembersInjector<OrderCoursePresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  /**
   * The constructor runs first and member injection second, and each call returns a new presenter.
   */
  @Override
  public OrderCoursePresenter get() {
    OrderCoursePresenter instance = new OrderCoursePresenter(APIProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only stores the two providers; no presenter is built until get().
   */
  public static Factory<OrderCoursePresenter> create(
      MembersInjector<OrderCoursePresenter> membersInjector, Provider<API> APIProvider) {
    return new OrderCoursePresenter_Factory(membersInjector, APIProvider);
  }
}
