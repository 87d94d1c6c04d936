/*
 * Base for a view layer that inflates its own ViewBinding into a given container once and gives
 * subclasses lifecycle hooks. attachRoot inflates through getViewBinding, runs initContentView,
 * adds the root to the container, then calls onCreatedView. detachedRoot later hands the same root
 * to onDestroyView.
 */
package com.garrora.saas.base.scaffold;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.garrora.saas.base.view.CoursewareAreaView;
import com.garrora.saas.base.view.SafetyAreaView;

public abstract class LayerController<B extends ViewBinding> {
    private Context mContext;
    protected LifecycleOwner mLifecycleOwner;
    protected FragmentActivity activity;
    private View mView;
    protected B mBinding;

    public LayerController(Context context) {
        this.mContext = context;
        // The cast throws ClassCastException when the context is not a LifecycleOwner, so callers
        // must pass a context that implements it, such as an activity.
        this.mLifecycleOwner = (LifecycleOwner) context;
        // activity stays null for any context that is not a FragmentActivity, so subclasses must
        // check it before use.
        if (context instanceof FragmentActivity){
            activity = ((FragmentActivity) context);
        }
    }


    public <T extends AndroidViewModel> void attachRoot(ViewGroup container) {
        initView(container);
        initContentView();
        container.addView(mView);
        onCreatedView(mView);
    }

    private void initView(ViewGroup container) {
        // mView doubles as the attached flag, so a second attachRoot fails here before anything is
        // inflated again.
        if (mView != null) {
            throw new IllegalStateException("a viewController can't attachRoot twice ");
        }
        mBinding = getViewBinding(LayoutInflater.from(mContext), container);
        mView = mBinding.getRoot();
    }


    protected void initContentView() {
    }

    protected abstract B getViewBinding(LayoutInflater layoutInflater, ViewGroup container);

    protected abstract void onCreatedView(View view);

    public void detachedRoot() {
        // Passes null if attachRoot never ran; only the hook is invoked and the view is left in
        // its container.
        onDestroyView(mView);
    }

    protected void onDestroyView(View view) {

    }

    protected abstract SafetyAreaView getSafetyArea();

    protected abstract CoursewareAreaView getCourseArea();


    public Context getContext() {
        return mContext;
    }

    public View getView() {
        return mView;
    }
}
