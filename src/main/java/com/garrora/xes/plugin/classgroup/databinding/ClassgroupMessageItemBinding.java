/*
 * Binds the classgroup_message_item layout, whose root is a RelativeLayout, to typed fields for a
 * message row. Those fields are the alert icon, body, content frame, identity and nickname text,
 * name icon and layout, left and right portraits, progress bar and time. inflate creates the tree
 * and hands it to bind. bind resolves each child by id under the root in a fixed order and returns
 * a fully populated binding, or throws a NullPointerException naming the first id it could not
 * find. The root is exposed both through getRoot and through the nimMessageCounselorRootRl field.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.message.common.ui.imageview.HeadImageView;
import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupMessageItemBinding implements ViewBinding {
  /**
   * Same object as nimMessageCounselorRootRl; bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView messageItemAlert;

  @NonNull
  public final LinearLayout messageItemBody;

  @NonNull
  public final FrameLayout messageItemContent;

  @NonNull
  public final TextView messageItemIdentity;

  @NonNull
  public final ImageView messageItemNameIcon;

  @NonNull
  public final LinearLayout messageItemNameLayout;

  @NonNull
  public final TextView messageItemNickname;

  /**
   * Both portraits are required, so a layout must contain left and right portrait views even if
   * only one is shown at a time.
   */
  @NonNull
  public final HeadImageView messageItemPortraitLeft;

  @NonNull
  public final HeadImageView messageItemPortraitRight;

  @NonNull
  public final ProgressBar messageItemProgress;

  @NonNull
  public final TextView messageItemTime;

  @NonNull
  public final RelativeLayout nimMessageCounselorRootRl;

  /**
   * Only bind calls this, after null-checking every looked-up view, so all fields are non-null
   * once an instance exists.
   */
  private ClassgroupMessageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView messageItemAlert, @NonNull LinearLayout messageItemBody,
      @NonNull FrameLayout messageItemContent, @NonNull TextView messageItemIdentity,
      @NonNull ImageView messageItemNameIcon, @NonNull LinearLayout messageItemNameLayout,
      @NonNull TextView messageItemNickname, @NonNull HeadImageView messageItemPortraitLeft,
      @NonNull HeadImageView messageItemPortraitRight, @NonNull ProgressBar messageItemProgress,
      @NonNull TextView messageItemTime, @NonNull RelativeLayout nimMessageCounselorRootRl) {
    this.rootView = rootView;
    this.messageItemAlert = messageItemAlert;
    this.messageItemBody = messageItemBody;
    this.messageItemContent = messageItemContent;
    this.messageItemIdentity = messageItemIdentity;
    this.messageItemNameIcon = messageItemNameIcon;
    this.messageItemNameLayout = messageItemNameLayout;
    this.messageItemNickname = messageItemNickname;
    this.messageItemPortraitLeft = messageItemPortraitLeft;
    this.messageItemPortraitRight = messageItemPortraitRight;
    this.messageItemProgress = messageItemProgress;
    this.messageItemTime = messageItemTime;
    this.nimMessageCounselorRootRl = nimMessageCounselorRootRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container-derived layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps one path for both cases; a null
    // parent with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.classgroup_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupMessageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any of the lookups below jump straight to the exception code with id
    // set to the failing id.
    missingId: {
      id = R.id.message_item_alert;
      ImageView messageItemAlert = ViewBindings.findChildViewById(rootView, id);
      if (messageItemAlert == null) {
        break missingId;
      }

      id = R.id.message_item_body;
      LinearLayout messageItemBody = ViewBindings.findChildViewById(rootView, id);
      if (messageItemBody == null) {
        break missingId;
      }

      id = R.id.message_item_content;
      FrameLayout messageItemContent = ViewBindings.findChildViewById(rootView, id);
      if (messageItemContent == null) {
        break missingId;
      }

      id = R.id.message_item_identity;
      TextView messageItemIdentity = ViewBindings.findChildViewById(rootView, id);
      if (messageItemIdentity == null) {
        break missingId;
      }

      id = R.id.message_item_name_icon;
      ImageView messageItemNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageItemNameIcon == null) {
        break missingId;
      }

      id = R.id.message_item_name_layout;
      LinearLayout messageItemNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageItemNameLayout == null) {
        break missingId;
      }

      id = R.id.message_item_nickname;
      TextView messageItemNickname = ViewBindings.findChildViewById(rootView, id);
      if (messageItemNickname == null) {
        break missingId;
      }

      id = R.id.message_item_portrait_left;
      // The found view is cast to HeadImageView; a view with this id but another class throws
      // ClassCastException rather than the missing-view exception.
      HeadImageView messageItemPortraitLeft = ViewBindings.findChildViewById(rootView, id);
      if (messageItemPortraitLeft == null) {
        break missingId;
      }

      id = R.id.message_item_portrait_right;
      HeadImageView messageItemPortraitRight = ViewBindings.findChildViewById(rootView, id);
      if (messageItemPortraitRight == null) {
        break missingId;
      }

      id = R.id.message_item_progress;
      ProgressBar messageItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (messageItemProgress == null) {
        break missingId;
      }

      id = R.id.message_item_time;
      TextView messageItemTime = ViewBindings.findChildViewById(rootView, id);
      if (messageItemTime == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by id lookup, so this field and getRoot() return the
      // same RelativeLayout.
      RelativeLayout nimMessageCounselorRootRl = (RelativeLayout) rootView;

      return new ClassgroupMessageItemBinding((RelativeLayout) rootView, messageItemAlert,
          messageItemBody, messageItemContent, messageItemIdentity, messageItemNameIcon,
          messageItemNameLayout, messageItemNickname, messageItemPortraitLeft,
          messageItemPortraitRight, messageItemProgress, messageItemTime,
          nimMessageCounselorRootRl);
    }
    // Worked case: if message_item_progress is missing, the nine lookups before it have succeeded,
    // id holds the progress id, and the message names that id alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
