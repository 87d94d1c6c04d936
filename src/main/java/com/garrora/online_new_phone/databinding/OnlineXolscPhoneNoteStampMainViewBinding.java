/*
 * Wraps an inflated ConstraintLayout and four required children: two arrow ImageViews, a
 * TALLottieAnimationView and a NoteStampViewPager. The two custom view types come from another
 * package. inflate creates the layout and hands it to bind, which looks the children up in field
 * order and throws on the first one that is absent. getRoot returns the same ConstraintLayout that
 * bind received.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.interact.notestamp.utils.NoteStampViewPager;

public final class OnlineXolscPhoneNoteStampMainViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLeftArrow;

  /**
   * Declared as the custom TALLottieAnimationView, so the view in the layout must be that class or
   * a subclass, or the assignment in bind fails at runtime.
   */
  @NonNull
  public final TALLottieAnimationView imgOtherEnter;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final NoteStampViewPager viewPager;

  private OnlineXolscPhoneNoteStampMainViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLeftArrow, @NonNull TALLottieAnimationView imgOtherEnter,
      @NonNull ImageView imgRightArrow, @NonNull NoteStampViewPager viewPager) {
    this.rootView = rootView;
    this.imgLeftArrow = imgLeftArrow;
    this.imgOtherEnter = imgOtherEnter;
    this.imgRightArrow = imgRightArrow;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneNoteStampMainViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneNoteStampMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false whatever the caller passes, so parent only shapes the
    // root's layout params, and addView below performs the actual attach.
    View root = inflater.inflate(R.layout.online_xolsc_phone_note_stamp_main_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneNoteStampMainViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.img_left_arrow;
      ImageView imgLeftArrow = rootView.findViewById(id);
      if (imgLeftArrow == null) {
        break missingId;
      }

      id = R.id.img_other_enter;
      TALLottieAnimationView imgOtherEnter = rootView.findViewById(id);
      if (imgOtherEnter == null) {
        break missingId;
      }

      id = R.id.img_right_arrow;
      ImageView imgRightArrow = rootView.findViewById(id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoteStampViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four lookups succeed, so a wrong root
      // type surfaces as a ClassCastException rather than a missing-view error.
      return new OnlineXolscPhoneNoteStampMainViewBinding((ConstraintLayout) rootView, imgLeftArrow,
          imgOtherEnter, imgRightArrow, viewPager);
    }
    // Reached only through a break, and id then holds the ID of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
