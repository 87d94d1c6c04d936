/*
 * Binds the lele_dialog_base5_phone layout with the same required ids and view types as
 * lele_dialog_base5, so code can treat both bindings alike field by field. The root must be a
 * LinearLayout; it is stored both as rootView and as llUpdateLayout. Either inflate overload
 * builds the tree and hands it to bind. bind returns only after all six lookups succeed and
 * otherwise throws, naming the first missing id.
 */
package com.tormetra.lele.basic_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.R;

public final class LeleDialogBase5PhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final LinearLayout dialog5Protect1;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final LinearLayout llUpdateLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LeleDialogBase5PhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnUpdate,
      @NonNull LinearLayout dialog5Protect1, @NonNull AppCompatImageView imgIcon,
      @NonNull LinearLayout llUpdateLayout, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.dialog5Protect1 = dialog5Protect1;
    this.imgIcon = imgIcon;
    this.llUpdateLayout = llUpdateLayout;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleDialogBase5PhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleDialogBase5PhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent fails at addView, so callers passing true
    // must supply a parent.
    View root = inflater.inflate(R.layout.lele_dialog_base5_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleDialogBase5PhoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btn_cancel, btn_update, dialog5_protect_1, img_icon, tv_content, tv_title.
    // When two are missing, id stops at the earlier one, so fixing that one may reveal the next.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_update;
      TextView btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.dialog5_protect_1;
      LinearLayout dialog5Protect1 = rootView.findViewById(id);
      if (dialog5Protect1 == null) {
        break missingId;
      }

      id = R.id.img_icon;
      AppCompatImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      // Taken from the root without findViewById, because the update container is the root itself;
      // it adds no failure case to the block.
      LinearLayout llUpdateLayout = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what lets each field carry
      // @NonNull.
      return new LeleDialogBase5PhoneBinding((LinearLayout) rootView, btnCancel, btnUpdate,
          dialog5Protect1, imgIcon, llUpdateLayout, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
