/*
 * Binds the WeChat card layout, which is inflated straight into a caller's container rather than
 * into a root of its own. inflate adds the layout's views under the given parent. bind then looks
 * through that parent for seven child views and keeps them with the parent as the root. There is
 * no standalone inflate and no attach flag, so the parent is required.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.RoundImageView;

public final class ClassgroupViewWeChatCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgSpinner;

  @NonNull
  public final LinearLayout llImgSpinner;

  @NonNull
  public final LinearLayout llWeChatCard;

  @NonNull
  public final RelativeLayout rlWeChat;

  @NonNull
  public final TextView weChatContent;

  @NonNull
  public final RoundImageView weChatIcon;

  @NonNull
  public final TextView weChatTitle;

  private ClassgroupViewWeChatCardBinding(@NonNull View rootView, @NonNull ImageView imgSpinner,
      @NonNull LinearLayout llImgSpinner, @NonNull LinearLayout llWeChatCard,
      @NonNull RelativeLayout rlWeChat, @NonNull TextView weChatContent,
      @NonNull RoundImageView weChatIcon, @NonNull TextView weChatTitle) {
    this.rootView = rootView;
    this.imgSpinner = imgSpinner;
    this.llImgSpinner = llImgSpinner;
    this.llWeChatCard = llWeChatCard;
    this.rlWeChat = rlWeChat;
    this.weChatContent = weChatContent;
    this.weChatIcon = weChatIcon;
    this.weChatTitle = weChatTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupViewWeChatCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a NullPointerException naming "parent", before anything is inflated. The
    // layout must be added to a container, and bind searches that same container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the new views to parent and returns parent. The result is
    // dropped because bind runs on parent itself.
    inflater.inflate(R.layout.classgroup_view_we_chat_card, parent);
    // bind searches parent's children in order and returns the first view with each id. Ids must
    // therefore be unique within parent for the fields to point at this card's views.
    return bind(parent);
  }

  @NonNull
  public static ClassgroupViewWeChatCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The seven lookups run in this fixed order. The first null stops the search, so later views
      // are not checked.
      id = R.id.img_spinner;
      ImageView imgSpinner = ViewBindings.findChildViewById(rootView, id);
      if (imgSpinner == null) {
        break missingId;
      }

      id = R.id.ll_img_spinner;
      LinearLayout llImgSpinner = ViewBindings.findChildViewById(rootView, id);
      if (llImgSpinner == null) {
        break missingId;
      }

      id = R.id.ll_we_chat_card;
      LinearLayout llWeChatCard = ViewBindings.findChildViewById(rootView, id);
      if (llWeChatCard == null) {
        break missingId;
      }

      id = R.id.rl_we_chat;
      RelativeLayout rlWeChat = ViewBindings.findChildViewById(rootView, id);
      if (rlWeChat == null) {
        break missingId;
      }

      id = R.id.we_chat_content;
      TextView weChatContent = ViewBindings.findChildViewById(rootView, id);
      if (weChatContent == null) {
        break missingId;
      }

      id = R.id.we_chat_icon;
      RoundImageView weChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (weChatIcon == null) {
        break missingId;
      }

      id = R.id.we_chat_title;
      TextView weChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (weChatTitle == null) {
        break missingId;
      }

      // rootView is never cast, so any View is accepted as the root. Only the seven children must
      // have the listed classes.
      return new ClassgroupViewWeChatCardBinding(rootView, imgSpinner, llImgSpinner, llWeChatCard,
          rlWeChat, weChatContent, weChatIcon, weChatTitle);
    }
    // For example, if rl_we_chat and we_chat_title are both missing, id still holds rl_we_chat's
    // id when the block breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
