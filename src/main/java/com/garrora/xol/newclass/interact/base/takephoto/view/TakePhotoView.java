package com.garrora.xol.newclass.interact.base.takephoto.view;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.xol.newclass.interact.R;

/**
 * The take-photo panel outside the live interactions (the settlement's note photo): the camera
 * preview, shutter, switch, close and send buttons and the strip of photos taken, in its own layout.
 * The tree's lele twin (com.tormetra.lele.basic_business.newclassroom.takephoto.view.TakePhotoView)
 * has the same shape on lele's panel base.
 */
public class TakePhotoView extends AbsTakePhotoView {
    public TakePhotoView(Context context) {
        super(context);
    }

    public TakePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TakePhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.online_xolsc_take_photo_all;
    }
}
