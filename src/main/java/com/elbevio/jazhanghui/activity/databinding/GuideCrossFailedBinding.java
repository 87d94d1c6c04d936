/*
 * Binds the guide_cross_failed layout, exposing its RelativeLayout root, two image views and two
 * text views as typed final fields. Callers either inflate, which builds the tree and calls bind,
 * or call bind on a tree they already hold. bind looks up card_layout, content_text,
 * guide_filter_handle_img and tv_guide_card_known in that order. It throws a NullPointerException
 * naming the first one it cannot find, so a returned instance always has every field set.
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

public final class GuideCrossFailedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * card_layout is bound as an ImageView; the lookup result is assigned to that type.
   */
  @NonNull
  public final ImageView cardLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView guideFilterHandleImg;

  @NonNull
  public final TextView tvGuideCardKnown;

  private GuideCrossFailedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cardLayout, @NonNull TextView contentText,
      @NonNull ImageView guideFilterHandleImg, @NonNull TextView tvGuideCardKnown) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.contentText = contentText;
    this.guideFilterHandleImg = guideFilterHandleImg;
    this.tvGuideCardKnown = tvGuideCardKnown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideCrossFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideCrossFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives the root its layout params without attaching it; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.guide_cross_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideCrossFailedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup overwrites id before searching. Example: if card_layout and content_text are
    // found but guide_filter_handle_img is not, the break leaves id at
    // R.id.guide_filter_handle_img and tv_guide_card_known is never looked up.
    missingId: {
      id = R.id.card_layout;
      ImageView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.guide_filter_handle_img;
      ImageView guideFilterHandleImg = ViewBindings.findChildViewById(rootView, id);
      if (guideFilterHandleImg == null) {
        break missingId;
      }

      id = R.id.tv_guide_card_known;
      TextView tvGuideCardKnown = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideCardKnown == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new GuideCrossFailedBinding((RelativeLayout) rootView, cardLayout, contentText,
          guideFilterHandleImg, tvGuideCardKnown);
    }
    // The message carries the full resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
