/*
 * Builds a CouponUrlPresenter for Dagger on each get call. It passes apiProvider's API to the
 * constructor, then runs membersInjector on the new object before returning it. create is a static
 * shortcut to the constructor.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponUrlPresenter_Factory implements Factory<CouponUrlPresenter> {
  private final MembersInjector<CouponUrlPresenter> membersInjector;
  private final Provider<API> apiProvider;

  public CouponUrlPresenter_Factory(
      MembersInjector<CouponUrlPresenter> membersInjector, Provider<API> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public CouponUrlPresenter get() {
    // Constructor injection has to come first, because member injection needs an existing instance
    // to work on.
    CouponUrlPresenter instance = new CouponUrlPresenter(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CouponUrlPresenter> create(
      MembersInjector<CouponUrlPresenter> membersInjector, Provider<API> apiProvider) {
    return new CouponUrlPresenter_Factory(membersInjector, apiProvider);
  }
}
