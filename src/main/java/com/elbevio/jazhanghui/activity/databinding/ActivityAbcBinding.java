/*
 * Holds typed references to the activity_abc layout: a LinearLayout root with a RecyclerView, a
 * SideBar, two TextViews and a LinearLayout below it. The inflate overloads build the tree from
 * R.layout.activity_abc and pass its root to bind. bind looks up each required child by ID and
 * calls the private constructor only after all of them are found, so every public field is set
 * once and is never null. A missing child stops construction with a NullPointerException that
 * names that ID.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.SideBar;

public final class ActivityAbcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView xesAbcRecycler;

  @NonNull
  public final SideBar xesAbcSideBar;

  @NonNull
  public final TextView xesAbcTextDialog;

  @NonNull
  public final TextView xesAbcTips;

  @NonNull
  public final LinearLayout xesGradeTip;

  private ActivityAbcBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView xesAbcRecycler, @NonNull SideBar xesAbcSideBar,
      @NonNull TextView xesAbcTextDialog, @NonNull TextView xesAbcTips,
      @NonNull LinearLayout xesGradeTip) {
    this.rootView = rootView;
    this.xesAbcRecycler = xesAbcRecycler;
    this.xesAbcSideBar = xesAbcSideBar;
    this.xesAbcTextDialog = xesAbcTextDialog;
    this.xesAbcTips = xesAbcTips;
    this.xesGradeTip = xesGradeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters; attachToRoot stays false,
    // and attaching is done separately below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_abc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbcBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break out of this labeled block leaves
    // id holding the first ID not found; with xes_abc_recycler present but xes_abc_sideBar absent,
    // id ends as R.id.xes_abc_sideBar.
    missingId: {
      id = R.id.xes_abc_recycler;
      RecyclerView xesAbcRecycler = ViewBindings.findChildViewById(rootView, id);
      if (xesAbcRecycler == null) {
        break missingId;
      }

      id = R.id.xes_abc_sideBar;
      SideBar xesAbcSideBar = ViewBindings.findChildViewById(rootView, id);
      if (xesAbcSideBar == null) {
        break missingId;
      }

      id = R.id.xes_abc_text_dialog;
      TextView xesAbcTextDialog = ViewBindings.findChildViewById(rootView, id);
      if (xesAbcTextDialog == null) {
        break missingId;
      }

      id = R.id.xes_abc_tips;
      TextView xesAbcTips = ViewBindings.findChildViewById(rootView, id);
      if (xesAbcTips == null) {
        break missingId;
      }

      id = R.id.xes_grade_tip;
      LinearLayout xesGradeTip = ViewBindings.findChildViewById(rootView, id);
      if (xesGradeTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityAbcBinding((LinearLayout) rootView, xesAbcRecycler, xesAbcSideBar,
          xesAbcTextDialog, xesAbcTips, xesGradeTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
