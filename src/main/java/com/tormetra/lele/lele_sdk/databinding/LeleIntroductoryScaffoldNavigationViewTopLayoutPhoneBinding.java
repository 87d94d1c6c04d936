/*
 * Gives typed access to four required child views of the
 * lele_introductory_scaffold_navigation_view_top_layout_phone layout under a FrameLayout root.
 * Both inflate overloads create the tree and delegate to bind, which resolves the IDs in a fixed
 * order and returns a fully populated binding or throws with the resource name of the first ID it
 * cannot find.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lele_sdk.R;

public final class LeleIntroductoryScaffoldNavigationViewTopLayoutPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout sectionTitle;

  @NonNull
  public final TextView tvLiveTitle;

  private LeleIntroductoryScaffoldNavigationViewTopLayoutPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivExit, @NonNull ImageView ivRefresh, @NonNull LinearLayout sectionTitle,
      @NonNull TextView tvLiveTitle) {
    this.rootView = rootView;
    this.ivExit = ivExit;
    this.ivRefresh = ivRefresh;
    this.sectionTitle = sectionTitle;
    this.tvLiveTitle = tvLiveTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleIntroductoryScaffoldNavigationViewTopLayoutPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back with no parent and no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleIntroductoryScaffoldNavigationViewTopLayoutPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, when present, only shapes the layout params,
    // and the optional addView below needs that parent to be non-null.
    View root = inflater.inflate(R.layout.lele_introductory_scaffold_navigation_view_top_layout_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleIntroductoryScaffoldNavigationViewTopLayoutPhoneBinding bind(
      @NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is updated before every lookup, so leaving the block early keeps the failing ID. Example:
    // if iv_exit is found and iv_refresh is not, id stays at R.id.iv_refresh and the thrown
    // message names it.
    missingId: {
      id = R.id.iv_exit;
      ImageView ivExit = rootView.findViewById(id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.section_title;
      LinearLayout sectionTitle = rootView.findViewById(id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = rootView.findViewById(id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast fails with ClassCastException if the
      // root is not a FrameLayout.
      return new LeleIntroductoryScaffoldNavigationViewTopLayoutPhoneBinding((FrameLayout) rootView,
          ivExit, ivRefresh, sectionTitle, tvLiveTitle);
    }
    // Converts the numeric ID to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
