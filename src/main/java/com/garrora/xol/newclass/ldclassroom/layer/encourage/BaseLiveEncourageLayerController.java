/*
 * Base container for the encouragement layer. When content is initialised, it obtains the sub
 * controller from the subclass and hands that controller's view model to the layer view model. It
 * then forwards resume to the sub controller. On destroy, it releases the layer view model and
 * detaches the sub controller.
 */
package com.garrora.xol.newclass.ldclassroom.layer.encourage;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.ldclassroom.layer.base.LiveLayerController;
import com.garrora.xol.newclass.ldclassroom.layer.encourage.sub.BaseEncourageViewController;
import com.garrora.xol.newclass.ldclassroom.layer.encourage.sub.BaseEncourageViewModel;

/**
 * description ：鼓励层container
 */
public abstract class BaseLiveEncourageLayerController<O extends BaseLiveEncourageLayerVM, V extends ViewBinding>
        extends LiveLayerController<O, V> {

    protected BaseEncourageViewController<?, ?> encourageViewController;

    public BaseLiveEncourageLayerController(Context context) {
        super(context);
    }

    @Override
    protected void initContentView() {
        // The returned controller is dereferenced immediately, so it must be non-null. Its sub
        // view model must be a BaseEncourageViewModel, or the cast throws ClassCastException.
        encourageViewController = getEncourageViewController();

        getLayerViewModel().setEncourageViewModel((BaseEncourageViewModel) encourageViewController.getSubViewModel());
    }

    public void onResume() {
        if(encourageViewController != null) {
            encourageViewController.onResume();
        }
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        // The layer view model is released after the parent teardown and before the sub controller
        // is detached.
        getLayerViewModel().release();

        if(encourageViewController != null) {
            encourageViewController.detachedRoot();
        }
    }


    protected abstract BaseEncourageViewController<?, ?> getEncourageViewController();

}
