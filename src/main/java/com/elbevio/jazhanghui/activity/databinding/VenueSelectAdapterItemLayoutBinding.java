/*
 * Holds the ImageView and TextView of one venue_select_adapter_item_layout row beneath a
 * RelativeLayout root. Callers inflate the row, optionally adding it to a parent, or bind an
 * existing view. Either way, bind resolves both children in order and builds the instance only
 * once both exist. A missing child stops binding with a NullPointerException carrying that id's
 * resource name.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class VenueSelectAdapterItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView venueItemSelectTagImg;

  @NonNull
  public final TextView venueItemVenueName;

  private VenueSelectAdapterItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView venueItemSelectTagImg, @NonNull TextView venueItemVenueName) {
    this.rootView = rootView;
    this.venueItemSelectTagImg = venueItemSelectTagImg;
    this.venueItemVenueName = venueItemVenueName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VenueSelectAdapterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenueSelectAdapterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.venue_select_adapter_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenueSelectAdapterItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the message. If both children are absent, venue_item_select_tag_img is
    // reported, because its lookup runs first and breaks before the second id is assigned.
    missingId: {
      id = R.id.venue_item_select_tag_img;
      ImageView venueItemSelectTagImg = ViewBindings.findChildViewById(rootView, id);
      if (venueItemSelectTagImg == null) {
        break missingId;
      }

      id = R.id.venue_item_venueName;
      TextView venueItemVenueName = ViewBindings.findChildViewById(rootView, id);
      if (venueItemVenueName == null) {
        break missingId;
      }

      return new VenueSelectAdapterItemLayoutBinding((RelativeLayout) rootView,
          venueItemSelectTagImg, venueItemVenueName);
    }
    // Runs only after a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
