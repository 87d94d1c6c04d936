/*
 * Maps the dialog_phone_area_num layout to fields: a close image, the phoneAreaNumList
 * RecyclerView, a title text and the vBg view, all under a ConstraintLayout root. Construction
 * happens only in bind, which both inflate overloads call after inflating. As a result, a returned
 * binding always has all four children set.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class DialogPhoneAreaNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the RecyclerView instance is exposed; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView phoneAreaNumList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  private DialogPhoneAreaNumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView phoneAreaNumList, @NonNull TextView tvTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.phoneAreaNumList = phoneAreaNumList;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneAreaNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, which gives a
    // detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneAreaNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so adding the root to parent depends on attachToParent alone.
    View root = inflater.inflate(R.layout.dialog_phone_area_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneAreaNumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four lookups run in the order iv_close, phone_area_num_list, tv_title, v_bg, and id always
    // holds the one being tried.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.phone_area_num_list;
      RecyclerView phoneAreaNumList = ViewBindings.findChildViewById(rootView, id);
      if (phoneAreaNumList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new DialogPhoneAreaNumBinding((ConstraintLayout) rootView, ivClose, phoneAreaNumList,
          tvTitle, vBg);
    }
    // If the RecyclerView ID is missing, iv_close has already matched and id equals
    // R.id.phone_area_num_list; getResourceName turns that ID into the text appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
