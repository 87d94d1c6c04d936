/*
 * Holds typed references to the views of the note list layout: a ConstraintLayout root holding two
 * images and a NoteSealListItemView. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds every child by id and throws before constructing anything if one is
 * absent, so an instance always has all its fields set.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.noteseal.view.sub.NoteSealListItemView;

public final class LeleInteractNoteSealStuNoteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView noteEmpty;

  @NonNull
  public final NoteSealListItemView noteSealListItem;

  @NonNull
  public final ImageView noteSelfBorder;

  private LeleInteractNoteSealStuNoteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView noteEmpty, @NonNull NoteSealListItemView noteSealListItem,
      @NonNull ImageView noteSelfBorder) {
    this.rootView = rootView;
    this.noteEmpty = noteEmpty;
    this.noteSealListItem = noteSealListItem;
    this.noteSelfBorder = noteSelfBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractNoteSealStuNoteListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractNoteSealStuNoteListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without adding
    // the root to it. The addView below attaches only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lele_interact_note_seal_stu_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractNoteSealStuNoteListBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break the message names the first missing view. For
    // example, if note_empty is found but note_seal_list_item is not, the message names
    // note_seal_list_item and note_self_border is never searched.
    int id;
    missingId: {
      id = R.id.note_empty;
      ImageView noteEmpty = (ImageView) rootView.findViewById(id);
      if (noteEmpty == null) {
        break missingId;
      }

      id = R.id.note_seal_list_item;
      NoteSealListItemView noteSealListItem = (NoteSealListItemView) rootView.findViewById(id);
      if (noteSealListItem == null) {
        break missingId;
      }

      id = R.id.note_self_border;
      ImageView noteSelfBorder = (ImageView) rootView.findViewById(id);
      if (noteSelfBorder == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if bind was given a view of
      // another type.
      return new LeleInteractNoteSealStuNoteListBinding((ConstraintLayout) rootView, noteEmpty,
          noteSealListItem, noteSelfBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
