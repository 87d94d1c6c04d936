/*
 * Wraps the inflated replay_mine_item layout and keeps typed references to its root LinearLayout
 * and eleven child views, so callers reach each child without repeated lookups. Callers get an
 * instance in one of two ways: the inflate overloads build a new view tree and hand its root to
 * bind, or bind is called directly on a tree that already exists. bind looks up each id in a fixed
 * order and creates the binding only when every lookup succeeds. If any lookup fails, bind throws
 * an exception that names the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * Every field is final and is set once in the private constructor, so a binding always points at
 * the same views it was built from.
 */
public final class ReplayMineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classAppraiseContentTv;

  @NonNull
  public final LinearLayout headLinell;

  @NonNull
  public final ImageView repalyItemImage;

  @NonNull
  public final TextView replayContent;

  @NonNull
  public final ImageView replayMineAppraiseArrowImg;

  @NonNull
  public final ConstraintLayout replayMineAppraiseCl;

  @NonNull
  public final TextView replayNameTeacher;

  @NonNull
  public final ImageView replaySelect;

  @NonNull
  public final TextView replayTime;

  @NonNull
  public final View viewCutline;

  @NonNull
  public final TextView yuanWenTitle;

  /**
   * Only bind calls this constructor, and bind does so after all of its null checks pass, so no
   * field ever holds null.
   */
  private ReplayMineItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView classAppraiseContentTv, @NonNull LinearLayout headLinell,
      @NonNull ImageView repalyItemImage, @NonNull TextView replayContent,
      @NonNull ImageView replayMineAppraiseArrowImg,
      @NonNull ConstraintLayout replayMineAppraiseCl, @NonNull TextView replayNameTeacher,
      @NonNull ImageView replaySelect, @NonNull TextView replayTime, @NonNull View viewCutline,
      @NonNull TextView yuanWenTitle) {
    this.rootView = rootView;
    this.classAppraiseContentTv = classAppraiseContentTv;
    this.headLinell = headLinell;
    this.repalyItemImage = repalyItemImage;
    this.replayContent = replayContent;
    this.replayMineAppraiseArrowImg = replayMineAppraiseArrowImg;
    this.replayMineAppraiseCl = replayMineAppraiseCl;
    this.replayNameTeacher = replayNameTeacher;
    this.replaySelect = replaySelect;
    this.replayTime = replayTime;
    this.viewCutline = viewCutline;
    this.yuanWenTitle = yuanWenTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplayMineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams, and the new
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplayMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams of the parent's type, but attaching is
    // left to the addView below; if attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.replay_mine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same way whether or not the root was just added to a parent.
    return bind(root);
  }

  @NonNull
  public static ReplayMineItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still holds the id that failed; the
    // message below relies on this.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw, and the return is reached
    // only when all eleven lookups succeed.
    missingId: {
      id = R.id.class_appraise_content_tv;
      // The search covers the views beneath rootView; a null result means the layout has no view
      // with this id.
      TextView classAppraiseContentTv = ViewBindings.findChildViewById(rootView, id);
      if (classAppraiseContentTv == null) {
        break missingId;
      }

      id = R.id.headLinell;
      LinearLayout headLinell = ViewBindings.findChildViewById(rootView, id);
      if (headLinell == null) {
        break missingId;
      }

      id = R.id.repalyItemImage;
      ImageView repalyItemImage = ViewBindings.findChildViewById(rootView, id);
      if (repalyItemImage == null) {
        break missingId;
      }

      id = R.id.replayContent;
      TextView replayContent = ViewBindings.findChildViewById(rootView, id);
      if (replayContent == null) {
        break missingId;
      }

      id = R.id.replay_mine_appraise_arrow_img;
      ImageView replayMineAppraiseArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (replayMineAppraiseArrowImg == null) {
        break missingId;
      }

      id = R.id.replay_mine_appraise_cl;
      ConstraintLayout replayMineAppraiseCl = ViewBindings.findChildViewById(rootView, id);
      if (replayMineAppraiseCl == null) {
        break missingId;
      }

      id = R.id.replay_name_teacher;
      TextView replayNameTeacher = ViewBindings.findChildViewById(rootView, id);
      if (replayNameTeacher == null) {
        break missingId;
      }

      id = R.id.replaySelect;
      ImageView replaySelect = ViewBindings.findChildViewById(rootView, id);
      if (replaySelect == null) {
        break missingId;
      }

      id = R.id.replayTime;
      TextView replayTime = ViewBindings.findChildViewById(rootView, id);
      if (replayTime == null) {
        break missingId;
      }

      id = R.id.view_cutline;
      View viewCutline = ViewBindings.findChildViewById(rootView, id);
      if (viewCutline == null) {
        break missingId;
      }

      id = R.id.yuanWenTitle;
      TextView yuanWenTitle = ViewBindings.findChildViewById(rootView, id);
      if (yuanWenTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so passing a view of another type to bind fails
      // with ClassCastException even when every child is found.
      return new ReplayMineItemBinding((LinearLayout) rootView, classAppraiseContentTv, headLinell,
          repalyItemImage, replayContent, replayMineAppraiseArrowImg, replayMineAppraiseCl,
          replayNameTeacher, replaySelect, replayTime, viewCutline, yuanWenTitle);
    }
    // getResourceName turns the numeric id into the "package:id/name" form; for example, if
    // view_cutline is missing, the message ends in id/view_cutline.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view stops binding with an exception instead of returning a half-filled object;
    // only the first missing id in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
