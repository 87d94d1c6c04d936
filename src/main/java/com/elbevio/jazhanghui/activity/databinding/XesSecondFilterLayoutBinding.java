/*
 * Binds a filter panel layout, rooted at a RelativeLayout, to typed fields so callers reach its
 * child views without looking each one up themselves. The inflate methods build the view tree from
 * R.layout.xes_second_filter_layout and pass its root to bind. bind finds each required child by
 * ID, wraps three child views in nested XesItemFirstFilterInnerBinding objects and hands them all
 * to the private constructor. An instance is obtained only through inflate or bind, and only when
 * every listed child was found; otherwise bind throws a NullPointerException naming the first
 * missing ID in lookup order.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * Holds final references into one inflated tree; nothing is reassigned after construction, so the
 * fields stay tied to the root they were found under.
 */
public final class XesSecondFilterLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is the ViewBinding contract for handing the
   * top view to a container or setContentView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout classFilterLocationRl;

  @NonNull
  public final ImageView classFilterLocationRlTo;

  @NonNull
  public final TextView classFilterLocationValue;

  @NonNull
  public final RelativeLayout classFilterMajorTeacherRl;

  @NonNull
  public final ImageView classFilterMajorTeacherRlTo;

  @NonNull
  public final TextView classFilterMajorTeacherValue;

  @NonNull
  public final Button classFilterOk;

  @NonNull
  public final Button classFilterReset;

  @NonNull
  public final LinearLayout classFilterTimeRl;

  @NonNull
  public final RelativeLayout classFilterTutorTeacherRl;

  @NonNull
  public final ImageView classFilterTutorTeacherRlTo;

  @NonNull
  public final TextView classFilterTutorTeacherValue;

  @NonNull
  public final LinearLayout classTypeLinear;

  @NonNull
  public final TextView filterTopName;

  @NonNull
  public final RelativeLayout isFullClassRl;

  @NonNull
  public final RadioButton isFullClassYes;

  /**
   * Three children are held as nested bindings rather than plain views, so callers reach their
   * inner views through XesItemFirstFilterInnerBinding fields instead of this class.
   */
  @NonNull
  public final XesItemFirstFilterInnerBinding llClassTypeDouble;

  @NonNull
  public final XesItemFirstFilterInnerBinding llClassTypeFace;

  @NonNull
  public final XesItemFirstFilterInnerBinding llClassTypeOnline;

  /**
   * Declared as RecyclerView, so the layout must place a RecyclerView at this ID or the assignment
   * in bind fails.
   */
  @NonNull
  public final RecyclerView recylerViewClassTime;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final View viewFull;

  @NonNull
  public final View viewFullClassLine;

  @NonNull
  public final View viewMajor;

  @NonNull
  public final View viewTotor;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null; the constructor itself checks nothing.
   */
  private XesSecondFilterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout classFilterLocationRl, @NonNull ImageView classFilterLocationRlTo,
      @NonNull TextView classFilterLocationValue, @NonNull RelativeLayout classFilterMajorTeacherRl,
      @NonNull ImageView classFilterMajorTeacherRlTo, @NonNull TextView classFilterMajorTeacherValue,
      @NonNull Button classFilterOk, @NonNull Button classFilterReset,
      @NonNull LinearLayout classFilterTimeRl, @NonNull RelativeLayout classFilterTutorTeacherRl,
      @NonNull ImageView classFilterTutorTeacherRlTo,
      @NonNull TextView classFilterTutorTeacherValue, @NonNull LinearLayout classTypeLinear,
      @NonNull TextView filterTopName, @NonNull RelativeLayout isFullClassRl,
      @NonNull RadioButton isFullClassYes,
      @NonNull XesItemFirstFilterInnerBinding llClassTypeDouble,
      @NonNull XesItemFirstFilterInnerBinding llClassTypeFace,
      @NonNull XesItemFirstFilterInnerBinding llClassTypeOnline,
      @NonNull RecyclerView recylerViewClassTime, @NonNull TextView textView3,
      @NonNull View viewFull, @NonNull View viewFullClassLine, @NonNull View viewMajor,
      @NonNull View viewTotor) {
    this.rootView = rootView;
    this.classFilterLocationRl = classFilterLocationRl;
    this.classFilterLocationRlTo = classFilterLocationRlTo;
    this.classFilterLocationValue = classFilterLocationValue;
    this.classFilterMajorTeacherRl = classFilterMajorTeacherRl;
    this.classFilterMajorTeacherRlTo = classFilterMajorTeacherRlTo;
    this.classFilterMajorTeacherValue = classFilterMajorTeacherValue;
    this.classFilterOk = classFilterOk;
    this.classFilterReset = classFilterReset;
    this.classFilterTimeRl = classFilterTimeRl;
    this.classFilterTutorTeacherRl = classFilterTutorTeacherRl;
    this.classFilterTutorTeacherRlTo = classFilterTutorTeacherRlTo;
    this.classFilterTutorTeacherValue = classFilterTutorTeacherValue;
    this.classTypeLinear = classTypeLinear;
    this.filterTopName = filterTopName;
    this.isFullClassRl = isFullClassRl;
    this.isFullClassYes = isFullClassYes;
    this.llClassTypeDouble = llClassTypeDouble;
    this.llClassTypeFace = llClassTypeFace;
    this.llClassTypeOnline = llClassTypeOnline;
    this.recylerViewClassTime = recylerViewClassTime;
    this.textView3 = textView3;
    this.viewFull = viewFull;
    this.viewFullClassLine = viewFullClassLine;
    this.viewMajor = viewMajor;
    this.viewTotor = viewTotor;
  }

  /**
   * Returns the same RelativeLayout that bind received, narrowed from View because bind cast it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters from the root element of the
   * XML are not resolved against any container.
   */
  @NonNull
  public static XesSecondFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used directly to add the
   * root.
   */
  @NonNull
  public static XesSecondFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed to false so the call returns the layout root itself; with
    // true, inflate would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.xes_second_filter_layout, parent, false);
    // Attachment is done here by hand after inflation, which keeps the layout parameters built
    // from parent while still letting bind receive the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing every listed ID; the cast at the end throws
   * ClassCastException otherwise, after all lookups have succeeded.
   */
  @NonNull
  public static XesSecondFilterLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, while a full
    // pass returns from inside the block, so code after it runs only on failure.
    missingId: {
      // id is updated before each lookup so that, on a break, it still holds the ID that was not
      // found and the error message can name it.
      id = R.id.class_filter_location_rl;
      RelativeLayout classFilterLocationRl = ViewBindings.findChildViewById(rootView, id);
      if (classFilterLocationRl == null) {
        break missingId;
      }

      id = R.id.class_filter_location_rl_to;
      ImageView classFilterLocationRlTo = ViewBindings.findChildViewById(rootView, id);
      if (classFilterLocationRlTo == null) {
        break missingId;
      }

      id = R.id.class_filter_location_value;
      TextView classFilterLocationValue = ViewBindings.findChildViewById(rootView, id);
      if (classFilterLocationValue == null) {
        break missingId;
      }

      id = R.id.class_filter_major_teacher_rl;
      RelativeLayout classFilterMajorTeacherRl = ViewBindings.findChildViewById(rootView, id);
      if (classFilterMajorTeacherRl == null) {
        break missingId;
      }

      id = R.id.class_filter_major_teacher_rl_to;
      ImageView classFilterMajorTeacherRlTo = ViewBindings.findChildViewById(rootView, id);
      if (classFilterMajorTeacherRlTo == null) {
        break missingId;
      }

      id = R.id.class_filter_major_teacher_value;
      TextView classFilterMajorTeacherValue = ViewBindings.findChildViewById(rootView, id);
      if (classFilterMajorTeacherValue == null) {
        break missingId;
      }

      id = R.id.class_filter_ok;
      Button classFilterOk = ViewBindings.findChildViewById(rootView, id);
      if (classFilterOk == null) {
        break missingId;
      }

      id = R.id.class_filter_reset;
      Button classFilterReset = ViewBindings.findChildViewById(rootView, id);
      if (classFilterReset == null) {
        break missingId;
      }

      id = R.id.class_filter_time_rl;
      LinearLayout classFilterTimeRl = ViewBindings.findChildViewById(rootView, id);
      if (classFilterTimeRl == null) {
        break missingId;
      }

      id = R.id.class_filter_tutor_teacher_rl;
      RelativeLayout classFilterTutorTeacherRl = ViewBindings.findChildViewById(rootView, id);
      if (classFilterTutorTeacherRl == null) {
        break missingId;
      }

      id = R.id.class_filter_tutor_teacher_rl_to;
      ImageView classFilterTutorTeacherRlTo = ViewBindings.findChildViewById(rootView, id);
      if (classFilterTutorTeacherRlTo == null) {
        break missingId;
      }

      id = R.id.class_filter_tutor_teacher_value;
      TextView classFilterTutorTeacherValue = ViewBindings.findChildViewById(rootView, id);
      if (classFilterTutorTeacherValue == null) {
        break missingId;
      }

      id = R.id.class_type_linear;
      LinearLayout classTypeLinear = ViewBindings.findChildViewById(rootView, id);
      if (classTypeLinear == null) {
        break missingId;
      }

      id = R.id.filter_top_name;
      TextView filterTopName = ViewBindings.findChildViewById(rootView, id);
      if (filterTopName == null) {
        break missingId;
      }

      id = R.id.is_full_class_rl;
      RelativeLayout isFullClassRl = ViewBindings.findChildViewById(rootView, id);
      if (isFullClassRl == null) {
        break missingId;
      }

      id = R.id.is_full_class_yes;
      RadioButton isFullClassYes = ViewBindings.findChildViewById(rootView, id);
      if (isFullClassYes == null) {
        break missingId;
      }

      id = R.id.ll_class_type_double;
      // Found as a plain View because its type is decided by the nested binding, not here.
      View llClassTypeDouble = ViewBindings.findChildViewById(rootView, id);
      if (llClassTypeDouble == null) {
        break missingId;
      }
      // The nested bind runs immediately after its view is found, so the remaining lookups below
      // happen only once this nested binding has been built.
      XesItemFirstFilterInnerBinding binding_llClassTypeDouble = XesItemFirstFilterInnerBinding.bind(llClassTypeDouble);

      id = R.id.ll_class_type_face;
      View llClassTypeFace = ViewBindings.findChildViewById(rootView, id);
      if (llClassTypeFace == null) {
        break missingId;
      }
      XesItemFirstFilterInnerBinding binding_llClassTypeFace = XesItemFirstFilterInnerBinding.bind(llClassTypeFace);

      id = R.id.ll_class_type_online;
      View llClassTypeOnline = ViewBindings.findChildViewById(rootView, id);
      if (llClassTypeOnline == null) {
        break missingId;
      }
      XesItemFirstFilterInnerBinding binding_llClassTypeOnline = XesItemFirstFilterInnerBinding.bind(llClassTypeOnline);

      id = R.id.recylerView_class_time;
      RecyclerView recylerViewClassTime = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewClassTime == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.view_full;
      View viewFull = ViewBindings.findChildViewById(rootView, id);
      if (viewFull == null) {
        break missingId;
      }

      id = R.id.view_full_class_line;
      View viewFullClassLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFullClassLine == null) {
        break missingId;
      }

      id = R.id.view_major;
      View viewMajor = ViewBindings.findChildViewById(rootView, id);
      if (viewMajor == null) {
        break missingId;
      }

      id = R.id.view_totor;
      View viewTotor = ViewBindings.findChildViewById(rootView, id);
      if (viewTotor == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; many parameters share
      // a type, so a swap would compile and silently bind the wrong view to a field.
      return new XesSecondFilterLayoutBinding((RelativeLayout) rootView, classFilterLocationRl,
          classFilterLocationRlTo, classFilterLocationValue, classFilterMajorTeacherRl,
          classFilterMajorTeacherRlTo, classFilterMajorTeacherValue, classFilterOk, classFilterReset,
          classFilterTimeRl, classFilterTutorTeacherRl, classFilterTutorTeacherRlTo,
          classFilterTutorTeacherValue, classTypeLinear, filterTopName, isFullClassRl, isFullClassYes,
          binding_llClassTypeDouble, binding_llClassTypeFace, binding_llClassTypeOnline,
          recylerViewClassTime, textView3, viewFull, viewFullClassLine, viewMajor, viewTotor);
    }
    // getResourceName turns the numeric ID into its resource name, so the message carries a
    // readable name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so the failure points to the
    // missing ID in the layout rather than appearing later as an unexplained null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
