/*
 * Dagger factory for TeacherInfoPresenter. Each get() call builds a new presenter around a freshly
 * provided API and then runs member injection on it, so both constructor and field dependencies
 * are set.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherInfoPresenter_Factory implements Factory<TeacherInfoPresenter> {
  private final MembersInjector<TeacherInfoPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public TeacherInfoPresenter_Factory(
      MembersInjector<TeacherInfoPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public TeacherInfoPresenter get() {
    TeacherInfoPresenter presenter = new TeacherInfoPresenter(APIProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static creator that returns a factory bound to the given injector and API provider.
   */
  public static Factory<TeacherInfoPresenter> create(
      MembersInjector<TeacherInfoPresenter> membersInjector, Provider<API> APIProvider) {
    return new TeacherInfoPresenter_Factory(membersInjector, APIProvider);
  }
}
