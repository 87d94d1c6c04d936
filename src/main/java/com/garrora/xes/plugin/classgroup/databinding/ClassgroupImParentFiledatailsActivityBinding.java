/*
 * Holds typed references to the views of the file-details screen. The root is a RelativeLayout
 * containing a web view, a download progress bar, rows for download, open and send-to-PC actions,
 * file name, teacher and time/size texts, and an empty-state panel. Either inflate overload loads
 * the layout and hands its root to bind, or a caller runs bind on a tree it already inflated. bind
 * resolves twenty-one child views by id and builds the instance only when every one is found, so
 * each public field is non-null and fixed for the binding's lifetime.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.ImCommonTitleView;
import com.garrora.xes.plugin.classgroup.views.MagicProgressBar;

public final class ClassgroupImParentFiledatailsActivityBinding implements ViewBinding {
  /**
   * The outermost view of the layout, reachable only through getRoot; it is the same object bind
   * was given, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView fileInfoWeb;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivFileOpen;

  @NonNull
  public final ImageView ivSendToPc;

  @NonNull
  public final LinearLayout llDownfile;

  @NonNull
  public final LinearLayout llFileContent;

  @NonNull
  public final LinearLayout llFileEditContent;

  @NonNull
  public final LinearLayout llFileOpen;

  @NonNull
  public final LinearLayout llSendToPc;

  /**
   * The lookup result is cast to this view type at assignment in bind, so a view of an unrelated
   * class under mpb_download fails there with ClassCastException instead of being stored.
   */
  @NonNull
  public final MagicProgressBar mpbDownload;

  @NonNull
  public final ImCommonTitleView parentGroupFiledetailTitleview;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFileCancel;

  @NonNull
  public final TextView tvFileDownload;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileOpen;

  @NonNull
  public final TextView tvFileTeacherName;

  @NonNull
  public final TextView tvFileTimeSize;

  @NonNull
  public final TextView tvSendToPc;

  /**
   * Private, so bind is the only way to build an instance and every argument has already passed
   * its null check; the constructor stores the references without checking them again.
   */
  private ClassgroupImParentFiledatailsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView fileInfoWeb, @NonNull ImageView ivDownload, @NonNull ImageView ivFileIcon,
      @NonNull ImageView ivFileOpen, @NonNull ImageView ivSendToPc,
      @NonNull LinearLayout llDownfile, @NonNull LinearLayout llFileContent,
      @NonNull LinearLayout llFileEditContent, @NonNull LinearLayout llFileOpen,
      @NonNull LinearLayout llSendToPc, @NonNull MagicProgressBar mpbDownload,
      @NonNull ImCommonTitleView parentGroupFiledetailTitleview,
      @NonNull RelativeLayout rlEmpty, @NonNull TextView tvEmpty, @NonNull TextView tvFileCancel,
      @NonNull TextView tvFileDownload, @NonNull TextView tvFileName, @NonNull TextView tvFileOpen,
      @NonNull TextView tvFileTeacherName, @NonNull TextView tvFileTimeSize,
      @NonNull TextView tvSendToPc) {
    this.rootView = rootView;
    this.fileInfoWeb = fileInfoWeb;
    this.ivDownload = ivDownload;
    this.ivFileIcon = ivFileIcon;
    this.ivFileOpen = ivFileOpen;
    this.ivSendToPc = ivSendToPc;
    this.llDownfile = llDownfile;
    this.llFileContent = llFileContent;
    this.llFileEditContent = llFileEditContent;
    this.llFileOpen = llFileOpen;
    this.llSendToPc = llSendToPc;
    this.mpbDownload = mpbDownload;
    this.parentGroupFiledetailTitleview = parentGroupFiledetailTitleview;
    this.rlEmpty = rlEmpty;
    this.tvEmpty = tvEmpty;
    this.tvFileCancel = tvFileCancel;
    this.tvFileDownload = tvFileDownload;
    this.tvFileName = tvFileName;
    this.tvFileOpen = tvFileOpen;
    this.tvFileTeacherName = tvFileTeacherName;
    this.tvFileTimeSize = tvFileTimeSize;
    this.tvSendToPc = tvSendToPc;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached nowhere;
   * the caller must add getRoot to a window or view itself.
   */
  @NonNull
  public static ClassgroupImParentFiledatailsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImParentFiledatailsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the new root, and bind needs the root; passing parent still
    // lets the root's XML layout attributes become layout params suited to that parent.
    View root = inflater.inflate(R.layout.classgroup_im_parent_filedatails_activity, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the root of this layout; lookups run in a fixed order and the method either returns a
   * complete binding or throws.
   */
  @NonNull
  public static ClassgroupImParentFiledatailsActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its lookup, which is why id names the view that was not found
    // when a break fires; swapping those two lines would report the previously found view instead.
    missingId: {
      id = R.id.file_info_web;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when none carries the id; its generic result is cast to WebView at this assignment.
      WebView fileInfoWeb = ViewBindings.findChildViewById(rootView, id);
      if (fileInfoWeb == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.iv_file_open;
      ImageView ivFileOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivFileOpen == null) {
        break missingId;
      }

      id = R.id.iv_send_to_pc;
      ImageView ivSendToPc = ViewBindings.findChildViewById(rootView, id);
      if (ivSendToPc == null) {
        break missingId;
      }

      id = R.id.ll_downfile;
      LinearLayout llDownfile = ViewBindings.findChildViewById(rootView, id);
      if (llDownfile == null) {
        break missingId;
      }

      id = R.id.ll_file_content;
      LinearLayout llFileContent = ViewBindings.findChildViewById(rootView, id);
      if (llFileContent == null) {
        break missingId;
      }

      id = R.id.ll_file_edit_content;
      LinearLayout llFileEditContent = ViewBindings.findChildViewById(rootView, id);
      if (llFileEditContent == null) {
        break missingId;
      }

      id = R.id.ll_file_open;
      LinearLayout llFileOpen = ViewBindings.findChildViewById(rootView, id);
      if (llFileOpen == null) {
        break missingId;
      }

      id = R.id.ll_send_to_pc;
      LinearLayout llSendToPc = ViewBindings.findChildViewById(rootView, id);
      if (llSendToPc == null) {
        break missingId;
      }

      id = R.id.mpb_download;
      MagicProgressBar mpbDownload = ViewBindings.findChildViewById(rootView, id);
      if (mpbDownload == null) {
        break missingId;
      }

      id = R.id.parent_group_filedetail_titleview;
      ImCommonTitleView parentGroupFiledetailTitleview = ViewBindings.findChildViewById(rootView, id);
      if (parentGroupFiledetailTitleview == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_file_cancel;
      TextView tvFileCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvFileCancel == null) {
        break missingId;
      }

      id = R.id.tv_file_download;
      TextView tvFileDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDownload == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_open;
      TextView tvFileOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvFileOpen == null) {
        break missingId;
      }

      id = R.id.tv_file_teacher_name;
      TextView tvFileTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_file_time_size;
      TextView tvFileTimeSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTimeSize == null) {
        break missingId;
      }

      id = R.id.tv_send_to_pc;
      TextView tvSendToPc = ViewBindings.findChildViewById(rootView, id);
      if (tvSendToPc == null) {
        break missingId;
      }

      // The root is cast only after all twenty-one lookups succeed, so with a wrongly typed root
      // and a missing child, the missing child is reported first.
      return new ClassgroupImParentFiledatailsActivityBinding((RelativeLayout) rootView,
          fileInfoWeb, ivDownload, ivFileIcon, ivFileOpen, ivSendToPc, llDownfile, llFileContent,
          llFileEditContent, llFileOpen, llSendToPc, mpbDownload, parentGroupFiledetailTitleview,
          rlEmpty, tvEmpty, tvFileCancel, tvFileDownload, tvFileName, tvFileOpen, tvFileTeacherName,
          tvFileTimeSize, tvSendToPc);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name, so a
    // missing tv_file_name gives a message ending in id/tv_file_name; only the first missing view
    // in lookup order is named, so with both iv_download and tv_send_to_pc absent, only
    // iv_download appears.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means neither inflate nor bind ever hands out a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
