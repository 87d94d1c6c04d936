/*
 * Holds typed references to the seven required child views of the head_line_bottom_item layout,
 * whose root must be a LinearLayout. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each child once, in a fixed order, and either returns a fully populated
 * instance through the private constructor or throws. All fields are final, so a built instance
 * never lacks a child.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.navigator.widget.NewsCommentView;

public final class HeadLineBottomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableText;

  @NonNull
  public final TextView bottomCollectionNum;

  @NonNull
  public final TextView bottomCommentNum;

  @NonNull
  public final LinearLayout llNewsBottomComment;

  @NonNull
  public final NewsCommentView newsCommentView;

  @NonNull
  public final TextView tvBottomShare;

  @NonNull
  public final View viewCutline;

  private HeadLineBottomItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availableText, @NonNull TextView bottomCollectionNum,
      @NonNull TextView bottomCommentNum, @NonNull LinearLayout llNewsBottomComment,
      @NonNull NewsCommentView newsCommentView, @NonNull TextView tvBottomShare,
      @NonNull View viewCutline) {
    this.rootView = rootView;
    this.availableText = availableText;
    this.bottomCollectionNum = bottomCollectionNum;
    this.bottomCommentNum = bottomCommentNum;
    this.llNewsBottomComment = llNewsBottomComment;
    this.newsCommentView = newsCommentView;
    this.tvBottomShare = tvBottomShare;
    this.viewCutline = viewCutline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadLineBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadLineBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to shape the root's layout parameters. Attaching
    // happens separately, so the returned view is the layout's own root rather than the parent.
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.head_line_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadLineBottomItemBinding bind(@NonNull View rootView) {
    // Holds the id looked up last, so after an early break it names exactly the view that was not
    // found.
    int id;
    // Lookups run in field order and stop at the first miss. If both bottomCommentNum and
    // tv_bottom_share are absent, id still holds bottomCommentNum when the block is left, so only
    // that one is reported.
    missingId: {
      id = R.id.availableText;
      TextView availableText = ViewBindings.findChildViewById(rootView, id);
      if (availableText == null) {
        break missingId;
      }

      id = R.id.bottomCollectionNum;
      TextView bottomCollectionNum = ViewBindings.findChildViewById(rootView, id);
      if (bottomCollectionNum == null) {
        break missingId;
      }

      id = R.id.bottomCommentNum;
      TextView bottomCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (bottomCommentNum == null) {
        break missingId;
      }

      id = R.id.ll_news_bottom_comment;
      LinearLayout llNewsBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (llNewsBottomComment == null) {
        break missingId;
      }

      id = R.id.news_comment_view;
      NewsCommentView newsCommentView = ViewBindings.findChildViewById(rootView, id);
      if (newsCommentView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_share;
      TextView tvBottomShare = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomShare == null) {
        break missingId;
      }

      id = R.id.view_cutline;
      View viewCutline = ViewBindings.findChildViewById(rootView, id);
      if (viewCutline == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new HeadLineBottomItemBinding((LinearLayout) rootView, availableText,
          bottomCollectionNum, bottomCommentNum, llNewsBottomComment, newsCommentView,
          tvBottomShare, viewCutline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
