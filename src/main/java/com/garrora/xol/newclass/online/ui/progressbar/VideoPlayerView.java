/*
 * A playback control view that inflates a layout with an icon, a circular progress bar and a text
 * view, then swaps the icon and shows or hides the bar as start, pause and stop are called.
 * updateProgress passes values straight to the bar.
 */
package com.garrora.xol.newclass.online.ui.progressbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.progressbar.view.CircleProgressBarView;

public class VideoPlayerView extends ConstraintLayout {
    private ImageView videoImage;
    private CircleProgressBarView progressBadr;
    private TextView mark;

    public VideoPlayerView(Context context) {
        this(context,null);
    }

    public VideoPlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Both shorter constructors chain here, so initUI runs once whichever constructor is used.
     */
    public VideoPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI();
    }

    private void initUI() {
        // Passing true attaches the inflated children to this layout, so lookups on the returned
        // view find them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_view_video_player_view,this,true);
        videoImage = view.findViewById(R.id.voice_preview_icon);
        progressBadr = view.findViewById(R.id.video_progressBar);
        // The bar stays hidden until start is called.
        progressBadr.setVisibility(GONE);
        progressBadr.setProgressWidth(10);
        progressBadr.setProgressColor(Color.parseColor("#FFD54B"));
        progressBadr.setBgColor(Color.parseColor("#713503"));
        mark = view.findViewById(R.id.input_text);
    }

    public void start() {
        videoImage.setImageDrawable(getContext().getDrawable(R.drawable.online_icon_voice_record_stop_n));
        progressBadr.setVisibility(VISIBLE);
    }

    /**
     * Shows the play icon and keeps the progress bar visible, so paused can be told apart from
     * playing.
     */
    public void pause() {
        videoImage.setImageDrawable(getContext().getDrawable(R.drawable.online_selector_voice_play));
    }

    public void stop() {
        videoImage.setImageDrawable(getContext().getDrawable(R.drawable.online_selector_voice_play));
        // Only the visibility changes here; the bar's angle is left as it was.
        progressBadr.setVisibility(GONE);
    }

    public void updateProgress(float percent){
        // The value is passed on unscaled, so callers must supply it in the units setCurrentAngle
        // expects.
        progressBadr.setCurrentAngle(percent);
    }
}
