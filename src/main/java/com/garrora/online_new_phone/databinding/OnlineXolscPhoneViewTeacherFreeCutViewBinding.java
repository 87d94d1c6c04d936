/*
 * Binds the teacher free-cut layout, which is inflated straight into a caller's container. inflate
 * then binds against that container, so getRoot returns it. bind requires two children, a
 * background view and a LiveCutPlayerView, and throws, naming the first one it cannot find.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.newclassroom.player.cutplayer.LiveCutPlayerView;

public final class OnlineXolscPhoneViewTeacherFreeCutViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View contentLayerSeatTeacherAreaBg;

  @NonNull
  public final LiveCutPlayerView liveTeacherCutPlayer;

  private OnlineXolscPhoneViewTeacherFreeCutViewBinding(@NonNull View rootView,
      @NonNull View contentLayerSeatTeacherAreaBg,
      @NonNull LiveCutPlayerView liveTeacherCutPlayer) {
    this.rootView = rootView;
    this.contentLayerSeatTeacherAreaBg = contentLayerSeatTeacherAreaBg;
    this.liveTeacherCutPlayer = liveTeacherCutPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewTeacherFreeCutViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent before inflation, because the layout has no other place to attach.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the contents to the non-null parent.
    inflater.inflate(R.layout.online_xolsc_phone_view_teacher_free_cut_view, parent);
    // Searching parent means an existing child with one of these IDs may be matched instead of the
    // new one.
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscPhoneViewTeacherFreeCutViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the first missing view.
    missingId: {
      id = R.id.content_layer_seat_teacher_area_bg;
      View contentLayerSeatTeacherAreaBg = rootView.findViewById(id);
      if (contentLayerSeatTeacherAreaBg == null) {
        break missingId;
      }

      id = R.id.live_teacher_cut_player;
      LiveCutPlayerView liveTeacherCutPlayer = rootView.findViewById(id);
      if (liveTeacherCutPlayer == null) {
        break missingId;
      }

      return new OnlineXolscPhoneViewTeacherFreeCutViewBinding(rootView,
          contentLayerSeatTeacherAreaBg, liveTeacherCutPlayer);
    }
    // For example, a missing player gives a message ending in the
    // package:id/live_teacher_cut_player name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
