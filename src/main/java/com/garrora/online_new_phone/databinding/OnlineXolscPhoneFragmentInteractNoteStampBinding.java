/*
 * Binds the five required note-stamp views of the online_xolsc_phone_fragment_interact_note_stamp
 * layout, beneath a ConstraintLayout root, to typed public final fields. The inflate overloads
 * delegate to bind, which resolves each id below the root in a fixed order. bind throws naming the
 * first id it cannot resolve, and otherwise constructs the binding through the private
 * constructor.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.ldclassroom.interact.notestamp.view.PhoneNoteStampMainView;
import com.garrora.online_new_phone.ldclassroom.interact.notestamp.view.PhoneNoteStampStartTipsView;
import com.garrora.xol.newclass.interact.notestamp.view.NoteStampDetailView;
import com.garrora.xol.newclass.interact.notestamp.view.NoteStampEntranceView;
import com.garrora.xol.newclass.interact.notestamp.view.NoteStampOtherStudentNoteList;

public final class OnlineXolscPhoneFragmentInteractNoteStampBinding implements ViewBinding {
  /**
   * Not found by id: it is the view given to bind, cast to ConstraintLayout, and getRoot returns
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoteStampDetailView noteDetailView;

  @NonNull
  public final NoteStampEntranceView noteEntranceView;

  @NonNull
  public final PhoneNoteStampMainView noteMainView;

  @NonNull
  public final NoteStampOtherStudentNoteList noteOhterList;

  @NonNull
  public final PhoneNoteStampStartTipsView noteTipsView;

  /**
   * Called only from bind, after every argument has passed its null check.
   */
  private OnlineXolscPhoneFragmentInteractNoteStampBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoteStampDetailView noteDetailView, @NonNull NoteStampEntranceView noteEntranceView,
      @NonNull PhoneNoteStampMainView noteMainView,
      @NonNull NoteStampOtherStudentNoteList noteOhterList,
      @NonNull PhoneNoteStampStartTipsView noteTipsView) {
    this.rootView = rootView;
    this.noteDetailView = noteDetailView;
    this.noteEntranceView = noteEntranceView;
    this.noteMainView = noteMainView;
    this.noteOhterList = noteOhterList;
    this.noteTipsView = noteTipsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneFragmentInteractNoteStampBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentInteractNoteStampBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root rather than the parent.
    // Attaching, if asked, is done afterwards with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_phone_fragment_interact_note_stamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout happens only at the return, after all five lookups succeed, so a
   * root of another type throws ClassCastException there.
   */
  @NonNull
  public static OnlineXolscPhoneFragmentInteractNoteStampBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // A null here ends the block at once, and note_entrance_view and the remaining ids are not
      // looked up.
      id = R.id.note_detail_view;
      NoteStampDetailView noteDetailView = rootView.findViewById(id);
      if (noteDetailView == null) {
        break missingId;
      }

      id = R.id.note_entrance_view;
      NoteStampEntranceView noteEntranceView = rootView.findViewById(id);
      if (noteEntranceView == null) {
        break missingId;
      }

      id = R.id.note_main_view;
      PhoneNoteStampMainView noteMainView = rootView.findViewById(id);
      if (noteMainView == null) {
        break missingId;
      }

      id = R.id.note_ohter_list;
      NoteStampOtherStudentNoteList noteOhterList = rootView.findViewById(id);
      if (noteOhterList == null) {
        break missingId;
      }

      id = R.id.note_tips_view;
      PhoneNoteStampStartTipsView noteTipsView = rootView.findViewById(id);
      if (noteTipsView == null) {
        break missingId;
      }

      return new OnlineXolscPhoneFragmentInteractNoteStampBinding((ConstraintLayout) rootView,
          noteDetailView, noteEntranceView, noteMainView, noteOhterList, noteTipsView);
    }
    // Runs only after a break, with id still set to the lookup that returned null, and converts it
    // to a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
