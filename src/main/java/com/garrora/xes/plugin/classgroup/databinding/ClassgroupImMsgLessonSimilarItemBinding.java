/*
 * Binds the views of a lesson-similar chat item layout to typed fields so callers need no repeated
 * findViewById calls. The inflate methods build the view tree from the layout resource and hand
 * its root to bind. bind looks up every child by its id and builds the holder only when all are
 * found; otherwise it throws an exception naming the first missing id. Fields are final and set
 * once in the private constructor, so a binding always reflects the tree it was made from.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupImMsgLessonSimilarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root into both constructor
   * slots.
   */
  @NonNull
  public final LinearLayout lessonBodyLL;

  @NonNull
  public final LinearLayout lessonSimilarButton;

  @NonNull
  public final TextView lessonSimilarContentTv;

  @NonNull
  public final TextView lessonSimilarFlagName;

  @NonNull
  public final View lessonSimilarHView;

  @NonNull
  public final ImageView lessonSimilarIv;

  @NonNull
  public final TextView lessonSimilarLeftTv;

  @NonNull
  public final View lessonSimilarOView;

  @NonNull
  public final TextView lessonSimilarRightTv;

  @NonNull
  public final TextView lessonSimilarTitleTv;

  private ClassgroupImMsgLessonSimilarItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lessonBodyLL, @NonNull LinearLayout lessonSimilarButton,
      @NonNull TextView lessonSimilarContentTv, @NonNull TextView lessonSimilarFlagName,
      @NonNull View lessonSimilarHView, @NonNull ImageView lessonSimilarIv,
      @NonNull TextView lessonSimilarLeftTv, @NonNull View lessonSimilarOView,
      @NonNull TextView lessonSimilarRightTv, @NonNull TextView lessonSimilarTitleTv) {
    this.rootView = rootView;
    this.lessonBodyLL = lessonBodyLL;
    this.lessonSimilarButton = lessonSimilarButton;
    this.lessonSimilarContentTv = lessonSimilarContentTv;
    this.lessonSimilarFlagName = lessonSimilarFlagName;
    this.lessonSimilarHView = lessonSimilarHView;
    this.lessonSimilarIv = lessonSimilarIv;
    this.lessonSimilarLeftTv = lessonSimilarLeftTv;
    this.lessonSimilarOView = lessonSimilarOView;
    this.lessonSimilarRightTv = lessonSimilarRightTv;
    this.lessonSimilarTitleTv = lessonSimilarTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImMsgLessonSimilarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must add it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImMsgLessonSimilarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the result is always the layout's own root rather than the
    // parent; attaching is done by hand below so bind receives that root.
    View root = inflater.inflate(R.layout.classgroup_im_msg_lesson_similar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImMsgLessonSimilarItemBinding bind(@NonNull View rootView) {
    // The cast requires the layout's top element to be a LinearLayout; any other root type fails
    // here with a ClassCastException before any child lookup.
    LinearLayout lessonBodyLL = (LinearLayout) rootView;

    // Each lookup stores its id here before searching, so after a break it holds the id of the
    // view that was not found.
    int id;
    // Lookups run in a fixed order, and the first null one leaves the block, skipping the
    // constructor call.
    missingId: {
      id = R.id.lessonSimilarButton;
      LinearLayout lessonSimilarButton = rootView.findViewById(id);
      if (lessonSimilarButton == null) {
        break missingId;
      }

      id = R.id.lessonSimilarContentTv;
      TextView lessonSimilarContentTv = rootView.findViewById(id);
      if (lessonSimilarContentTv == null) {
        break missingId;
      }

      id = R.id.lessonSimilarFlagName;
      TextView lessonSimilarFlagName = rootView.findViewById(id);
      if (lessonSimilarFlagName == null) {
        break missingId;
      }

      id = R.id.lessonSimilarHView;
      View lessonSimilarHView = rootView.findViewById(id);
      if (lessonSimilarHView == null) {
        break missingId;
      }

      id = R.id.lessonSimilarIv;
      ImageView lessonSimilarIv = rootView.findViewById(id);
      if (lessonSimilarIv == null) {
        break missingId;
      }

      id = R.id.lessonSimilarLeftTv;
      TextView lessonSimilarLeftTv = rootView.findViewById(id);
      if (lessonSimilarLeftTv == null) {
        break missingId;
      }

      id = R.id.lessonSimilarOView;
      View lessonSimilarOView = rootView.findViewById(id);
      if (lessonSimilarOView == null) {
        break missingId;
      }

      id = R.id.lessonSimilarRightTv;
      TextView lessonSimilarRightTv = rootView.findViewById(id);
      if (lessonSimilarRightTv == null) {
        break missingId;
      }

      id = R.id.lessonSimilarTitleTv;
      TextView lessonSimilarTitleTv = rootView.findViewById(id);
      if (lessonSimilarTitleTv == null) {
        break missingId;
      }

      // The root appears twice because it backs both getRoot and the lessonBodyLL field.
      return new ClassgroupImMsgLessonSimilarItemBinding(lessonBodyLL,
          lessonBodyLL, lessonSimilarButton, lessonSimilarContentTv, lessonSimilarFlagName,
          lessonSimilarHView, lessonSimilarIv, lessonSimilarLeftTv, lessonSimilarOView,
          lessonSimilarRightTv, lessonSimilarTitleTv);
    }
    // Converts the numeric id into its full resource name, so the exception text reads as a named
    // id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
