/*
 * Binds the lele_dialog_base5 layout, whose root is a LinearLayout, to typed fields for btnCancel,
 * btnUpdate, dialog5Protect1, the AppCompatImageView imgIcon, tvContent, tvTitle and
 * llUpdateLayout. inflate builds the view tree and passes its root to bind, which resolves each id
 * in a fixed order and throws on the first that is absent. llUpdateLayout is not looked up at all:
 * it is the root itself, so getRoot() and llUpdateLayout return the same object.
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

public final class LeleDialogBase5Binding implements ViewBinding {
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

  private LeleDialogBase5Binding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnUpdate, @NonNull LinearLayout dialog5Protect1,
      @NonNull AppCompatImageView imgIcon, @NonNull LinearLayout llUpdateLayout,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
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
  public static LeleDialogBase5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleDialogBase5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params here. Attaching is a separate step, so
    // attachToParent alone decides it.
    View root = inflater.inflate(R.layout.lele_dialog_base5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleDialogBase5Binding bind(@NonNull View rootView) {
    int id;
    // A break from inside leaves id pointing at the view that was not found, which the lines after
    // the block turn into the error message.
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

      // This takes the root by cast rather than by lookup, so there is no null check; a root of
      // another type throws ClassCastException at this point.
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

      return new LeleDialogBase5Binding((LinearLayout) rootView, btnCancel, btnUpdate,
          dialog5Protect1, imgIcon, llUpdateLayout, tvContent, tvTitle);
    }
    // Reached only by a break. The resulting NullPointerException carries the resource name, e.g.
    // one ending in id/tv_title if only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
