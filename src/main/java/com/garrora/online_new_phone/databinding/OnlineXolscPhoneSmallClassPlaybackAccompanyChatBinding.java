/*
 * Binds a layout that is inflated straight into a caller-supplied parent instead of standing as
 * its own root, so this binding's root is that parent. The only inflate overload requires a
 * parent, inflates into it and then runs bind on the parent. bind finds the two child views by id
 * or throws, naming the first one that is missing.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

import java.util.Objects;

public final class OnlineXolscPhoneSmallClassPlaybackAccompanyChatBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final View viewOutside;

  private OnlineXolscPhoneSmallClassPlaybackAccompanyChatBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clContent, @NonNull View viewOutside) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.viewOutside = viewOutside;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackAccompanyChatBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation, rather than later
    // inside bind.
    Objects.requireNonNull(parent, "parent");

    // The two-argument inflate attaches the inflated content to parent, so the children sit under
    // parent and are found through it below.
    inflater.inflate(R.layout.online_xolsc_phone_small_class_playback_accompany_chat, parent);
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackAccompanyChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.view_outside;
      View viewOutside = rootView.findViewById(id);
      if (viewOutside == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so a root of any View type is accepted.
      return new OnlineXolscPhoneSmallClassPlaybackAccompanyChatBinding(rootView, clContent,
          viewOutside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
