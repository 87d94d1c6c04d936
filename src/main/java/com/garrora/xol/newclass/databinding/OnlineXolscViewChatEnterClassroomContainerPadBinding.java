/*
 * Gives typed access to the six child views of its layout, rooted at a ConstraintLayout. Both
 * inflate overloads create the layout without attaching it, add it to a parent afterwards only if
 * asked, and pass the new root to bind. bind finds each child by id in declaration order and
 * throws on the first that is absent, so a returned binding always has every field set.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.online.ui.widget.IncentiveHeadTitleView;

public final class OnlineXolscViewChatEnterClassroomContainerPadBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root view to it, and getRoot returns it with
   * that narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View contentBg;

  @NonNull
  public final IncentiveHeadTitleView imageTitle;

  @NonNull
  public final ImageView imgLeftTitle;

  @NonNull
  public final ImageView imgRightLight;

  @NonNull
  public final ImageView imgRightStar;

  @NonNull
  public final TextView tvContent;

  private OnlineXolscViewChatEnterClassroomContainerPadBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentBg, @NonNull IncentiveHeadTitleView imageTitle,
      @NonNull ImageView imgLeftTitle, @NonNull ImageView imgRightLight,
      @NonNull ImageView imgRightStar, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.contentBg = contentBg;
    this.imageTitle = imageTitle;
    this.imgLeftTitle = imgLeftTitle;
    this.imgRightLight = imgRightLight;
    this.imgRightStar = imgRightStar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewChatEnterClassroomContainerPadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, leaving the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewChatEnterClassroomContainerPadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching while still letting it use parent for layout
    // params. The inflater then returns the layout's own root instead of parent, and attaching is
    // done explicitly below.
    View root = inflater.inflate(R.layout.online_xolsc_view_chat_enter_classroom_container_pad, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The view joins it only after
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewChatEnterClassroomContainerPadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_bg;
      View contentBg = rootView.findViewById(id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.image_title;
      IncentiveHeadTitleView imageTitle = rootView.findViewById(id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.img_left_title;
      ImageView imgLeftTitle = rootView.findViewById(id);
      if (imgLeftTitle == null) {
        break missingId;
      }

      id = R.id.img_right_light;
      ImageView imgRightLight = rootView.findViewById(id);
      if (imgRightLight == null) {
        break missingId;
      }

      id = R.id.img_right_star;
      ImageView imgRightStar = rootView.findViewById(id);
      if (imgRightStar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // makes it throw ClassCastException.
      return new OnlineXolscViewChatEnterClassroomContainerPadBinding((ConstraintLayout) rootView, contentBg,
          imageTitle, imgLeftTitle, imgRightLight, imgRightStar, tvContent);
    }
    // id still holds the lookup that failed, e.g. R.id.img_right_star if the first four were
    // found, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
