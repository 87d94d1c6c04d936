/*
 * Binds a progress-widget layout whose views are inflated directly into a caller-supplied parent,
 * so the binding's root is that parent and not a view from the layout. inflate requires the
 * parent, adds the layout's views to it and then binds the parent. bind finds the bar, the
 * background and the guideline under the root or throws naming the first one missing.
 */
package com.tormetra.lele.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.ui.rclayout.RCFrameLayout;
import com.tormetra.lele.basic_business.online.ui.rclayout.RCImageView;
import com.tormetra.lele.incentive.R;

import java.util.Objects;

public final class LeleViewIntentiveTeamTreasureProgressWidgetBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received, which after inflate is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RCImageView proPercentBar;

  @NonNull
  public final RCFrameLayout proPercentBg;

  @NonNull
  public final Guideline proPercentGuideline;

  private LeleViewIntentiveTeamTreasureProgressWidgetBinding(@NonNull View rootView,
      @NonNull RCImageView proPercentBar, @NonNull RCFrameLayout proPercentBg,
      @NonNull Guideline proPercentGuideline) {
    this.rootView = rootView;
    this.proPercentBar = proPercentBar;
    this.proPercentBg = proPercentBg;
    this.proPercentGuideline = proPercentGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleViewIntentiveTeamTreasureProgressWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message "parent" instead of inflating with nothing to attach to.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the inflated content to parent. Its
    // return value is ignored because the views are found through parent below.
    inflater.inflate(R.layout.lele_view_intentive_team_treasure_progress_widget, parent);
    // Lookups search the whole parent subtree, so views the parent already held can match these
    // IDs too.
    return bind(parent);
  }

  @NonNull
  public static LeleViewIntentiveTeamTreasureProgressWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pro_percent_bar;
      RCImageView proPercentBar = rootView.findViewById(id);
      if (proPercentBar == null) {
        break missingId;
      }

      id = R.id.pro_percent_bg;
      RCFrameLayout proPercentBg = rootView.findViewById(id);
      if (proPercentBg == null) {
        break missingId;
      }

      id = R.id.pro_percent_guideline;
      Guideline proPercentGuideline = rootView.findViewById(id);
      if (proPercentGuideline == null) {
        break missingId;
      }

      // No cast is needed, since the root is stored as a plain View.
      return new LeleViewIntentiveTeamTreasureProgressWidgetBinding(rootView, proPercentBar,
          proPercentBg, proPercentGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
