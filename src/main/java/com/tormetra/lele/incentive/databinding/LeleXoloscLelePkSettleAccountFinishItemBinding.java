/*
 * Binds a settlement item layout with a ConstraintLayout root, two text views and one image.
 * inflate creates the root and hands it to bind. bind resolves the three children by ID in field
 * order and builds the binding only if all are present, otherwise it throws naming the first
 * missing one.
 */
package com.tormetra.lele.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.incentive.R;

/**
 * A view binding class for the "lele_xolosc_lele_pk_settle_account_finish_item.xml" layout file.
 */
public final class LeleXoloscLelePkSettleAccountFinishItemBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  public final @NonNull TextView tvAnswerNum;

  public final @NonNull TextView tvPointNum;

  public final @NonNull ImageView viewPointImage;

  private LeleXoloscLelePkSettleAccountFinishItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAnswerNum, @NonNull TextView tvPointNum,
      @NonNull ImageView viewPointImage) {
    this.rootView = rootView;
    this.tvAnswerNum = tvAnswerNum;
    this.tvPointNum = tvPointNum;
    this.viewPointImage = viewPointImage;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleXoloscLelePkSettleAccountFinishItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no LayoutParams come from the XML for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleXoloscLelePkSettleAccountFinishItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the inflated item root is returned and not parent.
    View root = inflater.inflate(R.layout.lele_xolosc_lele_pk_settle_account_finish_item, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleXoloscLelePkSettleAccountFinishItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break carries the failed ID to the message. For
    // example, a missing tv_point_num after tv_answer_num is found leaves id equal to
    // R.id.tv_point_num.
    missingId: {
      id = R.id.tv_answer_num;
      TextView tvAnswerNum = rootView.findViewById(id);
      if (tvAnswerNum == null) {
        break missingId;
      }

      id = R.id.tv_point_num;
      TextView tvPointNum = rootView.findViewById(id);
      if (tvPointNum == null) {
        break missingId;
      }

      id = R.id.view_point_image;
      ImageView viewPointImage = rootView.findViewById(id);
      if (viewPointImage == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. The root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LeleXoloscLelePkSettleAccountFinishItemBinding((ConstraintLayout) rootView,
          tvAnswerNum, tvPointNum, viewPointImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
