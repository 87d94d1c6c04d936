/*
 * Binds the phone version of the work card header, which is merged into a caller's parent in the
 * same way as the other header binding but from the phone layout. inflate places the layout's
 * views inside the parent and binds the parent, so getRoot returns that parent rather than a view
 * of the layout. bind resolves ten views in a fixed order, and the first one absent stops it with
 * a NullPointerException naming that id.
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

public final class LeleInteractPreviewWorkCardCommonHeaderPhoneBinding implements ViewBinding {
  /**
   * Whatever view bind was given; when built through inflate, this is the parent the header was
   * merged into.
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

  private LeleInteractPreviewWorkCardCommonHeaderPhoneBinding(@NonNull View rootView,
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
   * The parent is required because the merged views need a container to land in; there is no
   * overload without one and no attach choice.
   */
  @NonNull
  public static LeleInteractPreviewWorkCardCommonHeaderPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit runtime check, because the NonNull annotation alone does not reject a null
    // argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the views and returns the parent,
    // so the result is not needed.
    inflater.inflate(R.layout.lele_interact_preview_work_card_common_header_phone, parent);
    // Lookups start at the parent and search all of its descendants, not only the views this
    // inflate just added.
    return bind(parent);
  }

  @NonNull
  public static LeleInteractPreviewWorkCardCommonHeaderPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id still set. For example, if work_count_num is absent, the
    // eight earlier lookups succeed and id equals R.id.work_count_num.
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

      // rootView is passed through without a cast, so binding works for any View type that holds
      // all ten ids.
      return new LeleInteractPreviewWorkCardCommonHeaderPhoneBinding(rootView, itemMyLabel,
          preSpace0, preSpace1, preSpace2, userImageHead, userImageTitle, userMyName,
          userMyNameRoot, workCountNum, workUserInfo);
    }
    // Converts the last recorded id into its full resource name so that the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
