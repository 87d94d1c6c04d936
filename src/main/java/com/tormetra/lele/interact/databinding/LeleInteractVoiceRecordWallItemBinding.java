/*
 * Gives typed access to the views of one voice record wall row. Either inflate overload builds the
 * row and hands its root to bind; bind can also be called on a root that was inflated elsewhere.
 * bind looks up each child by id, uses the root itself as container, and builds the instance
 * through the private constructor. All fields are final and are set only through bind, so none of
 * them is null once an instance exists.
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

public final class LeleInteractVoiceRecordWallItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAvatar;

  /**
   * The same object as rootView: bind takes it from the root itself instead of looking it up by
   * id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView contextTv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivWinTitle;

  @NonNull
  public final ConstraintLayout nameContain;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView tvNameTag;

  private LeleInteractVoiceRecordWallItemBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * With no parent, the root's layout_ attributes are not resolved against a container and the row
   * is left detached, so the caller must add it somewhere.
   */
  @NonNull
  public static LeleInteractVoiceRecordWallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false lets parent supply layout params without adding the row; the
   * row is then added by hand only when asked. A true attachToParent therefore needs a non-null
   * parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static LeleInteractVoiceRecordWallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lele_interact_voice_record_wall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id before the lookup, so a break leaves id holding the first missing
   * view; for example, with context_tv absent, cl_avatar passes and the exception names
   * context_tv's resource.
   */
  @NonNull
  public static LeleInteractVoiceRecordWallItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl_avatar;
      ConstraintLayout clAvatar = rootView.findViewById(id);
      if (clAvatar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, after
      // cl_avatar has been found but before any later lookup.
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

      return new LeleInteractVoiceRecordWallItemBinding((ConstraintLayout) rootView, clAvatar,
          container, contextTv, icon, ivAvatar, ivWinTitle, nameContain, nameTv, tvNameTag);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
