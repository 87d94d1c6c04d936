/*
 * Dagger factory for ClassAppraisePresenter. get() builds a new presenter from the API provider's
 * instance, then runs the members injector on it, so each call yields a new object.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassAppraisePresenter_Factory implements Factory<ClassAppraisePresenter> {
  private final MembersInjector<ClassAppraisePresenter> membersInjector;

  private final Provider<API> APIProvider;

  public ClassAppraisePresenter_Factory(
      MembersInjector<ClassAppraisePresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public ClassAppraisePresenter get() {
    // Each get() calls APIProvider.get() again; whether that returns a shared API depends on how
    // the provider is scoped.
    ClassAppraisePresenter presenter = new ClassAppraisePresenter(APIProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ClassAppraisePresenter> create(
      MembersInjector<ClassAppraisePresenter> membersInjector, Provider<API> APIProvider) {
    return new ClassAppraisePresenter_Factory(membersInjector, APIProvider);
  }
}
