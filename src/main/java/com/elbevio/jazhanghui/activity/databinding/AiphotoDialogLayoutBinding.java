/*
 * Binds the views of the aiphoto_dialog_layout layout, rooted at a RelativeLayout, to typed
 * fields: one LinearLayout and three TextViews. Both inflate overloads end in bind. bind checks
 * the four required views in a fixed order and either builds the binding or throws a
 * NullPointerException for the first one absent. Fields are final and set once in the private
 * constructor.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class AiphotoDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aiPhotoLinear;

  @NonNull
  public final TextView aiPhotoNoTishiBtn;

  @NonNull
  public final TextView aiPhotoSureBtn;

  @NonNull
  public final TextView aiPhotoTextview;

  private AiphotoDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aiPhotoLinear, @NonNull TextView aiPhotoNoTishiBtn,
      @NonNull TextView aiPhotoSureBtn, @NonNull TextView aiPhotoTextview) {
    this.rootView = rootView;
    this.aiPhotoLinear = aiPhotoLinear;
    this.aiPhotoNoTishiBtn = aiPhotoNoTishiBtn;
    this.aiPhotoSureBtn = aiPhotoSureBtn;
    this.aiPhotoTextview = aiPhotoTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiphotoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiphotoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; when attachToParent is true it is added to parent by hand,
    // which fails if parent is null.
    View root = inflater.inflate(R.layout.aiphoto_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiphotoDialogLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id names the one that was not found.
    int id;
    // For example, if ai_photo_sure_btn is absent, the first two lookups succeed, id is
    // R.id.ai_photo_sure_btn at the break, ai_photo_textview is never checked, and the message
    // ends with that view's resource name.
    missingId: {
      id = R.id.ai_photo_linear;
      LinearLayout aiPhotoLinear = ViewBindings.findChildViewById(rootView, id);
      if (aiPhotoLinear == null) {
        break missingId;
      }

      id = R.id.ai_photo_no_tishi_btn;
      TextView aiPhotoNoTishiBtn = ViewBindings.findChildViewById(rootView, id);
      if (aiPhotoNoTishiBtn == null) {
        break missingId;
      }

      id = R.id.ai_photo_sure_btn;
      TextView aiPhotoSureBtn = ViewBindings.findChildViewById(rootView, id);
      if (aiPhotoSureBtn == null) {
        break missingId;
      }

      id = R.id.ai_photo_textview;
      TextView aiPhotoTextview = ViewBindings.findChildViewById(rootView, id);
      if (aiPhotoTextview == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new AiphotoDialogLayoutBinding((RelativeLayout) rootView, aiPhotoLinear,
          aiPhotoNoTishiBtn, aiPhotoSureBtn, aiPhotoTextview);
    }
    // getResourceName turns the int id into a package:type/entry string, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
