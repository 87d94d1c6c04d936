/*
 * Inflates the phone or pad layout for the note-stamp detail view and binds that layout's widgets
 * to the view fields inherited from AbsNoteStampDetailView.
 */
package com.garrora.xol.newclass.interact.notestamp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.notestamp.view.abs.AbsNoteStampDetailView;

public class NoteStampDetailView extends AbsNoteStampDetailView {

    public NoteStampDetailView(Context context) {
        this(context, null);
    }

    public NoteStampDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoteStampDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // The device check picks which of the two layouts is inflated, so both must contain every
        // id looked up below; findViewById returns null for an id the inflated layout lacks, and
        // that field would stay null.
        LayoutInflater.from(getContext()).inflate(AppGlobal.getInstance().isPhoneDevice() ? R.layout.online_xolsc_phone_note_stamp_node_detail_view : R.layout.online_xolsc_pad_note_stamp_node_detail_view, this, true);
        viewPager = findViewById(R.id.rel_note);
        studentHeader = findViewById(R.id.img_stu_header);
        noteDetailTitle = findViewById(R.id.tv_note_title);
        stampClose = findViewById(R.id.stamp_close);
        stampCloseFont = findViewById(R.id.stamp_close_font);
        img_stamp_close = findViewById(R.id.img_stamp_close);
        imgClose = findViewById(R.id.img_right_close);
        consRoot = findViewById(R.id.cons_root);
        talLottieAnimationView = findViewById(R.id.tal_animation_view);
        llViewPagerRoot = findViewById(R.id.rel_note_root);
    }
}
