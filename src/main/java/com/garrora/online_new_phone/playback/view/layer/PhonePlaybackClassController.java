/*
 * Phone variant of the playback class controller: it supplies the content, tools, encourage and
 * system layer controllers through four factory overrides. Each one builds a new phone
 * implementation from the context it receives. Nothing is cached, so every call yields a separate
 * controller instance, and a caller that needs one shared instance must keep the result itself.
 */
package com.garrora.online_new_phone.playback.view.layer;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garrora.online_new_phone.playback.view.layer.content.PhonePlaybackContentLayerController;
import com.garrora.online_new_phone.playback.view.layer.encourage.PhonePlaybackEncourageLayerController;
import com.garrora.online_new_phone.playback.view.layer.system.PhonePlaybackSystemLayerController;
import com.garrora.online_new_phone.playback.view.layer.tools.PhonePlaybackToolsLayerController;
import com.garrora.xol.online.playback.common.layer.PlaybackClassController;
import com.garrora.xol.online.playback.common.layer.content.BasePlaybackContentLayerController;
import com.garrora.xol.online.playback.common.layer.encourage.BasePlaybackEncourageLayerController;
import com.garrora.xol.online.playback.common.layer.system.BasePlaybackSystemLayerController;
import com.garrora.xol.online.playback.common.layer.tools.BasePlaybackToolsLayerController;

public class PhonePlaybackClassController extends PlaybackClassController {

    public PhonePlaybackClassController(Context mContext) {
        super(mContext);
    }

    /**
     * Returns the phone content layer, which builds the player, chat, achievement, interaction and
     * tip views on top of its own view binding.
     */
    @NonNull
    @Override
    protected BasePlaybackContentLayerController<?, ?> getContentLayerController(Context mContext) {
        return new PhonePlaybackContentLayerController(mContext);
    }

    @NonNull
    @Override
    protected BasePlaybackToolsLayerController<?, ?> getToolsLayerController(Context mContext) {
        return new PhonePlaybackToolsLayerController(mContext);
    }

    @NonNull
    @Override
    protected BasePlaybackEncourageLayerController<?, ?> getEncourageLayerController(Context mContext) {
        return new PhonePlaybackEncourageLayerController(mContext);
    }

    /**
     * Follows the same pattern as the other three factories, even though its name orders the words
     * differently.
     */
    @NonNull
    @Override
    protected BasePlaybackSystemLayerController<?, ?> getLayerSystemController(Context mContext) {
        return new PhonePlaybackSystemLayerController(mContext);
    }
}
