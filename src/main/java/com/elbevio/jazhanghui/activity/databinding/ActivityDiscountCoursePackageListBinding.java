/*
 * Binds the activity_discount_course_package_list layout, a MultipleStatusLayout root holding an
 * app bar, a collapsing toolbar, a tab row, a ViewPagerNoAnim pager and several text and image
 * views, to twelve final fields. The inflate overloads create the tree and delegate to bind, which
 * resolves each view in a fixed order and returns an instance only when all twelve are found. No
 * method changes the fields after construction.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.ViewPagerNoAnim;

public final class ActivityDiscountCoursePackageListBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collaspsToolbarLayout;

  @NonNull
  public final TabLayout homeTabLayout;

  @NonNull
  public final ImageView imgVideoHolder;

  @NonNull
  public final TextView introduce;

  @NonNull
  public final LinearLayout promotionTitleLl;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbarsub;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final View viewTabDivider;

  @NonNull
  public final ViewPagerNoAnim viewpager;

  @NonNull
  public final ImageView viewpagerRightCover;

  /**
   * Receives views that bind has already checked for null; it is private, so every instance comes
   * from bind.
   */
  private ActivityDiscountCoursePackageListBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collaspsToolbarLayout,
      @NonNull TabLayout homeTabLayout, @NonNull ImageView imgVideoHolder,
      @NonNull TextView introduce, @NonNull LinearLayout promotionTitleLl,
      @NonNull TextView title, @NonNull Toolbar toolbarsub, @NonNull TextView tvToolbarTitle,
      @NonNull View viewTabDivider, @NonNull ViewPagerNoAnim viewpager,
      @NonNull ImageView viewpagerRightCover) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collaspsToolbarLayout = collaspsToolbarLayout;
    this.homeTabLayout = homeTabLayout;
    this.imgVideoHolder = imgVideoHolder;
    this.introduce = introduce;
    this.promotionTitleLl = promotionTitleLl;
    this.title = title;
    this.toolbarsub = toolbarsub;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewTabDivider = viewTabDivider;
    this.viewpager = viewpager;
    this.viewpagerRightCover = viewpagerRightCover;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and nothing is
   * attached.
   */
  @NonNull
  public static ActivityDiscountCoursePackageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscountCoursePackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView afterwards rather than by the inflater, so both paths
    // end in the same bind call; a true flag needs a non-null parent for that addView.
    View root = inflater.inflate(R.layout.activity_discount_course_package_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscountCoursePackageListBinding bind(@NonNull View rootView) {
    // id always holds the id of the view being looked up, so when a lookup returns null the break
    // leaves it pointing at the missing view and the code after the block can name it.
    int id;
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the descendants of rootView and its generic result is cast to
      // the declared type here, so a view of another class under this id throws ClassCastException
      // instead of reaching the null check.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collasps_toolbar_layout;
      CollapsingToolbarLayout collaspsToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collaspsToolbarLayout == null) {
        break missingId;
      }

      id = R.id.home_tab_layout;
      TabLayout homeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTabLayout == null) {
        break missingId;
      }

      id = R.id.img_video_holder;
      ImageView imgVideoHolder = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoHolder == null) {
        break missingId;
      }

      id = R.id.introduce;
      TextView introduce = ViewBindings.findChildViewById(rootView, id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.promotion_title_ll;
      LinearLayout promotionTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (promotionTitleLl == null) {
        break missingId;
      }

      // Checks run top to bottom and stop at the first miss; if both title and toolbarsub were
      // absent, the message would name only title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarsub;
      Toolbar toolbarsub = ViewBindings.findChildViewById(rootView, id);
      if (toolbarsub == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_tab_divider;
      View viewTabDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTabDivider == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPagerNoAnim viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpager_right_cover;
      ImageView viewpagerRightCover = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerRightCover == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a
      // MultipleStatusLayout throws ClassCastException here, after all lookups have succeeded.
      return new ActivityDiscountCoursePackageListBinding((MultipleStatusLayout) rootView, appbar,
          collaspsToolbarLayout, homeTabLayout, imgVideoHolder, introduce, promotionTitleLl, title,
          toolbarsub, tvToolbarTitle, viewTabDivider, viewpager, viewpagerRightCover);
    }
    // Reached only through a break; getResourceName turns the int id into a name of the form
    // package:id/entry, for example ending in id/viewpager_right_cover when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
