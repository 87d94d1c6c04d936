/*
 * Binds the views of the transf_class_detail_item_content_layout resource, whose root is a
 * ConstraintLayout, to typed final fields so callers reach them without repeated id lookups.
 * Callers get an instance either from inflate, which inflates the layout and then hands the root
 * to bind, or from bind directly on an already inflated root. bind looks up seven child views by
 * id in a fixed order and builds the instance only when every one is found. Otherwise it throws,
 * naming the first missing id. The fields are set once in the private constructor and never
 * reassigned.
 */
package com.garrora.xes.business.transf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.transf.R;
import com.garrora.xes.business.transf.widget.TransfClassCardView;

public final class TransfClassDetailItemContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout searchLayoutRoot;

  @NonNull
  public final TextView transfClassDetailItemTimeResult;

  @NonNull
  public final TextView transfClassDetailItemType;

  @NonNull
  public final TransfClassCardView transfClassesDetailItemCardView;

  @NonNull
  public final ImageView transfDetailIv;

  @NonNull
  public final Guideline transfGlLeft;

  @NonNull
  public final Guideline transfGlRight;

  @NonNull
  public final Guideline transfGlTop;

  /**
   * Private so that instances come only from bind, after every required child has been found.
   */
  private TransfClassDetailItemContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout searchLayoutRoot,
      @NonNull TextView transfClassDetailItemTimeResult, @NonNull TextView transfClassDetailItemType,
      @NonNull TransfClassCardView transfClassesDetailItemCardView, @NonNull ImageView transfDetailIv,
      @NonNull Guideline transfGlLeft, @NonNull Guideline transfGlRight,
      @NonNull Guideline transfGlTop) {
    this.rootView = rootView;
    this.searchLayoutRoot = searchLayoutRoot;
    this.transfClassDetailItemTimeResult = transfClassDetailItemTimeResult;
    this.transfClassDetailItemType = transfClassDetailItemType;
    this.transfClassesDetailItemCardView = transfClassesDetailItemCardView;
    this.transfDetailIv = transfDetailIv;
    this.transfGlLeft = transfGlLeft;
    this.transfGlRight = transfGlRight;
    this.transfGlTop = transfGlTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransfClassDetailItemContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransfClassDetailItemContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent is used only for layout parameters;
    // attaching, if asked, is done separately below.
    View root = inflater.inflate(R.layout.transf_class_detail_item_content_layout, parent, false);
    if (attachToParent) {
      // Dereferences parent, so a caller passing true must also pass a non-null parent or this
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransfClassDetailItemContentLayoutBinding bind(@NonNull View rootView) {
    // The root itself is the searchLayoutRoot view. If the root is not a ConstraintLayout, the
    // cast throws ClassCastException before any lookup.
    ConstraintLayout searchLayoutRoot = (ConstraintLayout) rootView;

    int id;
    // Each step stores its id in id before the lookup, so a break leaves id naming the view that
    // was not found. For example, if transf_detail_iv is missing, the block stops at the fourth
    // lookup and the thrown message carries that resource's name.
    missingId: {
      id = R.id.transf_class_detail_item_time_result;
      TextView transfClassDetailItemTimeResult = ViewBindings.findChildViewById(rootView, id);
      if (transfClassDetailItemTimeResult == null) {
        break missingId;
      }

      id = R.id.transf_class_detail_item_type;
      TextView transfClassDetailItemType = ViewBindings.findChildViewById(rootView, id);
      if (transfClassDetailItemType == null) {
        break missingId;
      }

      id = R.id.transf_classes_detail_item_card_view;
      TransfClassCardView transfClassesDetailItemCardView = ViewBindings.findChildViewById(rootView, id);
      if (transfClassesDetailItemCardView == null) {
        break missingId;
      }

      id = R.id.transf_detail_iv;
      ImageView transfDetailIv = ViewBindings.findChildViewById(rootView, id);
      if (transfDetailIv == null) {
        break missingId;
      }

      id = R.id.transf_gl_left;
      Guideline transfGlLeft = ViewBindings.findChildViewById(rootView, id);
      if (transfGlLeft == null) {
        break missingId;
      }

      id = R.id.transf_gl_right;
      Guideline transfGlRight = ViewBindings.findChildViewById(rootView, id);
      if (transfGlRight == null) {
        break missingId;
      }

      id = R.id.transf_gl_top;
      Guideline transfGlTop = ViewBindings.findChildViewById(rootView, id);
      if (transfGlTop == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new TransfClassDetailItemContentLayoutBinding((ConstraintLayout) rootView,
          searchLayoutRoot, transfClassDetailItemTimeResult, transfClassDetailItemType,
          transfClassesDetailItemCardView, transfDetailIv, transfGlLeft, transfGlRight,
          transfGlTop);
    }
    // Turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
