package com.tormetra.lele.interact.interact.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

/**
 * The cover laid over an interaction while a playback lesson replays it: it shows the playback
 * cover picture (the phone one on phones) and, being clickable, keeps touches from the
 * interaction beneath. Screens that let the learner act in playback turn its clickability off.
 */
public class PlayBackInteractCoverLayerView extends FrameLayout {

    public PlayBackInteractCoverLayerView(Context context) {
        this(context, null);
    }

    public PlayBackInteractCoverLayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayBackInteractCoverLayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(AppGlobal.getInstance().isPhoneDevice()
                ? R.drawable.lele_image_interact_play_back_phone_cover
                : R.drawable.lele_image_interact_play_back_cover);
        setClickable(true);
        setFocusable(true);
    }
}
