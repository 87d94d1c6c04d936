/*
 * Binds the lele_enlighten_settlement_retention_layout layout, exposing its inner container, two
 * text views, a button container, a TALLottieAnimationView and an image view as final fields. The
 * inflate overloads create the tree and pass its root to bind. bind resolves each id in a fixed
 * order and either returns a filled holder or throws, naming the first id it could not find. The
 * layout's root must itself be a ConstraintLayout, or the cast in bind throws ClassCastException.
 */
package com.tormetra.lele.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

public final class LeleEnlightenSettlementRetentionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerRetention;

  @NonNull
  public final TextView goBackTv;

  @NonNull
  public final ConstraintLayout retentionBtnCl;

  @NonNull
  public final TALLottieAnimationView retentionLottie;

  @NonNull
  public final ImageView retentionTitle;

  @NonNull
  public final TextView revisedTv;

  private LeleEnlightenSettlementRetentionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerRetention, @NonNull TextView goBackTv,
      @NonNull ConstraintLayout retentionBtnCl, @NonNull TALLottieAnimationView retentionLottie,
      @NonNull ImageView retentionTitle, @NonNull TextView revisedTv) {
    this.rootView = rootView;
    this.containerRetention = containerRetention;
    this.goBackTv = goBackTv;
    this.retentionBtnCl = retentionBtnCl;
    this.retentionLottie = retentionLottie;
    this.retentionTitle = retentionTitle;
    this.revisedTv = revisedTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleEnlightenSettlementRetentionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's own layout_ attributes, so the returned
    // root has no layout params until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleEnlightenSettlementRetentionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the tree is never attached during inflation.
    // That keeps both attach paths on the single addView call below, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lele_enlighten_settlement_retention_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleEnlightenSettlementRetentionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labeled block on null while id still holds the id just tried.
    // Views are checked in field order, so if both go_back_tv and revised_tv are absent, only
    // go_back_tv is reported.
    missingId: {
      id = R.id.container_retention;
      ConstraintLayout containerRetention = (ConstraintLayout) rootView.findViewById(id);
      if (containerRetention == null) {
        break missingId;
      }

      id = R.id.go_back_tv;
      TextView goBackTv = (TextView) rootView.findViewById(id);
      if (goBackTv == null) {
        break missingId;
      }

      id = R.id.retention_btn_cl;
      ConstraintLayout retentionBtnCl = (ConstraintLayout) rootView.findViewById(id);
      if (retentionBtnCl == null) {
        break missingId;
      }

      id = R.id.retention_lottie;
      // A view that exists under this id but has another class makes the cast throw
      // ClassCastException rather than the missing-view NullPointerException below.
      TALLottieAnimationView retentionLottie = (TALLottieAnimationView) rootView.findViewById(id);
      if (retentionLottie == null) {
        break missingId;
      }

      id = R.id.retention_title;
      ImageView retentionTitle = (ImageView) rootView.findViewById(id);
      if (retentionTitle == null) {
        break missingId;
      }

      id = R.id.revised_tv;
      TextView revisedTv = (TextView) rootView.findViewById(id);
      if (revisedTv == null) {
        break missingId;
      }

      return new LeleEnlightenSettlementRetentionLayoutBinding((ConstraintLayout) rootView,
          containerRetention, goBackTv, retentionBtnCl, retentionLottie, retentionTitle, revisedTv);
    }
    // getResourceName returns the full form package:type/entry, for example a name ending in
    // :id/retention_title, so the message points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
