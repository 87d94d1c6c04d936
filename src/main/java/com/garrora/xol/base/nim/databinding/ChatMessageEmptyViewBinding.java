/*
 * Binds the chat_message_empty_view layout, whose root is a ConstraintLayout, to its retry button,
 * icon and hint text. inflate creates the layout detached, optionally adds it to the given parent,
 * and passes it to bind. bind finds the three required views in a fixed order and, on the first
 * one missing, throws with that view's resource name.
 */
package com.garrora.xol.base.nim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.nim.R;

public final class ChatMessageEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEmptyRetry;

  @NonNull
  public final AppCompatImageView imgEmptyIcon;

  @NonNull
  public final TextView tvEmptyHint;

  private ChatMessageEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEmptyRetry, @NonNull AppCompatImageView imgEmptyIcon,
      @NonNull TextView tvEmptyHint) {
    this.rootView = rootView;
    this.btnEmptyRetry = btnEmptyRetry;
    this.imgEmptyIcon = imgEmptyIcon;
    this.tvEmptyHint = tvEmptyHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_* attributes are dropped, since there is nothing to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false only so that layout params can be made;
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_message_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block keeps id at the lookup that failed; if the button and icon
    // exist but the hint does not, the error names tv_empty_hint.
    missingId: {
      id = R.id.btn_empty_retry;
      Button btnEmptyRetry = rootView.findViewById(id);
      if (btnEmptyRetry == null) {
        break missingId;
      }

      id = R.id.img_empty_icon;
      // The icon field is typed AppCompatImageView, so the layout must declare a view of that
      // class or a subclass under this id, or the assignment fails with ClassCastException.
      AppCompatImageView imgEmptyIcon = rootView.findViewById(id);
      if (imgEmptyIcon == null) {
        break missingId;
      }

      id = R.id.tv_empty_hint;
      TextView tvEmptyHint = rootView.findViewById(id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a ConstraintLayout for the
      // cast to pass.
      return new ChatMessageEmptyViewBinding((ConstraintLayout) rootView, btnEmptyRetry,
          imgEmptyIcon, tvEmptyHint);
    }
    // getResourceName turns the numeric id into its full resource name, so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
