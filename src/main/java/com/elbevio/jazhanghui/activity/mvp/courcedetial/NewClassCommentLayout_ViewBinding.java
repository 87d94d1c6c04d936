/*
 * Binds eight NewClassCommentLayout fields to children found by id and releases them on unbind.
 * The fields cover the comment list, its content and empty-state layouts, a look-more text and
 * divider, and a status image and text. Construction must come before unbind, and a second unbind
 * call fails.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class NewClassCommentLayout_ViewBinding implements Unbinder {
  private NewClassCommentLayout target;

  /**
   * Uses the layout itself as the search root, so these ids must sit inside its own view
   * hierarchy.
   */
  public NewClassCommentLayout_ViewBinding(NewClassCommentLayout target) {
    this(target, target);
  }

  public NewClassCommentLayout_ViewBinding(NewClassCommentLayout target, View source) {
    this.target = target;

    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.comment_root, "field 'mLlRoot'", LinearLayout.class);
    target.mRcycleComment = Utils.findRequiredViewAsType(source, R.id.comment_recycle, "field 'mRcycleComment'", RecyclerView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.comment_content_layout, "field 'mLlContent'", LinearLayout.class);
    target.mLlNoComment = Utils.findRequiredViewAsType(source, R.id.no_comment_layout, "field 'mLlNoComment'", LinearLayout.class);
    target.mTvLookMore = Utils.findRequiredViewAsType(source, R.id.look_more, "field 'mTvLookMore'", TextView.class);
    // Fetched without a type check, so mTvLookMoreLine receives a plain View.
    target.mTvLookMoreLine = Utils.findRequiredView(source, R.id.look_more_line, "field 'mTvLookMoreLine'");
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.other_status_img, "field 'mIvStatus'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.other_status_text, "field 'mTvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    NewClassCommentLayout target = this.target;
    // A null target means unbind already ran; the next line sets it null so any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRoot = null;
    target.mRcycleComment = null;
    target.mLlContent = null;
    target.mLlNoComment = null;
    target.mTvLookMore = null;
    target.mTvLookMoreLine = null;
    target.mIvStatus = null;
    target.mTvStatus = null;
  }
}
