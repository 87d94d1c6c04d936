/*
 * Binds the guide_cross_list layout: a RelativeLayout root with two required image views
 * (gotoselect, guide_filter_handle) and two required text views (text_tips,
 * tv_guide_list_known_next). Both inflate overloads create the tree and pass it to bind. bind
 * checks the four ids in order and returns an instance holding all of them, or throws a
 * NullPointerException naming the first absent id.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class GuideCrossListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gotoselect;

  @NonNull
  public final ImageView guideFilterHandle;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final TextView tvGuideListKnownNext;

  private GuideCrossListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gotoselect,
      @NonNull ImageView guideFilterHandle, @NonNull TextView textTips,
      @NonNull TextView tvGuideListKnownNext) {
    this.rootView = rootView;
    this.gotoselect = gotoselect;
    this.guideFilterHandle = guideFilterHandle;
    this.textTips = textTips;
    this.tvGuideListKnownNext = tvGuideListKnownNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideCrossListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideCrossListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.guide_cross_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideCrossListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order matters for the error: if text_tips and tv_guide_list_known_next are both missing, the
    // break happens at text_tips and the message names it.
    missingId: {
      id = R.id.gotoselect;
      ImageView gotoselect = ViewBindings.findChildViewById(rootView, id);
      if (gotoselect == null) {
        break missingId;
      }

      id = R.id.guide_filter_handle;
      ImageView guideFilterHandle = ViewBindings.findChildViewById(rootView, id);
      if (guideFilterHandle == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.tv_guide_list_known_next;
      TextView tvGuideListKnownNext = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideListKnownNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new GuideCrossListBinding((RelativeLayout) rootView, gotoselect, guideFilterHandle,
          textTips, tvGuideListKnownNext);
    }
    // id holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
