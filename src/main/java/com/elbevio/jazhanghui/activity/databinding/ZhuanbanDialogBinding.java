/*
 * Binds the dialog layout to typed fields: inflate builds the tree from the layout resource and
 * bind collects the content container, the list, and the cancel and confirm texts. The private
 * constructor runs only after every lookup succeeds, so a returned binding never holds a null
 * field.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * A view binding for {@code R.layout.zhuanban_dialog}.
 */
public final class ZhuanbanDialogBinding implements ViewBinding {
  /**
   * Outermost LinearLayout of the dialog layout, returned by getRoot; contentView is a separate
   * child found by id, not this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final TextView zhuanbanCancel;

  @NonNull
  public final TextView zhuanbanSure;

  private ZhuanbanDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull RecyclerView recylerView,
      @NonNull TextView zhuanbanCancel, @NonNull TextView zhuanbanSure) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.recylerView = recylerView;
    this.zhuanbanCancel = zhuanbanCancel;
    this.zhuanbanSure = zhuanbanSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZhuanbanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhuanbanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root even when parent
    // is given, which is what bind expects.
    View root = inflater.inflate(R.layout.zhuanban_dialog, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run as contentView, recylerView, zhuanban_cancel, zhuanban_sure; if the layout lacks,
   * say, both the list and the cancel text, only the list's id appears in the exception.
   */
  @NonNull
  public static ZhuanbanDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor and lands on the error path, with id
    // naming the view that was not found.
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.recylerView;
      RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      id = R.id.zhuanban_cancel;
      TextView zhuanbanCancel = ViewBindings.findChildViewById(rootView, id);
      if (zhuanbanCancel == null) {
        break missingId;
      }

      id = R.id.zhuanban_sure;
      TextView zhuanbanSure = ViewBindings.findChildViewById(rootView, id);
      if (zhuanbanSure == null) {
        break missingId;
      }

      // The root is cast without a check, so a root other than LinearLayout throws
      // ClassCastException here even after every child was found.
      return new ZhuanbanDialogBinding((LinearLayout) rootView, contentView, recylerView,
          zhuanbanCancel, zhuanbanSure);
    }
    // The numeric id is resolved to its resource name only on failure, so a successful bind does
    // no resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
