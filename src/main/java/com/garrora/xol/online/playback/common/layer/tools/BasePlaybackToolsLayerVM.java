/*
 * Layer view model for the tools layer. It keeps the operate sub view model that
 * BasePlaybackToolsLayerController passes in from initContentView. In initClassViewListener it
 * attaches an attention-type observer, bound to the given lifecycle owner, whose callback takes no
 * action.
 */
package com.garrora.xol.online.playback.common.layer.tools;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.garrora.xol.online.playback.common.layer.base.PlaybackLayerViewModel;
import com.garrora.xol.online.playback.common.layer.tools.sub.BasePlaybackOperateViewModel;

public abstract class BasePlaybackToolsLayerVM extends PlaybackLayerViewModel {

    /**
     * Null until the controller calls setOperateViewModel; each later call replaces it.
     */
    private BasePlaybackOperateViewModel operateViewModel;

    public BasePlaybackToolsLayerVM(Application application) {
        super(application);
    }

    public void setOperateViewModel(BasePlaybackOperateViewModel operateViewModel){
        this.operateViewModel=operateViewModel;
    }

    @Override
    protected void initClassViewListener(LifecycleOwner lifecycleOwner) {
        getClassViewModel().getPlaybackAttentionModel().observe(lifecycleOwner, new Observer<AttentionType>() {
            @Override
            public void onChanged(AttentionType type) {
            }
        });
    }
}
