/*
 * Fixes the list presenter's view type so implementers only choose a request type.
 */
package com.elbevio.jazhanghui.activity.mvp.login.presenter;

public interface ListContract {
    interface View extends AbstractListContract.View {

    }

    interface Presenter<M> extends AbstractListContract.Presenter<M, View> {

    }
}
