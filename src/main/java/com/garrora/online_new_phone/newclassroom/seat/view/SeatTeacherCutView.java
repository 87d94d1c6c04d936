/*
 * Wraps a LiveCutPlayerView for the phone teacher seat. initView inflates the layout, finds the
 * player and tags it with a phone teacher player type. showPlay and hidePlayer forward to that
 * player.
 */
package com.garrora.online_new_phone.newclassroom.seat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.newclassroom.player.cutplayer.LiveCutPlayerView;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseFreeTeacherCutView;

public class SeatTeacherCutView extends SeatBaseFreeTeacherCutView {

    private LiveCutPlayerView liveCutPlayerView;

    public SeatTeacherCutView(Context context) {
        super(context);
    }

    public SeatTeacherCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatTeacherCutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_view_teacher_free_cut_view, this,true);
        liveCutPlayerView = findViewById(R.id.live_teacher_cut_player);
        liveCutPlayerView.setPlayerType("LIVE_TEACHER_PHONE");
    }

    @Override
    public void showPlay(long lessonId) {
        // The null check covers calls made before initView assigns the field, or a layout without
        // that ID; such calls do nothing.
        if (liveCutPlayerView != null) {
            liveCutPlayerView.showPlayer(lessonId);
        }
    }

    @Override
    protected void hidePlayer() {
        // Same guard as showPlay, so hiding an absent player is a no-op.
        if (liveCutPlayerView != null) {
            liveCutPlayerView.hidePlayer();
        }
    }
}
