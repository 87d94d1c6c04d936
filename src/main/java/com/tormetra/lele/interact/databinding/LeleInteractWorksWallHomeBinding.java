/*
 * Binds the works wall home views into a parent supplied by the caller: a Group, a RecyclerView of
 * pages, an InteractGroupPageIndicator and a title image. inflate attaches the layout's views to
 * parent and then binds parent itself, so getRoot returns the parent. bind finds the four views
 * anywhere under the root and fails on the first one that is missing.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.base.view.InteractGroupPageIndicator;

import java.util.Objects;

public final class LeleInteractWorksWallHomeBinding implements ViewBinding {
  /**
   * Whatever view bind received, left uncast; through inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group, so one visibility change on it covers all the views it references.
   */
  @NonNull
  public final Group worksWallHome;

  @NonNull
  public final RecyclerView worksWallPage;

  @NonNull
  public final InteractGroupPageIndicator worksWallPageIndicator;

  @NonNull
  public final ImageView worksWallPageTitle;

  private LeleInteractWorksWallHomeBinding(@NonNull View rootView, @NonNull Group worksWallHome,
      @NonNull RecyclerView worksWallPage,
      @NonNull InteractGroupPageIndicator worksWallPageIndicator,
      @NonNull ImageView worksWallPageTitle) {
    this.rootView = rootView;
    this.worksWallHome = worksWallHome;
    this.worksWallPage = worksWallPage;
    this.worksWallPageIndicator = worksWallPageIndicator;
    this.worksWallPageTitle = worksWallPageTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflating with a non-null root attaches the views to parent immediately, so there is no
   * attachToParent flag. Repeated calls on one parent add duplicate views, and the lookups may
   * return either copy.
   */
  @NonNull
  public static LeleInteractWorksWallHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws before any inflation, with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.lele_interact_works_wall_home, parent);
    return bind(parent);
  }

  /**
   * No cast is needed: any View whose subtree holds the four ids can be bound.
   */
  @NonNull
  public static LeleInteractWorksWallHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.works_wall_home;
      Group worksWallHome = rootView.findViewById(id);
      if (worksWallHome == null) {
        break missingId;
      }

      id = R.id.works_wall_page;
      RecyclerView worksWallPage = rootView.findViewById(id);
      if (worksWallPage == null) {
        break missingId;
      }

      id = R.id.works_wall_page_indicator;
      InteractGroupPageIndicator worksWallPageIndicator = rootView.findViewById(id);
      if (worksWallPageIndicator == null) {
        break missingId;
      }

      id = R.id.works_wall_page_title;
      ImageView worksWallPageTitle = rootView.findViewById(id);
      if (worksWallPageTitle == null) {
        break missingId;
      }

      // Passes rootView through unchanged, so the binding and its root share one parent with any
      // views that parent already had.
      return new LeleInteractWorksWallHomeBinding(rootView, worksWallHome, worksWallPage,
          worksWallPageIndicator, worksWallPageTitle);
    }
    // Reached only when a lookup returned null; id names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
