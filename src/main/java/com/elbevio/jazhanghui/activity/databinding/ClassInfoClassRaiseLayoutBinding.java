/*
 * Binds a LinearLayout root to four LinearLayout containers and five TextViews found beneath it,
 * exposing each as a final field. inflate builds the tree detached, optionally adds it to a
 * parent, then passes the root to bind. bind first takes the root as layoutMaincontent, then
 * resolves nine child ids in a fixed order and throws on the first absent one, naming it. Any code
 * holding an instance can rely on every field being non-null.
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

public final class ClassInfoClassRaiseLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind; layoutMaincontent refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up: bind stores the root itself here, so layoutMaincontent and getRoot() are the
   * same reference.
   */
  @NonNull
  public final LinearLayout layoutMaincontent;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llMajorTeacher;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTourTeacher;

  @NonNull
  public final TextView tvSelectCourseListClassAdress;

  @NonNull
  public final TextView tvSelectCourseListClassMajorTeacher;

  @NonNull
  public final TextView tvSelectCourseListClassName;

  @NonNull
  public final TextView tvSelectCourseListClassTime;

  @NonNull
  public final TextView tvSelectCourseListClassTourTeacher;

  /**
   * Private, reached only from bind after all nine lookups have succeeded, so no field can be
   * null.
   */
  private ClassInfoClassRaiseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMaincontent, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llMajorTeacher, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llTourTeacher, @NonNull TextView tvSelectCourseListClassAdress,
      @NonNull TextView tvSelectCourseListClassMajorTeacher,
      @NonNull TextView tvSelectCourseListClassName, @NonNull TextView tvSelectCourseListClassTime,
      @NonNull TextView tvSelectCourseListClassTourTeacher) {
    this.rootView = rootView;
    this.layoutMaincontent = layoutMaincontent;
    this.llAddress = llAddress;
    this.llMajorTeacher = llMajorTeacher;
    this.llTime = llTime;
    this.llTourTeacher = llTourTeacher;
    this.tvSelectCourseListClassAdress = tvSelectCourseListClassAdress;
    this.tvSelectCourseListClassMajorTeacher = tvSelectCourseListClassMajorTeacher;
    this.tvSelectCourseListClassName = tvSelectCourseListClassName;
    this.tvSelectCourseListClassTime = tvSelectCourseListClassTime;
    this.tvSelectCourseListClassTourTeacher = tvSelectCourseListClassTourTeacher;
  }

  /**
   * Returns the root given to bind, which is also layoutMaincontent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no parent layout params and stays detached, so the caller
   * attaches getRoot() itself.
   */
  @NonNull
  public static ClassInfoClassRaiseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassInfoClassRaiseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root, which bind
    // needs; attachment is done separately below.
    View root = inflater.inflate(R.layout.class_info_class_raise_layout, parent, false);
    // Precondition: a non-null parent is required when this is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after addView means a missing-id failure leaves the inflated view already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ClassInfoClassRaiseLayoutBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one falls through to the error below.
    int id;
    // id is updated before each lookup, so when a lookup returns null the break leaves id pointing
    // at that view; for example, a missing ll_time leaves id equal to R.id.ll_time.
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException ahead of any missing-id error.
      LinearLayout layoutMaincontent = (LinearLayout) rootView;

      id = R.id.ll_address;
      // findChildViewById casts to the declared LinearLayout, so a view with this id of another
      // type throws ClassCastException rather than taking the break.
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_major_teacher;
      LinearLayout llMajorTeacher = ViewBindings.findChildViewById(rootView, id);
      if (llMajorTeacher == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_tour_teacher;
      LinearLayout llTourTeacher = ViewBindings.findChildViewById(rootView, id);
      if (llTourTeacher == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_adress;
      TextView tvSelectCourseListClassAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassAdress == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_major_teacher;
      TextView tvSelectCourseListClassMajorTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassMajorTeacher == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_name;
      TextView tvSelectCourseListClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassName == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_time;
      TextView tvSelectCourseListClassTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassTime == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_tour_teacher;
      TextView tvSelectCourseListClassTourTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassTourTeacher == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as layoutMaincontent, which is why
      // both fields share one reference.
      return new ClassInfoClassRaiseLayoutBinding((LinearLayout) rootView, layoutMaincontent,
          llAddress, llMajorTeacher, llTime, llTourTeacher, tvSelectCourseListClassAdress,
          tvSelectCourseListClassMajorTeacher, tvSelectCourseListClassName, tvSelectCourseListClassTime,
          tvSelectCourseListClassTourTeacher);
    }
    // The resource name has the form package:type/entry, so a missing
    // tv_select_course_list_class_time produces a message ending in
    // id/tv_select_course_list_class_time.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so nothing forces callers to handle a mismatch between the layout
    // and this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
