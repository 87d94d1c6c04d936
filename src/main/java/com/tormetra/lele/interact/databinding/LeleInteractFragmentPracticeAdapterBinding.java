/*
 * Binds one practice list item layout to typed references for its background, student image, image
 * border, indicator image and name text. inflate loads the item layout, optionally attaches it,
 * and passes the root to bind. bind takes the root itself as the background and looks up the other
 * four children by id. Any missing child makes bind throw a NullPointerException naming the first
 * absent id.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.ui.imageview.CircleImageView;
import com.tormetra.lele.interact.R;

public final class LeleInteractFragmentPracticeAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout itemBg;

  @NonNull
  public final CircleImageView ivStu;

  @NonNull
  public final ImageView ivStuBorder;

  @NonNull
  public final ImageView tvIndicator;

  @NonNull
  public final TextView tvName;

  private LeleInteractFragmentPracticeAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemBg, @NonNull CircleImageView ivStu,
      @NonNull ImageView ivStuBorder, @NonNull ImageView tvIndicator, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemBg = itemBg;
    this.ivStu = ivStu;
    this.ivStuBorder = ivStuBorder;
    this.tvIndicator = tvIndicator;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractFragmentPracticeAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractFragmentPracticeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lele_interact_fragment_practice_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractFragmentPracticeAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as the item background, so it is cast before any lookup; a root of
      // another type fails with ClassCastException before any id is checked.
      ConstraintLayout itemBg = (ConstraintLayout) rootView;

      // From here on, each id is written before its lookup, so the error path names the lookup
      // that came back null.
      id = R.id.iv_stu;
      CircleImageView ivStu = rootView.findViewById(id);
      if (ivStu == null) {
        break missingId;
      }

      id = R.id.iv_stu_border;
      ImageView ivStuBorder = rootView.findViewById(id);
      if (ivStuBorder == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      ImageView tvIndicator = rootView.findViewById(id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // All four looked-up children are non-null at this point; the root is passed twice, once as
      // the root and once as itemBg.
      return new LeleInteractFragmentPracticeAdapterBinding((ConstraintLayout) rootView, itemBg,
          ivStu, ivStuBorder, tvIndicator, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
