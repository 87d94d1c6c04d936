package com.elbevio.jazhanghui.activity.base;

import com.garrora.xes.app.resource.base.BaseView;

/**
 * The app's presenters' base under the app's own name: the resource module's RxPresenter (a presenter whose
 * subscriptions end when its view is detached), which the presenters' contracts (resource BasePresenter/BaseView)
 * already name.
 */
public class RxPresenter<T extends BaseView> extends com.garrora.xes.app.resource.base.RxPresenter<T> {
}
