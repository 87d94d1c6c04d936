/*
 * Dagger factory that builds an ExChangeCodePresenter from the API provider. It then lets the
 * members injector fill any injected fields before returning the presenter. Each get call creates
 * a new presenter and asks the provider for an API.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExChangeCodePresenter_Factory implements Factory<ExChangeCodePresenter> {
  private final MembersInjector<ExChangeCodePresenter> membersInjector;

  private final Provider<API> apiProvider;

  public ExChangeCodePresenter_Factory(
      MembersInjector<ExChangeCodePresenter> membersInjector, Provider<API> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public ExChangeCodePresenter get() {
    ExChangeCodePresenter presenter = new ExChangeCodePresenter(apiProvider.get());
    // Members injection runs after construction, so injected fields are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ExChangeCodePresenter> create(
      MembersInjector<ExChangeCodePresenter> membersInjector, Provider<API> apiProvider) {
    return new ExChangeCodePresenter_Factory(membersInjector, apiProvider);
  }
}
