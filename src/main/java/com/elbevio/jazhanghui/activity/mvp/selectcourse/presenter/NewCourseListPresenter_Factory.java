/*
 * Dagger factory that creates a NewCourseListPresenter with an API from the provider. It then
 * applies members injection before returning the presenter. A new presenter is built on every get
 * call.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewCourseListPresenter_Factory implements Factory<NewCourseListPresenter> {
  private final MembersInjector<NewCourseListPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public NewCourseListPresenter_Factory(
      MembersInjector<NewCourseListPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public NewCourseListPresenter get() {
    NewCourseListPresenter presenter = new NewCourseListPresenter(APIProvider.get());
    // Runs after construction, so fields filled by injection are unset while the constructor
    // executes.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<NewCourseListPresenter> create(
      MembersInjector<NewCourseListPresenter> membersInjector, Provider<API> APIProvider) {
    return new NewCourseListPresenter_Factory(membersInjector, APIProvider);
  }
}
