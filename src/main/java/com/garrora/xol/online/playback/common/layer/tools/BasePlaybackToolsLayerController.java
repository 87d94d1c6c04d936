/*
 * Connects a playback tools view to the class view model in both directions. initContentView takes
 * the operate sub-controller from the subclass, hands its sub view model to the layer view model,
 * then registers listeners. Taps on the tools view become PlaybackToolButton values pushed into
 * the class view model's button-click LiveData. Observers on the toast, skip, mark and attention
 * LiveData, bound to mLifecycleOwner, update the view in return.
 */
package com.garrora.xol.online.playback.common.layer.tools;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garrora.xol.online.playback.common.layer.base.PlaybackLayerController;
import com.garrora.xol.online.playback.common.layer.tools.sub.BasePlaybackOperateViewController;
import com.garrora.xol.online.playback.common.layer.tools.sub.BasePlaybackOperateViewModel;
import com.garrora.xol.online.playback.common.model.PlaybackToolButton;
import com.garrora.xol.online.playback.common.video.view.BasePlaybackToolsView;

public abstract class BasePlaybackToolsLayerController<O extends BasePlaybackToolsLayerVM, V extends ViewBinding> extends PlaybackLayerController<O, V> {

    private BasePlaybackOperateViewController<BasePlaybackOperateViewModel, ?> mPlaybackOpterateController;

    public BasePlaybackToolsLayerController(Context context) {
        super(context);
    }

    @Override
    protected void initContentView() {
        // Stored before initListener runs, because every listener and observer reaches the tools
        // view through this field; the next line dereferences it, so the subclass has to return a
        // controller.
        mPlaybackOpterateController =getPlaybackOpterateController();
        getLayerViewModel().setOperateViewModel(mPlaybackOpterateController.getSubViewModel());
        initListener();
    }

    private void initListener() {
        // If the sub-controller has not set its tools view yet, neither the click listener nor any
        // of the four observers is registered.
        if (mPlaybackOpterateController!=null&&mPlaybackOpterateController.mPlaybackToolsView != null) {
            mPlaybackOpterateController.mPlaybackToolsView.setmListener(new BasePlaybackToolsView.PlaybackToolsListener() {
                @Override
                public void onMark() {
                    getLayerViewModel().getClassViewModel().getButtonClickLiveData().setValue(new PlaybackToolButton(2));
                }

                @Override
                public void onHandUp() {
                    // Hand-up posts two values back to back, 1 then 11; active observers receive
                    // both in order, while an inactive observer only gets the latest, 11.
                    getLayerViewModel().getClassViewModel().getButtonClickLiveData()
                            .setValue(new PlaybackToolButton(1));
                    getLayerViewModel().getClassViewModel().getButtonClickLiveData()
                            .setValue(new PlaybackToolButton(11));
                }
            });
            getLayerViewModel().getClassViewModel().getToastLD().observe(mLifecycleOwner, toast->{
                if (toast != null) {
                    // Toast type 2 goes to the mark toast and type 1 to the hand-up toast,
                    // matching the codes sent by those buttons; any other type is dropped.
                    if (toast.toastType == 2){
                        mPlaybackOpterateController.mPlaybackToolsView.markToast(toast.tosatString);
                    }else if(toast.toastType == 1){
                        mPlaybackOpterateController.mPlaybackToolsView.handupToast(toast.tosatString);
                    }
                }
            });
            getLayerViewModel().getClassViewModel().getShowSkipLD().observe(mLifecycleOwner, b -> {
                if (b != null&&mPlaybackOpterateController.mPlaybackToolsView != null)
                    mPlaybackOpterateController.mPlaybackToolsView.showView(b);
            });
            getLayerViewModel().getClassViewModel().isShowMark().observe(mLifecycleOwner, aBoolean -> {
                if (aBoolean != null && mPlaybackOpterateController.mPlaybackToolsView != null)
                    mPlaybackOpterateController.mPlaybackToolsView.showMarkView(aBoolean);
            });
            // Each attention change is handed to the sub-controller to reposition the tools view.
            getLayerViewModel().getClassViewModel().getPlaybackAttentionModel().observe(mLifecycleOwner, attentionType -> {
                if (mPlaybackOpterateController != null)
                    mPlaybackOpterateController.dealAttentionModelViewPos(attentionType);
            });
        }
    }

    protected abstract BasePlaybackOperateViewController getPlaybackOpterateController();

    @Override
    protected void onCreatedView(View view) {
    }
}
