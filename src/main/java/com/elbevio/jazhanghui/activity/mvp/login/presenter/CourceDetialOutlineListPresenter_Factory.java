/*
 * Creates outline-list presenters for dependency injection. Each get() call builds a new instance
 * from the provided API, then applies members injection to it.
 */
package com.elbevio.jazhanghui.activity.mvp.login.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourceDetialOutlineListPresenter_Factory implements Factory<CourceDetialOutlineListPresenter> {
  private final MembersInjector<CourceDetialOutlineListPresenter> membersInjector;
  private final Provider<API> APIProvider;

  public CourceDetialOutlineListPresenter_Factory(
      MembersInjector<CourceDetialOutlineListPresenter> membersInjector,
      Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public CourceDetialOutlineListPresenter get() {
    CourceDetialOutlineListPresenter instance =
        new CourceDetialOutlineListPresenter(APIProvider.get());
    // Runs after the constructor because injection fills fields on the already created instance;
    // skipping it would leave field-injected members unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CourceDetialOutlineListPresenter> create(
      MembersInjector<CourceDetialOutlineListPresenter> membersInjector,
      Provider<API> APIProvider) {
    return new CourceDetialOutlineListPresenter_Factory(membersInjector, APIProvider);
  }
}
