/*
 * Hooks the phone classroom screen into BaseClassActivity by overriding its factory methods: nine
 * of them each return a fresh layer controller built with this activity, and the remaining ones
 * supply the ClassVM view model and the inflated activity binding. Each controller factory ignores
 * its Context argument and passes the activity itself, so controllers always get an Activity-typed
 * context. initData is overridden to do nothing.
 */
package com.garrora.online_new_phone.newclassroom;

import android.content.Context;

import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneActivityClassBinding;
import com.garrora.online_new_phone.newclassroom.layer.LayerAllSealOffController;
import com.garrora.online_new_phone.newclassroom.layer.LayerCoursewareController;
import com.garrora.online_new_phone.newclassroom.layer.LayerEncourageController;
import com.garrora.online_new_phone.newclassroom.layer.LayerGraffitiController;
import com.garrora.online_new_phone.newclassroom.layer.LayerInteractionController;
import com.garrora.online_new_phone.newclassroom.layer.LayerMessageController;
import com.garrora.online_new_phone.newclassroom.layer.LayerPluginController;
import com.garrora.online_new_phone.newclassroom.layer.LayerSystemController;
import com.garrora.online_new_phone.newclassroom.layer.LayerUserSeatController;
import com.garrora.online_new_phone.newclassroom.vm.ClassVM;
import com.garrora.xol.newclass.newclassroom.BaseClassActivity;

public class ClassActivity extends BaseClassActivity<OnlineXolscPhoneActivityClassBinding, ClassVM> {


    /**
     * Left empty, so this screen adds no data loading of its own at this point.
     */
    @Override
    protected void initData() {
        
    }

    @Override
    protected LayerCoursewareController getLayerCourseWareController(Context context) {
        // Every call creates a new instance; caching, if any, is up to the caller.
        return new LayerCoursewareController (this);
    }

    @Override
    protected LayerUserSeatController getLayerUserSeatController(Context context) {
        return new LayerUserSeatController (this);
    }

    @Override
    protected LayerInteractionController getLayerInteractionController(Context context) {
        return new LayerInteractionController (this);
    }

    @Override
    protected LayerPluginController getLayerPluginController(Context context) {
        return new LayerPluginController (this);
    }

    @Override
    protected LayerGraffitiController getLayerGraffitiController(Context context) {
        return new LayerGraffitiController (this);
    }

    @Override
    protected LayerMessageController getLayerMessageController(Context context) {
        return new LayerMessageController (this);
    }

    @Override
    protected LayerAllSealOffController getLayerAllSealControl(Context context) {
        return new LayerAllSealOffController (this);
    }

    @Override
    protected LayerEncourageController getLayerEncourageHolder(Context context) {
        return new LayerEncourageController (this);
    }

    @Override
    protected LayerSystemController getLayerSystemController(Context context) {
        return new LayerSystemController (this);
    }


    @Override
    protected void initViewModel() {
        // ViewModelProviders scopes the ClassVM to this activity, so the same instance is returned
        // across configuration changes and stored in the inherited mViewModel.
        mViewModel = ViewModelProviders.of (this).get (ClassVM.class);
    }

    @Override
    protected OnlineXolscPhoneActivityClassBinding getViewBinding() {
        // Inflated with no parent; the activity is expected to set the binding's root as its
        // content view.
        return OnlineXolscPhoneActivityClassBinding.inflate (getLayoutInflater ());
    }

}
