/*
 * Inflates or wraps the phone variant of the danmu voice image-text item layout. It binds the same
 * ids into the same nine fields as LeleItemDanmuVoiceImageTextBinding, but it is a separate type.
 * Both inflate overloads go through bind. bind takes container from the root and finds the
 * remaining eight views by id in order. The first absent id produces a NullPointerException
 * carrying its resource name, and the constructor runs only when all are present.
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

public final class LeleItemDanmuVoiceImageTextPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAvatar;

  /**
   * Not looked up by id: bind assigns the root here, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView contextTv;

  @NonNull
  public final ImageView icon;

  /**
   * The view under iv_avatar must be a CircleImageView; a view of another class makes bind throw
   * ClassCastException at the assignment.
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
   * Declared as ImageView; the view with id tv_name_tag must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvNameTag;

  private LeleItemDanmuVoiceImageTextPhoneBinding(@NonNull ConstraintLayout rootView,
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
  public static LeleItemDanmuVoiceImageTextPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root unattached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleItemDanmuVoiceImageTextPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; parent, when non-null, only supplies layout
    // params. Attaching is done below, and with attachToParent true it needs a non-null parent.
    View root = inflater.inflate(R.layout.lele_item_danmu_voice_image_text_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleItemDanmuVoiceImageTextPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_avatar;
      ConstraintLayout clAvatar = rootView.findViewById(id);
      if (clAvatar == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException, after
      // cl_avatar was found and before context_tv is checked.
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

      // rootView is cast again for the constructor's first argument; container already holds the
      // same object.
      return new LeleItemDanmuVoiceImageTextPhoneBinding((ConstraintLayout) rootView, clAvatar,
          container, contextTv, icon, ivAvatar, ivWinTitle, nameContain, nameTv, tvNameTag);
    }
    // Example: with every view present except name_tv, id holds R.id.name_tv at this point, so the
    // message names name_tv rather than any earlier id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
