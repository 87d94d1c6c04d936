/*
 * Wraps the layout_comment_new layout: a LinearLayout root holding a RecyclerView, a separator
 * View, containers and status views. Both inflate methods end in bind, which finds the seven
 * children by id in a fixed order and constructs the binding, throwing on the first child it
 * cannot find. The root is also exposed as commentRoot, so that field and getRoot return the same
 * object. lookMoreLine is kept as a plain View, so only View methods are available on it without a
 * cast.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class LayoutCommentNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commentContentLayout;

  @NonNull
  public final RecyclerView commentRecycle;

  @NonNull
  public final LinearLayout commentRoot;

  @NonNull
  public final TextView lookMore;

  @NonNull
  public final View lookMoreLine;

  @NonNull
  public final LinearLayout noCommentLayout;

  @NonNull
  public final ImageView otherStatusImg;

  @NonNull
  public final TextView otherStatusText;

  /**
   * The parameter order has to match the call in bind. Three LinearLayouts and two TextViews share
   * types, so a swapped argument would still compile.
   */
  private LayoutCommentNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentContentLayout, @NonNull RecyclerView commentRecycle,
      @NonNull LinearLayout commentRoot, @NonNull TextView lookMore, @NonNull View lookMoreLine,
      @NonNull LinearLayout noCommentLayout, @NonNull ImageView otherStatusImg,
      @NonNull TextView otherStatusText) {
    this.rootView = rootView;
    this.commentContentLayout = commentContentLayout;
    this.commentRecycle = commentRecycle;
    this.commentRoot = commentRoot;
    this.lookMore = lookMore;
    this.lookMoreLine = lookMoreLine;
    this.noCommentLayout = noCommentLayout;
    this.otherStatusImg = otherStatusImg;
    this.otherStatusText = otherStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but is not allowed to attach, so it returns the
    // root view. addView attaches the root when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_comment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentNewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.comment_content_layout;
      LinearLayout commentContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentContentLayout == null) {
        break missingId;
      }

      id = R.id.comment_recycle;
      RecyclerView commentRecycle = ViewBindings.findChildViewById(rootView, id);
      if (commentRecycle == null) {
        break missingId;
      }

      // The root itself serves as commentRoot, so it needs no lookup or null check.
      LinearLayout commentRoot = (LinearLayout) rootView;

      id = R.id.look_more;
      TextView lookMore = ViewBindings.findChildViewById(rootView, id);
      if (lookMore == null) {
        break missingId;
      }

      id = R.id.look_more_line;
      // Searched as a plain View, so any view type with this id passes the check.
      View lookMoreLine = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreLine == null) {
        break missingId;
      }

      id = R.id.no_comment_layout;
      LinearLayout noCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCommentLayout == null) {
        break missingId;
      }

      id = R.id.other_status_img;
      ImageView otherStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (otherStatusImg == null) {
        break missingId;
      }

      id = R.id.other_status_text;
      TextView otherStatusText = ViewBindings.findChildViewById(rootView, id);
      if (otherStatusText == null) {
        break missingId;
      }

      return new LayoutCommentNewBinding((LinearLayout) rootView, commentContentLayout,
          commentRecycle, commentRoot, lookMore, lookMoreLine, noCommentLayout, otherStatusImg,
          otherStatusText);
    }
    // The message names the first absent child in lookup order. With comment_recycle and
    // other_status_text both gone, it reports comment_recycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
