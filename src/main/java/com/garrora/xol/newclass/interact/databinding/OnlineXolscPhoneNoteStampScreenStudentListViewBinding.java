/*
 * Binds the online_xolsc_phone_note_stamp_screen_student_list_view layout to a holder with its
 * ConstraintLayout root and seven child views, among them a TALLottieAnimationView and a
 * NoScrollViewPager. Callers either inflate the layout, which then calls bind, or call bind on a
 * tree they already have. bind walks the IDs in a fixed order and builds the holder only when
 * every view is present. The root is kept only as rootView, with no second public reference.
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

public final class OnlineXolscPhoneNoteStampScreenStudentListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consBottomToast;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final RelativeLayout relEmpty;

  /**
   * Typed TALLottieAnimationView, and viewPager is typed NoScrollViewPager. The layout must place
   * instances of these classes at the matching IDs, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TALLottieAnimationView talAnimationView;

  @NonNull
  public final TextView tvBottomToast;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final NoScrollViewPager viewPager;

  private OnlineXolscPhoneNoteStampScreenStudentListViewBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Same as inflate(inflater, null, false): the root is neither parented nor attached.
   */
  @NonNull
  public static OnlineXolscPhoneNoteStampScreenStudentListViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneNoteStampScreenStudentListViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent may be null. With it true the parent must be non-null,
    // because the root is added by parent.addView after inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.online_xolsc_phone_note_stamp_screen_student_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneNoteStampScreenStudentListViewBinding bind(@NonNull View rootView) {
    // id sits outside the labeled block so that, after any break, it still holds the ID whose
    // lookup returned null.
    int id;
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
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups succeeded. A layout whose root is not
      // a ConstraintLayout therefore passes every ID check and then throws ClassCastException.
      return new OnlineXolscPhoneNoteStampScreenStudentListViewBinding((ConstraintLayout) rootView,
          consBottomToast, imgEmpty, relEmpty, talAnimationView, tvBottomToast, tvEmpty, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
