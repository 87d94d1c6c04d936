/*
 * Dagger factory that builds ShoppingRecommendPresenter from a Provider of API. Each get() asks
 * the provider for an API, passes it to the constructor, then runs members injection on the new
 * presenter before returning it. create() only wraps the two arguments. Whether repeated get()
 * calls share one API depends on the provider's scope.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingRecommendPresenter_Factory implements Factory<ShoppingRecommendPresenter> {
    private final MembersInjector<ShoppingRecommendPresenter> membersInjector;

    private final Provider<API> APIProvider;

    public ShoppingRecommendPresenter_Factory(
            MembersInjector<ShoppingRecommendPresenter> membersInjector,
            Provider<API> APIProvider) {
        this.membersInjector = membersInjector;
        this.APIProvider = APIProvider;
    }

    @Override
    public ShoppingRecommendPresenter get() {
        // The provider is read on every get(), and this factory never caches the result.
        ShoppingRecommendPresenter instance = new ShoppingRecommendPresenter(APIProvider.get());

        membersInjector.injectMembers(instance);

        return instance;
    }

    public static Factory<ShoppingRecommendPresenter> create(
            MembersInjector<ShoppingRecommendPresenter> membersInjector,
            Provider<API> APIProvider) {
        return new ShoppingRecommendPresenter_Factory(membersInjector, APIProvider);
    }
}
