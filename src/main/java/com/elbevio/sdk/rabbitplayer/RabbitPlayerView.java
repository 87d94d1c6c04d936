package com.elbevio.sdk.rabbitplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.elbevio.sdk.rabbitplayer.view.RenderContainer;

/** The view a RabbitPlayer shows its video in: a render container filling the view. */
public class RabbitPlayerView extends FrameLayout {

    private final RenderContainer renderContainer;

    public RabbitPlayerView(Context context) {
        this(context, null);
    }

    public RabbitPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderContainer = new RenderContainer(context, attrs);
        addView(renderContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The player draws into this view from now on. */
    public void setPlayer(RabbitPlayer player) {
        if (player != null) {
            player.setVideoRenderContainer(renderContainer);
        }
    }

    public SurfaceView getVideoSurfaceView() {
        return renderContainer.getSurfaceView();
    }
}
