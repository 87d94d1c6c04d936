/*
 * Binds the paint layout: a RelativeLayout root containing a PaintView, an HVScrollView and three
 * TextViews. bind searches for five children by id and reuses the root itself for rlContainer, so
 * that field and getRoot return the same RelativeLayout. Callers get an instance through inflate
 * or bind, and construction fails with NullPointerException on the first absent child.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.king.signature.view.HVScrollView;
import android.king.signature.view.PaintView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ActivityPaintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ok;

  @NonNull
  public final PaintView paintView;

  @NonNull
  public final TextView rePaint;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final HVScrollView scrollView;

  @NonNull
  public final TextView tvHint;

  private ActivityPaintBinding(@NonNull RelativeLayout rootView, @NonNull TextView ok,
      @NonNull PaintView paintView, @NonNull TextView rePaint, @NonNull RelativeLayout rlContainer,
      @NonNull HVScrollView scrollView, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ok = ok;
    this.paintView = paintView;
    this.rePaint = rePaint;
    this.rlContainer = rlContainer;
    this.scrollView = scrollView;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and no attach gives a detached root, which the caller must add to a
    // hierarchy before it shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_paint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.paint_view;
      PaintView paintView = ViewBindings.findChildViewById(rootView, id);
      if (paintView == null) {
        break missingId;
      }

      id = R.id.re_paint;
      TextView rePaint = ViewBindings.findChildViewById(rootView, id);
      if (rePaint == null) {
        break missingId;
      }

      // The root cast happens midway through the lookups. A root that is not a RelativeLayout
      // therefore raises ClassCastException only after ok, paint_view and re_paint have been
      // found; a missing one of those still produces the NullPointerException first.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.scrollView;
      HVScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // rootLayout and the cast rootView are the same object, passed once as the root and once as
      // rlContainer.
      return new ActivityPaintBinding((RelativeLayout) rootView, ok, paintView, rePaint,
          rootLayout, scrollView, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
