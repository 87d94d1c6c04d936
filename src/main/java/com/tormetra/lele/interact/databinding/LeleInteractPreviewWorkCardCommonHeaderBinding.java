/*
 * Binds a header layout that is merged into a parent supplied by the caller instead of having a
 * root of its own. inflate adds the layout's views directly into the parent and then calls bind on
 * that parent, so rootView is the parent and getRoot returns it. bind looks up ten views by id in
 * a fixed order and throws on the first one that is absent.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

public final class LeleInteractPreviewWorkCardCommonHeaderBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever view bind receives; after inflate, that is the
   * parent ViewGroup.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView itemMyLabel;

  @NonNull
  public final Space preSpace0;

  @NonNull
  public final Space preSpace1;

  @NonNull
  public final Space preSpace2;

  @NonNull
  public final ImageView userImageHead;

  @NonNull
  public final ImageView userImageTitle;

  @NonNull
  public final TextView userMyName;

  @NonNull
  public final ConstraintLayout userMyNameRoot;

  @NonNull
  public final TextView workCountNum;

  @NonNull
  public final ConstraintLayout workUserInfo;

  private LeleInteractPreviewWorkCardCommonHeaderBinding(@NonNull View rootView,
      @NonNull ImageView itemMyLabel, @NonNull Space preSpace0, @NonNull Space preSpace1,
      @NonNull Space preSpace2, @NonNull ImageView userImageHead, @NonNull ImageView userImageTitle,
      @NonNull TextView userMyName, @NonNull ConstraintLayout userMyNameRoot,
      @NonNull TextView workCountNum, @NonNull ConstraintLayout workUserInfo) {
    this.rootView = rootView;
    this.itemMyLabel = itemMyLabel;
    this.preSpace0 = preSpace0;
    this.preSpace1 = preSpace1;
    this.preSpace2 = preSpace2;
    this.userImageHead = userImageHead;
    this.userImageTitle = userImageTitle;
    this.userMyName = userMyName;
    this.userMyNameRoot = userMyNameRoot;
    this.workCountNum = workCountNum;
    this.workUserInfo = workUserInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload, and it needs a parent. It has no attach flag because the inflated
   * views always go into the parent.
   */
  @NonNull
  public static LeleInteractPreviewWorkCardCommonHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checks the parameter at runtime, because the NonNull annotation does not stop a caller from
    // passing null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent. Its return value is the parent
    // itself, so it is not kept.
    inflater.inflate(R.layout.lele_interact_preview_work_card_common_header, parent);
    // Binding the parent means every lookup searches the parent's whole subtree, including any
    // children it already held before this inflate.
    return bind(parent);
  }

  @NonNull
  public static LeleInteractPreviewWorkCardCommonHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // For example, if user_my_name_root is missing, seven lookups pass and the break leaves id
    // equal to R.id.user_my_name_root.
    missingId: {
      id = R.id.item_my_label;
      ImageView itemMyLabel = rootView.findViewById(id);
      if (itemMyLabel == null) {
        break missingId;
      }

      id = R.id.pre_space_0;
      Space preSpace0 = rootView.findViewById(id);
      if (preSpace0 == null) {
        break missingId;
      }

      id = R.id.pre_space_1;
      Space preSpace1 = rootView.findViewById(id);
      if (preSpace1 == null) {
        break missingId;
      }

      id = R.id.pre_space_2;
      Space preSpace2 = rootView.findViewById(id);
      if (preSpace2 == null) {
        break missingId;
      }

      id = R.id.user_image_head;
      ImageView userImageHead = rootView.findViewById(id);
      if (userImageHead == null) {
        break missingId;
      }

      id = R.id.user_image_title;
      ImageView userImageTitle = rootView.findViewById(id);
      if (userImageTitle == null) {
        break missingId;
      }

      id = R.id.user_my_name;
      TextView userMyName = rootView.findViewById(id);
      if (userMyName == null) {
        break missingId;
      }

      id = R.id.user_my_name_root;
      ConstraintLayout userMyNameRoot = rootView.findViewById(id);
      if (userMyNameRoot == null) {
        break missingId;
      }

      id = R.id.work_count_num;
      TextView workCountNum = rootView.findViewById(id);
      if (workCountNum == null) {
        break missingId;
      }

      id = R.id.work_user_info;
      ConstraintLayout workUserInfo = rootView.findViewById(id);
      if (workUserInfo == null) {
        break missingId;
      }

      // No cast: rootView is stored exactly as given, so any View is accepted here, unlike the
      // card bindings, which require a ConstraintLayout.
      return new LeleInteractPreviewWorkCardCommonHeaderBinding(rootView, itemMyLabel, preSpace0,
          preSpace1, preSpace2, userImageHead, userImageTitle, userMyName, userMyNameRoot,
          workCountNum, workUserInfo);
    }
    // Converts the absent id to its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
