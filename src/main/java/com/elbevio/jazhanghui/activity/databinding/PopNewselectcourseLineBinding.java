/*
 * Binds pop_newselectcourse_line, whose RelativeLayout root contains four views that the binding
 * exposes as fields, one of them a MaxHeightRecycleView. bind looks each child up by ID in a fixed
 * order and builds the binding only when all four are found. The first missing child ends the
 * lookups and is reported by resource name in a NullPointerException. inflate inflates the layout,
 * optionally attaches it, and hands it to bind.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.MaxHeightRecycleView;

public final class PopNewselectcourseLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View lineV;

  @NonNull
  public final RelativeLayout llPop;

  @NonNull
  public final RelativeLayout rlRootDark;

  @NonNull
  public final MaxHeightRecycleView rvSelectcourseOneline;

  private PopNewselectcourseLineBinding(@NonNull RelativeLayout rootView, @NonNull View lineV,
      @NonNull RelativeLayout llPop, @NonNull RelativeLayout rlRootDark,
      @NonNull MaxHeightRecycleView rvSelectcourseOneline) {
    this.rootView = rootView;
    this.lineV = lineV;
    this.llPop = llPop;
    this.rlRootDark = rlRootDark;
    this.rvSelectcourseOneline = rvSelectcourseOneline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNewselectcourseLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNewselectcourseLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next lines, so bind runs on the root whether or not it joins
    // parent. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_newselectcourse_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNewselectcourseLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID just searched, and
    // the code after the block turns that ID into the error message.
    missingId: {
      id = R.id.line_v;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.ll_pop;
      RelativeLayout llPop = ViewBindings.findChildViewById(rootView, id);
      if (llPop == null) {
        break missingId;
      }

      id = R.id.rl_root_dark;
      RelativeLayout rlRootDark = ViewBindings.findChildViewById(rootView, id);
      if (rlRootDark == null) {
        break missingId;
      }

      id = R.id.rv_selectcourse_oneline;
      MaxHeightRecycleView rvSelectcourseOneline = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectcourseOneline == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so any other root type raises ClassCastException.
      return new PopNewselectcourseLineBinding((RelativeLayout) rootView, lineV, llPop, rlRootDark,
          rvSelectcourseOneline);
    }
    // For example, if rl_root_dark is absent, the lookups for line_v and ll_pop succeed, id then
    // holds R.id.rl_root_dark, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
