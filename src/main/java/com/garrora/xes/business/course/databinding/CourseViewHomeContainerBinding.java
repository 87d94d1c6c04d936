/*
 * Binds fifteen views of one layout, among them a TabLayout, a ViewPager2 and a
 * SmartRefreshLayout, all placed directly into a container the caller supplies. inflate adds the
 * layout's children to parent and then binds parent itself, so getRoot returns the caller's
 * container. bind resolves the views in declaration order and throws NullPointerException naming
 * the first missing id. A returned binding therefore has every field set.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrora.xes.business.course.R;

import java.util.Objects;

public final class CourseViewHomeContainerBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or the view passed to bind; it is typed as View because its
   * class is whatever the caller supplies.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBgCover;

  @NonNull
  public final ImageView ivCart;

  /**
   * Typed as TextView despite its iv prefix, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView ivDefaultCitySplit;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout layoutCart;

  /**
   * Found under R.id.layout_city_grade, not an id spelled like the field, so look for that name
   * when editing the layout.
   */
  @NonNull
  public final LinearLayout layoutCityGrade;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView tvCartNum;

  @NonNull
  public final TextView tvDefaultCity;

  @NonNull
  public final TextView tvGrade;

  /**
   * Bound as an ImageView even though its name starts with tv.
   */
  @NonNull
  public final ImageView tvSobot;

  /**
   * This is the androidx.legacy Space class; the lookup result is cast to it, so the layout must
   * use the same class or bind throws ClassCastException.
   */
  @NonNull
  public final Space vStatusBar;

  @NonNull
  public final ViewPager2 viewPager;

  private CourseViewHomeContainerBinding(@NonNull View rootView, @NonNull ImageView ivBgCover,
      @NonNull ImageView ivCart, @NonNull TextView ivDefaultCitySplit, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout layoutCart, @NonNull LinearLayout layoutCityGrade,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout toolbarLayout, @NonNull TextView tvCartNum,
      @NonNull TextView tvDefaultCity, @NonNull TextView tvGrade, @NonNull ImageView tvSobot,
      @NonNull Space vStatusBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBgCover = ivBgCover;
    this.ivCart = ivCart;
    this.ivDefaultCitySplit = ivDefaultCitySplit;
    this.ivSearch = ivSearch;
    this.layoutCart = layoutCart;
    this.layoutCityGrade = layoutCityGrade;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvCartNum = tvCartNum;
    this.tvDefaultCity = tvDefaultCity;
    this.tvGrade = tvGrade;
    this.tvSobot = tvSobot;
    this.vStatusBar = vStatusBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewHomeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException whose message is parent before anything is inflated, since
    // this binding has no root of its own.
    Objects.requireNonNull(parent, "parent");
    // A non-null root makes this overload attach, so the layout's children join parent, and bind
    // then searches parent for every id.
    inflater.inflate(R.layout.course_view_home_container, parent);
    return bind(parent);
  }

  @NonNull
  public static CourseViewHomeContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ImageView ivBgCover = ViewBindings.findChildViewById(rootView, R.id.ivBgCover);
      if (ivBgCover == null) {
        id = R.id.ivBgCover;
        break missingId;
      }

      ImageView ivCart = ViewBindings.findChildViewById(rootView, R.id.ivCart);
      if (ivCart == null) {
        id = R.id.ivCart;
        break missingId;
      }

      TextView ivDefaultCitySplit = ViewBindings.findChildViewById(rootView, R.id.ivDefaultCitySplit);
      if (ivDefaultCitySplit == null) {
        id = R.id.ivDefaultCitySplit;
        break missingId;
      }

      ImageView ivSearch = ViewBindings.findChildViewById(rootView, R.id.ivSearch);
      if (ivSearch == null) {
        id = R.id.ivSearch;
        break missingId;
      }

      RelativeLayout layoutCart = ViewBindings.findChildViewById(rootView, R.id.layoutCart);
      if (layoutCart == null) {
        id = R.id.layoutCart;
        break missingId;
      }

      LinearLayout layoutCityGrade = ViewBindings.findChildViewById(rootView, R.id.layout_city_grade);
      if (layoutCityGrade == null) {
        id = R.id.layout_city_grade;
        break missingId;
      }

      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
      if (refreshLayout == null) {
        id = R.id.refreshLayout;
        break missingId;
      }

      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        id = R.id.tabLayout;
        break missingId;
      }

      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, R.id.toolbarLayout);
      if (toolbarLayout == null) {
        id = R.id.toolbarLayout;
        break missingId;
      }

      TextView tvCartNum = ViewBindings.findChildViewById(rootView, R.id.tvCartNum);
      if (tvCartNum == null) {
        id = R.id.tvCartNum;
        break missingId;
      }

      TextView tvDefaultCity = ViewBindings.findChildViewById(rootView, R.id.tvDefaultCity);
      if (tvDefaultCity == null) {
        id = R.id.tvDefaultCity;
        break missingId;
      }

      TextView tvGrade = ViewBindings.findChildViewById(rootView, R.id.tvGrade);
      if (tvGrade == null) {
        id = R.id.tvGrade;
        break missingId;
      }

      ImageView tvSobot = ViewBindings.findChildViewById(rootView, R.id.tvSobot);
      if (tvSobot == null) {
        id = R.id.tvSobot;
        break missingId;
      }

      Space vStatusBar = ViewBindings.findChildViewById(rootView, R.id.vStatusBar);
      if (vStatusBar == null) {
        id = R.id.vStatusBar;
        break missingId;
      }

      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        id = R.id.viewPager;
        break missingId;
      }

      // Reaching this point means all fifteen lookups succeeded; same-typed neighbours such as
      // tvCartNum, tvDefaultCity and tvGrade would still compile if swapped, so the argument order
      // must track the constructor's parameter order.
      return new CourseViewHomeContainerBinding(rootView, ivBgCover, ivCart, ivDefaultCitySplit,
          ivSearch, layoutCart, layoutCityGrade, refreshLayout, tabLayout, toolbarLayout, tvCartNum,
          tvDefaultCity, tvGrade, tvSobot, vStatusBar, viewPager);
    }
    // For instance, if every lookup through toolbarLayout succeeds but tvCartNum is absent, id
    // holds R.id.tvCartNum and getResourceName turns it into a package:id/tvCartNum string for the
    // message; the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
