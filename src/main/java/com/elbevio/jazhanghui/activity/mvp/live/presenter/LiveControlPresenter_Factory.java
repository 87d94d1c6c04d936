/*
 * Dagger factory that builds LiveControlPresenter: each get call takes an API from the provider,
 * constructs a new presenter with it, and then runs the members injector on it before returning.
 */
package com.elbevio.jazhanghui.activity.mvp.live.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveControlPresenter_Factory implements Factory<LiveControlPresenter> {
    private final MembersInjector<LiveControlPresenter> membersInjector;
    private final Provider<API> apiProvider;

    public LiveControlPresenter_Factory(MembersInjector<LiveControlPresenter> membersInjector, Provider<API> apiProvider) {
        this.membersInjector = membersInjector;
        this.apiProvider = apiProvider;
    }

    @Override
    public LiveControlPresenter get() {
        LiveControlPresenter instance = new LiveControlPresenter(apiProvider.get());
        // Member injection runs after construction, so injected fields are not available inside
        // the constructor.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point that wraps the injector and provider in a new factory.
     */
    public static Factory<LiveControlPresenter> create(MembersInjector<LiveControlPresenter> membersInjector, Provider<API> apiProvider) {
        return new LiveControlPresenter_Factory(membersInjector, apiProvider);
    }
}
