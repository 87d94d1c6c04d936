/*
 * A Dagger Factory that calls HttpModule.provideNetOptions on each get() call and throws
 * NullPointerException with the given message if the module returns null.
 */
package com.elbevio.jazhanghui.activity.di.module;

import com.garrora.xes.app.net.NetOptions;

import dagger.internal.Factory;

import java.util.Objects;

public final class HttpModule_ProvideNetOptionsFactory implements Factory<NetOptions> {
  private final HttpModule module;

  public HttpModule_ProvideNetOptionsFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public NetOptions get() {
    return Objects.requireNonNull(
        module.provideNetOptions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetOptions> create(HttpModule module) {
    return new HttpModule_ProvideNetOptionsFactory(module);
  }
}
