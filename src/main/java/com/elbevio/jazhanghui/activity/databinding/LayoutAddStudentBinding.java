/*
 * Gives typed, final references to the views of the layout_add_student layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, which finds each of the five children by id and
 * hands them to the private constructor. Callers with an already inflated view may call bind
 * directly. A child that cannot be found makes bind throw, so a built instance never holds a null
 * view.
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
import com.elbevio.jazhanghui.activity.widget.ViewPagerNoAnim;

public final class LayoutAddStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addAlreStudentLayout;

  @NonNull
  public final TextView addNewStudentLayout;

  @NonNull
  public final LinearLayout addStudentTab;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final ViewPagerNoAnim xesAddStudentViewpager;

  /**
   * Private, so the only way to get an instance is bind, which has checked every argument first.
   */
  private LayoutAddStudentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addAlreStudentLayout, @NonNull TextView addNewStudentLayout,
      @NonNull LinearLayout addStudentTab, @NonNull TextView textTips,
      @NonNull ViewPagerNoAnim xesAddStudentViewpager) {
    this.rootView = rootView;
    this.addAlreStudentLayout = addAlreStudentLayout;
    this.addNewStudentLayout = addNewStudentLayout;
    this.addStudentTab = addStudentTab;
    this.textTips = textTips;
    this.xesAddStudentViewpager = xesAddStudentViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is turned off. If the inflater attached, it would return the parent instead of the
    // new root, and bind would search the wrong view. Passing true for attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_add_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddStudentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.add_alre_student_layout;
      TextView addAlreStudentLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAlreStudentLayout == null) {
        break missingId;
      }

      id = R.id.add_new_student_layout;
      TextView addNewStudentLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNewStudentLayout == null) {
        break missingId;
      }

      id = R.id.add_student_tab;
      LinearLayout addStudentTab = ViewBindings.findChildViewById(rootView, id);
      if (addStudentTab == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.xes_add_student_viewpager;
      ViewPagerNoAnim xesAddStudentViewpager = ViewBindings.findChildViewById(rootView, id);
      if (xesAddStudentViewpager == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new LayoutAddStudentBinding((LinearLayout) rootView, addAlreStudentLayout,
          addNewStudentLayout, addStudentTab, textTips, xesAddStudentViewpager);
    }
    // Each check sets id just before its lookup, so here id names the first absent child. If
    // add_new_student_layout is gone, the message names it and the three later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
