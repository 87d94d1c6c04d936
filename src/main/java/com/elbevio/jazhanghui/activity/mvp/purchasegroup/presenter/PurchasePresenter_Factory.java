/*
 * Dagger factory for PurchasePresenter. get() builds the presenter with an API from the provider
 * and then lets the members injector fill its injected members before returning it. Each call
 * produces a new instance. create is a static shorthand for the constructor.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasePresenter_Factory implements Factory<PurchasePresenter> {
  private final MembersInjector<PurchasePresenter> membersInjector;

  private final Provider<API> apiProvider;

  public PurchasePresenter_Factory(
      MembersInjector<PurchasePresenter> membersInjector, Provider<API> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public PurchasePresenter get() {
    PurchasePresenter instance = new PurchasePresenter(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PurchasePresenter> create(
      MembersInjector<PurchasePresenter> membersInjector, Provider<API> apiProvider) {
    return new PurchasePresenter_Factory(membersInjector, apiProvider);
  }
}
