/*
 * Links the playback encourage layer to an encourage view controller chosen by the subclass. When
 * the content view is initialised, the controller's sub view model is handed to the layer view
 * model, which then publishes point and win messages through it.
 */
package com.garrora.xol.online.playback.common.layer.encourage;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.ldclassroom.layer.encourage.sub.BaseEncourageViewController;
import com.garrora.xol.newclass.ldclassroom.layer.encourage.sub.BaseEncourageViewModel;
import com.garrora.xol.online.playback.common.layer.base.PlaybackLayerController;

public abstract class BasePlaybackEncourageLayerController<O extends BasePlaybackEncourageLayerVM,V extends ViewBinding> extends PlaybackLayerController<O,V> {

    public BasePlaybackEncourageLayerController(Context context) {
        super(context);
    }

    /**
     * Nothing is done with the root view here, so all of the setup happens in initContentView.
     */
    @Override
    protected void onCreatedView(View rootView) {

    }

    @Override
    protected void initContentView() {
        BaseEncourageViewController<BaseEncourageViewModel, V> encourageViewController = getEncourageViewController();
        // The layer view model reads this reference without a null check in all of its message
        // handlers, so the hand-over has to happen before any point or channel message arrives.
        getLayerViewModel().setEncourageViewModel(encourageViewController.getSubViewModel());
    }

    protected abstract BaseEncourageViewController<BaseEncourageViewModel, V> getEncourageViewController();
}
