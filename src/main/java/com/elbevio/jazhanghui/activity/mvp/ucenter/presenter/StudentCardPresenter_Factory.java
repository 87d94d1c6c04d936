/*
 * Dagger factory for StudentCardPresenter. Each get() call builds a new presenter from a freshly
 * provided API value and then applies member injection, so field injection happens after the
 * constructor has run.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentCardPresenter_Factory implements Factory<StudentCardPresenter> {
  private final MembersInjector<StudentCardPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public StudentCardPresenter_Factory(
      MembersInjector<StudentCardPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public StudentCardPresenter get() {
    StudentCardPresenter presenter = new StudentCardPresenter(APIProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static method that wires the members injector and the API provider into a new factory
   * instance.
   */
  public static Factory<StudentCardPresenter> create(
      MembersInjector<StudentCardPresenter> membersInjector, Provider<API> APIProvider) {
    return new StudentCardPresenter_Factory(membersInjector, APIProvider);
  }
}
