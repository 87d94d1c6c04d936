/*
 * Binds the lesson-plan share message item layout, keeping its LinearLayout root, also exposed as
 * lessonBodyLL, and a single title text view. inflate builds the tree from the layout resource and
 * passes it to bind. bind requires only that one child.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupImMsgLessonPlanShareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; it is taken from the root and not found by id.
   */
  @NonNull
  public final LinearLayout lessonBodyLL;

  @NonNull
  public final TextView lessonPlanShareTitleTv;

  private ClassgroupImMsgLessonPlanShareItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lessonBodyLL, @NonNull TextView lessonPlanShareTitleTv) {
    this.rootView = rootView;
    this.lessonBodyLL = lessonBodyLL;
    this.lessonPlanShareTitleTv = lessonPlanShareTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImMsgLessonPlanShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImMsgLessonPlanShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because it is added to by hand just
    // below.
    View root = inflater.inflate(R.layout.classgroup_im_msg_lesson_plan_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImMsgLessonPlanShareItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before the title
      // lookup runs.
      LinearLayout lessonBodyLL = (LinearLayout) rootView;

      id = R.id.lessonPlanShareTitleTv;
      TextView lessonPlanShareTitleTv = rootView.findViewById(id);
      if (lessonPlanShareTitleTv == null) {
        break missingId;
      }

      return new ClassgroupImMsgLessonPlanShareItemBinding((LinearLayout) rootView, lessonBodyLL,
          lessonPlanShareTitleTv);
    }
    // Reached only when the title view is missing, since it is the single lookup inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
