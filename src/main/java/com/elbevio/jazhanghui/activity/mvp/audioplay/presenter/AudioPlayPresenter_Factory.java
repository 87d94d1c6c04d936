/*
 * Supplies AudioPlayPresenter to the Dagger graph; each get builds a new instance, so sharing one
 * presenter is left to the component.
 */
package com.elbevio.jazhanghui.activity.mvp.audioplay.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * The presenter takes nothing from the graph; member injection runs on each new instance.
 */
public final class AudioPlayPresenter_Factory implements Factory<AudioPlayPresenter> {
  private final MembersInjector<AudioPlayPresenter> membersInjector;

  public AudioPlayPresenter_Factory(MembersInjector<AudioPlayPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AudioPlayPresenter get() {
    AudioPlayPresenter presenter = new AudioPlayPresenter();
    // Injection runs after the constructor, so injected members are still unset while the
    // constructor runs.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<AudioPlayPresenter> create(MembersInjector<AudioPlayPresenter> membersInjector) {
    return new AudioPlayPresenter_Factory(membersInjector);
  }
}
