package com.garrora.xol.newclass.interact.base.manager;

import android.view.SurfaceHolder;
import android.view.TextureView;

import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

/**
 * What an interact fragment asks of the screen that hosts it (the host context implements it): stop
 * the interaction of a type, and take the video surface a fragment shows the live picture on.
 */
public interface InteractLisenter {

    /**
     * The interaction of this type is over on the fragment's side.
     */
    void stop(InteractEventType type);

    /**
     * A fragment hands the host the texture view it shows the picture on.
     */
    void addTextureView(TextureView textureView);

    /**
     * A fragment hands the host the surface holder it shows the picture on.
     */
    void addSurfaceViewHolder(SurfaceHolder surfaceHolder);
}
