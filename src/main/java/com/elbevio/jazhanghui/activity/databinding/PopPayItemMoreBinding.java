/*
 * Binds pop_pay_item_more, a LinearLayout root whose line view and two TextViews are looked up as
 * children. bind searches for the three child IDs in order and stops at the first absent one,
 * throwing a NullPointerException with that resource name; if all three are present it builds the
 * binding. The popPayItemMoreRoot field is not searched for: it is the root view itself, so it and
 * getRoot return the same object.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class PopPayItemMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View popPayItemLine;

  @NonNull
  public final LinearLayout popPayItemMoreRoot;

  @NonNull
  public final TextView popPayItemMoreTv;

  @NonNull
  public final TextView popPayItemMoreTvLookContract;

  private PopPayItemMoreBinding(@NonNull LinearLayout rootView, @NonNull View popPayItemLine,
      @NonNull LinearLayout popPayItemMoreRoot, @NonNull TextView popPayItemMoreTv,
      @NonNull TextView popPayItemMoreTvLookContract) {
    this.rootView = rootView;
    this.popPayItemLine = popPayItemLine;
    this.popPayItemMoreRoot = popPayItemMoreRoot;
    this.popPayItemMoreTv = popPayItemMoreTv;
    this.popPayItemMoreTvLookContract = popPayItemMoreTvLookContract;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPayItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPayItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs the layout parameters here. The root is added to parent afterwards if
    // requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.pop_pay_item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPayItemMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.pop_pay_item_line;
      View popPayItemLine = ViewBindings.findChildViewById(rootView, id);
      if (popPayItemLine == null) {
        break missingId;
      }

      // There is no lookup for this field; the root is reused and cast. A root other than a
      // LinearLayout therefore throws ClassCastException at this point, after pop_pay_item_line
      // has already been found.
      LinearLayout popPayItemMoreRoot = (LinearLayout) rootView;

      id = R.id.pop_pay_item_more_tv;
      TextView popPayItemMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (popPayItemMoreTv == null) {
        break missingId;
      }

      id = R.id.pop_pay_item_more_tv_look_contract;
      TextView popPayItemMoreTvLookContract = ViewBindings.findChildViewById(rootView, id);
      if (popPayItemMoreTvLookContract == null) {
        break missingId;
      }

      return new PopPayItemMoreBinding((LinearLayout) rootView, popPayItemLine, popPayItemMoreRoot,
          popPayItemMoreTv, popPayItemMoreTvLookContract);
    }
    // id is the last ID assigned before the break. For example, when the pop_pay_item_more_tv
    // TextView is missing it holds R.id.pop_pay_item_more_tv, and getResourceName turns it into
    // the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
