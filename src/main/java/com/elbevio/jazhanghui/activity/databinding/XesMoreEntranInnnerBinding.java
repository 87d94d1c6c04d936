/*
 * Binds a LinearLayout-rooted entry layout to an image, two text views and the root itself.
 * inflate produces the tree without attaching it and passes the root to bind. bind resolves the
 * ids in order and either builds the instance or throws a NullPointerException naming the first id
 * it could not find.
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

/**
 * The constructor is private, so bind is the only way to obtain an instance. Every public field
 * has then been checked or cast.
 */
public final class XesMoreEntranInnnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoreEntranceImg;

  /**
   * Holds the same LinearLayout as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout rlLayout;

  @NonNull
  public final TextView tvMoreEntranceContent;

  @NonNull
  public final TextView tvMoreEntranceTv;

  private XesMoreEntranInnnerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMoreEntranceImg, @NonNull LinearLayout rlLayout,
      @NonNull TextView tvMoreEntranceContent, @NonNull TextView tvMoreEntranceTv) {
    this.rootView = rootView;
    this.ivMoreEntranceImg = ivMoreEntranceImg;
    this.rlLayout = rlLayout;
    this.tvMoreEntranceContent = tvMoreEntranceContent;
    this.tvMoreEntranceTv = tvMoreEntranceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesMoreEntranInnnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesMoreEntranInnnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated root, not the parent.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.xes_more_entran_innner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesMoreEntranInnnerBinding bind(@NonNull View rootView) {
    // On the first missing view the labeled block is left and its id is reported.
    int id;
    missingId: {
      // Each id is stored before its lookup, so the shared throw below can name whichever lookup
      // broke out.
      id = R.id.iv_more_entrance_img;
      ImageView ivMoreEntranceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreEntranceImg == null) {
        break missingId;
      }

      // The root is taken by cast, so no id is set here. A root that is not a LinearLayout throws
      // a ClassCastException, but only after iv_more_entrance_img was found.
      LinearLayout rlLayout = (LinearLayout) rootView;

      id = R.id.tv_more_entrance_content;
      TextView tvMoreEntranceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreEntranceContent == null) {
        break missingId;
      }

      id = R.id.tv_more_entrance_tv;
      TextView tvMoreEntranceTv = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreEntranceTv == null) {
        break missingId;
      }

      // Reached only when all three descendant lookups succeeded.
      return new XesMoreEntranInnnerBinding((LinearLayout) rootView, ivMoreEntranceImg, rlLayout,
          tvMoreEntranceContent, tvMoreEntranceTv);
    }
    // For example, if tv_more_entrance_content is missing, the message names that id and
    // tv_more_entrance_tv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
