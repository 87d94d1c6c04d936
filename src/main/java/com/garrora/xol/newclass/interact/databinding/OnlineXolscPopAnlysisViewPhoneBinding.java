/*
 * Wraps the phone pop-up analysis layout by looking up its seven required child views once and
 * keeping them in final fields, so callers reach them without repeated findViewById calls. Either
 * inflate overload builds the view tree and hands its root to bind. bind resolves each ID in a
 * fixed order and constructs the instance, and it can also be called on a tree inflated elsewhere.
 * The root must be a ConstraintLayout, and a missing child stops construction with an exception
 * that names it.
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

public final class OnlineXolscPopAnlysisViewPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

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

  private OnlineXolscPopAnlysisViewPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgNext, @NonNull ImageView imgPre,
      @NonNull LinearLayout llIndex, @NonNull ConstraintLayout tool, @NonNull TextView tvIndex,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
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
  public static OnlineXolscPopAnlysisViewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPopAnlysisViewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies the root's layout parameters, and
    // attaching is left to the next step; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.online_xolsc_pop_anlysis_view_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPopAnlysisViewPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding that lookup's ID, so the
    // search stops at the first absent view and the later ones are never tried.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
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

      // The cast throws ClassCastException when the tree's root is not a ConstraintLayout.
      return new OnlineXolscPopAnlysisViewPhoneBinding((ConstraintLayout) rootView, imgClose,
          imgNext, imgPre, llIndex, tool, tvIndex, viewPager);
    }
    // getResourceName gives a package:type/entry string, so if only img_pre were missing, the
    // message would end in id/img_pre.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
