/*
 * Builds PurchaseListPresenter for Dagger. get constructs a new presenter with the provider's API
 * and then runs the members injector, so every call yields a fresh instance. create just stores
 * the injector and provider in a new factory.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseListPresenter_Factory implements Factory<PurchaseListPresenter> {
  private final MembersInjector<PurchaseListPresenter> membersInjector;

  private final Provider<API> apiProvider;

  public PurchaseListPresenter_Factory(
      MembersInjector<PurchaseListPresenter> membersInjector, Provider<API> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public PurchaseListPresenter get() {
    // The API provider is queried on each get, so each presenter receives whatever the provider
    // returns at that moment.
    PurchaseListPresenter instance = new PurchaseListPresenter(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PurchaseListPresenter> create(
      MembersInjector<PurchaseListPresenter> membersInjector, Provider<API> apiProvider) {
    return new PurchaseListPresenter_Factory(membersInjector, apiProvider);
  }
}
