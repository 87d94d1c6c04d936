/*
 * Wraps the layout_comment layout: a LinearLayout root with a tag flow layout, a RecyclerView,
 * several containers and status views. Inflation always ends in bind, which collects the children
 * one by one and passes all of them to the private constructor. The first child that cannot be
 * found stops the search and becomes an exception naming it. commentRoot is not looked up; it is
 * the root view itself, so commentRoot and getRoot refer to the same LinearLayout.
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
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout;

public final class LayoutCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout classDetailCommentTagFlowlayout;

  @NonNull
  public final LinearLayout commentContentLayout;

  @NonNull
  public final RecyclerView commentRecycle;

  @NonNull
  public final LinearLayout commentRoot;

  @NonNull
  public final TextView commentSize;

  @NonNull
  public final TextView lookMore;

  @NonNull
  public final LinearLayout noCommentLayout;

  @NonNull
  public final ImageView otherStatusImg;

  @NonNull
  public final TextView otherStatusText;

  /**
   * The parameter order must match the argument order in bind. Several parameters share the type
   * TextView or LinearLayout, so a swapped argument would still compile.
   */
  private LayoutCommentBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout classDetailCommentTagFlowlayout,
      @NonNull LinearLayout commentContentLayout, @NonNull RecyclerView commentRecycle,
      @NonNull LinearLayout commentRoot, @NonNull TextView commentSize,
      @NonNull TextView lookMore, @NonNull LinearLayout noCommentLayout,
      @NonNull ImageView otherStatusImg, @NonNull TextView otherStatusText) {
    this.rootView = rootView;
    this.classDetailCommentTagFlowlayout = classDetailCommentTagFlowlayout;
    this.commentContentLayout = commentContentLayout;
    this.commentRecycle = commentRecycle;
    this.commentRoot = commentRoot;
    this.commentSize = commentSize;
    this.lookMore = lookMore;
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
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is disabled in the inflater call so that it returns the inflated root rather than
    // parent. addView attaches the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.class_detail_comment_tag_flowlayout;
      FlowLayout classDetailCommentTagFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (classDetailCommentTagFlowlayout == null) {
        break missingId;
      }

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

      // The root stands for commentRoot, so it is taken by cast instead of a lookup. id is left at
      // comment_recycle here, which does not matter because no break occurs before id is set
      // again.
      LinearLayout commentRoot = (LinearLayout) rootView;

      id = R.id.comment_size;
      TextView commentSize = ViewBindings.findChildViewById(rootView, id);
      if (commentSize == null) {
        break missingId;
      }

      id = R.id.look_more;
      TextView lookMore = ViewBindings.findChildViewById(rootView, id);
      if (lookMore == null) {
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

      // All eight lookups succeeded, so every argument is non-null, as the constructor's
      // annotations require.
      return new LayoutCommentBinding((LinearLayout) rootView, classDetailCommentTagFlowlayout,
          commentContentLayout, commentRecycle, commentRoot, commentSize, lookMore, noCommentLayout,
          otherStatusImg, otherStatusText);
    }
    // The reported id follows lookup order. If both look_more and no_comment_layout are absent,
    // the message names look_more, because its check breaks first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
