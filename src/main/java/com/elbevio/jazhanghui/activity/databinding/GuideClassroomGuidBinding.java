/*
 * Binds the guide_classroom_guid layout, exposing its LinearLayout root, a TextView button and an
 * ImageView through final fields. The inflate overloads build the tree and pass it to bind. bind
 * resolves classroom_second_tips_btn and then guideView, and on the first miss throws a
 * NullPointerException naming that id.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class GuideClassroomGuidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classroomSecondTipsBtn;

  @NonNull
  public final ImageView guideView;

  private GuideClassroomGuidBinding(@NonNull LinearLayout rootView,
      @NonNull TextView classroomSecondTipsBtn, @NonNull ImageView guideView) {
    this.rootView = rootView;
    this.classroomSecondTipsBtn = classroomSecondTipsBtn;
    this.guideView = guideView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideClassroomGuidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideClassroomGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.guide_classroom_guid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideClassroomGuidBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if classroom_second_tips_btn exists but guideView does not, the break leaves id as
    // R.id.guideView.
    missingId: {
      id = R.id.classroom_second_tips_btn;
      TextView classroomSecondTipsBtn = ViewBindings.findChildViewById(rootView, id);
      if (classroomSecondTipsBtn == null) {
        break missingId;
      }

      id = R.id.guideView;
      ImageView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new GuideClassroomGuidBinding((LinearLayout) rootView, classroomSecondTipsBtn,
          guideView);
    }
    // Both failures end here, so the message always names the exact id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
