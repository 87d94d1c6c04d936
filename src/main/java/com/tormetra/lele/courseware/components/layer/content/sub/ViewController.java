/*
 * Base for a view piece that inflates its own binding into a given parent and pairs it with a view
 * model. The constructor does the whole setup in a fixed order: it inflates the binding, then gets
 * the view model, then hands the root view to the subclass, so onCreatedView can already use both
 * binding and mViewModel. Teardown is left to the owner, which calls detachedRoot to reach the
 * onDestroyView hook.
 */
package com.tormetra.lele.courseware.components.layer.content.sub;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;

public abstract class ViewController<T extends BaseViewModel, B extends ViewBinding> {
    private Context mContext;
    private View mView;
    protected ViewGroup mRoot;
    protected T mViewModel;
    protected B binding;
    protected LifecycleOwner mLifecycleOwner;
    protected FragmentActivity activity;

    public ViewController(Context context, ViewGroup root) {
        mContext = context;
        mRoot = root;
        // The context must implement LifecycleOwner or this cast throws, and activity stays null
        // unless the context is also a FragmentActivity.
        mLifecycleOwner = (LifecycleOwner) context;
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
        // These abstract methods run inside the superclass constructor, before any subclass field
        // initializers, so implementations must not depend on subclass fields.
        initView(root);
        initViewModel();
        onCreatedView(mView);
    }

    /**
     * 初始化 view
     */
    private void initView(ViewGroup root) {
        if (mView != null) {
            throw new IllegalStateException("a viewController can't attachRoot twice");
        }
        binding = getViewBinding(LayoutInflater.from(mContext), root);
        mView = binding.getRoot();
    }

    private void initViewModel() {
        if (mViewModel == null) {
            mViewModel = getViewModel();
        }
    }

    /**
     * 自定义布局初始化
     */
    protected abstract void onCreatedView(View view);

    /**
     * 获取view对应的ViewBinding
     */
    protected abstract B getViewBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * 获取view对应的viewModel
     */
    protected abstract T getViewModel();

    /**
     * 从父view分离时调用，触发 onDestroyView
     */
    public void detachedRoot() {
        onDestroyView(mView);
    }

    protected void onDestroyView(View view) {

    }

    public Context getContext() {
        return mContext;
    }

    public View getView() {
        return mView;
    }

    public T getSubViewModel() {
        return mViewModel;
    }
}
