/*
 * Base for a view layer that inflates its own ViewBinding into a parent container and exposes its
 * safety and courseware area views. It is built from a Context that must also be a LifecycleOwner.
 * attachRoot must be called once: it inflates the binding, runs initContentView, adds the root
 * view to the parent and then calls onCreatedView. detachedRoot later passes that same view to
 * onDestroyView.
 */
package com.tormetra.lele.basic_business.base.scaffold;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.view.CoursewareAreaView;
import com.tormetra.lele.basic_business.online.view.SafetyAreaView;

public abstract class LayerController<B extends ViewBinding> {
    protected B mBinding;

    private Context mContext;
    private View mView;
    protected LifecycleOwner mLifecycleOwner;
    protected FragmentActivity activity;

    public LayerController(Context context) {
        mContext = context;
        // The cast throws ClassCastException when the context is not a LifecycleOwner. activity
        // stays null unless the context is a FragmentActivity.
        mLifecycleOwner = (LifecycleOwner) mContext;
        if (mContext instanceof FragmentActivity) {
            activity = (FragmentActivity) mContext;
        }
    }


    public <T extends AndroidViewModel> void attachRoot(ViewGroup root) {
        initView(root);
        initContentView();
        // initContentView runs before the view is added to root, and onCreatedView runs only after
        // it is added.
        root.addView(mView);
        onCreatedView(mView);
    }

    private void initView(ViewGroup root) {
        // A non-null mView means the binding was already inflated, so a second attach throws
        // instead of inflating again.
        if (mView != null) {
            throw new IllegalStateException("a viewController can't attachRoot twice ");
        }
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        mBinding = getViewBinding(layoutInflater, root);
        mView = mBinding.getRoot();
    }

    protected abstract B getViewBinding(LayoutInflater layoutInflater, ViewGroup root);


    protected void initContentView() {

    }

    protected abstract void onCreatedView(View view);

    public void detachedRoot() {
        // Only the hook is called; the view is not removed from its parent. The argument is null
        // if attachRoot never ran.
        onDestroyView(mView);
    }

    protected void onDestroyView(View view) {

    }


    /**
     * May return null. LiveLayerController then skips the safety area update.
     */
    protected abstract SafetyAreaView getSafetyArea();

    protected abstract CoursewareAreaView getCourseArea();

    public Context getContext() {
        return mContext;
    }

    public View getView() {
        return mView;
    }
}
