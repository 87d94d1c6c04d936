/*
 * Binds adapter_order_welfare_material, a ConstraintLayout root holding a nested ConstraintLayout,
 * a ConstraintLayout Group and five AppCompatTextViews. Both inflate methods inflate the resource
 * and finish in bind. bind resolves the seven children by id in field order and builds the
 * instance only when every lookup succeeds. A failed lookup ends in NullPointerException with the
 * resource name of the first id not found, and a successful one yields final fields that keep
 * pointing into the same tree.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class AdapterOrderWelfareMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWelfareMaterial;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility or elevation applies to
   * every view whose id it lists in the layout, so those views should be driven through this field
   * rather than one by one.
   */
  @NonNull
  public final Group groupPrice;

  @NonNull
  public final AppCompatTextView tvCourseName;

  /**
   * Like the other text fields here it is typed as AppCompatTextView, so the view with this id
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvMaterialPrice;

  @NonNull
  public final AppCompatTextView tvMaterialPriceHint;

  @NonNull
  public final AppCompatTextView tvMaterialPriceSymbol;

  @NonNull
  public final AppCompatTextView tvMaterialTitle;

  private AdapterOrderWelfareMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWelfareMaterial, @NonNull Group groupPrice,
      @NonNull AppCompatTextView tvCourseName, @NonNull AppCompatTextView tvMaterialPrice,
      @NonNull AppCompatTextView tvMaterialPriceHint,
      @NonNull AppCompatTextView tvMaterialPriceSymbol,
      @NonNull AppCompatTextView tvMaterialTitle) {
    this.rootView = rootView;
    this.clWelfareMaterial = clWelfareMaterial;
    this.groupPrice = groupPrice;
    this.tvCourseName = tvCourseName;
    this.tvMaterialPrice = tvMaterialPrice;
    this.tvMaterialPriceHint = tvMaterialPriceHint;
    this.tvMaterialPriceSymbol = tvMaterialPriceSymbol;
    this.tvMaterialTitle = tvMaterialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderWelfareMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderWelfareMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested; addView does the attaching
    // afterwards, and it throws if attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.adapter_order_welfare_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderWelfareMaterialBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The search covers the root's child subtrees only. Example: if group_price is found but
      // tv_course_name is not, id ends as R.id.tv_course_name, and the four price and title views
      // after it are never looked up.
      id = R.id.cl_welfare_material;
      ConstraintLayout clWelfareMaterial = ViewBindings.findChildViewById(rootView, id);
      if (clWelfareMaterial == null) {
        break missingId;
      }

      id = R.id.group_price;
      Group groupPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupPrice == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      AppCompatTextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_material_price;
      AppCompatTextView tvMaterialPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialPrice == null) {
        break missingId;
      }

      id = R.id.tv_material_price_hint;
      AppCompatTextView tvMaterialPriceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialPriceHint == null) {
        break missingId;
      }

      id = R.id.tv_material_price_symbol;
      AppCompatTextView tvMaterialPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_material_title;
      AppCompatTextView tvMaterialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTitle == null) {
        break missingId;
      }

      // The cast runs only after all seven children are found, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException.
      return new AdapterOrderWelfareMaterialBinding((ConstraintLayout) rootView, clWelfareMaterial,
          groupPrice, tvCourseName, tvMaterialPrice, tvMaterialPriceHint, tvMaterialPriceSymbol,
          tvMaterialTitle);
    }
    // id still holds the last value assigned before the break, so the message names exactly the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
