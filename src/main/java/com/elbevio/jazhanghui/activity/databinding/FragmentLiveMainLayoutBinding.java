/*
 * Binds the live main layout, whose root is a ConstraintLayout, with one required LiveMainView and
 * four optional views exposed as nullable fields. inflate creates the layout and passes it to
 * bind. bind fails only when liveMainViewLayout is missing; otherwise it stores whatever the
 * optional lookups returned, null included.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.live.view.LiveMainView;

public final class FragmentLiveMainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the inflated layout has no fragment_live_pull view, so callers must check it before
   * use, as with the other nullable fields.
   */
  @Nullable
  public final FrameLayout fragmentLivePull;

  @Nullable
  public final ImageView ivRotation;

  @NonNull
  public final LiveMainView liveMainViewLayout;

  @Nullable
  public final Guideline topGuide;

  @Nullable
  public final View vLiveMainBg;

  private FragmentLiveMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @Nullable FrameLayout fragmentLivePull, @Nullable ImageView ivRotation,
      @NonNull LiveMainView liveMainViewLayout, @Nullable Guideline topGuide,
      @Nullable View vLiveMainBg) {
    this.rootView = rootView;
    this.fragmentLivePull = fragmentLivePull;
    this.ivRotation = ivRotation;
    this.liveMainViewLayout = liveMainViewLayout;
    this.topGuide = topGuide;
    this.vLiveMainBg = vLiveMainBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveMainLayoutBinding bind(@NonNull View rootView) {
    // Only liveMainViewLayout is required; the other views may be absent in some layout variants.
    int id;
    missingId: {
      // Optional lookups use the ID inline without assigning id, since they never break out, and a
      // null result is simply passed to the constructor.
      FrameLayout fragmentLivePull = ViewBindings.findChildViewById(rootView, R.id.fragment_live_pull);

      ImageView ivRotation = ViewBindings.findChildViewById(rootView, R.id.iv_rotation);

      // This is the only value ever given to id, so the error message below always names
      // liveMainViewLayout.
      id = R.id.liveMainViewLayout;
      LiveMainView liveMainViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveMainViewLayout == null) {
        break missingId;
      }

      Guideline topGuide = ViewBindings.findChildViewById(rootView, R.id.topGuide);

      View vLiveMainBg = ViewBindings.findChildViewById(rootView, R.id.vLiveMainBg);

      // Nullable arguments go through unchanged. For example, a layout lacking iv_rotation and
      // topGuide yields a binding whose ivRotation and topGuide are null while the other fields
      // are set.
      return new FragmentLiveMainLayoutBinding((ConstraintLayout) rootView, fragmentLivePull,
          ivRotation, liveMainViewLayout, topGuide, vLiveMainBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
