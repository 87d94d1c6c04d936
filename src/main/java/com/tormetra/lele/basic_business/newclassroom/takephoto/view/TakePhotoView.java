package com.tormetra.lele.basic_business.newclassroom.takephoto.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tormetra.lele.basic_business.R;

public class TakePhotoView extends AbsTakePhotoView {
    public TakePhotoView(Context context, Boolean isClassroom) {
        super(context, isClassroom);
    }

    public TakePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TakePhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The take-photo panel outside the live classroom (the settlement's photo task): its own layout, whatever
     * flag is passed.
     */
    @Override
    protected int getLayout(Boolean isClassroom) {
        return R.layout.lele_take_photo_all;
    }
}
