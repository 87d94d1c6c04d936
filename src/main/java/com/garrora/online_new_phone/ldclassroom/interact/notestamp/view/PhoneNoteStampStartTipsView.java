/*
 * Phone start-tips view for note stamps: it inflates its phone layout into itself and fills the
 * base-class tip text, camera image and arrow fields. Each constructor goes straight to the
 * matching base constructor.
 */
package com.garrora.online_new_phone.ldclassroom.interact.notestamp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.interact.notestamp.view.abs.AbsNoteStampStartTipsView;

public class PhoneNoteStampStartTipsView extends AbsNoteStampStartTipsView {

    public PhoneNoteStampStartTipsView(Context context) {
        super(context);
    }

    public PhoneNoteStampStartTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneNoteStampStartTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // Attaches the inflated layout to this view, so the findViewById calls that follow search
        // its children. A missing id leaves that field null.
        LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_note_stamp_start_tips_view, this, true);
        tipsTextView = (TextView) findViewById(R.id.tv_tips);
        imgCamera = (ImageView) findViewById(R.id.img_camera);
        imgArrow = findViewById(R.id.img_arrow);
    }
}
