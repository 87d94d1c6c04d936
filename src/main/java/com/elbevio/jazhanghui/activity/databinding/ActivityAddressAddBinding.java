/*
 * Binds the activity_address_add layout: a LinearLayout root and seventeen child views, namely a
 * Switch, two RelativeLayouts, an ImageView, three EditTexts, eight TextViews and two plain Views.
 * Callers get an instance either from an inflate overload, which builds the tree from
 * R.layout.activity_address_add, or from bind on a tree they already hold; both paths end in the
 * same checked lookups. Every field is final and is assigned once by the private constructor, and
 * only after all seventeen lookups succeed, so a caller never sees a partly filled binding.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ActivityAddressAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch addressSwitch;

  @NonNull
  public final RelativeLayout defaultLayout;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final RelativeLayout rlShowAddressPicker;

  @NonNull
  public final TextView setDefaultAddress;

  @NonNull
  public final TextView tvChoseShengShiXian;

  @NonNull
  public final TextView tvContactInfomation;

  @NonNull
  public final TextView tvDelAddress;

  /**
   * Typed as EditText even though its name starts with tv; tvEditTel and tvReceiverName below are
   * EditTexts as well.
   */
  @NonNull
  public final EditText tvEditFullAddress;

  @NonNull
  public final EditText tvEditTel;

  @NonNull
  public final TextView tvFullAddress;

  @NonNull
  public final TextView tvLocationNow;

  @NonNull
  public final TextView tvPhoneAreaNum;

  @NonNull
  public final TextView tvReceiverAddress;

  @NonNull
  public final EditText tvReceiverName;

  /**
   * Declared as a plain View, so the lookups for this ID and for view_line_two accept a view of
   * any class.
   */
  @NonNull
  public final View viewLineOne;

  @NonNull
  public final View viewLineTwo;

  private ActivityAddressAddBinding(@NonNull LinearLayout rootView, @NonNull Switch addressSwitch,
      @NonNull RelativeLayout defaultLayout, @NonNull ImageView ivLocation,
      @NonNull RelativeLayout rlShowAddressPicker, @NonNull TextView setDefaultAddress,
      @NonNull TextView tvChoseShengShiXian, @NonNull TextView tvContactInfomation,
      @NonNull TextView tvDelAddress, @NonNull EditText tvEditFullAddress,
      @NonNull EditText tvEditTel, @NonNull TextView tvFullAddress, @NonNull TextView tvLocationNow,
      @NonNull TextView tvPhoneAreaNum, @NonNull TextView tvReceiverAddress,
      @NonNull EditText tvReceiverName, @NonNull View viewLineOne, @NonNull View viewLineTwo) {
    this.rootView = rootView;
    this.addressSwitch = addressSwitch;
    this.defaultLayout = defaultLayout;
    this.ivLocation = ivLocation;
    this.rlShowAddressPicker = rlShowAddressPicker;
    this.setDefaultAddress = setDefaultAddress;
    this.tvChoseShengShiXian = tvChoseShengShiXian;
    this.tvContactInfomation = tvContactInfomation;
    this.tvDelAddress = tvDelAddress;
    this.tvEditFullAddress = tvEditFullAddress;
    this.tvEditTel = tvEditTel;
    this.tvFullAddress = tvFullAddress;
    this.tvLocationNow = tvLocationNow;
    this.tvPhoneAreaNum = tvPhoneAreaNum;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvReceiverName = tvReceiverName;
    this.viewLineOne = viewLineOne;
    this.viewLineTwo = viewLineTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a parent and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens through addView below, so
    // attachToParent true with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_address_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both creation paths share bind, so an inflated tree and a tree supplied by the caller go
    // through identical checks.
    return bind(root);
  }

  @NonNull
  public static ActivityAddressAddBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each one writes its ID into id first. The first null
    // result breaks out with id still naming that view, and later IDs are not searched. If both
    // tv_edit_tel and view_line_two are missing, the error names tv_edit_tel because it comes
    // first.
    missingId: {
      id = R.id.address_switch;
      // findChildViewById searches below rootView and returns null when nothing there has the ID;
      // assigning the result to a typed local throws ClassCastException if the view under this ID
      // is of another class.
      Switch addressSwitch = ViewBindings.findChildViewById(rootView, id);
      if (addressSwitch == null) {
        break missingId;
      }

      id = R.id.default_layout;
      RelativeLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.rl_show_address_picker;
      RelativeLayout rlShowAddressPicker = ViewBindings.findChildViewById(rootView, id);
      if (rlShowAddressPicker == null) {
        break missingId;
      }

      id = R.id.set_default_address;
      TextView setDefaultAddress = ViewBindings.findChildViewById(rootView, id);
      if (setDefaultAddress == null) {
        break missingId;
      }

      id = R.id.tv_chose_sheng_shi_xian;
      TextView tvChoseShengShiXian = ViewBindings.findChildViewById(rootView, id);
      if (tvChoseShengShiXian == null) {
        break missingId;
      }

      id = R.id.tv_contact_infomation;
      TextView tvContactInfomation = ViewBindings.findChildViewById(rootView, id);
      if (tvContactInfomation == null) {
        break missingId;
      }

      id = R.id.tv_del_address;
      TextView tvDelAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDelAddress == null) {
        break missingId;
      }

      id = R.id.tv_edit_full_address;
      EditText tvEditFullAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEditFullAddress == null) {
        break missingId;
      }

      id = R.id.tv_edit_tel;
      EditText tvEditTel = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTel == null) {
        break missingId;
      }

      id = R.id.tv_full_address;
      TextView tvFullAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFullAddress == null) {
        break missingId;
      }

      id = R.id.tv_location_now;
      TextView tvLocationNow = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationNow == null) {
        break missingId;
      }

      id = R.id.tv_phone_area_num;
      TextView tvPhoneAreaNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneAreaNum == null) {
        break missingId;
      }

      id = R.id.tv_receiver_address;
      TextView tvReceiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverAddress == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      EditText tvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.view_line_one;
      View viewLineOne = ViewBindings.findChildViewById(rootView, id);
      if (viewLineOne == null) {
        break missingId;
      }

      id = R.id.view_line_two;
      View viewLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTwo == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found; the root cast throws ClassCastException
      // if the tree's root is not a LinearLayout.
      return new ActivityAddressAddBinding((LinearLayout) rootView, addressSwitch, defaultLayout,
          ivLocation, rlShowAddressPicker, setDefaultAddress, tvChoseShengShiXian,
          tvContactInfomation, tvDelAddress, tvEditFullAddress, tvEditTel, tvFullAddress,
          tvLocationNow, tvPhoneAreaNum, tvReceiverAddress, tvReceiverName, viewLineOne,
          viewLineTwo);
    }
    // getResourceName turns the stored integer ID into its full resource name, in the form
    // package:id/entry, so the message names the exact view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
