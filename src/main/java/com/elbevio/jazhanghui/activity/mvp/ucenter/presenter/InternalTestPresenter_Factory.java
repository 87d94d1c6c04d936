/*
 * Dagger factory that builds an InternalTestPresenter from the provided API and then runs member
 * injection on it.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternalTestPresenter_Factory implements Factory<InternalTestPresenter> {
  private final MembersInjector<InternalTestPresenter> membersInjector;

  private final Provider<API> apiProvider;

  public InternalTestPresenter_Factory(
      MembersInjector<InternalTestPresenter> membersInjector, Provider<API> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public InternalTestPresenter get() {
    // Each get() builds a fresh presenter, and injectMembers runs after the constructor, so
    // injected members are set before the instance is handed out.
    InternalTestPresenter presenter = new InternalTestPresenter(apiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<InternalTestPresenter> create(
      MembersInjector<InternalTestPresenter> membersInjector, Provider<API> apiProvider) {
    // Only wraps the two providers; no presenter is created until get() is called.
    return new InternalTestPresenter_Factory(membersInjector, apiProvider);
  }
}
