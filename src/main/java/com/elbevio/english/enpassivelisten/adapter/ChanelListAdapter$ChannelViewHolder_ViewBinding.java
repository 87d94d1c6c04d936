/*
 * Binds a channel row's holder to its views and later lets go of them. The constructor finds the
 * background image, title and count views under the row's root view and stores them in the
 * holder's fields. unbind clears those fields and may run only once per binding.
 */
package com.elbevio.english.enpassivelisten.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.english.enpassivelisten.R;

public class ChanelListAdapter$ChannelViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is null after unbind, and that is how a second unbind call is
   * detected.
   */
  private ChanelListAdapter.ChannelViewHolder target;

  public ChanelListAdapter$ChannelViewHolder_ViewBinding(ChanelListAdapter.ChannelViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the row or has another view type.
    // The quoted field name goes into that error message.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    target.tvItemNum = Utils.findRequiredViewAsType(source, R.id.tv_item_num, "field 'tvItemNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ChanelListAdapter.ChannelViewHolder target = this.target;
    // A second unbind fails loudly instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.tvItemTitle = null;
    target.tvItemNum = null;
  }
}
