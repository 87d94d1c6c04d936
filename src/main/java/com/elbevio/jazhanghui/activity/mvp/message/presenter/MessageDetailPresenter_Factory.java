/*
 * Dagger factory for MessageDetailPresenter, following the same steps as the other presenter
 * factories. On each get(), it takes an API from the provider, constructs a new presenter with it,
 * and runs the members injector on that instance before returning it.
 */
package com.elbevio.jazhanghui.activity.mvp.message.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageDetailPresenter_Factory implements Factory<MessageDetailPresenter> {
    private final MembersInjector<MessageDetailPresenter> messageDetailPresenterMembersInjector;
    private final Provider<API> apiProvider;

    public MessageDetailPresenter_Factory(
            MembersInjector<MessageDetailPresenter> messageDetailPresenterMembersInjector,
            Provider<API> apiProvider) {
        this.messageDetailPresenterMembersInjector = messageDetailPresenterMembersInjector;
        this.apiProvider = apiProvider;
    }

    @Override
    public MessageDetailPresenter get() {
        // The presenter needs the API at construction time, so the provider is asked for one on
        // every get() call.
        MessageDetailPresenter presenter = new MessageDetailPresenter(apiProvider.get());
        messageDetailPresenterMembersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<MessageDetailPresenter> create(
            MembersInjector<MessageDetailPresenter> messageDetailPresenterMembersInjector,
            Provider<API> apiProvider) {
        return new MessageDetailPresenter_Factory(messageDetailPresenterMembersInjector, apiProvider);
    }
}
