/*
 * Binds the online_xolsc_dialog_base5 layout, whose root is a LinearLayout holding cancel and
 * update buttons, a container, an icon, and content and title texts. inflate builds the tree and
 * passes it to bind; bind can also wrap a tree that is already inflated. bind looks up six ids in
 * order and throws on the first one it cannot find. The seventh field, llUpdateLayout, is not
 * looked up but set to the root itself, so it and getRoot return the same view.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;

/**
 * Unlike the RelativeLayout dialog bindings, this one types its root as a LinearLayout.
 */
public final class OnlineXolscDialogBase5Binding implements ViewBinding {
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

  /**
   * Refers to the same object as rootView, as bind assigns it from the root.
   */
  @NonNull
  public final LinearLayout llUpdateLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private OnlineXolscDialogBase5Binding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnUpdate,
      @NonNull LinearLayout dialog5Protect1, @NonNull AppCompatImageView imgIcon,
      @NonNull LinearLayout llUpdateLayout, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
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
  public static OnlineXolscDialogBase5Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscDialogBase5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params, because attachToRoot is false.
    View root = inflater.inflate(R.layout.online_xolsc_dialog_base5, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscDialogBase5Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each found view falls through to the next lookup, and a miss breaks out with id naming that
    // view. For example, if img_icon is absent, the two buttons and the container were found, and
    // the message names img_icon.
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

      // The root is reused here rather than looked up by id, so this field can never be reported
      // missing. The cast throws ClassCastException if the root is not a LinearLayout.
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

      // Reached only after all six lookups succeed. The root is cast again for the rootView field,
      // so llUpdateLayout and rootView are the same view.
      return new OnlineXolscDialogBase5Binding((LinearLayout) rootView, btnCancel, btnUpdate,
          dialog5Protect1, imgIcon, llUpdateLayout, tvContent, tvTitle);
    }
    // Converts the id held at the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
