/*
 * Binds a LinearLayout-rooted item layout to typed fields for four views, one of which is the root
 * itself. inflate builds the tree and hands its root to bind. bind looks up three descendants in
 * order, takes the fourth by casting the root, and throws on the first id it cannot find.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * Instances come only from bind, so all four public fields are non-null after construction.
 */
public final class XesItemUsualItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout xesAbcLayout;

  /**
   * Holds the same object as rootView; getRoot and this field are interchangeable.
   */
  @NonNull
  public final LinearLayout xesAreaLayout;

  @NonNull
  public final ImageView xesUcChecked;

  @NonNull
  public final TextView xesUsualText;

  private XesItemUsualItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout xesAbcLayout, @NonNull LinearLayout xesAreaLayout,
      @NonNull ImageView xesUcChecked, @NonNull TextView xesUsualText) {
    this.rootView = rootView;
    this.xesAbcLayout = xesAbcLayout;
    this.xesAreaLayout = xesAreaLayout;
    this.xesUcChecked = xesUcChecked;
    this.xesUsualText = xesUsualText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesItemUsualItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesItemUsualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the new root, and then attaches it by hand
    // if asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.xes_item_usual_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesItemUsualItemBinding bind(@NonNull View rootView) {
    // On the first missing view the labeled block is left and its id is reported.
    int id;
    missingId: {
      // id is set before each lookup so that the break below reports the view that was just found
      // missing.
      id = R.id.xes_abc_layout;
      LinearLayout xesAbcLayout = ViewBindings.findChildViewById(rootView, id);
      if (xesAbcLayout == null) {
        break missingId;
      }

      // The root is taken by cast, not by id lookup. If rootView is not a LinearLayout, this
      // throws a ClassCastException after xes_abc_layout has been found.
      LinearLayout xesAreaLayout = (LinearLayout) rootView;

      id = R.id.xes_uc_checked;
      ImageView xesUcChecked = ViewBindings.findChildViewById(rootView, id);
      if (xesUcChecked == null) {
        break missingId;
      }

      id = R.id.xes_usual_text;
      TextView xesUsualText = ViewBindings.findChildViewById(rootView, id);
      if (xesUsualText == null) {
        break missingId;
      }

      // The root object is passed twice, once as the private root and once as xesAreaLayout.
      return new XesItemUsualItemBinding((LinearLayout) rootView, xesAbcLayout, xesAreaLayout,
          xesUcChecked, xesUsualText);
    }
    // Reports only the first missing id in lookup order. For example, a missing xes_uc_checked
    // means xes_usual_text is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
