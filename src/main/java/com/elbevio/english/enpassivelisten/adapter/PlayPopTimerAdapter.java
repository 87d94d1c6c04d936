/*
 * Lists stop-timer choices in the shared pop-up. Each row shows the timer's name, and the row
 * whose flag is set is marked as chosen. The list is passed in at construction.
 */
package com.elbevio.english.enpassivelisten.adapter;

import android.content.Context;

import com.garrora.xes.app.player.model.TimerBean;

import java.util.List;

/**
 * The play page's pop-up list of the stop-timer choices.
 */
public class PlayPopTimerAdapter extends PlayPopChoiceAdapter<TimerBean> {

    /**
     * The list goes straight to the base adapter, whose list field is what the rows are read from.
     */
    public PlayPopTimerAdapter(Context context, List<TimerBean> list) {
        super(context, list);
    }

    @Override
    String labelOf(TimerBean item) {
        return item.getName();
    }

    @Override
    boolean isChosen(TimerBean item) {
        return item.isIsflag();
    }
}
