/*
 * Dagger factory that creates a new CouponPresenter on each get call. The provider supplies the
 * API for the constructor, and the members injector then completes the instance before it is
 * returned.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponPresenter_Factory implements Factory<CouponPresenter> {
    private final MembersInjector<CouponPresenter> membersInjector;

    private final Provider<API> APIProvider;

    public CouponPresenter_Factory(
            MembersInjector<CouponPresenter> membersInjector, Provider<API> APIProvider) {
        this.membersInjector = membersInjector;
        this.APIProvider = APIProvider;
    }

    @Override
    public CouponPresenter get() {
        CouponPresenter presenter = new CouponPresenter(APIProvider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    /**
     * Static creation entry that wraps the given injector and provider in a new factory.
     */
    public static Factory<CouponPresenter> create(
            MembersInjector<CouponPresenter> membersInjector, Provider<API> APIProvider) {
        return new CouponPresenter_Factory(membersInjector, APIProvider);
    }
}
