/*
 * Supplies PYStudentInfoPresenter instances to Dagger. get() constructs a presenter with an API
 * from the provider, runs the members injector on it, and returns a new instance on each call.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PYStudentInfoPresenter_Factory implements Factory<PYStudentInfoPresenter> {
  private final MembersInjector<PYStudentInfoPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public PYStudentInfoPresenter_Factory(
      MembersInjector<PYStudentInfoPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public PYStudentInfoPresenter get() {
    PYStudentInfoPresenter instance = new PYStudentInfoPresenter(APIProvider.get());
    // Runs after the constructor, so member injection sees a fully built presenter that already
    // holds its API.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PYStudentInfoPresenter> create(
      MembersInjector<PYStudentInfoPresenter> membersInjector, Provider<API> APIProvider) {
    // Static entry point equivalent to calling the constructor directly.
    return new PYStudentInfoPresenter_Factory(membersInjector, APIProvider);
  }
}
