/*
 * Holds typed references to the views of the classgroup_im_msg_list_item layout, so callers can
 * reach them without repeating lookups. Callers either inflate the layout, which passes the new
 * root to bind, or call bind on a root they already have. bind looks up fifteen child views by id
 * in a fixed order. If all are present, it passes them to the private constructor together with
 * the root, cast to RelativeLayout. The first absent view ends the process with a
 * NullPointerException naming its id, and the resulting object only stores the references and
 * returns the root from getRoot.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.CircleImageView;

/**
 * Instances cannot change: every field is final and assigned once. The root and all fifteen child
 * references are non-null because bind refuses to construct an instance otherwise.
 */
public final class ClassgroupImMsgListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView avatarLeftTv;

  @NonNull
  public final TextView avatarRightTv;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final ImageView imFail;

  @NonNull
  public final CircleImageView imageLeft;

  @NonNull
  public final CircleImageView imageRight;

  @NonNull
  public final RelativeLayout msgBody;

  @NonNull
  public final RelativeLayout msgItemContent;

  @NonNull
  public final TextView msgItemTime;

  @NonNull
  public final RelativeLayout nickNameRl;

  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView tvIsRead;

  @NonNull
  public final TextView tvLabel;

  /**
   * Private, so bind is the only way to build one; it does no checks of its own and relies on bind
   * having rejected any missing view.
   */
  private ClassgroupImMsgListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView avatarLeftTv, @NonNull TextView avatarRightTv,
      @NonNull RelativeLayout body, @NonNull ImageView imFail,
      @NonNull CircleImageView imageLeft, @NonNull CircleImageView imageRight,
      @NonNull RelativeLayout msgBody, @NonNull RelativeLayout msgItemContent,
      @NonNull TextView msgItemTime, @NonNull RelativeLayout nickNameRl,
      @NonNull ProgressBar pbSending, @NonNull TextView textLeft, @NonNull TextView textRight,
      @NonNull TextView tvIsRead, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.avatarLeftTv = avatarLeftTv;
    this.avatarRightTv = avatarRightTv;
    this.body = body;
    this.imFail = imFail;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.msgBody = msgBody;
    this.msgItemContent = msgItemContent;
    this.msgItemTime = msgItemTime;
    this.nickNameRl = nickNameRl;
    this.pbSending = pbSending;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.tvIsRead = tvIsRead;
    this.tvLabel = tvLabel;
  }

  /**
   * Typed as RelativeLayout rather than View, so callers get the narrower type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent, so the root gets no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static ClassgroupImMsgListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImMsgListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params for
    // that parent and still return the layout's own root, which bind needs; the root is then
    // attached by hand.
    View root = inflater.inflate(R.layout.classgroup_im_msg_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported when several views are missing: with both
   * tvIsRead and tvLabel absent, the block breaks at tvIsRead and only its name appears in the
   * message.
   */
  @NonNull
  public static ClassgroupImMsgListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id goes into the error message.
    int id;
    missingId: {
      id = R.id.avatarLeftTv;
      TextView avatarLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (avatarLeftTv == null) {
        break missingId;
      }

      id = R.id.avatarRightTv;
      TextView avatarRightTv = ViewBindings.findChildViewById(rootView, id);
      if (avatarRightTv == null) {
        break missingId;
      }

      id = R.id.body;
      RelativeLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.imFail;
      ImageView imFail = ViewBindings.findChildViewById(rootView, id);
      if (imFail == null) {
        break missingId;
      }

      id = R.id.imageLeft;
      CircleImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.imageRight;
      CircleImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.msgBody;
      RelativeLayout msgBody = ViewBindings.findChildViewById(rootView, id);
      if (msgBody == null) {
        break missingId;
      }

      id = R.id.msgItemContent;
      RelativeLayout msgItemContent = ViewBindings.findChildViewById(rootView, id);
      if (msgItemContent == null) {
        break missingId;
      }

      id = R.id.msgItemTime;
      TextView msgItemTime = ViewBindings.findChildViewById(rootView, id);
      if (msgItemTime == null) {
        break missingId;
      }

      id = R.id.nickNameRl;
      RelativeLayout nickNameRl = ViewBindings.findChildViewById(rootView, id);
      if (nickNameRl == null) {
        break missingId;
      }

      // The layout id is pb_sending while the field is pbSending, so here the id and the field
      // name differ.
      id = R.id.pb_sending;
      ProgressBar pbSending = ViewBindings.findChildViewById(rootView, id);
      if (pbSending == null) {
        break missingId;
      }

      id = R.id.textLeft;
      TextView textLeft = ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.textRight;
      TextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.tvIsRead;
      TextView tvIsRead = ViewBindings.findChildViewById(rootView, id);
      if (tvIsRead == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast comes after all lookups succeed, so a root that is not a RelativeLayout fails
      // with ClassCastException only once every child has been found.
      return new ClassgroupImMsgListItemBinding((RelativeLayout) rootView, avatarLeftTv,
          avatarRightTv, body, imFail, imageLeft, imageRight, msgBody, msgItemContent, msgItemTime,
          nickNameRl, pbSending, textLeft, textRight, tvIsRead, tvLabel);
    }
    // Reached only through a break, when id still holds the id of the missing view;
    // getResourceName turns it into a package:id/name string, so an absent body gives a message
    // ending in id/body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
