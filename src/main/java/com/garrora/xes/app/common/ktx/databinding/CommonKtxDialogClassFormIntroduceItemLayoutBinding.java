/*
 * Holds typed references to the image, title and introduce1 text views of a class form introduce
 * item, whose root is a ConstraintLayout. inflate creates the view tree and delegates to bind.
 * bind resolves the three children in the order img, introduce1, title and throws for the first
 * one that is absent.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.R;

public final class CommonKtxDialogClassFormIntroduceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView introduce1;

  @NonNull
  public final TextView title;

  /**
   * Fields are final and set once here, so a binding points at the same views for its whole
   * lifetime.
   */
  private CommonKtxDialogClassFormIntroduceItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img, @NonNull TextView introduce1, @NonNull TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.introduce1 = introduce1;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxDialogClassFormIntroduceItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxDialogClassFormIntroduceItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this step; attachment, when asked for, happens
    // through addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.common_ktx_dialog_class_form_introduce_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxDialogClassFormIntroduceItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id so the exception can name it.
    int id;
    missingId: {
      // Every field here is a child found by id; the root is only cast for getRoot and is not
      // exposed as a named field.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.introduce1;
      TextView introduce1 = ViewBindings.findChildViewById(rootView, id);
      if (introduce1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CommonKtxDialogClassFormIntroduceItemLayoutBinding((ConstraintLayout) rootView,
          img, introduce1, title);
    }
    // With img and introduce1 present but title absent, id is R.id.title here, and getResourceName
    // returns it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
