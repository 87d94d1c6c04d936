/*
 * Binds the views of layout course_view_detail_bottom_buttons to typed final fields so callers
 * need no id lookups or casts. inflate attaches the layout's views to a parent and then calls bind
 * on that parent. bind can also be called directly on any view that already holds these children.
 * bind looks up each id in turn and either returns a fully populated binding or throws naming the
 * first id it could not find. Fields are set once in the private constructor, and getRoot hands
 * back the view that was passed to bind.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.badgeview.QBadgeView;
import com.garrora.xes.business.course.R;

import java.util.Objects;

/**
 * Holds references to nineteen child views plus the root; since the only constructor is private
 * and called from bind after every lookup succeeded, no instance has a null field.
 */
public final class CourseViewDetailBottomButtonsBinding implements ViewBinding {
  @NonNull
  public final TextView btnChange;

  @NonNull
  public final AppCompatTextView btnOpe;

  @NonNull
  public final QBadgeView bvCartNum;

  /**
   * Being a ConstraintLayout Group, setting its visibility also applies that visibility to the
   * views it references, so callers can toggle several views at once through it.
   */
  @NonNull
  public final Group groupChange;

  @NonNull
  public final Group groupRemind;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final AppCompatImageView ivCustomerService;

  @NonNull
  public final AppCompatImageView ivRemindIcon;

  @NonNull
  public final LinearLayout layoutCart;

  @NonNull
  public final LinearLayout layoutCustomerService;

  @NonNull
  public final AppCompatTextView tvCart;

  @NonNull
  public final AppCompatTextView tvCustomerService;

  @NonNull
  public final AppCompatTextView tvRemind;

  /**
   * These Space references draw nothing; they are bound like every other id, so removing one from
   * the layout makes bind fail.
   */
  @NonNull
  public final Space vBottomMargin;

  @NonNull
  public final View vChangeBg;

  @NonNull
  public final TextView vChangeIcon;

  @NonNull
  public final View vSplit;

  @NonNull
  public final Space vStartMargin;

  @NonNull
  public final Space vTopMargin;

  /**
   * Stores the views exactly as bind found them, with no checks of its own; argument order must
   * match the field list in bind's call.
   */
  private CourseViewDetailBottomButtonsBinding(@NonNull View rootView,
      @NonNull TextView btnChange, @NonNull AppCompatTextView btnOpe,
      @NonNull QBadgeView bvCartNum, @NonNull Group groupChange, @NonNull Group groupRemind,
      @NonNull AppCompatImageView ivCart, @NonNull AppCompatImageView ivCustomerService,
      @NonNull AppCompatImageView ivRemindIcon, @NonNull LinearLayout layoutCart,
      @NonNull LinearLayout layoutCustomerService, @NonNull AppCompatTextView tvCart,
      @NonNull AppCompatTextView tvCustomerService, @NonNull AppCompatTextView tvRemind,
      @NonNull Space vBottomMargin, @NonNull View vChangeBg, @NonNull TextView vChangeIcon,
      @NonNull View vSplit, @NonNull Space vStartMargin, @NonNull Space vTopMargin) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnOpe = btnOpe;
    this.bvCartNum = bvCartNum;
    this.groupChange = groupChange;
    this.groupRemind = groupRemind;
    this.ivCart = ivCart;
    this.ivCustomerService = ivCustomerService;
    this.ivRemindIcon = ivRemindIcon;
    this.layoutCart = layoutCart;
    this.layoutCustomerService = layoutCustomerService;
    this.tvCart = tvCart;
    this.tvCustomerService = tvCustomerService;
    this.tvRemind = tvRemind;
    this.vBottomMargin = vBottomMargin;
    this.vChangeBg = vChangeBg;
    this.vChangeIcon = vChangeIcon;
    this.vSplit = vSplit;
    this.vStartMargin = vStartMargin;
    this.vTopMargin = vTopMargin;
  }

  /**
   * When the binding came from inflate, this returns the parent passed to inflate, not a newly
   * created view, because bind was run on that parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  private final View rootView;

  @NonNull
  public static CourseViewDetailBottomButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is attached into it and the lookups run on it; a
    // null parent fails here with the message "parent" rather than inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated views to parent; its
    // return value is not kept because bind searches parent directly.
    inflater.inflate(R.layout.course_view_detail_bottom_buttons, parent);
    // Any view with a matching id anywhere under parent can be picked up, including one that
    // parent held before this inflate.
    return CourseViewDetailBottomButtonsBinding.bind(parent);
  }

  @NonNull
  public static CourseViewDetailBottomButtonsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is then used in the error message.
    int id;
    // A break jumps past the return to the throw below, with id still holding the id just tried.
    // Lookups follow field order, so if both btnOpe and tvCart were missing, the break happens at
    // btnOpe and only that id is reported.
    missingId: {
      id = R.id.btnChange;
      // findChildViewById returns null when no view under rootView has this id; the result is cast
      // to the variable's type, so a view of another class with this id fails with
      // ClassCastException instead of reaching the null check.
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnOpe;
      AppCompatTextView btnOpe = ViewBindings.findChildViewById(rootView, id);
      if (btnOpe == null) {
        break missingId;
      }

      id = R.id.bvCartNum;
      QBadgeView bvCartNum = ViewBindings.findChildViewById(rootView, id);
      if (bvCartNum == null) {
        break missingId;
      }

      id = R.id.groupChange;
      Group groupChange = ViewBindings.findChildViewById(rootView, id);
      if (groupChange == null) {
        break missingId;
      }

      id = R.id.groupRemind;
      Group groupRemind = ViewBindings.findChildViewById(rootView, id);
      if (groupRemind == null) {
        break missingId;
      }

      id = R.id.ivCart;
      AppCompatImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.ivCustomerService;
      AppCompatImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.ivRemindIcon;
      AppCompatImageView ivRemindIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindIcon == null) {
        break missingId;
      }

      id = R.id.layoutCart;
      LinearLayout layoutCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutCart == null) {
        break missingId;
      }

      id = R.id.layoutCustomerService;
      LinearLayout layoutCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerService == null) {
        break missingId;
      }

      id = R.id.tvCart;
      AppCompatTextView tvCart = ViewBindings.findChildViewById(rootView, id);
      if (tvCart == null) {
        break missingId;
      }

      id = R.id.tvCustomerService;
      AppCompatTextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tvRemind;
      AppCompatTextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.vBottomMargin;
      Space vBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (vBottomMargin == null) {
        break missingId;
      }

      id = R.id.vChangeBg;
      View vChangeBg = ViewBindings.findChildViewById(rootView, id);
      if (vChangeBg == null) {
        break missingId;
      }

      id = R.id.vChangeIcon;
      TextView vChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (vChangeIcon == null) {
        break missingId;
      }

      id = R.id.vSplit;
      View vSplit = ViewBindings.findChildViewById(rootView, id);
      if (vSplit == null) {
        break missingId;
      }

      id = R.id.vStartMargin;
      Space vStartMargin = ViewBindings.findChildViewById(rootView, id);
      if (vStartMargin == null) {
        break missingId;
      }

      id = R.id.vTopMargin;
      Space vTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (vTopMargin == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null views.
      return new CourseViewDetailBottomButtonsBinding(rootView, btnChange, btnOpe, bvCartNum,
          groupChange, groupRemind, ivCart, ivCustomerService, ivRemindIcon, layoutCart,
          layoutCustomerService, tvCart, tvCustomerService, tvRemind, vBottomMargin, vChangeBg,
          vChangeIcon, vSplit, vStartMargin, vTopMargin);
    }
    // getResourceName yields the full name in package:type/entry form, so a missing btnOpe reads
    // as the package prefix followed by ":id/btnOpe".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for any missing view, so no partial binding is ever returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
