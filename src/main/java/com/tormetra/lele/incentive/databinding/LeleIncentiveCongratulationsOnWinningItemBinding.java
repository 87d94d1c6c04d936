/*
 * Binds one lele_incentive_congratulations_on_winning_item tree, holding its ConstraintLayout
 * root, an ImageView, a TextView and a plain View. inflate builds the tree and passes it to bind,
 * which can also be called on a tree inflated elsewhere. bind fails fast with a
 * NullPointerException naming the first of the three ids it cannot find.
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

public final class LeleIncentiveCongratulationsOnWinningItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAward;

  @NonNull
  public final TextView tvAwardTitle;

  @NonNull
  public final View viewEmpty;

  private LeleIncentiveCongratulationsOnWinningItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAward, @NonNull TextView tvAwardTitle, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.imgAward = imgAward;
    this.tvAwardTitle = tvAwardTitle;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleIncentiveCongratulationsOnWinningItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleIncentiveCongratulationsOnWinningItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the root gets layout parameters from that parent but
    // is not added to it. With true, it is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lele_incentive_congratulations_on_winning_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleIncentiveCongratulationsOnWinningItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_award;
      ImageView imgAward = rootView.findViewById(id);
      if (imgAward == null) {
        break missingId;
      }

      id = R.id.tv_award_title;
      TextView tvAwardTitle = rootView.findViewById(id);
      if (tvAwardTitle == null) {
        break missingId;
      }

      // viewEmpty is typed as plain View, so any view class under view_empty is accepted; only its
      // absence fails the bind.
      id = R.id.view_empty;
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root is cast only after all three ids are found, so a missing child is reported before
      // a wrong root type is.
      return new LeleIncentiveCongratulationsOnWinningItemBinding((ConstraintLayout) rootView,
          imgAward, tvAwardTitle, viewEmpty);
    }
    // getResourceName turns the id of the failing lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
