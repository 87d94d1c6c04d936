/*
 * Builds AddStudentPresenter for injection. Each get call takes an API from the provider and
 * passes it to the constructor. It then lets the members injector fill any injected members, so
 * every call returns a new presenter.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddStudentPresenter_Factory implements Factory<AddStudentPresenter> {
  private final MembersInjector<AddStudentPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public AddStudentPresenter_Factory(
      MembersInjector<AddStudentPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public AddStudentPresenter get() {
    AddStudentPresenter instance = new AddStudentPresenter(APIProvider.get());
    // Runs after construction, so member injection works on a fully built instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AddStudentPresenter> create(
      MembersInjector<AddStudentPresenter> membersInjector, Provider<API> APIProvider) {
    return new AddStudentPresenter_Factory(membersInjector, APIProvider);
  }
}
