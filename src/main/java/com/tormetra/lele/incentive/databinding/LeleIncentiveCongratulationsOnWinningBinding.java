/*
 * Binds the lele_incentive_congratulations_on_winning layout: inflate builds the tree, and bind
 * resolves five child views by id and returns an object whose public fields are all non-null.
 * consRoot is not looked up; it is the root itself, cast, so consRoot and getRoot() return the
 * same ConstraintLayout. If any child id is absent, bind throws a NullPointerException naming the
 * first id it could not find.
 */
package com.tormetra.lele.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.wiget.CommonGradientTextView;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public final class LeleIncentiveCongratulationsOnWinningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final ImageView grantViewTitle;

  @NonNull
  public final RecyclerView recyclerAward;

  @NonNull
  public final InteractLottieAnimationView talColouredRibbon;

  @NonNull
  public final CommonGradientTextView tvClose;

  @NonNull
  public final ImageView viewBg;

  private LeleIncentiveCongratulationsOnWinningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consRoot, @NonNull ImageView grantViewTitle,
      @NonNull RecyclerView recyclerAward,
      @NonNull InteractLottieAnimationView talColouredRibbon,
      @NonNull CommonGradientTextView tvClose, @NonNull ImageView viewBg) {
    this.rootView = rootView;
    this.consRoot = consRoot;
    this.grantViewTitle = grantViewTitle;
    this.recyclerAward = recyclerAward;
    this.talColouredRibbon = talColouredRibbon;
    this.tvClose = tvClose;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleIncentiveCongratulationsOnWinningBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleIncentiveCongratulationsOnWinningBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but the inflater never attaches the root. Attaching
    // happens only through the addView below, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.lele_incentive_congratulations_on_winning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleIncentiveCongratulationsOnWinningBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any findViewById, so a root of another type fails with
      // ClassCastException before any missing-id check.
      ConstraintLayout consRoot = (ConstraintLayout) rootView;

      // For example, if grant_view_title and recycler_award are present but tal_coloured_ribbon is
      // absent, id still holds R.id.tal_coloured_ribbon at the break, and tv_close and view_bg are
      // not checked.
      id = R.id.grant_view_title;
      ImageView grantViewTitle = rootView.findViewById(id);
      if (grantViewTitle == null) {
        break missingId;
      }

      id = R.id.recycler_award;
      RecyclerView recyclerAward = rootView.findViewById(id);
      if (recyclerAward == null) {
        break missingId;
      }

      id = R.id.tal_coloured_ribbon;
      // The assignment casts the found view to InteractLottieAnimationView, so a view of another
      // type under this id throws ClassCastException instead of producing the missing-id message.
      InteractLottieAnimationView talColouredRibbon = rootView.findViewById(id);
      if (talColouredRibbon == null) {
        break missingId;
      }

      id = R.id.tv_close;
      CommonGradientTextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ImageView viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new LeleIncentiveCongratulationsOnWinningBinding((ConstraintLayout) rootView, consRoot,
          grantViewTitle, recyclerAward, talColouredRibbon, tvClose, viewBg);
    }
    // Expands the last id tried into its full resource name so the message names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
