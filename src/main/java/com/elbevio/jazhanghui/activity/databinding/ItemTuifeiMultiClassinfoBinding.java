/*
 * Binds the item_tuifei_multi_classinfo layout, a LinearLayout holding a ClassInfoStages view, an
 * included item_tuifei_new section and two text views. bind finds each child by id. For the
 * included section it finds the section's root and hands it to ItemTuifeiNewBinding.bind, so the
 * section's own children are checked there. The outer binding is built only after every lookup,
 * the nested one included, has succeeded.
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
import com.elbevio.jazhanghui.activity.mvp.order.widget.ClassInfoStages;

public final class ItemTuifeiMultiClassinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassInfoStages classInfoStages;

  /**
   * A full nested binding rather than a view; its getRoot() is the included section's root
   * LinearLayout.
   */
  @NonNull
  public final ItemTuifeiNewBinding itemTuifeiNew;

  @NonNull
  public final TextView omoSymbolBottom;

  @NonNull
  public final TextView omoSymbolTop;

  private ItemTuifeiMultiClassinfoBinding(@NonNull LinearLayout rootView,
      @NonNull ClassInfoStages classInfoStages, @NonNull ItemTuifeiNewBinding itemTuifeiNew,
      @NonNull TextView omoSymbolBottom, @NonNull TextView omoSymbolTop) {
    this.rootView = rootView;
    this.classInfoStages = classInfoStages;
    this.itemTuifeiNew = itemTuifeiNew;
    this.omoSymbolBottom = omoSymbolBottom;
    this.omoSymbolTop = omoSymbolTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTuifeiMultiClassinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuifeiMultiClassinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the inflated root, never the parent, because attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_tuifei_multi_classinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuifeiMultiClassinfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.classInfoStages;
      ClassInfoStages classInfoStages = ViewBindings.findChildViewById(rootView, id);
      if (classInfoStages == null) {
        break missingId;
      }

      id = R.id.item_tuifei_new;
      // Found as a plain View because only its presence matters here; its children are resolved by
      // the nested bind below.
      View itemTuifeiNew = ViewBindings.findChildViewById(rootView, id);
      if (itemTuifeiNew == null) {
        break missingId;
      }
      // A child missing inside the included section throws from the nested bind with that child's
      // id. It does not reach the label below, so the outer message never reports it.
      ItemTuifeiNewBinding binditemTuifeiNew = ItemTuifeiNewBinding.bind(itemTuifeiNew);

      id = R.id.omo_symbol_bottom;
      TextView omoSymbolBottom = ViewBindings.findChildViewById(rootView, id);
      if (omoSymbolBottom == null) {
        break missingId;
      }

      id = R.id.omo_symbol_top;
      TextView omoSymbolTop = ViewBindings.findChildViewById(rootView, id);
      if (omoSymbolTop == null) {
        break missingId;
      }

      return new ItemTuifeiMultiClassinfoBinding((LinearLayout) rootView, classInfoStages,
          binditemTuifeiNew, omoSymbolBottom, omoSymbolTop);
    }
    // Covers the outer ids only, e.g. omo_symbol_top when the three earlier lookups and the nested
    // bind all succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
