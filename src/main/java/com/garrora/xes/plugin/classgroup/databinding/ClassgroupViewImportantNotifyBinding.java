/*
 * Binds a notice layout with a RelativeLayout root: two buttons, a close image inside a close
 * container, a notice container, and title and content text views. The inflate overloads build the
 * tree, and bind resolves the seven children that have ids plus the root itself, which is stored a
 * second time as layout_2. The first child not found stops binding with an exception that names
 * its id.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupViewImportantNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final ImageView imgCloseNotify;

  /**
   * layout_2 is the root view itself, not a separate child; the constructor receives it as
   * layout2.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final LinearLayout llCloseNotify;

  @NonNull
  public final LinearLayout llNotify;

  @NonNull
  public final TextView tvNotifyContent;

  @NonNull
  public final TextView tvNotifyTitle;

  private ClassgroupViewImportantNotifyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnDetail, @NonNull ImageView imgCloseNotify,
      @NonNull RelativeLayout layout2, @NonNull LinearLayout llCloseNotify,
      @NonNull LinearLayout llNotify, @NonNull TextView tvNotifyContent,
      @NonNull TextView tvNotifyTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnDetail = btnDetail;
    this.imgCloseNotify = imgCloseNotify;
    this.layout_2 = layout2;
    this.llCloseNotify = llCloseNotify;
    this.llNotify = llNotify;
    this.tvNotifyContent = tvNotifyContent;
    this.tvNotifyTitle = tvNotifyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupViewImportantNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupViewImportantNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attachToParent decides attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.classgroup_view_important_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupViewImportantNotifyBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      Button btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      // Third lookup; the root cast below runs only after btn_confirm, btn_detail and
      // img_close_notify have all been found.
      id = R.id.img_close_notify;
      ImageView imgCloseNotify = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseNotify == null) {
        break missingId;
      }

      // This cast does no lookup, so it never sets id. A root of another type throws
      // ClassCastException here, but only after the three lookups above pass; a missing earlier
      // child gives the missing-view exception instead.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      // Reassigning id before every lookup keeps the message right: if ll_close_notify is absent,
      // id names it rather than img_close_notify.
      id = R.id.ll_close_notify;
      LinearLayout llCloseNotify = ViewBindings.findChildViewById(rootView, id);
      if (llCloseNotify == null) {
        break missingId;
      }

      id = R.id.ll_notify;
      LinearLayout llNotify = ViewBindings.findChildViewById(rootView, id);
      if (llNotify == null) {
        break missingId;
      }

      id = R.id.tv_notify_content;
      TextView tvNotifyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyContent == null) {
        break missingId;
      }

      id = R.id.tv_notify_title;
      TextView tvNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layout2, so getRoot and layout_2 return the
      // same RelativeLayout.
      return new ClassgroupViewImportantNotifyBinding((RelativeLayout) rootView, btnConfirm,
          btnDetail, imgCloseNotify, layout2, llCloseNotify, llNotify, tvNotifyContent,
          tvNotifyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
