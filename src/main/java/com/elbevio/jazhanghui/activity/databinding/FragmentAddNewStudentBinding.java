/*
 * Wraps the views of the add-new-student layout, whose root is a NestedScrollView, so callers get
 * typed references instead of looking up IDs themselves. Either inflate overload creates the
 * layout and hands it to bind, and bind can also be called on a view tree inflated elsewhere. bind
 * looks up twenty required child views in a fixed order. It either builds the binding with all of
 * them or throws, naming the first ID it could not find. Once built, the object holds only final
 * references and has no other state.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.xeslogin.widget.XesEditText;
import com.elbevio.jazhanghui.activity.R;

public final class FragmentAddNewStudentBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it receives to this type, so a root of any
   * other type fails with a ClassCastException before the binding is built.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button completeSubmit;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final View lineFive;

  @NonNull
  public final View lineFour;

  @NonNull
  public final View lineOne;

  @NonNull
  public final View lineSix;

  @NonNull
  public final XesEditText parentEmailEditText;

  /**
   * A ConstraintLayout Group, which under that library's rules applies its own visibility to the
   * views it references in the layout.
   */
  @NonNull
  public final Group parentGroup;

  @NonNull
  public final XesEditText parentNameEditText;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final TextView tvParentEmail;

  @NonNull
  public final TextView tvParentInfo;

  @NonNull
  public final TextView tvParentInfoTips;

  @NonNull
  public final TextView tvParentName;

  @NonNull
  public final TextView tvStuInfo;

  @NonNull
  public final Space vSplitGuide;

  @NonNull
  public final EditText xesCompleteCityEdittext;

  @NonNull
  public final TextView xesCompleteCityLabel;

  @NonNull
  public final EditText xesCompleteGradeEdittext;

  @NonNull
  public final TextView xesCompleteGradeLabel;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   * The constructor itself only stores the references.
   */
  private FragmentAddNewStudentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button completeSubmit, @NonNull Guideline leftGuide, @NonNull View lineFive,
      @NonNull View lineFour, @NonNull View lineOne, @NonNull View lineSix,
      @NonNull XesEditText parentEmailEditText, @NonNull Group parentGroup,
      @NonNull XesEditText parentNameEditText, @NonNull Guideline rightGuide,
      @NonNull TextView tvParentEmail, @NonNull TextView tvParentInfo, @NonNull TextView tvParentInfoTips,
      @NonNull TextView tvParentName, @NonNull TextView tvStuInfo, @NonNull Space vSplitGuide,
      @NonNull EditText xesCompleteCityEdittext, @NonNull TextView xesCompleteCityLabel,
      @NonNull EditText xesCompleteGradeEdittext, @NonNull TextView xesCompleteGradeLabel) {
    this.rootView = rootView;
    this.completeSubmit = completeSubmit;
    this.leftGuide = leftGuide;
    this.lineFive = lineFive;
    this.lineFour = lineFour;
    this.lineOne = lineOne;
    this.lineSix = lineSix;
    this.parentEmailEditText = parentEmailEditText;
    this.parentGroup = parentGroup;
    this.parentNameEditText = parentNameEditText;
    this.rightGuide = rightGuide;
    this.tvParentEmail = tvParentEmail;
    this.tvParentInfo = tvParentInfo;
    this.tvParentInfoTips = tvParentInfoTips;
    this.tvParentName = tvParentName;
    this.tvStuInfo = tvStuInfo;
    this.vSplitGuide = vSplitGuide;
    this.xesCompleteCityEdittext = xesCompleteCityEdittext;
    this.xesCompleteCityLabel = xesCompleteCityLabel;
    this.xesCompleteGradeEdittext = xesCompleteGradeEdittext;
    this.xesCompleteGradeLabel = xesCompleteGradeLabel;
  }

  /**
   * Returns the same object bind received, typed as NestedScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so nothing is attached and the inflater has no container from
   * which to derive the root's layout parameters.
   */
  @NonNull
  public static FragmentAddNewStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters for
    // the root. The explicit addView below does the attach, so the root is added exactly once.
    View root = inflater.inflate(R.layout.fragment_add_new_student, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewStudentBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first required view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup, so it holds the ID that failed when a break happens.
      // For example, if lineOne is absent, the first four lookups succeed, id is R.id.lineOne at
      // the break, and the message names that ID.
      id = R.id.complete_submit;
      // findChildViewById searches beneath rootView, not rootView itself. Its generic return type
      // is inferred from the local variable, so a view of another type under this ID would fail
      // with a ClassCastException.
      Button completeSubmit = ViewBindings.findChildViewById(rootView, id);
      if (completeSubmit == null) {
        break missingId;
      }

      id = R.id.leftGuide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.lineFive;
      View lineFive = ViewBindings.findChildViewById(rootView, id);
      if (lineFive == null) {
        break missingId;
      }

      id = R.id.lineFour;
      View lineFour = ViewBindings.findChildViewById(rootView, id);
      if (lineFour == null) {
        break missingId;
      }

      id = R.id.lineOne;
      View lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.lineSix;
      View lineSix = ViewBindings.findChildViewById(rootView, id);
      if (lineSix == null) {
        break missingId;
      }

      id = R.id.parentEmailEditText;
      XesEditText parentEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (parentEmailEditText == null) {
        break missingId;
      }

      id = R.id.parentGroup;
      Group parentGroup = ViewBindings.findChildViewById(rootView, id);
      if (parentGroup == null) {
        break missingId;
      }

      id = R.id.parentNameEditText;
      XesEditText parentNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (parentNameEditText == null) {
        break missingId;
      }

      id = R.id.rightGuide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.tvParentEmail;
      TextView tvParentEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvParentEmail == null) {
        break missingId;
      }

      id = R.id.tvParentInfo;
      TextView tvParentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvParentInfo == null) {
        break missingId;
      }

      id = R.id.tvParentInfoTips;
      TextView tvParentInfoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvParentInfoTips == null) {
        break missingId;
      }

      id = R.id.tvParentName;
      TextView tvParentName = ViewBindings.findChildViewById(rootView, id);
      if (tvParentName == null) {
        break missingId;
      }

      id = R.id.tvStuInfo;
      TextView tvStuInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStuInfo == null) {
        break missingId;
      }

      id = R.id.v_split_guide;
      Space vSplitGuide = ViewBindings.findChildViewById(rootView, id);
      if (vSplitGuide == null) {
        break missingId;
      }

      id = R.id.xes_complete_city_edittext;
      EditText xesCompleteCityEdittext = ViewBindings.findChildViewById(rootView, id);
      if (xesCompleteCityEdittext == null) {
        break missingId;
      }

      id = R.id.xes_complete_city_label;
      TextView xesCompleteCityLabel = ViewBindings.findChildViewById(rootView, id);
      if (xesCompleteCityLabel == null) {
        break missingId;
      }

      id = R.id.xes_complete_grade_edittext;
      EditText xesCompleteGradeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (xesCompleteGradeEdittext == null) {
        break missingId;
      }

      id = R.id.xes_complete_grade_label;
      TextView xesCompleteGradeLabel = ViewBindings.findChildViewById(rootView, id);
      if (xesCompleteGradeLabel == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded, and the root cast happens here, after the
      // child checks.
      return new FragmentAddNewStudentBinding((NestedScrollView) rootView, completeSubmit, leftGuide,
          lineFive, lineFour, lineOne, lineSix, parentEmailEditText, parentGroup,
          parentNameEditText, rightGuide, tvParentEmail, tvParentInfo, tvParentInfoTips,
          tvParentName, tvStuInfo, vSplitGuide, xesCompleteCityEdittext, xesCompleteCityLabel,
          xesCompleteGradeEdittext, xesCompleteGradeLabel);
    }
    // getResourceName turns the numeric ID back into its resource name for the message. It throws
    // Resources.NotFoundException if the ID is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view must catch NullPointerException on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
