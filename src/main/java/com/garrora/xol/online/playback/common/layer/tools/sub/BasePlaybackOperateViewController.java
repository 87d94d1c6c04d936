/*
 * Base sub-controller that owns the tools view of the playback operate area. When its view is
 * created, it asks the subclass for the tools view and stores it in a public field.
 * BasePlaybackToolsLayerController reads that field to attach listeners, and
 * dealAttentionModelViewPos moves the view.
 */
package com.garrora.xol.online.playback.common.layer.tools.sub;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.garrora.xol.newclass.ldclassroom.base.ViewController;
import com.garrora.xol.online.playback.common.video.view.BasePlaybackToolsView;

public abstract class BasePlaybackOperateViewController<O extends BasePlaybackOperateViewModel, V extends ViewBinding> extends ViewController<O, V> {

    public BasePlaybackToolsView mPlaybackToolsView;

    public BasePlaybackOperateViewController(Context context, ViewGroup layerRoot) {
        super(context, layerRoot);
    }

    @Override
    protected void onCreatedView(View view) {
        mPlaybackToolsView=getPlaybackToolsView();
    }


    public void dealAttentionModelViewPos(AttentionType attentionType){
        // The cast requires the tools view to sit inside a ConstraintLayout. Every attention type
        // gets the same result: the view's top pinned to the parent's top.
        ConstraintLayout.LayoutParams param= (ConstraintLayout.LayoutParams) mPlaybackToolsView.getLayoutParams();
        param.topToTop= ConstraintLayout.LayoutParams.PARENT_ID;
        mPlaybackToolsView.setLayoutParams(param);
    }

    protected abstract BasePlaybackToolsView getPlaybackToolsView();

}
