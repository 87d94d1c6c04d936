/*
 * Binds the item_purchase layout to typed fields: four TextViews, an ImageView, a
 * PtCourseTitlTextView and the RelativeLayout root. The root is exposed both through getRoot() and
 * as rootLayout. inflate creates the tree and passes it to bind, which resolves six children by ID
 * in order and builds the binding only when all are found. The first child not found makes bind
 * throw a NullPointerException that names its resource ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.PtCourseTitlTextView;

public final class ItemPurchaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView haveRegister;

  @NonNull
  public final ImageView imBgIcon;

  @NonNull
  public final TextView liJianText;

  /**
   * Declared as PtCourseTitlTextView, so the view with ID name_text must be of that class or bind
   * throws ClassCastException.
   */
  @NonNull
  public final PtCourseTitlTextView nameText;

  @NonNull
  public final TextView priceText;

  /**
   * Same object as rootView; it comes from the root itself, not from an ID lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView timeText;

  private ItemPurchaseBinding(@NonNull RelativeLayout rootView, @NonNull TextView haveRegister,
      @NonNull ImageView imBgIcon, @NonNull TextView liJianText,
      @NonNull PtCourseTitlTextView nameText, @NonNull TextView priceText,
      @NonNull RelativeLayout rootLayout, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.haveRegister = haveRegister;
    this.imBgIcon = imBgIcon;
    this.liJianText = liJianText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.rootLayout = rootLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null. The view is added after inflation so
    // that root stays the item's own view.
    View root = inflater.inflate(R.layout.item_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If price_text is absent after the first four are found, the
    // message names price_text and time_text is never checked.
    missingId: {
      id = R.id.have_register;
      TextView haveRegister = ViewBindings.findChildViewById(rootView, id);
      if (haveRegister == null) {
        break missingId;
      }

      id = R.id.im_bg_icon;
      ImageView imBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imBgIcon == null) {
        break missingId;
      }

      id = R.id.li_jian_text;
      TextView liJianText = ViewBindings.findChildViewById(rootView, id);
      if (liJianText == null) {
        break missingId;
      }

      id = R.id.name_text;
      PtCourseTitlTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Unlike the other fields, this one is not searched for. findChildViewById looks only below
      // the root, so the root is cast directly.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ItemPurchaseBinding((RelativeLayout) rootView, haveRegister, imBgIcon, liJianText,
          nameText, priceText, rootLayout, timeText);
    }
    // Reached only after a break; getResourceName gives the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
