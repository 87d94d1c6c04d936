/*
 * Binds one group page of student notes: a group icon and name, five NoteSealListItemView slots
 * and a FrameLayout placeholder, all under a ConstraintLayout root. The inflate overloads create
 * the tree and pass its root to bind. bind finds each child by id in a fixed order and either
 * returns a fully set instance or throws naming the first missing id.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.noteseal.view.sub.NoteSealListItemView;

public final class LeleInteractNoteSealStuNotePageGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView noteSealGroupIcon;

  @NonNull
  public final TextView noteSealGroupName;

  /**
   * Refers to the same object as rootView, so getRoot and this field are interchangeable. Changing
   * its layout params or visibility affects the whole page.
   */
  @NonNull
  public final ConstraintLayout noteSealGroupPage2;

  /**
   * The five note slots are separate fields, not a list, so code filling them must address each
   * one by name. bind requires all five to exist in the layout.
   */
  @NonNull
  public final NoteSealListItemView noteSealNoteView1;

  @NonNull
  public final NoteSealListItemView noteSealNoteView2;

  @NonNull
  public final NoteSealListItemView noteSealNoteView3;

  @NonNull
  public final NoteSealListItemView noteSealNoteView4;

  @NonNull
  public final NoteSealListItemView noteSealNoteView5;

  @NonNull
  public final FrameLayout noteViewStuPlaceholder;

  private LeleInteractNoteSealStuNotePageGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView noteSealGroupIcon, @NonNull TextView noteSealGroupName,
      @NonNull ConstraintLayout noteSealGroupPage2,
      @NonNull NoteSealListItemView noteSealNoteView1,
      @NonNull NoteSealListItemView noteSealNoteView2,
      @NonNull NoteSealListItemView noteSealNoteView3,
      @NonNull NoteSealListItemView noteSealNoteView4,
      @NonNull NoteSealListItemView noteSealNoteView5,
      @NonNull FrameLayout noteViewStuPlaceholder) {
    this.rootView = rootView;
    this.noteSealGroupIcon = noteSealGroupIcon;
    this.noteSealGroupName = noteSealGroupName;
    this.noteSealGroupPage2 = noteSealGroupPage2;
    this.noteSealNoteView1 = noteSealNoteView1;
    this.noteSealNoteView2 = noteSealNoteView2;
    this.noteSealNoteView3 = noteSealNoteView3;
    this.noteSealNoteView4 = noteSealNoteView4;
    this.noteSealNoteView5 = noteSealNoteView5;
    this.noteViewStuPlaceholder = noteViewStuPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractNoteSealStuNotePageGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractNoteSealStuNotePageGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. When attachToParent is true the root is added
    // explicitly, and a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.lele_interact_note_seal_stu_note_page_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractNoteSealStuNotePageGroupBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so a break leaves it pointing at the missing view.
    // For instance, if views 1 to 3 are found but note_seal_note_view_4 is absent, the exception
    // names note_seal_note_view_4 and view 5 and the placeholder are not searched.
    int id;
    missingId: {
      id = R.id.note_seal_group_icon;
      ImageView noteSealGroupIcon = (ImageView) rootView.findViewById(id);
      if (noteSealGroupIcon == null) {
        break missingId;
      }

      id = R.id.note_seal_group_name;
      TextView noteSealGroupName = (TextView) rootView.findViewById(id);
      if (noteSealGroupName == null) {
        break missingId;
      }

      // No lookup is made for this field; it is the root itself cast to ConstraintLayout, so it
      // can never be missing. A root of another type throws ClassCastException here, before view 1
      // is searched.
      ConstraintLayout noteSealGroupPage2 = (ConstraintLayout) rootView;

      id = R.id.note_seal_note_view_1;
      NoteSealListItemView noteSealNoteView1 = (NoteSealListItemView) rootView.findViewById(id);
      if (noteSealNoteView1 == null) {
        break missingId;
      }

      id = R.id.note_seal_note_view_2;
      NoteSealListItemView noteSealNoteView2 = (NoteSealListItemView) rootView.findViewById(id);
      if (noteSealNoteView2 == null) {
        break missingId;
      }

      id = R.id.note_seal_note_view_3;
      NoteSealListItemView noteSealNoteView3 = (NoteSealListItemView) rootView.findViewById(id);
      if (noteSealNoteView3 == null) {
        break missingId;
      }

      id = R.id.note_seal_note_view_4;
      NoteSealListItemView noteSealNoteView4 = (NoteSealListItemView) rootView.findViewById(id);
      if (noteSealNoteView4 == null) {
        break missingId;
      }

      id = R.id.note_seal_note_view_5;
      NoteSealListItemView noteSealNoteView5 = (NoteSealListItemView) rootView.findViewById(id);
      if (noteSealNoteView5 == null) {
        break missingId;
      }

      id = R.id.note_view_stu_placeholder;
      FrameLayout noteViewStuPlaceholder = (FrameLayout) rootView.findViewById(id);
      if (noteViewStuPlaceholder == null) {
        break missingId;
      }

      return new LeleInteractNoteSealStuNotePageGroupBinding((ConstraintLayout) rootView,
          noteSealGroupIcon, noteSealGroupName, noteSealGroupPage2, noteSealNoteView1,
          noteSealNoteView2, noteSealNoteView3, noteSealNoteView4, noteSealNoteView5,
          noteViewStuPlaceholder);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
