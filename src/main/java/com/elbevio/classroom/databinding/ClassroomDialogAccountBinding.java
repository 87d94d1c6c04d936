/*
 * Binds the account dialog layout, whose root is a RelativeLayout, to typed references for its
 * list, account label, close button and content container. inflate produces the tree and hands it
 * to bind, which checks account_recyclerview, classroom_account and image_close in that order and
 * throws a NullPointerException naming the first absent one. contentView gets no lookup of its
 * own: it is the root view cast to RelativeLayout, so it and getRoot return the same object.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.classroom.R;

public final class ClassroomDialogAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView accountRecyclerview;

  @NonNull
  public final TextView classroomAccount;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ImageView imageClose;

  private ClassroomDialogAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView accountRecyclerview, @NonNull TextView classroomAccount,
      @NonNull RelativeLayout contentView, @NonNull ImageView imageClose) {
    this.rootView = rootView;
    this.accountRecyclerview = accountRecyclerview;
    this.classroomAccount = classroomAccount;
    this.contentView = contentView;
    this.imageClose = imageClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomDialogAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomDialogAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated root, not the parent; attaching is done
    // by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.classroom_dialog_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomDialogAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.account_recyclerview;
      // A found view whose class isn't RecyclerView fails on this assignment with
      // ClassCastException, not with the missing-view error.
      RecyclerView accountRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (accountRecyclerview == null) {
        break missingId;
      }

      id = R.id.classroom_account;
      TextView classroomAccount = ViewBindings.findChildViewById(rootView, id);
      if (classroomAccount == null) {
        break missingId;
      }

      // The cast comes before the image_close check, so a root of another class throws
      // ClassCastException even when image_close is also absent.
      RelativeLayout contentView = (RelativeLayout) rootView;

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      return new ClassroomDialogAccountBinding((RelativeLayout) rootView, accountRecyclerview,
          classroomAccount, contentView, imageClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
