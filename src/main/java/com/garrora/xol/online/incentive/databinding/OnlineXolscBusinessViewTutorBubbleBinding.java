/*
 * Wraps one inflated R.layout.online_xolsc_business_view_tutor_bubble tree and holds typed
 * references to its root ConstraintLayout and to nineteen views inside it, so callers reach them
 * as fields instead of repeated lookups. Both inflate overloads build the tree and hand its root
 * to bind, which can also wrap a tree created elsewhere. bind resolves every child by id before it
 * constructs the object, so an instance exists only when all nineteen views were found. The
 * references are final and are set once, in the private constructor.
 */
package com.garrora.xol.online.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;
import com.garrora.xol.online.incentive.R;

public final class OnlineXolscBusinessViewTutorBubbleBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the very View that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null in any constructed instance, because bind throws before the
   * constructor runs whenever a lookup returns null.
   */
  @NonNull
  public final LottieParentView animationview;

  @NonNull
  public final Button btnStyle1Cancel;

  @NonNull
  public final Button btnStyle1Ok;

  @NonNull
  public final Button btnStyle2Cancel;

  @NonNull
  public final Button btnStyle2Ok;

  @NonNull
  public final RelativeLayout contentParent;

  @NonNull
  public final RelativeLayout rlStyle1TitleContentButton;

  @NonNull
  public final RelativeLayout rlStyle2ContentButton;

  @NonNull
  public final RelativeLayout rlStyle3TitleContent;

  @NonNull
  public final RelativeLayout rlStyle4Title;

  @NonNull
  public final RelativeLayout rlStyle5Content;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvStyle1Content;

  @NonNull
  public final TextView tvStyle1Title;

  @NonNull
  public final TextView tvStyle2Content;

  @NonNull
  public final TextView tvStyle3Content;

  @NonNull
  public final TextView tvStyle3Title;

  @NonNull
  public final TextView tvStyle4Title;

  @NonNull
  public final TextView tvStyle5Content;

  /**
   * Private, so bind is the only way to create an instance; it stores the references it is given
   * and does no checks of its own.
   */
  private OnlineXolscBusinessViewTutorBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieParentView animationview, @NonNull Button btnStyle1Cancel,
      @NonNull Button btnStyle1Ok, @NonNull Button btnStyle2Cancel, @NonNull Button btnStyle2Ok,
      @NonNull RelativeLayout contentParent, @NonNull RelativeLayout rlStyle1TitleContentButton,
      @NonNull RelativeLayout rlStyle2ContentButton, @NonNull RelativeLayout rlStyle3TitleContent,
      @NonNull RelativeLayout rlStyle4Title, @NonNull RelativeLayout rlStyle5Content,
      @NonNull Space space, @NonNull TextView tvStyle1Content, @NonNull TextView tvStyle1Title,
      @NonNull TextView tvStyle2Content, @NonNull TextView tvStyle3Content,
      @NonNull TextView tvStyle3Title, @NonNull TextView tvStyle4Title,
      @NonNull TextView tvStyle5Content) {
    this.rootView = rootView;
    this.animationview = animationview;
    this.btnStyle1Cancel = btnStyle1Cancel;
    this.btnStyle1Ok = btnStyle1Ok;
    this.btnStyle2Cancel = btnStyle2Cancel;
    this.btnStyle2Ok = btnStyle2Ok;
    this.contentParent = contentParent;
    this.rlStyle1TitleContentButton = rlStyle1TitleContentButton;
    this.rlStyle2ContentButton = rlStyle2ContentButton;
    this.rlStyle3TitleContent = rlStyle3TitleContent;
    this.rlStyle4Title = rlStyle4Title;
    this.rlStyle5Content = rlStyle5Content;
    this.space = space;
    this.tvStyle1Content = tvStyle1Content;
    this.tvStyle1Title = tvStyle1Title;
    this.tvStyle2Content = tvStyle2Content;
    this.tvStyle3Content = tvStyle3Content;
    this.tvStyle3Title = tvStyle3Title;
    this.tvStyle4Title = tvStyle4Title;
    this.tvStyle5Content = tvStyle5Content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no parent type to build LayoutParams from and
   * the root's layout_ attributes are not applied; the root comes back detached.
   */
  @NonNull
  public static OnlineXolscBusinessViewTutorBubbleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to produce matching LayoutParams, while attaching is
   * always done here by addView. parent must be non-null whenever attachToParent is true; with
   * false it may be null.
   */
  @NonNull
  public static OnlineXolscBusinessViewTutorBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_business_view_tutor_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewTutorBubbleBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each id is stored before its lookup, so when a check breaks out of the labelled block, id
      // still holds the view that was not found; for example, an absent btn_style1_cancel stops
      // the block at its check and the later ids are never searched.
      id = R.id.animationview;
      // The result is assigned to the declared type without a check of its own, so a view with
      // this id but another class fails with ClassCastException instead of the missing-view error.
      LottieParentView animationview = rootView.findViewById(id);
      if (animationview == null) {
        break missingId;
      }

      id = R.id.btn_style1_cancel;
      Button btnStyle1Cancel = rootView.findViewById(id);
      if (btnStyle1Cancel == null) {
        break missingId;
      }

      id = R.id.btn_style1_ok;
      Button btnStyle1Ok = rootView.findViewById(id);
      if (btnStyle1Ok == null) {
        break missingId;
      }

      id = R.id.btn_style2_cancel;
      Button btnStyle2Cancel = rootView.findViewById(id);
      if (btnStyle2Cancel == null) {
        break missingId;
      }

      id = R.id.btn_style2_ok;
      Button btnStyle2Ok = rootView.findViewById(id);
      if (btnStyle2Ok == null) {
        break missingId;
      }

      id = R.id.contentParent;
      RelativeLayout contentParent = rootView.findViewById(id);
      if (contentParent == null) {
        break missingId;
      }

      id = R.id.rl_style1_title_content_button;
      RelativeLayout rlStyle1TitleContentButton = rootView.findViewById(id);
      if (rlStyle1TitleContentButton == null) {
        break missingId;
      }

      id = R.id.rl_style2_content_button;
      RelativeLayout rlStyle2ContentButton = rootView.findViewById(id);
      if (rlStyle2ContentButton == null) {
        break missingId;
      }

      id = R.id.rl_style3_title_content;
      RelativeLayout rlStyle3TitleContent = rootView.findViewById(id);
      if (rlStyle3TitleContent == null) {
        break missingId;
      }

      id = R.id.rl_style4_title;
      RelativeLayout rlStyle4Title = rootView.findViewById(id);
      if (rlStyle4Title == null) {
        break missingId;
      }

      id = R.id.rl_style5_content;
      RelativeLayout rlStyle5Content = rootView.findViewById(id);
      if (rlStyle5Content == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_style1_content;
      TextView tvStyle1Content = rootView.findViewById(id);
      if (tvStyle1Content == null) {
        break missingId;
      }

      id = R.id.tv_style1_title;
      TextView tvStyle1Title = rootView.findViewById(id);
      if (tvStyle1Title == null) {
        break missingId;
      }

      id = R.id.tv_style2_content;
      TextView tvStyle2Content = rootView.findViewById(id);
      if (tvStyle2Content == null) {
        break missingId;
      }

      id = R.id.tv_style3_content;
      TextView tvStyle3Content = rootView.findViewById(id);
      if (tvStyle3Content == null) {
        break missingId;
      }

      id = R.id.tv_style3_title;
      TextView tvStyle3Title = rootView.findViewById(id);
      if (tvStyle3Title == null) {
        break missingId;
      }

      id = R.id.tv_style4_title;
      TextView tvStyle4Title = rootView.findViewById(id);
      if (tvStyle4Title == null) {
        break missingId;
      }

      id = R.id.tv_style5_content;
      TextView tvStyle5Content = rootView.findViewById(id);
      if (tvStyle5Content == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast still requires the layout's top
      // element to be a ConstraintLayout and throws ClassCastException otherwise.
      return new OnlineXolscBusinessViewTutorBubbleBinding((ConstraintLayout) rootView, animationview,
          btnStyle1Cancel, btnStyle1Ok, btnStyle2Cancel, btnStyle2Ok, contentParent,
          rlStyle1TitleContentButton, rlStyle2ContentButton, rlStyle3TitleContent, rlStyle4Title,
          rlStyle5Content, space, tvStyle1Content, tvStyle1Title, tvStyle2Content, tvStyle3Content,
          tvStyle3Title, tvStyle4Title, tvStyle5Content);
    }
    // getResourceName returns the package:type/entry form, so an absent btn_style1_ok yields a
    // name ending in id/btn_style1_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
