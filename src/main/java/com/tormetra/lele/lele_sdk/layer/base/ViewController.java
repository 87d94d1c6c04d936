/*
 * Base for controllers that each inflate and own one root view through a ViewBinding. The
 * constructor stores the context and parent, inflates through the subclass's getViewBinding, then
 * calls onCreatedView with the result, so subclasses can already use binding there. detachedRoot
 * later triggers the onDestroyView hook.
 */
package com.tormetra.lele.lele_sdk.layer.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

/**
 * 一个ViewController操作一个根布局
 */
public abstract class ViewController<B extends ViewBinding> {

    /**
     * binding函数的getRoot()返回为mView
     */
    protected B binding;
    protected ViewGroup mRoot;
    protected FragmentActivity activity;
    private Context mContext;
    private View mView;
    protected LifecycleOwner mLifecycleOwner;

    public ViewController(Context context, ViewGroup root) {
        mContext = context;
        mRoot = root;
        // The cast throws ClassCastException unless the context is a LifecycleOwner; activity
        // stays null for any context that is not a FragmentActivity.
        mLifecycleOwner = (LifecycleOwner) context;
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
        // This runs from the constructor, so subclass overrides of getViewBinding and
        // onCreatedView execute before the subclass's own field initializers have run.
        initView(root);
        onCreatedView(mView);
    }

    private void initView(ViewGroup root) {
        if (mView != null) {
            throw new IllegalStateException("a viewController can't attachRoot twice");
        }
        binding = getViewBinding(LayoutInflater.from(mContext), mRoot);
        mView = binding.getRoot();
    }

    public Context getContext() {
        return mContext;
    }

    public View getView() {
        return mView;
    }

    /**
     * 把当前的ViewController从rootView中分离
     */
    public void detachedRoot() {
        onDestroyView(mView);
    }

    protected abstract B getViewBinding(LayoutInflater inflater, ViewGroup group);

    /**
     * mView 初始化完毕之后响应的回调
     */
    protected abstract void onCreatedView(View view);

    /**
     * 当前的mView要销毁前的回调
     */
    protected void onDestroyView(View view) {

    }

}
