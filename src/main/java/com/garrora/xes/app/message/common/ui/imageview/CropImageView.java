package com.garrora.xes.app.message.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;

/** The IM kit's picture cropper (a frame moved over the picture): the photo picker's crop view, which it joins. */
public class CropImageView extends com.garrora.xes.app.picker.photo.widget.CropImageView {

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
