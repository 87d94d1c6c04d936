/*
 * Dagger members injector for MvpFragment. injectMembers runs the BaseFragment injector first and
 * then sets mPresenter from the provider, so superclass fields are filled before the presenter.
 */
package com.elbevio.jazhanghui.activity.base;

import com.garrora.xes.app.resource.base.BaseFragment;
import com.garrora.xes.app.resource.base.BasePresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MvpFragment_MembersInjector<T extends BasePresenter> implements MembersInjector<MvpFragment<T>> {
    private final MembersInjector<BaseFragment> supertypeInjector;
    private final javax.inject.Provider<T> mPresenterProvider;

    public MvpFragment_MembersInjector(
            MembersInjector<BaseFragment> supertypeInjector,
            Provider<T> mPresenterProvider
    ) {
        this.supertypeInjector = supertypeInjector;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(MvpFragment<T> instance) {
        // A null instance fails at once with this message instead of inside the supertype
        // injector.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        supertypeInjector.injectMembers(instance);
        // Each call takes a value from the provider; whether that is a new presenter depends on
        // the provider's scope.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static <T extends BasePresenter> MembersInjector<MvpFragment<T>> create(
            MembersInjector<BaseFragment> supertypeInjector,
            javax.inject.Provider<T> mPresenterProvider
    ) {
        return new MvpFragment_MembersInjector<T>(supertypeInjector, mPresenterProvider);
    }

}
