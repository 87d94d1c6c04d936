/*
 * Dagger factory for TuifeiPresenter: get constructs the presenter with the API taken from
 * APIProvider, then applies the members injector to it, returning a new instance per call.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TuifeiPresenter_Factory implements Factory<TuifeiPresenter> {
    private final MembersInjector<TuifeiPresenter> membersInjector;
    private final Provider<API> APIProvider;

    public TuifeiPresenter_Factory(MembersInjector<TuifeiPresenter> membersInjector, Provider<API> APIProvider) {
        this.membersInjector = membersInjector;
        this.APIProvider = APIProvider;
    }

    @Override
    public TuifeiPresenter get() {
        TuifeiPresenter presenter = new TuifeiPresenter(APIProvider.get());
        // Must follow the constructor call, since it works on the presenter that call already
        // built.
        this.membersInjector.injectMembers(presenter);
        return presenter;
    }

    /**
     * Leaves both providers unread until get runs.
     */
    public static Factory<TuifeiPresenter> create(MembersInjector<TuifeiPresenter> membersInjector, Provider<API> APIProvider) {
        return new TuifeiPresenter_Factory(membersInjector, APIProvider);
    }
}
