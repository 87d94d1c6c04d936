/*
 * Wraps the lele_none_bind_courseware layout, a FrameLayout root holding one required ImageView,
 * and gives typed access to both. inflate builds the view tree and passes it to bind, which looks
 * up the image view by id and throws a NullPointerException naming that id if it is absent.
 */
package com.tormetra.lele.courseware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.courseware.R;

public final class LeleNoneBindCoursewareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBgView;

  private LeleNoneBindCoursewareBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBgView) {
    this.rootView = rootView;
    this.ivBgView = ivBgView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleNoneBindCoursewareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleNoneBindCoursewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that attachment happens only below and only when it is asked
    // for; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.lele_none_bind_courseware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleNoneBindCoursewareBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.iv_bg_view;
      ImageView ivBgView = rootView.findViewById(id);
      if (ivBgView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even though the
      // image view was found.
      return new LeleNoneBindCoursewareBinding((FrameLayout) rootView, ivBgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
