/*
 * Creates XesHeadlinePresenter objects for the injection graph. get asks the provider for an API
 * each time, constructs a new presenter with it and only then runs the members injector on it, so
 * anything injected into fields is in place before the caller gets the presenter. create is a
 * static shortcut for the constructor.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class XesHeadlinePresenter_Factory implements Factory<XesHeadlinePresenter> {
    private final MembersInjector<XesHeadlinePresenter> membersInjector;
    private final Provider<API> APIProvider;

    public XesHeadlinePresenter_Factory(MembersInjector<XesHeadlinePresenter> membersInjector, Provider<API> APIProvider) {
        this.membersInjector = membersInjector;
        this.APIProvider = APIProvider;
    }

    @Override
    public XesHeadlinePresenter get() {
        XesHeadlinePresenter presenter = new XesHeadlinePresenter(this.APIProvider.get());
        this.membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<XesHeadlinePresenter> create(MembersInjector<XesHeadlinePresenter> membersInjector, Provider<API> APIProvider) {
        return new XesHeadlinePresenter_Factory(membersInjector, APIProvider);
    }
}
