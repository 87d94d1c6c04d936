/*
 * Binds the phone variant of the practice list item, a separate layout resource that must carry
 * the same four child ids as the other practice item layout. inflate loads it, optionally attaches
 * it to a parent, and passes the root to bind. bind uses the root itself as the item background
 * and resolves the rest by id, throwing a NullPointerException that names the first id it cannot
 * find.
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

public final class LeleInteractFragmentPracticeAdapterPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the root again, not a separate child; bind assigns the cast root here.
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

  private LeleInteractFragmentPracticeAdapterPhoneBinding(@NonNull ConstraintLayout rootView,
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
  public static LeleInteractFragmentPracticeAdapterPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractFragmentPracticeAdapterPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the other practice item binding; attaching is left to
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lele_interact_fragment_practice_adapter_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractFragmentPracticeAdapterPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException without reaching the id checks.
      ConstraintLayout itemBg = (ConstraintLayout) rootView;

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
        // This is the last lookup; on null, id still holds the tv_name id, which the error path
        // turns into its resource name.
        break missingId;
      }

      return new LeleInteractFragmentPracticeAdapterPhoneBinding((ConstraintLayout) rootView,
          itemBg, ivStu, ivStuBorder, tvIndicator, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
