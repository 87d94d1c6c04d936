/*
 * Holds typed references to the views of the dialog_down_loading layout, so callers reach the
 * title, content text, background-download text and progress bar without repeated lookups. Either
 * inflate overload builds the layout and hands its root to bind. bind resolves each required child
 * by ID and throws if any is absent, so a returned object always has every field non-null. The
 * root LinearLayout also serves as the llLoading field, so the two names point at the same view.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class DialogDownLoadingBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the very same instance stored in llLoading, so changing one changes
   * the other.
   */
  private final LinearLayout rootView;
  public final ConstraintLayout contentView;
  public final TextView dialogBackgroundDownload;
  public final TextView dialogDownloadContent;
  public final TextView dialogDownloadTitle;
  public final LinearLayout llLoading;
  public final ProgressBar probar;

  private DialogDownLoadingBinding(LinearLayout rootView, ConstraintLayout contentView,
      TextView dialogBackgroundDownload, TextView dialogDownloadContent,
      TextView dialogDownloadTitle, LinearLayout llLoading, ProgressBar probar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dialogBackgroundDownload = dialogBackgroundDownload;
    this.dialogDownloadContent = dialogDownloadContent;
    this.dialogDownloadTitle = dialogDownloadTitle;
    this.llLoading = llLoading;
    this.probar = probar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static com.elbevio.jazhanghui.activity.databinding.DialogDownLoadingBinding bind(
      View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.contentView;
      androidx.constraintlayout.widget.ConstraintLayout contentView =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dialog_background_download;
      android.widget.TextView dialogBackgroundDownload =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogBackgroundDownload == null) {
        break missingId;
      }

      id = R.id.dialog_download_content;
      android.widget.TextView dialogDownloadContent =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogDownloadContent == null) {
        break missingId;
      }

      id = R.id.dialog_download_title;
      android.widget.TextView dialogDownloadTitle =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogDownloadTitle == null) {
        break missingId;
      }

      // Taken by casting the root rather than by a child lookup, so it cannot be missing; a root
      // that is not a LinearLayout fails here with ClassCastException instead.
      android.widget.LinearLayout llLoading = (android.widget.LinearLayout) rootView;

      id = R.id.probar;
      android.widget.ProgressBar probar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (probar == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llLoading.
      return new com.elbevio.jazhanghui.activity.databinding.DialogDownLoadingBinding(llLoading,
          contentView, dialogBackgroundDownload, dialogDownloadContent, dialogDownloadTitle,
          llLoading, probar);
    }
    // For example, if dialog_download_title is absent, the three earlier lookups succeed, id still
    // holds R.id.dialog_download_title, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static com.elbevio.jazhanghui.activity.databinding.DialogDownLoadingBinding inflate(
      LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  public static com.elbevio.jazhanghui.activity.databinding.DialogDownLoadingBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand keeps the inflated view as the value
    // passed to bind, since inflating with attach set to true returns the parent instead; parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_down_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
