/*
 * Base for a sub-view controller that, unlike LayerController, does all of its setup in the
 * constructor. It inflates the binding against the given parent, gets its view model from
 * getViewModel and runs onCreatedView. detachedRoot passes the root view to onDestroyView, whose
 * default version cancels the shared playback toast.
 */
package com.garrora.xol.newclass.ldclassroom.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.playback.view.subview.PlaybackToastDialog;
import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;

public abstract class ViewController<T extends BaseViewModel, B extends ViewBinding> {

    protected T mViewModel;
    private Context mContext;
    protected ViewGroup mRoot;
    private View mView;
    protected LifecycleOwner mLifecycleOwner;
    protected B binding;
    protected FragmentActivity activity;

    public ViewController(@NonNull Context context, @NonNull ViewGroup viewGroup) {
        mContext = context;
        mRoot = viewGroup;
        mLifecycleOwner = (LifecycleOwner) context;
        if (context instanceof FragmentActivity) {
            this.activity = (FragmentActivity) context;
        }
        // These three calls run from the superclass constructor. Inside getViewBinding,
        // getViewModel and onCreatedView, any subclass fields set by the subclass constructor or
        // its field initializers still hold their default values.
        initView(viewGroup);
        initViewModel();
        onCreatedView(mView);

    }

    /**
     * 初始化View
     *
     * @param view 父布局
     */
    private void initView(@NonNull ViewGroup view) {
        if (mView != null) {
            throw new IllegalStateException("a viewController can't attachRoot twice");
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Whether the root ends up inside the parent depends on how the subclass inflates it here.
        binding = getViewBinding(inflater, view);
        this.mView = binding.getRoot();
    }

    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        if (mViewModel == null) {
            mViewModel = getViewModel();
        }
    }

    /**
     * 移除布局
     */
    public void detachedRoot() {
        onDestroyView(mView);
    }

    /**
     * 初始化ViewModel
     */
    protected abstract T getViewModel();

    /**
     * 获取 SubView 的 ViewBinding
     */
    protected abstract B getViewBinding(@NonNull LayoutInflater from, @NonNull ViewGroup view);

    /**
     * 在构造时调用，在这里配置View的初始化，监听设置
     */
    protected abstract void onCreatedView(@NonNull View view);

    /**
     * SubView 销毁时回调
     *
     * @param view 当前 SubView
     */
    protected void onDestroyView(@NonNull View view) {
        // Subclasses that override this method should call super to keep the toast cancellation.
        PlaybackToastDialog.getInstance().cancelToast();
    }

    public Context getContext() {
        return mContext;
    }

    public View getView() {
        return this.mView;
    }


    public T getSubViewModel() {
        return mViewModel;
    }

}
