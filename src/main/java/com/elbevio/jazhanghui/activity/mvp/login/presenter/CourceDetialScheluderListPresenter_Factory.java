/*
 * Creates scheduler-list presenters for dependency injection. Each get() call builds a new
 * instance from the provided API, then applies members injection to it.
 */
package com.elbevio.jazhanghui.activity.mvp.login.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourceDetialScheluderListPresenter_Factory implements Factory<CourceDetialScheluderListPresenter> {
  private final MembersInjector<CourceDetialScheluderListPresenter> membersInjector;
  private final Provider<API> APIProvider;

  public CourceDetialScheluderListPresenter_Factory(
      MembersInjector<CourceDetialScheluderListPresenter> membersInjector,
      Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public CourceDetialScheluderListPresenter get() {
    CourceDetialScheluderListPresenter instance =
        new CourceDetialScheluderListPresenter(APIProvider.get());
    // Must come after construction, since it sets fields on the existing instance; without it any
    // field-injected members of the presenter stay unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CourceDetialScheluderListPresenter> create(
      MembersInjector<CourceDetialScheluderListPresenter> membersInjector,
      Provider<API> APIProvider) {
    return new CourceDetialScheluderListPresenter_Factory(membersInjector, APIProvider);
  }
}
