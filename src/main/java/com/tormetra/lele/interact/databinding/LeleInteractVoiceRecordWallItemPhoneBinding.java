/*
 * Gives typed access to the views of the phone variant of a voice record wall row. It has the same
 * fields as LeleInteractVoiceRecordWallItemBinding and differs only in the layout resource it
 * inflates, so both bindings can be filled with the same code. inflate creates the layout and
 * passes the root to bind. bind checks that every required child exists before it builds the
 * instance, so no field is null once construction succeeds.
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

public final class LeleInteractVoiceRecordWallItemPhoneBinding implements ViewBinding {
  /**
   * The phone layout's top element; bind casts to ConstraintLayout, so that layout must keep one
   * at its root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAvatar;

  /**
   * Not a separate child: bind assigns the cast root here, so container and getRoot return the
   * same view.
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

  private LeleInteractVoiceRecordWallItemPhoneBinding(@NonNull ConstraintLayout rootView,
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
   * Inflates with no parent and leaves the root detached; the root's layout_ attributes are not
   * applied until it is added to a container.
   */
  @NonNull
  public static LeleInteractVoiceRecordWallItemPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only so the inflater can build matching layout params; attaching is done
   * separately with addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static LeleInteractVoiceRecordWallItemPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lele_interact_voice_record_wall_item_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first null; id is assigned before each
   * lookup, so the exception reports exactly that view, for example tv_name_tag when the seven
   * lookups before it succeed.
   */
  @NonNull
  public static LeleInteractVoiceRecordWallItemPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl_avatar;
      ConstraintLayout clAvatar = rootView.findViewById(id);
      if (clAvatar == null) {
        break missingId;
      }

      // The cast runs unchecked between lookups, so a root of another type throws
      // ClassCastException, not the missing-view exception.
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

      return new LeleInteractVoiceRecordWallItemPhoneBinding((ConstraintLayout) rootView, clAvatar,
          container, contextTv, icon, ivAvatar, ivWinTitle, nameContain, nameTv, tvNameTag);
    }
    // Only the break paths get here; the resource name makes the message readable in place of a
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
