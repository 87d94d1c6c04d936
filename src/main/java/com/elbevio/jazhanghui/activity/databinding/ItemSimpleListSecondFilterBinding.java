/*
 * Binds the item_simple_list_second_filter layout: a root LinearLayout holding two TextViews.
 * inflate creates the tree and calls bind. bind casts the root and then requires both text views,
 * and if either is missing it throws a NullPointerException that names its resource.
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

public final class ItemSimpleListSecondFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterTeacherLinearItem;

  @NonNull
  public final TextView itemTeachername;

  @NonNull
  public final TextView tvPinyin;

  private ItemSimpleListSecondFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterTeacherLinearItem, @NonNull TextView itemTeachername,
      @NonNull TextView tvPinyin) {
    this.rootView = rootView;
    this.filterTeacherLinearItem = filterTeacherLinearItem;
    this.itemTeachername = itemTeachername;
    this.tvPinyin = tvPinyin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleListSecondFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleListSecondFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attachment follows by hand,
    // so attachToParent set to true with a null parent throws.
    View rootView = inflater.inflate(R.layout.item_simple_list_second_filter, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ItemSimpleListSecondFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once. This field and getRoot() are the same object.
      LinearLayout filterTeacherLinearItem = (LinearLayout) rootView;

      id = R.id.item_teachername;
      TextView itemTeachername = ViewBindings.findChildViewById(rootView, id);
      if (itemTeachername == null) {
        break missingId;
      }

      id = R.id.tv_pinyin;
      TextView tvPinyin = ViewBindings.findChildViewById(rootView, id);
      if (tvPinyin == null) {
        break missingId;
      }

      return new ItemSimpleListSecondFilterBinding((LinearLayout) rootView,
          filterTeacherLinearItem, itemTeachername, tvPinyin);
    }
    // This line is reached only by a break, after id has been set to the ID of the missing text
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
