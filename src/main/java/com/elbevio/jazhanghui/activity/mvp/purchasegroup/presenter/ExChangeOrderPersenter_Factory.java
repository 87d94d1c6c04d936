/*
 * Builds ExChangeOrderPersenter for Dagger. get creates a new presenter with the API from the
 * provider and then runs the members injector on it, so each call returns a fresh instance. create
 * only wraps the two dependencies in a new factory.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExChangeOrderPersenter_Factory implements Factory<ExChangeOrderPersenter> {
  private final MembersInjector<ExChangeOrderPersenter> membersInjector;

  private final Provider<API> apiProvider;

  public ExChangeOrderPersenter_Factory(
      MembersInjector<ExChangeOrderPersenter> membersInjector, Provider<API> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public ExChangeOrderPersenter get() {
    ExChangeOrderPersenter instance = new ExChangeOrderPersenter(apiProvider.get());
    // Member injection runs after construction, so injected members are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ExChangeOrderPersenter> create(
      MembersInjector<ExChangeOrderPersenter> membersInjector, Provider<API> apiProvider) {
    return new ExChangeOrderPersenter_Factory(membersInjector, apiProvider);
  }
}
