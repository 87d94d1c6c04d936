/*
 * Wraps the small teacher share-button layout so callers reach its views as typed fields instead
 * of looking each one up. Both inflate overloads build the view tree from the layout, optionally
 * attach it, and hand the root to bind. bind finds each of seven required children in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that names that
 * id. The root must itself be a ConstraintLayout, because bind casts it to one.
 */
package com.garrora.saas.climbgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.saas.climbgame.R;
import com.garrora.saas.corebusiness.weight.AdaptiveTextView;

public final class CommonBusinessSmallTeacherShareButtonPhoneBinding implements ViewBinding {
  /**
   * The root given to bind, returned unchanged by getRoot.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clShare;

  public final ConstraintLayout clShareTips;

  public final Group groupTips;

  public final AppCompatImageView imgCoin;

  public final AppCompatImageView imgJiao;

  public final AdaptiveTextView tvCount;

  public final AdaptiveTextView tvTitle;

  private CommonBusinessSmallTeacherShareButtonPhoneBinding(ConstraintLayout rootView,
      ConstraintLayout clShare, ConstraintLayout clShareTips, Group groupTips,
      AppCompatImageView imgCoin, AppCompatImageView imgJiao, AdaptiveTextView tvCount,
      AdaptiveTextView tvTitle) {
    this.rootView = rootView;
    this.clShare = clShare;
    this.clShareTips = clShareTips;
    this.groupTips = groupTips;
    this.imgCoin = imgCoin;
    this.imgJiao = imgJiao;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the returned view has no parent until the caller adds
   * it somewhere.
   */
  public static CommonBusinessSmallTeacherShareButtonPhoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommonBusinessSmallTeacherShareButtonPhoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false still lets the parent shape the root's
    // layout params, and inflate then returns the layout's own root rather than the parent, which
    // is what bind expects; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.common_business_small_teacher_share_button_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated anywhere, as long as its subtree holds all seven ids; a root that is
   * not a ConstraintLayout fails the cast with ClassCastException.
   */
  public static CommonBusinessSmallTeacherShareButtonPhoneBinding bind(View rootView) {
    // On a missing child view, id holds the id that was not found
    int id;
    // Every failed lookup breaks out of this block, skipping the return, so control reaches the
    // throw with id still set to the id that failed.
    missingId: {
      id = R.id.cl_share;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.cl_share_tips;
      ConstraintLayout clShareTips = ViewBindings.findChildViewById(rootView, id);
      if (clShareTips == null) {
        break missingId;
      }

      id = R.id.group_tips;
      Group groupTips = ViewBindings.findChildViewById(rootView, id);
      if (groupTips == null) {
        break missingId;
      }

      id = R.id.img_coin;
      AppCompatImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.img_jiao;
      AppCompatImageView imgJiao = ViewBindings.findChildViewById(rootView, id);
      if (imgJiao == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AdaptiveTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AdaptiveTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new CommonBusinessSmallTeacherShareButtonPhoneBinding((ConstraintLayout) rootView,
          clShare, clShareTips, groupTips, imgCoin, imgJiao, tvCount, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
