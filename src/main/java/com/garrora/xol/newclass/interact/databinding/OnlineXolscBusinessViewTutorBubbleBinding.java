/*
 * Binds the tutor bubble layout: an animation view, a spacer, a content container, and five
 * numbered sets of containers, buttons and texts, nineteen children in all. Both inflate overloads
 * inflate the layout and pass its root to bind. bind treats all nineteen ids as required, so a
 * layout that drops any of them fails there, even if that view is never shown. Once bind succeeds,
 * callers work directly on the public final fields; the class keeps no other state.
 */
package com.garrora.xol.newclass.interact.databinding;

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

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;

public final class OnlineXolscBusinessViewTutorBubbleBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts the view it receives to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.animationview like any other child; bind does nothing beyond this lookup
   * and cast.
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

  /**
   * The five rl containers and their matching buttons and texts are linked only by the style
   * numbers in their names. bind checks each id on its own and does not verify which view sits
   * inside which container.
   */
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

  /**
   * A Space draws nothing, but bind still requires its id, so removing it from the layout breaks
   * binding.
   */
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
   * Arguments follow bind's lookup order. Many parameters share a type, so swapping two Buttons or
   * two TextViews here would still compile but bind the wrong views to fields.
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
   * Passes a null parent and attachToParent false, so the root returns detached and without
   * container-derived layout params.
   */
  @NonNull
  public static OnlineXolscBusinessViewTutorBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewTutorBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attaching is deferred to the check below; with
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_tutor_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs nineteen lookups in field order, with id updated before each, and breaks at the first
   * null. Example: if btn_style2_ok is absent, four lookups succeed, the fifth breaks, the message
   * names btn_style2_ok, and the later fourteen ids are never checked.
   */
  @NonNull
  public static OnlineXolscBusinessViewTutorBubbleBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.animationview;
      LottieParentView animationview = (LottieParentView) rootView.findViewById(id);
      if (animationview == null) {
        break missingId;
      }

      id = R.id.btn_style1_cancel;
      Button btnStyle1Cancel = (Button) rootView.findViewById(id);
      if (btnStyle1Cancel == null) {
        break missingId;
      }

      id = R.id.btn_style1_ok;
      Button btnStyle1Ok = (Button) rootView.findViewById(id);
      if (btnStyle1Ok == null) {
        break missingId;
      }

      id = R.id.btn_style2_cancel;
      Button btnStyle2Cancel = (Button) rootView.findViewById(id);
      if (btnStyle2Cancel == null) {
        break missingId;
      }

      id = R.id.btn_style2_ok;
      Button btnStyle2Ok = (Button) rootView.findViewById(id);
      if (btnStyle2Ok == null) {
        break missingId;
      }

      id = R.id.contentParent;
      RelativeLayout contentParent = (RelativeLayout) rootView.findViewById(id);
      if (contentParent == null) {
        break missingId;
      }

      id = R.id.rl_style1_title_content_button;
      RelativeLayout rlStyle1TitleContentButton = (RelativeLayout) rootView.findViewById(id);
      if (rlStyle1TitleContentButton == null) {
        break missingId;
      }

      id = R.id.rl_style2_content_button;
      RelativeLayout rlStyle2ContentButton = (RelativeLayout) rootView.findViewById(id);
      if (rlStyle2ContentButton == null) {
        break missingId;
      }

      id = R.id.rl_style3_title_content;
      RelativeLayout rlStyle3TitleContent = (RelativeLayout) rootView.findViewById(id);
      if (rlStyle3TitleContent == null) {
        break missingId;
      }

      id = R.id.rl_style4_title;
      RelativeLayout rlStyle4Title = (RelativeLayout) rootView.findViewById(id);
      if (rlStyle4Title == null) {
        break missingId;
      }

      id = R.id.rl_style5_content;
      RelativeLayout rlStyle5Content = (RelativeLayout) rootView.findViewById(id);
      if (rlStyle5Content == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_style1_content;
      TextView tvStyle1Content = (TextView) rootView.findViewById(id);
      if (tvStyle1Content == null) {
        break missingId;
      }

      id = R.id.tv_style1_title;
      TextView tvStyle1Title = (TextView) rootView.findViewById(id);
      if (tvStyle1Title == null) {
        break missingId;
      }

      id = R.id.tv_style2_content;
      TextView tvStyle2Content = (TextView) rootView.findViewById(id);
      if (tvStyle2Content == null) {
        break missingId;
      }

      id = R.id.tv_style3_content;
      TextView tvStyle3Content = (TextView) rootView.findViewById(id);
      if (tvStyle3Content == null) {
        break missingId;
      }

      id = R.id.tv_style3_title;
      TextView tvStyle3Title = (TextView) rootView.findViewById(id);
      if (tvStyle3Title == null) {
        break missingId;
      }

      id = R.id.tv_style4_title;
      TextView tvStyle4Title = (TextView) rootView.findViewById(id);
      if (tvStyle4Title == null) {
        break missingId;
      }

      id = R.id.tv_style5_content;
      TextView tvStyle5Content = (TextView) rootView.findViewById(id);
      if (tvStyle5Content == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups return non-null views; the root cast here is the
      // only remaining point where binding can fail.
      return new OnlineXolscBusinessViewTutorBubbleBinding((ConstraintLayout) rootView, animationview,
          btnStyle1Cancel, btnStyle1Ok, btnStyle2Cancel, btnStyle2Ok, contentParent,
          rlStyle1TitleContentButton, rlStyle2ContentButton, rlStyle3TitleContent, rlStyle4Title,
          rlStyle5Content, space, tvStyle1Content, tvStyle1Title, tvStyle2Content, tvStyle3Content,
          tvStyle3Title, tvStyle4Title, tvStyle5Content);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // points at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
