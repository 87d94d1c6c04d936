package com.garrora.xes.app.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * A video's TextureView that sizes itself to the video (setVideoSize) as the screen scale says (setScreenScale:
 * 0 the whole picture inside the view, 5 the view filled).
 */
public class ResizeTextureView extends TextureView {

    private int videoWidth;
    private int videoHeight;
    private int screenScale;

    public ResizeTextureView(Context context) {
        this(context, null);
    }

    public ResizeTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        requestLayout();
    }

    public void setScreenScale(int screenScale) {
        this.screenScale = screenScale;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = ResizeMeasure.measure(widthMeasureSpec, heightMeasureSpec, videoWidth, videoHeight, screenScale);
        setMeasuredDimension(size[0], size[1]);
    }
}
