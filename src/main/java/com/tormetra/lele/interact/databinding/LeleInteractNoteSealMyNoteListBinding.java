/*
 * Binds the my-note list layout: four NoteSealListItemView slots and a FrameLayout under a
 * ConstraintLayout root. inflate builds a standalone root from the layout, adds it to the parent
 * only when asked, and then binds it. bind casts the root to ConstraintLayout and looks up the
 * five ids in order. The first id not found aborts with a NullPointerException naming it, so each
 * returned binding has all four slots and the FrameLayout.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.noteseal.view.sub.NoteSealListItemView;

public final class LeleInteractNoteSealMyNoteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four slot fields are numbered 1 to 4 after their ids, note_seal_my_note_view_1 to
   * note_seal_my_note_view_4, and each must be a NoteSealListItemView.
   */
  @NonNull
  public final NoteSealListItemView noteSealMyNoteView1;

  @NonNull
  public final NoteSealListItemView noteSealMyNoteView2;

  @NonNull
  public final NoteSealListItemView noteSealMyNoteView3;

  @NonNull
  public final NoteSealListItemView noteSealMyNoteView4;

  @NonNull
  public final FrameLayout noteViewPlaceholder;

  private LeleInteractNoteSealMyNoteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoteSealListItemView noteSealMyNoteView1,
      @NonNull NoteSealListItemView noteSealMyNoteView2,
      @NonNull NoteSealListItemView noteSealMyNoteView3,
      @NonNull NoteSealListItemView noteSealMyNoteView4, @NonNull FrameLayout noteViewPlaceholder) {
    this.rootView = rootView;
    this.noteSealMyNoteView1 = noteSealMyNoteView1;
    this.noteSealMyNoteView2 = noteSealMyNoteView2;
    this.noteSealMyNoteView3 = noteSealMyNoteView3;
    this.noteSealMyNoteView4 = noteSealMyNoteView4;
    this.noteViewPlaceholder = noteViewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractNoteSealMyNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractNoteSealMyNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when a parent is given, so the parent only supplies layout params
    // and the adding happens below.
    View root = inflater.inflate(R.layout.lele_interact_note_seal_my_note_list, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractNoteSealMyNoteListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out keeps id at the first missing lookup; for example, if view 3 is absent the
    // message names it and the placeholder is never searched.
    missingId: {
      id = R.id.note_seal_my_note_view_1;
      NoteSealListItemView noteSealMyNoteView1 = rootView.findViewById(id);
      if (noteSealMyNoteView1 == null) {
        break missingId;
      }

      id = R.id.note_seal_my_note_view_2;
      NoteSealListItemView noteSealMyNoteView2 = rootView.findViewById(id);
      if (noteSealMyNoteView2 == null) {
        break missingId;
      }

      id = R.id.note_seal_my_note_view_3;
      NoteSealListItemView noteSealMyNoteView3 = rootView.findViewById(id);
      if (noteSealMyNoteView3 == null) {
        break missingId;
      }

      id = R.id.note_seal_my_note_view_4;
      NoteSealListItemView noteSealMyNoteView4 = rootView.findViewById(id);
      if (noteSealMyNoteView4 == null) {
        break missingId;
      }

      id = R.id.note_view_placeholder;
      FrameLayout noteViewPlaceholder = rootView.findViewById(id);
      if (noteViewPlaceholder == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout, even when
      // all five children exist.
      return new LeleInteractNoteSealMyNoteListBinding((ConstraintLayout) rootView,
          noteSealMyNoteView1, noteSealMyNoteView2, noteSealMyNoteView3, noteSealMyNoteView4,
          noteViewPlaceholder);
    }
    // Maps the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
