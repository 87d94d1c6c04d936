/*
 * Dagger factory that builds ClassAndVenueAppraisePresenter. get() asks the API provider for an
 * instance, passes it to the constructor, then runs the members injector on the new presenter
 * before returning it.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassAndVenueAppraisePresenter_Factory implements Factory<ClassAndVenueAppraisePresenter> {
  private final MembersInjector<ClassAndVenueAppraisePresenter> membersInjector;

  private final Provider<API> APIProvider;

  public ClassAndVenueAppraisePresenter_Factory(
      MembersInjector<ClassAndVenueAppraisePresenter> membersInjector,
      Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public ClassAndVenueAppraisePresenter get() {
    ClassAndVenueAppraisePresenter presenter = new ClassAndVenueAppraisePresenter(APIProvider.get());
    // Member injection runs after construction, so injected fields are not yet set inside the
    // constructor.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ClassAndVenueAppraisePresenter> create(
      MembersInjector<ClassAndVenueAppraisePresenter> membersInjector,
      Provider<API> APIProvider) {
    // Static creator that wraps both dependencies in a new factory.
    return new ClassAndVenueAppraisePresenter_Factory(membersInjector, APIProvider);
  }
}
