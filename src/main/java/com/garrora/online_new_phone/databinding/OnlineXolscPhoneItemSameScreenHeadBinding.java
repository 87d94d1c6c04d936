/*
 * Gives typed access to a small item layout holding two ImageViews and a TextView under a
 * ConstraintLayout root. Either inflate overload turns the layout resource into views and passes
 * the root to bind, which finds each child by id and stores it in a final field. Calling bind
 * alone works for a view the caller already holds. A missing child stops construction with an
 * exception naming its resource, so a returned binding never has a null field.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneItemSameScreenHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView head;

  @NonNull
  public final ImageView headBorder;

  @NonNull
  public final TextView txtName;

  private OnlineXolscPhoneItemSameScreenHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView head, @NonNull ImageView headBorder, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.head = head;
    this.headBorder = headBorder;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneItemSameScreenHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneItemSameScreenHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.online_xolsc_phone_item_same_screen_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneItemSameScreenHeadBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.head;
      ImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.head_border;
      ImageView headBorder = rootView.findViewById(id);
      if (headBorder == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      return new OnlineXolscPhoneItemSameScreenHeadBinding((ConstraintLayout) rootView, head,
          headBorder, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
