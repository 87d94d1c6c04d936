/*
 * Binds a note-list pager layout whose ConstraintLayout root holds one NoteStampMineListView.
 * inflate builds the tree and hands the root to bind, which casts it and looks up
 * note_list_pager_view. bind then either builds the binding or throws a NullPointerException
 * naming that id. The private root field and consRoot both end up referencing the root.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.notestamp.view.NoteStampMineListView;

public final class OnlineXolscBusinessNoteStampNoteListPagerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled with the root itself rather than a looked-up child, so consRoot and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final NoteStampMineListView noteListPagerView;

  private OnlineXolscBusinessNoteStampNoteListPagerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consRoot, @NonNull NoteStampMineListView noteListPagerView) {
    this.rootView = rootView;
    this.consRoot = consRoot;
    this.noteListPagerView = noteListPagerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessNoteStampNoteListPagerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessNoteStampNoteListPagerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout root; parent, if given, only supplies layout
    // parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_business_note_stamp_note_list_pager_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessNoteStampNoteListPagerViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported below.
    int id;
    missingId: {
      // Casting first means a root of another type throws a ClassCastException before the child
      // lookup runs.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.note_list_pager_view;
      NoteStampMineListView noteListPagerView = rootView.findViewById(id);
      if (noteListPagerView == null) {
        break missingId;
      }

      return new OnlineXolscBusinessNoteStampNoteListPagerViewBinding(rootView1, rootView1,
          noteListPagerView);
    }
    // getResourceName turns the int id into a readable name for the message, and throws its own
    // exception if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
