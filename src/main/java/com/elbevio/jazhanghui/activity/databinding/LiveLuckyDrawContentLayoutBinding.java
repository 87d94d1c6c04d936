/*
 * Binds the views of live_lucky_draw_content_layout: fifteen children covering background images,
 * two ConstraintLayout panels, a Lottie animation and several texts. Unlike the other bindings
 * here, it inflates the layout straight into a required parent, and that parent becomes the root,
 * so the root is typed only as View. bind then looks up every child in a fixed order. It returns
 * one holder with all of them, or throws naming the first absent ID.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elbevio.jazhanghui.activity.R;

public final class LiveLuckyDrawContentLayoutBinding implements ViewBinding {
  /**
   * Typed as View because the root is whichever parent the layout was inflated into, not a view
   * declared by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView animBg;

  /**
   * bgContent, bgResult and contentLayout are held only as View, so callers must cast them before
   * using subclass methods.
   */
  @NonNull
  public final View bgContent;

  @NonNull
  public final View bgResult;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View contentLayout;

  @NonNull
  public final ConstraintLayout contentWin;

  /**
   * Typed as LottieAnimationView, so a view with this ID of another class fails with
   * ClassCastException at its lookup in bind.
   */
  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final TextView noPay;

  @NonNull
  public final TextView prize;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView rules;

  @NonNull
  public final TextView startBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final TextView winTitle;

  private LiveLuckyDrawContentLayoutBinding(@NonNull View rootView, @NonNull ImageView animBg,
      @NonNull View bgContent, @NonNull View bgResult, @NonNull ConstraintLayout content,
      @NonNull View contentLayout, @NonNull ConstraintLayout contentWin,
      @NonNull LottieAnimationView lottieAnim, @NonNull TextView noPay, @NonNull TextView prize,
      @NonNull TextView result, @NonNull TextView rules, @NonNull TextView startBtn,
      @NonNull TextView title, @NonNull ImageView topImg, @NonNull TextView winTitle) {
    this.rootView = rootView;
    this.animBg = animBg;
    this.bgContent = bgContent;
    this.bgResult = bgResult;
    this.content = content;
    this.contentLayout = contentLayout;
    this.contentWin = contentWin;
    this.lottieAnim = lottieAnim;
    this.noPay = noPay;
    this.prize = prize;
    this.result = result;
    this.rules = rules;
    this.startBtn = startBtn;
    this.title = title;
    this.topImg = topImg;
    this.winTitle = winTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag, so the layout's views always become
   * children of the given parent.
   */
  @NonNull
  public static LiveLuckyDrawContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit runtime check, because the NonNull annotation enforces nothing by itself; a null
    // parent stops here before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the inflated views to parent. Its return value is ignored
    // because bind works from parent, which now contains them.
    inflater.inflate(R.layout.live_lucky_draw_content_layout, parent);
    // Binding the parent means lookups search everything below the parent, including views it held
    // before this inflation.
    return bind(parent);
  }

  @NonNull
  public static LiveLuckyDrawContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks out on null. With fifteen required views, the
    // exception names only the first one missing in this order.
    missingId: {
      id = R.id.animBg;
      ImageView animBg = ViewBindings.findChildViewById(rootView, id);
      if (animBg == null) {
        break missingId;
      }

      id = R.id.bgContent;
      View bgContent = ViewBindings.findChildViewById(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.bgResult;
      View bgResult = ViewBindings.findChildViewById(rootView, id);
      if (bgResult == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentWin;
      ConstraintLayout contentWin = ViewBindings.findChildViewById(rootView, id);
      if (contentWin == null) {
        break missingId;
      }

      id = R.id.lottieAnim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.noPay;
      TextView noPay = ViewBindings.findChildViewById(rootView, id);
      if (noPay == null) {
        break missingId;
      }

      id = R.id.prize;
      TextView prize = ViewBindings.findChildViewById(rootView, id);
      if (prize == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.rules;
      TextView rules = ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      id = R.id.startBtn;
      TextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topImg;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.winTitle;
      TextView winTitle = ViewBindings.findChildViewById(rootView, id);
      if (winTitle == null) {
        break missingId;
      }

      // rootView is passed without a cast, so bind accepts any View as the root here, unlike the
      // other bindings, which cast it.
      return new LiveLuckyDrawContentLayoutBinding(rootView, animBg, bgContent, bgResult, content,
          contentLayout, contentWin, lottieAnim, noPay, prize, result, rules, startBtn, title,
          topImg, winTitle);
    }
    // Reached only through a break, with id naming the failed lookup; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
