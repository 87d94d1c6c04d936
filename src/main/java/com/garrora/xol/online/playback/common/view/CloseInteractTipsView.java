package com.garrora.xol.online.playback.common.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.garrora.xol.online.playback.R;

/**
 * The tip the playback screen pops up under its skip-interaction button: the learner can close the
 * interaction there. The screen shows it through PopupManager and takes it down when the evaluation
 * shows ("play_back_evaluate_show").
 */
public class CloseInteractTipsView extends AppCompatTextView {

    public CloseInteractTipsView(Context context) {
        super(context);
        setText(R.string.online_playback_close_interact_tips);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setTextColor(0xFFFFFFFF);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.online_playback_close_interact_tips_bg);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        setPadding(padding, padding / 2, padding, padding / 2);
    }
}
