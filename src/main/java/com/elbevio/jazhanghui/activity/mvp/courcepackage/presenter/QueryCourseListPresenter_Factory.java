/*
 * Builds a new QueryCourseListPresenter on each get() call. It constructs the presenter with the
 * API from apiProvider, then runs the members injector on that instance before returning it.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueryCourseListPresenter_Factory implements Factory<QueryCourseListPresenter> {
  private final MembersInjector<QueryCourseListPresenter> membersInjector;
  private final Provider<API> apiProvider;

  public QueryCourseListPresenter_Factory(MembersInjector<QueryCourseListPresenter> membersInjector,
      Provider<API> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public QueryCourseListPresenter get() {
    // Constructor injection comes first; member injection then runs on the finished instance.
    QueryCourseListPresenter instance = new QueryCourseListPresenter(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<QueryCourseListPresenter> create(
      MembersInjector<QueryCourseListPresenter> membersInjector, Provider<API> apiProvider) {
    return new QueryCourseListPresenter_Factory(membersInjector, apiProvider);
  }
}
