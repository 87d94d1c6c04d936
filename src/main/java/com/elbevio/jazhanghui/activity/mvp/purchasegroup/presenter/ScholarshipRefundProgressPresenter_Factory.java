/*
 * Dagger factory for ScholarshipRefundProgressPresenter, whose constructor takes an API. get()
 * obtains that API from the provider, constructs the presenter and passes it to the members
 * injector before returning it, so member injection always follows construction. Each call creates
 * a separate instance. The static create method takes the same two arguments as the constructor
 * and only forwards them.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScholarshipRefundProgressPresenter_Factory implements Factory<ScholarshipRefundProgressPresenter> {
  private final MembersInjector<ScholarshipRefundProgressPresenter> membersInjector;

  private final Provider<API> apiProvider;

  public ScholarshipRefundProgressPresenter_Factory(
      MembersInjector<ScholarshipRefundProgressPresenter> membersInjector,
      Provider<API> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public ScholarshipRefundProgressPresenter get() {
    ScholarshipRefundProgressPresenter instance = new ScholarshipRefundProgressPresenter(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ScholarshipRefundProgressPresenter> create(
      MembersInjector<ScholarshipRefundProgressPresenter> membersInjector,
      Provider<API> apiProvider) {
    return new ScholarshipRefundProgressPresenter_Factory(membersInjector, apiProvider);
  }
}
