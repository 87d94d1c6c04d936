/*
 * Inflates or wraps the works wall page layout and exposes its required child views as final
 * fields. Both inflate overloads lead to bind. bind looks up each id under the root, casts the
 * root to ConstraintLayout and passes the views to the private constructor. A missing view ends in
 * a NullPointerException that names its resource, so every returned binding has all its fields
 * filled.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

public final class LeleInteractWorksWallPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView worksWallGroupIcon;

  @NonNull
  public final RecyclerView worksWallGroupList;

  @NonNull
  public final ConstraintLayout worksWallGroupListBg;

  @NonNull
  public final TextView worksWallGroupName;

  /**
   * A ConstraintLayout Group, which applies visibility changes to the views it references in the
   * layout.
   */
  @NonNull
  public final Group worksWallItemGroup;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout worksWallRankPage;

  private LeleInteractWorksWallPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView worksWallGroupIcon, @NonNull RecyclerView worksWallGroupList,
      @NonNull ConstraintLayout worksWallGroupListBg, @NonNull TextView worksWallGroupName,
      @NonNull Group worksWallItemGroup, @NonNull ConstraintLayout worksWallRankPage) {
    this.rootView = rootView;
    this.worksWallGroupIcon = worksWallGroupIcon;
    this.worksWallGroupList = worksWallGroupList;
    this.worksWallGroupListBg = worksWallGroupListBg;
    this.worksWallGroupName = worksWallGroupName;
    this.worksWallItemGroup = worksWallItemGroup;
    this.worksWallRankPage = worksWallRankPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractWorksWallPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractWorksWallPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // params and the view is added below. Passing true for attachToParent needs a non-null parent,
    // since parent.addView is called on it.
    View root = inflater.inflate(R.layout.lele_interact_works_wall_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractWorksWallPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.works_wall_group_icon;
      ImageView worksWallGroupIcon = rootView.findViewById(id);
      if (worksWallGroupIcon == null) {
        break missingId;
      }

      id = R.id.works_wall_group_list;
      RecyclerView worksWallGroupList = rootView.findViewById(id);
      if (worksWallGroupList == null) {
        break missingId;
      }

      id = R.id.works_wall_group_list_bg;
      ConstraintLayout worksWallGroupListBg = rootView.findViewById(id);
      if (worksWallGroupListBg == null) {
        break missingId;
      }

      id = R.id.works_wall_group_name;
      TextView worksWallGroupName = rootView.findViewById(id);
      if (worksWallGroupName == null) {
        break missingId;
      }

      id = R.id.works_wall_item_group;
      Group worksWallItemGroup = rootView.findViewById(id);
      if (worksWallItemGroup == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all five
      // lookups have passed.
      ConstraintLayout worksWallRankPage = (ConstraintLayout) rootView;

      return new LeleInteractWorksWallPageBinding((ConstraintLayout) rootView, worksWallGroupIcon,
          worksWallGroupList, worksWallGroupListBg, worksWallGroupName, worksWallItemGroup,
          worksWallRankPage);
    }
    // Example: if the icon is found but the list is not, id still holds
    // R.id.works_wall_group_list. getResourceName turns it into a name ending in
    // id/works_wall_group_list for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
