package com.garrora.xes.app.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * A video's SurfaceView that sizes itself to the video (setVideoSize) as the screen scale says (setScreenScale:
 * 0 the whole picture inside the view, 5 the view filled).
 */
public class ResizeSurfaceView extends SurfaceView {

    private int videoWidth;
    private int videoHeight;
    private int screenScale;

    public ResizeSurfaceView(Context context) {
        this(context, null);
    }

    public ResizeSurfaceView(Context context, AttributeSet attrs) {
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
