/*
 * Gives typed access to the online_xolsc_pad_note_stamp_screen_student_list_view layout, a
 * ConstraintLayout root holding views whose names refer to a bottom toast and an empty state, plus
 * a TALLottieAnimationView and a NoScrollViewPager. inflate creates the tree and forwards its root
 * to bind. bind resolves seven children by ID in a fixed order and passes them to the private
 * constructor. Unlike the note-stamp detail and list-item bindings, the root is not also exposed
 * as a public field; callers reach it only through getRoot.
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

import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.notestamp.utils.NoScrollViewPager;

public final class OnlineXolscPadNoteStampScreenStudentListViewBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; bind casts the view it was given, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consBottomToast;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final RelativeLayout relEmpty;

  @NonNull
  public final TALLottieAnimationView talAnimationView;

  @NonNull
  public final TextView tvBottomToast;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final NoScrollViewPager viewPager;

  private OnlineXolscPadNoteStampScreenStudentListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consBottomToast, @NonNull ImageView imgEmpty,
      @NonNull RelativeLayout relEmpty, @NonNull TALLottieAnimationView talAnimationView,
      @NonNull TextView tvBottomToast, @NonNull TextView tvEmpty,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.consBottomToast = consBottomToast;
    this.imgEmpty = imgEmpty;
    this.relEmpty = relEmpty;
    this.talAnimationView = talAnimationView;
    this.tvBottomToast = tvBottomToast;
    this.tvEmpty = tvEmpty;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPadNoteStampScreenStudentListViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout params stay unapplied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPadNoteStampScreenStudentListViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; the addView below does the attaching, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_pad_note_stamp_screen_student_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPadNoteStampScreenStudentListViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result breaks out with id set to that view's ID. If several views are missing, the
    // first in this order (cons_bottom_toast, img_empty, rel_empty, tal_animation_view,
    // tv_bottom_toast, tv_empty, view_pager) is the one reported.
    missingId: {
      id = R.id.cons_bottom_toast;
      ConstraintLayout consBottomToast = rootView.findViewById(id);
      if (consBottomToast == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = rootView.findViewById(id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.rel_empty;
      RelativeLayout relEmpty = rootView.findViewById(id);
      if (relEmpty == null) {
        break missingId;
      }

      // The note-stamp detail binding looks up the same tal_animation_view ID, but each binding
      // searches only its own root and that root's descendants, so the two lookups return that
      // layout's own view.
      id = R.id.tal_animation_view;
      TALLottieAnimationView talAnimationView = rootView.findViewById(id);
      if (talAnimationView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_toast;
      TextView tvBottomToast = rootView.findViewById(id);
      if (tvBottomToast == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The declared type is checked at this assignment, so a view under view_pager that is not a
      // NoScrollViewPager throws ClassCastException before the null check.
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new OnlineXolscPadNoteStampScreenStudentListViewBinding((ConstraintLayout) rootView,
          consBottomToast, imgEmpty, relEmpty, talAnimationView, tvBottomToast, tvEmpty, viewPager);
    }
    // Example: with only tv_empty missing, id equals R.id.tv_empty here, and the message carries
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
