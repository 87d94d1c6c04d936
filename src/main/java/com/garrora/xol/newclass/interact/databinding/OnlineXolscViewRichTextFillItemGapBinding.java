/*
 * Binds a fill-item-gap layout of a right-hand LinearLayout container and a left TextView,
 * inflated into a caller-supplied parent that becomes the binding's root. The left TextView shares
 * its id name with the fill-gap binding, so if both layouts end up in one parent, findViewById
 * returns whichever matching view it reaches first.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;

import java.util.Objects;

public final class OnlineXolscViewRichTextFillItemGapBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layoutRichTextFillGapRight;

  @NonNull
  public final TextView tvRichTextFillGapLeft;

  private OnlineXolscViewRichTextFillItemGapBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutRichTextFillGapRight,
      @NonNull TextView tvRichTextFillGapLeft) {
    this.rootView = rootView;
    this.layoutRichTextFillGapRight = layoutRichTextFillGapRight;
    this.tvRichTextFillGapLeft = tvRichTextFillGapLeft;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewRichTextFillItemGapBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front; the two-argument inflate then attaches the views to parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.online_xolsc_view_rich_text_fill_item_gap, parent);
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscViewRichTextFillItemGapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The right container is looked up before the left text, so a missing container is reported
      // even when the text is missing too.
      id = R.id.layout_rich_text_fill_gap_right;
      LinearLayout layoutRichTextFillGapRight = rootView.findViewById(id);
      if (layoutRichTextFillGapRight == null) {
        break missingId;
      }

      id = R.id.tv_rich_text_fill_gap_left;
      TextView tvRichTextFillGapLeft = rootView.findViewById(id);
      if (tvRichTextFillGapLeft == null) {
        break missingId;
      }

      return new OnlineXolscViewRichTextFillItemGapBinding(rootView, layoutRichTextFillGapRight,
          tvRichTextFillGapLeft);
    }
    // Builds a readable message from the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
