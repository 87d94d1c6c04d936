/*
 * Binds the classroom_item_class_top_tip layout, a RelativeLayout root containing one required
 * TextView. The inflate overloads inflate the layout and pass the result to bind. bind looks up
 * the TextView by id and either returns the binding or throws a NullPointerException that names
 * the missing id.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.classroom.R;

public final class ClassroomItemClassTopTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTipMessage;

  /**
   * Private; only bind creates instances, after the lookup has succeeded.
   */
  private ClassroomItemClassTopTipBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTipMessage) {
    this.rootView = rootView;
    this.tvTipMessage = tvTipMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomItemClassTopTipBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomItemClassTopTipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView attaches the view only when asked, so a null parent
    // works only when attachToParent is false.
    View root = inflater.inflate(R.layout.classroom_item_class_top_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomItemClassTopTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // With a single lookup, id can only be R.id.tvTipMessage when the break is taken.
    missingId: {
      id = R.id.tvTipMessage;
      TextView tvTipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ClassroomItemClassTopTipBinding((RelativeLayout) rootView, tvTipMessage);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
