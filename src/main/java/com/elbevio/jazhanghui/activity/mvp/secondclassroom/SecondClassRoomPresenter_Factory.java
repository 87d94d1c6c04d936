/*
 * Dagger factory for the presenter. It builds the presenter with the API taken from the provider,
 * then applies member injection. create only wraps the two inputs in a new factory.
 */
package com.elbevio.jazhanghui.activity.mvp.secondclassroom;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondClassRoomPresenter_Factory implements Factory<SecondClassRoomPresenter> {
    private final MembersInjector<SecondClassRoomPresenter> membersInjector;
    private final Provider<API> APIProvider;

    public SecondClassRoomPresenter_Factory(MembersInjector<SecondClassRoomPresenter> membersInjector, Provider<API> APIProvider) {
        this.membersInjector = membersInjector;
        this.APIProvider = APIProvider;
    }

    @Override
    public SecondClassRoomPresenter get() {
        // Each get() builds a new presenter and completes member injection before returning it, so
        // injected fields are set before the caller uses it.
        SecondClassRoomPresenter instance = new SecondClassRoomPresenter(APIProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SecondClassRoomPresenter> create(MembersInjector<SecondClassRoomPresenter> membersInjector, Provider<API> APIProvider) {
        return new SecondClassRoomPresenter_Factory(membersInjector, APIProvider);
    }
}
