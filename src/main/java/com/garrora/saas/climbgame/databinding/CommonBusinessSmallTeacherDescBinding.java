/*
 * Binds the views of the common_business_small_teacher_desc layout to typed fields. inflate
 * attaches that layout's views into a required parent and binds the parent, so getRoot returns the
 * parent. bind looks up ten required children by ID in a set order, and the private constructor
 * receives them only when all exist. Otherwise the first missing ID is reported in a
 * NullPointerException.
 */
package com.garrora.saas.climbgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.saas.climbgame.R;
import com.garrora.saas.corebusiness.weight.AdaptiveTextView;

public final class CommonBusinessSmallTeacherDescBinding implements ViewBinding {
  /**
   * The parent given to inflate, or any view passed to bind; a plain View since bind never casts
   * it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final View left;

  @NonNull
  public final View left2;

  @NonNull
  public final View line;

  @NonNull
  public final View right;

  @NonNull
  public final View right2;

  @NonNull
  public final AdaptiveTextView tvContent;

  @NonNull
  public final AdaptiveTextView tvNumber;

  @NonNull
  public final AdaptiveTextView tvTitle;

  private CommonBusinessSmallTeacherDescBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clTitle, @NonNull View left,
      @NonNull View left2, @NonNull View line, @NonNull View right, @NonNull View right2,
      @NonNull AdaptiveTextView tvContent, @NonNull AdaptiveTextView tvNumber,
      @NonNull AdaptiveTextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clTitle = clTitle;
    this.left = left;
    this.left2 = left2;
    this.line = line;
    this.right = right;
    this.right2 = right2;
    this.tvContent = tvContent;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The inflated views are attached to parent, then parent is bound; calling this again on the
   * same parent adds a second set with the same IDs.
   */
  @NonNull
  public static CommonBusinessSmallTeacherDescBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null up front with the argument's name, as the annotation alone does not prevent a
    // null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.common_business_small_teacher_desc, parent);
    return bind(parent);
  }

  /**
   * Needs all ten IDs among rootView's descendants. Each result must also match its local's type,
   * or the implicit cast throws ClassCastException; tv_title, for instance, must be an
   * AdaptiveTextView.
   */
  @NonNull
  public static CommonBusinessSmallTeacherDescBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.left;
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.left2;
      View left2 = ViewBindings.findChildViewById(rootView, id);
      if (left2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.right2;
      View right2 = ViewBindings.findChildViewById(rootView, id);
      if (right2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AdaptiveTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_number;
      AdaptiveTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AdaptiveTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded, so all ten views are non-null.
      return new CommonBusinessSmallTeacherDescBinding(rootView, clContent, clTitle, left, left2,
          line, right, right2, tvContent, tvNumber, tvTitle);
    }
    // id holds the failed lookup. If both left2 and tv_number are missing, the message names only
    // left2, which is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
