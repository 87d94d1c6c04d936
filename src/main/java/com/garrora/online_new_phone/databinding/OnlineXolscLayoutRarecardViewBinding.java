/*
 * Binds a layout containing a single RecyclerView by inflating it directly into a required parent
 * and binding against that parent.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

import java.util.Objects;

public final class OnlineXolscLayoutRarecardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView onlineEpointcardRareRecyclerview;

  private OnlineXolscLayoutRarecardViewBinding(@NonNull View rootView,
      @NonNull RecyclerView onlineEpointcardRareRecyclerview) {
    this.rootView = rootView;
    this.onlineEpointcardRareRecyclerview = onlineEpointcardRareRecyclerview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscLayoutRarecardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before inflation starts.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.online_xolsc_layout_rarecard_view, parent);
    // bind receives the parent, so getRoot later returns the caller's container, not a view
    // created by this layout.
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscLayoutRarecardViewBinding bind(@NonNull View rootView) {
    // With only one view there is no labelled block. The lookup is checked inline, and a miss
    // throws with that id's full resource name.
    int id = R.id.online_epointcard_rare_recyclerview;
    RecyclerView onlineEpointcardRareRecyclerview = rootView.findViewById(id);
    if (onlineEpointcardRareRecyclerview == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new OnlineXolscLayoutRarecardViewBinding(rootView, onlineEpointcardRareRecyclerview);
  }
}
