/*
 * Binds a fill-gap layout made of a left TextView and a right GapFillViewTextView, inflated into a
 * caller-supplied parent that then serves as the binding's root. bind checks both ids in order and
 * throws naming the first one absent, so a returned binding always holds both views.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.richtextview.blanksubview.GapFillViewTextView;

import java.util.Objects;

public final class OnlineXolscViewRichTextFillGapBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvRichTextFillGapLeft;

  @NonNull
  public final GapFillViewTextView tvRichTextFillGapRight;

  private OnlineXolscViewRichTextFillGapBinding(@NonNull View rootView,
      @NonNull TextView tvRichTextFillGapLeft,
      @NonNull GapFillViewTextView tvRichTextFillGapRight) {
    this.rootView = rootView;
    this.tvRichTextFillGapLeft = tvRichTextFillGapLeft;
    this.tvRichTextFillGapRight = tvRichTextFillGapRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewRichTextFillGapBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // A non-null parent makes the inflater attach the views to it, so getRoot returns parent, not
    // a separate layout root.
    inflater.inflate(R.layout.online_xolsc_view_rich_text_fill_gap, parent);
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscViewRichTextFillGapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_rich_text_fill_gap_left;
      TextView tvRichTextFillGapLeft = rootView.findViewById(id);
      if (tvRichTextFillGapLeft == null) {
        break missingId;
      }

      id = R.id.tv_rich_text_fill_gap_right;
      // Left is checked before right; if both are missing, only tv_rich_text_fill_gap_left is
      // reported.
      GapFillViewTextView tvRichTextFillGapRight = rootView.findViewById(id);
      if (tvRichTextFillGapRight == null) {
        break missingId;
      }

      return new OnlineXolscViewRichTextFillGapBinding(rootView, tvRichTextFillGapLeft,
          tvRichTextFillGapRight);
    }
    // id is the last one assigned before the break, that is, the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
