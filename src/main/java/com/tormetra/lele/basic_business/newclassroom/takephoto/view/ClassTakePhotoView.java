/*
 * Concrete take-photo view that gives AbsTakePhotoView the same classroom photo layout, whichever
 * constructor is used.
 */
package com.tormetra.lele.basic_business.newclassroom.takephoto.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tormetra.lele.basic_business.R;

public class ClassTakePhotoView extends AbsTakePhotoView {
    public ClassTakePhotoView(Context context, Boolean isClassroom) {
        super(context, isClassroom);
    }

    public ClassTakePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassTakePhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The isClassroom flag is ignored, and every call returns lele_class_take_photo_all.
     */
    @Override
    protected int getLayout(Boolean isClassroom) {
        return R.layout.lele_class_take_photo_all;
    }
}
