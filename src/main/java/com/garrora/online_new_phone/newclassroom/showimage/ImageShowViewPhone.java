/*
 * The phone version of ImageShowView. It inflates the phone layout and wires its PinchImageView
 * and ProgressBar into the inherited fields.
 */
package com.garrora.online_new_phone.newclassroom.showimage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.newclassroom.showimage.ImageShowView;
import com.garrora.xol.newclass.newclassroom.showimage.PinchImageView;

public class ImageShowViewPhone extends ImageShowView {

    public ImageShowViewPhone(Context context) {
        // Calls the two-argument parent constructor with null attrs, not this class's own
        // overloads.
        super(context, null);
    }

    public ImageShowViewPhone(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ImageShowViewPhone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_image_show_view_phone, this, true);
        touch_view = (PinchImageView) mView.findViewById(R.id.touch_view);
        loading_image = (ProgressBar) mView.findViewById(R.id.loading_image);
        // The loading indicator starts visible; hiding it once the image arrives is left to other
        // code.
        loading_image.setVisibility(View.VISIBLE);
    }
}
