/*
 * Inflates the layout_user_center_bubble layout into a required parent and binds that parent,
 * exposing the content TextView and a plain View. bind resolves the two children in order and
 * throws a NullPointerException naming the first one absent. The root is stored uncast, so any
 * view holding these ids can be bound.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

import java.util.Objects;

public final class LayoutUserCenterBubbleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final View noticeTriangle;

  private LayoutUserCenterBubbleBinding(@NonNull View rootView, @NonNull TextView noticeContent,
      @NonNull View noticeTriangle) {
    this.rootView = rootView;
    this.noticeContent = noticeContent;
    this.noticeTriangle = noticeTriangle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserCenterBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before inflating.
    Objects.requireNonNull(parent, "parent");
    // The two-argument form attaches the inflated content into parent, and its return value is
    // ignored. Lookups then search all of parent's children, so a view already there with the same
    // id may be matched.
    inflater.inflate(R.layout.layout_user_center_bubble, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutUserCenterBubbleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // notice_content is checked first, so it is the one named when both views are missing.
    missingId: {
      id = R.id.notice_content;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.notice_triangle;
      View noticeTriangle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTriangle == null) {
        break missingId;
      }

      // No cast on rootView, unlike the bindings whose root type is fixed.
      return new LayoutUserCenterBubbleBinding(rootView, noticeContent, noticeTriangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
