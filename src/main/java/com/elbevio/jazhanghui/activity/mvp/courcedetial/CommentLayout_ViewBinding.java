/*
 * Finds nine child views of a CommentLayout by resource id and writes each into the layout's
 * fields: its recycler list, the count and status texts, the content and no-comment sections, and
 * a tag FlowLayout. The constructor fills every field at once, and unbind nulls the same fields.
 * Both lists must change together whenever a bound view is added or removed.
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
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout;

public class CommentLayout_ViewBinding implements Unbinder {
  private CommentLayout target;

  public CommentLayout_ViewBinding(CommentLayout target) {
    this(target, target);
  }

  public CommentLayout_ViewBinding(CommentLayout target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not the given class. The
    // quoted field name appears in that error message.
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.comment_root, "field 'mLlRoot'", LinearLayout.class);
    target.mRcycleComment = Utils.findRequiredViewAsType(source, R.id.comment_recycle, "field 'mRcycleComment'", RecyclerView.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.comment_size, "field 'mTvSize'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.comment_content_layout, "field 'mLlContent'", LinearLayout.class);
    target.mLlNoComment = Utils.findRequiredViewAsType(source, R.id.no_comment_layout, "field 'mLlNoComment'", LinearLayout.class);
    target.mTvLookMore = Utils.findRequiredViewAsType(source, R.id.look_more, "field 'mTvLookMore'", TextView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.other_status_img, "field 'mIvStatus'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.other_status_text, "field 'mTvStatus'", TextView.class);
    target.commentFlowlayout = Utils.findRequiredViewAsType(source, R.id.class_detail_comment_tag_flowlayout, "field 'commentFlowlayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    CommentLayout target = this.target;
    // A second unbind throws, because the first one has already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRoot = null;
    target.mRcycleComment = null;
    target.mTvSize = null;
    target.mLlContent = null;
    target.mLlNoComment = null;
    target.mTvLookMore = null;
    target.mIvStatus = null;
    target.mTvStatus = null;
    target.commentFlowlayout = null;
  }
}
