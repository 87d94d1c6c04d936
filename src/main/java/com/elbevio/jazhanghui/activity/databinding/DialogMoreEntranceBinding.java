/*
 * Holds typed references to the views of the dialog_more_entrance layout. Either inflate overload
 * builds the view tree and hands its root to bind, which resolves each required child by id and
 * returns a binding only when every one exists. Otherwise bind throws, naming the first id it
 * could not find. The root RelativeLayout is reachable both through getRoot and as layoutAll,
 * which are the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class DialogMoreEntranceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final RelativeLayout layoutAll;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final TextView title;

  private DialogMoreEntranceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull ConstraintLayout contentView, @NonNull RelativeLayout layoutAll,
      @NonNull RecyclerView recycleview, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.contentView = contentView;
    this.layoutAll = layoutAll;
    this.recycleview = recycleview;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, so callers can use root-specific methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static DialogMoreEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root rather than the parent,
    // which is what bind expects; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_more_entrance, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreEntranceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before testing the result, so a break leaves id on the first
    // missing view; for example, if btn_close is found but contentView is not, the exception below
    // names contentView.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // layoutAll is the root itself, so it is cast instead of looked up, because
      // findChildViewById searches only below the root; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      RelativeLayout layoutAll = (RelativeLayout) rootView;

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogMoreEntranceBinding((RelativeLayout) rootView, btnClose, contentView,
          layoutAll, recycleview, title);
    }
    // getResourceName expands the int id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
