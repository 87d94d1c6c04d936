/*
 * Binds a layout with a ConstraintLayout root to twelve public view fields. inflate builds the
 * layout, attaches it only on request, then calls bind. bind looks up eleven children by id in a
 * fixed order and takes the root itself for the twelfth field. The first missing child stops the
 * lookups and becomes the id named in a NullPointerException. The root is held in two fields: the
 * private rootView_, returned by getRoot, and the public rootView, which bind fills with the same
 * object.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneStructureViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final GridView gvCatalogType;

  @NonNull
  public final AppCompatImageView ivCatalogClose;

  @NonNull
  public final ImageView ivEmptyImg;

  @NonNull
  public final LinearLayout llEmptyView;

  /**
   * Filled from the root passed to bind rather than from an id lookup, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCourseKeypointList;

  @NonNull
  public final RecyclerView rvMarkList;

  @NonNull
  public final TextView tvCourseKeypointTitle;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final TextView tvMarkTitle;

  /**
   * Typed as plain View, so any view type carrying the id view_outside satisfies the lookup.
   */
  @NonNull
  public final View viewOutside;

  /**
   * bind passes the same root for rootView and rootView2. rootView goes to rootView_ and rootView2
   * goes to the public rootView field.
   */
  private OnlineXolscPhoneStructureViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull GridView gvCatalogType,
      @NonNull AppCompatImageView ivCatalogClose, @NonNull ImageView ivEmptyImg,
      @NonNull LinearLayout llEmptyView, @NonNull ConstraintLayout rootView2,
      @NonNull RecyclerView rvCourseKeypointList, @NonNull RecyclerView rvMarkList,
      @NonNull TextView tvCourseKeypointTitle, @NonNull TextView tvEmptyText,
      @NonNull TextView tvMarkTitle, @NonNull View viewOutside) {
    this.rootView_ = rootView;
    this.clContent = clContent;
    this.gvCatalogType = gvCatalogType;
    this.ivCatalogClose = ivCatalogClose;
    this.ivEmptyImg = ivEmptyImg;
    this.llEmptyView = llEmptyView;
    this.rootView = rootView2;
    this.rvCourseKeypointList = rvCourseKeypointList;
    this.rvMarkList = rvMarkList;
    this.tvCourseKeypointTitle = tvCourseKeypointTitle;
    this.tvEmptyText = tvEmptyText;
    this.tvMarkTitle = tvMarkTitle;
    this.viewOutside = viewOutside;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static OnlineXolscPhoneStructureViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneStructureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation; the parent only provides layout parameters for the root.
    View root = inflater.inflate(R.layout.online_xolsc_phone_structure_view, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneStructureViewBinding bind(@NonNull View rootView) {
    // Keeps the id being searched for, so the exception after the block names the missing view.
    int id;
    // Each null result breaks to the throw. For example, a missing rv_mark_list leaves id as
    // R.id.rv_mark_list, and the three text views and view_outside are never looked up.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.gv_catalog_type;
      GridView gvCatalogType = rootView.findViewById(id);
      if (gvCatalogType == null) {
        break missingId;
      }

      id = R.id.iv_catalog_close;
      AppCompatImageView ivCatalogClose = rootView.findViewById(id);
      if (ivCatalogClose == null) {
        break missingId;
      }

      id = R.id.iv_empty_img;
      ImageView ivEmptyImg = rootView.findViewById(id);
      if (ivEmptyImg == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = rootView.findViewById(id);
      if (llEmptyView == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException after the first five lookups succeed and before the rest run.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.rv_course_keypoint_list;
      RecyclerView rvCourseKeypointList = rootView.findViewById(id);
      if (rvCourseKeypointList == null) {
        break missingId;
      }

      id = R.id.rv_mark_list;
      RecyclerView rvMarkList = rootView.findViewById(id);
      if (rvMarkList == null) {
        break missingId;
      }

      id = R.id.tv_course_keypoint_title;
      TextView tvCourseKeypointTitle = rootView.findViewById(id);
      if (tvCourseKeypointTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView tvEmptyText = rootView.findViewById(id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_mark_title;
      TextView tvMarkTitle = rootView.findViewById(id);
      if (tvMarkTitle == null) {
        break missingId;
      }

      id = R.id.view_outside;
      View viewOutside = rootView.findViewById(id);
      if (viewOutside == null) {
        break missingId;
      }

      // The root is cast again for rootView_, giving the same object as rootView2.
      return new OnlineXolscPhoneStructureViewBinding((ConstraintLayout) rootView, clContent,
          gvCatalogType, ivCatalogClose, ivEmptyImg, llEmptyView, rootView2, rvCourseKeypointList,
          rvMarkList, tvCourseKeypointTitle, tvEmptyText, tvMarkTitle, viewOutside);
    }
    // Only reached by a break. getResourceName renders the failing id in package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
