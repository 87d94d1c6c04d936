/*
 * Dagger factory for TeacherListPresenter. Each get() call builds a new presenter with an API from
 * the provider and then applies member injection to it; create() is the static way to obtain the
 * factory.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherListPresenter_Factory implements Factory<TeacherListPresenter> {
  private final MembersInjector<TeacherListPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public TeacherListPresenter_Factory(
      MembersInjector<TeacherListPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public TeacherListPresenter get() {
    TeacherListPresenter presenter = new TeacherListPresenter(APIProvider.get());
    // Runs after construction, so any injected members are set before the presenter is handed out.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<TeacherListPresenter> create(
      MembersInjector<TeacherListPresenter> membersInjector, Provider<API> APIProvider) {
    return new TeacherListPresenter_Factory(membersInjector, APIProvider);
  }
}
