package com.elbevio.cloudlearning.bcmpt.base;

/**
 * The cloud-learning pages' fragment base, as BaseActivity is their activity base: the app's resource base.
 */
public abstract class BaseFragment extends com.garrora.xes.app.resource.base.BaseFragment {
}
