/*
 * Binds the dialog_home_activity_regular layout, a ConstraintLayout root containing two nested
 * ConstraintLayouts, three images, a close icon, a detail button and title and description texts.
 * inflate builds the tree and delegates to bind. bind finds nine children in a fixed order and
 * returns them with the root, or throws on the first absent one. Unlike several sibling bindings,
 * none of the fields here reuses the root view, since both inner ConstraintLayouts are separate
 * children.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.RoundImageView;

public final class DialogHomeActivityRegularBinding implements ViewBinding {
  /**
   * Returned by getRoot; distinct from layHomeActivityDialog and layHomeDialogImg, which are
   * children inside it.
   */
  private final ConstraintLayout rootView;
  public final AppCompatTextView btnHomeActivityDetail;
  public final AppCompatImageView ivHomeActivityClose;
  /**
   * The first two images are RoundImageView while iv_home_activity_img3 is a plain
   * AppCompatImageView, so each cast in bind must match the type the layout declares for that ID.
   */
  public final RoundImageView ivHomeActivityImg1;
  public final RoundImageView ivHomeActivityImg2;
  public final AppCompatImageView ivHomeActivityImg3;
  /**
   * A nested container found by ID, not the root itself.
   */
  public final ConstraintLayout layHomeActivityDialog;
  public final ConstraintLayout layHomeDialogImg;
  public final AppCompatTextView tvHomeActivityDesc;
  public final AppCompatTextView tvHomeActivityTitle;

  private DialogHomeActivityRegularBinding(ConstraintLayout rootView,
      AppCompatTextView btnHomeActivityDetail, AppCompatImageView ivHomeActivityClose,
      RoundImageView ivHomeActivityImg1, RoundImageView ivHomeActivityImg2,
      AppCompatImageView ivHomeActivityImg3, ConstraintLayout layHomeActivityDialog,
      ConstraintLayout layHomeDialogImg, AppCompatTextView tvHomeActivityDesc,
      AppCompatTextView tvHomeActivityTitle) {
    this.rootView = rootView;
    this.btnHomeActivityDetail = btnHomeActivityDetail;
    this.ivHomeActivityClose = ivHomeActivityClose;
    this.ivHomeActivityImg1 = ivHomeActivityImg1;
    this.ivHomeActivityImg2 = ivHomeActivityImg2;
    this.ivHomeActivityImg3 = ivHomeActivityImg3;
    this.layHomeActivityDialog = layHomeActivityDialog;
    this.layHomeDialogImg = layHomeDialogImg;
    this.tvHomeActivityDesc = tvHomeActivityDesc;
    this.tvHomeActivityTitle = tvHomeActivityTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static com.elbevio.jazhanghui.activity.databinding.DialogHomeActivityRegularBinding bind(
      View rootView) {
    int id;
    missingId: {
      // Lookup order is the detail button, the close icon, images 1 to 3, the two inner layouts,
      // then the description and title; that order decides which ID an error names.
      id = R.id.btn_home_activity_detail;
      androidx.appcompat.widget.AppCompatTextView btnHomeActivityDetail =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnHomeActivityDetail == null) {
        break missingId;
      }

      // The same R.id.iv_home_activity_close constant is used by the full-screen dialog binding,
      // but each binding only searches within its own root, so the two do not interfere.
      id = R.id.iv_home_activity_close;
      androidx.appcompat.widget.AppCompatImageView ivHomeActivityClose =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHomeActivityClose == null) {
        break missingId;
      }

      id = R.id.iv_home_activity_img1;
      com.elbevio.jazhanghui.activity.widget.RoundImageView ivHomeActivityImg1 =
          (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHomeActivityImg1 == null) {
        break missingId;
      }

      id = R.id.iv_home_activity_img2;
      com.elbevio.jazhanghui.activity.widget.RoundImageView ivHomeActivityImg2 =
          (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHomeActivityImg2 == null) {
        break missingId;
      }

      // Cast to AppCompatImageView rather than RoundImageView; swapping the view type in the
      // layout without changing this cast would raise ClassCastException.
      id = R.id.iv_home_activity_img3;
      androidx.appcompat.widget.AppCompatImageView ivHomeActivityImg3 =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHomeActivityImg3 == null) {
        break missingId;
      }

      id = R.id.lay_home_activity_dialog;
      androidx.constraintlayout.widget.ConstraintLayout layHomeActivityDialog =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layHomeActivityDialog == null) {
        break missingId;
      }

      id = R.id.lay_home_dialog_img;
      androidx.constraintlayout.widget.ConstraintLayout layHomeDialogImg =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layHomeDialogImg == null) {
        break missingId;
      }

      id = R.id.tv_home_activity_desc;
      androidx.appcompat.widget.AppCompatTextView tvHomeActivityDesc =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHomeActivityDesc == null) {
        break missingId;
      }

      // For example, if only tv_home_activity_title is missing, eight lookups succeed first, id
      // holds R.id.tv_home_activity_title, and that is the ID named in the exception.
      id = R.id.tv_home_activity_title;
      androidx.appcompat.widget.AppCompatTextView tvHomeActivityTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHomeActivityTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the check happens only after
      // all nine children are found.
      return new com.elbevio.jazhanghui.activity.databinding.DialogHomeActivityRegularBinding((ConstraintLayout) rootView,
          btnHomeActivityDetail, ivHomeActivityClose, ivHomeActivityImg1, ivHomeActivityImg2,
          ivHomeActivityImg3, layHomeActivityDialog, layHomeDialogImg, tvHomeActivityDesc,
          tvHomeActivityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static com.elbevio.jazhanghui.activity.databinding.DialogHomeActivityRegularBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static com.elbevio.jazhanghui.activity.databinding.DialogHomeActivityRegularBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.dialog_home_activity_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
