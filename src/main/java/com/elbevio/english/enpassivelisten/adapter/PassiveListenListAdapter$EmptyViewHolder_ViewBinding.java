/*
 * Binds the prompt text view of the list's empty-state row into its holder. unbind clears that one
 * field again and refuses to run twice.
 */
package com.elbevio.english.enpassivelisten.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.english.enpassivelisten.R;

public class PassiveListenListAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private PassiveListenListAdapter.EmptyViewHolder target;

  public PassiveListenListAdapter$EmptyViewHolder_ViewBinding(PassiveListenListAdapter.EmptyViewHolder target, View source) {
    this.target = target;

    // The row layout must hold a TextView with this id, or binding throws and names the field in
    // its message.
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
  }

  @Override
  public void unbind() {
    PassiveListenListAdapter.EmptyViewHolder target = this.target;
    // The target is cleared before the field, so a repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrompt = null;
  }
}
