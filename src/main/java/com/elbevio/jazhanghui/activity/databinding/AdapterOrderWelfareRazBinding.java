/*
 * Binds the views of the adapter_order_welfare_raz layout, whose root is a ConstraintLayout, to
 * typed fields. Either inflate overload builds the view tree and passes it to bind. bind looks up
 * four required child views by id and throws a NullPointerException naming the first id it cannot
 * find. Instances come only from these static factories, so every field of an existing binding
 * holds a non-null view.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class AdapterOrderWelfareRazBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWelfareGift;

  @NonNull
  public final ImageView imgRazIcon;

  @NonNull
  public final AppCompatTextView tvRazTitle;

  @NonNull
  public final AppCompatImageView welfareTitleBackground;

  /**
   * Private, so an instance exists only after bind has resolved every required view.
   */
  private AdapterOrderWelfareRazBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWelfareGift, @NonNull ImageView imgRazIcon,
      @NonNull AppCompatTextView tvRazTitle, @NonNull AppCompatImageView welfareTitleBackground) {
    this.rootView = rootView;
    this.clWelfareGift = clWelfareGift;
    this.imgRazIcon = imgRazIcon;
    this.tvRazTitle = tvRazTitle;
    this.welfareTitleBackground = welfareTitleBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderWelfareRazBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderWelfareRazBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so parent can still
    // supply layout params; the root is added by hand next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_order_welfare_raz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderWelfareRazBinding bind(@NonNull View rootView) {
    // On a missing view, id names the one that was not found.
    int id;
    missingId: {
      id = R.id.cl_welfare_gift;
      // Lookups run in field order, so if this view and a later one are both missing, the error
      // names this one.
      ConstraintLayout clWelfareGift = ViewBindings.findChildViewById(rootView, id);
      if (clWelfareGift == null) {
        break missingId;
      }

      id = R.id.img_raz_icon;
      ImageView imgRazIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRazIcon == null) {
        break missingId;
      }

      id = R.id.tv_raz_title;
      AppCompatTextView tvRazTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRazTitle == null) {
        break missingId;
      }

      id = R.id.welfare_title_background;
      AppCompatImageView welfareTitleBackground = ViewBindings.findChildViewById(rootView, id);
      if (welfareTitleBackground == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new AdapterOrderWelfareRazBinding((ConstraintLayout) rootView, clWelfareGift,
          imgRazIcon, tvRazTitle, welfareTitleBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
