/*
 * Phone main view for note stamps: it inflates a phone layout into itself, fills the base-class
 * pager, arrow and other-list fields, and gives the inflated content a compressed phone
 * background.
 */
package com.garrora.online_new_phone.ldclassroom.interact.notestamp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.interact.notestamp.view.abs.AbsNoteStampMainView;
import com.garrora.xol.newclass.online.img.ImageManager;

public class PhoneNoteStampMainView extends AbsNoteStampMainView {


    public PhoneNoteStampMainView(Context context) {
        this(context, null);
    }

    public PhoneNoteStampMainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors pass null attributes and a defStyleAttr of 0 down to this one.
     */
    public PhoneNoteStampMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set only in initView, so it stays null until the layout is inflated.
     */
    private View view;

    @Override
    protected void initView() {
        // With attachToRoot true, inflate returns this view itself, so the background set later
        // applies to the whole main view.
        view = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_note_stamp_main_view, this, true);
        viewPager = findViewById(R.id.view_pager);
        leftArrow = findViewById(R.id.img_left_arrow);
        rightArrow = findViewById(R.id.img_right_arrow);
        imgOtherList = findViewById(R.id.img_other_enter);
        // The other-students list entry is hidden in this phone layout.
        imgOtherList.setVisibility(GONE);
    }

    @Override
    protected void setBackground() {
        // Skips the background if it is called before initView has inflated the layout.
        if (view == null)
            return;
        ImageManager.getInstance(getContext()).setCompressBackground(view, R.drawable.online_xolsc_note_stamp_phone_main_bg, 2);
    }
}
