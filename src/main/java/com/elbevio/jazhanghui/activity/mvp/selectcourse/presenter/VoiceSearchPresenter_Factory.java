/*
 * Dagger factory for VoiceSearchPresenter. get() builds a fresh presenter from the API provider
 * and then runs member injection on it. create() wraps both dependencies in a new factory without
 * caching anything.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceSearchPresenter_Factory implements Factory<VoiceSearchPresenter> {
  private final MembersInjector<VoiceSearchPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public VoiceSearchPresenter_Factory(
      MembersInjector<VoiceSearchPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public VoiceSearchPresenter get() {
    VoiceSearchPresenter presenter = new VoiceSearchPresenter(APIProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<VoiceSearchPresenter> create(
      MembersInjector<VoiceSearchPresenter> membersInjector, Provider<API> APIProvider) {
    return new VoiceSearchPresenter_Factory(membersInjector, APIProvider);
  }
}
