/*
 * Holds the online_xolsc_pop_anlysis_view layout's ConstraintLayout root and six child views, each
 * found once by ID; they include a CustomViewPager and a plain View. inflate builds the tree and
 * hands it to bind. bind checks the IDs in order and either returns a filled holder or throws with
 * the name of the first ID not found.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.question.view.CustomViewPager;

public final class OnlineXolscPopAnlysisViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPre;

  @NonNull
  public final TextView tvIndex;

  /**
   * Declared as plain View, so whatever widget the layout puts at R.id.view is accepted; only a
   * missing view fails bind.
   */
  @NonNull
  public final View view;

  @NonNull
  public final CustomViewPager viewPager;

  private OnlineXolscPopAnlysisViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgNext, @NonNull ImageView imgPre,
      @NonNull TextView tvIndex, @NonNull View view, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgNext = imgNext;
    this.imgPre = imgPre;
    this.tvIndex = tvIndex;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPopAnlysisViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPopAnlysisViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes layout params. attachToParent true then
    // calls parent.addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_pop_anlysis_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPopAnlysisViewBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // This lookup uses the ID viewPager and must find a CustomViewPager instance. Otherwise the
      // assignment throws ClassCastException instead of reaching the missing-ID path.
      id = R.id.viewPager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All six views are non-null here, but the root cast still requires the layout's top-level
      // view to be a ConstraintLayout.
      return new OnlineXolscPopAnlysisViewBinding((ConstraintLayout) rootView, imgClose, imgNext,
          imgPre, tvIndex, view, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
