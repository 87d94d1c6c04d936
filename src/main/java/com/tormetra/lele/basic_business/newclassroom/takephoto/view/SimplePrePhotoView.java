package com.tormetra.lele.basic_business.newclassroom.takephoto.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tormetra.lele.basic_business.R;

/**
 * The take-photo screen's strip of taken photos (lele_noteseal_box_pre_photo): AbsPrePhotoView on
 * the plain gallery layout, which holds just the list.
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
        return R.layout.lele_pre_photo_grallery;
    }
}
