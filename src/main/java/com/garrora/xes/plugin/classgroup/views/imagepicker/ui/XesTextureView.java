/*
 * Texture view that sizes itself to keep the video's aspect ratio within the space its parent
 * offers. adaptVideoSize and setRotation store new values and request layout only when something
 * changed, and onMeasure then reads them.
 */
package com.garrora.xes.plugin.classgroup.views.imagepicker.ui;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

public class XesTextureView extends TextureView {
    private int videoWidth;
    private int videoHeight;

    public XesTextureView(Context context) {
        super(context);
    }

    public void adaptVideoSize(int videoWidth, int videoHeight) {
        // Re-layout is requested when either stored dimension differs from the new one.
        if (this.videoWidth != videoWidth || this.videoHeight != videoHeight) {
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.requestLayout();
        }

    }


    public void setRotation(float rotation) {
        if (rotation != this.getRotation()) {
            super.setRotation(rotation);
            this.requestLayout();
        }

    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float viewRotation = this.getRotation();
        // At 90 or 270 degrees the width and height specs are swapped, so the content is measured
        // for the rotated space.
        if (viewRotation == 90.0F || viewRotation == 270.0F) {
            int width1 = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = width1;
        }

        // While the video dimensions are still unknown (zero), these defaults taken from the raw
        // specs are the final size.
        int width = getDefaultSize(this.videoWidth, widthMeasureSpec);
        int height = getDefaultSize(this.videoHeight, heightMeasureSpec);
        if (this.videoWidth > 0 && this.videoHeight > 0) {
            int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);
            // When both modes are 1073741824 the view takes the given box and shrinks one side,
            // comparing integer cross products. For a 1920x1080 video in a 1080x1080 box,
            // 1920*1080 > 1080*1080, so height becomes 1080*1080/1920 = 607 and width stays 1080.
            if (widthSpecMode == 1073741824 && heightSpecMode == 1073741824) {
                width = widthSpecSize;
                height = heightSpecSize;
                if (this.videoWidth * heightSpecSize < widthSpecSize * this.videoHeight) {
                    width = heightSpecSize * this.videoWidth / this.videoHeight;
                } else if (this.videoWidth * heightSpecSize > widthSpecSize * this.videoHeight) {
                    height = widthSpecSize * this.videoHeight / this.videoWidth;
                }
            } else if (widthSpecMode == 1073741824) {
                width = widthSpecSize;
                height = widthSpecSize * this.videoHeight / this.videoWidth;
                if (heightSpecMode == -2147483648 && height > heightSpecSize) {
                    width = heightSpecSize * this.videoWidth / this.videoHeight;
                    height = heightSpecSize;
                }
            } else if (heightSpecMode == 1073741824) {
                height = heightSpecSize;
                width = heightSpecSize * this.videoWidth / this.videoHeight;
                if (widthSpecMode == -2147483648 && width > widthSpecSize) {
                    width = widthSpecSize;
                    height = widthSpecSize * this.videoHeight / this.videoWidth;
                }
            } else {
                width = this.videoWidth;
                height = this.videoHeight;
                if (heightSpecMode == -2147483648 && height > heightSpecSize) {
                    height = heightSpecSize;
                    width = heightSpecSize * this.videoWidth / this.videoHeight;
                }

                if (widthSpecMode == -2147483648 && width > widthSpecSize) {
                    width = widthSpecSize;
                    height = widthSpecSize * this.videoHeight / this.videoWidth;
                }
            }
        }

        this.setMeasuredDimension(width, height);
    }
}
