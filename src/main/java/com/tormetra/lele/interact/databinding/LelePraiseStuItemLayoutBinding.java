/*
 * Gives typed access to the two views of a praise student item layout. Both inflate overloads end
 * in bind. bind finds the container and the text view by id, and only then casts the root to
 * ConstraintLayout and builds the instance, so both public fields are non-null. A missing id
 * throws a NullPointerException that names it.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

public final class LelePraiseStuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id cl_tv_rightQueNum; it must be a ConstraintLayout, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clTvRightQueNum;

  @NonNull
  public final TextView tvRightQueNum;

  private LelePraiseStuItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTvRightQueNum, @NonNull TextView tvRightQueNum) {
    this.rootView = rootView;
    this.clTvRightQueNum = clTvRightQueNum;
    this.tvRightQueNum = tvRightQueNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePraiseStuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only so the root's layout params are built for it, since the inflater
   * never attaches. A true attachToParent adds the root afterwards and needs a non-null parent.
   */
  @NonNull
  public static LelePraiseStuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lele_praise_stu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePraiseStuItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup. For example, if only tv_rightQueNum is missing, id holds
    // R.id.tv_rightQueNum at the break.
    missingId: {
      id = R.id.cl_tv_rightQueNum;
      ConstraintLayout clTvRightQueNum = rootView.findViewById(id);
      if (clTvRightQueNum == null) {
        break missingId;
      }

      id = R.id.tv_rightQueNum;
      TextView tvRightQueNum = rootView.findViewById(id);
      if (tvRightQueNum == null) {
        break missingId;
      }

      return new LelePraiseStuItemLayoutBinding((ConstraintLayout) rootView, clTvRightQueNum,
          tvRightQueNum);
    }
    // Reached only by a break; the stored id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
