/*
 * Builds SystemNoticePresenter for Dagger. get() constructs the presenter with an API from the
 * provider and then runs the members injector on the finished instance.
 */
package com.elbevio.jazhanghui.activity.mvp.message.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemNoticePresenter_Factory implements Factory<SystemNoticePresenter> {
    private final MembersInjector<SystemNoticePresenter> membersInjector;
    private final Provider<API> APIProvider;

    public SystemNoticePresenter_Factory(MembersInjector<SystemNoticePresenter> membersInjector, Provider<API> APIProvider) {
        this.membersInjector = membersInjector;
        this.APIProvider = APIProvider;
    }

    @Override
    public SystemNoticePresenter get() {
        SystemNoticePresenter instance = new SystemNoticePresenter(APIProvider.get());
        // Member injection runs after the constructor, so injected fields are filled only once
        // construction is complete; each get() call returns a new presenter.
        membersInjector.injectMembers(instance);

        return instance;
    }

    public static Factory<SystemNoticePresenter> create(MembersInjector<SystemNoticePresenter> membersInjector, Provider<API> APIProvider) {
        return new SystemNoticePresenter_Factory(membersInjector, APIProvider);
    }
}
