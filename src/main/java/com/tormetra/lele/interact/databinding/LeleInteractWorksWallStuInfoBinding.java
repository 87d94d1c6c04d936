/*
 * Binds the works wall student info layout, holding twelve required views: three ImageViews, four
 * TextViews, four ConstraintLayouts and one IncentiveHeadTitleView. inflate attaches the layout's
 * views directly into the caller's parent and binds against that parent, so getRoot returns the
 * parent rather than a view the layout creates. bind looks the ids up one by one in a fixed order
 * and stops at the first one that is missing, throwing a NullPointerException with its resource
 * name. Otherwise every field is filled.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.ui.widget.IncentiveHeadTitleView;
import com.tormetra.lele.interact.R;

import java.util.Objects;

public final class LeleInteractWorksWallStuInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView worksWallItemMyLabel;

  @NonNull
  public final ImageView worksWallLikeImage;

  /**
   * Each ConstraintLayout field in this binding is found by id under the root; none of them is the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout worksWallLikeImageRoot;

  @NonNull
  public final ConstraintLayout worksWallLikeRoot;

  @NonNull
  public final ConstraintLayout worksWallLikeSyncRoot;

  @NonNull
  public final TextView worksWallLikeSyncText;

  @NonNull
  public final TextView worksWallLikeSyncTextDes;

  @NonNull
  public final TextView worksWallLikeText;

  @NonNull
  public final TextView worksWallName;

  @NonNull
  public final ConstraintLayout worksWallNameRoot;

  /**
   * Typed as IncentiveHeadTitleView. If the view with this id is of another class, the assignment
   * in bind throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final IncentiveHeadTitleView worksWallTitleImage;

  @NonNull
  public final ImageView worksWallTitleImagePlaceholder;

  /**
   * Private, so instances come only from bind, which calls this only after all twelve lookups
   * succeed.
   */
  private LeleInteractWorksWallStuInfoBinding(@NonNull View rootView,
      @NonNull ImageView worksWallItemMyLabel, @NonNull ImageView worksWallLikeImage,
      @NonNull ConstraintLayout worksWallLikeImageRoot,
      @NonNull ConstraintLayout worksWallLikeRoot,
      @NonNull ConstraintLayout worksWallLikeSyncRoot, @NonNull TextView worksWallLikeSyncText,
      @NonNull TextView worksWallLikeSyncTextDes, @NonNull TextView worksWallLikeText,
      @NonNull TextView worksWallName, @NonNull ConstraintLayout worksWallNameRoot,
      @NonNull IncentiveHeadTitleView worksWallTitleImage,
      @NonNull ImageView worksWallTitleImagePlaceholder) {
    this.rootView = rootView;
    this.worksWallItemMyLabel = worksWallItemMyLabel;
    this.worksWallLikeImage = worksWallLikeImage;
    this.worksWallLikeImageRoot = worksWallLikeImageRoot;
    this.worksWallLikeRoot = worksWallLikeRoot;
    this.worksWallLikeSyncRoot = worksWallLikeSyncRoot;
    this.worksWallLikeSyncText = worksWallLikeSyncText;
    this.worksWallLikeSyncTextDes = worksWallLikeSyncTextDes;
    this.worksWallLikeText = worksWallLikeText;
    this.worksWallName = worksWallName;
    this.worksWallNameRoot = worksWallNameRoot;
    this.worksWallTitleImage = worksWallTitleImage;
    this.worksWallTitleImagePlaceholder = worksWallTitleImagePlaceholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractWorksWallStuInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before
    // inflation starts.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate adds the layout's views to parent, so they have no separate root of
    // their own.
    inflater.inflate(R.layout.lele_interact_works_wall_stu_info, parent);
    // Binding against parent means each lookup searches everything under parent, not only the
    // views this layout just added.
    return bind(parent);
  }

  @NonNull
  public static LeleInteractWorksWallStuInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported when several are missing. For example, if both
    // works_wall_like_text and works_wall_name are absent, the message names works_wall_like_text
    // because it is checked first.
    missingId: {
      id = R.id.works_wall_item_my_label;
      ImageView worksWallItemMyLabel = rootView.findViewById(id);
      if (worksWallItemMyLabel == null) {
        break missingId;
      }

      id = R.id.works_wall_like_image;
      ImageView worksWallLikeImage = rootView.findViewById(id);
      if (worksWallLikeImage == null) {
        break missingId;
      }

      id = R.id.works_wall_like_image_root;
      ConstraintLayout worksWallLikeImageRoot = rootView.findViewById(id);
      if (worksWallLikeImageRoot == null) {
        break missingId;
      }

      id = R.id.works_wall_like_root;
      ConstraintLayout worksWallLikeRoot = rootView.findViewById(id);
      if (worksWallLikeRoot == null) {
        break missingId;
      }

      id = R.id.works_wall_like_sync_root;
      ConstraintLayout worksWallLikeSyncRoot = rootView.findViewById(id);
      if (worksWallLikeSyncRoot == null) {
        break missingId;
      }

      id = R.id.works_wall_like_sync_text;
      TextView worksWallLikeSyncText = rootView.findViewById(id);
      if (worksWallLikeSyncText == null) {
        break missingId;
      }

      id = R.id.works_wall_like_sync_text_des;
      TextView worksWallLikeSyncTextDes = rootView.findViewById(id);
      if (worksWallLikeSyncTextDes == null) {
        break missingId;
      }

      id = R.id.works_wall_like_text;
      TextView worksWallLikeText = rootView.findViewById(id);
      if (worksWallLikeText == null) {
        break missingId;
      }

      id = R.id.works_wall_name;
      TextView worksWallName = rootView.findViewById(id);
      if (worksWallName == null) {
        break missingId;
      }

      id = R.id.works_wall_name_root;
      ConstraintLayout worksWallNameRoot = rootView.findViewById(id);
      if (worksWallNameRoot == null) {
        break missingId;
      }

      id = R.id.works_wall_title_image;
      IncentiveHeadTitleView worksWallTitleImage = rootView.findViewById(id);
      if (worksWallTitleImage == null) {
        break missingId;
      }

      id = R.id.works_wall_title_image_placeholder;
      ImageView worksWallTitleImagePlaceholder = rootView.findViewById(id);
      if (worksWallTitleImagePlaceholder == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several neighbours share a
      // type (four TextViews in a row, for example), so a swap would still compile and mix up the
      // fields.
      return new LeleInteractWorksWallStuInfoBinding(rootView, worksWallItemMyLabel,
          worksWallLikeImage, worksWallLikeImageRoot, worksWallLikeRoot, worksWallLikeSyncRoot,
          worksWallLikeSyncText, worksWallLikeSyncTextDes, worksWallLikeText, worksWallName,
          worksWallNameRoot, worksWallTitleImage, worksWallTitleImagePlaceholder);
    }
    // getResourceName gives the package-qualified name of the id, for example one ending in
    // id/works_wall_name, so the message shows which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
