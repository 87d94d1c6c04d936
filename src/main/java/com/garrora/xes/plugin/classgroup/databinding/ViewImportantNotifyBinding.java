/*
 * Wraps a notification panel layout with a RelativeLayout root. It holds confirm and detail
 * buttons, a close icon and its container, a notify container, and title and content texts. The
 * inflate overloads inflate the layout, optionally attach it, and pass it to bind. bind resolves
 * seven ids in order and throws on the first one that is missing. layout_2 is the root itself, not
 * a child.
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

public final class ViewImportantNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final ImageView imgCloseNotify;

  /**
   * The field name has an underscore while the constructor parameter is layout2; both refer to the
   * root view.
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

  private ViewImportantNotifyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnDetail, @NonNull ImageView imgCloseNotify,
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
  public static ViewImportantNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImportantNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. If attachToParent is true with a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_important_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImportantNotifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order decides which id gets reported: btn_confirm, btn_detail, img_close_notify,
    // ll_close_notify, ll_notify, tv_notify_content, tv_notify_title.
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

      id = R.id.img_close_notify;
      ImageView imgCloseNotify = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseNotify == null) {
        break missingId;
      }

      // This cast sits between lookups. Suppose btn_confirm, btn_detail and img_close_notify are
      // found but the root is not a RelativeLayout: ClassCastException is thrown before the
      // remaining ids are checked. If an earlier lookup fails, the missing-id error comes first
      // instead.
      RelativeLayout layout2 = (RelativeLayout) rootView;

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

      // rootView is cast again here. It is the same object as layout2, so getRoot and layout_2
      // return identical references.
      return new ViewImportantNotifyBinding((RelativeLayout) rootView, btnConfirm, btnDetail,
          imgCloseNotify, layout2, llCloseNotify, llNotify, tvNotifyContent, tvNotifyTitle);
    }
    // Reached only through a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
