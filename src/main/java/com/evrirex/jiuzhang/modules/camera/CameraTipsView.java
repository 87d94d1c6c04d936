package com.evrirex.jiuzhang.modules.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evrirex.ubiqask.sdk.R;

/**
 * The camera's level tip: asks to hold the phone flat over the question. The camera view shows it while the phone is
 * tilted out of the angles a question can be shot at.
 */
public class CameraTipsView extends TextView {

    public CameraTipsView(Context context) {
        this(context, null);
    }

    public CameraTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = getResources().getDimensionPixelSize(R.dimen.qa_camera_tips_padding);
        setPadding(padding, padding / 2, padding, padding / 2);
        setGravity(Gravity.CENTER);
        setTextColor(ContextCompat.getColor(context, R.color.qa_white));
        setBackgroundResource(R.drawable.qa_camera_tips_level_bg);
        setText(R.string.qa_camera_tips_level);
    }
}
