/*
 * Dagger factory for SecondarySearchPresenter. Each get() call creates a new instance from the API
 * provider and then runs member injection on it, so injected fields are filled only after the
 * constructor has run.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondarySearchPresenter_Factory implements Factory<SecondarySearchPresenter> {
  private final MembersInjector<SecondarySearchPresenter> membersInjector;

  private final Provider<API> apiProvider;

  public SecondarySearchPresenter_Factory(
      MembersInjector<SecondarySearchPresenter> membersInjector, Provider<API> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public SecondarySearchPresenter get() {
    SecondarySearchPresenter presenter = new SecondarySearchPresenter(apiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static entry point that wraps both dependencies in a new factory; no presenter is cached.
   */
  public static Factory<SecondarySearchPresenter> create(
      MembersInjector<SecondarySearchPresenter> membersInjector, Provider<API> apiProvider) {
    return new SecondarySearchPresenter_Factory(membersInjector, apiProvider);
  }
}
