/*
 * Binds a phone variant of the settlement number layout, with a LinearLayout root, a rising-number
 * text and a title text. The inflate overloads inflate the layout and delegate to bind, and bind
 * can wrap an existing view directly. bind casts the root into ll, then resolves txt_num and
 * txt_title in that order. It throws a NullPointerException naming the first one that is absent,
 * so a returned binding has no null field.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.online.ui.numbertextview.RiseNumberTextView;

public final class OnlineXolscBusinessViewSettlementNumPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind takes the root itself instead of looking up a
   * child.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RiseNumberTextView txtNum;

  @NonNull
  public final TextView txtTitle;

  private OnlineXolscBusinessViewSettlementNumPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ll, @NonNull RiseNumberTextView txtNum, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ll = ll;
    this.txtNum = txtNum;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessViewSettlementNumPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewSettlementNumPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent is used only for layout params. The explicit addView
    // attaches the root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_settlement_num_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewSettlementNumPhoneBinding bind(@NonNull View rootView) {
    // Track the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root itself becomes ll with no lookup. A root that is not a LinearLayout throws
      // ClassCastException before any missing-ID check.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.txt_num;
      RiseNumberTextView txtNum = rootView.findViewById(id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new OnlineXolscBusinessViewSettlementNumPhoneBinding((LinearLayout) rootView, ll,
          txtNum, txtTitle);
    }
    // id still holds the lookup that broke out of the block. If both texts are absent, only
    // txt_num is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
