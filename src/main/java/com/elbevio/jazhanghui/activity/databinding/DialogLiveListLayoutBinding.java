/*
 * Binds the dialog_live_list_layout layout, rooted in a ConstraintLayout, to a close image, an
 * EmptyView, a RecyclerView, a title and a topLive view. Unlike the other fields, contentView is
 * not searched for but is the root itself cast to ConstraintLayout. Both inflate overloads run
 * through bind, and the private constructor is reached only once the five child lookups succeed;
 * the first absent one aborts with an exception naming its id.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.elbevio.jazhanghui.activity.R;

public final class DialogLiveListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Same object as rootView, so contentView and getRoot() return one view and changes to either
   * affect both.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView liveList;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topLive;

  private DialogLiveListLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ConstraintLayout contentView, @NonNull EmptyView emptyView,
      @NonNull RecyclerView liveList, @NonNull TextView title, @NonNull View topLive) {
    this.rootView = rootView;
    this.close = close;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.liveList = liveList;
    this.title = title;
    this.topLive = topLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent reaches only the addView below, which needs a non-null parent when it is
    // true.
    View root = inflater.inflate(R.layout.dialog_live_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveListLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // No lookup and no id update here: the root is reused as contentView, so if emptyView is
      // absent next the message names R.id.emptyView, never a contentView id.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.live_list;
      RecyclerView liveList = ViewBindings.findChildViewById(rootView, id);
      if (liveList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topLive;
      View topLive = ViewBindings.findChildViewById(rootView, id);
      if (topLive == null) {
        break missingId;
      }

      // rootView is cast twice, once above and once here; both casts assume a ConstraintLayout
      // root.
      return new DialogLiveListLayoutBinding((ConstraintLayout) rootView, close, contentView,
          emptyView, liveList, title, topLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
