/*
 * Binds the quick red bag view, whose layout is inflated directly into a parent the caller
 * supplies rather than under a root of its own. For that reason inflate requires a parent and
 * passes that parent, not a new view, to bind, so getRoot returns the parent. bind looks up seven
 * child views by id in a fixed order and builds the binding only when all seven are found.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.online.ui.bubbles.BubbleView;

public final class OnlineXolscViewRedBagQuickPhoneBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind. It is not narrowed to
   * a layout class, so no cast is made here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BubbleView bubbleRedBag;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgInit;

  @NonNull
  public final ImageView imgSure;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView redBagOpenTxtNum;

  private OnlineXolscViewRedBagQuickPhoneBinding(@NonNull View rootView,
      @NonNull BubbleView bubbleRedBag, @NonNull ImageView imgBg, @NonNull ImageView imgInit,
      @NonNull ImageView imgSure, @NonNull LinearLayout llNum, @NonNull ProgressBar progressBar,
      @NonNull TextView redBagOpenTxtNum) {
    this.rootView = rootView;
    this.bubbleRedBag = bubbleRedBag;
    this.imgBg = imgBg;
    this.imgInit = imgInit;
    this.imgSure = imgSure;
    this.llNum = llNum;
    this.progressBar = progressBar;
    this.redBagOpenTxtNum = redBagOpenTxtNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewRedBagQuickPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory here. A null parent throws at once with the message parent, before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. The returned view is
    // therefore ignored, and the lookups run against parent.
    inflater.inflate(R.layout.online_xolsc_view_red_bag_quick_phone, parent);
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscViewRedBagQuickPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bubble_red_bag;
      BubbleView bubbleRedBag = rootView.findViewById(id);
      if (bubbleRedBag == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_init;
      ImageView imgInit = rootView.findViewById(id);
      if (imgInit == null) {
        break missingId;
      }

      id = R.id.img_sure;
      ImageView imgSure = rootView.findViewById(id);
      if (imgSure == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = rootView.findViewById(id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.red_bag_open_txt_num;
      TextView redBagOpenTxtNum = rootView.findViewById(id);
      if (redBagOpenTxtNum == null) {
        break missingId;
      }

      return new OnlineXolscViewRedBagQuickPhoneBinding(rootView, bubbleRedBag, imgBg, imgInit,
          imgSure, llNum, progressBar, redBagOpenTxtNum);
    }
    // The message names only the first id, in the order above, whose view is absent, because later
    // views are not checked. For example, if img_init is missing, the message names img_init even
    // when ll_num is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
