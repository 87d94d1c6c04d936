package com.garrora.xol.newclass.interact.base.takephoto.view;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.xol.newclass.interact.R;

/**
 * The take-photo panel's strip of taken photos (the panel's online_subject_box_pre_photo):
 * AbsPrePhotoView on the plain gallery layout, which holds just the list. The tree's lele twin
 * (com.tormetra.lele.basic_business.newclassroom.takephoto.view.SimplePrePhotoView) has the same
 * shape on lele's strip base.
 */
public class SimplePrePhotoView extends AbsPrePhotoView {
    public SimplePrePhotoView(Context context) {
        super(context);
    }

    public SimplePrePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimplePrePhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.online_xolsc_pre_photo_gallery;
    }
}
