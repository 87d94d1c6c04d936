/*
 * Looks up a search-history row holder's three views by id in the row view when constructed, and
 * nulls them on unbind; since unbind clears the stored target, it works only once.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class SearchHistoryListAdapter$Holder_ViewBinding implements Unbinder {
  private SearchHistoryListAdapter.Holder target;

  @UiThread
  public SearchHistoryListAdapter$Holder_ViewBinding(SearchHistoryListAdapter.Holder target,
      View source) {
    this.target = target;

    // Throws if the id is absent from the row view or the view is not of the given class, naming
    // the quoted field in the message.
    target.item_tag_title = Utils.findRequiredViewAsType(source, R.id.item_tag_title, "field 'item_tag_title'", TextView.class);
    target.item_tag = Utils.findRequiredViewAsType(source, R.id.item_tag, "field 'item_tag'", TextView.class);
    target.search_history_del = Utils.findRequiredViewAsType(source, R.id.search_history_del, "field 'search_history_del'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchHistoryListAdapter.Holder target = this.target;
    // A second unbind call lands here and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference first lets the guard above detect repeated unbinds.
    this.target = null;

    target.item_tag_title = null;
    target.item_tag = null;
    target.search_history_del = null;
  }
}
