/*
 * Binds the refund-progress layout, whose LinearLayout root holds three radio buttons, three time
 * texts, two connector views and two container layouts. inflate builds the tree, and bind resolves
 * each child by id in order, reusing the root as layoutTuifeiProgress. If any id is absent, bind
 * throws with that id's resource name instead of returning a binding.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class IncludePurchaseTuifeiProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutMiddleBox;

  @NonNull
  public final LinearLayout layoutMiddleTime;

  /**
   * This field is the root view itself, so it and getRoot refer to the same object.
   */
  @NonNull
  public final LinearLayout layoutTuifeiProgress;

  /**
   * This field and proLine32 are typed as plain View, so bind accepts any view class for these ids
   * without a cast.
   */
  @NonNull
  public final View proLine21;

  @NonNull
  public final View proLine32;

  @NonNull
  public final RadioButton progressRdp1;

  @NonNull
  public final RadioButton progressRdp2;

  @NonNull
  public final RadioButton progressRdp3;

  @NonNull
  public final TextView progressTime1;

  @NonNull
  public final TextView progressTime2;

  @NonNull
  public final TextView progressTime3;

  /**
   * The constructor is private, so only bind creates instances, after all ten child lookups
   * succeed.
   */
  private IncludePurchaseTuifeiProgressBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutMiddleBox, @NonNull LinearLayout layoutMiddleTime,
      @NonNull LinearLayout layoutTuifeiProgress, @NonNull View proLine21, @NonNull View proLine32,
      @NonNull RadioButton progressRdp1, @NonNull RadioButton progressRdp2,
      @NonNull RadioButton progressRdp3, @NonNull TextView progressTime1,
      @NonNull TextView progressTime2, @NonNull TextView progressTime3) {
    this.rootView = rootView;
    this.layoutMiddleBox = layoutMiddleBox;
    this.layoutMiddleTime = layoutMiddleTime;
    this.layoutTuifeiProgress = layoutTuifeiProgress;
    this.proLine21 = proLine21;
    this.proLine32 = proLine32;
    this.progressRdp1 = progressRdp1;
    this.progressRdp2 = progressRdp2;
    this.progressRdp3 = progressRdp3;
    this.progressTime1 = progressTime1;
    this.progressTime2 = progressTime2;
    this.progressTime3 = progressTime3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePurchaseTuifeiProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePurchaseTuifeiProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root for bind. The parent, if any, only
    // contributes layout params until the explicit add below.
    View root = inflater.inflate(R.layout.include_purchase_tuifei_progress, parent, false);
    if (attachToParent) {
      // This requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePurchaseTuifeiProgressBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Each id is assigned before its search, so a break exits with the id of the first view not
    // found.
    missingId: {
      id = R.id.layout_middle_box;
      RelativeLayout layoutMiddleBox = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddleBox == null) {
        break missingId;
      }

      id = R.id.layout_middle_time;
      LinearLayout layoutMiddleTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddleTime == null) {
        break missingId;
      }

      // The root is cast here without a lookup, so a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout layoutTuifeiProgress = (LinearLayout) rootView;

      id = R.id.pro_line_2_1;
      // There is no cast here, so only absence, a null result, can fail this step.
      View proLine21 = ViewBindings.findChildViewById(rootView, id);
      if (proLine21 == null) {
        break missingId;
      }

      id = R.id.pro_line_3_2;
      View proLine32 = ViewBindings.findChildViewById(rootView, id);
      if (proLine32 == null) {
        break missingId;
      }

      id = R.id.progress_rdp_1;
      // The three radio buttons are resolved in numeric order. A view with this id that is not a
      // RadioButton makes the cast throw.
      RadioButton progressRdp1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (progressRdp1 == null) {
        break missingId;
      }

      id = R.id.progress_rdp_2;
      RadioButton progressRdp2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (progressRdp2 == null) {
        break missingId;
      }

      id = R.id.progress_rdp_3;
      RadioButton progressRdp3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (progressRdp3 == null) {
        break missingId;
      }

      id = R.id.progress_time1;
      TextView progressTime1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressTime1 == null) {
        break missingId;
      }

      id = R.id.progress_time2;
      TextView progressTime2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressTime2 == null) {
        break missingId;
      }

      id = R.id.progress_time3;
      TextView progressTime3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressTime3 == null) {
        break missingId;
      }

      return new IncludePurchaseTuifeiProgressBinding((LinearLayout) rootView, layoutMiddleBox,
          layoutMiddleTime, layoutTuifeiProgress, proLine21, proLine32, progressRdp1, progressRdp2,
          progressRdp3, progressTime1, progressTime2, progressTime3);
    }
    // This line is reached only through a break. For example, if progress_rdp_2 is missing, id
    // holds it and the third button and all three time views are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
