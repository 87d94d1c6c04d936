/*
 * Holds typed references to the views of the course_item_home_banner_new layout so callers reach
 * them without repeated lookups. Both inflate overloads end in the three-argument one, which
 * inflates without attaching, attaches to the parent by hand when asked, and then passes the root
 * to bind. bind looks up each required child by id in a fixed order and stops at the first that is
 * absent, turning that id into a resource name for the error. The root itself is cast to
 * ConstraintLayout and is exposed both through getRoot and as newBannerRoot.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.roundlayout.GeneralRoundConstraintLayout;
import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.mvvm.home.view.HomeBannerView;

public final class CourseItemHomeBannerNewBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeBannerView bannerHomeNew;

  @NonNull
  public final ImageView cardBg1;

  @NonNull
  public final ImageView cardBg2;

  @NonNull
  public final ImageView ivHomeBannerFrame;

  @NonNull
  public final TextView leftTextBottom;

  @NonNull
  public final TextView leftTextTop;

  /**
   * A Guideline is a layout helper, yet bind treats it as required just like the visible views.
   */
  @NonNull
  public final Guideline lineBanner;

  @NonNull
  public final GeneralRoundConstraintLayout lineResource1;

  @NonNull
  public final GeneralRoundConstraintLayout lineResource2;

  /**
   * The same object as rootView, because bind casts the root for this field instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout newBannerRoot;

  @NonNull
  public final TextView rightTextBottom;

  @NonNull
  public final TextView rightTextTop;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is what
   * makes every public field non-null.
   */
  private CourseItemHomeBannerNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeBannerView bannerHomeNew, @NonNull ImageView cardBg1,
      @NonNull ImageView cardBg2, @NonNull ImageView ivHomeBannerFrame,
      @NonNull TextView leftTextBottom, @NonNull TextView leftTextTop, @NonNull Guideline lineBanner,
      @NonNull GeneralRoundConstraintLayout lineResource1,
      @NonNull GeneralRoundConstraintLayout lineResource2,
      @NonNull ConstraintLayout newBannerRoot, @NonNull TextView rightTextBottom,
      @NonNull TextView rightTextTop) {
    this.rootView = rootView;
    this.bannerHomeNew = bannerHomeNew;
    this.cardBg1 = cardBg1;
    this.cardBg2 = cardBg2;
    this.ivHomeBannerFrame = ivHomeBannerFrame;
    this.leftTextBottom = leftTextBottom;
    this.leftTextTop = leftTextTop;
    this.lineBanner = lineBanner;
    this.lineResource1 = lineResource1;
    this.lineResource2 = lineResource2;
    this.newBannerRoot = newBannerRoot;
    this.rightTextBottom = rightTextBottom;
    this.rightTextTop = rightTextTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemHomeBannerNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_ attributes are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemHomeBannerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent; attaching is
    // done below, so attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.course_item_home_banner_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemHomeBannerNewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any break leaves this labeled block for the error path below; getting to its end means every
    // view was found and the method returns.
    missingId: {
      id = R.id.bannerHomeNew;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches.
      HomeBannerView bannerHomeNew = ViewBindings.findChildViewById(rootView, id);
      if (bannerHomeNew == null) {
        break missingId;
      }

      id = R.id.cardBg1;
      ImageView cardBg1 = ViewBindings.findChildViewById(rootView, id);
      if (cardBg1 == null) {
        break missingId;
      }

      id = R.id.cardBg2;
      ImageView cardBg2 = ViewBindings.findChildViewById(rootView, id);
      if (cardBg2 == null) {
        break missingId;
      }

      id = R.id.ivHomeBannerFrame;
      ImageView ivHomeBannerFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBannerFrame == null) {
        break missingId;
      }

      id = R.id.left_text_bottom;
      TextView leftTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (leftTextBottom == null) {
        break missingId;
      }

      id = R.id.left_text_top;
      TextView leftTextTop = ViewBindings.findChildViewById(rootView, id);
      if (leftTextTop == null) {
        break missingId;
      }

      id = R.id.lineBanner;
      Guideline lineBanner = ViewBindings.findChildViewById(rootView, id);
      if (lineBanner == null) {
        break missingId;
      }

      id = R.id.lineResource1;
      GeneralRoundConstraintLayout lineResource1 = ViewBindings.findChildViewById(rootView, id);
      if (lineResource1 == null) {
        break missingId;
      }

      id = R.id.lineResource2;
      GeneralRoundConstraintLayout lineResource2 = ViewBindings.findChildViewById(rootView, id);
      if (lineResource2 == null) {
        break missingId;
      }

      // Not a lookup but a cast of the root, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than a missing-view error.
      ConstraintLayout newBannerRoot = (ConstraintLayout) rootView;

      id = R.id.right_text_bottom;
      TextView rightTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (rightTextBottom == null) {
        break missingId;
      }

      id = R.id.right_text_top;
      TextView rightTextTop = ViewBindings.findChildViewById(rootView, id);
      if (rightTextTop == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the private root and newBannerRoot hold the same
      // view.
      return new CourseItemHomeBannerNewBinding((ConstraintLayout) rootView, bannerHomeNew,
          cardBg1, cardBg2, ivHomeBannerFrame, leftTextBottom, leftTextTop, lineBanner, lineResource1,
          lineResource2, newBannerRoot, rightTextBottom, rightTextTop);
    }
    // Converts the numeric id into its full resource name; for example, if cardBg2 is absent, id
    // still holds R.id.cardBg2 and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
