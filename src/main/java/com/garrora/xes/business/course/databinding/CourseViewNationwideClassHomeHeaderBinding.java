/*
 * Binds the views of the course_view_nationwide_class_home_header layout to typed fields so
 * callers can skip repeated id lookups. The layout is merged into a parent the caller supplies:
 * inflate adds the layout's children straight into that parent, then calls bind on the parent, so
 * the parent becomes the binding's root. bind can also be called on its own for any view that
 * already holds these children. It checks the six required views in a fixed order and throws on
 * the first one absent, so a returned binding has every field set.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

import java.util.Objects;

public final class CourseViewNationwideClassHomeHeaderBinding implements ViewBinding {
  /**
   * Holds the view the children were found under; after inflate this is the caller's parent, not a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imgCustom;

  @NonNull
  public final AppCompatImageView imgShopping;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvGrade;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final Space viewStatusBar;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private CourseViewNationwideClassHomeHeaderBinding(@NonNull View rootView,
      @NonNull AppCompatImageView imgCustom, @NonNull AppCompatImageView imgShopping,
      @NonNull AppCompatTextView tvCity, @NonNull AppCompatTextView tvGrade,
      @NonNull AppCompatTextView tvSearch, @NonNull Space viewStatusBar) {
    this.rootView = rootView;
    this.imgCustom = imgCustom;
    this.imgShopping = imgShopping;
    this.tvCity = tvCity;
    this.tvGrade = tvGrade;
    this.tvSearch = tvSearch;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate call attaches the layout's children to parent, which is why bind
   * receives parent rather than a separate layout root. Calling this twice on the same parent adds
   * the children a second time.
   */
  @NonNull
  public static CourseViewNationwideClassHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a message naming the parameter, since the merged children have nowhere to
    // go without a parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.course_view_nationwide_class_home_header, parent);
    return bind(parent);
  }

  @NonNull
  public static CourseViewNationwideClassHomeHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_custom;
      AppCompatImageView imgCustom = ViewBindings.findChildViewById(rootView, id);
      if (imgCustom == null) {
        break missingId;
      }

      id = R.id.img_shopping;
      AppCompatImageView imgShopping = ViewBindings.findChildViewById(rootView, id);
      if (imgShopping == null) {
        break missingId;
      }

      id = R.id.tv_city;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      AppCompatTextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      Space viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      return new CourseViewNationwideClassHomeHeaderBinding(rootView, imgCustom, imgShopping,
          tvCity, tvGrade, tvSearch, viewStatusBar);
    }
    // getResourceName turns the numeric id into its full resource name. A missing tv_grade, for
    // example, is reported by that entry name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
