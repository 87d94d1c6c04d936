/*
 * Binds the crossreport list header layout. inflate loads R.layout.crossreport_list_header_layout.
 * bind looks up a LinearLayout and two TextViews among the root's children and returns them with
 * the ConstraintLayout root. Each lookup must succeed before the next one runs, and the holder is
 * built only after all three do.
 */
package com.garrora.xes.business.crossreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.crossreport.R;

public final class CrossreportListHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout crossreportTipsLl;

  @NonNull
  public final TextView crossreportTipsTv;

  @NonNull
  public final TextView crossreportTitleDown;

  /**
   * Private, so the only way in is bind, which passes only views it has already checked for null.
   */
  private CrossreportListHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout crossreportTipsLl, @NonNull TextView crossreportTipsTv,
      @NonNull TextView crossreportTitleDown) {
    this.rootView = rootView;
    this.crossreportTipsLl = crossreportTipsLl;
    this.crossreportTipsTv = crossreportTipsTv;
    this.crossreportTitleDown = crossreportTitleDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossreportListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent-based layout params; the caller adds it to a hierarchy
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossreportListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the header root rather than the parent. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.crossreport_list_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossreportListHeaderLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The tips row is checked first. If it and crossreport_title_down are both missing, the
      // message names only crossreport_tips_ll.
      id = R.id.crossreport_tips_ll;
      LinearLayout crossreportTipsLl = ViewBindings.findChildViewById(rootView, id);
      if (crossreportTipsLl == null) {
        break missingId;
      }

      id = R.id.crossreport_tips_tv;
      TextView crossreportTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (crossreportTipsTv == null) {
        break missingId;
      }

      id = R.id.crossreport_title_down;
      TextView crossreportTitleDown = ViewBindings.findChildViewById(rootView, id);
      if (crossreportTitleDown == null) {
        break missingId;
      }

      // The cast needs the header's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CrossreportListHeaderLayoutBinding((ConstraintLayout) rootView, crossreportTipsLl,
          crossreportTipsTv, crossreportTitleDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
