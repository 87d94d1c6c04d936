/*
 * Base controller for a tools layer that owns a child operate-view controller supplied by each
 * subclass. When the content view is built, it takes that controller and gives the controller's
 * sub view model to the layer's BaseLiveToolsLayerVM. It then subscribes to the lifecycle owner so
 * that resume reaches the child and stop reaches an overridable hook. Destroying the view detaches
 * the child's root.
 */
package com.garrora.xol.newclass.ldclassroom.layer.tools;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.ldclassroom.layer.base.LiveLayerController;
import com.garrora.xol.newclass.ldclassroom.layer.tools.sub.BaseOperateViewController;
import com.garrora.xol.newclass.ldclassroom.layer.tools.sub.BaseOperateViewModel;

public abstract class BaseLiveToolsLayerController<O extends BaseLiveToolsLayerVM,V extends ViewBinding> extends LiveLayerController<O,V> {

    protected  BaseOperateViewController<BaseOperateViewModel,?> operateViewController;

    public BaseLiveToolsLayerController(Context context) {
        super(context);
    }

    @Override
    protected void initContentView() {

        // The sub view model has to be handed over here because the layer view model's listeners
        // write into it. getOperateViewController must not return null, since the next line
        // dereferences its result at once.
        operateViewController =getOperateViewController();
        ((BaseLiveToolsLayerVM)getLayerViewModel()).setBaseOperateViewModel(operateViewController.getSubViewModel());

        mLifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                // Only resume and stop are acted on; every other lifecycle event falls through the
                // switch and is ignored.
                switch (event) {
                    case ON_RESUME:
                        onrResume();
                        break;
                    case ON_STOP:
                        onStop();
                        break;
                }
            }
        });


    }

    private void onrResume() {
        if(operateViewController!=null){
            operateViewController.onResume();
        }
    }

    /**
     * Empty by default; subclasses override it to react to ON_STOP.
     */
    protected void onStop() {

    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        // Guards the case where operateViewController was never assigned, because initContentView
        // had not run.
        if(operateViewController!=null){
            operateViewController.detachedRoot();
        }
    }


    protected abstract BaseOperateViewController<BaseOperateViewModel,?> getOperateViewController();



}
