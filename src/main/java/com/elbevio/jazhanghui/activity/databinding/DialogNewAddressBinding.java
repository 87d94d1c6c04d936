/*
 * Wraps the dialog_new_address layout in a binding with a back image, a title row, a divider view
 * and three RecyclerViews. Both inflate overloads create the view tree and pass its root to bind.
 * bind checks six child ids in a fixed order and returns a binding only if all are present;
 * otherwise it throws with the resource name of the first absent id. The root RelativeLayout is
 * stored twice, as rootView and as contentView.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class DialogNewAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View addresViewLine;

  @NonNull
  public final ImageView addressBack;

  @NonNull
  public final LinearLayout addressTitle;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final RecyclerView firstAddress;

  @NonNull
  public final RecyclerView secondAddress;

  @NonNull
  public final RecyclerView thirdAddress;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private DialogNewAddressBinding(@NonNull RelativeLayout rootView, @NonNull View addresViewLine,
      @NonNull ImageView addressBack, @NonNull LinearLayout addressTitle,
      @NonNull RelativeLayout contentView, @NonNull RecyclerView firstAddress,
      @NonNull RecyclerView secondAddress, @NonNull RecyclerView thirdAddress) {
    this.rootView = rootView;
    this.addresViewLine = addresViewLine;
    this.addressBack = addressBack;
    this.addressTitle = addressTitle;
    this.contentView = contentView;
    this.firstAddress = firstAddress;
    this.secondAddress = secondAddress;
    this.thirdAddress = thirdAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent; the parent is
    // still used to build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_new_address, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise a
      // NullPointerException is thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each check, so after a break it holds the id that failed; e.g. with
    // first_address and second_address present but third_address absent, id ends as
    // R.id.third_address.
    missingId: {
      id = R.id.addres_view_line;
      View addresViewLine = ViewBindings.findChildViewById(rootView, id);
      if (addresViewLine == null) {
        break missingId;
      }

      id = R.id.address_back;
      ImageView addressBack = ViewBindings.findChildViewById(rootView, id);
      if (addressBack == null) {
        break missingId;
      }

      id = R.id.address_title;
      LinearLayout addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      // contentView is the root, taken by cast because the child lookup does not match the root
      // view itself.
      RelativeLayout contentView = (RelativeLayout) rootView;

      id = R.id.first_address;
      RecyclerView firstAddress = ViewBindings.findChildViewById(rootView, id);
      if (firstAddress == null) {
        break missingId;
      }

      id = R.id.second_address;
      RecyclerView secondAddress = ViewBindings.findChildViewById(rootView, id);
      if (secondAddress == null) {
        break missingId;
      }

      id = R.id.third_address;
      RecyclerView thirdAddress = ViewBindings.findChildViewById(rootView, id);
      if (thirdAddress == null) {
        break missingId;
      }

      // The same rootView is cast again for the rootView field, so getRoot and contentView return
      // one object.
      return new DialogNewAddressBinding((RelativeLayout) rootView, addresViewLine, addressBack,
          addressTitle, contentView, firstAddress, secondAddress, thirdAddress);
    }
    // The numeric id is turned into its resource name for the exception text; this happens only
    // after a lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
