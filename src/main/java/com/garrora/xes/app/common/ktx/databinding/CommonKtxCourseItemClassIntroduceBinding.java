/*
 * Gives typed access to the common_ktx_course_item_class_introduce layout: a RelativeLayout root,
 * exposed again as rlRoot, holding a TextView and an ImageView. inflate always ends in bind. bind
 * checks tvIntroduce and then tvIntroduceIcon, so any binding it returns has all fields non-null.
 */
package com.garrora.xes.app.common.ktx.databinding;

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

import com.garrora.xes.app.common.ktx.R;

/**
 * Binds the introduction row: a RelativeLayout root (rlRoot) holding tvIntroduce and tvIntroduceIcon.
 */
public final class CommonKtxCourseItemClassIntroduceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final ImageView tvIntroduceIcon;

  private CommonKtxCourseItemClassIntroduceBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRoot, @NonNull TextView tvIntroduce, @NonNull ImageView tvIntroduceIcon) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.tvIntroduce = tvIntroduce;
    this.tvIntroduceIcon = tvIntroduceIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxCourseItemClassIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxCourseItemClassIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root comes back for bind; the addView below runs only with
    // attachToParent true and then needs parent non-null.
    View root = inflater.inflate(R.layout.common_ktx_course_item_class_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxCourseItemClassIntroduceBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvIntroduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      // Reached only when tvIntroduce was found; a miss here leaves id at tvIntroduceIcon, whose
      // resource name goes into the exception.
      id = R.id.tvIntroduceIcon;
      ImageView tvIntroduceIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceIcon == null) {
        break missingId;
      }

      // rlRoot is the root view itself.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new CommonKtxCourseItemClassIntroduceBinding((RelativeLayout) rootView, rlRoot, tvIntroduce, tvIntroduceIcon);
    }
    // getResourceName turns the failed id into a package:type/entry string so the message names
    // the missing view, e.g. one ending in id/tvIntroduce.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
