package com.elbevio.jazhanghui.activity.mvp.navigator.view.activity;

import com.garrora.xes.app.player.model.AudioModel;

/**
 * The EventBus event that tells the home screens which audio the floating bar plays (missing from the tree; written
 * from its posters): a null mAudioModel clears it (logout, student change, the bar closed).
 */
public class RefreshParentClass {
    public AudioModel mAudioModel;
}
