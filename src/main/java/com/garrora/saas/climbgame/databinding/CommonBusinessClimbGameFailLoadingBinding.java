/*
 * Binds a loading-failure layout whose views are placed straight into a container supplied by the
 * caller, rather than under a root of their own. inflate attaches the layout's content to parent
 * and then binds parent itself. As a result, getRoot() returns that container and the six children
 * are searched for beneath it. bind throws with the resource name of the first child it cannot
 * find.
 */
package com.garrora.saas.climbgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.saas.climbgame.R;

public final class CommonBusinessClimbGameFailLoadingBinding implements ViewBinding {
  /**
   * The root is a plain View because it is whatever container the caller passed to inflate or
   * bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLoadingFailure;

  @NonNull
  public final Space placeHolder2;

  @NonNull
  public final Space placeHolder3;

  @NonNull
  public final Button reloadBtn;

  @NonNull
  public final ConstraintLayout sectionLoadingError;

  @NonNull
  public final TextView tvErrorText;

  private CommonBusinessClimbGameFailLoadingBinding(@NonNull View rootView,
      @NonNull ImageView ivLoadingFailure, @NonNull Space placeHolder2,
      @NonNull Space placeHolder3, @NonNull Button reloadBtn,
      @NonNull ConstraintLayout sectionLoadingError, @NonNull TextView tvErrorText) {
    this.rootView = rootView;
    this.ivLoadingFailure = ivLoadingFailure;
    this.placeHolder2 = placeHolder2;
    this.placeHolder3 = placeHolder3;
    this.reloadBtn = reloadBtn;
    this.sectionLoadingError = sectionLoadingError;
    this.tvErrorText = tvErrorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessClimbGameFailLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required: the layout is always attached to it, and it becomes the root handed to
    // bind. A null parent is rejected here, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. Its return value is ignored
    // because the next line binds parent directly.
    inflater.inflate(R.layout.common_business_climb_game_fail_loading, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonBusinessClimbGameFailLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each check sets id first, so a break leaves id naming the view that was missing. If
    // section_loading_error is absent, the four lookups before it have succeeded and the block is
    // left with id equal to R.id.section_loading_error.
    missingId: {
      id = R.id.iv_loading_failure;
      ImageView ivLoadingFailure = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingFailure == null) {
        break missingId;
      }

      id = R.id.place_holder2;
      Space placeHolder2 = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder2 == null) {
        break missingId;
      }

      id = R.id.place_holder3;
      Space placeHolder3 = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder3 == null) {
        break missingId;
      }

      id = R.id.reloadBtn;
      Button reloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (reloadBtn == null) {
        break missingId;
      }

      id = R.id.section_loading_error;
      ConstraintLayout sectionLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (sectionLoadingError == null) {
        break missingId;
      }

      id = R.id.tv_error_text;
      TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      // The root is stored without a cast, so any container type works as long as it contains all
      // six ids.
      return new CommonBusinessClimbGameFailLoadingBinding(rootView, ivLoadingFailure, placeHolder2,
          placeHolder3, reloadBtn, sectionLoadingError, tvErrorText);
    }
    // A missing child is reported as a NullPointerException whose message carries the id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
