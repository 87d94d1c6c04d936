/*
 * Fills in the dependencies of an MvpActivity for Dagger. create gives an injector that holds an
 * injector for XesBaseActivity and a presenter provider. injectMembers runs the supertype injector
 * on the activity first, then sets mPresenter from the provider, and rejects a null activity.
 */
package com.elbevio.jazhanghui.activity.base;

import com.garrora.xes.app.resource.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MvpActivity_MembersInjector<T extends BasePresenter> implements MembersInjector<MvpActivity<T>> {
    private final MembersInjector<XesBaseActivity> supertypeInjector;
    private final Provider<T> mPresenterProvider;
    
    public MvpActivity_MembersInjector(MembersInjector<XesBaseActivity> membersInjector, Provider<T> provider) {
        this.supertypeInjector = membersInjector;
        this.mPresenterProvider = provider;
    }
    
    public void injectMembers(MvpActivity<T> mvpActivity) {
        // A null activity is rejected before either injector runs, so nothing is changed.
        if (mvpActivity != null) {
            this.supertypeInjector.injectMembers(mvpActivity);
            // A new get() is made for each injection, so the provider's scope decides whether
            // activities share one presenter.
            mvpActivity.mPresenter = this.mPresenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    public static <T extends BasePresenter> MembersInjector<MvpActivity<T>> create(MembersInjector<XesBaseActivity> membersInjector, Provider<T> provider) {
        return new MvpActivity_MembersInjector<>(membersInjector, provider);
    }
}
