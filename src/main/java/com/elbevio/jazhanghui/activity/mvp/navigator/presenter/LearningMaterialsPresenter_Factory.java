/*
 * Dagger factory that builds a new LearningMaterialsPresenter on each get(). It takes an API from
 * its provider, passes it to the constructor, and then runs the members injector on the new
 * instance.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningMaterialsPresenter_Factory implements Factory<LearningMaterialsPresenter>{
  private final MembersInjector<LearningMaterialsPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public LearningMaterialsPresenter_Factory(
      MembersInjector<LearningMaterialsPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public LearningMaterialsPresenter get() {
    LearningMaterialsPresenter instance = new LearningMaterialsPresenter(APIProvider.get());
    // Members injection runs after construction, so any injectable fields are filled in before the
    // instance is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only wraps both arguments in a new factory.
   */
  public static Factory<LearningMaterialsPresenter> create(
      MembersInjector<LearningMaterialsPresenter> membersInjector, Provider<API> APIProvider) {
    return new LearningMaterialsPresenter_Factory(membersInjector, APIProvider);
  }
}
