package com.garrora.xol.newclass.interact.notestamp.view.abs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.interact.notestamp.adapter.NoteDetailPageAdapter;
import com.garrora.xol.newclass.interact.notestamp.model.NoteDetailViewData;
import com.garrora.xol.newclass.interact.notestamp.model.NoteDetailViewType;
import com.garrora.xol.newclass.interact.notestamp.model.NoteStampDetailCloseListener;
import com.garrora.xol.newclass.interact.notestamp.utils.NoteStampViewPager;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * A note opened large: whose note it is (head and name) and its pages in a pager. Opened from my notes, a
 * classmate's note or my note the teacher has just stamped (NOTE_STAMP); closing it hides it and tells the
 * listener which kind was closed. Subclasses supply the views in initView().
 */
public abstract class AbsNoteStampDetailView extends ConstraintLayout {

    protected NoteStampViewPager viewPager;
    protected ImageView studentHeader;
    protected TextView noteDetailTitle;
    protected RelativeLayout stampClose;
    protected TextView stampCloseFont;
    protected ImageView img_stamp_close;
    protected ImageView imgClose;
    protected ConstraintLayout consRoot;
    protected TALLottieAnimationView talLottieAnimationView;
    protected ConstraintLayout llViewPagerRoot;

    private NoteStampDetailCloseListener noteStampDetailCloseListener;
    private NoteDetailViewType noteDetailViewType = NoteDetailViewType.UNKNOWN;

    public AbsNoteStampDetailView(Context context) {
        this(context, null);
    }

    public AbsNoteStampDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsNoteStampDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
    }

    protected abstract void initView();

    public void setNoteStampDetailCloseListener(NoteStampDetailCloseListener listener) {
        this.noteStampDetailCloseListener = listener;
    }

    public void loadData(NoteDetailViewData data) {
        noteDetailViewType = data.getNoteDetailViewType();
        noteDetailTitle.setText(data.getStuName());
        ImageManager.getInstance(getContext()).showCicleImage(studentHeader, data.getStuHeader());
        // My note just stamped by the teacher is put away with the stamp's button; the others close at the corner.
        boolean stamped = NoteDetailViewType.NOTE_STAMP.equals(noteDetailViewType);
        stampClose.setVisibility(stamped ? VISIBLE : GONE);
        imgClose.setVisibility(stamped ? GONE : VISIBLE);
        NoteDetailPageAdapter pagerAdapter = new NoteDetailPageAdapter(getContext());
        pagerAdapter.setData(data.getImgList(), noteDetailViewType);
        viewPager.setAdapter(pagerAdapter);
    }

    private void initListener() {
        OnClickListener close = new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                setVisibility(GONE);
                if (noteStampDetailCloseListener != null) {
                    noteStampDetailCloseListener.onDetailClose(noteDetailViewType);
                }
            }
        };
        imgClose.setOnClickListener(close);
        stampClose.setOnClickListener(close);
    }
}
