/*
 * Dagger factory for SelectCourseDetailsPresenter. get() constructs a new presenter from the API
 * provider on every call and then applies member injection, so the constructor runs before any
 * injected fields are set. create() just wraps the two dependencies.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCourseDetailsPresenter_Factory implements Factory<SelectCourseDetailsPresenter> {
  private final MembersInjector<SelectCourseDetailsPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public SelectCourseDetailsPresenter_Factory(
      MembersInjector<SelectCourseDetailsPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public SelectCourseDetailsPresenter get() {
    SelectCourseDetailsPresenter presenter = new SelectCourseDetailsPresenter(APIProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<SelectCourseDetailsPresenter> create(
      MembersInjector<SelectCourseDetailsPresenter> membersInjector, Provider<API> APIProvider) {
    return new SelectCourseDetailsPresenter_Factory(membersInjector, APIProvider);
  }
}
