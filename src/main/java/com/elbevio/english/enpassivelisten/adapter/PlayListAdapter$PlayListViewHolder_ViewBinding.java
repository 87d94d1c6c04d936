/*
 * Binds a play-list row's holder to its name and time text views. unbind nulls both fields and the
 * target, and it throws if called a second time.
 */
package com.elbevio.english.enpassivelisten.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.english.enpassivelisten.R;

public class PlayListAdapter$PlayListViewHolder_ViewBinding implements Unbinder {
  private PlayListAdapter.PlayListViewHolder target;

  public PlayListAdapter$PlayListViewHolder_ViewBinding(PlayListAdapter.PlayListViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in the row layout as TextViews, otherwise binding throws with the field
    // name in the message.
    target.tvCommonName = Utils.findRequiredViewAsType(source, R.id.tv_common_name, "field 'tvCommonName'", TextView.class);
    target.tvCommonTime = Utils.findRequiredViewAsType(source, R.id.tv_common_time, "field 'tvCommonTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayListAdapter.PlayListViewHolder target = this.target;
    // The guard relies on this.target being set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonName = null;
    target.tvCommonTime = null;
  }
}
