/*
 * Wraps the top-left toast layout, a RelativeLayout root with a single text view. The inflate
 * overloads build the tree without attaching it, add it to parent on request, and pass the root to
 * bind, which looks up tv_toast and throws with that id's name if it is missing.
 */
package com.tormetra.lele.basic_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.R;

public final class LeleBusinessViewToastTopLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvToast;

  private LeleBusinessViewToastTopLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleBusinessViewToastTopLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root keeps only its own layout attributes and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleBusinessViewToastTopLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred here so that bind receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.lele_business_view_toast_top_left, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleBusinessViewToastTopLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_toast;
      TextView tvToast = (TextView) rootView.findViewById(id);
      if (tvToast == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LeleBusinessViewToastTopLeftBinding((RelativeLayout) rootView, tvToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
