/*
 * Dagger factory that builds a new StudentCommentPresenter on every get() call. The constructor
 * receives an API taken from the provider. The members injector then runs on the finished
 * instance. The static create() builds the factory from the injector and the provider.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentCommentPresenter_Factory
    implements Factory<StudentCommentPresenter> {
  private final MembersInjector<StudentCommentPresenter> studentCommentPresenterMembersInjector;

  private final Provider<API> APIProvider;

  public StudentCommentPresenter_Factory(
      MembersInjector<StudentCommentPresenter> studentCommentPresenterMembersInjector,
      Provider<API> APIProvider) {
    this.studentCommentPresenterMembersInjector = studentCommentPresenterMembersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public StudentCommentPresenter get() {
    // Constructor first, injectMembers second, so fields filled by the injector are not available
    // inside the constructor.
    StudentCommentPresenter presenter = new StudentCommentPresenter(APIProvider.get());
    studentCommentPresenterMembersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<StudentCommentPresenter> create(
      MembersInjector<StudentCommentPresenter> studentCommentPresenterMembersInjector,
      Provider<API> APIProvider) {
    return new StudentCommentPresenter_Factory(
        studentCommentPresenterMembersInjector, APIProvider);
  }
}
