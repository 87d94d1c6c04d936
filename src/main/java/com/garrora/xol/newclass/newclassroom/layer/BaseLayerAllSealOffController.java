package com.garrora.xol.newclass.newclassroom.layer;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * 全员封麦层: the full-screen layer of the classroom screen. Its root is the container the
 * interaction wrapper puts full-screen pages (settlement, feedback) into.
 */
public abstract class BaseLayerAllSealOffController<O, V extends ViewBinding> extends ViewController<O, V> {

    public BaseLayerAllSealOffController(Context context) {
        super(context);
    }

    @Override
    protected void onCreatedView(View contentView) {
    }

    @Override
    protected void onBindView(O resource) {
    }

    /**
     * The layer root's id, given to the interaction wrapper as the full-screen container.
     */
    public int getFullScreenViewLayoutId() {
        return getView().getId();
    }
}
