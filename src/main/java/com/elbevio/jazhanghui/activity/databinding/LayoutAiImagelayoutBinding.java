/*
 * Wraps the layout_ai_imagelayout layout: a FrameLayout root with two required children, an
 * ImageView and a FrameLayout. Inflating goes through bind, which looks up both children in order
 * and builds the binding, or throws with the name of the first one that is absent.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class LayoutAiImagelayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final FrameLayout layouPosition;

  private LayoutAiImagelayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBg,
      @NonNull FrameLayout layouPosition) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.layouPosition = layouPosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiImagelayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiImagelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false for the inflater so that it returns the new root itself. The
    // manual addView below does the attaching, and it needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ai_imagelayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiImagelayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.layouPosition;
      FrameLayout layouPosition = ViewBindings.findChildViewById(rootView, id);
      if (layouPosition == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, matching the type that getRoot returns.
      return new LayoutAiImagelayoutBinding((FrameLayout) rootView, imgBg, layouPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
