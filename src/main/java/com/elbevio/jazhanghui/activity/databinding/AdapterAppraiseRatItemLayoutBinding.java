/*
 * Wraps the adapter_appraise_rat_item_layout resource, a RelativeLayout root holding a rating bar
 * and two TextViews. Either inflate overload builds the tree and ends in bind. bind resolves the
 * three children by id in field order and constructs the binding only when all of them exist;
 * otherwise it throws a NullPointerException naming the first absent id. After construction the
 * fields are fixed references into that single tree.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.message.utils.RatingBar;
import com.elbevio.jazhanghui.activity.R;

/**
 * Views of adapter_appraise_rat_item_layout; the rating bar is the RatingBar from
 * com.garrora.xes.app.message.utils, not android.widget.RatingBar.
 */
public final class AdapterAppraiseRatItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findChildViewById returns a generic type, so a view with this id that is not this RatingBar
   * class fails with ClassCastException at the assignment in bind, not with the missing-view
   * error.
   */
  @NonNull
  public final RatingBar classVenueAppraiseMarkRatingbar;

  @NonNull
  public final TextView classVenueAppraiseMarkTitleTv;

  @NonNull
  public final TextView classVenueAppraiseRMarkStarMean;

  private AdapterAppraiseRatItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RatingBar classVenueAppraiseMarkRatingbar,
      @NonNull TextView classVenueAppraiseMarkTitleTv,
      @NonNull TextView classVenueAppraiseRMarkStarMean) {
    this.rootView = rootView;
    this.classVenueAppraiseMarkRatingbar = classVenueAppraiseMarkRatingbar;
    this.classVenueAppraiseMarkTitleTv = classVenueAppraiseMarkTitleTv;
    this.classVenueAppraiseRMarkStarMean = classVenueAppraiseRMarkStarMean;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAppraiseRatItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAppraiseRatItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params type but is never attached here; with attachToParent true
    // and a null parent, addView throws.
    View root = inflater.inflate(R.layout.adapter_appraise_rat_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAppraiseRatItemLayoutBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Example: if the rating bar is present but class_venue_appraise_mark_title_tv is absent, id
      // holds the title id when the break runs, and the star-mean TextView is never searched.
      id = R.id.class_venue_appraise_mark_ratingbar;
      RatingBar classVenueAppraiseMarkRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (classVenueAppraiseMarkRatingbar == null) {
        break missingId;
      }

      id = R.id.class_venue_appraise_mark_title_tv;
      TextView classVenueAppraiseMarkTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (classVenueAppraiseMarkTitleTv == null) {
        break missingId;
      }

      id = R.id.class_venue_appraise_r_mark_star_mean;
      TextView classVenueAppraiseRMarkStarMean = ViewBindings.findChildViewById(rootView, id);
      if (classVenueAppraiseRMarkStarMean == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout. The cast runs only after all three lookups pass.
      return new AdapterAppraiseRatItemLayoutBinding((RelativeLayout) rootView,
          classVenueAppraiseMarkRatingbar, classVenueAppraiseMarkTitleTv,
          classVenueAppraiseRMarkStarMean);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
