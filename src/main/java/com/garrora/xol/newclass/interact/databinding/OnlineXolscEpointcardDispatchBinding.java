/*
 * Binds a layout whose views are inflated straight into a container the caller supplies, rather
 * than into a root of its own. The binding's root is therefore that container, typed only as View.
 * inflate requires the parent, attaches the layout's views to it, and then calls bind on the
 * parent. bind looks up nine required children and throws, naming the first id it cannot find.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;

public final class OnlineXolscEpointcardDispatchBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate, this is the caller's parent, so getRoot
   * returns that container, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clContentPic;

  @NonNull
  public final TextView tvTitle;

  /**
   * The seven view* fields are typed as plain View, so bind does no cast on them and accepts any
   * view class under those ids.
   */
  @NonNull
  public final View viewCardDispatchCard;

  @NonNull
  public final View viewCardDispatchEmoji;

  @NonNull
  public final View viewCardDispatchFireworks;

  @NonNull
  public final View viewCardDispatchStart1;

  @NonNull
  public final View viewCardDispatchStart2;

  @NonNull
  public final View viewCardDispatchStart3;

  @NonNull
  public final View viewCardDispatchZan;

  private OnlineXolscEpointcardDispatchBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clContentPic, @NonNull TextView tvTitle,
      @NonNull View viewCardDispatchCard, @NonNull View viewCardDispatchEmoji,
      @NonNull View viewCardDispatchFireworks, @NonNull View viewCardDispatchStart1,
      @NonNull View viewCardDispatchStart2, @NonNull View viewCardDispatchStart3,
      @NonNull View viewCardDispatchZan) {
    this.rootView = rootView;
    this.clContentPic = clContentPic;
    this.tvTitle = tvTitle;
    this.viewCardDispatchCard = viewCardDispatchCard;
    this.viewCardDispatchEmoji = viewCardDispatchEmoji;
    this.viewCardDispatchFireworks = viewCardDispatchFireworks;
    this.viewCardDispatchStart1 = viewCardDispatchStart1;
    this.viewCardDispatchStart2 = viewCardDispatchStart2;
    this.viewCardDispatchStart3 = viewCardDispatchStart3;
    this.viewCardDispatchZan = viewCardDispatchZan;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, and parent is required; the explicit check throws
   * NullPointerException with message parent before any inflation happens.
   */
  @NonNull
  public static OnlineXolscEpointcardDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind is then run on
    // parent, which now contains them.
    inflater.inflate(R.layout.online_xolsc_epointcard_dispatch, parent);
    return bind(parent);
  }

  /**
   * Unlike the other bindings, rootView is stored without a cast, so any View type is accepted as
   * the root.
   */
  @NonNull
  public static OnlineXolscEpointcardDispatchBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing id is reported below.
    int id;
    // Lookups search rootView and all of its descendants in field order, stopping at the first one
    // missing. Example: if cl_content_pic is found but tv_title is not, the block exits at the
    // second lookup and the error names tv_title.
    missingId: {
      id = R.id.cl_content_pic;
      ConstraintLayout clContentPic = (ConstraintLayout) rootView.findViewById(id);
      if (clContentPic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_card_dispatch_card;
      View viewCardDispatchCard = rootView.findViewById(id);
      if (viewCardDispatchCard == null) {
        break missingId;
      }

      id = R.id.view_card_dispatch_emoji;
      View viewCardDispatchEmoji = rootView.findViewById(id);
      if (viewCardDispatchEmoji == null) {
        break missingId;
      }

      id = R.id.view_card_dispatch_fireworks;
      View viewCardDispatchFireworks = rootView.findViewById(id);
      if (viewCardDispatchFireworks == null) {
        break missingId;
      }

      id = R.id.view_card_dispatch_start1;
      View viewCardDispatchStart1 = rootView.findViewById(id);
      if (viewCardDispatchStart1 == null) {
        break missingId;
      }

      id = R.id.view_card_dispatch_start2;
      View viewCardDispatchStart2 = rootView.findViewById(id);
      if (viewCardDispatchStart2 == null) {
        break missingId;
      }

      id = R.id.view_card_dispatch_start3;
      View viewCardDispatchStart3 = rootView.findViewById(id);
      if (viewCardDispatchStart3 == null) {
        break missingId;
      }

      id = R.id.view_card_dispatch_zan;
      View viewCardDispatchZan = rootView.findViewById(id);
      if (viewCardDispatchZan == null) {
        break missingId;
      }

      return new OnlineXolscEpointcardDispatchBinding(rootView, clContentPic, tvTitle,
          viewCardDispatchCard, viewCardDispatchEmoji, viewCardDispatchFireworks,
          viewCardDispatchStart1, viewCardDispatchStart2, viewCardDispatchStart3, viewCardDispatchZan
          );
    }
    // getResourceName gives the id's full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
