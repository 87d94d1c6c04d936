/*
 * Wraps the inflated classgroup_menu_dialog_item layout, a RelativeLayout root holding a divider
 * View, a TextView and an ImageView located by ID. bind looks them up in a fixed order,
 * divider_line, menu_button, then menu_select_icon. It stops at the first one that is absent and
 * throws a NullPointerException naming it. menuButtonClickLayout is not a child lookup but the
 * root cast again, so it and getRoot return the same view.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupMenuDialogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView menuButton;

  @NonNull
  public final RelativeLayout menuButtonClickLayout;

  @NonNull
  public final ImageView menuSelectIcon;

  private ClassgroupMenuDialogItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerLine, @NonNull TextView menuButton,
      @NonNull RelativeLayout menuButtonClickLayout, @NonNull ImageView menuSelectIcon) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.menuButton = menuButton;
    this.menuButtonClickLayout = menuButtonClickLayout;
    this.menuSelectIcon = menuSelectIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupMenuDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupMenuDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to the parent only on request. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.classgroup_menu_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupMenuDialogItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception naming its ID.
    int id;
    // Each lookup sets id first, so a break leaves the failing ID for the message after the block.
    // For example, if divider_line is found but menu_button is not, the exception names
    // menu_button.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.menu_button;
      TextView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      // The root itself serves as the click layout. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      RelativeLayout menuButtonClickLayout = (RelativeLayout) rootView;

      id = R.id.menu_select_icon;
      ImageView menuSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuSelectIcon == null) {
        break missingId;
      }

      return new ClassgroupMenuDialogItemBinding((RelativeLayout) rootView, dividerLine, menuButton,
          menuButtonClickLayout, menuSelectIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
