/*
 * Glide target that shows the loaded bitmap and sets the ImageView's height so the bitmap keeps
 * its aspect ratio at the view's current width.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class TransformationUtils extends ImageViewTarget<Bitmap> {

    private ImageView target;

    public TransformationUtils(ImageView view) {
        super(view);
        this.target = view;
    }

    @Override
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource); // 这行代码是必须写上的，否则不会显示图片
        float padding = (float) (target.getWidth() * 0.1);
        // The two 10% factors cancel, so ratio is view width over bitmap width: a 1080-wide view
        // and a 540x300 bitmap give ratio 2 and height 600.
        float ratio = padding / (float) (resource.getWidth() * 0.1) ;
        int toHeight = (int) (resource.getHeight() * ratio);
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        layoutParams.height = toHeight;
        target.setLayoutParams(layoutParams);
    }
}
