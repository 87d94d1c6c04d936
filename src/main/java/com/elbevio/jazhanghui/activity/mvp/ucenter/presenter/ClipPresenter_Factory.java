/*
 * Dagger factory that produces a new ClipPresenter on each get call. The presenter is built with
 * an API from the provider and then passed through the members injector; create is the static
 * entry that wraps the two dependencies.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClipPresenter_Factory implements Factory<ClipPresenter> {
    private final MembersInjector<ClipPresenter> membersInjector;

    private final Provider<API> APIProvider;

    public ClipPresenter_Factory(
            MembersInjector<ClipPresenter> membersInjector, Provider<API> APIProvider) {
        this.membersInjector = membersInjector;
        this.APIProvider = APIProvider;
    }

    @Override
    public ClipPresenter get() {
        ClipPresenter presenter = new ClipPresenter(APIProvider.get());
        // Runs after the constructor, so members injection works on a fully constructed presenter.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<ClipPresenter> create(
            MembersInjector<ClipPresenter> membersInjector, Provider<API> APIProvider) {
        return new ClipPresenter_Factory(membersInjector, APIProvider);
    }
}
