/*
 * Base for a screen layer that inflates its own ViewBinding, pairs it with a LayerViewModel bound
 * to a shared BaseViewModel, and inserts its root into a parent. attachRoot fixes the order of
 * steps. It inflates the view, creates and binds the layer model, and lets the subclass fill its
 * content and its safe and courseware areas. It then adds the view to the parent, runs
 * onCreatedView and only then registers the LiveData listeners. A controller can be attached once;
 * a second attachRoot throws IllegalStateException.
 */
package com.garrora.xol.newclass.ldclassroom.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.ldclassroom.view.CoursewareAreaView;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

public abstract class LayerController<T extends LayerViewModel, B extends ViewBinding> {

    private T mLayerViewModel;

    private Context mContext;
    private View mView;

    protected LifecycleOwner mLifecycleOwner;
    protected FragmentActivity activity;
    protected B binding;

    /**
     * context must implement LifecycleOwner, or the cast throws ClassCastException; activity stays
     * null unless context is a FragmentActivity.
     */
    public LayerController(@NonNull  Context context) {
        mContext = context;
        mLifecycleOwner = (LifecycleOwner) context;
        if (context instanceof FragmentActivity) {
            this.activity = (FragmentActivity) context;
        }
    }


    /**
     * 添加到父布局中
     */
    public <T extends BaseViewModel> void attachRoot(@NonNull ViewGroup view, @NonNull T baseViewModel) {
        // The method declares its own T, which shadows the class's T, so baseViewModel can be any
        // BaseViewModel and not the layer model type.
        initView(view);
        initLayerViewModel(baseViewModel);
        initContentView();
        initSafeCoursewareArea();
        view.addView(mView);

        onCreatedView(mView);
        // Listeners are registered last, after the content is filled, the view is added to the
        // parent and onCreatedView has run.
        initViewModelListener();
    }

    /**
     * 初始化View
     *
     * @param view 父布局
     */
    private void initView(@NonNull ViewGroup view) {
        // mView is assigned only in this method, so a non-null value means attachRoot has already
        // run.
        if (mView != null) {
            throw new IllegalStateException("a viewController can't attachRoot twice");
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        binding = getViewBinding(inflater, view);
        this.mView = binding.getRoot();
    }

    /**
     * 绑定viewModel，并且将BaseViewModel的共用livedata添加进来
     */
    private <T extends BaseViewModel> void initLayerViewModel(T baseViewModel) {
        // The layer model is created and bound only when none exists yet; it is bound to the
        // shared model passed to attachRoot.
        if (mLayerViewModel == null) {
            mLayerViewModel = initViewModel();
            mLayerViewModel.bindBaseViewModel(baseViewModel);
        }

    }

    private void initViewModelListener() {
        if (mLayerViewModel != null) {
            mLayerViewModel.initClassViewListener(mLifecycleOwner);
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
    protected abstract T initViewModel();

    // 获取 SubView 的 ViewBinding
    protected abstract B getViewBinding(@NonNull LayoutInflater from, @NonNull ViewGroup view);

    /**
     * 在这里配置View的初始化，监听设置
     */
    protected abstract void onCreatedView(@NonNull View view);

    /**
     * 初始化内容View
     */
    protected abstract void initContentView();

    /**
     * 初始化安全区 & 内容区
     */
    protected abstract void initSafeCoursewareArea();

    protected abstract ConstraintLayout getSafetyArea();

    protected abstract CoursewareAreaView getCourseArea();


    /**
     * SubView 销毁时回调
     *
     * @param view 当前 SubView
     */
    protected void onDestroyView(@NonNull View view) {
    }



    /**
     * Creates the model lazily through initViewModel when none exists; on this path no shared
     * model is bound.
     */
    protected T getLayerViewModel() {
        if (mLayerViewModel == null) {
            mLayerViewModel = initViewModel();
        }
        return mLayerViewModel;
    }

    public Context getContext() {
        return mContext;
    }

    public View getView() {
        return this.mView;
    }

}
