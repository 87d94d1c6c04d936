/*
 * Binds a layout with a RelativeLayout root and two required TextViews, tvContent and tvIndex.
 * inflate builds the tree and passes its root to bind, which looks them up in that order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;

public final class OnlineXolscItemAnswerSheetSayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIndex;

  private OnlineXolscItemAnswerSheetSayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscItemAnswerSheetSayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root has no container for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscItemAnswerSheetSayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_item_answer_sheet_say, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscItemAnswerSheetSayBinding bind(@NonNull View rootView) {
    int id;
    // A miss on tv_content breaks out before tv_index is searched, so the message names
    // tv_content.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new OnlineXolscItemAnswerSheetSayBinding((RelativeLayout) rootView, tvContent,
          tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
