/*
 * Pad version of the note-stamp start tips view: it inflates the pad layout and binds the tips
 * text, camera image and arrow image fields that come from AbsNoteStampStartTipsView.
 */
package com.tormetra.lele.interact.interact.noteseal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tormetra.lele.interact.R;

public class PadNoteStampStartTipsView extends AbsNoteStampStartTipsView {

    public PadNoteStampStartTipsView(Context context) {
        super(context);
    }

    public PadNoteStampStartTipsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PadNoteStampStartTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The ids here must exist in the pad layout; a missing id leaves the matching field null for
     * the base class.
     */
    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.lele_noteseal_pad_note_stamp_start_tips_view, this, true);
        tipsTextView = findViewById(R.id.tv_tips);
        imgCamera = findViewById(R.id.img_camera);
        imgArrow = findViewById(R.id.img_arrow);
    }
}
