/*
 * Binds the sc_filter_dialog layout, whose RelativeLayout root is exposed both through getRoot and
 * as contentView, together with one required RecyclerView child. The inflate overloads create the
 * tree and pass it to bind. bind throws with the resource name if the recylerView id cannot be
 * found.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ScFilterDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final RecyclerView recylerView;

  private ScFilterDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull RecyclerView recylerView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.recylerView = recylerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams at this point; the root is attached by the addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.sc_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScFilterDialogBinding bind(@NonNull View rootView) {
    // contentView is the root itself, cast rather than looked up, so a root that is not a
    // RelativeLayout fails here before any child lookup.
    RelativeLayout contentView = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.recylerView;
      RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      // rootView and contentView refer to the same object.
      return new ScFilterDialogBinding((RelativeLayout) rootView, contentView, recylerView);
    }
    // Reached only when the recylerView lookup returns null; the message carries the name of that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
