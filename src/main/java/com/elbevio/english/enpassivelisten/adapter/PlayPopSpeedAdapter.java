/*
 * Lists play-speed choices in the shared pop-up. Each row reads its speed followed by "x", and the
 * row whose flag is set is marked as chosen.
 */
package com.elbevio.english.enpassivelisten.adapter;

import android.content.Context;

import com.garrora.xes.app.player.model.SpeedBean;

/**
 * The play page's pop-up list of the play-speed choices.
 */
public class PlayPopSpeedAdapter extends PlayPopChoiceAdapter<SpeedBean> {

    public PlayPopSpeedAdapter(Context context) {
        super(context);
    }

    @Override
    String labelOf(SpeedBean item) {
        // The speed value is turned into a string and given an "x" suffix.
        return item.getSpeed() + "x";
    }

    @Override
    boolean isChosen(SpeedBean item) {
        return item.isIsflag();
    }
}
