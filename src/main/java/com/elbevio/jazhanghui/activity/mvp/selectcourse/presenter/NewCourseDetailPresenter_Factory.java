/*
 * Dagger factory that builds a NewCourseDetailPresenter from the API provider. It then runs the
 * members injector on the presenter before returning it. Every get call yields a new presenter
 * instance.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewCourseDetailPresenter_Factory implements Factory<NewCourseDetailPresenter> {
  private final MembersInjector<NewCourseDetailPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public NewCourseDetailPresenter_Factory(
      MembersInjector<NewCourseDetailPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public NewCourseDetailPresenter get() {
    NewCourseDetailPresenter presenter = new NewCourseDetailPresenter(APIProvider.get());
    // Injection happens after the constructor returns, so injected fields are not available inside
    // the constructor.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<NewCourseDetailPresenter> create(
      MembersInjector<NewCourseDetailPresenter> membersInjector, Provider<API> APIProvider) {
    return new NewCourseDetailPresenter_Factory(membersInjector, APIProvider);
  }
}
