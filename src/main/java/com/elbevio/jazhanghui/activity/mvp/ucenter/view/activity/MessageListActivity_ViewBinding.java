/*
 * Looks up ten views of MessageListActivity by id in one pass, stores them in its fields, and sets
 * all ten back to null in unbind. The one-argument constructor searches the window's decor view,
 * so the content view must already be set. Each required lookup throws when its id is missing or
 * the view has another type, so the layout must contain every listed id with a matching view
 * class.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  public MessageListActivity_ViewBinding(MessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
    this.target = target;

    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvMessage'", RecyclerView.class);
    target.topIndicatorLl = Utils.findRequiredViewAsType(source, R.id.classgroup_msglist_head_white_indicator_ll, "field 'topIndicatorLl'", LinearLayout.class);
    // topVp is bound as a RecyclerView, so the element with this id must be a RecyclerView or a
    // subclass of one.
    target.topVp = Utils.findRequiredViewAsType(source, R.id.classgroup_msglist_head_vp, "field 'topVp'", RecyclerView.class);
    target.whiteSpaceLayout = Utils.findRequiredViewAsType(source, R.id.classgroup_msglist_head_white_space_rl, "field 'whiteSpaceLayout'", RelativeLayout.class);
    // topListLine is the only field typed as a plain View, so this lookup makes no type cast.
    target.topListLine = Utils.findRequiredView(source, R.id.classgroup_msglist_head_white_line_view, "field 'topListLine'");
    target.tvLoginTip = Utils.findRequiredViewAsType(source, R.id.classgroup_msglist_head_relogin_tip, "field 'tvLoginTip'", TextView.class);
    target.rlRelogin = Utils.findRequiredViewAsType(source, R.id.classgroup_msglist_head_relogin_rl, "field 'rlRelogin'", RelativeLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.msg_list_rootlayout_ll, "field 'rootLayout'", LinearLayout.class);
    target.mMultipleStatusLayout = Utils.findRequiredViewAsType(source, R.id.msglist_content_multiplestatuslayout, "field 'mMultipleStatusLayout'", MultipleStatusLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.msg_list_top_list_rootlayoutCl, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of repeating the reset.
    this.target = null;

    // This list must match the ten fields bound in the constructor; a field added there and left
    // out here would keep its view after unbind.
    target.rvMessage = null;
    target.topIndicatorLl = null;
    target.topVp = null;
    target.whiteSpaceLayout = null;
    target.topListLine = null;
    target.tvLoginTip = null;
    target.rlRelogin = null;
    target.rootLayout = null;
    target.mMultipleStatusLayout = null;
    target.constraintLayout = null;
  }
}
