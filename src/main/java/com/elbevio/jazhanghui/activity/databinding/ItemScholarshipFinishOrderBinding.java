/*
 * Binds the finished-order card layout, exposing its bottom row, two buttons, card view and
 * divider line as typed fields. inflate builds the view tree and hands the root to bind, which
 * looks up each child by ID in a fixed order and throws on the first one that is absent. The root
 * LinearLayout is exposed twice: as rootView through getRoot, and as itemScholarshipFinishOrderBg.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.tuifei.OrderScholarshipLayout;

public final class ItemScholarshipFinishOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  /**
   * Same object as rootView, because bind fills it with the cast root rather than with a child
   * lookup.
   */
  @NonNull
  public final LinearLayout itemScholarshipFinishOrderBg;

  @NonNull
  public final OrderScholarshipLayout scholarshipCard;

  @NonNull
  public final View scholarshipCardLine;

  private ItemScholarshipFinishOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull Button btn1, @NonNull Button btn2,
      @NonNull LinearLayout itemScholarshipFinishOrderBg,
      @NonNull OrderScholarshipLayout scholarshipCard, @NonNull View scholarshipCardLine) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.itemScholarshipFinishOrderBg = itemScholarshipFinishOrderBg;
    this.scholarshipCard = scholarshipCard;
    this.scholarshipCardLine = scholarshipCardLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScholarshipFinishOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScholarshipFinishOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only supplies layout parameters here. Attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_scholarship_finish_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScholarshipFinishOrderBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the ID of the first required view that is not found.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is overwritten before each one, so a layout missing
      // both btn_1 and scholarship_card reports btn_1.
      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.btn_1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      // The root needs no ID lookup, so id is left unchanged and this step cannot trigger the
      // missing-view exception. A root that is not a LinearLayout throws ClassCastException
      // instead.
      LinearLayout itemScholarshipFinishOrderBg = (LinearLayout) rootView;

      id = R.id.scholarship_card;
      OrderScholarshipLayout scholarshipCard = ViewBindings.findChildViewById(rootView, id);
      if (scholarshipCard == null) {
        break missingId;
      }

      id = R.id.scholarship_card_line;
      View scholarshipCardLine = ViewBindings.findChildViewById(rootView, id);
      if (scholarshipCardLine == null) {
        break missingId;
      }

      return new ItemScholarshipFinishOrderBinding((LinearLayout) rootView, bottomLl, btn1, btn2,
          itemScholarshipFinishOrderBg, scholarshipCard, scholarshipCardLine);
    }
    // getResourceName turns the stored integer ID into its full resource name, so the exception
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
