/*
 * Phone note-stamp fragment: it gives the shared abstract note-stamp fragment a phone layout and
 * binding, then fills the base-class view fields from that layout. getViewBinding has to run
 * before initView, since initView reads the binding root.
 */
package com.garrora.online_new_phone.ldclassroom.interact.notestamp.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneFragmentInteractNoteStampBinding;
import com.garrora.xol.newclass.interact.notestamp.view.NoteStampEntranceView;
import com.garrora.xol.newclass.interact.notestamp.view.NoteStampOtherStudentNoteList;
import com.garrora.xol.newclass.interact.notestamp.view.abs.AbsNoteStampDetailView;
import com.garrora.xol.newclass.interact.notestamp.view.abs.AbsNoteStampMainView;
import com.garrora.xol.newclass.interact.notestamp.view.abs.AbsNoteStampStartTipsView;
import com.garrora.xol.newclass.interact.notestamp.view.abs.AbstractNoteStampFragment;

public class
NoteStampFragmentPhoneImpl extends AbstractNoteStampFragment<OnlineXolscPhoneFragmentInteractNoteStampBinding> {


    @Override
    protected int setLayout() {
        // Names the phone note-stamp layout by resource id; getViewBinding inflates its view
        // through the generated binding class.
        return R.layout.online_xolsc_phone_fragment_interact_note_stamp;
    }


    @Override
    protected void initView() {
        // Looks each view up by id from the binding root and casts it to the type the base fields
        // expect. A view of another type under one of these ids throws ClassCastException, and a
        // missing id leaves that field null.
        mRootView = binding.getRoot();
        noteStampEntranceView = (NoteStampEntranceView) mRootView.findViewById(R.id.note_entrance_view);
        noteStampStartTipsView = (AbsNoteStampStartTipsView) mRootView.findViewById(R.id.note_tips_view);
        noteStampDetailView = (AbsNoteStampDetailView) mRootView.findViewById(R.id.note_detail_view);
        studentNoteListView = (NoteStampOtherStudentNoteList) mRootView.findViewById(R.id.note_ohter_list);
        noteStampMainView = (AbsNoteStampMainView) mRootView.findViewById(R.id.note_main_view);
    }
    @Override
    protected OnlineXolscPhoneFragmentInteractNoteStampBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because a fragment's view is added to the container by the
        // fragment manager, not at inflation time.
        return OnlineXolscPhoneFragmentInteractNoteStampBinding.inflate(inflater,container,false);
    }
}
