/*
 * Gives typed access to the 14 child views of the xes_target_school_layout layout. These are a
 * caption TextView, a submit Button, and three sets of One, Two and Three fields, each set holding
 * a RelativeLayout, a TextView, an ImageView and a select TextView. The inflate overloads build
 * the tree and pass it to bind, which resolves every child by id and throws at the first one
 * missing. Instances come only from bind through the private constructor, and the references are
 * final.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class XesTargetSchoolLayoutBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it to LinearLayout, so a layout whose root is another class
   * cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  /**
   * The One, Two and Three sets share a naming pattern but are separate fields, not an array, so
   * code handling all three must name each field.
   */
  @NonNull
  public final RelativeLayout xesSchoolLayoutOne;

  @NonNull
  public final RelativeLayout xesSchoolLayoutThree;

  @NonNull
  public final RelativeLayout xesSchoolLayoutTwo;

  @NonNull
  public final TextView xesTargetSchoolOne;

  @NonNull
  public final ImageView xesTargetSchoolOneImg;

  @NonNull
  public final TextView xesTargetSchoolOneSelect;

  /**
   * Typed as Button, so if the layout changes this element to another class, bind fails with
   * ClassCastException at the assignment rather than at the null check.
   */
  @NonNull
  public final Button xesTargetSchoolSubmit;

  @NonNull
  public final TextView xesTargetSchoolThree;

  @NonNull
  public final ImageView xesTargetSchoolThreeImg;

  @NonNull
  public final TextView xesTargetSchoolThreeSelect;

  @NonNull
  public final TextView xesTargetSchoolTwo;

  @NonNull
  public final ImageView xesTargetSchoolTwoImg;

  @NonNull
  public final TextView xesTargetSchoolTwoSelect;

  /**
   * Called only from bind once every lookup has returned non-null, so no field here can be null.
   */
  private XesTargetSchoolLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull RelativeLayout xesSchoolLayoutOne, @NonNull RelativeLayout xesSchoolLayoutThree,
      @NonNull RelativeLayout xesSchoolLayoutTwo, @NonNull TextView xesTargetSchoolOne,
      @NonNull ImageView xesTargetSchoolOneImg, @NonNull TextView xesTargetSchoolOneSelect,
      @NonNull Button xesTargetSchoolSubmit, @NonNull TextView xesTargetSchoolThree,
      @NonNull ImageView xesTargetSchoolThreeImg, @NonNull TextView xesTargetSchoolThreeSelect,
      @NonNull TextView xesTargetSchoolTwo, @NonNull ImageView xesTargetSchoolTwoImg,
      @NonNull TextView xesTargetSchoolTwoSelect) {
    this.rootView = rootView;
    this.textView = textView;
    this.xesSchoolLayoutOne = xesSchoolLayoutOne;
    this.xesSchoolLayoutThree = xesSchoolLayoutThree;
    this.xesSchoolLayoutTwo = xesSchoolLayoutTwo;
    this.xesTargetSchoolOne = xesTargetSchoolOne;
    this.xesTargetSchoolOneImg = xesTargetSchoolOneImg;
    this.xesTargetSchoolOneSelect = xesTargetSchoolOneSelect;
    this.xesTargetSchoolSubmit = xesTargetSchoolSubmit;
    this.xesTargetSchoolThree = xesTargetSchoolThree;
    this.xesTargetSchoolThreeImg = xesTargetSchoolThreeImg;
    this.xesTargetSchoolThreeSelect = xesTargetSchoolThreeSelect;
    this.xesTargetSchoolTwo = xesTargetSchoolTwo;
    this.xesTargetSchoolTwoImg = xesTargetSchoolTwoImg;
    this.xesTargetSchoolTwoSelect = xesTargetSchoolTwoSelect;
  }

  /**
   * Returns the root as LinearLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesTargetSchoolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesTargetSchoolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens through the explicit addView,
    // and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.xes_target_school_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesTargetSchoolLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still holding the
    // view that was not found.
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.xes_school_layout_one;
      RelativeLayout xesSchoolLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (xesSchoolLayoutOne == null) {
        break missingId;
      }

      // Lookups do not run in One, Two, Three order: layout three is checked before layout two,
      // and that order decides which id the error names. For example, with both
      // xes_school_layout_two and xes_school_layout_three missing, the message names
      // xes_school_layout_three.
      id = R.id.xes_school_layout_three;
      RelativeLayout xesSchoolLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (xesSchoolLayoutThree == null) {
        break missingId;
      }

      id = R.id.xes_school_layout_two;
      RelativeLayout xesSchoolLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (xesSchoolLayoutTwo == null) {
        break missingId;
      }

      id = R.id.xes_target_school_one;
      TextView xesTargetSchoolOne = ViewBindings.findChildViewById(rootView, id);
      if (xesTargetSchoolOne == null) {
        break missingId;
      }

      id = R.id.xes_target_school_one_img;
      ImageView xesTargetSchoolOneImg = ViewBindings.findChildViewById(rootView, id);
      if (xesTargetSchoolOneImg == null) {
        break missingId;
      }

      id = R.id.xes_target_school_one_select;
      TextView xesTargetSchoolOneSelect = ViewBindings.findChildViewById(rootView, id);
      if (xesTargetSchoolOneSelect == null) {
        break missingId;
      }

      id = R.id.xes_target_school_submit;
      Button xesTargetSchoolSubmit = ViewBindings.findChildViewById(rootView, id);
      if (xesTargetSchoolSubmit == null) {
        break missingId;
      }

      id = R.id.xes_target_school_three;
      TextView xesTargetSchoolThree = ViewBindings.findChildViewById(rootView, id);
      if (xesTargetSchoolThree == null) {
        break missingId;
      }

      id = R.id.xes_target_school_three_img;
      ImageView xesTargetSchoolThreeImg = ViewBindings.findChildViewById(rootView, id);
      if (xesTargetSchoolThreeImg == null) {
        break missingId;
      }

      id = R.id.xes_target_school_three_select;
      TextView xesTargetSchoolThreeSelect = ViewBindings.findChildViewById(rootView, id);
      if (xesTargetSchoolThreeSelect == null) {
        break missingId;
      }

      id = R.id.xes_target_school_two;
      TextView xesTargetSchoolTwo = ViewBindings.findChildViewById(rootView, id);
      if (xesTargetSchoolTwo == null) {
        break missingId;
      }

      id = R.id.xes_target_school_two_img;
      ImageView xesTargetSchoolTwoImg = ViewBindings.findChildViewById(rootView, id);
      if (xesTargetSchoolTwoImg == null) {
        break missingId;
      }

      id = R.id.xes_target_school_two_select;
      TextView xesTargetSchoolTwoSelect = ViewBindings.findChildViewById(rootView, id);
      if (xesTargetSchoolTwoSelect == null) {
        break missingId;
      }

      // Reached only when all 14 lookups succeeded; the root cast here throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new XesTargetSchoolLayoutBinding((LinearLayout) rootView, textView, xesSchoolLayoutOne,
          xesSchoolLayoutThree, xesSchoolLayoutTwo, xesTargetSchoolOne, xesTargetSchoolOneImg,
          xesTargetSchoolOneSelect, xesTargetSchoolSubmit, xesTargetSchoolThree,
          xesTargetSchoolThreeImg, xesTargetSchoolThreeSelect, xesTargetSchoolTwo,
          xesTargetSchoolTwoImg, xesTargetSchoolTwoSelect);
    }
    // Converts the failed id to its package:type/entry resource name so the exception names the
    // view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
