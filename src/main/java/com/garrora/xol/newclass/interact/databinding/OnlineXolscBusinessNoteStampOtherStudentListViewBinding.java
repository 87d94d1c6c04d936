/*
 * Binds the other-student list layout: a ConstraintLayout root holding back, empty-state and arrow
 * images, an empty-state container and text, and a NoteStampViewPager. inflate creates the tree
 * from the layout resource and passes it to bind. bind finds each child by id in a fixed order and
 * builds the holder only when all seven are found; otherwise it throws and no holder exists.
 * Callers then read the public final fields, which do not change after construction.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.notestamp.utils.NoteStampViewPager;

public final class OnlineXolscBusinessNoteStampOtherStudentListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final ImageView imgLeftArrow;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final RelativeLayout relEmpty;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Typed as NoteStampViewPager, so the layout must declare that class under view_pager; a view of
   * another class there makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final NoteStampViewPager viewPager;

  private OnlineXolscBusinessNoteStampOtherStudentListViewBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgEmpty, @NonNull ImageView imgLeftArrow,
      @NonNull ImageView imgRightArrow, @NonNull RelativeLayout relEmpty,
      @NonNull TextView tvEmpty, @NonNull NoteStampViewPager viewPager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgEmpty = imgEmpty;
    this.imgLeftArrow = imgLeftArrow;
    this.imgRightArrow = imgRightArrow;
    this.relEmpty = relEmpty;
    this.tvEmpty = tvEmpty;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessNoteStampOtherStudentListViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The form with no parent gives the root no layout params from a parent and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessNoteStampOtherStudentListViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and the inflater is told not to attach. The addView
    // below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_business_note_stamp_other_student_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessNoteStampOtherStudentListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id naming the first missing view;
      // later ids are not checked once one fails.
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = rootView.findViewById(id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.img_left_arrow;
      ImageView imgLeftArrow = rootView.findViewById(id);
      if (imgLeftArrow == null) {
        break missingId;
      }

      id = R.id.img_right_arrow;
      ImageView imgRightArrow = rootView.findViewById(id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.rel_empty;
      RelativeLayout relEmpty = rootView.findViewById(id);
      if (relEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoteStampViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeds, so a missing child is reported
      // before a root of the wrong type would raise ClassCastException.
      return new OnlineXolscBusinessNoteStampOtherStudentListViewBinding((ConstraintLayout) rootView,
          imgBack, imgEmpty, imgLeftArrow, imgRightArrow, relEmpty, tvEmpty, viewPager);
    }
    // Example: with img_back and img_empty present but img_left_arrow absent, the third check
    // breaks with id set to img_left_arrow, and the thrown message ends in id/img_left_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
