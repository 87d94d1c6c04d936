/*
 * Builds EvaluateListPresenter instances for Dagger. Each get() takes an API from the provider,
 * constructs a new presenter with it, and runs the members injector on it before returning it.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvaluateListPresenter_Factory implements Factory<EvaluateListPresenter> {
  private final MembersInjector<EvaluateListPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public EvaluateListPresenter_Factory(
      MembersInjector<EvaluateListPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public EvaluateListPresenter get() {
    // A new presenter is made on every get(), and this factory keeps no instance.
    EvaluateListPresenter instance = new EvaluateListPresenter(APIProvider.get());
    // Member injection happens after construction, so injected members are filled in only after
    // the constructor has set mApi.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that pairs the members injector with the API provider.
   */
  public static Factory<EvaluateListPresenter> create(
      MembersInjector<EvaluateListPresenter> membersInjector, Provider<API> APIProvider) {
    return new EvaluateListPresenter_Factory(membersInjector, APIProvider);
  }
}
