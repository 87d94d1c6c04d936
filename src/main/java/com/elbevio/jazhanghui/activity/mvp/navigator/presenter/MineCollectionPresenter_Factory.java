/*
 * Builds MineCollectionPresenter for Dagger. get takes an API from the provider, constructs the
 * presenter with it, then runs the members injector on the new instance before returning it.
 * create is the static entry that wraps both dependencies.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineCollectionPresenter_Factory implements Factory<MineCollectionPresenter> {
  private final MembersInjector<MineCollectionPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public MineCollectionPresenter_Factory(
      MembersInjector<MineCollectionPresenter> membersInjector,
      Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public MineCollectionPresenter get() {
    MineCollectionPresenter presenter = new MineCollectionPresenter(APIProvider.get());
    // Member injection runs after construction, so injected members are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MineCollectionPresenter> create(
      MembersInjector<MineCollectionPresenter> membersInjector,
      Provider<API> APIProvider) {
    return new MineCollectionPresenter_Factory(membersInjector, APIProvider);
  }
}
