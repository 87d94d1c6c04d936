/*
 * Binds the zhuanban item, a LinearLayout root holding an image, a RelativeLayout, an inner
 * LinearLayout named layoutall and a PYClassInfoViewSelectList, to typed fields. inflate creates
 * the item_zhuanban layout and hands its root to bind, which resolves the four children by id and
 * throws on the first missing one. The custom PYClassInfoViewSelectList is reached only through
 * the pyClassInfo field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.PYClassInfoViewSelectList;

public final class ItemZhuanbanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgZhuaban;

  @NonNull
  public final RelativeLayout layoutZhuanban;

  @NonNull
  public final LinearLayout layoutall;

  /**
   * The lookup result is assigned to this custom type, so the view under py_class_info must be a
   * PYClassInfoViewSelectList or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final PYClassInfoViewSelectList pyClassInfo;

  private ItemZhuanbanBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgZhuaban,
      @NonNull RelativeLayout layoutZhuanban, @NonNull LinearLayout layoutall,
      @NonNull PYClassInfoViewSelectList pyClassInfo) {
    this.rootView = rootView;
    this.imgZhuaban = imgZhuaban;
    this.layoutZhuanban = layoutZhuanban;
    this.layoutall = layoutall;
    this.pyClassInfo = pyClassInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZhuanbanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhuanbanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the manual addView below attaches the view, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_zhuanban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZhuanbanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go image, zhuanban layout, layoutall, class info view; for example, a layout without
    // layout_zhuanban gets past the image and exits with id on layout_zhuanban, and the last two
    // are not searched.
    missingId: {
      id = R.id.img_zhuaban;
      ImageView imgZhuaban = ViewBindings.findChildViewById(rootView, id);
      if (imgZhuaban == null) {
        break missingId;
      }

      id = R.id.layout_zhuanban;
      RelativeLayout layoutZhuanban = ViewBindings.findChildViewById(rootView, id);
      if (layoutZhuanban == null) {
        break missingId;
      }

      id = R.id.layoutall;
      LinearLayout layoutall = ViewBindings.findChildViewById(rootView, id);
      if (layoutall == null) {
        break missingId;
      }

      id = R.id.py_class_info;
      PYClassInfoViewSelectList pyClassInfo = ViewBindings.findChildViewById(rootView, id);
      if (pyClassInfo == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; layoutall is a different view found below the
      // root, not the root itself.
      return new ItemZhuanbanBinding((LinearLayout) rootView, imgZhuaban, layoutZhuanban, layoutall,
          pyClassInfo);
    }
    // The message ends in id/ and the missing entry name, taken from the id that was set before
    // the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
