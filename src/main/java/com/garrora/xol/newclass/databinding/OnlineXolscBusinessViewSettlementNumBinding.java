/*
 * Binds a settlement number layout whose LinearLayout root is exposed twice: as getRoot and as ll.
 * It also exposes a rising-number text and a title text. The inflate overloads inflate the layout
 * and pass the root to bind, and bind also accepts a view inflated by other code. bind casts the
 * root, then looks up the two texts in order and throws a NullPointerException naming the first
 * absent ID.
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

public final class OnlineXolscBusinessViewSettlementNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind uses the root itself rather than a child
   * lookup.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RiseNumberTextView txtNum;

  @NonNull
  public final TextView txtTitle;

  private OnlineXolscBusinessViewSettlementNumBinding(@NonNull LinearLayout rootView,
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
  public static OnlineXolscBusinessViewSettlementNumBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewSettlementNumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, addView attaches the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_settlement_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewSettlementNumBinding bind(@NonNull View rootView) {
    // Track the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // No lookup and no id assignment here. A root that is not a LinearLayout throws
      // ClassCastException before either text is checked.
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

      return new OnlineXolscBusinessViewSettlementNumBinding((LinearLayout) rootView, ll, txtNum,
          txtTitle);
    }
    // Reached only through a break, so id names the text that was absent, for example
    // R.id.txt_title when txt_num was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
