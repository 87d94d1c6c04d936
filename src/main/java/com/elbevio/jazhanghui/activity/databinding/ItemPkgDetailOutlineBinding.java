/*
 * Holds typed references to the views of the item_pkg_detail_outline layout so they can be filled
 * without calling findViewById. inflate builds the tree and passes it to bind. bind resolves seven
 * child IDs in a fixed order and takes layoutall from the root itself. The first child not found
 * stops the lookups, and bind throws a NullPointerException naming it. The root must be a
 * ConstraintLayout, and rootView and layoutall end up referencing the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemPkgDetailOutlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courceOutlineDesc;

  @NonNull
  public final TextView courceOutlineNo;

  @NonNull
  public final TextView courceOutlineRules;

  @NonNull
  public final TextView courceOutlineTitle;

  @NonNull
  public final ImageView ivDropDown;

  /**
   * Same object as rootView and getRoot(). It is never looked up by ID.
   */
  @NonNull
  public final ConstraintLayout layoutall;

  @NonNull
  public final TextView tvFirstText;

  @NonNull
  public final TextView tvLastText;

  private ItemPkgDetailOutlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courceOutlineDesc, @NonNull TextView courceOutlineNo,
      @NonNull TextView courceOutlineRules, @NonNull TextView courceOutlineTitle,
      @NonNull ImageView ivDropDown, @NonNull ConstraintLayout layoutall,
      @NonNull TextView tvFirstText, @NonNull TextView tvLastText) {
    this.rootView = rootView;
    this.courceOutlineDesc = courceOutlineDesc;
    this.courceOutlineNo = courceOutlineNo;
    this.courceOutlineRules = courceOutlineRules;
    this.courceOutlineTitle = courceOutlineTitle;
    this.ivDropDown = ivDropDown;
    this.layoutall = layoutall;
    this.tvFirstText = tvFirstText;
    this.tvLastText = tvLastText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkgDetailOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkgDetailOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding the view afterwards keeps the return value
    // the item's own root. If attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_pkg_detail_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkgDetailOutlineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so after a break id names the view that failed. For
    // example, if cource_outline_no is found but cource_outline_rules is not, the message names
    // cource_outline_rules and the later IDs are never checked.
    missingId: {
      id = R.id.cource_outline_desc;
      TextView courceOutlineDesc = ViewBindings.findChildViewById(rootView, id);
      if (courceOutlineDesc == null) {
        break missingId;
      }

      id = R.id.cource_outline_no;
      TextView courceOutlineNo = ViewBindings.findChildViewById(rootView, id);
      if (courceOutlineNo == null) {
        break missingId;
      }

      id = R.id.cource_outline_rules;
      TextView courceOutlineRules = ViewBindings.findChildViewById(rootView, id);
      if (courceOutlineRules == null) {
        break missingId;
      }

      id = R.id.cource_outline_title;
      TextView courceOutlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (courceOutlineTitle == null) {
        break missingId;
      }

      id = R.id.iv_drop_down;
      ImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      // Taken from the root because findChildViewById searches only the root's descendants and
      // would not match the root's own ID.
      ConstraintLayout layoutall = (ConstraintLayout) rootView;

      id = R.id.tv_first_text;
      TextView tvFirstText = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstText == null) {
        break missingId;
      }

      id = R.id.tv_last_text;
      TextView tvLastText = ViewBindings.findChildViewById(rootView, id);
      if (tvLastText == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both casts yield the same
      // ConstraintLayout.
      return new ItemPkgDetailOutlineBinding((ConstraintLayout) rootView, courceOutlineDesc,
          courceOutlineNo, courceOutlineRules, courceOutlineTitle, ivDropDown, layoutall,
          tvFirstText, tvLastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
