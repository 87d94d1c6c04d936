/*
 * Binds views that are inflated straight into a caller-supplied parent, so the binding's root is
 * that parent rather than a separate inflated view. inflate needs the parent, adds the layout's
 * views to it, then runs bind on the parent itself. bind looks up four views by id under that
 * parent and throws, naming the id, at the first one it does not find. There is no parent-less
 * overload, because the views need a parent to be added to.
 */
package com.garrora.xol.online.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.online.playback.R;

import java.util.Objects;

public final class OnlineSeekbarTypeSelectViewBinding implements ViewBinding {
  /**
   * Typed View and never cast, because it is whatever view was handed to bind, which for inflate
   * is the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvSeekbarTypeInteract;

  @NonNull
  public final TextView tvSeekbarTypeKeypoint;

  @NonNull
  public final View viewOutside;

  private OnlineSeekbarTypeSelectViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clContent, @NonNull TextView tvSeekbarTypeInteract,
      @NonNull TextView tvSeekbarTypeKeypoint, @NonNull View viewOutside) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvSeekbarTypeInteract = tvSeekbarTypeInteract;
    this.tvSeekbarTypeKeypoint = tvSeekbarTypeKeypoint;
    this.viewOutside = viewOutside;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineSeekbarTypeSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message parent when parent is null, before any inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null root, so the inflated views become children
    // of parent. Its return value, the parent itself, is not needed.
    inflater.inflate(R.layout.online_seekbar_type_select_view, parent);
    // bind searches the whole parent, so these ids must resolve to the views just added for the
    // binding to hold them.
    return bind(parent);
  }

  @NonNull
  public static OnlineSeekbarTypeSelectViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tv_seekbar_type_interact;
      TextView tvSeekbarTypeInteract = rootView.findViewById(id);
      if (tvSeekbarTypeInteract == null) {
        break missingId;
      }

      id = R.id.tv_seekbar_type_keypoint;
      TextView tvSeekbarTypeKeypoint = rootView.findViewById(id);
      if (tvSeekbarTypeKeypoint == null) {
        break missingId;
      }

      id = R.id.view_outside;
      View viewOutside = rootView.findViewById(id);
      if (viewOutside == null) {
        break missingId;
      }

      // rootView is stored as given, so getRoot returns the parent passed to inflate.
      return new OnlineSeekbarTypeSelectViewBinding(rootView, clContent, tvSeekbarTypeInteract,
          tvSeekbarTypeKeypoint, viewOutside);
    }
    // id holds the failed lookup. For example, a missing view_outside produces a message naming
    // view_outside, after the other three lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
