/*
 * Binds the course_dialog_turn_class_layout view tree: a LinearLayoutCompat root holding a
 * LinearLayoutCompat container, four text views, two ClassInfoCardView cards and a plain view.
 * Both inflate overloads pass the inflated root to bind, which checks eight ids in a fixed order
 * and constructs the binding only when all are found. The root itself has no public field and is
 * reached only through getRoot.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.widget.courseview.ClassInfoCardView;

/**
 * Silences compiler warnings about members, such as the public view fields, that go unused.
 */
@SuppressWarnings("unused")
public final class CourseDialogTurnClassLayoutBinding implements ViewBinding {
  /**
   * The only reference to the root; none of the public fields is the root.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat bottomBg;

  @NonNull
  public final TextView ensure;

  @NonNull
  public final TextView haveApplyClass;

  @NonNull
  public final ClassInfoCardView haveClassCard;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView toApplyClass;

  @NonNull
  public final ClassInfoCardView toClassCard;

  /**
   * Plain View, so a view of any class with the top_title id is accepted.
   */
  @NonNull
  public final View topTitle;

  /**
   * Private so that the only instances come from bind, after all eight lookups passed.
   */
  private CourseDialogTurnClassLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat bottomBg, @NonNull TextView ensure,
      @NonNull TextView haveApplyClass, @NonNull ClassInfoCardView haveClassCard,
      @NonNull TextView point, @NonNull TextView toApplyClass,
      @NonNull ClassInfoCardView toClassCard, @NonNull View topTitle) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.ensure = ensure;
    this.haveApplyClass = haveApplyClass;
    this.haveClassCard = haveClassCard;
    this.point = point;
    this.toApplyClass = toApplyClass;
    this.toClassCard = toClassCard;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDialogTurnClassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root starts without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDialogTurnClassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params without attaching; addView below
    // attaches only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.course_dialog_turn_class_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDialogTurnClassLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every search, so a break leaves the id of the first missing view; the
    // remaining lookups are not attempted.
    missingId: {
      id = R.id.bottomBg;
      LinearLayoutCompat bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.ensure;
      TextView ensure = ViewBindings.findChildViewById(rootView, id);
      if (ensure == null) {
        break missingId;
      }

      id = R.id.haveApplyClass;
      TextView haveApplyClass = ViewBindings.findChildViewById(rootView, id);
      if (haveApplyClass == null) {
        break missingId;
      }

      id = R.id.haveClassCard;
      // The result is cast to ClassInfoCardView on assignment, so a view with this id of another
      // class throws ClassCastException instead of reaching the null check.
      ClassInfoCardView haveClassCard = ViewBindings.findChildViewById(rootView, id);
      if (haveClassCard == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.toApplyClass;
      TextView toApplyClass = ViewBindings.findChildViewById(rootView, id);
      if (toApplyClass == null) {
        break missingId;
      }

      id = R.id.toClassCard;
      ClassInfoCardView toClassCard = ViewBindings.findChildViewById(rootView, id);
      if (toClassCard == null) {
        break missingId;
      }

      id = R.id.top_title;
      View topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups, so a root that is not a
      // LinearLayoutCompat shows up as ClassCastException only when every child was present.
      return new CourseDialogTurnClassLayoutBinding((LinearLayoutCompat) rootView, bottomBg, ensure,
          haveApplyClass, haveClassCard, point, toApplyClass, toClassCard, topTitle);
    }
    // Resolves the id to its resource name, for example one ending in id/toClassCard, so the
    // message points to the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
