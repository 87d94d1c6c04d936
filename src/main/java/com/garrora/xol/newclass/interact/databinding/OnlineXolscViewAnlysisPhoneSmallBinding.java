/*
 * Binds the small phone analysis layout, which has a close control, previous and next images, an
 * index TextView, a LinearLayout named ll_index, a ConstraintLayout named tool, a CustomViewPager
 * and an inner ConstraintLayout named constraint. It uses the same child IDs as the pop-up
 * analysis binding, but adds constraint and types img_close as a TextView. The inflate overloads
 * delegate to bind, which resolves the eight IDs in order and throws on the first missing one.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.question.view.CustomViewPager;

public final class OnlineXolscViewAnlysisPhoneSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own ID, so unlike the take-photo binding's fmTakePhoto, it is a descendant of the
   * root and not the root itself.
   */
  @NonNull
  public final ConstraintLayout constraint;

  /**
   * Typed as TextView, while the same ID is an ImageView in the pop-up analysis binding; each
   * layout must declare the type its own binding expects, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView imgClose;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPre;

  @NonNull
  public final LinearLayout llIndex;

  @NonNull
  public final ConstraintLayout tool;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final CustomViewPager viewPager;

  private OnlineXolscViewAnlysisPhoneSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull TextView imgClose,
      @NonNull ImageView imgNext, @NonNull ImageView imgPre, @NonNull LinearLayout llIndex,
      @NonNull ConstraintLayout tool, @NonNull TextView tvIndex,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.imgClose = imgClose;
    this.imgNext = imgNext;
    this.imgPre = imgPre;
    this.llIndex = llIndex;
    this.tool = tool;
    this.tvIndex = tvIndex;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewAnlysisPhoneSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewAnlysisPhoneSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the parent only lends layout parameters; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.online_xolsc_view_anlysis_phone_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewAnlysisPhoneSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // constraint is looked up first, so a layout missing both constraint and img_close is
      // reported as missing constraint.
      id = R.id.constraint;
      ConstraintLayout constraint = rootView.findViewById(id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.img_close;
      TextView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_pre;
      ImageView imgPre = rootView.findViewById(id);
      if (imgPre == null) {
        break missingId;
      }

      id = R.id.ll_index;
      LinearLayout llIndex = rootView.findViewById(id);
      if (llIndex == null) {
        break missingId;
      }

      id = R.id.tool;
      ConstraintLayout tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even though
      // every child was found.
      return new OnlineXolscViewAnlysisPhoneSmallBinding((ConstraintLayout) rootView, constraint,
          imgClose, imgNext, imgPre, llIndex, tool, tvIndex, viewPager);
    }
    // id still holds the first failed lookup's ID; with tool missing, the message would end in
    // id/tool.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
