/*
 * Binds the activity_recommend_privacy layout, a ConstraintLayout with two Switches, three
 * TextViews and one plain View, to typed final fields. Both inflate overloads inflate the layout
 * and pass its root to bind. bind finds each child by id in a fixed order and calls the private
 * constructor only when all six are present, so every instance comes from bind. Each field is set
 * once, and getRoot hands back the root view itself.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ActivityRecommendPrivacyBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the View return type declared by
   * ViewBinding to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch switchPrivacyRecommendLocation;

  @NonNull
  public final Switch switchPrivacyRecommendRecord;

  @NonNull
  public final TextView tvPrivacyRecommendLocation;

  @NonNull
  public final TextView tvPrivacyRecommendRecord;

  @NonNull
  public final TextView tvPrivacyRecommendTips;

  @NonNull
  public final View vDiv;

  /**
   * Only stores the views; bind has already checked each one for null.
   */
  private ActivityRecommendPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch switchPrivacyRecommendLocation,
      @NonNull Switch switchPrivacyRecommendRecord,
      @NonNull TextView tvPrivacyRecommendLocation, @NonNull TextView tvPrivacyRecommendRecord,
      @NonNull TextView tvPrivacyRecommendTips, @NonNull View vDiv) {
    this.rootView = rootView;
    this.switchPrivacyRecommendLocation = switchPrivacyRecommendLocation;
    this.switchPrivacyRecommendRecord = switchPrivacyRecommendRecord;
    this.tvPrivacyRecommendLocation = tvPrivacyRecommendLocation;
    this.tvPrivacyRecommendRecord = tvPrivacyRecommendRecord;
    this.tvPrivacyRecommendTips = tvPrivacyRecommendTips;
    this.vDiv = vDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by addView below, which is why attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_recommend_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before searching, so a break carries the id that failed. For example, if
    // the location switch is found but switch_privacy_recommend_record is not, the second break
    // leaves id at that record id and the four later lookups never run.
    missingId: {
      id = R.id.switch_privacy_recommend_location;
      Switch switchPrivacyRecommendLocation = ViewBindings.findChildViewById(rootView, id);
      if (switchPrivacyRecommendLocation == null) {
        break missingId;
      }

      id = R.id.switch_privacy_recommend_record;
      Switch switchPrivacyRecommendRecord = ViewBindings.findChildViewById(rootView, id);
      if (switchPrivacyRecommendRecord == null) {
        break missingId;
      }

      id = R.id.tv_privacy_recommend_location;
      TextView tvPrivacyRecommendLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyRecommendLocation == null) {
        break missingId;
      }

      id = R.id.tv_privacy_recommend_record;
      TextView tvPrivacyRecommendRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyRecommendRecord == null) {
        break missingId;
      }

      id = R.id.tv_privacy_recommend_tips;
      TextView tvPrivacyRecommendTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyRecommendTips == null) {
        break missingId;
      }

      id = R.id.v_div;
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error if the layout's root is not a
      // ConstraintLayout.
      return new ActivityRecommendPrivacyBinding((ConstraintLayout) rootView,
          switchPrivacyRecommendLocation, switchPrivacyRecommendRecord,
          tvPrivacyRecommendLocation, tvPrivacyRecommendRecord, tvPrivacyRecommendTips, vDiv);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
