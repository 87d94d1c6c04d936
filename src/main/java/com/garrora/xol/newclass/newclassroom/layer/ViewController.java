package com.garrora.xol.newclass.newclassroom.layer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.newclassroom.vm.BaseClassVM;

/**
 * One layer of the classroom screen (BaseClassActivity): the constructor only keeps the context;
 * attachRoot inflates the layer's binding, adds its root to the screen's root and then calls
 * onCreatedView, so a layer's own fields (set in its constructor) and the class VM are there when
 * it builds its views.
 */
public abstract class ViewController<O, V extends ViewBinding> {

    private final Context mContext;
    private View mView;
    protected LifecycleOwner mLifecycleOwner;
    protected FragmentActivity activity;
    protected V binding;
    protected BaseClassVM baseClassVM;

    public ViewController(Context context) {
        mContext = context;
        mLifecycleOwner = (LifecycleOwner) context;
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
    }

    /**
     * 添加到父布局中
     */
    public void attachRoot(ViewGroup root, BaseClassVM classVM) {
        if (mView != null) {
            throw new IllegalStateException("a viewController can't attachRoot twice");
        }
        baseClassVM = classVM;
        binding = getViewBinding(LayoutInflater.from(mContext), root);
        mView = binding.getRoot();
        root.addView(mView);
        onCreatedView(mView);
    }

    /**
     * 移除布局
     */
    public void detachedRoot() {
        if (mView == null) {
            return;
        }
        onDestoryView(mView);
        if (mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }


    protected abstract V getViewBinding(LayoutInflater inflater, ViewGroup layerContainer);

    protected abstract void onCreatedView(View view);

    protected abstract void onBindView(O data);

    protected void onDestoryView(View view) {
    }

    public Context getContext() {
        return mContext;
    }

    public View getView() {
        return mView;
    }
}
