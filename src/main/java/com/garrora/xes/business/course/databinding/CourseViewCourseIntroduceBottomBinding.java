/*
 * Binds the introduce-bottom layout, a RelativeLayout root exposed again as rlIntroduceBottom,
 * with four required children: tvClose, tvEnter, tvIntroduce and vLine. Inflate produces the tree
 * from the layout resource and passes its root to bind. Bind searches for those children in that
 * order and builds the binding through the private constructor. The first child not found aborts
 * with a NullPointerException carrying its resource name; a root of another class aborts earlier
 * with ClassCastException.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseViewCourseIntroduceBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up: bind sets it to the root itself.
   */
  @NonNull
  public final RelativeLayout rlIntroduceBottom;

  /**
   * Typed as ImageView, so the view with this ID must be an ImageView or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final ImageView tvEnter;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final View vLine;

  private CourseViewCourseIntroduceBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlIntroduceBottom, @NonNull ImageView tvClose,
      @NonNull ImageView tvEnter, @NonNull TextView tvIntroduce, @NonNull View vLine) {
    this.rootView = rootView;
    this.rlIntroduceBottom = rlIntroduceBottom;
    this.tvClose = tvClose;
    this.tvEnter = tvEnter;
    this.tvIntroduce = tvIntroduce;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewCourseIntroduceBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseViewCourseIntroduceBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so parent only lends layout params; addView follows when attachToParent
    // is set, and throws when parent is null.
    View root = inflater.inflate(R.layout.course_view_course_introduce_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseViewCourseIntroduceBottomBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing child view and reports its ID.
    int id;
    missingId: {
      RelativeLayout rlIntroduceBottom = (RelativeLayout) rootView;

      id = R.id.tvClose;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvEnter;
      ImageView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.vLine;
      // Plain View type, so a view of any class with this ID satisfies the lookup.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new CourseViewCourseIntroduceBottomBinding((RelativeLayout) rootView,
          rlIntroduceBottom, tvClose, tvEnter, tvIntroduce, vLine);
    }
    // id holds the ID of the failed lookup, for example R.id.tvIntroduce when tvClose and tvEnter
    // were found but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
