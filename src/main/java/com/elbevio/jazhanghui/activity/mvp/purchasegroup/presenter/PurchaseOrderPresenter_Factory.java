/*
 * Dagger factory for PurchaseOrderPresenter. get() takes an API from the provider and calls the
 * constructor with it. It then runs the members injector on the new instance before returning it,
 * so injected members are set after the constructor completes. Each get() call yields a fresh
 * presenter, and the static create method simply wraps the constructor.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseOrderPresenter_Factory implements Factory<PurchaseOrderPresenter> {
  private final MembersInjector<PurchaseOrderPresenter> membersInjector;

  private final Provider<API> apiProvider;

  public PurchaseOrderPresenter_Factory(
      MembersInjector<PurchaseOrderPresenter> membersInjector, Provider<API> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public PurchaseOrderPresenter get() {
    PurchaseOrderPresenter instance = new PurchaseOrderPresenter(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PurchaseOrderPresenter> create(
      MembersInjector<PurchaseOrderPresenter> membersInjector, Provider<API> apiProvider) {
    return new PurchaseOrderPresenter_Factory(membersInjector, apiProvider);
  }
}
