/*
 * Inflates or wraps the danmu voice image-text item layout and gives typed access to its nine
 * views: three ConstraintLayouts, two TextViews, three ImageViews and one CircleImageView. Both
 * inflate overloads lead to bind. bind takes container from the root and looks up the other eight
 * views by id in a fixed order. The first missing id ends the lookup with a NullPointerException
 * that names it, and only a complete set reaches the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.ui.imageview.CircleImageView;
import com.tormetra.lele.interact.R;

public final class LeleItemDanmuVoiceImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAvatar;

  /**
   * The root view itself, not a child, so this field and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView contextTv;

  @NonNull
  public final ImageView icon;

  /**
   * The view under iv_avatar must be a CircleImageView, or its assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivWinTitle;

  @NonNull
  public final ConstraintLayout nameContain;

  @NonNull
  public final TextView nameTv;

  /**
   * Declared as ImageView, so the view with id tv_name_tag must be an ImageView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvNameTag;

  private LeleItemDanmuVoiceImageTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAvatar, @NonNull ConstraintLayout container,
      @NonNull TextView contextTv, @NonNull ImageView icon, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivWinTitle, @NonNull ConstraintLayout nameContain,
      @NonNull TextView nameTv, @NonNull ImageView tvNameTag) {
    this.rootView = rootView;
    this.clAvatar = clAvatar;
    this.container = container;
    this.contextTv = contextTv;
    this.icon = icon;
    this.ivAvatar = ivAvatar;
    this.ivWinTitle = ivWinTitle;
    this.nameContain = nameContain;
    this.nameTv = nameTv;
    this.tvNameTag = tvNameTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleItemDanmuVoiceImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleItemDanmuVoiceImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params. The root is added to parent on the next
    // lines if attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.lele_item_danmu_voice_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleItemDanmuVoiceImageTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_avatar;
      ConstraintLayout clAvatar = rootView.findViewById(id);
      if (clAvatar == null) {
        break missingId;
      }

      // The cast comes after the cl_avatar check, so a root of another class passes that check and
      // then throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.context_tv;
      TextView contextTv = rootView.findViewById(id);
      if (contextTv == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_win_title;
      ImageView ivWinTitle = rootView.findViewById(id);
      if (ivWinTitle == null) {
        break missingId;
      }

      id = R.id.name_contain;
      ConstraintLayout nameContain = rootView.findViewById(id);
      if (nameContain == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tv_name_tag;
      ImageView tvNameTag = rootView.findViewById(id);
      if (tvNameTag == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; it is the same object already held in
      // container.
      return new LeleItemDanmuVoiceImageTextBinding((ConstraintLayout) rootView, clAvatar,
          container, contextTv, icon, ivAvatar, ivWinTitle, nameContain, nameTv, tvNameTag);
    }
    // Example: if cl_avatar and context_tv are present but icon is not, id holds R.id.icon, and
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
