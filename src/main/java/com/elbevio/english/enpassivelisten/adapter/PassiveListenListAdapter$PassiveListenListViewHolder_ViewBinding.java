/*
 * Binds an audio row's holder to its views. The constructor looks up the title text, the time text
 * and the play icon under the row's root view and stores them in the holder. unbind nulls all
 * three fields and the stored target, so the holder stops referencing the views, and a second call
 * throws.
 */
package com.elbevio.english.enpassivelisten.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.english.enpassivelisten.R;

public class PassiveListenListAdapter$PassiveListenListViewHolder_ViewBinding implements Unbinder {
  private PassiveListenListAdapter.PassiveListenListViewHolder target;

  public PassiveListenListAdapter$PassiveListenListViewHolder_ViewBinding(PassiveListenListAdapter.PassiveListenListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is of another type. The quoted
    // field name is used in the error text.
    target.itemAudiotitle = Utils.findRequiredViewAsType(source, R.id.item_audiotitle, "field 'itemAudiotitle'", TextView.class);
    target.itemAudiotime = Utils.findRequiredViewAsType(source, R.id.item_audiotime, "field 'itemAudiotime'", TextView.class);
    target.itemPlay = Utils.findRequiredViewAsType(source, R.id.item_play, "field 'itemPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    PassiveListenListAdapter.PassiveListenListViewHolder target = this.target;
    // The null target marks bindings as already cleared, so unbind is one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAudiotitle = null;
    target.itemAudiotime = null;
    target.itemPlay = null;
  }
}
